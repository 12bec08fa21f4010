/*
 * Stand-in for the RongIM chat SDK's chat list: a plain list built in code of the chats RongIM has
 * recorded, most recent first. A private chat shows the partner's name from RongIM's user info
 * (cache, then provider), else the id; a group shows its title, else the id. It redraws when
 * RongIM reports a change and opens the chat on tap.
 */
package io.rong.imkit.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

public class ConversationListFragment extends Fragment {

    private LinearLayout list;
    private final Runnable onChange = new Runnable() {
        @Override
        public void run() {
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ScrollView scroll = new ScrollView(getActivity());
        list = new LinearLayout(getActivity());
        list.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(list);
        RongIM.getInstance().addChangeListener(onChange);
        refresh();
        return scroll;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        RongIM.getInstance().removeChangeListener(onChange);
        list = null;
        super.onDestroyView();
    }

    private void refresh() {
        if (list == null || getActivity() == null) {
            return;
        }
        list.removeAllViews();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        for (final Conversation c : RongIM.getInstance().getConversationList()) {
            TextView row = new TextView(getActivity());
            row.setPadding(pad, pad, pad, pad);
            row.setText(nameOf(c));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RongIM.getInstance().startConversation(getActivity(), c.getConversationType(),
                            c.getTargetId(), c.getConversationTitle());
                }
            });
            list.addView(row);
        }
    }

    private String nameOf(Conversation c) {
        String name;
        if (c.getConversationType() == Conversation.ConversationType.PRIVATE) {
            UserInfo info = RongIM.getInstance().getUserInfo(c.getTargetId());
            name = info == null ? null : info.getName();
        } else {
            name = c.getConversationTitle();
        }
        return TextUtils.isEmpty(name) ? c.getTargetId() : name;
    }
}
