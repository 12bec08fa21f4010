/*
 * Loads a list for the device's location and handles liking, commenting on and opening its rows.
 * The first usable fix from the Baidu location client is stored and handed to the presenter, which
 * then loads the first page; later fixes load nothing. A comment tap on a row remembers that row's
 * id and opens the comment bar. The send button posts the text for that id. The bar closes on a
 * successful reply or on any scroll. The client is configured and started with the view, and
 * stopped in onDestroyView.
 */
package com.ixvafen.youyou.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.DongTaiDetailsActivity;
import com.ixvafen.youyou.activity.SendPortActivity;
import com.ixvafen.youyou.adapter.NearDongTaiAdapter;
import com.ixvafen.youyou.base.SwipeRefreshFragment;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.presenter.NearDongTaiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.NearDongTaiView;

import java.util.HashMap;

public class NearDongTaiFragment extends SwipeRefreshFragment<NearDongTaiPresenter, NearDongTaiAdapter, DongTaiBean> implements NearDongTaiView<DongTaiBean>, NearDongTaiAdapter.OnZanClick, NearDongTaiAdapter.OnCommentClick {


    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;

    /**
     * Holds the id of the row whose comment button was last tapped, and the send button uses it.
     * It is null until onCommentClick runs, and it keeps its value after the bar closes.
     */
    String dynamic_id;
    /**
     * True until the first usable fix has loaded the list. After that it stays false, so later
     * updates do not request the list again.
     */
    boolean isOne = true;
    /**
     * The first fix, the one the list was loaded with; a row tap hands it on to the details.
     */
    double latitude, longitude;
    public LocationClient mLocationClient = null;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_neardontai;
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
            // Runs on every location update, since setLocationNotify(true) asks for repeated
            // results. Only the first update that passes ToolsUtils.isFix loads the list.
            @Override
            public void onReceiveLocation(BDLocation location) {

                ToolsUtils.print("latitude", location.getLatitude() + "");
                ToolsUtils.print("longitude", location.getLongitude() + "");
                //只在第一次定位成功时加载列表
                if (isOne && ToolsUtils.isFix(location)) {
                    // The fix is kept for onItemClick and sent to the presenter as strings, so
                    // 39.9 becomes "39.9". The first page is then requested with the base class's
                    // page and count.
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    presenter.setLatitude(location.getLatitude() + "");
                    presenter.setLongitude(location.getLongitude() + "");
                    presenter.getList(rootView, page, count);
                    isOne = false;
                }

                float radius = location.getRadius();    //获取定位精度，默认值为0.0f
                String coorType = location.getCoorType();
                //获取经纬度坐标类型，以LocationClientOption中设置过的坐标类型为准
                int errorCode = location.getLocType();
            }
        });
        // Options are applied before start(), so the first update already uses them. The adapter
        // listeners are registered here so row taps reach onZanClick and onCommentClick.
        initDingWei();
        mLocationClient.start();

        adapter.setOnZanClick(this);
        adapter.setOnCommentClick(this);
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
        // The options take effect only once handed to the client here. The WiFi cache timeout
        // above is 5 * 60 * 1000 = 300000 ms, which is five minutes.
        mLocationClient.setLocOption(option);
    }


    @Override
    public NearDongTaiPresenter createPresenter() {
        return new NearDongTaiPresenter();
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected NearDongTaiAdapter provideAdapter() {
        return new NearDongTaiAdapter(getContext());
    }

    @Override
    public void onItemClick(View v, int pos) {
        Intent intent = new Intent(getContext(), DongTaiDetailsActivity.class);
        // pos indexes adapter.mData directly, and the row's dynamic_id is sent under the key id.
        intent.putExtra("id", adapter.mData.get(pos).dynamic_id);
        // If no fix has arrived yet, both coordinates are still the default 0.0 and are sent as
        // such.
        intent.putExtra("latitude", latitude);
        intent.putExtra("longitude", longitude);
        startActivity(intent);
    }

    @OnClick({R.id.iv_fabu, R.id.tv_fasong})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_fabu://发布
                startActivity(SendPortActivity.class);
                break;
            case R.id.tv_fasong://发送评论
                // getText().toString() does not return null, so only the length check matters. A
                // text of only spaces passes and is sent as it is.
                String comment_content = etContent.getText().toString();
                if (comment_content == null || comment_content.length() == 0) {
                    toast("请输入评论内容");
                } else {
                    HashMap<String, Object> map = new HashMap<String, Object>();
                    map.put("comment_content", comment_content);
                    // Here user_id goes into the map exactly as getUserId returns it, not
                    // concatenated into a String as in MyFragment.
                    map.put("user_id", new UserUtil(getContext()).getUserId());
                    map.put("dynamic_id", dynamic_id);
                    String json = StringUtil.toJson(map);
                    String data = AESOperator.getJsonString(json);
                    ToolsUtils.print("data", data);
                    presenter.AddDynamicComment(data);
                }
                break;
        }
    }

    @Override//赞
    public void onZanClick(int pos, boolean zan) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("dynamic_id", adapter.mData.get(pos).dynamic_id);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        // zan is the row's current liked state: true removes the like, and false adds it.
        if (zan) {
            presenter.DeleteDynamicPraise(data);
        } else {
            presenter.AddDynamicPraise(data);
        }
    }

    @Override//评论
    public void onCommentClick(int pos) {
        // Remembers the row so that tv_fasong knows which id to comment on. The input gets focus
        // before the keyboard is shown for it.
        dynamic_id = adapter.mData.get(pos).dynamic_id;
        llComment.setVisibility(View.VISIBLE);
        etContent.requestFocus();
        showSoftInput(etContent);
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
        // Any scroll closes the comment bar. dynamic_id is kept, and the next onCommentClick
        // replaces it.
        llComment.setVisibility(View.GONE);
    }

    @Override
    public void successComment() {
        // The presenter calls this after a comment is accepted, and it closes the bar the same way
        // a scroll does.
        llComment.setVisibility(View.GONE);
    }


}
