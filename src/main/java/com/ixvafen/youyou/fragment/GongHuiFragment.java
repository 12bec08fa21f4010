/*
 * Hosts two child tabs in fl_content, GuangChangFragment and TuiJianGongHuiFragment. To switch, it
 * hides both and then shows or adds the chosen one in a single child transaction.
 * initAllMembersView checks rb_guangchang, takes back any tabs restored under tags "0" and "1",
 * and selects tab 0. Clicks on the two radio buttons call setSelect with 0 or 1, and iv_sousuo
 * opens SouSuoActivity.
 */
package com.ixvafen.youyou.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.SouSuoActivity;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarFragment;

public class GongHuiFragment extends ToolBarFragment {


    @Bind(R.id.rb_guangchang)
    RadioButton rbGuangchang;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Each tab is null until it is first added or restored; tag "0" belongs to mTab01 and tag "1"
     * to mTab02.
     */
    Fragment mTab02;
    Fragment mTab01;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gonghui;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // setChecked only sets the button's state and does not fire the click handler;
        // setSelect(0) below is what shows the tab.
        rbGuangchang.setChecked(true);
        // tabs restored by the child fragment manager after a recreation are taken back by tag
        mTab01 = getChildFragmentManager().findFragmentByTag("0");
        mTab02 = getChildFragmentManager().findFragmentByTag("1");
        setSelect(0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_shaixuan, R.id.rb_gonghui, R.id.rb_guangchang, R.id.iv_sousuo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shaixuan:

                break;
            case R.id.rb_gonghui:
                setSelect(1);
                break;
            case R.id.rb_guangchang:
                setSelect(0);
                break;
            case R.id.iv_sousuo:
                startActivity(SouSuoActivity.class);
                break;
        }
    }

    /**
     * Example: on the first tap of rb_gonghui with mTab01 present, mTab01 is hidden, mTab02 is
     * created and added under "1". A later tap on rb_guangchang hides both and shows mTab01. Any i
     * other than 0 or 1 commits a transaction that only hides.
     */
    private void setSelect(int i) {
        FragmentTransaction mFragmentTrans = getChildFragmentManager().beginTransaction();

        hideFragment(mFragmentTrans);
        switch (i) {
            case 0:
                if (mTab01 == null) {
                    mTab01 = new GuangChangFragment();
                    mFragmentTrans.add(R.id.fl_content, mTab01, "0");
                } else {
                    mFragmentTrans.show(mTab01);
                }

                break;

            case 1:
                if (mTab02 == null) {
                    mTab02 = new TuiJianGongHuiFragment();
                    mFragmentTrans.add(R.id.fl_content, mTab02, "1");
                } else {
                    mFragmentTrans.show(mTab02);
                }

                break;
        }
        mFragmentTrans.commit();

    }

    //隐藏当前所有Fragment,放置同时多次显示
    private void hideFragment(FragmentTransaction ft) {
        if (mTab01 != null) {
            ft.hide(mTab01);
        }
        if (mTab02 != null) {
            ft.hide(mTab02);
        }

    }
}
