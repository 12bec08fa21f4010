/*
 * Hosts two child tabs in fl_content, NearDongTaiFragment and NearRenFragment, and asks for
 * runtime permissions. initAllMembersView takes back any tabs restored under tags "0" and "1",
 * shows tab 0, then requests whichever of the six listed permissions are not yet granted. Clicking
 * ll_dongtai or ll_ren swaps the label colours and underline views and calls setSelect with 0 or
 * 1, while tv_my opens MyDongTaiActivity. setSelect hides every tab that exists and adds or shows
 * the chosen one in one child transaction.
 */
package com.ixvafen.youyou.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.MyDongTaiActivity;
import com.ixvafen.youyou.base.ToolBarFragment;
import com.ixvafen.youyou.presenter.HomePresenter;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends ToolBarFragment<HomePresenter> {


    @Bind(R.id.tv_dongtai)
    TextView tvDongtai;
    @Bind(R.id.view_tongtai)
    View viewTongtai;
    @Bind(R.id.tv_ren)
    TextView tvRen;
    @Bind(R.id.view_ren)
    View viewRen;
    @Bind(R.id.fl_content)
    FrameLayout flContent;
    /**
     * Each stays null until its tab is first selected (or is restored), and after that it is only
     * shown or hidden.
     */
    Fragment fragment02, fragment01;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }

    @Override
    protected String provideTitle() {
        return "";
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // tabs restored by the child fragment manager after a recreation are taken back by tag
        fragment01 = getChildFragmentManager().findFragmentByTag("0");
        fragment02 = getChildFragmentManager().findFragmentByTag("1");
        // setSelect(0) changes neither the label colours nor the underline visibility, so those
        // start as the layout sets them.
        setSelect(0);

        //****************************************权限
        mPermissionList.clear();
//判断哪些权限未授予
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(getContext(), permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);
            }
        }
/**
 * 判断是否为空
 */
        if (!mPermissionList.isEmpty()) {//未授予的权限为空，表示都授予了
            // This local array shadows the permissions field and holds only the ungranted entries.
            // Example: with both location permissions and CAMERA granted, it holds the two storage
            // permissions and CALL_PHONE.
            String[] permissions = mPermissionList.toArray(new String[mPermissionList.size()]);//将List转为数组
            // The request goes through the host activity with request code 1, so the result
            // reaches the activity's onRequestPermissionsResult rather than this fragment's.
            ActivityCompat.requestPermissions(getActivity(), permissions, 1);
        }

    }

    /**
     * 所需的全部权限
     */
    String[] permissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.CAMERA
    };

    /**
     * Scratch list of ungranted permissions, refilled on each call to initAllMembersView.
     */
    List<String> mPermissionList = new ArrayList<>();

    @OnClick({R.id.ll_dongtai, R.id.ll_ren,R.id.tv_my})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_dongtai:
                // Each branch makes its own label black with its underline visible and the other
                // label gray with its underline gone, and only then switches the tab.
                tvDongtai.setTextColor(getResources().getColor(R.color.color_text_black));
                viewTongtai.setVisibility(View.VISIBLE);

                tvRen.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewRen.setVisibility(View.GONE);
                setSelect(0);
                break;
            case R.id.ll_ren:
                tvRen.setTextColor(getResources().getColor(R.color.color_text_black));
                viewRen.setVisibility(View.VISIBLE);

                tvDongtai.setTextColor(getResources().getColor(R.color.color_text_gray));
                viewTongtai.setVisibility(View.GONE);
                setSelect(1);
                break;
            case R.id.tv_my:
                startActivity(MyDongTaiActivity.class);
                break;
        }
    }

    /**
     * Example: on the first tap of ll_ren with fragment01 present, fragment01 is hidden, a
     * NearRenFragment is created and added under "1". Tapping ll_dongtai then hides both and shows
     * fragment01. Any other value commits a transaction that only hides.
     */
    private void setSelect(int i) {
        FragmentTransaction mFragmentTrans = getChildFragmentManager().beginTransaction();

        hideFragment(mFragmentTrans);
        switch (i) {
            case 0:
                if (fragment01 == null) {
                    fragment01 = new NearDongTaiFragment();
                    mFragmentTrans.add(R.id.fl_content, fragment01, "0");
                } else {
                    mFragmentTrans.show(fragment01);
                }
                break;
            case 1:
                if (fragment02 == null) {
                    fragment02 = new NearRenFragment();
                    mFragmentTrans.add(R.id.fl_content, fragment02, "1");
                } else {
                    mFragmentTrans.show(fragment02);
                }
                break;
        }
        // commit schedules the transaction rather than running it at once, so the tab changes when
        // the fragment manager executes it.
        mFragmentTrans.commit();
    }

    //隐藏当前所有Fragment,放置同时多次显示
    private void hideFragment(FragmentTransaction ft) {
        if (fragment01 != null) {
            ft.hide(fragment01);
        }
        if (fragment02 != null) {
            ft.hide(fragment02);
        }
    }
}
