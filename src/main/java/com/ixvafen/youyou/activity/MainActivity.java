/*
 * Hosts five bottom tabs, each a fragment placed in fl_content, and connects to RongIM with the
 * token from UserUtil. onCreate binds the views, recovers any tab fragments restored by tag, shows
 * tab 0 and then starts the connection. A click on an ll_ container goes to onViewClicked, which
 * restyles the five labels and icons so only the chosen one is highlighted, and then calls
 * setSelect with the tab index. setSelect hides every existing tab and adds or shows the chosen
 * one in a single transaction, so one tab is visible at a time and each fragment is created at
 * most once.
 */
package com.ixvafen.youyou.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.fragment.GongHuiFragment;
import com.ixvafen.youyou.fragment.HomeFragment;
import com.ixvafen.youyou.fragment.MyFragment;
import com.ixvafen.youyou.fragment.XiaoXiFragment;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.utils.UserUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;

public class MainActivity extends AppCompatActivity {

    /**
     * Every tab fragment is added to this container in setSelect.
     */
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.iv_faxian)
    ImageView ivFaxian;
    @Bind(R.id.tv_faxian)
    TextView tvFaxian;
    /**
     * The five ll_ views receive the clicks; the matching iv_ and tv_ views are only restyled in
     * onViewClicked.
     */
    @Bind(R.id.ll_faxian)
    LinearLayout llFaxian;
    @Bind(R.id.iv_fangjian)
    ImageView ivFangjian;
    @Bind(R.id.tv_fangjian)
    TextView tvFangjian;
    @Bind(R.id.ll_fangjian)
    LinearLayout llFangjian;
    @Bind(R.id.iv_guangchang)
    ImageView ivGuangchang;
    @Bind(R.id.tv_guangchang)
    TextView tvGuangchang;
    @Bind(R.id.ll_guangchang)
    LinearLayout llGuangchang;
    @Bind(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @Bind(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @Bind(R.id.ll_xiaoxi)
    LinearLayout llXiaoxi;
    @Bind(R.id.iv_wode)
    ImageView ivWode;
    @Bind(R.id.tv_wode)
    TextView tvWode;
    @Bind(R.id.ll_wode)
    LinearLayout llWode;
    /**
     * Declared as LinearLayout, so the view with id rg_tab must be a LinearLayout or a subclass,
     * or the binder's cast fails.
     */
    @Bind(R.id.rg_tab)
    LinearLayout rgTab;
    @Bind(R.id.snack_layout)
    LinearLayout snackLayout;

    /**
     * Tab fragments for indices 0 to 4, added under the tags "0" to "4". Each stays null until its
     * tab is first selected (or is restored), and is reused after that.
     */
    private Fragment mTab01;
    private Fragment mTab02;
    private Fragment mTab03;
    private Fragment mTab04;
    private Fragment mTab05;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, because the binder looks up every
        // field by id in the inflated layout and fails on any missing one.
        setContentView(R.layout.ui_activity_main);
        ButterKnife.bind(this);
        // After a recreation the fragment manager holds the restored tabs: take them back by tag
        FragmentManager fm = getSupportFragmentManager();
        mTab01 = fm.findFragmentByTag("0");
        mTab02 = fm.findFragmentByTag("1");
        mTab03 = fm.findFragmentByTag("2");
        mTab04 = fm.findFragmentByTag("3");
        mTab05 = fm.findFragmentByTag("4");
        // After a recreation this shows tab 0 again and hides whichever restored tab was visible.
        // Only the fragment is switched here, so labels and icons keep their layout-defined look
        // until the first click.
        setSelect(0);
        // connect runs on every onCreate, recreations included, with whatever token UserUtil
        // returns.
        UserUtil util = new UserUtil(this);
        connect(util.getToken());//连接融云服务器
    }

    /**
     * 连接融云服务器
     *
     * @param token Token
     */
    private void connect(String token) {
        // connect returns without waiting, and the outcome arrives later through one of the three
        // callback methods.
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            // An incorrect token is ignored: nothing is logged and Const.isConnected is left
            // unchanged.
            @Override
            public void onTokenIncorrect() {

            }

            @Override
            public void onSuccess(String userid) {
                Log.e("onSuccess", "成功");
                // This is the only place that sets Const.isConnected. It is set to "1" only on
                // success, so after an error it keeps its earlier value.
                Const.isConnected = "1";
            }

            // Errors are only logged, and no retry is made here.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("onError", "errorCode" + errorCode);
            }
        });
    }

    /**
     * 设置点击底部的tab显示的内容区域
     *
     * @param i 点击的第几个tab
     */
    private void setSelect(int i) {
        // The hides and the add or show share one transaction, so the switch appears as a single
        // change.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Hiding first means that a chosen tab which already exists is hidden and then shown in
        // the same transaction, so it ends up visible. Every other existing tab ends up hidden.
        hideFragment(transaction);
        switch (i) {
            case 0:
                // A null field means the tab was never created or restored, so it is added with
                // its index as the tag that onCreate later searches for. For example, the first
                // call with 3 adds a new XiaoXiFragment tagged "3", and a second call only shows
                // it.
                if (mTab01 == null) {
                    mTab01 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new HomeFragment();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            case 2:
                if (mTab03 == null) {
                    mTab03 = new GongHuiFragment();
                    transaction.add(R.id.fl_content, mTab03, "2");
                } else {
                    transaction.show(mTab03);
                }
                break;
            case 3:
                if (mTab04 == null) {
                    mTab04 = new XiaoXiFragment();
                    transaction.add(R.id.fl_content, mTab04, "3");
                } else {
                    transaction.show(mTab04);
                }
                break;
            case 4:
                if (mTab05 == null) {
                    mTab05 = new MyFragment();
                    transaction.add(R.id.fl_content, mTab05, "4");
                } else {
                    transaction.show(mTab05);
                }
                break;
            // An index outside 0 to 4 only hides the existing tabs, which leaves fl_content with
            // nothing visible.
            default:
                break;
        }
        // commit schedules the transaction on the main thread rather than running it at once.
        transaction.commit();
    }

    /**
     * 隐藏所有的Fragment
     *
     * @param transaction 当前的事务
     */
    private void hideFragment(FragmentTransaction transaction) {
        // Only non-null fields are hidden, so tabs that were never created are skipped.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
        if (mTab03 != null) {
            transaction.hide(mTab03);
        }
        if (mTab04 != null) {
            transaction.hide(mTab04);
        }
        if (mTab05 != null) {
            transaction.hide(mTab05);
        }
    }

    /**
     * The ids map to tab indices as follows: ll_faxian 0, ll_fangjian 1, ll_guangchang 2,
     * ll_xiaoxi 3 and ll_wode 4. The ll_wode case comes before ll_xiaoxi in the switch, so case
     * order does not follow index order.
     */
    @OnClick({R.id.ll_fangjian, R.id.ll_faxian, R.id.ll_guangchang, R.id.ll_wode, R.id.ll_xiaoxi})
    public void onViewClicked(View view) {
        // Each case sets all five labels and all five icons. The clicked one gets
        // color_text_orange and its se icon, and the rest get color_text_dark and their default
        // icons, so the result does not depend on the previous selection. Ids outside the five
        // match no case and change nothing.
        switch (view.getId()) {
            case R.id.ll_faxian:
                tvFaxian.setTextColor(getResources().getColor(R.color.color_text_orange));
                tvFangjian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvGuangchang.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvWode.setTextColor(getResources().getColor(R.color.color_text_dark));
                ivFaxian.setImageResource(R.mipmap.faxianse);
                ivFangjian.setImageResource(R.mipmap.fangjian1);
                ivGuangchang.setImageResource(R.mipmap.guangchang);
                ivXiaoxi.setImageResource(R.mipmap.xiaoxi);
                ivWode.setImageResource(R.mipmap.wode);
                setSelect(0);
                break;
            case R.id.ll_fangjian:
                tvFaxian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvFangjian.setTextColor(getResources().getColor(R.color.color_text_orange));
                tvGuangchang.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvWode.setTextColor(getResources().getColor(R.color.color_text_dark));
                ivFaxian.setImageResource(R.mipmap.faxian);
                ivFangjian.setImageResource(R.mipmap.fangjianse);
                ivGuangchang.setImageResource(R.mipmap.guangchang);
                ivXiaoxi.setImageResource(R.mipmap.xiaoxi);
                ivWode.setImageResource(R.mipmap.wode);
                setSelect(1);
                break;
            case R.id.ll_guangchang:
                tvFaxian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvFangjian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvGuangchang.setTextColor(getResources().getColor(R.color.color_text_orange));
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvWode.setTextColor(getResources().getColor(R.color.color_text_dark));
                ivFaxian.setImageResource(R.mipmap.faxian);
                ivFangjian.setImageResource(R.mipmap.fangjian1);
                ivGuangchang.setImageResource(R.mipmap.guangchangse);
                ivXiaoxi.setImageResource(R.mipmap.xiaoxi);
                ivWode.setImageResource(R.mipmap.wode);
                setSelect(2);
                break;
            case R.id.ll_wode:
                tvFaxian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvFangjian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvGuangchang.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvWode.setTextColor(getResources().getColor(R.color.color_text_orange));
                ivFaxian.setImageResource(R.mipmap.faxian);
                ivFangjian.setImageResource(R.mipmap.fangjian1);
                ivGuangchang.setImageResource(R.mipmap.guangchang);
                ivXiaoxi.setImageResource(R.mipmap.xiaoxi);
                ivWode.setImageResource(R.mipmap.wodese);
                setSelect(4);
                break;
            case R.id.ll_xiaoxi:
                tvFaxian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvFangjian.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvGuangchang.setTextColor(getResources().getColor(R.color.color_text_dark));
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_orange));
                tvWode.setTextColor(getResources().getColor(R.color.color_text_dark));
                ivFaxian.setImageResource(R.mipmap.faxian);
                ivFangjian.setImageResource(R.mipmap.fangjian1);
                ivGuangchang.setImageResource(R.mipmap.guangchang);
                ivXiaoxi.setImageResource(R.mipmap.xiaoxise);
                ivWode.setImageResource(R.mipmap.wode);
                setSelect(3);
                break;
        }
    }
}
