/*
 * Sends free-text feedback for the signed-in user. A submit tap trims the text and rejects it if
 * empty. Otherwise it packs user id and content into a map, serializes it to JSON, passes it
 * through AESOperator.getJsonString and gives it to the presenter. The presenter's success
 * callback shows a thank-you toast and closes the screen.
 */
package com.ixvafen.youyou.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.FanKuiPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.StateView;

import java.util.HashMap;
import java.util.Map;

/**
 * Feedback: sends the text with the user's id.
 */
public class FanKuiActivity extends ToolBarActivity<FanKuiPresenter> implements StateView {
    @Bind(R.id.et_content)
    EditText etContent;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_fankui;
    }

    @Override
    protected String provideTitle() {
        return "意见反馈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public FanKuiPresenter createPresenter() {
        return new FanKuiPresenter();
    }

    @OnClick(R.id.tv_tijiao)
    public void onViewClicked() {
        String content = etContent.getText().toString().trim();
        // Trimming first means text made only of spaces counts as empty and never reaches the
        // presenter.
        if (content.length() == 0) {
            toast("请输入反馈内容");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("content", content);
        // The map becomes JSON before AESOperator sees it, so the presenter receives a single
        // string, not the map.
        presenter.AddFeedback(AESOperator.getJsonString(StringUtil.toJson(map)));
    }

    @Override
    public void verification() {
    }

    @Override
    public void success() {
        toast("提交成功，感谢您的反馈");
        finishActivity();
    }
}
