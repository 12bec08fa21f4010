package com.ixvafen.youyou;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the app starts on the login form; a stored session goes on to MainActivity's first tab. */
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
