package com.ixvafen.youyou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.widget.EditText;

import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app starts on the login form; a stored session goes on to MainActivity's first tab. */
public class StartTest extends AppTest {
    @Test
    public void startsOnTheLoginForm() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.et_phone));
        assertTrue(login.findViewById(R.id.et_password) instanceof EditText);
        assertTrue(shadowOf(login).getNextStartedActivity() == null);
    }

    @Test
    public void storedSessionOpensTheFirstTab() throws Exception {
        signIn("起步");
        MainActivity main = startApp();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().getFragments().get(0) instanceof HomeFragment);
    }

    /** Fragments in the tree under fm that are not hidden; each opened tab and sub-tab counts once. */
    private static int shown(FragmentManager fm) {
        int n = 0;
        for (Fragment f : fm.getFragments()) {
            if (!f.isHidden()) n += 1 + shown(f.getChildFragmentManager());
        }
        return n;
    }

    /** Recreated (as after a rotation), MainActivity takes its restored tabs back and adds none twice. */
    @Test
    public void recreatedMainShowsOneTabAndAddsNoneTwice() throws Exception {
        signIn("重建");
        ActivityController<MainActivity> app = nextController(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        for (int tab : new int[]{R.id.ll_guangchang, R.id.ll_xiaoxi}) {
            app.get().findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        app.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        FragmentManager fm = app.get().getSupportFragmentManager();
        assertEquals(3, fm.getFragments().size());
        // the first tab, with its feed sub-tab
        assertEquals(2, shown(fm));
        // the guild tab with its plaza; the message tab with its chat, which holds one conversation list
        int[][] tabs = {{R.id.ll_guangchang, 2}, {R.id.ll_xiaoxi, 3}};
        for (int[] tab : tabs) {
            app.get().findViewById(tab[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(3, fm.getFragments().size());
            assertEquals(tab[1], shown(fm));
        }
    }

    /** Every activity in the manifest starts with its layout and binder (profile-like screens get an id). */
    @Test
    @SuppressWarnings("unchecked")
    public void everyActivityStarts() throws Exception {
        String id = signIn("全部").user_id + "";
        ActivityInfo[] activities = RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Intent intent = new Intent().putExtra("id", id).putExtra("type", "nick");
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(info.name);
            assertNotNull(info.name, Robolectric.buildActivity(cls, intent).setup().get());
        }
    }
}
