/*
 * Registration screen that confirms a phone number with an SMS code before the account is created.
 * Tapping send asks SMSSDK for a code and starts a 60-second countdown on the send button. Tapping
 * register checks the three fields and submits the code. SMSSDK reports back through eh, which
 * forwards each event to mHandler. After a completed code submission, mHandler sends the encoded
 * login_name and password to RegisterPresenter, whose success arrives in model and opens the login
 * screen. login_name and password are kept in fields between the tap and that later callback.
 */
package com.ixvafen.youyou.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.RegisterPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterActivity extends ToolBarActivity<RegisterPresenter> implements EntityView<UserBean> {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.tv_denglu)
    TextView tvDenglu;
    /**
     * Registered in initAllMembersView. It is removed in model, or at the latest by onDestroy's
     * unregisterAllEventHandler.
     */
    private EventHandler eh;

    @Override
    public void model(UserBean data) {
        // Closes the dialog that mHandler opened before calling presenter.Register.
        dismissDialog();
        // Once registered, this handler stops receiving SMS events (a failed registration keeps
        // it, so the code can be submitted again). onDestroy also unregisters every handler.
        SMSSDK.unregisterEventHandler(eh);
        Log.d("handleMessage", "handleMessage: ==========" + eh);
        startActivity(LoginActivity.class);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_resgister;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // afterEvent packs event, result and data into arg1, arg2 and obj, the same fields
        // mHandler unpacks. Toasts and presenter calls therefore run on mHandler's thread rather
        // than on the thread that calls afterEvent.
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh); //注册短信回调
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    /**
     * Both are captured at the register tap and read only when SMSSDK later confirms the code, so
     * they must be set before submitCode runs. The send tap also overwrites login_name.
     */
    String login_name;
    String password;
    @OnClick({R.id.tv_denglu, R.id.tv_send, R.id.iv_xieyi, R.id.tv_xieyi, R.id.tv_zhuce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_denglu:
                startActivity(LoginActivity.class);
                break;
            case R.id.tv_send:
                login_name = etPhone.getText().toString().trim();
                if (etPhone == null || etPhone.length() == 0) {
                    toast("账号不能为空");
                } else {
                    // Both SMSSDK calls use the fixed country code 86.
                    sendCode("86", login_name);
                    // not clickable from this tap on, so a second tap starts no second countdown
                    tvSend.setClickable(false);
                    // Resets the counter, so a new run after the button is re-enabled starts again
                    // from 60. The first tick comes one second later and shows 59.
                    time = TIME_INIT;
                    handlertime.postDelayed(runnabletime, 1000);
                }
                break;
            case R.id.iv_xieyi:
                break;
            case R.id.tv_xieyi:
                break;
            case R.id.tv_zhuce:

                login_name = etPhone.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                // Checked in the order phone, password, code, so only the first empty field is
                // reported. submitCode runs only when all three are non-empty after trimming.
                if (login_name.equals("")) {
                    toast("账号不能为空");
                } else if (password.equals("")) {
                    toast("密码不能为空");
                } else if (code.equals("")) {
                    toast("验证码不能为空");
                } else {

                    submitCode("86", login_name, code);
                }

                break;
        }
    }

    /**
     * Both SMSSDK calls return at once; their outcome arrives later through eh.
     */
    public void sendCode(String country, String phone) {

        SMSSDK.getVerificationCode(country, phone);
    }

    public void submitCode(String country, String phone, String code) {
        SMSSDK.submitVerificationCode(country, phone, code);
    }

    /**
     * Length of the resend countdown, in seconds.
     */
    private static final int TIME_INIT = 60;
    private int time = TIME_INIT;
    /**
     * Created with the activity, so runnabletime runs on the main thread, where it can update
     * tvSend.
     */
    private Handler handlertime = new Handler();
    /**
     * Only results equal to RESULT_COMPLETE are handled as successes. Any other result treats data
     * as a Throwable and parses its message as JSON.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int event = msg.arg1;
            int result = msg.arg2;
            final Object data = msg.obj;
            Log.e("event", "event=" + event);
            if (result == SMSSDK.RESULT_COMPLETE) {
                System.out.println("--------result" + event);
                if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {//提交验证码成功
                    Toast.makeText(getApplicationContext(), "提交验证码成功", Toast.LENGTH_SHORT).show();

                    // The dialog stays up until model dismisses it after a successful
                    // registration.
                    showDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_name", login_name);
                    map.put("password", password);
                   String json = StringUtil.toJson(map);
                    try {
                        String jsonString = AESOperator.getJsonString(json);
                        ToolsUtils.print("data", jsonString);

                        presenter.Register(jsonString);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    // For this event data is a Boolean, and the toast prints it as true or false.
                    final boolean smart = (Boolean) data;
                    Toast.makeText(getApplicationContext(), "成功发送验证码 " + smart, Toast.LENGTH_SHORT).show();
                } else if (event == SMSSDK.EVENT_GET_SUPPORTED_COUNTRIES) {//返回支持发送验证码的国家列表
                    Toast.makeText(getApplicationContext(), "获取国家列表成功", Toast.LENGTH_SHORT).show();
                }
            } else {
                ((Throwable) data).printStackTrace();
                Throwable throwable = (Throwable) data;

                throwable.printStackTrace();
                try {
                    throwable.printStackTrace();
                    // If the message parses and detail is non-empty, that text is shown in a toast
                    // and the method returns. An empty detail shows nothing, and a message that is
                    // not JSON is only logged through SMSLog.
                    JSONObject object = new JSONObject(throwable.getMessage());
                    String des = object.optString("detail");//错误描述
                    int status = object.optInt("status");//错误代码
                    if (!TextUtils.isEmpty(des)) {
                        Toast.makeText(RegisterActivity.this, des, Toast.LENGTH_SHORT).show();
                        return;
                    }

                } catch (Exception e) {
                    SMSLog.getInstance().w(e);
                }
            }
        }
    };

    /**
     * Ticks once a second: with time at 60, the button reads 59s after one second and 0s after
     * sixty. The next tick takes time to -1, restores the "重新获取" label and makes the button
     * clickable again, so the whole wait is about 61 seconds.
     */
    Runnable runnabletime = new Runnable() {

        //倒计时计算
        @Override
        public void run() {
            time--;
            if (time >= 0) {
                //当倒计时大于等于0，设置button的内容和状态
                tvSend.setClickable(false); //将按钮设置为不可点击
                tvSend.setText("   " + time + "s   ");

                handlertime.postDelayed(this, 1000);
            } else {
                //倒计时小于0时，设置button为初始值和可点击状态
                tvSend.setText(" 重新获取 ");
                tvSend.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick so runnabletime never touches tvSend after the
        // activity is gone. unregisterAllEventHandler also removes eh if model never ran.
        handlertime.removeCallbacks(runnabletime);
        SMSSDK.unregisterAllEventHandler(); //销毁回调监听接口
    }
}
