package com.ixvafen.youyou.fragment;

import android.view.View;

import com.ixvafen.youyou.R;
import com.ixvafen.youyou.base.ToolBarFragment;
import com.ixvafen.youyou.presenter.LiaoTianPresenter;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;

import java.util.HashMap;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.model.UserInfo;

/**
 * Chat list: the chat library's conversation list as a child fragment. A partner the library
 * knows no name and avatar for is fetched through LiaoTianPresenter, which fills its user cache.
 */
public class LiaoTianFragment extends ToolBarFragment<LiaoTianPresenter> {
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_liaotian;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    public LiaoTianPresenter createPresenter() {
        return new LiaoTianPresenter();
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
            @Override
            public UserInfo getUserInfo(String userId) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("user_id", userId);
                String json = StringUtil.toJson(map);
                String data = AESOperator.getJsonString(json);
                presenter.GetUserInfo(data);
                // The reply fills the cache later, and the list redraws then.
                return null;
            }
        }, true);
        // after a recreation the child fragment manager has restored the list already
        if (getChildFragmentManager().findFragmentById(R.id.fl_liaotian) == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.fl_liaotian, new ConversationListFragment())
                    .commit();
        }
    }
}
