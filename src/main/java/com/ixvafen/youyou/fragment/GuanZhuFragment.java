/*
 * Shows two follow counts. On each resume it puts the current user id into a map, turns the map
 * into JSON, passes that through AESOperator.getJsonString and hands the result to the presenter's
 * GetUserFollowNum. model then writes myFollowCount and followMyCount into the two labels. Tapping
 * either row opens the matching list screen.
 */
package com.ixvafen.youyou.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.activity.GuanZhuDeActivity;
import com.ixvafen.youyou.activity.GuanZhuWoActivity;
import com.ixvafen.youyou.base.ToolBarFragment;
import com.ixvafen.youyou.beans.FollowNumBean;
import com.ixvafen.youyou.presenter.GuanZhuPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.view.EntityView;

import java.util.HashMap;

public class GuanZhuFragment extends ToolBarFragment<GuanZhuPresenter> implements EntityView<FollowNumBean> {


    @Bind(R.id.tv_guanzhude)
    TextView tvGuanzhude;
    @Bind(R.id.tv_guanzhuwo)
    TextView tvGuanzhuwo;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_guanzhu;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public GuanZhuPresenter createPresenter() {
        return new GuanZhuPresenter();
    }

    /**
     * The counts are asked for each time the page resumes, so a follow changed elsewhere shows.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The request body holds only one key, user_id, read from UserUtil at each resume.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_id", new UserUtil(getContext()).getUserId());
        String json = StringUtil.toJson(map);
        String data = AESOperator.getJsonString(json);
        presenter.GetUserFollowNum(data);
    }

    @OnClick({R.id.ll_guanzhude, R.id.ll_guanzhuwo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_guanzhude:
                startActivity(GuanZhuDeActivity.class);
                break;
            case R.id.ll_guanzhuwo:
                startActivity(GuanZhuWoActivity.class);
                break;
        }
    }

    @Override
    public void model(FollowNumBean data) {
        tvGuanzhude.setText("关注的人（" + data.myFollowCount + "）");
        tvGuanzhuwo.setText("关注我的（" + data.followMyCount + "）");
    }
}
