package com.ixvafen.youyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import butterknife.internal.DebouncingOnClickListener;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.network.Net;
import com.ixvafen.youyou.server.StandInServer;
import com.ixvafen.youyou.utils.AESOperator;
import com.ixvafen.youyou.utils.StringUtil;
import com.ixvafen.youyou.utils.UserUtil;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import retrofit.GsonConverterFactory;
import retrofit.Retrofit;
import retrofit.RxJavaCallAdapterFactory;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app tests: one server stand-in on 127.0.0.1 for the whole run, the app pointed at
 * it through the youyou.base_url setting, and helpers to start the app and wait for replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 1000000));

    static {
        if (System.getProperty("youyou.base_url") == null) {
            try {
                System.setProperty("youyou.base_url", StandInServer.start(0).baseUrl());
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Where the server stand-in keeps what the app uploads; it answers full URLs under it. */
    protected static final String UPLOADS = System.getProperty("youyou.base_url") + "upload/";

    /**
     * ButterKnife's click debounce is a static flag that a posted task sets again; a test ending
     * before that task ran would leave clicks blocked for the tests after it.
     */
    @Before
    public void acceptClicks() {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    /** Takes the app's network away, as when the connection drops: every request of the app fails. */
    protected static void networkDown() {
        OkHttpClient down = new OkHttpClient();
        down.interceptors().add(chain -> {
            throw new IOException("network down");
        });
        Net.retrofit = new Retrofit.Builder().baseUrl(Const.BASE_URL).client(down)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create()).build();
    }

    /** Gives the network back: the app builds its usual client again. */
    @After
    public void networkUp() {
        Net.retrofit = null;
    }

    /** A phone number no other test has used in this run. */
    protected static String newPhone() {
        return "139" + String.format("%08d", PHONES.incrementAndGet() % 100000000);
    }

    /** Sends a request to the server stand-in as the app does, and answers its JSON reply. */
    protected static JsonObject call(String path, Map<String, Object> map) throws Exception {
        Request request = new Request.Builder().url(System.getProperty("youyou.base_url") + path)
                .post(new FormEncodingBuilder().add("jsonString", AESOperator.getJsonString(StringUtil.toJson(map))).build())
                .build();
        return new Gson().fromJson(new OkHttpClient().newCall(request).execute().body().string(), JsonObject.class);
    }

    protected static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /** Registers a user with a nickname on the server and answers its login record. */
    protected static UserBean newUser(String nickname) throws Exception {
        String phone = newPhone();
        call("app/register", map("login_name", phone, "password", "pw123456"));
        UserBean user = new Gson().fromJson(call("app/login", map("login_name", phone, "password", "pw123456")).get("data"), UserBean.class);
        call("app/perfectInfo", map("user_id", user.user_id, "user_nikename", nickname, "user_sex", "1", "birthday", "1990-01-01", "head_img", ""));
        user.user_nikename = nickname;
        return user;
    }

    /** Stores a session for a new user, as a past login would have, and answers the user. */
    protected static UserBean signIn(String nickname) throws Exception {
        UserBean user = newUser(nickname);
        new UserUtil(RuntimeEnvironment.getApplication()).saveUser(user);
        return user;
    }

    /** Starts the app from its launcher activity; with a stored session it goes on to MainActivity. */
    protected static MainActivity startApp() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return next(login, MainActivity.class);
    }

    /** Starts the activity that the given one asked for, checking its class; answers its controller. */
    protected static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) {
            fail("no activity started from " + from.getClass().getSimpleName());
        }
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** Starts the activity that the given one asked for, checking its class. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        return nextController(from, expected).get();
    }

    /** Runs the main looper until the condition holds (replies come back on other threads). */
    protected static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) {
                return;
            }
            Thread.sleep(20);
        }
        fail("condition not met in time");
    }

    /** Waits for the given toast text, then forgets it so that a repeat must be shown anew. */
    protected static void awaitToast(final String text) throws Exception {
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
        ShadowToast.reset();
    }
}
