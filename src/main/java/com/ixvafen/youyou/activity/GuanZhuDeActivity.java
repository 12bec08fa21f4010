/*
 * Lists the users the current user follows and lets them open a profile or unfollow someone.
 * SwipeRefreshActivity drives the list using the adapter and linear layout manager supplied here.
 * Tapping a row opens GeRenZiLiaoActivity, while the adapter's unfollow button calls back into
 * queXiaoGuanZhuClick, which sends a DeleteUserFollow request.
 */
package com.ixvafen.youyou.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.GuanZhuDeAdapter;
import com.ixvafen.youyou.base.SwipeRefreshActivity;
import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.presenter.GuanZhuDePresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;

import java.util.HashMap;

public class GuanZhuDeActivity extends SwipeRefreshActivity<GuanZhuDePresenter, GuanZhuDeAdapter, FollowBean>
        implements GuanZhuDeAdapter.QueXiaoGuanZhuClick {

  @Override
  protected int provideContentViewId() {
    return R.layout.ui_activity_guanzhude;
  }

  @Override
  protected String provideTitle() {
    return "关注的人";
  }

  /**
   * Registers this activity as the adapter's unfollow callback once the base setup has run.
   */
  @Override
  protected void initAllMembersView() {
    super.initAllMembersView();
    adapter.setQueXiaoGuanZhuClick(this);
  }

  @Override
  protected String provideButton() {
    return null;
  }

  @Override
  public GuanZhuDePresenter createPresenter() {
    return new GuanZhuDePresenter();
  }

  @Override
  protected RecyclerView.LayoutManager provideLayoutManager() {
    return new LinearLayoutManager(getContext());
  }

  @Override
  protected GuanZhuDeAdapter provideAdapter() {
    return new GuanZhuDeAdapter(this);
  }

  @Override
  public void onItemClick(View view, int position) {
    Intent intent = new Intent(getContext(), GeRenZiLiaoActivity.class);
    intent.putExtra("id", adapter.mData.get(position).user_id);//取关注列表id,不是每条数据里面的id
    startActivity(intent);

  }

  /**
   * The request pairs the current user's id with the user_id of the tapped row. For example, user
   * 7 unfollowing the row for user 42 sends user_id 7 and follow_user 42. position must be a valid
   * index into adapter.mData.
   */
  @Override
  public void queXiaoGuanZhuClick(int position) {
    HashMap<String, Object> map = new HashMap<>();
    map.put("user_id", new UserUtil(getContext()).getUserId());
    map.put("follow_user", adapter.mData.get(position).user_id);
    String json = StringUtil.toJson(map);
    String data = AESOperator.getJsonString(json);
    presenter.DeleteUserFollow(data);
  }
}
