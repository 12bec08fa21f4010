/*
 * Keeps the session in the private preferences file youyou_user: the user record as Gson JSON
 * under one key, and a login flag under another. saveUser sets both at once, each removal clears
 * only one, and isLogin reads only the flag.
 */
package com.ixvafen.youyou.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ixvafen.youyou.beans.UserBean;

/**
 * The stored session: the signed-in user's record (with its token) and the login flag.
 */
public class UserUtil {
    private static final String USER = "user";
    private static final String LOGIN = "login";
    private final SharedPreferences sp;

    public UserUtil(Context context) {
        sp = context.getSharedPreferences("youyou_user", Context.MODE_PRIVATE);
    }

    public void saveUser(UserBean user) {
        // apply writes to disk in the background, but reads through sp see the new values at once.
        sp.edit().putString(USER, new Gson().toJson(user)).putBoolean(LOGIN, true).apply();
    }

    public UserBean getUser() {
        String json = sp.getString(USER, null);
        // Returns null when nothing was saved; getUserId then gives "" and getToken gives null.
        return json == null ? null : new Gson().fromJson(json, UserBean.class);
    }

    public String getUserId() {
        UserBean user = getUser();
        return user == null ? "" : "" + user.user_id;
    }

    public String getToken() {
        UserBean user = getUser();
        return user == null ? null : user.token;
    }

    public boolean isLogin() {
        return sp.getBoolean(LOGIN, false);
    }

    public void removeUserInfo() {
        sp.edit().remove(USER).apply();
    }

    public void removeLogin() {
        sp.edit().remove(LOGIN).apply();
    }
}
