/*
 * Shows one post with its comments and praises. Setup reads the post id and coordinates from the
 * launching intent and sends three encrypted requests through the presenter. Its success callbacks
 * then fill the header views and three lists, each callback touching only its own views, so they
 * do not depend on arriving in any order. The is_praise field is first set from the loaded post
 * and then switched by the praise callbacks, and it picks both the praise icon and whether a tap
 * adds or removes a praise.
 */
package com.ixvafen.youyou.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.adapter.ImageAdapter;
import com.ixvafen.youyou.adapter.PingLunAdapter;
import com.ixvafen.youyou.base.ToolBarActivity;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.PingLunBean;
import com.ixvafen.youyou.beans.ZanBean;
import com.ixvafen.youyou.presenter.DongTaiDetailsPresenter;
import com.ixvafen.youyou.presenter.ZanAdapter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.DongTaiDetailsView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class DongTaiDetailsActivity extends ToolBarActivity<DongTaiDetailsPresenter> implements DongTaiDetailsView {


    @Bind(R.id.tv_pic)
    ImageView tvPic;
    @Bind(R.id.iv_zan)
    ImageView ivZan;
    @Bind(R.id.iv_pinglun)
    ImageView ivPinglun;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_age)
    TextView tvAge;
    @Bind(R.id.tv_adress)
    TextView tvAdress;
    @Bind(R.id.tv_time)
    TextView tvTime;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.recycle_view)
    RecyclerView recycleView;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_zan)
    TextView tvZan;
    @Bind(R.id.tv_pinglun)
    TextView tvPinglun;
    @Bind(R.id.recycle_view1)
    RecyclerView recycleView1;
    @Bind(R.id.tv_all)
    TextView tvAll;
    @Bind(R.id.recycle_view2)
    RecyclerView recycleView2;
    /**
     * Null until the post loads; "0" means not praised and "1" praised. Any other value leaves the
     * icon unchanged and makes praise taps send nothing.
     */
    String is_praise;
    String dynamic_id;
    double longitude;
    double latitude;
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_dongtaidetails;
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // A missing id extra leaves this null, and missing coordinates default to 0 below; all are
        // sent as read.
        dynamic_id = getIntent().getStringExtra("id");
        // the device's fix, handed on by the feed's row tap
        latitude = getIntent().getDoubleExtra("latitude", 0);
        longitude = getIntent().getDoubleExtra("longitude", 0);
        // Request parameters are sent as AES-encrypted JSON
        Map<String, Object> map = new HashMap<>();
        map.put("longitude", longitude);
        map.put("latitude", latitude);
        map.put("dynamic_id", dynamic_id);
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String toJson = StringUtil.toJson(map);
        String jsonString = AESOperator.getJsonString(toJson);
        // Fires the post request; the comment and praise requests follow without waiting for its
        // answer.
        presenter.GetDynamic(jsonString);

        Map<String, Object> commentMap = new HashMap<>();
        // Page 1 with 100 rows, so only one page of up to 100 comments is asked for; no later page
        // is requested here.
        commentMap.put("page", 1);
        commentMap.put("rows", 100);
        commentMap.put("dynamic_id", dynamic_id);
        String commentJson = StringUtil.toJson(commentMap);
        String commentJsonString = AESOperator.getJsonString(commentJson);
        presenter.GetDynamicCommentList(commentJsonString);

        Map<String, Object> praiseMap = new HashMap<>();
        praiseMap.put("page", 1);
        praiseMap.put("rows", 100);
        praiseMap.put("dynamic_id", dynamic_id);
        // Unlike the comment request, this one also carries the current user id.
        praiseMap.put("user_id", new UserUtil(getContext()).getUserId());
        String praiseJson = StringUtil.toJson(praiseMap);
        String praiseJsonString = AESOperator.getJsonString(praiseJson);
        presenter.GetDynamicPraiseList(praiseJsonString);
    }

    @Override
    protected String provideTitle() {
        return "动态详情";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public DongTaiDetailsPresenter createPresenter() {
        return new DongTaiDetailsPresenter();
    }

    @Override
    public void successGetDynamic(DongTaiBean bean) {
        is_praise = bean.is_praise;
        // Values other than "0" and "1" leave the icon unchanged.
        if (is_praise.equals("0")) {
            ivZan.setImageResource(R.mipmap.dianzan);
        } else if (is_praise.equals("1")) {
            ivZan.setImageResource(R.mipmap.dianzan_a);
        }
        tvAge.setText(bean.age);
        tvName.setText(bean.user_nikename);
        tvTime.setText(bean.create_time);
        // A distance under 1000 is shown with m, e.g. 850 gives "850m"; from 1000 up it is divided
        // by 1000 and shown with km.
        if (bean.juli < 1000) {
            tvAdress.setText(bean.juli + "m");
        }else{
            tvAdress.setText(bean.juli / 1000 + "km");
        }
        tvContent.setText(bean.content);
        tvNum.setText(bean.see_num);
        tvZan.setText(bean.praise_num);
        tvPinglun.setText(bean.comment_num);

        // Each response builds a fresh adapter and replaces the list's previous one, so repeated
        // responses do not stack items.
        ImageAdapter adapter = new ImageAdapter(getContext());
        adapter.mData.clear();
        adapter.mData.addAll(bean.imgList);
        adapter.notifyDataSetChanged();

        // LinearLayoutManager defaults to a vertical list.
        recycleView.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView.setAdapter(adapter);
    }

    @Override
    public void successGetDynamicCommentList(ArrayList<PingLunBean> comments) {
        PingLunAdapter pingLunAdapter = new PingLunAdapter(getContext());
        pingLunAdapter.mData.clear();
        // No notify call is needed here, since the adapter is attached only after it is filled and
        // setAdapter makes the list read it fresh.
        pingLunAdapter.mData.addAll(comments);
        recycleView2.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView2.setAdapter(pingLunAdapter);

    }

    @Override
    public void successGetDynamicPraiseList(ArrayList<ZanBean> praises) {
        ZanAdapter zanAdapter = new ZanAdapter(getContext());
        zanAdapter.mData.clear();
        zanAdapter.mData.addAll(praises);
        zanAdapter.notifyDataSetChanged();
        // Praises fill recycleView1, while comments fill recycleView2.
        recycleView1.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleView1.setAdapter(zanAdapter);
    }

    @Override
    public void successZan() {
        // Marked as praised, so the next tap on ivZan removes the praise.
        is_praise = "1";
        toast("点赞成功");
        ivZan.setImageResource(R.mipmap.dianzan_a);
    }

    @Override
    public void successQXZan() {
        // Back to "0", so the next tap on ivZan sends a new praise.
        is_praise = "0";
        toast("取消点赞成功");
        ivZan.setImageResource(R.mipmap.dianzan);
    }

    /**
     * Both icons route here through the binder; only iv_zan has a case, so a tap on the comment
     * icon falls to default.
     */
    @OnClick({R.id.iv_pinglun, R.id.iv_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_zan:
                // State "0" sends a praise, state "1" removes it; before the post has loaded the
                // tap sends nothing.
                if ("0".equals(is_praise) || "1".equals(is_praise)) {
                    Map<String, Object> map = new HashMap<>();
                    // The add and remove requests carry the same body; the presenter method that
                    // is called decides which one it is.
                    map.put("dynamic_id", dynamic_id);
                    map.put("user_id", new UserUtil(getContext()).getUserId());
                    String toJson = StringUtil.toJson(map);
                    String jsonString = AESOperator.getJsonString(toJson);
                    // is_praise is not switched here but only in successZan or successQXZan, so a
                    // tap reads the last state the server confirmed.
                    if ("0".equals(is_praise)) {
                        presenter.AddDynamicPraise(jsonString);
                    } else {
                        presenter.DeleteDynamicPraise(jsonString);
                    }
                }
                break;
            default:
                break;
        }
    }
}
