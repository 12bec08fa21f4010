/*
 * Shows the signed-in user's name and round avatar, asks the presenter for member info on start,
 * and lets the user pick one of three price tiers and buy it. successGetMemberInfo stores the
 * returned bean and preselects the first tier's member_price_id. The three tier panels then
 * overwrite member_price_id with the id at index 0, 1 or 2 of memberPriceList. The buy button
 * sends user_id and the current member_price_id, and the presenter's callbacks show either a
 * success toast or the error text. Each request is a map turned into JSON by StringUtil.toJson and
 * passed through AESOperator.getJsonString before it reaches the presenter.
 */
package com.ixvafen.youyou.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.HuiYuanBean;
import com.ixvafen.youyou.presenter.HuiYuanPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.HuiYuanView;

import java.util.HashMap;

public class HuiYuanActivity extends ToolBarActivity<HuiYuanPresenter> implements HuiYuanView {
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_price2)
    TextView tvPrice2;
    @Bind(R.id.tv_price3)
    TextView tvPrice3;
    @Bind(R.id.tv_jinbi)
    TextView tvJinbi;
    @Bind(R.id.tv_yinbi)
    TextView tvYinbi;
    @Bind(R.id.tv_day)
    TextView tvDay;
    @Bind(R.id.ll_xingji)
    LinearLayout llXingji;
    @Bind(R.id.ll_taiyang)
    LinearLayout llTaiyang;
    @Bind(R.id.ll_yueliang)
    LinearLayout llYueliang;
    /**
     * The tier a purchase will use. It stays null until member info arrives or a tier panel is
     * tapped.
     */
    String member_price_id;
    /**
     * The last member info response. The tier click cases index into its memberPriceList.
     */
    HuiYuanBean hyBean;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_huiyuan;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The name and avatar come from UserUtil before any network reply, so they show even while
        // the member info request is pending.
        UserUtil userUtil = new UserUtil(getContext());
        tvName.setText(userUtil.getUser().user_nikename);
        GlideLoader glideLoader = new GlideLoader();
        glideLoader.displayCircleImage(getContext(), userUtil.getUser().head_img, ivPic);
        // The member info request carries only user_id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetMemberInfo(data);
    }

    @Override
    protected String provideTitle() {
        return "会员中心";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public HuiYuanPresenter createPresenter() {
        return new HuiYuanPresenter();
    }

    @OnClick({R.id.ll_taiyang, R.id.ll_xingji, R.id.ll_yueliang, R.id.ll_day, R.id.tv_goumai})
    public void onViewClicked(View view) {
        // The mapping is ll_xingji to index 0, ll_yueliang to 1 and ll_taiyang to 2. This matches
        // the order in which successGetMemberInfo fills tvPrice, tvPrice2 and tvPrice3.
        switch (view.getId()) {
            case R.id.ll_taiyang:
                setSelect(llTaiyang);
                member_price_id = hyBean.memberPriceList.get(2).member_price_id;
                break;
            case R.id.ll_xingji:
                setSelect(llXingji);
                member_price_id = hyBean.memberPriceList.get(0).member_price_id;
                break;
            case R.id.ll_yueliang:
                setSelect(llYueliang);
                member_price_id = hyBean.memberPriceList.get(1).member_price_id;
                break;
            case R.id.tv_goumai:
                // The purchase sends whatever tier is currently selected. For example, after
                // tapping ll_yueliang it sends memberPriceList.get(1).member_price_id.
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", new UserUtil(getContext()).getUserId());
                map.put("member_price_id", member_price_id);
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                presenter.GetMemberPriceList(data);
                break;
        }
    }
    /**
     * Resets all three panels to the gray border first and then paints the given one orange, so
     * exactly one panel looks selected after each tap.
     */
    void setSelect(LinearLayout linearLayout) {
        llXingji.setBackground(getResources().getDrawable(R.drawable.border_5dp_gray));
        llYueliang.setBackground(getResources().getDrawable(R.drawable.border_5dp_gray));
        llTaiyang.setBackground(getResources().getDrawable(R.drawable.border_5dp_gray));
        linearLayout.setBackground(getResources().getDrawable(R.drawable.border_5dp_orange));
    }

    @Override
    public void successGetMemberInfo(HuiYuanBean bean) {
        hyBean = bean;
        // Defaulting to index 0 means a purchase made without tapping any tier uses the first
        // price. The lines below read indexes 0 to 2, so memberPriceList must hold at least three
        // entries.
        member_price_id = hyBean.memberPriceList.get(0).member_price_id;
        tvPrice.setText(bean.memberPriceList.get(0).member_price);
        tvPrice2.setText(bean.memberPriceList.get(1).member_price);
        tvPrice3.setText(bean.memberPriceList.get(2).member_price);
        tvJinbi.setText(bean.gold_balance);
        tvYinbi.setText(bean.silver_balance);
    }

    @Override
    public void successGetMemberPriceList() {
        // Only this success toast and the error toast below report the purchase result. No field
        // is changed.
        toast("已成功开通会员");
    }

    @Override
    public void errorGetMemberPriceList(String data) {
        toast(data);
    }
}
