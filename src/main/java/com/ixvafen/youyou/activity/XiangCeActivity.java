/*
 * Shows the user's photo album as a five-column grid and lets the user add and delete photos.
 * Every request is built the same way: a map goes through StringUtil.toJson and
 * AESOperator.getJsonString, then to a presenter method. Loading runs GetUserPhoto, then
 * successGetUserPhoto. Adding runs the image selector, onActivityResult, FileUpLoad,
 * successFileUpLoad, AddUserPhoto and successAddUserPhoto. Deleting uses the ids and photo_ids
 * state kept by onItemClick, then DeleteUserPhoto and successDeleteUserPhoto. Both add and delete
 * end by reloading the list.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.XiangCeAdapter;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.ImageBean;
import com.ixvafen.youyou.presenter.XiangCePresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.XiangCeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class XiangCeActivity extends ToolBarActivity<XiangCePresenter> implements XiangCeView, BaseAdapter.OnItemClickListener {

    //flag表示:是否为多选

    //key 1 是  key 0  不是
    int isDelete = 0;
    int isOne = 0;
    /**
     * Holds the selected photo ids joined with commas. onItemClick rebuilds it after every toggle,
     * and the second edit tap sends it as photo_ids.
     */
    String photo_ids;
    /**
     * Stays null until the first load returns, and a new adapter replaces it on every reload.
     */
    XiangCeAdapter xiangCeAdapter;
    /**
     * list holds the paths returned by the image selector. ids holds the photo_id of each checked
     * photo, in the order they were checked.
     */
    ArrayList<String> list,ids;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiangce;
    }

    /**
     * Shows the edit button and sends the first album request. The button's handler switches
     * between starting selection mode and sending the delete request.
     */
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        ids = new ArrayList<>();
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setText("编辑");
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entering selection mode clears the old ids and checkmarks, so only photos picked
                // in this round are sent. Before successGetUserPhoto has created xiangCeAdapter
                // a tap does nothing.
                if (isDelete == 0 && xiangCeAdapter != null) {
                    ids.clear();
                    for (int i = 0; i < xiangCeAdapter.mData.size(); i++) {
                        xiangCeAdapter.mData.get(i).checked = false;
                    }
                    photo_ids = "";
                    xiangCeAdapter.notifyDataSetChanged();
                    tv_edit.setText("删除");
                    isDelete = 1;
                } else if (isDelete == 1) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("photo_ids", photo_ids);
                    String json = StringUtil.toJson(map);
                    String data = AESOperator.getJsonString(json);
                    presenter.DeleteUserPhoto(data);
                    tv_edit.setText("编辑");
                    isDelete = 0;
                }
            }
        });
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserPhoto(data);
    }


    @Override
    protected String provideTitle() {
        return "相册";
    }

    @Override
    protected String provideButton() {
        return null;
    }


    @Override
    public XiangCePresenter createPresenter() {
        return new XiangCePresenter();
    }

    @Override
    public void successGetUserPhoto(ArrayList<ImageBean> list) {
        // An empty ImageBean at index 0 acts as the add tile. Real photos sit at positions 1 to n,
        // and onItemClick handles position 0 apart from them. The caller's list is changed in
        // place.
        ImageBean imageBean = new ImageBean();
        list.add(0, imageBean);
        xiangCeAdapter = new XiangCeAdapter(getContext());
        xiangCeAdapter.mData.clear();
        xiangCeAdapter.mData.addAll(list);
        xiangCeAdapter.notifyDataSetChanged();
        xiangCeAdapter.setOnItemClickListener(this);
        recycleView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        recycleView.setAdapter(xiangCeAdapter);
    }

    @Override
    public void successDeleteUserPhoto() {
        // Reloads the album after a delete so the grid shows the server's current list.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserPhoto(data);
    }

    @Override
    public void successFileUpLoad(ImageBean imageBean) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        map.put("img_url", imageBean.url);

        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.AddUserPhoto(data);
    }

    @Override
    public void successAddUserPhoto() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserPhoto(data);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Position 0 is the add tile. It opens the image selector with cropping, the camera and
        // multi-select of up to 4 images.
        if (position == 0) {
            ImageConfig imageConfig
                    = new ImageConfig.Builder(
                    // 图片加载器
                    new GlideLoader())
                    // 状态栏颜色
                    .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    // 标题的背景颜色
                    .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                    // 提交按钮字体的颜色
                    .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                    // 标题颜色
                    .titleTextColor(ContextCompat.getColor(this, R.color.white))
                    // 开启多选
                    .crop()
                    .mutiSelect()
                    // 多选时的最大数量
                    .mutiSelectMaxSize(4)
                    // 拍照后存放的图片路径
                    .filePath("/ImageSelector/Pictures")
                    // 开启拍照功能
                    .showCamera()
                    .build();
            ImageSelector.open(XiangCeActivity.this, imageConfig);   // 开启图片选择器
        } else {
            // Any other position toggles the photo's checked flag, whether or not selection mode
            // is on. Unchecking removes matching ids from ids, and checking appends the photo_id.
            ImageBean bean = xiangCeAdapter.mData.get(position);
            if (bean.checked){
                bean.checked = false;
                for (int i = 0; i < ids.size(); i++) {
                    if (bean.photo_id.equals(ids.get(i))){
                        ids.remove(i);
                    }
                }
            }else {
                if (ids == null){
                    ids = new ArrayList<>();
                }
                ids.add(bean.photo_id);
                bean.checked = true;
            }
            // The rebuilt string puts a comma before each id. For example, ids ["7", "9"] gives
            // ",7,9", and an empty ids gives "".
            photo_ids = "";
            for (int i = 0; i < ids.size(); i++) {
                photo_ids =photo_ids+","+ids.get(i);
            }
            xiangCeAdapter.mData.set(position, bean);
            xiangCeAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1002 with RESULT_OK and non-null data starts an upload. The chosen
        // paths are read from the select_result extra and passed as one list to FileUpLoad.
        if (requestCode == 1002) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    list = data.getStringArrayListExtra("select_result");
                    presenter.FileUpLoad(list);
                }
            }
        }
    }

}
