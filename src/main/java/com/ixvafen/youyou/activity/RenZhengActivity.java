/*
 * State is fetched on start through getUserAuth and fetched again after each successful submit.
 * Each photo tap records in isClear which slot is being filled, then opens the single-select image
 * selector. onActivityResult stores the first returned path in clearPath or recentPath and
 * previews it. Submit needs both paths and hands them, with the user id, to presenter.UserAuth as
 * plain arguments rather than through AESOperator like the status request.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.yancy.imageselector.ImageConfig;
import com.yancy.imageselector.ImageSelector;
import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.RenZhengBean;
import com.ixvafen.youyou.presenter.RenZhengPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.RenZhengView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 真人认证: shows the state (and why it failed), takes a clear photo and a recent photo from the
 * image selector and submits them.
 */
public class RenZhengActivity extends ToolBarActivity<RenZhengPresenter> implements RenZhengView {
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_reason)
    TextView tvReason;
    @Bind(R.id.iv_clear)
    ImageView ivClear;
    @Bind(R.id.iv_recent)
    ImageView ivRecent;
    /**
     * Which photo the selector result is for: 1 the clear photo, 0 the recent one.
     */
    int isClear = 1;
    String clearPath, recentPath;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_renzheng;
    }

    @Override
    protected String provideTitle() {
        return "真人认证";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public RenZhengPresenter createPresenter() {
        return new RenZhengPresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        getUserAuth();
    }

    void getUserAuth() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        presenter.GetUserAuth(AESOperator.getJsonString(StringUtil.toJson(map)));
    }

    @Override
    public void successGetUserAuth(RenZhengBean r) {
        // auth_status is compared as a string: "1" shows verified, "2" shows failed, and anything
        // else, including null, shows not verified. Calling equals on the literal keeps a null
        // status from throwing.
        if ("1".equals(r.auth_status)) {
            tvStatus.setText("已认证");
        } else if ("2".equals(r.auth_status)) {
            tvStatus.setText("认证失败");
        } else {
            tvStatus.setText("未认证");
        }
        // The reason is set whatever the status; a null fail_reason clears the text.
        tvReason.setText(r.fail_reason);
    }

    @Override
    public void successUserAuth() {
        toast("提交成功");
        // Fetching again after submit replaces the old status text rather than leaving it on
        // screen.
        getUserAuth();
    }

    @OnClick({R.id.iv_clear, R.id.iv_recent, R.id.tv_tijiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
            case R.id.iv_recent:
                // Set before opening the selector because the result arrives later in
                // onActivityResult, which has only this field to tell the two photos apart.
                isClear = view.getId() == R.id.iv_clear ? 1 : 0;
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
            case R.id.tv_tijiao:
                // Both photos must be picked on this screen; the paths are filled only in
                // onActivityResult, never from the fetched status.
                if (clearPath == null || recentPath == null) {
                    toast("请选择清晰照和近照");
                    break;
                }
                presenter.UserAuth(new UserUtil(getContext()).getUserId(), clearPath, recentPath);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002: image selector request code
        if (requestCode == 1002 && resultCode == RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("select_result");
            // isClear still holds the value from the tap that opened the selector. For example,
            // tapping iv_recent sets 0, so the chosen path lands in recentPath and ivRecent.
            if (isClear == 1) {
                // Only the first selected path is used, matching the single-select config.
                clearPath = list.get(0);
                new GlideLoader().displayImage(getContext(), clearPath, ivClear);
            } else {
                recentPath = list.get(0);
                new GlideLoader().displayImage(getContext(), recentPath, ivRecent);
            }
        }
    }
}
