/*
 * Covers the "my" tab and the screens it leads to, each test signing in a new user, clicking
 * through the app and then checking both the screen and the server's record. The fields me, main
 * and my are set by openMy and myTab and read by the helpers, so openMy has to run before server,
 * info or any lookup on my. click, row and confirmPicker drive views and dialogs and then let the
 * main looper catch up. image and pick feed the image selector with files it can list.
 */
package com.ixvafen.youyou;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Environment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.BianJiZiLiaoActivity;
import com.ixvafen.youyou.activity.DuiHuanActivity;
import com.ixvafen.youyou.activity.GuanXiActivity;
import com.ixvafen.youyou.activity.HongBaoActivity;
import com.ixvafen.youyou.activity.HongBaoJiLuActivity;
import com.ixvafen.youyou.activity.HuiYuanActivity;
import com.ixvafen.youyou.activity.JiFenActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.activity.QianBaoActivity;
import com.ixvafen.youyou.activity.QuanXianActivity;
import com.ixvafen.youyou.activity.RenWuActivity;
import com.ixvafen.youyou.activity.RenZhengActivity;
import com.ixvafen.youyou.activity.SheZhiNiChengActivity;
import com.ixvafen.youyou.activity.TongZhiZhongXinActivity;
import com.ixvafen.youyou.activity.XiangCeActivity;
import com.ixvafen.youyou.activity.XiaoFeiJiLuActivity;
import com.ixvafen.youyou.activity.ZanListActivity;
import com.ixvafen.youyou.adapter.XiangCeAdapter;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.fragment.MyFragment;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The "me" tab and the screens it leads to. */
public class MeTest extends AppTest {
    /**
     * The signed-in user for this test. server and info post its user_id.
     */
    private UserBean me;
    /**
     * The current app start. myTab replaces it, and screens opened from the my tab are taken from
     * it.
     */
    private MainActivity main;
    /**
     * Root view of MyFragment after the last myTab. Lookups of my-page widgets go through it.
     */
    private View my;

    /** Signs a new user in, starts the app and opens the "my" tab. */
    private void openMy(String nick) throws Exception {
        me = signIn(nick);
        myTab();
    }

    private void myTab() {
        // Each call starts the app anew, so a later myTab shows the state as loaded at launch.
        main = startApp();
        click(main.findViewById(R.id.ll_wode));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) my = f.getView();
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks and lets the click debouncer settle. */
    private static void click(View v) {
        // Asserts that a click listener is attached, then idles so posted work runs before the
        // next click, including the re-enabling of debounced clicks.
        assertTrue(v.performClick());
        idle();
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static Callable<Boolean> shows(final View v, final String text) {
        return () -> text.equals(text(v));
    }

    private String server(String path, String key) throws Exception {
        // Posts only user_id and reads data.key as a string.
        return call(path, map("user_id", me.user_id)).getAsJsonObject("data").get(key).getAsString();
    }

    private String info(String key) throws Exception {
        return server("app/my/getUserInfo", key);
    }

    /** A small picture file where the image selector looks. */
    private static File image(String name) throws Exception {
        // Writes into the directory the image selector lists. The content is only text, because
        // pick matches files by path.
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("picture " + name).getBytes("UTF-8"));
        }
        return file;
    }

    /** Answers the image selector the activity opened, with the given files ticked. */
    private static void pick(Activity from, File... files) {
        // Replays the started-for-result intent into a real selector.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        ImageSelectorActivity selector = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        ListView list = (ListView) selector.findViewById(android.R.id.list);
        // Ticks each file in turn by matching its absolute path against the selector's items. A
        // file the selector does not list is skipped without error.
        for (File file : files) {
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (file.getAbsolutePath().equals(list.getAdapter().getItem(i))) list.performItemClick(null, i, i);
            }
        }
        click(selector.findViewById(android.R.id.button1));
        // Confirms the choice with button1 and hands the selector's result back to the activity
        // that asked.
        shadowOf(from).receiveResult(request.intent, shadowOf(selector).getResultCode(), shadowOf(selector).getResultIntent());
    }

    private static View row(RecyclerView list, int position) {
        // Measures and lays out the list at a fixed 1080 by 1920 so its rows get view holders
        // without a window. Only rows that fit in that area get a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void confirmPicker() {
        // Accepts whatever the latest dialog shows. The tests expect 1994-10-14 for the birthday
        // and 81cm for the height from confirming the pickers untouched.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    // ---------------------------------------------------------------- my page

    @Test
    public void myPageShowsTheUserAndSignsIn() throws Exception {
        // The page shows the new user's name and ID, and the sign-in art contrasts with its
        // header. Signing in pays silver, and the signed state survives a restart.
        openMy("签到者");
        await(shows(my.findViewById(R.id.name), "签到者"));
        // the sign-in button stands apart from the header it sits on
        View sign = my.findViewById(R.id.iv_qiandao);
        // The header colour comes from the button's parent, and the sample pixel sits at half the
        // width and a fifth of the height of the art. With a header green of 200, for example, the
        // pixel must be opaque with a green below 136.
        int header = ((ColorDrawable) ((View) sign.getParent()).getBackground()).getColor();
        Bitmap art = ((BitmapDrawable) ((ImageView) sign).getDrawable()).getBitmap();
        int pixel = art.getPixel(art.getWidth() / 2, art.getHeight() / 5);
        assertTrue(Color.alpha(pixel) == 255 && Math.abs(Color.green(pixel) - Color.green(header)) > 64);
        assertEquals("ID:" + me.user_id, text(my.findViewById(R.id.tv_id)));
        // Signing in adds 10 silver to the starting 1000, so the server reports 1010, and the
        // button gives way to tv_qiandao.
        click(my.findViewById(R.id.iv_qiandao));
        awaitToast("签到成功，获得10银币");
        assertEquals(View.GONE, my.findViewById(R.id.iv_qiandao).getVisibility());
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_qiandao).getVisibility());
        assertEquals("1010", info("silver_balance"));

        // A fresh app start must still show the signed state.
        myTab();
        await(() -> my.findViewById(R.id.tv_qiandao).getVisibility() == View.VISIBLE
                && my.findViewById(R.id.iv_qiandao).getVisibility() == View.GONE);
    }

    // ---------------------------------------------------------------- profile

    @Test
    public void editProfileTextFields() throws Exception {
        // Each of four text fields is edited through the same editor and must show its new value
        // once the profile screen resumes.
        openMy("旧名");
        click(my.findViewById(R.id.iv_pic));
        ActivityController<BianJiZiLiaoActivity> controller = nextController(main, BianJiZiLiaoActivity.class);
        BianJiZiLiaoActivity edit = controller.get();
        await(shows(edit.findViewById(R.id.tv_nick), "旧名"));
        // Each pair is the row that opens the editor and the text view that shows the result.
        int[][] rows = {{R.id.ll_nick, R.id.tv_nick}, {R.id.ll_qianming, R.id.tv_qianming},
                {R.id.ll_xueli, R.id.tv_xueli}, {R.id.ll_zhiye, R.id.tv_zhiye}};
        String[] values = {"新名", "今天也好", "本科", "工程师"};
        for (int i = 0; i < rows.length; i++) {
            click(edit.findViewById(rows[i][0]));
            // Every row opens the same SheZhiNiChengActivity, whose et_nick field takes the value
            // whichever field is being edited.
            final SheZhiNiChengActivity field = next(edit, SheZhiNiChengActivity.class);
            ((EditText) field.findViewById(R.id.et_nick)).setText(values[i]);
            click(field.findViewById(R.id.tv_edit));
            // The editor finishes once saved, and the toast is checked only then.
            await(field::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
            // Pausing and resuming the profile screen models coming back to it, when it shows the
            // saved values.
            controller.pause().resume();
            await(shows(edit.findViewById(rows[i][1]), values[i]));
        }
        // Work and signature are checked on the server as well.
        assertEquals("工程师", info("work"));
        assertEquals("今天也好", info("sign"));
    }

    @Test
    public void editProfileBirthdayHeightAndImages() throws Exception {
        openMy("图片");
        click(my.findViewById(R.id.iv_pic));
        BianJiZiLiaoActivity edit = next(main, BianJiZiLiaoActivity.class);
        await(shows(edit.findViewById(R.id.tv_nick), "图片"));

        click(edit.findViewById(R.id.ll_shengri));
        confirmPicker();
        // Polls the birthday on the server, since the save completes on another thread.
        await(() -> "1994-10-14".equals(info("birthday")));

        click(edit.findViewById(R.id.ll_height));
        confirmPicker();
        await(shows(edit.findViewById(R.id.tv_height), "81cm"));

        click(edit.findViewById(R.id.ll_touxiang));
        // Head and background each get their own file. Both must end up as upload addresses, and
        // the two must differ.
        pick(edit, image("head.png"));
        click(edit.findViewById(R.id.tv_bg));
        pick(edit, image("bg.png"));
        await(() -> info("head_img").startsWith(UPLOADS) && info("background_img").startsWith(UPLOADS));
        assertNotEquals(info("head_img"), info("background_img"));
    }

    // ---------------------------------------------------------------- album

    @Test
    @SuppressWarnings("unchecked")
    public void albumAddsAndDeletesPhotos() throws Exception {
        // Checks that the album ignores edit mode before it has loaded, then adds two photos and
        // deletes one, checking the grid, the cell binding and the server.
        openMy("相册");
        click(my.findViewById(R.id.iv_pic));
        BianJiZiLiaoActivity edit = next(main, BianJiZiLiaoActivity.class);
        // 编辑 on an album that has not loaded (here the load failed) does nothing
        networkDown();
        click(edit.findViewById(R.id.ll_xiangce));
        XiangCeActivity unloaded = next(edit, XiangCeActivity.class);
        click(unloaded.findViewById(R.id.tv_edit));
        assertEquals("编辑", text(unloaded.findViewById(R.id.tv_edit)));
        // Restores the normal client for the second album open. The After hook does the same at
        // the end of the test.
        networkUp();
        click(edit.findViewById(R.id.ll_xiangce));
        XiangCeActivity album = next(edit, XiangCeActivity.class);
        final TextView toggle = (TextView) album.findViewById(R.id.tv_edit);
        assertEquals("编辑", text(toggle));
        final RecyclerView grid = (RecyclerView) album.findViewById(R.id.recycle_view);
        // photos shown, besides the "add" cell
        final Callable<Integer> shown = () -> grid.getAdapter() == null ? -1
                : ((XiangCeAdapter) grid.getAdapter()).mData.size() - 1;
        // shown answers -1 until the adapter exists, and otherwise the adapter's data count less
        // the add cell. A new user's empty album therefore gives 0.
        await(() -> shown.call() == 0);

        // Cell 0 is the add cell. Clicking it opens the selector, where two files are ticked.
        click(row(grid, 0));
        pick(album, image("a1.png"), image("a2.png"));
        await(() -> shown.call() == 2);
        // the whole album shows, with no footer; a photo cell loads the photo's full URL
        assertEquals(3, grid.getAdapter().getItemCount());
        // Two photos plus the add cell make the 3 items. The photo view's tag holds the image load
        // request, whose model field is the address it loads.
        Object load = row(grid, 1).findViewById(R.id.iv_pic).getTag();
        assertTrue(((String) ReflectionHelpers.getField(load, "model")).startsWith(UPLOADS));

        // In delete mode the toggle reads 删除, and tapping a photo marks it with iv_selected.
        click(toggle);
        assertEquals("删除", text(toggle));
        click(row(grid, 1));
        // the checked photo's cell, bound again as the upload cell, shows no mark
        RecyclerView.ViewHolder cell = grid.findViewHolderForAdapterPosition(1);
        assertEquals(View.VISIBLE, cell.itemView.findViewById(R.id.iv_selected).getVisibility());
        ((RecyclerView.Adapter) grid.getAdapter()).bindViewHolder(cell, 0);
        // Rebinding the marked holder to position 0 must clear the mark, or a reused cell would
        // carry it to the add cell.
        assertNotEquals(View.VISIBLE, cell.itemView.findViewById(R.id.iv_selected).getVisibility());
        // Leaving delete mode removes the marked photo. The grid drops to one photo, and the
        // server keeps one.
        click(toggle);
        assertEquals("编辑", text(toggle));
        await(() -> shown.call() == 1);
        assertEquals(1, call("app/my/getUserPhoto", map("user_id", me.user_id)).getAsJsonArray("data").size());
    }

    // ---------------------------------------------------------------- wallet

    private QianBaoActivity openWallet(String nick) throws Exception {
        openMy(nick);
        click(my.findViewById(R.id.ll_qianbao));
        return next(main, QianBaoActivity.class);
    }

    @Test
    public void walletRechargeStaysUnpaid() throws Exception {
        // A new user starts with 1000 gold and 1000 silver.
        QianBaoActivity wallet = openWallet("充值");
        assertEquals("1000", text(wallet.findViewById(R.id.tv_jinbi)));
        assertEquals("1000", text(wallet.findViewById(R.id.tv_yinbi)));
        // Choosing ll_shi shows iv_shi and hides iv_yi, as in a single choice.
        click(wallet.findViewById(R.id.ll_shi));
        assertEquals(View.VISIBLE, wallet.findViewById(R.id.iv_shi).getVisibility());
        assertEquals(View.INVISIBLE, wallet.findViewById(R.id.iv_yi).getVisibility());
        // Paying by Alipay ends with the 充值失败 toast.
        click(wallet.findViewById(R.id.ll_zhifubao));
        awaitToast("充值失败");

        click(wallet.findViewById(R.id.ll_weixin));
        // the WeChat order reached the real SDK, which finds no WeChat to pay with
        await(() -> ShadowLog.getLogsForTag("data").stream().anyMatch(item -> item.msg.contains("prepayid=wx")));
        // No payment completed, so the gold stays at 1000 both on the server and on screen.
        assertEquals("1000", info("gold_balance"));
        assertEquals("1000", text(wallet.findViewById(R.id.tv_jinbi)));
    }

    @Test
    public void exchangeGoldForSilverOrShowTheRefusal() throws Exception {
        QianBaoActivity wallet = openWallet("兑换");
        click(wallet.findViewById(R.id.tv_duihuan));
        DuiHuanActivity exchange = next(wallet, DuiHuanActivity.class);
        // 100 gold buys 1000 silver: gold goes from 1000 to 900, and silver from 1000 to 2000.
        click(exchange.findViewById(R.id.tv_100));
        awaitToast("兑换成功");
        assertEquals("900", info("gold_balance"));
        assertEquals("2000", info("silver_balance"));

        // tv_50w is refused with 900 gold left, and the gold stays at 900.
        click(exchange.findViewById(R.id.tv_50w));
        awaitToast("金币不足");
        assertEquals("900", info("gold_balance"));
    }

    @Test
    public void spendingRecordsList() throws Exception {
        QianBaoActivity wallet = openWallet("记录");
        // The exchange is made directly on the server before the records screen opens, so its
        // records are there at the first load.
        call("app/my/silverExchange", map("user_id", me.user_id, "gold_balance", "100"));
        click(wallet.findViewById(R.id.tv_edit));
        XiaoFeiJiLuActivity records = next(wallet, XiaoFeiJiLuActivity.class);
        assertEquals("消费记录", text(records.findViewById(R.id.tv_title)));
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.recycle_view);
        // One exchange of 100 gold makes two records: row 0 is the 1000 silver gained and row 1
        // the 100 gold spent, in that order.
        await(() -> list.getAdapter().getItemCount() >= 2);
        View first = row(list, 0);
        assertEquals("金币兑换", text(first.findViewById(R.id.tv_name)));
        assertEquals("+1000银币", text(first.findViewById(R.id.tv_money)));
        assertEquals("-100金币", text(row(list, 1).findViewById(R.id.tv_money)));
    }

    // ---------------------------------------------------------------- membership

    @Test
    public void membershipPurchaseOrRefusal() throws Exception {
        openMy("会员");
        click(my.findViewById(R.id.ll_huiyuan));
        HuiYuanActivity member = next(main, HuiYuanActivity.class);
        // tv_price is polled until the prices have loaded, and then the rest are read at once.
        await(shows(member.findViewById(R.id.tv_price), "300"));
        assertEquals("900", text(member.findViewById(R.id.tv_price2)));
        assertEquals("3000", text(member.findViewById(R.id.tv_price3)));
        assertEquals("1000", text(member.findViewById(R.id.tv_jinbi)));

        // ll_yueliang's purchase takes 1000 gold down to 100, so it cost 900, and user_level
        // becomes 2.
        click(member.findViewById(R.id.ll_yueliang));
        click(member.findViewById(R.id.tv_goumai));
        awaitToast("已成功开通会员");
        assertEquals("2", info("user_level"));
        assertEquals("100", info("gold_balance"));

        // ll_taiyang is refused with only 100 gold left, and the level stays 2.
        click(member.findViewById(R.id.ll_taiyang));
        click(member.findViewById(R.id.tv_goumai));
        awaitToast("金币不足，请先充值");
        assertEquals("2", info("user_level"));
    }

    // ---------------------------------------------------------------- verification

    @Test
    public void verificationSubmitsTwoPhotos() throws Exception {
        openMy("认证");
        click(my.findViewById(R.id.ll_renzheng));
        RenZhengActivity auth = next(main, RenZhengActivity.class);
        assertEquals("真人认证", text(auth.findViewById(R.id.tv_title)));
        // A new user starts at 未认证. Once both photos are picked and submitted, the status turns
        // 已认证 and the server holds two different upload addresses.
        await(shows(auth.findViewById(R.id.tv_status), "未认证"));
        click(auth.findViewById(R.id.iv_clear));
        pick(auth, image("clear.png"));
        click(auth.findViewById(R.id.iv_recent));
        pick(auth, image("recent.png"));
        click(auth.findViewById(R.id.tv_tijiao));
        awaitToast("提交成功");
        await(shows(auth.findViewById(R.id.tv_status), "已认证"));
        JsonObject state = call("app/my/getUserAuth", map("user_id", me.user_id)).getAsJsonObject("data");
        assertTrue(state.get("clear_img").getAsString().startsWith(UPLOADS));
        assertNotEquals(state.get("clear_img").getAsString(), state.get("recent_img").getAsString());
    }

    @Test
    public void verificationShowsTheFailureReason() throws Exception {
        openMy("未过");
        // Writes the auth record directly to the server with paths the app never uploaded. The
        // screen must then show 认证失败 and the reason text.
        call("app/my/userAuth", map("user_id", me.user_id, "clear_img", "upload/none1.png", "recent_img", "upload/none2.png"));
        click(my.findViewById(R.id.ll_renzheng));
        RenZhengActivity auth = next(main, RenZhengActivity.class);
        await(shows(auth.findViewById(R.id.tv_status), "认证失败"));
        assertEquals("照片未上传成功，请重新上传", text(auth.findViewById(R.id.tv_reason)));
    }

    // ---------------------------------------------------------------- static screens

    @Test
    public void staticScreensOpenWithTheirTitles() throws Exception {
        openMy("静态");
        // ll_renwu is reached through the my tab. The other screens are built directly, each
        // checked for its title and for exactly one child in fl_toolbar_content.
        click(my.findViewById(R.id.ll_renwu));
        RenWuActivity tasks = next(main, RenWuActivity.class);
        assertEquals("日常任务", text(tasks.findViewById(R.id.tv_title)));
        Class<?>[] screens = {GuanXiActivity.class, JiFenActivity.class, HongBaoActivity.class, HongBaoJiLuActivity.class,
                ZanListActivity.class, TongZhiZhongXinActivity.class, QuanXianActivity.class};
        String[] titles = {"我的关系", "积分商城", "红包", "红包记录", "点赞列表", "通知中心", "工会权限"};
        for (int i = 0; i < screens.length; i++) {
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            assertEquals(titles[i], text(screen.findViewById(R.id.tv_title)));
            if (((ViewGroup) screen.findViewById(R.id.fl_toolbar_content)).getChildCount() != 1) {
                fail(screens[i].getSimpleName() + " shows no layout");
            }
        }
    }
}
