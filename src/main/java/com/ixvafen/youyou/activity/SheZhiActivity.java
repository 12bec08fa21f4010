/*
 * Settings screen with no presenter. One click handler, wired to six views by the view binder,
 * opens a sub-screen for each of five rows or logs the user out. Logout starts the login screen
 * and then clears the stored login state.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BaseApp;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.utils.UserUtil;

public class SheZhiActivity extends ToolBarActivity {

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shezhi;
    }

    @Override
    protected String provideTitle() {
        return "设置";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }


    @OnClick({R.id.ll_xiaoxi, R.id.ll_shouji, R.id.ll_mima, R.id.ll_yijian, R.id.ll_women, R.id.tv_tuichu})
    public void onViewClicked(View view) {
        // An id outside these six cases does nothing. Each of the first five cases only starts
        // another activity and leaves this screen open.
        switch (view.getId()) {
            case R.id.ll_xiaoxi:
                startActivity(XiaoXiTiXingActivity.class);
                break;
            case R.id.ll_shouji:
                startActivity(BangDingShouJiActivity.class);
                break;
            case R.id.ll_mima:
                startActivity(XiuGaiMiMaActivity.class);
                break;
            case R.id.ll_yijian:
                startActivity(FanKuiActivity.class);
                break;
            case R.id.ll_women:
                startActivity(GuanYuWoMenActivity.class);
                break;
            // Starts the login screen with tag "0", then marks the app model as logged out and
            // removes the stored user info and login. This screen itself is not finished here.
            case R.id.tv_tuichu:
                Intent it = new Intent();
                it.setClass(getContext(), LoginActivity.class);
                it.putExtra("tag", "0");
                startActivity(it);
                UserUtil userUtil=new UserUtil(this.getContext());
                BaseApp.getModel().setLogin(false);
                userUtil.removeUserInfo();
                userUtil.removeLogin();
                break;
        }
    }
}
