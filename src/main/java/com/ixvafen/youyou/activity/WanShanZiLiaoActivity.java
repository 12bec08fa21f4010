/*
 * Three pickers fill the state that the confirm tap validates in order: iList comes from the image
 * selector's result, sex from the option picker's index, and birthday from the date picker.
 * Confirm passes all of them, with the user id, to presenter.FileUpload in one call. The presenter
 * reports back through successWanShan. Unlike the other forms, nothing here is turned into JSON or
 * passed through AESOperator.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.DatePicker;
import cn.qqtheme.framework.picker.OptionPicker;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.WanShanZiLiaoPresenter;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.WanShanZiLiaoView;
import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;

import java.util.ArrayList;

/**
 * Completes a new user's profile: head image, nickname, sex ("0" man, "1" woman) and birthday.
 * The image is uploaded first, then the profile is sent, then the main screen opens.
 */
public class WanShanZiLiaoActivity extends ToolBarActivity<WanShanZiLiaoPresenter> implements WanShanZiLiaoView {
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.et_nick)
    EditText etNick;
    @Bind(R.id.tv_sex)
    TextView tvSex;
    @Bind(R.id.tv_shengri)
    TextView tvShengri;
    /**
     * Null until the selector returns; holds the chosen file paths, of which only the first is
     * previewed.
     */
    ArrayList<String> iList;
    /**
     * An empty string means not chosen yet. Confirm checks length, so these must not become null.
     */
    String sex = "";
    String birthday = "";

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_wanshanziliao;
    }

    @Override
    protected String provideTitle() {
        return "完善资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public WanShanZiLiaoPresenter createPresenter() {
        return new WanShanZiLiaoPresenter();
    }

    @OnClick({R.id.iv_pic, R.id.tv_sex, R.id.tv_shengri, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic:
                ImageConfig config = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        .singleSelect()
                        .filePath("/ImageSelector/Pictures")
                        .build();
                ImageSelector.open(this, config);
                break;
            case R.id.tv_sex:
                OptionPicker sexPicker = new OptionPicker(this, new String[]{"男", "女"});
                sexPicker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
                    @Override
                    public void onOptionPicked(int index, String item) {
                        // The index follows the array order, so picking the first item gives "0"
                        // and the second "1".
                        sex = "" + index;
                        tvSex.setText(item);
                    }
                });
                sexPicker.show();
                break;
            case R.id.tv_shengri:
                DatePicker datePicker = new DatePicker(this);
                // This is the earliest selectable date. The picker opens on the preset date, but
                // birthday stays empty until a date is actually picked.
                datePicker.setRangeStart(1918, 1, 1);
                datePicker.setSelectedItem(1994, 10, 14);
                datePicker.setOnDatePickListener(new DatePicker.OnYearMonthDayPickListener() {
                    @Override
                    public void onDatePicked(String year, String month, String day) {
                        // Month and day are joined exactly as the picker hands them over. For
                        // example, year 1994, month 10 and day 14 give 1994-10-14.
                        birthday = year + "-" + month + "-" + day;
                        tvShengri.setText(birthday);
                    }
                });
                datePicker.show();
                break;
            case R.id.tv_queding:
                String nick = etNick.getText().toString().trim();
                // Checks run in form order and stop at the first missing item, so only one toast
                // shows per tap.
                if (iList == null || iList.isEmpty()) {
                    toast("请选择头像");
                } else if (nick.length() == 0) {
                    toast("请输入昵称");
                } else if (sex.length() == 0) {
                    toast("请选择性别");
                } else if (birthday.length() == 0) {
                    toast("请选择生日");
                } else {
                    presenter.FileUpload(iList, new UserUtil(this).getUserId(), nick, sex, birthday);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or missing data leaves the earlier selection and preview in place.
        if (requestCode == ImageConfig.REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            iList = data.getStringArrayListExtra("select_result");
            new GlideLoader().displayCircleImage(this, iList.get(0), ivPic);
        }
    }

    @Override
    public void successWanShan() {
        // Opens the main screen and removes this one, so Back does not come back to the form.
        startActivity(MainActivity.class);
        finish();
    }
}
