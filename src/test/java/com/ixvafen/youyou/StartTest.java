package com.ixvafen.youyou;

import android.widget.EditText;

import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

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
}
