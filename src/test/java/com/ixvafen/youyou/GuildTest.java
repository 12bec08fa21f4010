/*
 * Drives the guild screens of the app end to end against the test server. Each test first creates
 * users and guilds through call, signs a fresh user in, starts the app and walks it by clicks,
 * then checks both the screen and the server's records. Names come from unique, so a guild made in
 * one test is not matched by a search or list lookup in another. The helpers build on each other:
 * guildTab opens a sub-tab, position and row find a named guild in any list backed by BaseAdapter,
 * details chains app start, search and a tap, and fill and pick drive the creation screen through
 * the image selector.
 */
package com.ixvafen.youyou;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.GongHuiHuiYuanActivity;
import com.ixvafen.youyou.activity.GongHuiXiangQingActivity;
import com.ixvafen.youyou.activity.JianGongHuiActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.activity.SouSuoActivity;
import com.ixvafen.youyou.activity.TeamListActivity;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.TeamBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.fragment.GongHuiFragment;
import com.ixvafen.youyou.fragment.GuangChangFragment;
import com.ixvafen.youyou.fragment.TuiJianGongHuiFragment;

import com.yancy.imageselector.ImageSelectorActivity;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Guild plaza and recommended guilds, paged list, search, details, members, create. */
public class GuildTest extends AppTest {

    private static String unique(String prefix) {
        // Appends the low eight decimal digits of the nanosecond clock to the prefix, so names
        // from separate calls differ as long as the clock has moved between them.
        return prefix + System.nanoTime() % 100000000;
    }

    /** Another user's guild, made on the server; answers its id. */
    private static String guildOf(UserBean owner, String name) throws Exception {
        // Leaves the label, cover and backdrop empty and sets type 1. The introduction is 简介
        // followed by the name, which detailsShowJoinAndStartTheGroupChat checks on screen.
        JsonObject res = call("app/index/addTradeUnion", map("user_id", owner.user_id, "name", name,
                "introduce", "简介" + name, "type", "1", "label", "", "cover", "", "backdrop", ""));
        // The tests rely on the reply carrying the new guild's id in data.trade_union_id.
        return res.getAsJsonObject("data").get("trade_union_id").getAsString();
    }

    private static JsonObject guild(UserBean viewer, String id) throws Exception {
        // Reads the guild as the given viewer sees it. Its is_join field is 1 once that viewer has
        // joined, as the join tests assert.
        return call("app/index/getTradeUnion", map("user_id", viewer.user_id, "trade_union_id", id)).getAsJsonObject("data");
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, such as fragment transactions and layout
        // passes, so the next lookup sees their result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the app and opens the guild tab; answers its sub-tab of the given class. */
    private static <F extends Fragment> F guildTab(MainActivity main, int subTab, Class<F> cls) {
        // Opens the bottom tab that holds GongHuiFragment, then idles so the fragment transaction
        // has run before the fragments are searched.
        main.findViewById(R.id.ll_guangchang).performClick();
        idle();
        GongHuiFragment gongHui = null;
        // Keeps the last GongHuiFragment found among the activity's fragments.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof GongHuiFragment) gongHui = (GongHuiFragment) f;
        }
        // Looks up the sub-tab control inside the guild fragment's own view. For iv_sousuo the
        // click starts the search screen while the plaza stays the shown sub-tab.
        gongHui.getView().findViewById(subTab).performClick();
        idle();
        // Child fragments of other sub-tabs may stay attached but hidden, so only a visible
        // instance of the class is answered.
        for (Fragment f : gongHui.getChildFragmentManager().getFragments()) {
            if (cls.isInstance(f) && !f.isHidden()) return cls.cast(f);
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Position of the guild named so in the list, -1 when absent. */
    @SuppressWarnings("unchecked")
    private static int position(RecyclerView list, String name) {
        // Treats the adapter as one holding TeamBean rows in mData. A list with no adapter yet
        // counts as not containing the name.
        BaseAdapter<?, TeamBean> adapter = (BaseAdapter<?, TeamBean>) list.getAdapter();
        // Scans from the top, so when names repeat the first match wins.
        for (int i = 0; adapter != null && i < adapter.mData.size(); i++) {
            if (name.equals(adapter.mData.get(i).name)) return i;
        }
        return -1;
    }

    private static void awaitRow(final RecyclerView list, final String name) throws Exception {
        // Polls until the row appears, because the list fills from a server reply that comes back
        // on another thread.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return position(list, name) >= 0;
            }
        });
    }

    /** The laid-out row of the guild named so. */
    private static View row(RecyclerView list, String name) {
        // Callers await the row first, so p is a real position and not -1.
        int p = position(list, name);
        // Scrolls and then idles so the list lays out a holder for p, since
        // findViewHolderForAdapterPosition answers only rows that are laid out.
        list.scrollToPosition(p);
        idle();
        return list.findViewHolderForAdapterPosition(p).itemView;
    }

    /** App start, guild tab, search for the name, tap the result: the guild's details. */
    private static GongHuiXiangQingActivity details(String name) throws Exception {
        MainActivity main = startApp();
        guildTab(main, R.id.iv_sousuo, GuangChangFragment.class);
        // The click on iv_sousuo inside guildTab is what asked for the search screen, so that
        // screen is taken from main.
        SouSuoActivity search = next(main, SouSuoActivity.class);
        ((EditText) search.findViewById(R.id.et_guanjianci)).setText(name);
        // The search runs on the server, and awaitRow waits until the typed name shows up among
        // the results.
        search.findViewById(R.id.tv_sousuo).performClick();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycle_view);
        awaitRow(list, name);
        row(list, name).performClick();
        return next(search, GongHuiXiangQingActivity.class);
    }

    /**
     * A guild made by another user shows in the recommended sub-tab with its join button visible.
     * Joining toasts 加入成功 and sets is_join to 1 on the server, and once the row is bound again its
     * join button is gone. Tapping the row opens the details with the guild's id as the id extra.
     */
    @Test
    public void recommendedTabJoinsAndOpensDetails() throws Exception {
        String name = unique("推荐");
        String id = guildOf(newUser("会长甲"), name);
        UserBean me = signIn("成员甲");
        MainActivity main = startApp();
        TuiJianGongHuiFragment tab = guildTab(main, R.id.rb_gonghui, TuiJianGongHuiFragment.class);
        final RecyclerView list = (RecyclerView) tab.getView().findViewById(R.id.recycle_view);
        awaitRow(list, name);
        final View join = row(list, name).findViewById(R.id.tv_join);
        assertEquals(View.VISIBLE, join.getVisibility());
        join.performClick();
        awaitToast("加入成功");
        assertEquals("1", guild(me, id).get("is_join").getAsString());
        // A final copy of the name for the anonymous Callable below.
        final String n = name;
        // Polls for the hidden button, since the row changes only after later main-looper work.
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return row(list, n).findViewById(R.id.tv_join).getVisibility() == View.GONE;
            }
        });
        row(list, name).performClick();
        // Fragments start activities through their host, so the details screen is taken from main.
        assertEquals(id, next(main, GongHuiXiangQingActivity.class).getIntent().getStringExtra("id"));
    }

    /**
     * From the plaza, ll_tuijian opens the team list titled 推荐公会 and ll_jiangonghui opens the
     * creation screen. Both starts are read from main.
     */
    @Test
    public void plazaOpensTheRecommendedListAndCreate() throws Exception {
        signIn("广场");
        MainActivity main = startApp();
        GuangChangFragment plaza = guildTab(main, R.id.rb_guangchang, GuangChangFragment.class);
        plaza.getView().findViewById(R.id.ll_tuijian).performClick();
        TeamListActivity teams = next(main, TeamListActivity.class);
        assertEquals("推荐公会", ((TextView) teams.findViewById(R.id.tv_title)).getText().toString());
        plaza.getView().findViewById(R.id.ll_jiangonghui).performClick();
        next(main, JianGongHuiActivity.class);
    }

    @Test
    public void teamListPagesAndAJoinOnPageTwoReloadsFromPageOne() throws Exception {
        // Makes at least twelve guilds, four for each of three owners, so the list needs more than
        // the ten rows its first page shows.
        for (int o = 0; o < 3; o++) {
            UserBean owner = newUser("会长" + o);
            for (int i = 0; i < 4; i++) guildOf(owner, unique("分页" + o + i));
        }
        UserBean me = signIn("分页成员");
        MainActivity main = startApp();
        guildTab(main, R.id.rb_guangchang, GuangChangFragment.class).getView().findViewById(R.id.ll_tuijian).performClick();
        TeamListActivity teams = next(main, TeamListActivity.class);
        final RecyclerView list = (RecyclerView) teams.findViewById(R.id.recycle_view);
        @SuppressWarnings("unchecked")
        final BaseAdapter<?, TeamBean> adapter = (BaseAdapter<?, TeamBean>) list.getAdapter();
        // The first page holds ten rows.
        await(() -> adapter.mData.size() == 10);
        // Scrolling far past the last row asks for the next page. The wait ends once rows beyond
        // ten arrive.
        list.scrollBy(0, 5000);
        await(() -> adapter.mData.size() > 10);
        // Index 10 is the first row of page two.
        final String name = adapter.mData.get(10).name;
        row(list, name).findViewById(R.id.tv_join).performClick();
        awaitToast("加入成功");
        // Reads the id from the row found by name, since mData may already have changed after the
        // join.
        assertEquals("1", guild(me, adapter.mData.get(position(list, name)).trade_union_id).get("is_join").getAsString());

        // After the join the list reloads from page one. It must be back to exactly ten rows, with
        // the joined guild among them and its join button hidden.
        await(() -> adapter.mData.size() == 10 && position(list, name) >= 0
                && row(list, name).findViewById(R.id.tv_join).getVisibility() == View.GONE);
        // Ten distinct names in ten rows shows that the reload replaced the old rows rather than
        // adding to them.
        assertEquals(10, adapter.mData.stream().map(t -> t.name).distinct().count());
    }

    @Test
    public void searchOpensTheFoundGuild() throws Exception {
        // A search for the unique name finds the guild, and the details opened from it carry that
        // guild's id.
        String name = unique("搜索");
        String id = guildOf(newUser("会长乙"), name);
        signIn("搜索者");
        assertEquals(id, details(name).getIntent().getStringExtra("id"));
    }

    @Test
    public void searchToastsEmptyKeywordAndNoResult() throws Exception {
        // A keyword of spaces alone is refused with 请输入正确的公会名称. A keyword that no guild has gets
        // 没有搜索到搜索昵称的公会. awaitToast clears the first toast, so the second wait needs a new one.
        signIn("搜索空");
        MainActivity main = startApp();
        guildTab(main, R.id.iv_sousuo, GuangChangFragment.class);
        SouSuoActivity search = next(main, SouSuoActivity.class);
        ((EditText) search.findViewById(R.id.et_guanjianci)).setText("   ");
        search.findViewById(R.id.tv_sousuo).performClick();
        awaitToast("请输入正确的公会名称");
        ((EditText) search.findViewById(R.id.et_guanjianci)).setText(unique("无此公会"));
        search.findViewById(R.id.tv_sousuo).performClick();
        awaitToast("没有搜索到搜索昵称的公会");
    }

    /** A result row that showed a guild without a label, bound again for a labelled guild, shows the label. */
    @Test
    @SuppressWarnings("unchecked")
    public void aReusedResultRowShowsTheLabelOfItsNewGuild() throws Exception {
        // Two guilds share the prefix: 甲 without a label through guildOf, and 乙 with the label 热门.
        // One search therefore lists both.
        String name = unique("标签");
        UserBean owner = newUser("会长标签");
        guildOf(owner, name + "甲");
        call("app/index/addTradeUnion", map("user_id", owner.user_id, "name", name + "乙", "introduce", "简介",
                "type", "1", "label", "热门", "cover", "", "backdrop", ""));
        signIn("看标签");
        MainActivity main = startApp();
        guildTab(main, R.id.iv_sousuo, GuangChangFragment.class);
        SouSuoActivity search = next(main, SouSuoActivity.class);
        ((EditText) search.findViewById(R.id.et_guanjianci)).setText(name);
        search.findViewById(R.id.tv_sousuo).performClick();
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycle_view);
        awaitRow(list, name + "乙");
        // Takes the holder that shows 甲, whose label view is hidden.
        RecyclerView.ViewHolder plain = list.getChildViewHolder(row(list, name + "甲"));
        assertEquals(View.GONE, plain.itemView.findViewById(R.id.tv_type).getVisibility());
        ((RecyclerView.Adapter) list.getAdapter()).bindViewHolder(plain, position(list, name + "乙"));
        TextView label = (TextView) plain.itemView.findViewById(R.id.tv_type);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("热门", label.getText().toString());
    }

    @Test
    public void detailsShowJoinAndStartTheGroupChat() throws Exception {
        // Details reached through search show the name, ID: with the id, and the introduction.
        // Joining from there toasts the application message and is_join turns 1. Fresh details for
        // a member hide the join button and open the guild's group chat.
        final String name = unique("详情");
        String id = guildOf(newUser("会长丙"), name);
        UserBean me = signIn("详情成员");
        final GongHuiXiangQingActivity details = details(name);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return name.equals(((TextView) details.findViewById(R.id.tv_name)).getText().toString());
            }
        });
        // The ID: prefix and the introduction both come from the values guildOf sent.
        assertEquals("ID:" + id, ((TextView) details.findViewById(R.id.tv_id)).getText().toString());
        assertEquals("简介" + name, ((TextView) details.findViewById(R.id.tv_jianjie)).getText().toString());
        details.findViewById(R.id.tv_jiaru).performClick();
        awaitToast("申请加入成功，等待管理员审批中");
        assertEquals("1", guild(me, id).get("is_join").getAsString());

        // a member's details offer the group chat
        final GongHuiXiangQingActivity mine = details(name);
        await(() -> mine.findViewById(R.id.tv_jiaru).getVisibility() == View.GONE);
        assertTrue(mine.findViewById(R.id.iv_laba).isShown());
        // iv_laba opens ConversationActivity addressed to the guild id, with the guild name as its
        // title.
        mine.findViewById(R.id.iv_laba).performClick();
        ConversationActivity chat = next(mine, ConversationActivity.class);
        assertEquals(id, chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals(name, chat.getIntent().getStringExtra(ConversationActivity.EXTRA_TITLE));
        // The first conversation in RongIM's list must be a GROUP conversation whose target is the
        // guild.
        Conversation top = RongIM.getInstance().getConversationList().get(0);
        assertEquals(Conversation.ConversationType.GROUP, top.getConversationType());
        assertEquals(id, top.getTargetId());
    }

    @Test
    public void membersRowListsTheGuildsMembers() throws Exception {
        String name = unique("会员");
        String id = guildOf(newUser("会长丁"), name);
        UserBean member = newUser("成员丁");
        // Adds a second member directly on the server, so the list should show the owner and this
        // member.
        call("app/index/addTradeUnionUser", map("user_id", member.user_id, "trade_union_id", id));
        signIn("看会员");
        GongHuiXiangQingActivity details = details(name);
        details.findViewById(R.id.ll_chengyuan).performClick();
        GongHuiHuiYuanActivity members = next(details, GongHuiHuiYuanActivity.class);
        assertEquals(id, members.getIntent().getStringExtra("id"));
        final RecyclerView list = (RecyclerView) members.findViewById(R.id.recycle_view);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits for two laid-out children. The owner comes first and the added member
                // second, in that order on screen.
                return list.getChildCount() == 2;
            }
        });
        assertEquals("会长丁", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("成员丁", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(list.getChildAt(0).findViewById(R.id.iv_pic) != null);
    }

    /** Picks a new picture through the image selector stand-in for the given row. */
    private static void pick(JianGongHuiActivity create, int rowId) throws Exception {
        // Files go into the app's external pictures directory, where the selector lists them.
        File dir = RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // A unique file name means the path matched below belongs only to this pick.
        File png = new File(dir, unique("p") + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // A few bytes are enough, since the selector item is chosen by its path.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        create.findViewById(rowId).performClick();
        // The row click started the selector for a result, and its intent is replayed into a real
        // ImageSelectorActivity.
        ShadowActivity.IntentForResult request = shadowOf(create).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(ImageSelectorActivity.class, request.intent).setup().get();
        ListView list = (ListView) picker.findViewById(android.R.id.list);
        for (int i = 0; i < list.getCount(); i++) {
            // Ticks the item whose value equals the new file's absolute path. If the selector does
            // not list the file, nothing is ticked.
            if (png.getAbsolutePath().equals(list.getItemAtPosition(i))) list.performItemClick(null, i, i);
        }
        // button1 confirms the choice. The selector's result code and intent are then handed back
        // to the creation screen as if it had returned.
        picker.findViewById(android.R.id.button1).performClick();
        shadowOf(create).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** App start, guild tab, plaza, create: the creation screen. */
    private static JianGongHuiActivity createScreen() {
        MainActivity main = startApp();
        guildTab(main, R.id.rb_guangchang, GuangChangFragment.class).getView().findViewById(R.id.ll_jiangonghui).performClick();
        return next(main, JianGongHuiActivity.class);
    }

    private static void fill(JianGongHuiActivity create, String name) throws Exception {
        ((EditText) create.findViewById(R.id.et_name)).setText(name);
        ((EditText) create.findViewById(R.id.et_jianjie)).setText("一起玩");
        pick(create, R.id.ll_fengmian);
        pick(create, R.id.ll_beijing);
        create.findViewById(R.id.tv_queding).performClick();
    }

    @Test
    public void createsAGuildThatTheListsShow() throws Exception {
        String name = unique("新建");
        UserBean me = signIn("会长戊");
        final JianGongHuiActivity create = createScreen();
        create.findViewById(R.id.ll_leixing).performClick();
        // The type dialog's tv_youxi entry sets the shown type to 游戏.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_youxi).performClick();
        assertEquals("游戏", ((TextView) create.findViewById(R.id.tv_leixing)).getText().toString());
        // Lets the dialog's dismissal and the click debounce settle before the next click.
        idle();

        // Each submit with a field missing gets its own toast, in the order name, introduction,
        // cover, backdrop. Every step fills only the field the last toast asked for.
        create.findViewById(R.id.tv_queding).performClick();
        awaitToast("请输入群组名称");
        ((EditText) create.findViewById(R.id.et_name)).setText(name);
        create.findViewById(R.id.tv_queding).performClick();
        awaitToast("请输入群组简介");
        ((EditText) create.findViewById(R.id.et_jianjie)).setText("一起玩");
        create.findViewById(R.id.tv_queding).performClick();
        awaitToast("请选择社团封面");
        pick(create, R.id.ll_fengmian);
        create.findViewById(R.id.tv_queding).performClick();
        awaitToast("请选择社团背景图");
        pick(create, R.id.ll_beijing);
        create.findViewById(R.id.tv_queding).performClick();
        awaitToast("建群成功");
        // A successful create finishes the screen.
        assertTrue(create.isFinishing());

        // Looks the guild up on the server by its unique name. The type picked as 游戏 is stored as
        // 1, and the cover is an upload address.
        JsonObject found = call("app/index/searchTradeUnionList", map("user_id", me.user_id, "name", name))
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals("1", found.get("type").getAsString());
        assertTrue(found.get("cover").getAsString().startsWith(UPLOADS));
        JsonObject owner = guild(me, found.get("trade_union_id").getAsString());
        assertTrue(owner.get("backdrop").getAsString().startsWith(UPLOADS));
        // A new user starts with 1000 gold and a guild costs 200, so 800 is left.
        assertEquals("800", call("app/my/getUserInfo", map("user_id", me.user_id)).getAsJsonObject("data")
                .get("gold_balance").getAsString());

        // A new app start must list the new guild in the recommended sub-tab.
        MainActivity main = startApp();
        TuiJianGongHuiFragment tab = guildTab(main, R.id.rb_gonghui, TuiJianGongHuiFragment.class);
        awaitRow((RecyclerView) tab.getView().findViewById(R.id.recycle_view), name);
    }

    @Test
    public void createShowsTheServersRefusal() throws Exception {
        String taken = unique("重名");
        // A taken name gets 公会名称已存在. Then exchanging 900 of the starting 1000 gold leaves 100,
        // below the 200 a guild costs, so a fresh name is refused with the gold message and the
        // screen stays open.
        guildOf(newUser("会长己"), taken);
        UserBean me = signIn("穷会长");
        JianGongHuiActivity create = createScreen();
        fill(create, taken);
        awaitToast("公会名称已存在");

        call("app/my/silverExchange", map("user_id", me.user_id, "gold_balance", "900"));
        // fill picks new pictures each time, so the second attempt is complete in every field and
        // fails only on the gold.
        fill(create, unique("没钱"));
        awaitToast("金币不足，创建公会需要200金币");
        assertTrue(!create.isFinishing());
    }
}
