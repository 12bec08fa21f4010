/*
 * Shows a two-tab screen (LiaoTianFragment and GuanZhuFragment) inside the fl_content frame, using
 * the child fragment manager. The two label clicks restyle the labels and swap which underline bar
 * is visible, then call setSelect. setSelect hides every tab created so far and then shows or adds
 * the chosen one. Tabs are created lazily on first selection and are then kept and toggled, not
 * replaced. Their tags "0" and "1" let initAllMembersView pick up the instances that the framework
 * restored, so they are not added a second time.
 */
package com.ixvafen.youyou.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.BasePresenter;
import com.ixvafen.youyou.base.ToolBarFragment;

public class XiaoXiFragment extends ToolBarFragment {
    @Bind(R.id.tv_xiaoxi)
    TextView tvXiaoxi;
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    @Bind(R.id.view_tongtai)
    View viewTongtai;
    @Bind(R.id.view_ren)
    View viewRen;
    /**
     * Each tab is null until it is first selected or recovered by tag, and once set it is only
     * hidden or shown.
     */
    Fragment mTab01, mTab02;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_xiaoxi;
    }

    @Override
    protected String provideTitle() {
        // A null title is returned; how ToolBarFragment treats it is decided there.
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // tabs restored by the child fragment manager after a recreation are taken back by tag
        mTab01 = getChildFragmentManager().findFragmentByTag("0");
        mTab02 = getChildFragmentManager().findFragmentByTag("1");
        // The first tab is shown at start. If mTab01 was recovered it is shown; otherwise it is
        // created.
        setSelect(0);
    }

    @OnClick({R.id.tv_xiaoxi, R.id.tv_guanzhu})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_xiaoxi:
                // The selected label turns black and its bar becomes visible, while the other
                // label turns gray and its bar is GONE.
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_black));
                viewTongtai.setVisibility(View.VISIBLE);
                tvGuanzhu.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewRen.setVisibility(View.GONE);
                setSelect(0);
                break;
            case R.id.tv_guanzhu:
                tvGuanzhu.setTextColor(getResources().getColor(R.color.color_text_black));
                viewRen.setVisibility(View.VISIBLE);
                tvXiaoxi.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewTongtai.setVisibility(View.GONE);
                setSelect(1);
                break;
        }
    }

    /**
     * All work happens in one transaction, so the hide and show steps take effect together.
     * Example: on the first switch to index 1, mTab01 is hidden and mTab02 is null, so a
     * GuanZhuFragment is added with tag "1". Switching back to 0 hides both tabs and shows mTab01.
     */
    private void setSelect(int i) {
        //获得FragmentManager
        FragmentManager fm = getChildFragmentManager();
        //开启事务
        FragmentTransaction transaction = fm.beginTransaction();
        //hideFragment为自定义的一个方法
        hideFragment(transaction);
        switch (i) {
            case 0:
                //如果fragment1为空，则创建一个并添加到界面上
                if (mTab01 == null) {
                    mTab01 = new LiaoTianFragment();
                    // The tag must match the one read in initAllMembersView, or a restored tab
                    // would be added again on top of itself.
                    transaction.add(R.id.fl_content, mTab01, "0");
                } else {
                    //如果fragment1不为空，则直接将它显示出来
                    transaction.show(mTab01);
                }
                break;
            case 1:
                if (mTab02 == null) {
                    mTab02 = new GuanZhuFragment();
                    transaction.add(R.id.fl_content, mTab02, "1");
                } else {
                    transaction.show(mTab02);
                }
                break;
            // Any other index leaves both tabs hidden.
            default:
                break;
        }
        // commit schedules the transaction rather than applying it at once.
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        // Only tabs that already exist are hidden, so before the first selection this step does
        // nothing.
        if (mTab01 != null) {
            transaction.hide(mTab01);
        }
        if (mTab02 != null) {
            transaction.hide(mTab02);
        }
    }

}
