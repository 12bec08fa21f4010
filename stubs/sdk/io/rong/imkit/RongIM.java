/*
 * Stand-in for the RongIM chat SDK entry point (no chat server is reachable): connect() accepts
 * any non-empty token and answers with the user id it names (the part before the first ':', or
 * the whole token), keeps a user-info cache filled by refreshUserInfoCache or a UserInfoProvider,
 * records the private and group chats started, most recent first, and opens ConversationActivity
 * for them. ConversationListFragment shows the recorded chats and listens for changes here.
 */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class RongIM {

    /** Supplies user info the cache does not hold yet; may return null and fill the cache later. */
    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final List<Runnable> listeners = new CopyOnWriteArrayList<>();
    private UserInfoProvider provider;
    private boolean cacheProvided;
    private String currentUserId;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Connects as the user the token names. The answer comes later on the main thread. Another
     * user's connection starts with an empty conversation list.
     */
    public static void connect(String token, final RongIMClient.ConnectCallback callback) {
        if (TextUtils.isEmpty(token)) {
            post(callback, null);
            return;
        }
        int colon = token.indexOf(':');
        final String userId = colon > 0 ? token.substring(0, colon) : token;
        synchronized (INSTANCE) {
            if (!userId.equals(INSTANCE.currentUserId)) {
                INSTANCE.conversations.clear();
            }
            INSTANCE.currentUserId = userId;
        }
        INSTANCE.notifyChanged();
        post(callback, userId);
    }

    private static void post(final RongIMClient.ConnectCallback callback, final String userId) {
        if (callback == null) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (userId == null) {
                    callback.onTokenIncorrect();
                } else {
                    callback.onSuccess(userId);
                }
            }
        });
    }

    /** isCacheUserInfo: whether what the provider returns is kept in the cache. */
    public static void setUserInfoProvider(UserInfoProvider userInfoProvider, boolean isCacheUserInfo) {
        synchronized (INSTANCE) {
            INSTANCE.provider = userInfoProvider;
            INSTANCE.cacheProvided = isCacheUserInfo;
        }
        INSTANCE.notifyChanged();
    }

    public void refreshUserInfoCache(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        synchronized (this) {
            userCache.put(userInfo.getUserId(), userInfo);
        }
        notifyChanged();
    }

    /** The cached info for the user, else what the provider answers (possibly null). */
    public UserInfo getUserInfo(String userId) {
        UserInfoProvider p;
        synchronized (this) {
            UserInfo cached = userCache.get(userId);
            if (cached != null) {
                return cached;
            }
            p = provider;
        }
        UserInfo info = p == null ? null : p.getUserInfo(userId);
        if (info != null && info.getUserId() != null) {
            synchronized (this) {
                if (cacheProvided) {
                    userCache.put(info.getUserId(), info);
                }
            }
        }
        return info;
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    public void startGroupChat(Context context, String groupId, String title) {
        startConversation(context, Conversation.ConversationType.GROUP, groupId, title);
    }

    /** Records the chat at the top of the list and opens its screen. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        if (context == null || TextUtils.isEmpty(targetId)) {
            return;
        }
        synchronized (this) {
            Iterator<Conversation> it = conversations.iterator();
            while (it.hasNext()) {
                Conversation c = it.next();
                if (c.getConversationType() == type && c.getTargetId().equals(targetId)) {
                    it.remove();
                }
            }
            conversations.add(0, new Conversation(type, targetId, title));
        }
        notifyChanged();
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(ConversationActivity.EXTRA_TARGET_ID, targetId);
        intent.putExtra(ConversationActivity.EXTRA_TITLE, title);
        intent.putExtra(ConversationActivity.EXTRA_TYPE, type.name());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The recorded chats, most recent first. */
    public synchronized List<Conversation> getConversationList() {
        return new ArrayList<>(conversations);
    }

    /** The listener runs on the main thread whenever the user cache or the chat list changes. */
    public void addChangeListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    notifyChanged();
                }
            });
            return;
        }
        for (Runnable listener : listeners) {
            listener.run();
        }
    }
}
