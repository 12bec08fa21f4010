/*
 * Lets the user write a post, attach up to nine images and publish it with the device's
 * coordinates. Setup turns the toolbar's right text into a publish action and configures and
 * starts a Baidu location client, whose first accepted fix sets latitude and longitude. Tapping
 * the add view opens the image selector. Its result fills imgList and a horizontal preview list.
 * Publishing hands the text, any paths and the coordinates to the presenter, and the StateView
 * callback success toasts and closes the screen.
 */
package com.ixvafen.youyou.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.ImageAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.presenter.SendPortPresenter;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.StateView;

import java.util.ArrayList;
import java.util.List;

public class SendPortActivity extends ToolBarActivity<SendPortPresenter> implements StateView {
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_num)
    TextView tvNum;


    /**
     * Paths returned by the image selector. The field is null until a selection comes back, and
     * each later selection replaces it outright.
     */
    List<String> imgList;

    String content;

    String imgs;
    /**
     * True until the first fix fills latitude and longitude. Later fixes do not change them.
     */
    boolean isOne = true;
    /**
     * Created and started in initAllMembersView and stopped in onDestroy, so it exists for the
     * whole visible life of the screen.
     */
    public LocationClient mLocationClient = null;

    /**
     * Both stay 0.0 until the first accepted fix, so a post sent before then carries 0.0 for each.
     */
    double latitude;
    double longitude;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("发布");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty box gets the hint toast. The text is not trimmed, so a message of only
                // spaces still counts as content.
                content = etContent.getText().toString();
                if (content != null && content.length() != 0) {
                    // With at least one image, FileUpLoad gets the paths together with the text
                    // and coordinates. Without images, AddDynamic is called directly with an empty
                    // string as its last argument.
                    if (imgList != null && imgList.size() > 0) {
                        presenter.FileUpLoad(imgList, content, longitude, latitude);
                    } else {
                        presenter.AddDynamic(content, longitude, latitude, "");
                    }
                } else {
                    toast("请输入动态内容");
                }

            }
        });

        // The listener is registered and initDingWei applies the options before start is called
        // below.
        mLocationClient = new LocationClient(getApplicationContext());
        mLocationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation bdLocation) {
                // isFix decides whether a result counts. The isOne check keeps the first accepted
                // coordinates for the rest of the screen's life.
                if (isOne && ToolsUtils.isFix(bdLocation)) {
                    latitude = bdLocation.getLatitude();    //获取纬度信息
                    longitude = bdLocation.getLongitude();    //获取经度信息
                    ToolsUtils.print("latitude", "" + latitude);
                    ToolsUtils.print("longitude", "" + longitude);
                    isOne = false;
                }

                bdLocation.getRadius();    //获取定位精度

                bdLocation.getCoorType();

                bdLocation.getLocType();
            }
        });

        initDingWei();
        mLocationClient.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the client started with this screen stops with it
        mLocationClient.stop();
    }

    /**
     * Builds the options for the client: high-accuracy mode, bd09ll coordinates, GPS on and
     * simulated GPS off. It is called once, before start.
     */
    public void initDingWei() {
        LocationClientOption mOption = null;
        mOption = new LocationClientOption();
        mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式：高精度
        mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系

        mOption.setOpenGps(true);
        mOption.setLocationNotify(true);
        mOption.setIgnoreKillProcess(false);
        mOption.SetIgnoreCacheException(false);
        // 5 * 60 * 1000 = 300000 ms, that is five minutes.
        mOption.setWifiCacheTimeOut(5 * 60 * 1000);
        mOption.setEnableSimulateGps(false);
        mLocationClient.setLocOption(mOption);
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_sendport;
    }

    @Override
    protected String provideTitle() {
        return "发布帖子";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SendPortPresenter createPresenter() {
        return new SendPortPresenter();
    }

    @Override
    public void verification() {

    }

    @OnClick(R.id.iv_add)
    public void onViewClicked() {
        // Opens the picker with cropping, multi-select of at most nine images and a camera entry.
        // The chosen paths come back through onActivityResult.
        ImageConfig imageConfig = new ImageConfig.Builder(new GlideLoader()).
                steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))//设置标题栏颜色
                .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))//设置标题栏颜色
                .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))//设置标题栏文字颜色
                .titleTextColor(ContextCompat.getColor(this, R.color.white))//标题栏文字颜色
                .crop()
                .mutiSelect()
                .mutiSelectMaxSize(9)
                .showCamera()
                .filePath("/ImageSelector/Pictures")
                .build();
        ImageSelector.open(this, imageConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 1002, RESULT_OK and non-null data is handled. A cancel
        // or any other code leaves the earlier selection and preview as they were.
        if (requestCode == 1002 && resultCode == Activity.RESULT_OK && data != null) {
            List<String> pathList = data.getStringArrayListExtra("select_result");

            // The new list replaces imgList, so picking again discards the earlier images instead
            // of adding to them.
            imgList = pathList;
            ImageAdapter imageAdapter = new ImageAdapter(getContext());
            imageAdapter.setBenDi(true);

            ArrayList<ImageBean> imageList = new ArrayList<>();
            // Each path becomes one ImageBean holding that path as img_url, in the same order. For
            // example, three paths give three beans.
            for (int i = 0; i < pathList.size(); i++) {
                ImageBean imageBean = new ImageBean();
                imageBean.img_url = pathList.get(i);
                imageList.add(imageBean);
            }
            // A fresh adapter is built for each result and filled before setAdapter, so no
            // separate notify call is needed.
            imageAdapter.mData.clear();
            imageAdapter.mData.addAll(imageList);
            recycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            recycleView.setAdapter(imageAdapter);
        }
    }

    @Override
    public void success() {
        toast("成功发布动态");
        finishActivity();
    }
}
