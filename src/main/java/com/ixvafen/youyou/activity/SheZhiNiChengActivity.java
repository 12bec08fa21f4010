/*
 * Edits the one profile field named by the "type" intent extra: nick, qianming, xueli or zhiye.
 * The toolbar text becomes a confirm action. It puts the user id and the entered text under that
 * type's key, turns the map into JSON, passes it through AESOperator.getJsonString and hands the
 * result to the presenter. The StateView callback success then toasts and closes the screen.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.SheZhiNiChengPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.StateView;

import java.util.HashMap;

/**
 * 修改资料界面
 */
public class SheZhiNiChengActivity extends ToolBarActivity<SheZhiNiChengPresenter> implements StateView {
    @Bind(R.id.et_nick)
    EditText etNick;
    @Bind(R.id.tv_biao)
    TextView tv_biao;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shezhinicheng;
    }

    @Override
    protected String provideTitle() {
        return "修改资料";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Callers must pass a "type" extra, because equals is called on it directly here and again
        // in the click handler.
        String type = getIntent().getStringExtra("type");
        // The label is hidden for the three non-nick types. For "nick" or any other value it keeps
        // whatever visibility the layout gives it.
        if (type.equals("qianming")) {
            tv_biao.setVisibility(View.GONE);
        } else if (type.equals("xueli")) {
            tv_biao.setVisibility(View.GONE);
        } else if (type.equals("zhiye")) {
            tv_biao.setVisibility(View.GONE);
        }


        tv_edit.setText("确定");
        tv_edit.setVisibility(View.VISIBLE);
        tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // toString never returns null, so the check below only rejects an empty box. An
                // empty entry does nothing, with no toast.
                String name = etNick.getText().toString();

                if (name != null && name.length() > 0) {
                    HashMap<String, Object> paramMap = new HashMap<>();
                    // Each branch adds user_id as a string plus one field key. For example, type
                    // "xueli" gives the keys user_id and education. A type matching no branch
                    // leaves the map empty, and it is still converted and sent.
                    if (type.equals("nick")) {
                        paramMap.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        paramMap.put("user_nikename", name);
                    } else if (type.equals("qianming")) {
                        paramMap.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        paramMap.put("sign", name);

                    } else if (type.equals("xueli")) {
                        paramMap.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        paramMap.put("education", name);

                    } else if (type.equals("zhiye")) {
                        paramMap.put("user_id", "" + new UserUtil(getContext()).getUserId());
                        paramMap.put("work", name);

                    }
                    // The map becomes JSON, and AESOperator.getJsonString turns that into the data
                    // string that is logged and passed to UpdateUserInfo.
                    String json = StringUtil.toJson(paramMap);
                    String data = AESOperator.getJsonString(json);
                    ToolsUtils.print("data", data);
                    presenter.UpdateUserInfo(data);
                }
            }
        });
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public SheZhiNiChengPresenter createPresenter() {
        return new SheZhiNiChengPresenter();
    }

    @Override
    public void success() {
        toast("修改成功");
        finishActivity();
    }

    @Override
    public void verification() {

    }
}
