/*
 * Drives the account screens end to end under Robolectric. Each test starts from LoginActivity,
 * types into fields, clicks, and waits for toasts or for the next started activity. It then checks
 * the stored session, or the user record fetched with call. SMS codes are read back from the log,
 * and the WeChat reply is built by hand as an intent to WXEntryActivity.
 */
package com.ixvafen.youyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.activity.RegisterActivity;
import com.ixvafen.youyou.activity.WanShanZiLiaoActivity;
import com.ixvafen.youyou.activity.WangJiMiMaActivity;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.network.Const;
import com.ixvafen.youyou.utils.UserUtil;
import com.ixvafen.youyou.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

import cn.smssdk.SMSSDK;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account screens from the launcher: log in, WeChat login, register, reset password, complete the profile. */
public class AccountTest extends AppTest {

    /**
     * Without this, handlers registered by one test's screens would still receive SMSSDK events in
     * later tests.
     */
    @After
    public void dropSmsHandlers() {
        SMSSDK.unregisterAllEventHandler();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs the main-thread work the click posted, so the caller sees its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Waits until the activity asked for another one, then starts it. */
    static <T extends Activity> T awaitNext(final Activity from, Class<T> expected) throws Exception {
        // peek does not consume the started intent, so it is still there after the wait.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** The code the SMS stand-in "sent" to the phone (read from the log). */
    static String smsCode(String phone) throws Exception {
        // Example: for phone 555, a log line "sms code for 555 (+86): 4821" yields "4821".
        final String prefix = "sms code for " + phone + " (+86): ";
        // A one-slot array lets the lambda store its result, since captured locals must be
        // effectively final. The last matching line wins.
        final String[] code = new String[1];
        await(() -> {
            for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SMSSDK")) {
                if (item.msg.startsWith(prefix)) code[0] = item.msg.substring(prefix.length());
            }
            return code[0] != null;
        });
        return code[0];
    }

    static LoginActivity launch() {
        // setup() takes the activity through create, start and resume, so its views exist for
        // findViewById.
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    static <T extends Activity> T logIn(LoginActivity login, String phone, String password, Class<T> expected) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        click(login, R.id.tv_denglu);
        return awaitNext(login, expected);
    }

    @Test
    public void logsInWithPhoneAndPassword() throws Exception {
        UserBean user = newUser("登录者");
        LoginActivity login = launch();
        // The checks run in order: empty account, then empty password, then wrong password, each
        // with its own toast.
        click(login, R.id.tv_denglu);
        awaitToast("账号不能为空");
        type(login, R.id.et_phone, user.login_name);
        click(login, R.id.tv_denglu);
        awaitToast("密码不能为空");
        type(login, R.id.et_password, "wrong-pw");
        click(login, R.id.tv_denglu);
        awaitToast("密码错误");

        // A correct login should land on MainActivity and leave the user id and a non-empty token
        // in the session.
        logIn(login, user.login_name, "pw123456", MainActivity.class);
        UserUtil session = new UserUtil(RuntimeEnvironment.getApplication());
        assertEquals("" + user.user_id, session.getUserId());
        assertTrue(session.getToken().length() > 0);
    }

    @Test
    public void logsInWithWeChat() throws Exception {
        String code = "wx-" + newPhone();
        // The account is first created on the server for this code and given a nickname, so the
        // app's own login with the same code is expected to go straight to MainActivity.
        UserBean user = new Gson().fromJson(call("app/thirdLogin", map("code", code)).get("data"), UserBean.class);
        call("app/perfectInfo", map("user_id", user.user_id, "user_nikename", "微信用户"));
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The click starts the WeChat request; the test then plays WeChat's reply itself.
        click(login, R.id.ll_weixin);

        // WeChat's part: its reply to the auth request, delivered to WXEntryActivity as WeChat sends it
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        resp.state = "youyou";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=" + Const.APPID;
        // The extras carry the serialized response and the marker fields of a WeChat message, with
        // WeChat's package as the sender.
        Intent reply = new Intent().setClassName(login.getPackageName(), WXEntryActivity.class.getName())
                .putExtras(extras)
                .putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG)
                .putExtra(ConstantsAPI.CONTENT, content)
                .putExtra(ConstantsAPI.SDK_VERSION, Build.SDK_INT)
                .putExtra(ConstantsAPI.APP_PACKAGE, "com.tencent.mm")
                .putExtra(ConstantsAPI.CHECK_SUM, com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, reply).setup().get();
        assertTrue(entry.isFinishing());
        Intent back = shadowOf(entry).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(code, back.getStringExtra("code"));

        // newIntent hands the reply to the running LoginActivity, as the CLEAR_TOP and SINGLE_TOP
        // flags would on a device.
        controller.newIntent(back);
        awaitNext(login, MainActivity.class);
        assertEquals("" + user.user_id, new UserUtil(login).getUserId());
    }

    @Test
    public void registersWithSmsCode() throws Exception {
        LoginActivity login = launch();
        click(login, R.id.tv_zhuce);
        RegisterActivity register = next(login, RegisterActivity.class);
        String phone = newPhone();
        type(register, R.id.et_phone, phone);
        click(register, R.id.tv_zhuce);
        // With only the phone filled in, the missing password is reported first, then the missing
        // code.
        awaitToast("密码不能为空");
        type(register, R.id.et_password, "reg123");
        click(register, R.id.tv_zhuce);
        awaitToast("验证码不能为空");
        click(register, R.id.tv_send);
        String code = smsCode(phone);
        // The wrong code always differs from the sent one: a sent 0000 is answered with 1111, and
        // anything else with 0000.
        type(register, R.id.et_code, code.equals("0000") ? "1111" : "0000");
        click(register, R.id.tv_zhuce);
        awaitToast("验证码错误");

        type(register, R.id.et_code, code);
        click(register, R.id.tv_zhuce);
        // Registration returns to a LoginActivity, and a new account with no profile logs in to
        // WanShanZiLiaoActivity.
        LoginActivity back = awaitNext(register, LoginActivity.class);
        logIn(back, phone, "reg123", WanShanZiLiaoActivity.class);
    }

    @Test
    public void resetsForgottenPassword() throws Exception {
        UserBean user = newUser("忘记密码");
        LoginActivity login = launch();
        click(login, R.id.tv_wangji);
        WangJiMiMaActivity reset = next(login, WangJiMiMaActivity.class);
        type(reset, R.id.et_phone, user.login_name);
        click(reset, R.id.tv_send);
        type(reset, R.id.et_code, smsCode(user.login_name));
        type(reset, R.id.et_password, "fresh456");
        click(reset, R.id.tv_queding);
        awaitToast("密码重置成功");
        assertTrue(reset.isFinishing());
        // The original LoginActivity is still running, so the new password is tried there.
        logIn(login, user.login_name, "fresh456", MainActivity.class);
    }

    @Test
    public void completesProfileAfterSignUp() throws Exception {
        String phone = newPhone();
        // The account is registered through call rather than the screens, so the login goes to
        // profile completion.
        call("app/register", map("login_name", phone, "password", "pw123456"));
        WanShanZiLiaoActivity profile = logIn(launch(), phone, "pw123456", WanShanZiLiaoActivity.class);

        File dir = profile.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A small file in the app's external pictures directory, for the image selector to list.
        File picture = new File(dir, "head.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        click(profile, R.id.iv_pic);
        // The request intent is kept before next is called, so the selector's result can be
        // delivered against it.
        Intent pick = shadowOf(profile).peekNextStartedActivity();
        ImageSelectorActivity selector = next(profile, ImageSelectorActivity.class);
        ListView list = (ListView) selector.findViewById(android.R.id.list);
        // Only the row whose item equals the file's absolute path is clicked; if no row matches,
        // nothing is chosen.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (picture.getAbsolutePath().equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
        }
        click(selector, android.R.id.button1);
        // receiveResult passes the selector's result code and data back to the profile screen as
        // the answer to the pick request.
        shadowOf(profile).receiveResult(pick, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());

        type(profile, R.id.et_nick, "新朋友");
        // Sex and birthday each open a dialog whose preselected value is accepted; the assertions
        // below expect 0 and 1994-10-14.
        click(profile, R.id.tv_sex);
        confirmDialog();
        click(profile, R.id.tv_shengri);
        confirmDialog();
        click(profile, R.id.tv_queding);
        awaitNext(profile, MainActivity.class);

        JsonObject info = call("app/my/getUserInfo", map("user_id", new UserUtil(profile).getUserId())).getAsJsonObject("data");
        assertEquals("新朋友", info.get("user_nikename").getAsString());
        assertEquals("0", info.get("user_sex").getAsString());
        assertEquals("1994-10-14", info.get("birthday").getAsString());
        assertTrue(info.get("head_img").getAsString().startsWith(UPLOADS));
    }

    /**
     * Clicks the positive button of the most recent alert dialog, then idles the main looper so
     * the work its listener posted runs.
     */
    private static void confirmDialog() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
