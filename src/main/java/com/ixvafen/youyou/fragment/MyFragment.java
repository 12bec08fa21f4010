/*
 * Shows the signed-in user's profile and sign-in control, and routes taps on the menu rows. During
 * view setup it builds one user-id payload and asks the presenter for both the user record and the
 * sign-in state. The replies fill the name, avatar and id text, and choose between showing the
 * sign-in image and its text. Tapping that image sends the same kind of payload to sign in, and
 * the success reply flips the two views to the signed state.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.activity.BianJiZiLiaoActivity;
import com.ixvafen.youyou.activity.HuiYuanActivity;
import com.ixvafen.youyou.activity.QianBaoActivity;
import com.ixvafen.youyou.activity.RenWuActivity;
import com.ixvafen.youyou.activity.RenZhengActivity;
import com.ixvafen.youyou.activity.SheZhiActivity;
import com.ixvafen.youyou.base.ToolBarFragment;
import com.ixvafen.youyou.beans.QianDaoBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.MyPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.MyView;

import java.util.HashMap;

/**
 * Profile tab. The presenter sends the user record to model() and the sign-in state to the two
 * successAddSignExplain and successAddSign callbacks.
 */
public class MyFragment extends ToolBarFragment<MyPresenter> implements MyView<UserBean> {


    @Bind(R.id.iv_pic)
    ImageView ivPic;                    //头像
    @Bind(R.id.iv_qiandao)
    ImageView iv_qiandao;       //签到
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_qiandao)
    TextView tv_qiandao;
    @Bind(R.id.tv_id)
    TextView tvId;
    @Bind(R.id.tv_leave)
    TextView tvLeave;
    @Bind(R.id.pb_leavel)
    ProgressBar pbLeavel;
    @Bind(R.id.ll_shezhi)
    LinearLayout llShezhi;


    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_my;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public MyPresenter createPresenter() {
        return new MyPresenter();
    }


    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // The id is concatenated with an empty string so the map holds a String. The map is then
        // converted to JSON and passed through AESOperator.getJsonString, and the result is what
        // the presenter sends.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", "" + new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        ToolsUtils.print("data", data);
        // Both requests reuse the same data string. Their replies update separate views, so
        // neither depends on the other.
        presenter.GetUserInfo(data);
        presenter.AddSignExplain(data);
    }


    /**
     * The binder attaches this one handler to all ten ids, and the switch on view.getId() picks
     * the action.
     */
    @OnClick({R.id.ll_shezhi, R.id.ll_renzheng, R.id.ll_guanxi, R.id.ll_qianbao, R.id.ll_huiyuan, R.id.ll_jifen, R.id.ll_daoju, R.id.ll_renwu,R.id.iv_pic,R.id.iv_qiandao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pic://头像
                startActivity(BianJiZiLiaoActivity.class);
                break;
            case R.id.iv_qiandao://签到
                // Builds the same user-id payload as initAllMembersView. The image stays visible
                // until successAddSign or successAddSignExplain hides it.
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", "" + new UserUtil(getContext()).getUserId());
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                ToolsUtils.print("data1", data);
                presenter.AddSign(data);
                break;
            case R.id.ll_shezhi://设置
                startActivity(SheZhiActivity.class);
                break;
            case R.id.ll_renzheng://认证
                startActivity(RenZhengActivity.class);
                break;
            // This row, ll_jifen and ll_daoju only show a toast and open no screen.
            case R.id.ll_guanxi://关系申请
                toast("此功能正在开发中");
                break;
            case R.id.ll_qianbao://钱包
                startActivity(QianBaoActivity.class);
                break;
            case R.id.ll_huiyuan://会员充值
                startActivity(HuiYuanActivity.class);
                break;
            case R.id.ll_jifen://积分
                toast("此功能正在开发中");
                break;
            case R.id.ll_daoju://道具
                toast("此功能正在开发中");
                break;
            case R.id.ll_renwu://任务中心
                startActivity(RenWuActivity.class);
                break;
        }
    }

    @Override
    public void model(UserBean data) {
        // A null record changes nothing, and the views keep what they already show.
        if (data != null) {
            ToolsUtils.print("user_nikename", data.user_nikename);
            name.setText(data.user_nikename);
            if (data.head_img != null) {
                // An address starting with http, including https, is loaded as given. Anything
                // else is treated as a server path, so /img/a.png becomes Const.BASE_URL +
                // /img/a.png. A null head_img skips loading and keeps the current picture.
                if (data.head_img.startsWith("http")) {
                    new GlideLoader().displayCircleImage(getContext(),
                            data.head_img, ivPic);
                } else {
                    new GlideLoader().displayCircleImage(getContext(),
                            Const.BASE_URL + data.head_img, ivPic);
                }
            }
            // For an iD of 1024 the text reads ID:1024.
            tvId.setText("ID:" + data.iD);
        }

    }

    @Override
    public void successAddSignExplain(QianDaoBean bean) {
        // Only the exact string 1 shows the text and hides the image. Any other type, null
        // included, shows the tappable image instead; calling equals on the literal keeps a null
        // type from throwing.
        if ("1".equals(bean.type)) {
            tv_qiandao.setVisibility(View.VISIBLE);
            iv_qiandao.setVisibility(View.GONE);
        } else {
            iv_qiandao.setVisibility(View.VISIBLE);
            tv_qiandao.setVisibility(View.GONE);
        }

    }

    @Override
    public void successAddSign(QianDaoBean bean) {
        // Leaves the views in the same state as type 1 above, so the image can't be tapped again.
        toast(bean.sign_desc);
        iv_qiandao.setVisibility(View.GONE);
        tv_qiandao.setVisibility(View.VISIBLE);
    }
}
