/*
 * Change-password screen. onViewClicked checks, in order, that old, new and confirm are non-empty
 * and that new equals confirm, and stops with a toast at the first failure. When all checks pass,
 * user_id, old_password and new_password go into a map that is turned into JSON, passed through
 * AESOperator.getJsonString and sent with UpdateUserPassword. The confirm value is only compared,
 * never sent. success shows a toast and closes the screen.
 */
package com.ixvafen.youyou.activity;

import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.XiuGaiMiMaPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.StateView;

import java.util.HashMap;
import java.util.Map;

public class XiuGaiMiMaActivity extends ToolBarActivity<XiuGaiMiMaPresenter> implements StateView {

    /**
     * These are set from the fields before validation, so they hold the last entered values even
     * when a check fails.
     */
    public String new_password;
    public String old_password;
    @Bind(R.id.et_yuanmima)
    EditText etYuanmima;
    @Bind(R.id.et_xinmima)
    EditText etXinmima;
    @Bind(R.id.et_querenmima)
    EditText etQuerenmima;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_xiugaimima;
    }

    @Override
    protected String provideTitle() {
        return "修改密码";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public XiuGaiMiMaPresenter createPresenter() {
        return new XiuGaiMiMaPresenter();
    }

    @Override
    public void verification() {

    }

    @OnClick(R.id.tv_queding)
    public void onViewClicked() {
        old_password = etYuanmima.getText().toString();
        new_password = etXinmima.getText().toString();
        String confirm = etQuerenmima.getText().toString();
        if (old_password == null || old_password.length() == 0) {
            toast("请输入原密码");
            return;
        }
        if (new_password == null || new_password.length() == 0) {
            toast("请输入新密码");
            return;
        }
        if (confirm == null || confirm.length() == 0) {
            toast("请输入确认密码");
            return;
        }
        if (!new_password.equals(confirm)) {
            toast("新密码确认密码不相同，请重新输入");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        // Here user_id is put in as getUserId returns it, not turned into a string.
        map.put("user_id", new UserUtil(getContext()).getUserId());
        map.put("old_password", old_password);
        map.put("new_password", new_password);
        String json = StringUtil.toJson(map);
        // A failure while building or sending the request is only printed. The user sees no
        // message and stays on the screen.
        try {
            String data = AESOperator.getJsonString(json);
            presenter.UpdateUserPassword(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void success() {
        toast("修改密码成功");
        finishActivity();
    }
}
