/*
 * Drives each settings sub-screen end to end under Robolectric, checking its toasts and its effect
 * on the server. Every test first calls settings(), which signs in a fresh user, starts the app
 * and walks from the main screen through the "my" tab to the settings activity. It then taps one
 * entry, gets the sub-screen through next, and acts on it with the click and type helpers.
 * Password and phone changes are confirmed by calling the server's login endpoint directly through
 * call, not through the app.
 */
package com.ixvafen.youyou;

import android.widget.TextView;

import com.ixvafen.youyou.activity.BangDingShouJiActivity;
import com.ixvafen.youyou.activity.FanKuiActivity;
import com.ixvafen.youyou.activity.GuanYuWoMenActivity;
import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.activity.SheZhiActivity;
import com.ixvafen.youyou.activity.XiaoXiTiXingActivity;
import com.ixvafen.youyou.activity.XiuGaiMiMaActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.utils.UserUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static com.ixvafen.youyou.AccountTest.click;
import static com.ixvafen.youyou.AccountTest.launch;
import static com.ixvafen.youyou.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings, reached from the app's start through the "my" tab. */
public class SettingsTest extends AppTest {
    /**
     * Set only by settings(), so it is null until a test has called that; changesPassword reads
     * its login_name after changing the password.
     */
    private UserBean user;

    /**
     * The clicks must come in this order: the settings entry is reached through the "my" tab, so
     * ll_wode is clicked before ll_shezhi.
     */
    private SheZhiActivity settings() throws Exception {
        user = signIn("设置者");
        MainActivity main = startApp();
        click(main, R.id.ll_wode);
        click(main, R.id.ll_shezhi);
        return next(main, SheZhiActivity.class);
    }

    /**
     * keysAndValues alternate key and value, e.g. ("login_name", phone, "password", "pw123456");
     * the result is the integer "code" of the server's JSON reply, where the tests expect 200 for
     * success.
     */
    private static int code(String path, Object... keysAndValues) throws Exception {
        return call(path, map(keysAndValues)).get("code").getAsInt();
    }

    @Test
    public void messageRemindersOpenWithTitle() throws Exception {
        SheZhiActivity settings = settings();
        click(settings, R.id.ll_xiaoxi);
        XiaoXiTiXingActivity reminders = next(settings, XiaoXiTiXingActivity.class);
        assertEquals("消息提醒", ((TextView) reminders.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void bindsPhone() throws Exception {
        SheZhiActivity settings = settings();
        click(settings, R.id.ll_shouji);
        BangDingShouJiActivity bind = next(settings, BangDingShouJiActivity.class);
        // Confirming with an empty number only toasts; the screen stays open, so the same activity
        // is used for the real attempt.
        click(bind, R.id.tv_queding);
        awaitToast("请输入手机号");
        String phone = newPhone();
        type(bind, R.id.et_phone, phone);
        click(bind, R.id.tv_queding);
        awaitToast("绑定成功");
        assertTrue(bind.isFinishing());
        // A successful login with the new number shows the binding reached the server; it relies
        // on the signed-in user's password being pw123456, as changesPassword does too.
        assertEquals(200, code("app/login", "login_name", phone, "password", "pw123456"));
    }

    @Test
    public void changesPassword() throws Exception {
        SheZhiActivity settings = settings();
        click(settings, R.id.ll_mima);
        XiuGaiMiMaActivity change = next(settings, XiuGaiMiMaActivity.class);
        // A wrong old password is tried first; the new-password fields keep their text, so only
        // the old password is retyped before the second attempt.
        type(change, R.id.et_yuanmima, "not-mine");
        type(change, R.id.et_xinmima, "changed789");
        type(change, R.id.et_querenmima, "changed789");
        click(change, R.id.tv_queding);
        awaitToast("原密码错误");
        type(change, R.id.et_yuanmima, "pw123456");
        click(change, R.id.tv_queding);
        awaitToast("修改密码成功");
        assertTrue(change.isFinishing());
        // Logging in with the new password, not the old one, proves the change was stored on the
        // server.
        assertEquals(200, code("app/login", "login_name", user.login_name, "password", "changed789"));
    }

    @Test
    public void sendsFeedback() throws Exception {
        SheZhiActivity settings = settings();
        click(settings, R.id.ll_yijian);
        FanKuiActivity feedback = next(settings, FanKuiActivity.class);
        click(feedback, R.id.tv_tijiao);
        awaitToast("请输入反馈内容");
        type(feedback, R.id.et_content, "希望增加夜间模式");
        click(feedback, R.id.tv_tijiao);
        awaitToast("提交成功，感谢您的反馈");
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void aboutUsShowsServerText() throws Exception {
        SheZhiActivity settings = settings();
        click(settings, R.id.ll_women);
        final GuanYuWoMenActivity about = next(settings, GuanYuWoMenActivity.class);
        // The expected text is fetched straight from the server; await keeps checking until the
        // activity has loaded and shown the same us_describe.
        final String text = call("app/my/getAboutUs", map()).getAsJsonObject("data").get("us_describe").getAsString();
        await(() -> text.equals(((TextView) about.findViewById(R.id.tv_jianjie)).getText().toString()));
    }

    @Test
    public void logsOut() throws Exception {
        SheZhiActivity settings = settings();
        // Activities already queued by the main screen are drained here, so that the next lookup
        // after logging out finds the login screen and not one of them.
        while (shadowOf(settings).getNextStartedActivity() != null) {
            // drops the requests the main screen made (location permission)
        }
        click(settings, R.id.tv_tuichu);
        LoginActivity login = next(settings, LoginActivity.class);
        // With the session gone, the login screen must not move on to another activity.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new UserUtil(RuntimeEnvironment.getApplication()).isLogin());
        // A fresh launch also stays on its first screen, since no stored session remains.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }
}
