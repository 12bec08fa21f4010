/*
 * Shows another user's profile and lets the viewer follow or unfollow them, open a private chat,
 * or send a gift. Every server request is built the same way: a HashMap is turned into JSON,
 * passed through AESOperator.getJsonString and handed to the presenter, which answers through the
 * GeRenZiLiaoView callbacks. initAllMembersView asks for the profile named by the intent's "id".
 * model() fills the views and records follow state, name and avatar. The gift row fetches a gift
 * list, which successGift() shows in a SongLiDialog whose send button uses the selection kept in
 * gift_id.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.adapter.GiftAdapter;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.GiftBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.presenter.GeRenZiLiaoPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.GlideLoader;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.ToolsUtils;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.GeRenZiLiaoView;
import com.ixvafen.youyou.widget.SongLiDialog;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class GeRenZiLiaoActivity extends ToolBarActivity<GeRenZiLiaoPresenter> implements GeRenZiLiaoView<UserBean>, BaseAdapter.OnItemClickListener {
    @Bind(R.id.iv_pic)
    ImageView ivPic;
    @Bind(R.id.tv_vip)
    ImageView tvVip;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_guanzhu)
    TextView tvGuanzhu;
    @Bind(R.id.tv_pic)
    TextView tvPic;
    @Bind(R.id.ll_xiangce)
    LinearLayout llXiangce;
    @Bind(R.id.iv_pic1)
    ImageView ivPic1;
    @Bind(R.id.iv_pic2)
    ImageView ivPic2;
    @Bind(R.id.iv_pic3)
    ImageView ivPic3;
    @Bind(R.id.iv_pic4)
    ImageView ivPic4;
    @Bind(R.id.iv_pic5)
    ImageView ivPic5;
    @Bind(R.id.tv_liwu)
    TextView tvLiwu;
    @Bind(R.id.ll_liwu)
    LinearLayout llLiwu;
    @Bind(R.id.iv_liwu1)
    ImageView ivLiwu1;
    @Bind(R.id.iv_liwu2)
    ImageView ivLiwu2;
    @Bind(R.id.iv_liwu3)
    ImageView ivLiwu3;
    @Bind(R.id.iv_liwu4)
    ImageView ivLiwu4;
    @Bind(R.id.iv_liwu5)
    ImageView ivLiwu5;
    @Bind(R.id.tv_tiezi)
    TextView tvTiezi;
    @Bind(R.id.ll_tiezi)
    LinearLayout llTiezi;
    @Bind(R.id.iv_tiezi)
    ImageView ivTiezi;
    @Bind(R.id.ll_gengduo)
    LinearLayout llGengduo;
    @Bind(R.id.tv_shengao)
    TextView tvShengao;
    @Bind(R.id.tv_xueli)
    TextView tvXueli;
    @Bind(R.id.tv_zhiye)
    TextView tvZhiye;
    @Bind(R.id.tv_qianming)
    TextView tvQianming;
    @Bind(R.id.ll_biaoqian)
    LinearLayout llBiaoqian;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.ll_liaotian)
    LinearLayout llLiaotian;
    @Bind(R.id.ll_songli)
    LinearLayout llSongli;
    /**
     * User id of the profile owner, from the "id" intent extra. It is used as friends_id,
     * follow_user, give_user and the chat target.
     */
    String id;
    /**
     * Follow state as the server sends it: "0" means not followed, and any other value is treated
     * as followed. It starts at "0" and is replaced in model() and in the follow callbacks.
     */
    String is_follow = "0";
    String user_nikename;
    String head_img;
    /**
     * Recreated on each successGift(). onItemClick reads it, so it must be set before any gift is
     * tapped.
     */
    GiftAdapter giftAdapter;
    /**
     * Id of the gift the send button will give. It stays 0 until a non-empty gift list arrives.
     */
    int gift_id;

    @Override
    protected int provideContentViewId() {
        return R.layout.item_gerenziliao;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Stored before the request so that every later callback, all of which use id, sees the
        // same value.
        id = getIntent().getStringExtra("id");
        HashMap<String, Object> map = new HashMap<>();
        map.put("friends_id", id);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        // The loaded profile comes back through model().
        presenter.IGetUserInfo(data);
    }

    @Override
    protected String provideTitle() {
        return "个人资料";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public GeRenZiLiaoPresenter createPresenter() {
        return new GeRenZiLiaoPresenter();
    }

    @Override
    public void model(UserBean data) {
        user_nikename = data.user_nikename;
        tvName.setText(data.user_nikename);
        head_img = data.head_img;
        // A relative avatar path gets the server prefix. head_img keeps the full URL so
        // successGift() can show the same avatar in the dialog. No avatar (null) shows the
        // placeholder.
        if (data.head_img == null || data.head_img.startsWith("http")) {
            new GlideLoader().displayCircleImage(getContext(), data.head_img, ivPic);
        } else {
            new GlideLoader().displayCircleImage(getContext(), Const.BASE_URL + data.head_img, ivPic);
            head_img = Const.BASE_URL + data.head_img;
        }
        // The label shows the action a tap will take: not followed gives 关注, anything else gives
        // 取消关注.
        if (data.is_follow.equals("0")) {
            tvGuanzhu.setText("关注");
        } else {
            tvGuanzhu.setText("取消关注");
        }
        is_follow = data.is_follow;
        // Concatenating with "" turns the stored user id into a String so it can be compared with
        // the extra. For example, viewer id 42 and extra "42" hide the follow button on one's own
        // profile.
        if (id.equals("" + new UserUtil(getContext()).getUserId())) {
            tvGuanzhu.setVisibility(View.GONE);
        }
        tvShengao.setText(data.height);
        tvXueli.setText(data.education);
        tvZhiye.setText(data.work);
        tvQianming.setText(data.sign);
    }

    @OnClick({R.id.tv_guanzhu, R.id.ll_liaotian, R.id.ll_songli})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_guanzhu:
                // Chooses the request from the last known state. is_follow changes only in the
                // success callbacks, so a failed request leaves the label and state as they were,
                // and the next tap retries the same action.
                if (is_follow.equals("0")) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", new UserUtil(getContext()).getUserId());
                    map.put("follow_user", id);
                    String json = StringUtil.toJson(map);
                    String data = AESOperator.getJsonString(json);
                    presenter.AddUserFollow(data);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("user_id", new UserUtil(getContext()).getUserId());
                    map.put("follow_user", id);
                    String json = StringUtil.toJson(map);
                    String data = AESOperator.getJsonString(json);
                    presenter.DeleteUserFollow(data);
                }
                break;
            case R.id.ll_liaotian:
                // Opens a RongIM private conversation with the profile owner, titled with the
                // nickname set in model(). Before the profile loads, that name is still null.
                RongIM.getInstance().startPrivateChat(getContext(), id, user_nikename);
                break;
            case R.id.ll_songli:
                HashMap<String, Object> map = new HashMap<>();
                // Asks for the first page of up to 20 gifts. The list comes back in successGift().
                map.put("page", 1);
                map.put("rows", 20);
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                ToolsUtils.print("data", data);
                presenter.GetGiftList(data);
                break;
        }
    }

    @Override
    public void successGift(ArrayList<GiftBean> list) {//获取礼物
        // A new dialog and adapter are built for each gift-list reply, so a selection from an
        // earlier opening does not carry over.
        SongLiDialog dialog = new SongLiDialog(getContext());
        // head_img already holds the full URL prepared in model().
        new GlideLoader().displayCircleImage(getContext(), head_img, dialog.iv_pic);
        dialog.tv_name.setText(user_nikename);
        UserBean userBean = new UserUtil(getContext()).getUser();
        if (userBean.head_img != null) {
            if (userBean.head_img.startsWith("http")) {
                new GlideLoader().displayCircleImage(getContext(), userBean.head_img, dialog.iv_pic1);
            } else {
                new GlideLoader().displayCircleImage(getContext(), Const.BASE_URL + userBean.head_img, dialog.iv_pic1);
            }
        } else {
            new GlideLoader().displayCircleImage(getContext(), Const.BASE_URL + userBean.head_img, dialog.iv_pic1);
        }
        dialog.tv_name1.setText(userBean.user_nikename);
        giftAdapter = new GiftAdapter(getContext());
        giftAdapter.mData.clear();
        // The first gift starts selected so the send button has a gift_id without a tap. With an
        // empty list, gift_id keeps its old value.
        if (list != null && list.size() > 0) {
            list.get(0).isSelected = true;
            gift_id=list.get(0).gift_id;
        }
        giftAdapter.mData.addAll(list);
        giftAdapter.setOnItemClickListener(this);
        giftAdapter.notifyDataSetChanged();
        dialog.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        dialog.recyclerView.setAdapter(giftAdapter);
        // gift_id is read when the button is clicked, not when the listener is made, so the latest
        // onItemClick choice is what gets sent. Each click sends one gift.
        dialog.tv_songli.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("gift_id", gift_id);
                map.put("user_id", new UserUtil(getContext()).getUserId());
                map.put("give_user", id);
                map.put("gift_num", 1);
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                presenter.GiveGift(data);
            }
        });
    }

    @Override
    public void successGiveGift() {
        toast("送礼成功");
    }

    @Override
    public void error(String data) {
        toast(data);
    }

    @Override
    public void successAddUserFollow() {
        toast("关注成功");
        // State and label flip only here, which keeps the next tap on the follow text sending the
        // opposite request.
        is_follow = "1";
        tvGuanzhu.setText("取消关注");
    }

    @Override
    public void errorAddUserFollow(String data) {
        toast(data);
    }

    @Override
    public void successDeleteUserFollow() {
        toast("取消关注成功");
        // Mirrors successAddUserFollow, returning the toggle to the not-followed state.
        is_follow = "0";
        tvGuanzhu.setText("关注");
    }

    @Override
    public void errorDeleteUserFollow(String data) {
        toast(data);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Single selection: every item is cleared before the tapped one is marked. With three
        // gifts and position 2 tapped, only item 2 ends up selected, and its gift_id becomes the
        // one sent.
        for (int i = 0; i < giftAdapter.mData.size(); i++) {
            giftAdapter.mData.get(i).isSelected = false;
        }
        giftAdapter.mData.get(position).isSelected = true;
        gift_id=giftAdapter.mData.get(position).gift_id;
        giftAdapter.notifyDataSetChanged();
    }
}
