/*
 * Wallet screen that shows the stored gold and silver balances, lets the user pick one of five
 * top-up packages and starts a payment through one of two providers. Tapping a package sets
 * gold_amount and money and moves the check mark. Tapping a provider records pay_type and sends
 * user_id, gold_amount, money and pay_type through AESOperator to the presenter. The presenter
 * answers in successChongZhi, which reads pay_type again to decide between running Alipay's
 * PayTask on a worker thread and building a WeChat PayReq from the reply. Alipay results return to
 * the main thread through mHandler and end in a toast.
 */
package com.ixvafen.youyou.activity;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.QianBaoPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.QianBaoView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class QianBaoActivity extends ToolBarActivity<QianBaoPresenter> implements QianBaoView {

    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv_yinbi)
    TextView tvYinbi;
    @Bind(R.id.ll_weixin)
    LinearLayout llWeixin;
    @Bind(R.id.ll_yi)
    LinearLayout llYi;
    @Bind(R.id.iv_yi)
    ImageView ivYi;
    @Bind(R.id.ll_shi)
    LinearLayout llShi;
    @Bind(R.id.iv_shi)
    ImageView ivShi;
    @Bind(R.id.ll_sanshi)
    LinearLayout llSanshi;
    @Bind(R.id.iv_sanshi)
    ImageView ivSanshi;
    @Bind(R.id.ll_wushi)
    LinearLayout llWushi;
    @Bind(R.id.iv_wushi)
    ImageView ivWushi;
    @Bind(R.id.ll_wubai)
    LinearLayout llWubai;
    @Bind(R.id.iv_wubai)
    ImageView ivWubai;
    /**
     * Set by the provider tap just before the request goes out and read by successChongZhi to
     * decide how to parse the reply: "0" for the ll_zhifubao row, "1" for ll_weixin. It stays null
     * until one of those rows is tapped.
     */
    String pay_type;
    /**
     * The defaults match the ll_yi package (100 gold for 1), so paying without picking a package
     * uses that one. Every package keeps gold at 100 times money; for example, 30 gives 3000.
     */
    String gold_amount="100";
    String money="1";
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_qianbao;
    }

    @Override
    protected String provideTitle() {
        return "钱包";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // tv_edit comes from ToolBarActivity; here it becomes a link to the spending history
        // screen.
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("消费记录");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
             startActivity(XiaoFeiJiLuActivity.class);
            }
        });
    // Balances are read from the locally stored user when the views are set up, and nothing in
    // this class updates them afterwards.
    UserBean userBean=new UserUtil(getContext()).getUser();
        tvJinbi.setText(userBean.gold_balance);
        tvYinbi.setText(userBean.silver_balance);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public QianBaoPresenter createPresenter() {
        return new QianBaoPresenter();
    }

    @OnClick({R.id.tv_duihuan, R.id.ll_weixin, R.id.ll_yi, R.id.ll_shi, R.id.ll_sanshi, R.id.ll_wushi, R.id.ll_wubai,R.id.ll_zhifubao})
    public void onViewClicked(View view) {
        String data;
        // Only the two provider cases fill this map; the other cases leave it empty and unused.
        Map<String, Object> map = new HashMap<>();
        switch (view.getId()) {
            case R.id.tv_duihuan:
                startActivity(DuiHuanActivity.class);
                break;
            // The request carries whichever package was tapped last. The ll_zhifubao case sends
            // the same four keys, with pay_type "0".
            case R.id.ll_weixin:
                pay_type="1";
                map.put("user_id", new UserUtil(getContext()).getUserId());
                map.put("gold_amount", gold_amount);
                map.put("money", money);
                map.put("pay_type", pay_type);
                String json = StringUtil.toJson(map);

                // If encoding throws, the trace is printed and no request is sent, and the user
                // sees nothing.
                try {
                    data = AESOperator.getJsonString(json);
                    ToolsUtils.print("data", data);

                    presenter.UserPay(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            // Each package row shows only its own check mark and sets the amount pair that the
            // next provider tap sends, from 1 → 100 up to 500 → 50000.
            case R.id.ll_yi:
                hideSelect(ivYi);
                gold_amount="100";
                money="1";
                break;
            case R.id.ll_shi:
                hideSelect(ivShi);
                gold_amount="1000";
                money="10";
                break;
            case R.id.ll_sanshi:
                hideSelect(ivSanshi);
                gold_amount="3000";
                money="30";
                break;
            case R.id.ll_wushi:
                hideSelect(ivWushi);
                gold_amount="5000";
                money="50";
                break;
            case R.id.ll_wubai:
                hideSelect(ivWubai);
                gold_amount="50000";
                money="500";
                break;
            case R.id.ll_zhifubao:
                pay_type="0";
                map.put("user_id", new UserUtil(getContext()).getUserId());
                map.put("gold_amount", gold_amount);
                map.put("money", money);
                map.put("pay_type", pay_type);
               String json1 = StringUtil.toJson(map);

                try {
                    data = AESOperator.getJsonString(json1);
                    ToolsUtils.print("data", data);
                    presenter.UserPay(data);

                } catch (Exception e) {
                    e.printStackTrace();
                }



                break;
        }
    }

    /**
     * Hides all five check marks first and then shows iv, so exactly one is visible afterwards,
     * provided iv is one of the five. Reversing the order would hide the chosen mark as well.
     */
    void hideSelect(ImageView iv){
        ivYi.setVisibility(View.INVISIBLE);
        ivShi.setVisibility(View.INVISIBLE);
        ivSanshi.setVisibility(View.INVISIBLE);
        ivWushi.setVisibility(View.INVISIBLE);
        ivWubai.setVisibility(View.INVISIBLE);
        iv.setVisibility(View.VISIBLE);


    }

    @Override
    public void successChongZhi(String data) {
        ToolsUtils.print("data",data);
        if(pay_type.equals("0")) {
            // Turns HTML-escaped separators back into plain ones. For example, "a=1&amp;b=2"
            // splits into ["a=1", "b=2"] and is rejoined as "a=1&b=2".
            String[] str = data.split("&amp;");
            String string="";
            for (int i = 0; i < str.length; i++) {
                if (i > 0) {
                    string+="&" +str[i];
                } else {
                    string+=str[i];
                }
            }

            final String orderInfo =   string;
            // PayTask.payV2 blocks until the Alipay flow ends, so it runs on a new thread. The
            // true flag asks it to show its loading UI.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(QianBaoActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Message msg = new Message();
                    // Must equal SDK_PAY_FLAG, or mHandler's switch ignores the result. The
                    // literal 1 and the constant have to be kept in step by hand.
                    msg.what = 1;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
        else{
            // The API object is created with a null app id and registered afterwards. sendReq then
            // hands the filled PayReq to the WeChat app.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(getContext(), null);
            msgApi.registerApp("YOUR_WECHAT_APP_ID");
            ToolsUtils.print("data",data);
            PayReq request = new PayReq();
            // Reads fields by position from the comma-separated reply. Parts 1 to 6 each lose a
            // fixed number of leading characters, and part 6 also loses its last character; for
            // example, a 25-character part 6 becomes substring(11, 24), which is 13 characters.
            // The reply needs at least seven parts, each long enough for its cut, or an exception
            // is thrown.
            String[] str = data.split(",");
            request.appId =str[1].substring(7,str[1].length());
            request.sign = str[2].substring(6,str[2].length());
            request.partnerId = str[3].substring(11,str[3].length());
            request.prepayId = str[4].substring(10,str[4].length());

            request.nonceStr = str[5].substring(10,str[5].length());
            request.timeStamp = str[6].substring(11,str[6].length()-1);
            // This is the fixed package value that the WeChat SDK expects for app payments.
            request.packageValue = "Sign=WXPay";
            msgApi.sendReq(request);

        }
    }

    /**
     * The only value mHandler acts on; a message with any other what falls to default and is
     * dropped.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                  try {
                      // msg.obj is the result map from payV2, converted to text and parsed. A
                      // resultStatus of "9000" shows the success toast and any other value shows
                      // the failure toast. If parsing or the key lookup throws, the exception is
                      // swallowed and no toast appears.
                      JSONObject jsonObject = new JSONObject(msg.obj.toString());
                      String resultStatus=jsonObject.getString("resultStatus");
                      if(resultStatus.equals("9000"))
                      {
                          Toast.makeText(getContext(),"充值成功",Toast.LENGTH_LONG).show();
                      }
                      else{
                          Toast.makeText(getContext(),"充值失败",Toast.LENGTH_LONG).show();
                      }
                  }
                  catch (Exception e)
                  {

                  }


                    break;

                default:
                    break;
            }
        };
    };
}
