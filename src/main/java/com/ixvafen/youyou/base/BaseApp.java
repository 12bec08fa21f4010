package com.ixvafen.youyou.base;

import android.app.Application;
import android.content.Context;

public class BaseApp extends Application {
    private static Context context;
    private static final Model model = new Model();

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static Model getModel() {
        return model;
    }

    /**
     * The app's in-memory login state, set at login and logout; UserUtil keeps the stored session.
     */
    public static class Model {
        private boolean login;

        public void setLogin(boolean login) {
            this.login = login;
        }
    }
}
