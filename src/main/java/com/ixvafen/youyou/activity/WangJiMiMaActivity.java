/*
 * Two SMSSDK round trips gate the reset. The send tap requests a code and starts a one-second
 * countdown on handlertime. The confirm tap submits the typed code, and only when SMSSDK reports
 * that submit complete does mHandler post login_name and password, as JSON through AESOperator, to
 * presenter.ForgetPassword. SMSSDK events arrive in the EventHandler registered in
 * initAllMembersView, which copies them into a Message for mHandler. onDestroy stops the countdown
 * and unregisters that handler.
 */
package com.ixvafen.youyou.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;
import cn.smssdk.utils.SMSLog;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.WangJiMiMaPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.view.StateView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reset password: the phone is checked with an SMS code through SMSSDK, as on RegisterActivity,
 * then the new password is sent for it.
 */
public class WangJiMiMaActivity extends ToolBarActivity<WangJiMiMaPresenter> implements StateView {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_code)
    EditText etCode;
    @Bind(R.id.tv_send)
    TextView tvSend;
    @Bind(R.id.et_password)
    EditText etPassword;
    private EventHandler eh;
    /**
     * Set on each tap and read later in mHandler, so the values sent are those present when
     * confirm was last tapped.
     */
    String login_name;
    String password;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wangjimima;
    }

    @Override
    protected String provideTitle() {
        return "忘记密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WangJiMiMaPresenter createPresenter() {
        return new WangJiMiMaPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        eh = new EventHandler() {
            @Override
            public void afterEvent(int event, int result, Object data) {
                // The event fields are packed into a Message for mHandler. mHandler was created
                // without a Looper argument while the activity was built, so it handles the
                // message on that thread, where the toasts and views are touched.
                Message msg = new Message();
                msg.arg1 = event;
                msg.arg2 = result;
                msg.obj = data;
                mHandler.sendMessage(msg);
            }
        };
        SMSSDK.registerEventHandler(eh);
    }

    @OnClick({R.id.tv_send, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                login_name = etPhone.getText().toString().trim();
                if (login_name.length() == 0) {
                    toast("账号不能为空");
                } else {
                    SMSSDK.getVerificationCode("86", login_name);
                    // Resetting time before posting restarts the countdown at 60; the first tick,
                    // one second later, shows 59s.
                    time = 60;
                    handlertime.postDelayed(runnabletime, 1000);
                }
                break;
            case R.id.tv_queding:
                login_name = etPhone.getText().toString().trim();
                password = etPassword.getText().toString().trim();
                String code = etCode.getText().toString().trim();
                if (login_name.equals("")) {
                    toast("账号不能为空");
                } else if (code.equals("")) {
                    toast("验证码不能为空");
                } else if (password.equals("")) {
                    toast("新密码不能为空");
                } else {
                    // The password is not sent yet; it goes out only after SMSSDK confirms the
                    // code, in mHandler.
                    SMSSDK.submitVerificationCode("86", login_name, code);
                }
                break;
        }
    }

    @Override
    public void verification() {
    }

    @Override
    public void success() {
        dismissDialog();
        toast("密码重置成功");
        finishActivity();
    }

    private int time = 60;
    private Handler handlertime = new Handler();
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg2 carries the result and arg1 the event, as packed in afterEvent.
            if (msg.arg2 == SMSSDK.RESULT_COMPLETE) {
                if (msg.arg1 == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {
                    showDialog();
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_name", login_name);
                    map.put("password", password);
                    presenter.ForgetPassword(AESOperator.getJsonString(StringUtil.toJson(map)));
                } else if (msg.arg1 == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                    toast("验证码已发送");
                }
            } else {
                // On failure, the Throwable's message is parsed as JSON and its detail field is
                // toasted. Anything that fails to parse is only logged, so the user sees no
                // message.
                try {
                    String des = new JSONObject(((Throwable) msg.obj).getMessage()).optString("detail");
                    if (!TextUtils.isEmpty(des)) {
                        toast(des);
                    }
                } catch (Exception e) {
                    SMSLog.getInstance().w(e);
                }
            }
        }
    };

    Runnable runnabletime = new Runnable() {
        @Override
        public void run() {
            // Trace: time counts from 59 down to 0 with one tick a second, and the label stays
            // unclickable throughout. The tick after 0 drops time to -1, restores the retry text
            // and makes the label clickable again, about 61 seconds after the send tap.
            time--;
            if (time >= 0) {
                tvSend.setClickable(false);
                tvSend.setText("   " + time + "s   ");
                handlertime.postDelayed(this, 1000);
            } else {
                tvSend.setText(" 重新获取 ");
                tvSend.setClickable(true);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the pending tick keeps runnabletime from touching tvSend after the screen is
        // gone. Unregistering eh stops SMSSDK from delivering events to this activity.
        handlertime.removeCallbacks(runnabletime);
        SMSSDK.unregisterEventHandler(eh);
    }
}
