/*
 * Loads a list of rows for the device's location and opens a row's user when it is tapped. The
 * Baidu location client is created, configured and started during view setup. The first fix that
 * passes ToolsUtils.isFix goes to the presenter as strings and triggers the first page load; later
 * fixes load nothing. The client is stopped in onDestroyView. Unlike NearDongTaiFragment, it does
 * not keep the coordinates, and its rows have no like or comment handlers.
 */
package com.ixvafen.youyou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.GeRenZiLiaoActivity;
import com.ixvafen.youyou.adapter.NearRenAdapter;
import com.ixvafen.youyou.base.SwipeRefreshFragment;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.presenter.NearRenPresenter;
import com.ixvafen.youyou.utils.ToolsUtils;

//附近人
public class NearRenFragment extends SwipeRefreshFragment<NearRenPresenter, NearRenAdapter, DongTaiBean> {

    public LocationClient mLocationClient = null;
    /**
     * Stays true until the first usable fix loads the list. Later updates find it false, so the
     * list is not requested again.
     */
    boolean isOne = true;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_nearren;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        //声明LocationClient类
        mLocationClient = new LocationClient(getActivity().getApplicationContext());
        //注册监听函数
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            // Fires on each update, because setLocationNotify(true) asks for repeated results. The
            // coordinates are logged every time, but the list load happens once.
            @Override
            public void onReceiveLocation(BDLocation location) {

                ToolsUtils.print("latitude", location.getLatitude() + "");
                ToolsUtils.print("longitude", location.getLongitude() + "");
                //只在第一次定位成功时加载列表
                if (isOne && ToolsUtils.isFix(location)) {
                    // The coordinates reach the presenter as strings before getList, which uses
                    // the base class's page and count.
                    presenter.setLatitude(location.getLatitude()+"");
                    presenter.setLongitude(location.getLongitude()+"");
                    presenter.getList(rootView, page, count);
                    isOne = false;
                }
                float radius = location.getRadius();    //获取定位精度，默认值为0.0f
                String coorType = location.getCoorType();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                int errorCode = location.getLocType();
            }
        });
        // Options are set on the client before start(), so the first update already follows them.
        initDingWei();
        mLocationClient.start();

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // the client started with this view stops with it
        mLocationClient.stop();
    }

    public void initDingWei() {
        //声明LocationClientOption对象
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度LocationMode.Hight_Accuracy：高精度；LocationMode. Battery_Saving：低功耗；LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");

        option.setOpenGps(true); // 打开gps
        option.setLocationNotify(true);//可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIgnoreKillProcess(false);//可选，定位SDK内部是一个service，并放到了独立进程。设置是否在stop的时候杀死这个进程
        option.SetIgnoreCacheException(false);
        //可选，设置是否收集Crash信息，默认收集，即参数为false
        option.setWifiCacheTimeOut(5 * 60 * 1000);
        //可选，如果设置了该接口，首次启动定位时，会先判断当前WiFi是否超出有效期，若超出有效期，会先重新扫描WiFi，然后定位

        option.setEnableSimulateGps(false);
        // The WiFi cache timeout set above is 5 * 60 * 1000 = 300000 ms, which is five minutes.
        mLocationClient.setLocOption(option);
    }


    @Override
    public NearRenPresenter createPresenter() {
        return new NearRenPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearRenAdapter provideAdapter() {
        return new NearRenAdapter(getContext());
    }

    @Override
    public void onItemClick(View v, int pos) {
        // pos indexes adapter.mData directly, and only the row's user_id is passed on, under the
        // key id.
        DongTaiBean bean = adapter.mData.get(pos);
        Intent intent = new Intent(getContext(), GeRenZiLiaoActivity.class);
        intent.putExtra("id", bean.user_id);
        startActivity(intent);
    }
}
