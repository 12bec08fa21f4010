/*
 * Robolectric tests that drive the app's people features end to end against the server reached
 * through call: the nearby-people list, a user's profile, following and unfollowing, sending
 * gifts, private chats, and the follow counts and lists. Users are made and signed in with newUser
 * and signIn, the device is placed with PostsTest.placeDevice, and list rows are read and tapped
 * with PostsTest's rows and row. nearbyRow, profile and followTab each walk the real screens from
 * MainActivity, so a test starts where a user would. follows seeds one fixed follow graph that
 * three tests read back.
 */
package com.ixvafen.youyou;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.GeRenZiLiaoActivity;
import com.ixvafen.youyou.activity.GuanZhuDeActivity;
import com.ixvafen.youyou.activity.GuanZhuWoActivity;
import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.FollowBean;
import com.ixvafen.youyou.beans.GiftBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.fragment.GuanZhuFragment;
import com.ixvafen.youyou.fragment.LiaoTianFragment;
import com.ixvafen.youyou.fragment.NearRenFragment;
import com.ixvafen.youyou.fragment.XiaoXiFragment;
import com.ixvafen.youyou.network.Const;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import io.rong.imkit.ConversationActivity;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationListFragment;

import static com.ixvafen.youyou.PostsTest.fragment;
import static com.ixvafen.youyou.PostsTest.home;
import static com.ixvafen.youyou.PostsTest.list;
import static com.ixvafen.youyou.PostsTest.placeDevice;
import static com.ixvafen.youyou.PostsTest.row;
import static com.ixvafen.youyou.PostsTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Nearby people, profiles, follows, gifts, chats. */
public class PeopleTest extends AppTest {

    /** Puts other 111 m north of a device at lat/lon, opens nearby people and answers their row. */
    static int nearbyRow(MainActivity main, UserBean other, double lat, double lon, final RecyclerView[] out) throws Exception {
        // Registers other's position 0.001 degrees of latitude north of the device. One degree of
        // latitude is about 111 km, so the app should show about 111 m, the 111.0m that the first
        // test reads.
        call("app/index/getUserInfoList", map("user_id", other.user_id, "latitude", lat + 0.001, "longitude", lon));
        // Tapping ll_ren brings NearRenFragment into HomeFragment's child manager, where
        // fragment() then finds it and its list.
        home(main).getView().findViewById(R.id.ll_ren).performClick();
        final RecyclerView rv = list(fragment(home(main).getChildFragmentManager(), NearRenFragment.class));
        // out is a one-slot array, so the caller also gets the list that the returned index refers
        // to.
        out[0] = rv;
        final String nick = other.user_nikename;
        // The rows come after a network load, so the index is read only once the nickname shows.
        // An absent name gives -1 and keeps the wait going.
        await(() -> indexOf(rv, nick) >= 0);
        return indexOf(rv, nick);
    }

    /**
     * Matches by nickname and returns the first matching row, or -1. The nearby list holds
     * DongTaiBean rows, so user_nikename is read from that type.
     */
    static int indexOf(RecyclerView rv, String nick) {
        List<DongTaiBean> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            if (nick.equals(rows.get(i).user_nikename)) return i;
        }
        return -1;
    }

    /** From the app's start through nearby people to other's profile, loaded. */
    static GeRenZiLiaoActivity profile(UserBean other, double lat, double lon) throws Exception {
        // The fix is set before startApp, so the nearby list can be fetched for this position.
        placeDevice(lat, lon);
        MainActivity main = startApp();
        RecyclerView[] rv = new RecyclerView[1];
        int pos = nearbyRow(main, other, lat, lon, rv);
        row(rv[0], pos).performClick();
        // next hands back the activity that main started, here the profile opened by the tap.
        final GeRenZiLiaoActivity profile = next(main, GeRenZiLiaoActivity.class);
        // Waiting on the name confirms that the profile's data arrived, not only that the screen
        // opened.
        await(() -> other.user_nikename.equals(text(profile, R.id.tv_name)));
        return profile;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Reads the server's follow counts for u. Tests use myFollowCount to check what a tap changed
     * on the server.
     */
    static JsonObject followNum(UserBean u) throws Exception {
        return call("app/index/getUserFollowNum", map("user_id", u.user_id)).getAsJsonObject("data");
    }

    @Test
    public void nearbyPeopleByDistanceTapOpensTheProfile() throws Exception {
        UserBean other = newUser("邻居十四");
        // The signature is set before signIn, so the profile shows it once loaded.
        call("app/my/updateUserInfo", map("user_id", other.user_id, "sign", "十四号签名"));
        signIn("找人");
        placeDevice(40.0, 116.0);
        MainActivity main = startApp();
        RecyclerView[] rv = new RecyclerView[1];
        int pos = nearbyRow(main, other, 40.0, 116.0, rv);
        // 111.0m comes from 0.001 degrees of latitude at about 111 km per degree, as placed by
        // nearbyRow.
        assertEquals("111.0m", ((TextView) row(rv[0], pos).findViewById(R.id.tv_juli)).getText().toString());
        row(rv[0], pos).performClick();
        final GeRenZiLiaoActivity profile = next(main, GeRenZiLiaoActivity.class);
        await(() -> "邻居十四".equals(text(profile, R.id.tv_name)));
        assertEquals("十四号签名", text(profile, R.id.tv_qianming));
        // A profile of a user not yet followed starts with the follow label on tv_guanzhu.
        assertEquals("关注", text(profile, R.id.tv_guanzhu));
    }

    @Test
    public void followTogglesAndARefusalShowsTheServerText() throws Exception {
        UserBean other = newUser("邻居十六");
        UserBean me = signIn("关注者");
        GeRenZiLiaoActivity profile = profile(other, 40.1, 116.0);
        // The first tap follows: the label flips, and the server count for me goes from 0 to 1.
        profile.findViewById(R.id.tv_guanzhu).performClick();
        awaitToast("关注成功");
        assertEquals("取消关注", text(profile, R.id.tv_guanzhu));
        assertEquals(1, followNum(me).get("myFollowCount").getAsInt());
        // A second tap on the same button unfollows, and both the label and the count fall back.
        profile.findViewById(R.id.tv_guanzhu).performClick();
        awaitToast("取消关注成功");
        assertEquals("关注", text(profile, R.id.tv_guanzhu));
        assertEquals(0, followNum(me).get("myFollowCount").getAsInt());

        // This follow is made on the server only, so the label still offers to follow. The next
        // tap asks to follow again, the server refuses with its own message as the toast, and the
        // label stays.
        call("app/index/addUserFollow", map("user_id", me.user_id, "follow_user", other.user_id));
        profile.findViewById(R.id.tv_guanzhu).performClick();
        awaitToast("已经关注过了");
        assertEquals("关注", text(profile, R.id.tv_guanzhu));
    }

    @Test
    public void giftIsSelectedAndSentAndShortBalanceShowsTheServerText() throws Exception {
        UserBean other = newUser("邻居十七");
        UserBean me = signIn("送礼者");
        GeRenZiLiaoActivity profile = profile(other, 40.2, 116.0);
        profile.findViewById(R.id.ll_songli).performClick();
        // The gift picker is a dialog, and ShadowDialog gives the latest one shown.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        final RecyclerView gifts = (RecyclerView) dialog.findViewById(R.id.recycle_view);
        // All six gifts must come from the server before any row is used.
        await(() -> rows(gifts).size() == 6);
        List<GiftBean> all = rows(gifts);
        int ring = -1;
        // The ring is found by name because positions aren't assumed. If no row matches, ring
        // stays -1 and the row lookup below fails.
        for (int i = 0; i < all.size(); i++) if ("钻戒".equals(all.get(i).gift_name)) ring = i;
        row(gifts, ring).performClick();
        // Tapping a row marks its bean selected, and tv_songchu sends that selection.
        assertTrue(all.get(ring).isSelected);
        dialog.findViewById(R.id.tv_songchu).performClick();
        awaitToast("送礼成功");
        // The receiver's user info lists the gift just given first in giftList.
        JsonObject got = call("app/index/getUserInfo", map("friends_id", other.user_id)).getAsJsonObject("data");
        assertEquals("钻戒", got.getAsJsonArray("giftList").get(0).getAsJsonObject().get("gift_name").getAsString());

        // A large gift is first made straight through the API. The next send from the dialog, with
        // the ring still selected, expects the server's refusal text as its toast.
        call("app/index/giveGift", map("user_id", me.user_id, "give_user", other.user_id, "gift_id", 4, "gift_num", 99));
        dialog.findViewById(R.id.tv_songchu).performClick();
        awaitToast("金币不足");
    }

    @Test
    public void chatRowStartsAPrivateChatWithTheUser() throws Exception {
        UserBean other = newUser("邻居十八");
        signIn("聊天者");
        GeRenZiLiaoActivity profile = profile(other, 40.3, 116.0);
        profile.findViewById(R.id.ll_liaotian).performClick();
        // The chat row starts ConversationActivity; the started intent is inspected rather than
        // run.
        Intent chat = org.robolectric.Shadows.shadowOf(profile).getNextStartedActivity();
        assertEquals(ConversationActivity.class.getName(), chat.getComponent().getClassName());
        // The target id is the user id as a string, and the title is the nickname.
        assertEquals("" + other.user_id, chat.getStringExtra(ConversationActivity.EXTRA_TARGET_ID));
        assertEquals("邻居十八", chat.getStringExtra(ConversationActivity.EXTRA_TITLE));
        // Starting the chat also puts a conversation with that user first in RongIM's list.
        assertEquals("" + other.user_id, RongIM.getInstance().getConversationList().get(0).getTargetId());
    }

    @Test
    public void chatListConnectsAndNamesPartnersThroughTheServer() throws Exception {
        UserBean other = newUser("邻居十九");
        signIn("聊天列表");
        // Setting the flag to 0 before startApp means the wait below passes only once this start
        // sets it to 1.
        Const.isConnected = "0";
        MainActivity main = startApp();
        await(() -> "1".equals(Const.isConnected));
        // An empty title is passed, so the partner's nickname that the list shows below has to be
        // looked up, not taken from here.
        RongIM.getInstance().startPrivateChat(main, "" + other.user_id, "");
        main.findViewById(R.id.ll_xiaoxi).performClick();
        // The chat list sits three fragments deep: XiaoXiFragment, then LiaoTianFragment, then
        // ConversationListFragment, each found in its parent's child manager.
        XiaoXiFragment messages = fragment(main.getSupportFragmentManager(), XiaoXiFragment.class);
        LiaoTianFragment chats = fragment(messages.getChildFragmentManager(), LiaoTianFragment.class);
        ConversationListFragment conversations = fragment(chats.getChildFragmentManager(), ConversationListFragment.class);
        // The conversation list view's first child holds the rows, and each row is read as a
        // TextView.
        final ViewGroup list = (ViewGroup) ((ViewGroup) conversations.getView()).getChildAt(0);
        await(() -> list.getChildCount() == 1 && "邻居十九".equals(((TextView) list.getChildAt(0)).getText().toString()));
    }

    /** me follows b; c and d follow me. */
    static UserBean[] follows(String tag) throws Exception {
        // me is signed in last, after b, c and d exist, so the session belongs to me.
        UserBean b = newUser(tag + "B"), c = newUser(tag + "C"), d = newUser(tag + "D");
        UserBean me = signIn(tag);
        // One outgoing and two incoming follows give me a following count of 1 and a followers
        // count of 2.
        call("app/index/addUserFollow", map("user_id", me.user_id, "follow_user", b.user_id));
        call("app/index/addUserFollow", map("user_id", c.user_id, "follow_user", me.user_id));
        call("app/index/addUserFollow", map("user_id", d.user_id, "follow_user", me.user_id));
        return new UserBean[]{me, b, c, d};
    }

    static GuanZhuFragment followTab(MainActivity main) throws Exception {
        // Opens the messages tab; its tv_guanzhu then brings GuanZhuFragment into the tab's child
        // manager.
        main.findViewById(R.id.ll_xiaoxi).performClick();
        XiaoXiFragment messages = fragment(main.getSupportFragmentManager(), XiaoXiFragment.class);
        messages.getView().findViewById(R.id.tv_guanzhu).performClick();
        return fragment(messages.getChildFragmentManager(), GuanZhuFragment.class);
    }

    @Test
    public void followCountsShowOnTheFollowsTab() throws Exception {
        follows("计数");
        final GuanZhuFragment tab = followTab(startApp());
        // The counts come from the server, so the first label is awaited, and the second is read
        // once the first shows.
        await(() -> "关注的人（1）".equals(((TextView) tab.getView().findViewById(R.id.tv_guanzhude)).getText().toString()));
        assertEquals("关注我的（2）", ((TextView) tab.getView().findViewById(R.id.tv_guanzhuwo)).getText().toString());
    }

    @Test
    public void peopleIFollowUnfollowOneLeavesTheList() throws Exception {
        UserBean[] u = follows("取关");
        // The app is built through a LoginActivity controller, so the test holds the MainActivity
        // controller and can move main's lifecycle itself.
        ActivityController<MainActivity> app = nextController(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        MainActivity main = app.get();
        final GuanZhuFragment tab = followTab(main);
        final TextView count = (TextView) tab.getView().findViewById(R.id.tv_guanzhude);
        await(() -> "关注的人（1）".equals(count.getText().toString()));
        // Main is paused and stopped as it would be under the next screen, so resuming it later is
        // a real return.
        app.pause().stop();
        tab.getView().findViewById(R.id.ll_guanzhude).performClick();
        GuanZhuDeActivity following = next(main, GuanZhuDeActivity.class);
        final RecyclerView rv = (RecyclerView) following.findViewById(R.id.recycle_view);
        // Only b is followed, so the list has one row.
        await(() -> rows(rv).size() == 1);
        assertEquals("取关B", ((FollowBean) rows(rv).get(0)).user_nikename);
        // Unfollowing from the row removes it from the list and sets the server count to 0.
        row(rv, 0).findViewById(R.id.tv_quxiao).performClick();
        awaitToast("取消关注成功");
        await(() -> rows(rv).isEmpty());
        assertEquals(0, followNum(u[0]).get("myFollowCount").getAsInt());

        // back on the follows tab, the count shows the change
        app.restart().start().resume();
        // The label goes from 1 to 0 only if the tab reloads its counts when main resumes.
        await(() -> "关注的人（0）".equals(count.getText().toString()));
    }

    @Test
    public void myFollowersFollowBack() throws Exception {
        final UserBean[] u = follows("回关");
        MainActivity main = startApp();
        followTab(main).getView().findViewById(R.id.ll_guanzhuwo).performClick();
        GuanZhuWoActivity followers = next(main, GuanZhuWoActivity.class);
        final RecyclerView rv = (RecyclerView) followers.findViewById(R.id.recycle_view);
        await(() -> rows(rv).size() == 2);
        // The two followers may come in either order, so c's row is found by nickname.
        int c = "回关C".equals(((FollowBean) rows(rv).get(0)).user_nikename) ? 0 : 1;
        row(rv, c).findViewById(R.id.tv_guanzhu).performClick();
        // Following c back makes me follow both b and c, so the count becomes 2.
        await(() -> followNum(u[0]).get("myFollowCount").getAsInt() == 2);
        // The list is expected to put c, the newer follow, ahead of b.
        assertEquals("" + u[2].user_id, call("app/index/getMyFollowList", map("user_id", u[0].user_id))
                .getAsJsonArray("data").get(0).getAsJsonObject().get("user_id").getAsString());
    }
}
