/*
 * Loads the about-us text for its screen. Setup builds an encoded request from an empty map and
 * sends it through the presenter, and model, the EntityView callback, writes the returned
 * description into tvJianjie.
 */
package com.ixvafen.youyou.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.AboutMeBean;
import com.ixvafen.youyou.presenter.GuanYuWoMenPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.view.EntityView;

import java.util.HashMap;
import java.util.Map;

/**
 * @describe : 关于我们
 */
public class GuanYuWoMenActivity extends ToolBarActivity<GuanYuWoMenPresenter> implements EntityView<AboutMeBean> {
    @Bind(R.id.iv_logo)
    ImageView iv_logo;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_jianjie)
    TextView tvJianjie;
    @Bind(R.id.tv_banben)
    TextView tvBanben;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_guanyuwomen;
    }

    @Override
    protected String provideTitle() {
        return "关于我们";
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The about-us request carries no parameters, so the map stays empty before it is turned
        // into JSON and encoded.
        Map map = new HashMap();
        String json = StringUtil.toJson(map);
        String data = null;
        // If encoding, logging or the presenter call throws, the rest of the block is skipped and
        // only the stack trace is printed; the activity keeps running.
        try {
            data = AESOperator.getJsonString(json);
            ToolsUtils.print("data", data);
            presenter.GetAboutUs(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GuanYuWoMenPresenter createPresenter() {
        return new GuanYuWoMenPresenter();
    }

    /**
     * Only us_describe is displayed; tvName and tvBanben are not set here and keep whatever the
     * layout gives them.
     */
    @Override
    public void model(AboutMeBean data) {
        tvJianjie.setText(data.us_describe);
    }
}
