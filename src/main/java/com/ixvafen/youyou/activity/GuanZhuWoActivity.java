/*
 * Lists the users who follow the current user and lets them follow someone back. It reuses the
 * ui_activity_guanzhude layout of the following list. SwipeRefreshActivity drives the list using
 * the adapter and linear layout manager supplied here, and the adapter's follow button calls
 * guanZhuClick, which sends an AddUserFollow request.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.GuanZhuWoAdapter;
import com.ixvafen.youyou.base.SwipeRefreshActivity;
import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.presenter.GuanZhuWoPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;

import java.util.HashMap;

/**
 * @describe :  关注我的
 */
public class GuanZhuWoActivity extends SwipeRefreshActivity<GuanZhuWoPresenter, GuanZhuWoAdapter, FollowBean>
        implements GuanZhuWoAdapter.GuanZhuClick {
  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_guanzhude;
  }
  
  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    // Registers this activity as the adapter's follow-back callback once the base setup has run.
    adapter.setGuanZhuClick(this);
  }
  
  @Override
  protected String provideTitle() {
    return "关注我的";
  }
  
  @Override
  protected String provideButton() {
    return null;
  }
  
  @Override
  public GuanZhuWoPresenter createPresenter() {
    return new GuanZhuWoPresenter();
  }
  
  @Override
  protected RecyclerView.LayoutManager provideLayoutManager() {
    return new LinearLayoutManager(getContext());
  }
  
  @Override
  protected GuanZhuWoAdapter provideAdapter() {
    return new GuanZhuWoAdapter(this);
  }
  
  @Override
  public void onItemClick(View view, int position) {
  }
  
  /**
   * Mirrors the unfollow request of the following list: the current user's id goes in user_id and
   * the tapped follower's user_id in follow_user. position must be a valid index into
   * adapter.mData.
   */
  @Override
  public void guanZhuClick(int position) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("user_id", new UserUtil(getContext()).getUserId());
    map.put("follow_user", adapter.mData.get(position).user_id);
    String json = StringUtil.toJson(map);
    String data = AESOperator.getJsonString(json);
    presenter.AddUserFollow(data);
  }
}
