/*
 * Shows the current user's profile and sends edits to BianJiZiLiaoPresenter, which answers through
 * the BianJiZiLiaoView callbacks below. Every request follows one pattern: a HashMap holding
 * user_id as text is turned into JSON by StringUtil.toJson, passed through
 * AESOperator.getJsonString and handed to a presenter method. GetUserInfo results arrive in
 * successGetInfo, which fills the views. Each UpdateUserInfo call ends in successUpdateInfo, which
 * fetches the profile again. Image edits take a longer path: the picked file is uploaded first,
 * and the string the upload returns is then saved through UpdateUserInfo.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.util.ConvertUtils;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.BianJiZiLiaoPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.BianJiZiLiaoView;

import java.util.ArrayList;
import java.util.HashMap;

public class BianJiZiLiaoActivity extends ToolBarActivity<BianJiZiLiaoPresenter>implements BianJiZiLiaoView {

    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_nick)
    TextView tvNick;
    @Bind(R.id.tv_shengri)
    TextView tvShengri;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.tv_zhiye)
    TextView tvZhiye;
    /**
     * bList keeps the paths from the last background pick and iList those from the last head-image
     * pick. Each is replaced on every picker result and passed whole to its upload call.
     */
    ArrayList<String> iList, bList;
    /**
     * Records which picker was opened last: 0 after tv_bg, 1 after ll_touxiang. onActivityResult
     * checks only request code 1002 for both pickers, so this value is what decides whether the
     * result becomes the background or the head image.
     */
    int isHeadImg = 0;
    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserInfo(data);
    }

    @Override
    protected void onResume() {
        // Refetches each time the activity resumes, not only at setup, so the fields are reloaded
        // from the server whenever this screen returns to the front, for example after
        // SheZhiNiChengActivity closes.
        super.onResume();
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserInfo(data);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bianjiziliao;
    }

    @Override
    protected String provideTitle() {
        return "编辑资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BianJiZiLiaoPresenter createPresenter() {
        return new BianJiZiLiaoPresenter();
    }

    @Override
    public void successGetInfo(UserBean bean) {
        // The server value may be a full URL or a path. Only values starting with http are loaded
        // as they are; anything else is appended to Const.BASE_URL, so img/a.jpg loads from
        // Const.BASE_URL followed by img/a.jpg. A null value leaves whatever image is already
        // shown.
        if (bean.background_img!=null) {
            if (bean.background_img.startsWith("http"))
                new GlideLoader().displayImage(getContext(),bean.background_img,ivBg);
            else new GlideLoader().displayImage(getContext(),Const.BASE_URL+bean.background_img,ivBg);
        }
        // Same URL rule as the background, but drawn with the circular loader.
        if (bean.head_img!=null) {
            if (bean.head_img.startsWith("http"))
                new GlideLoader().displayCircleImage(getContext(),bean.head_img,ivPic);
            else new GlideLoader().displayCircleImage(getContext(),Const.BASE_URL+bean.head_img,ivPic);
            }
        // Every fetch overwrites each text row with the server's value, including a birthday the
        // date picker has just written locally.
        tvNick.setText(bean.user_nikename);
        tvShengri.setText(bean.birthday);
        tvAdress.setText(bean.location);
        tvQianming.setText(bean.sign);
        tvHeight.setText(bean.height);
        tvXueli.setText(bean.education);
        tvZhiye.setText(bean.work);
    }

    @Override
    public void successUpLoadHeadImg(String headImg) {
        // Second step of a head-image change: the string returned by the upload is saved as
        // head_img, and successUpdateInfo then refetches the profile.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        map.put("head_img",headImg);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.UpdateUserInfo(data);
    }

    @Override
    public void successUpLoadBackgroundImg(String backgroundImg) {
        // Second step of a background change, mirroring the head image but saving the upload
        // result as background_img.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        map.put("background_img",backgroundImg);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.UpdateUserInfo(data);
    }

    @Override
    public void successUpdateInfo() {
        // Closes every edit cycle by requesting the profile again; the answer lands in
        // successGetInfo and repaints all fields.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserInfo(data);
    }

    @OnClick({R.id.tv_bg, R.id.ll_xiangce, R.id.ll_touxiang, R.id.ll_nick, R.id.ll_shengri, R.id.ll_adress, R.id.ll_qianming, R.id.ll_height, R.id.ll_xueli, R.id.ll_zhiye})
    public void onViewClicked(View view) {
        // The tv_bg and ll_touxiang cases build identical picker configurations: crop, single
        // select, camera shown, files saved under /ImageSelector/Pictures. They differ only in the
        // isHeadImg value set before the picker opens.
        switch (view.getId()) {
            case R.id.tv_bg:
                // Must be set before the picker opens, because onActivityResult reads it when the
                // picked image comes back.
                isHeadImg = 0;
                ImageConfig bgConfig
                        = new ImageConfig.Builder(
                        new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        // 开启裁剪模式
                        .crop()
                        // 设置单选
                        .singleSelect()
                        // 是否显示相机
                        .showCamera()
                        // 保存文件的路径
                        .filePath("/ImageSelector/Pictures")
                        .build();

                // 打开图片选择器
                ImageSelector.open(this,bgConfig);   // 自定义配置方式
                break;
            case R.id.ll_xiangce:
                startActivity(XiangCeActivity.class);
                break;
            case R.id.ll_touxiang:
                // Set to 1 so the returning result is treated as the head image.
                isHeadImg = 1;
                ImageConfig headConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        // 开启裁剪模式
                        .crop()
                        // 设置单选
                        .singleSelect()
                        // 是否显示相机
                        .showCamera()
                        // 保存文件的路径
                        .filePath("/ImageSelector/Pictures")
                        .build();
                // 打开图片选择器
                ImageSelector.open(this,headConfig);   // 自定义配置方式
                break;
            case R.id.ll_nick:
                // The type extra tells SheZhiNiChengActivity which value to edit; the nick,
                // qianming, xueli and zhiye rows all reuse that one screen.
                Intent nickIntent = new Intent(getContext(), SheZhiNiChengActivity.class);
                nickIntent.putExtra("type","nick");
                startActivity(nickIntent);
                break;
            case R.id.ll_shengri:
                // Choices run from 1918-01-01 through 2018-12-31 and start on 1994-10-14. Touching
                // outside closes the picker without submitting.
                final DatePicker datePicker = new DatePicker(this);
                datePicker.setCanceledOnTouchOutside(true);
                datePicker.setUseWeight(true);
                datePicker.setTopPadding(ConvertUtils.toPx(this, 10));
                datePicker.setRangeEnd(2018, 12, 31);
                datePicker.setRangeStart(1918, 1, 1);
                datePicker.setSelectedItem(1994, 10, 14);
                datePicker.setResetWhileWheel(false);
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // The choice is shown at once and sent as birthday joined with hyphens, so
                        // year 1994, month 10 and day 14 gives 1994-10-14. The refetch after
                        // saving then replaces the text with the server's value.
                        tvShengri.setText(year + "-" + month + "-" + day);
                        //提交
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        map.put("birthday",year + "-" + month + "-" + day);
                        String json = StringUtil.toJson(map);
                        String data = AESOperator.getJsonString(json);
                        presenter.UpdateUserInfo(data);
                    }
                });
                // While the wheels turn, the title shows the date that would be picked: the wheel
                // just moved combined with the current selection of the other two.
                datePicker.setOnWheelListener(new DatePicker.OnWheelListener() {
                    @Override
                    public void onYearWheeled(int index, String year) {
                        datePicker.setTitleText(year + "-" + datePicker.getSelectedMonth() + "-" + datePicker
                                .getSelectedDay());
                    }

                    @Override
                    public void onMonthWheeled(int index, String month) {
                        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + month + "-" + datePicker
                                .getSelectedDay());
                    }

                    @Override
                    public void onDayWheeled(int index, String day) {
                        datePicker.setTitleText(datePicker.getSelectedYear() + "-" + datePicker
                                .getSelectedMonth() + "-" + day);
                    }
                });
                datePicker.show();
                break;
            case R.id.ll_adress:
                break;
            case R.id.ll_qianming:
                Intent qianmingIntent = new Intent(getContext(), SheZhiNiChengActivity.class);
                qianmingIntent.putExtra("type","qianming");
                startActivity(qianmingIntent);
                break;
            case R.id.ll_height:
                // 80cm .. 260cm
                String[] heights = new String[181];
                // Slot i - 80 puts 80cm at index 0 and 260cm at index 180, filling all 181
                // entries.
                for (int i = 80; i < 261; i++)
                    heights[i - 80] = i + "cm";
                final OptionPicker heightPicker = new OptionPicker(this, heights);
                // Unlike the date picker, touching outside does not close this one.
                heightPicker.setCanceledOnTouchOutside(false);
                heightPicker.setDividerRatio(0);
                heightPicker.setShadowColor(Color.RED, 40);
                // Index 1 preselects 81cm.
                heightPicker.setSelectedIndex(1);
                heightPicker.setCycleDisable(true);
                heightPicker.setTextSize(16);
                heightPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        //提交
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        // The picked label is sent exactly as displayed, suffix included, so
                        // choosing 170cm saves height as 170cm.
                        map.put("height",item);
                        String json = StringUtil.toJson(map);
                        String data = AESOperator.getJsonString(json);
                        presenter.UpdateUserInfo(data);
                    }
                });
                heightPicker.show();
                break;
            case R.id.ll_xueli:
                Intent xueliIntent = new Intent(getContext(), SheZhiNiChengActivity.class);
                xueliIntent.putExtra("type","xueli");
                startActivity(xueliIntent);
                break;
            case R.id.ll_zhiye:
                Intent zhiyeIntent = new Intent(getContext(), SheZhiNiChengActivity.class);
                zhiyeIntent.putExtra("type","zhiye");
                startActivity(zhiyeIntent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: image selector request code
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            // Both pickers return here; isHeadImg, set when the row was tapped, chooses the image
            // view and the upload method.
            if (isHeadImg == 0){
                bList = data.getStringArrayListExtra("select_result");
                // The picker runs in single-select mode, so the first path is the chosen image. It
                // is previewed locally before the upload finishes, and the whole list goes to the
                // upload.
                String path = bList.get(0);
                new GlideLoader().displayImage(getContext(),path,ivBg);
                presenter.FileUpLoadBackgroundImg(bList);
            }else {
                // This preview uses the plain loader rather than the circular one used in
                // successGetInfo, until the refetch after saving redraws it as a circle.
                iList = data.getStringArrayListExtra("select_result");
                String path = iList.get(0);
                new GlideLoader().displayImage(getContext(),path,ivPic);
                presenter.FileUpLoadHeadImg(iList);
            }
        }
    }
}
