/*
 * Trades a preset amount for silver: each of five buttons sends the user id with a fixed
 * gold_balance and silver_balance pair, AES-encrypted as JSON, to the presenter. The presenter's
 * SilverExchange callback then shows a toast. Nothing is requested at setup.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.presenter.DuiHuanPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.DuiHuanView;

import java.util.HashMap;
import java.util.Map;

public class DuiHuanActivity extends ToolBarActivity<DuiHuanPresenter> implements DuiHuanView {
    @Bind(R.id.tv_yinbi)
    TextView tvYinbi;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_duihuan;
    }

    @Override
    protected void initAllMembersView() {
        // No request is sent when the screen opens; the first network call comes from a button
        // tap.
        super.initAllMembersView();
    }

    @Override
    protected String provideTitle() {
        return "银币兑换";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DuiHuanPresenter createPresenter() {
        return new DuiHuanPresenter();
    }

    @Override
    public void SilverExchange() {
        toast("兑换成功");
    }

    @OnClick({R.id.tv_100, R.id.tv_1w, R.id.tv_3w, R.id.tv_5w, R.id.tv_50w})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each case has its own braces so the local names map, toJson and jsonString can
            // repeat per case.
            case R.id.tv_100: {
                Map<String, Object> map = new HashMap<String, Object>();
                // Concatenating with "" sends the user id as a string, and the amounts below are
                // strings too.
                map.put("user_id", "" + new UserUtil(this.getContext()).getUserId());
                // Every tier asks for ten times the gold_balance in silver_balance: 100 gives 1000
                // here.
                map.put("gold_balance", "100");
                map.put("silver_balance", "1000");
                String toJson = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(toJson);
                presenter.SilverExchange(jsonString);
                break;
            }
            case R.id.tv_1w: {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", "" + new UserUtil(this.getContext()).getUserId());
                // Same 1:10 ratio: 1000 gold_balance for 10000 silver_balance.
                map.put("gold_balance", "1000");
                map.put("silver_balance", "10000");
                String toJson = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(toJson);
                presenter.SilverExchange(jsonString);
                break;
            }
            case R.id.tv_3w: {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", "" + new UserUtil(this.getContext()).getUserId());
                // 3000 gold_balance for 30000 silver_balance.
                map.put("gold_balance", "3000");
                map.put("silver_balance", "30000");
                String toJson = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(toJson);
                presenter.SilverExchange(jsonString);
                break;
            }
            case R.id.tv_5w: {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", "" + new UserUtil(this.getContext()).getUserId());
                map.put("gold_balance", "5000");
                map.put("silver_balance", "50000");
                String toJson = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(toJson);
                presenter.SilverExchange(jsonString);
                break;
            }
            case R.id.tv_50w: {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("user_id", "" + new UserUtil(this.getContext()).getUserId());
                // Largest tier: 50000 gold_balance for 500000 silver_balance.
                map.put("gold_balance", "50000");
                map.put("silver_balance", "500000");
                String toJson = StringUtil.toJson(map);
                String jsonString = AESOperator.getJsonString(toJson);
                // Each tap sends its own request; the switch has no default, so an id not listed
                // sends nothing.
                presenter.SilverExchange(jsonString);
                break;
            }
        }
    }
}
