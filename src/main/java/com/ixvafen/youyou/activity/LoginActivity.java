/*
 * Two login paths converge. presenter.Login answers through model, presenter.ThirdLogin answers
 * through successThird, and both end in signedIn. Every request body is a map serialized to JSON
 * and passed through AESOperator.getJsonString. The WeChat path is split across calls: the click
 * only sends an auth request, and the login runs when an intent carrying a code reaches
 * initAllMembersView or onNewIntent.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseApp;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.presenter.LoginPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.LoginView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * The launcher. A stored session goes straight on to MainActivity; otherwise it logs in with phone
 * and password, or with WeChat, whose auth code comes back from WXEntryActivity as the extra "code".
 */
public class LoginActivity extends ToolBarActivity<LoginPresenter> implements LoginView<UserBean> {
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_password)
    EditText etPassword;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_login;
    }

    @Override
    protected String provideTitle() {
        return "登录";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Checked before the intent is read, so a stored session wins even if a code extra is
        // present. Calling finish removes this screen from the back stack, so Back from
        // MainActivity does not return here.
        if (new UserUtil(this).isLogin()) {
            startActivity(MainActivity.class);
            finish();
            return;
        }
        thirdLogin(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        thirdLogin(intent);
    }

    private void thirdLogin(Intent intent) {
        String code = intent.getStringExtra("code");
        // An intent without the extra, such as a normal launch, sends nothing.
        if (code != null) {
            Map<String, Object> map = new HashMap<>();
            map.put("code", code);
            presenter.ThirdLogin(AESOperator.getJsonString(StringUtil.toJson(map)));
        }
    }

    @OnClick({R.id.tv_denglu, R.id.tv_zhuce, R.id.tv_wangji, R.id.ll_weixin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_denglu:
                String phone = etPhone.getText().toString().trim();
                String password = etPassword.getText().toString().trim();
                if (phone.length() == 0) {
                    toast("账号不能为空");
                } else if (password.length() == 0) {
                    toast("密码不能为空");
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("login_name", phone);
                    map.put("password", password);
                    // The progress dialog is shown only on this path; model dismisses it, while
                    // the WeChat path never shows one.
                    showDialog();
                    presenter.Login(AESOperator.getJsonString(StringUtil.toJson(map)));
                }
                break;
            case R.id.tv_zhuce:
                startActivity(RegisterActivity.class);
                break;
            case R.id.tv_wangji:
                startActivity(WangJiMiMaActivity.class);
                break;
            case R.id.ll_weixin:
                // Registers the app id and sends a SendAuth request with userinfo scope. The click
                // itself logs nobody in; the login starts only when a code extra arrives.
                IWXAPI api = WXAPIFactory.createWXAPI(this, Const.APPID, true);
                api.registerApp(Const.APPID);
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "youyou";
                api.sendReq(req);
                break;
        }
    }

    @Override
    public void model(UserBean user) {
        dismissDialog();
        signedIn(user);
    }

    @Override
    public void successThird(UserBean user) {
        signedIn(user);
    }

    /**
     * Stores the session and goes on; a user without a nickname completes the profile first.
     */
    private void signedIn(UserBean user) {
        // The user is saved through the same UserUtil whose isLogin decides, on the next start,
        // whether this screen is skipped.
        new UserUtil(this).saveUser(user);
        BaseApp.getModel().setLogin(true);
        if (user.user_nikename == null || user.user_nikename.length() == 0) {
            startActivity(WanShanZiLiaoActivity.class);
        } else {
            startActivity(MainActivity.class);
        }
        finish();
    }
}
