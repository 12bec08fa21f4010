/*
 * Collects a phone number, asks the presenter to attach it to the signed-in user, then reports
 * success and closes. The click handler builds a map of user id and phone, turns it into JSON,
 * passes it through AESOperator.getJsonString and hands the resulting string to the presenter. The
 * presenter answers through the success callback of this StateView.
 */
package com.ixvafen.youyou.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.BangDingShouJiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.StateView;

import java.util.HashMap;
import java.util.Map;

/**
 * Binds a phone number to the signed-in user.
 */
public class BangDingShouJiActivity extends ToolBarActivity<BangDingShouJiPresenter> implements StateView {
    @Bind(R.id.et_phone)
    EditText etPhone;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_bangdingshouji;
    }

    @Override
    protected String provideTitle() {
        return "绑定手机";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BangDingShouJiPresenter createPresenter() {
        return new BangDingShouJiPresenter();
    }

    @OnClick(R.id.tv_queding)
    public void onViewClicked() {
        String phone = etPhone.getText().toString().trim();
        // Only blank input is rejected. Text of only spaces trims to length zero and is caught
        // too. No format check is made on the number.
        if (phone.length() == 0) {
            toast("请输入手机号");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("user_phone", phone);
        presenter.UpdateUserPhone(AESOperator.getJsonString(StringUtil.toJson(map)));
    }

    @Override
    public void verification() {
    }

    @Override
    public void success() {
        toast("绑定成功");
        finishActivity();
    }
}
