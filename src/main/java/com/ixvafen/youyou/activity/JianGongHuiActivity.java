/*
 * Collects a name, an introduction, a type and two pictures, then submits them through a chain of
 * presenter calls. On start it asks the presenter for the creation amount, and a non-null answer
 * resets amount and amount_type to "0". The two picture buttons open the image selector, and
 * isFeng, set just before opening, decides whether the returned path fills cList (shown in ivPic)
 * or bList (shown in ivBg). Confirming checks the inputs and uploads cList. successCover then
 * uploads bList, successBackdrop sends the AddTradeUnion request, and success toasts and closes
 * the screen.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.MoneyBean;
import com.ixvafen.youyou.presenter.JianGongHuiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.JianGongHuiView;
import com.ixvafen.youyou.widget.LeiXingDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JianGongHuiActivity extends ToolBarActivity<JianGongHuiPresenter> implements JianGongHuiView {
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.iv_bg)
    ImageView ivBg;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.tv_leixing)
    TextView tvLeixing;
    @Bind(R.id.et_jianjie)
    EditText etJianjie;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    /**
     * Chooses which list the next picker result fills. Each picker button sets it right before
     * opening the selector.
     */
    boolean isFeng = true;
    public String name;
    /**
     * Starts at "0" and becomes "0" to "3" from the dialog choice. It is sent unchanged in the
     * final request.
     */
    public String type = "0";
    public String label = "";
    public String introduce;
    public String cover;
    public String backdrop;
    /**
     * amount starts at "100" with amount_type "0". successCreateTradeUnionAmount sets both to "0"
     * when its bean is non-null.
     */
    public String amount_type = "0";
    public String amount = "100";
    /**
     * Picker results. They stay null until a picture is chosen. Only index 0 is previewed, but the
     * whole list is passed to the upload.
     */
    List<String> bList, cList;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_jiangonghui;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The amount request carries only user_id.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.CreateTradeUnionAmountw(data);
    }

    @Override
    protected String provideTitle() {
        return "创建公会";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public JianGongHuiPresenter createPresenter() {
        return new JianGongHuiPresenter();
    }

    @OnClick({R.id.ll_beijing, R.id.ll_fengmian, R.id.ll_leixing, R.id.tv_queding})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both picker cases build the same config: single selection, cropping, a camera button
            // and GlideLoader for thumbnails. Only the isFeng value set beforehand differs.
            case R.id.ll_beijing:
                isFeng = false;
                ImageConfig imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        .crop()             // 开启裁剪功能
                        .singleSelect()
                        // 设置单选
                        .showCamera()
                        // 显示拍照按钮
                        .filePath("/ImageSelector/Pictures")         // 设置拍照或裁剪图片保存的路径
                        .build();
                ImageSelector.open(this, imageConfig);
                break;
            case R.id.ll_fengmian:
                isFeng = true;
                imageConfig
                        = new ImageConfig.Builder(new GlideLoader())
                        .steepToolBarColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleBgColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .titleSubmitTextColor(ContextCompat.getColor(this, R.color.white))
                        .titleTextColor(ContextCompat.getColor(this, R.color.white))
                        .crop()             // 开启裁剪功能
                        .singleSelect()
                        // 设置单选
                        .showCamera()
                        // 显示拍照按钮
                        .filePath("/ImageSelector/Pictures")         // 设置拍照或裁剪图片保存的路径
                        .build();
                ImageSelector.open(this, imageConfig);
                break;
            case R.id.ll_leixing:
                // Each option sets type and the shown label and then dismisses the dialog. The
                // listeners can use leiXingDialog because it is never reassigned.
                LeiXingDialog leiXingDialog = new LeiXingDialog(getContext());
                leiXingDialog.tv_fensi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "0";
                        tvLeixing.setText("粉丝");
                        leiXingDialog.dismiss();
                    }
                });
                leiXingDialog.tv_youxi.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "1";
                        tvLeixing.setText("游戏");
                        leiXingDialog.dismiss();
                    }
                });
                leiXingDialog.tv_jiaoyou.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "2";
                        tvLeixing.setText("交友");
                        leiXingDialog.dismiss();
                    }
                });
                leiXingDialog.tv_xingqu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        type = "3";
                        tvLeixing.setText("兴趣");
                        leiXingDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_queding:
                // name and introduce are captured here and read later in successBackdrop. Text
                // edited during the uploads is therefore not sent.
                name = etName.getText().toString();
                introduce = etJianjie.getText().toString();
                // Each failed check toasts and breaks out of the switch. The upload starts only
                // when name, introduction, cover list and background list are all non-empty.
                if (name == null || name.length() == 0) {
                    toast("请输入群组名称");
                    break;
                } else if (introduce == null || introduce.length() == 0) {
                    toast("请输入群组简介");
                    break;
                } else if (cList == null || cList.size() == 0) {
                    toast("请选择社团封面");
                    break;
                } else if (bList == null || bList.size() == 0) {
                    toast("请选择社团背景图");
                    break;
                }
                // Only the cover upload starts here. The background upload and the final request
                // follow from the callbacks, which keeps the order cover, backdrop, AddTradeUnion.
                presenter.FileUploadCover(cList);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code, a cancelled picker or a null intent is ignored, so the
        // previously chosen lists stay as they were.
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            if (isFeng) {
                // isFeng decides the target. A cover pick replaces cList and a background pick
                // replaces bList, each with the "select_result" list.
                cList = data.getStringArrayListExtra("select_result");
                String path = cList.get(0);
                new GlideLoader().displayCircleImage(getContext(), path, ivPic);
            } else {
                bList = data.getStringArrayListExtra("select_result");
                String path = bList.get(0);
                new GlideLoader().displayCircleImage(getContext(), path, ivBg);
            }
        }
    }

    @Override
    public void successCover(String coverUrl) {
        // cover is stored before the background upload starts, because successBackdrop reads it
        // when building the request.
        cover = coverUrl;
        presenter.FileUploadBackdrop(bList);
    }

    @Override
    public void successBackdrop(String backdropUrl) {
        backdrop = backdropUrl;
        // The map mixes values from the form (name, introduce), the callbacks (cover, backdrop)
        // and the fields type, amount_type and amount. label is sent as the constant "0".
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("cover", cover);
        map.put("backdrop", backdrop);
        map.put("name", name);
        map.put("type", type);
        map.put("label", "0");
        map.put("introduce", introduce);
        map.put("amount_type", amount_type);
        map.put("amount", amount);
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        // Logs the final payload under the tag "data" through ToolsUtils.print before sending.
        ToolsUtils.print("data", data);
        presenter.AddTradeUnion(data);
    }

    @Override
    public void successAddTradeUnion() {
        toast("建群成功");
        // The screen closes only on success. On failure, failAddTradeUnion shows the message and
        // leaves the inputs and uploaded URLs in place.
        finishActivity();
    }

    @Override
    public void failAddTradeUnion(String data) {
        toast(data);
    }

    @Override
    public void successCreateTradeUnionAmount(MoneyBean bean) {
        // A null bean keeps the defaults, so amount stays "100".
        if (bean != null) {
            amount = "0";
            amount_type = "0";
        }

    }
}
