/*
 * Robolectric tests of the app's posts: the nearby feed with its paging, distances and pull
 * refresh, likes and comments from the feed, the post details screen, publishing text or images,
 * deleting from my posts, and how screens wait for a first location fix and stop locating when
 * they go. Besides its tests, the class holds the shared helpers that PeopleTest imports:
 * placeDevice sets the fake GPS fix, fragment waits for a fragment by type, rows reads an
 * adapter's data, and row lays out one row and returns its view. Posts are made straight through
 * the server with post and checked back with praisers and myPosts, while the UI is driven by taps
 * on the real views.
 */
package com.ixvafen.youyou;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixvafen.youyou.activity.DongTaiDetailsActivity;
import com.ixvafen.youyou.activity.LoginActivity;
import com.ixvafen.youyou.activity.MainActivity;
import com.ixvafen.youyou.activity.MyDongTaiActivity;
import com.ixvafen.youyou.activity.SendPortActivity;
import com.ixvafen.youyou.base.BaseAdapter;
import com.ixvafen.youyou.beans.DongTaiBean;
import com.ixvafen.youyou.beans.UserBean;
import com.ixvafen.youyou.fragment.HomeFragment;
import com.ixvafen.youyou.fragment.NearDongTaiFragment;
import com.ixvafen.youyou.fragment.NearRenFragment;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Nearby feed, likes, comments, post details, publishing, my posts. */
public class PostsTest extends AppTest {

    /** Grants the app's permissions and gives the device a last known fix at lat/lon. */
    static void placeDevice(double lat, double lon) {
        Application app = RuntimeEnvironment.getApplication();
        // Permissions are granted up front for location, storage, phone and camera.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        // The fix is stamped with the current time.
        fix.setTime(System.currentTimeMillis());
        // The GPS provider is enabled and its last known location set. aFailedFirstFix later
        // clears it by setting null.
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static <T> T fragment(final FragmentManager fm, final Class<T> type) throws Exception {
        // Waits until the manager holds a fragment of the type, then returns the first match.
        await(() -> fm.getFragments().stream().anyMatch(type::isInstance));
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        // Reached only if the match disappeared between the wait and the loop.
        throw new AssertionError();
    }

    static HomeFragment home(MainActivity main) throws Exception {
        return fragment(main.getSupportFragmentManager(), HomeFragment.class);
    }

    static RecyclerView list(Fragment f) {
        // Every list screen used here keeps its list under recycle_view.
        return (RecyclerView) f.getView().findViewById(R.id.recycle_view);
    }

    @SuppressWarnings("unchecked")
    static <M> List<M> rows(RecyclerView rv) {
        // Reads BaseAdapter's mData field. M is unchecked, so callers must name the adapter's real
        // row type, or a ClassCastException shows at the first element used.
        return ((BaseAdapter<?, M>) rv.getAdapter()).mData;
    }

    /**
     * Same search as PeopleTest.indexOf, but on post content; returns -1 when absent.
     */
    static int indexOf(RecyclerView rv, String content) {
        List<DongTaiBean> rows = rows(rv);
        for (int i = 0; i < rows.size(); i++) {
            if (content.equals(rows.get(i).content)) return i;
        }
        return -1;
    }

    /** The laid-out row view at position. */
    static View row(RecyclerView rv, int pos) {
        // Scrolling alone doesn't bind a holder; idling the main looper runs the layout pass,
        // after which the holder for pos exists. A position that was not laid out gives null and
        // an exception here.
        rv.scrollToPosition(pos);
        shadowOf(Looper.getMainLooper()).idle();
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    static String post(UserBean u, String content, double lat, double lon) throws Exception {
        // Posts at the given point with no images, and returns the server's dynamic_id as a
        // string.
        return call("app/index/addDynamic", map("user_id", u.user_id, "content", content, "latitude", lat,
                "longitude", lon, "imgs", "")).getAsJsonObject("data").get("dynamic_id").getAsString();
    }

    static JsonArray praisers(String dynamicId) throws Exception {
        // Returns the users who liked the post, as the server lists them.
        return call("app/index/getDynamicPraiseList", map("dynamic_id", dynamicId)).getAsJsonArray("data");
    }

    static NearDongTaiFragment feed(MainActivity main) throws Exception {
        return fragment(home(main).getChildFragmentManager(), NearDongTaiFragment.class);
    }

    @Test
    public void feedLoadsOnTheFirstFixShowsDistancePagesAndRefreshes() throws Exception {
        UserBean other = newUser("邻居八");
        // Eleven posts sit 0.01 degrees north of the device, one more than the first page of 10.
        for (int i = 0; i < 11; i++) post(other, "八号动态" + i, 31.01, 121.0);
        signIn("看动态");
        placeDevice(31.0, 121.0);
        final NearDongTaiFragment near = feed(startApp());
        final RecyclerView rv = list(near);
        await(() -> rows(rv).size() == 10);
        // The feed is newest first, so the last of the eleven posts heads the list.
        assertEquals("八号动态10", ((DongTaiBean) rows(rv).get(0)).content);
        // 0.01 degrees of latitude at about 111.2 km per degree gives 1.112 km.
        assertEquals("1.112km", ((TextView) row(rv, 0).findViewById(R.id.tv_adress)).getText().toString());

        // A scroll far past the end makes the feed fetch page two, which holds the one oldest post
        // at index 10.
        rv.scrollBy(0, 100000);
        await(() -> indexOf(rv, "八号动态0") == 10);

        // The new post is at the device's own point.
        post(other, "八号新动态", 31.0, 121.0);
        SwipeRefreshLayout swipe = (SwipeRefreshLayout) near.getView().findViewById(R.id.swipe_refresh_layout);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // The refresh runs through the listener read by reflection from SwipeRefreshLayout's
        // private mListener, since no swipe gesture is made. Afterwards the list is one page of 10
        // again, with the new post first.
        await(() -> rows(rv).size() == 10 && indexOf(rv, "八号新动态") == 0);
    }

    /**
     * Posts the given content, then ten newer posts, so that it comes on the feed's second page;
     * answers the post's id.
     */
    static String postOnPageTwo(String nick, String content, double lat) throws Exception {
        // Posted first so it is the oldest. Ten newer posts from a second user fill page one ahead
        // of it, which puts it at index 10 once page two loads.
        String id = post(newUser(nick), content, lat, 121.0);
        UserBean later = newUser(nick + "后");
        for (int i = 0; i < 10; i++) post(later, content + "之后" + i, lat, 121.0);
        return id;
    }

    /** Scrolls the feed until its second page has come. */
    static RecyclerView secondPage(NearDongTaiFragment near, final String content) throws Exception {
        final RecyclerView rv = list(near);
        await(() -> rows(rv).size() == 10);
        rv.scrollBy(0, 100000);
        // Index 10 is the first row of page two, given pages of 10 with the newest first.
        await(() -> indexOf(rv, content) == 10);
        return rv;
    }

    /** A page loaded again takes the place of its earlier rows: each post is listed once. */
    static void assertEachPostOnce(RecyclerView rv, int size) {
        List<DongTaiBean> rows = rows(rv);
        assertEquals(size, rows.size());
        // Checks both the count and the distinct dynamic_ids against size, so a reloaded page
        // appended instead of replacing its rows shows up as duplicates.
        assertEquals(size, rows.stream().map(b -> b.dynamic_id).distinct().count());
    }

    @Test
    public void likeAndUnlikeInTheFeedReload() throws Exception {
        String id = postOnPageTwo("邻居九", "九号动态", 31.2);
        UserBean me = signIn("点赞者");
        placeDevice(31.2, 121.0);
        final RecyclerView rv = secondPage(feed(startApp()), "九号动态");
        // The size is taken with page two loaded; liking and unliking must not change it.
        int size = rows(rv).size();
        // The index is looked up again at each use because a reload could move rows.
        row(rv, indexOf(rv, "九号动态")).findViewById(R.id.iv_zan).performClick();
        awaitToast("点赞成功");
        // is_praise is a string flag, 1 after the like and 0 after the unlike, read from the row's
        // current bean.
        await(() -> "1".equals(((DongTaiBean) rows(rv).get(indexOf(rv, "九号动态"))).is_praise));
        // me must be the post's only liker.
        assertEquals(me.user_id, praisers(id).get(0).getAsJsonObject().get("user_id").getAsInt());
        assertEachPostOnce(rv, size);

        row(rv, indexOf(rv, "九号动态")).findViewById(R.id.iv_zan).performClick();
        awaitToast("取消赞成功");
        await(() -> "0".equals(((DongTaiBean) rows(rv).get(indexOf(rv, "九号动态"))).is_praise));
        assertEquals(0, praisers(id).size());
        assertEachPostOnce(rv, size);
    }

    @Test
    public void commentInTheFeedAndEmptyCommentRefused() throws Exception {
        String id = postOnPageTwo("邻居十", "十号动态", 31.3);
        signIn("评论者");
        placeDevice(31.3, 121.0);
        NearDongTaiFragment near = feed(startApp());
        final RecyclerView rv = secondPage(near, "十号动态");
        int size = rows(rv).size();
        row(rv, indexOf(rv, "十号动态")).findViewById(R.id.iv_pinglun).performClick();
        // The comment box belongs to the feed fragment, not to the row.
        View box = near.getView().findViewById(R.id.ll_comment);
        // the layout passes after the tap hand on no scroll that would close the box
        row(rv, 0);
        assertEquals(View.VISIBLE, box.getVisibility());

        // Sending with the text empty is refused in the app with a toast, and the server still
        // lists no comments.
        near.getView().findViewById(R.id.tv_fasong).performClick();
        awaitToast("请输入评论内容");
        JsonObject list = call("app/index/getDynamicCommentList", map("dynamic_id", id));
        assertEquals(0, list.getAsJsonArray("data").size());

        ((EditText) near.getView().findViewById(R.id.et_content)).setText("写得好");
        near.getView().findViewById(R.id.tv_fasong).performClick();
        awaitToast("评论成功");
        // A sent comment closes the box, and the row's commentList gains it.
        assertEquals(View.GONE, box.getVisibility());
        await(() -> ((DongTaiBean) rows(rv).get(indexOf(rv, "十号动态"))).commentList.size() == 1);
        assertEachPostOnce(rv, size);
        list = call("app/index/getDynamicCommentList", map("dynamic_id", id));
        assertEquals("写得好", list.getAsJsonArray("data").get(0).getAsJsonObject().get("comment_content").getAsString());
    }

    @Test
    public void rowOpensDetailsWhereTheIconLikesAndUnlikes() throws Exception {
        // The post sits 0.01 degrees north of the device and already has one like from another
        // user.
        String id = post(newUser("邻居十一"), "十一号动态", 31.41, 121.0);
        call("app/index/addDynamicPraise", map("user_id", newUser("先赞者").user_id, "dynamic_id", id));
        signIn("看详情");
        placeDevice(31.4, 121.0);
        MainActivity main = startApp();
        final RecyclerView rv = list(feed(main));
        await(() -> indexOf(rv, "十一号动态") >= 0);
        View row = row(rv, indexOf(rv, "十一号动态"));
        // The feed row's distance text is kept so the details screen can be checked against it.
        String distance = ((TextView) row.findViewById(R.id.tv_adress)).getText().toString();
        row.performClick();
        final DongTaiDetailsActivity details = next(main, DongTaiDetailsActivity.class);
        await(() -> "十一号动态".equals(((TextView) details.findViewById(R.id.tv_content)).getText().toString()));
        assertEquals(distance, ((TextView) details.findViewById(R.id.tv_adress)).getText().toString());
        final RecyclerView likers = (RecyclerView) details.findViewById(R.id.recycle_view1);
        // Waits for the likers list to get its adapter before counting the one earlier like.
        await(() -> likers.getAdapter() != null);
        assertEquals(1, likers.getAdapter().getItemCount());

        details.findViewById(R.id.iv_zan).performClick();
        awaitToast("点赞成功");
        // The details icon toggles: a like raises the server count to 2, and the next tap brings
        // it back to 1. The unlike toast text here differs from the feed's.
        assertEquals(2, praisers(id).size());
        details.findViewById(R.id.iv_zan).performClick();
        awaitToast("取消点赞成功");
        assertEquals(1, praisers(id).size());
    }

    static JsonArray myPosts(UserBean u, double lat, double lon) throws Exception {
        return call("app/index/getMyDynamicList", map("user_id", u.user_id, "latitude", lat, "longitude", lon))
                .getAsJsonArray("data");
    }

    /**
     * With no fix known yet the first location answer is a failure: the feed and nearby people wait
     * for the first real fix, and each screen that locates stops locating when it goes.
     */
    @Test
    public void aFailedFirstFixWaitsForARealOneAndLeavingStopsLocating() throws Exception {
        UserBean other = newUser("邻居定位");
        // A post 0.01 degrees and a user 0.001 degrees north, so once located, the feed and nearby
        // lists each have one known entry.
        post(other, "定位动态", 31.01, 121.0);
        call("app/index/getUserInfoList", map("user_id", other.user_id, "latitude", 31.001, "longitude", 121.0));
        signIn("等定位");
        placeDevice(31.0, 121.0);
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix placed above is saved and the last known location cleared, so the app's first
        // location answer has nothing.
        Location fix = lm.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, null);

        // A controller is kept so the main screen's lifecycle can be ended below.
        ActivityController<MainActivity> app = nextController(Robolectric.buildActivity(LoginActivity.class).setup().get(), MainActivity.class);
        home(app.get()).getView().findViewById(R.id.ll_ren).performClick();
        fragment(home(app.get()).getChildFragmentManager(), NearRenFragment.class);
        // The listener count with nearby people open is the baseline. The send screen adds its own
        // listeners and must remove exactly those when destroyed.
        int locating = shadowOf(lm).getLocationUpdateListeners().size();
        assertTrue(locating > 0);
        feed(app.get()).getView().findViewById(R.id.iv_fabu).performClick();
        ActivityController<SendPortActivity> send = nextController(app.get(), SendPortActivity.class);
        assertTrue(shadowOf(lm).getLocationUpdateListeners().size() > locating);
        send.pause().stop().destroy();
        assertEquals(locating, shadowOf(lm).getLocationUpdateListeners().size());
        app.pause().stop().destroy();
        // Destroying main leaves no location listener at all.
        assertEquals(0, shadowOf(lm).getLocationUpdateListeners().size());

        MainActivity main = startApp();
        RecyclerView posts = list(feed(main));
        home(main).getView().findViewById(R.id.ll_ren).performClick();
        RecyclerView people = list(fragment(home(main).getChildFragmentManager(), NearRenFragment.class));
        // Idling first lets both screens ask for updates before the fix arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // The saved fix is delivered as a live update, the first real one.
        shadowOf(lm).simulateLocation(fix);
        await(() -> indexOf(posts, "定位动态") == 0 && PeopleTest.indexOf(people, "邻居定位") >= 0);
        // 111.0m is for the user 0.001 degrees north; the feed row below reads 1.112km for the
        // post 0.01 degrees north.
        assertEquals("111.0m", ((TextView) row(people, PeopleTest.indexOf(people, "邻居定位")).findViewById(R.id.tv_juli)).getText().toString());
        // The feed is switched back to the front before its row is laid out and read.
        home(main).getView().findViewById(R.id.ll_dongtai).performClick();
        assertEquals("1.112km", ((TextView) row(posts, 0).findViewById(R.id.tv_adress)).getText().toString());
    }

    @Test
    public void publishTextAloneOrWithPickedImagesAtTheFirstFix() throws Exception {
        UserBean me = signIn("发布者");
        placeDevice(32.0, 120.0);
        MainActivity main = startApp();
        NearDongTaiFragment near = feed(main);
        // with the comment box gone, the publish button stays at the bottom
        assertTrue(near.getView().findViewById(R.id.iv_fabu).getTop() > near.getView().getHeight() / 2);
        near.getView().findViewById(R.id.iv_fabu).performClick();
        SendPortActivity send = next(main, SendPortActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Tapping tv_edit with empty content is refused, and nothing reaches the server.
        send.findViewById(R.id.tv_edit).performClick();
        awaitToast("请输入动态内容");
        assertEquals(0, myPosts(me, 32.0, 120.0).size());
        ((EditText) send.findViewById(R.id.et_content)).setText("十二号纯文字");
        // With the network down, the send fails with a toast and the screen stays open, so the
        // same tap can be retried.
        networkDown();
        send.findViewById(R.id.tv_edit).performClick();
        awaitToast("发布失败");
        networkUp();
        send.findViewById(R.id.tv_edit).performClick();
        awaitToast("成功发布动态");
        // A successful send finishes the send screen.
        assertTrue(send.isFinishing());

        near.getView().findViewById(R.id.iv_fabu).performClick();
        send = next(main, SendPortActivity.class);
        // A small file in the app's external pictures folder for the picker to list; its bytes are
        // not a full image.
        File dir = send.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        File pic = new File(dir, "twelve.png");
        try (FileOutputStream out = new FileOutputStream(pic)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        send.findViewById(R.id.iv_add).performClick();
        // The picker is started for a result, and its intent is reused to build the picker itself.
        Intent pick = shadowOf(send).getNextStartedActivityForResult().intent;
        ImageSelectorActivity picker = Robolectric.buildActivity(ImageSelectorActivity.class, pick).setup().get();
        ListView files = (ListView) picker.findViewById(android.R.id.list);
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            // The picker's list items are file paths; the one matching the written file is
            // clicked.
            if (pic.getAbsolutePath().equals(files.getAdapter().getItem(i))) shadowOf(files).performItemClick(i);
        }
        picker.findViewById(android.R.id.button1).performClick();
        ShadowActivity picked = shadowOf(picker);
        // The picker's result is handed back to the send screen by hand through receiveResult.
        shadowOf(send).receiveResult(pick, picked.getResultCode(), picked.getResultIntent());
        ((EditText) send.findViewById(R.id.et_content)).setText("十二号图文");
        networkDown();
        send.findViewById(R.id.tv_edit).performClick();
        awaitToast("发布失败");
        networkUp();
        send.findViewById(R.id.tv_edit).performClick();
        awaitToast("成功发布动态");

        // Read from 0.01 degrees north of the posting point, so each post's juli is about 1112 m,
        // within 0.5.
        JsonArray mine = myPosts(me, 32.01, 120.0);
        assertEquals(2, mine.size());
        // Newest first: the image post is at 0 and the text post at 1.
        JsonObject withImage = mine.get(0).getAsJsonObject(), textOnly = mine.get(1).getAsJsonObject();
        assertEquals("十二号图文", withImage.get("content").getAsString());
        // The stored image url lies under UPLOADS.
        assertTrue(withImage.getAsJsonArray("imgList").get(0).getAsJsonObject().get("img_url").getAsString().startsWith(UPLOADS));
        assertEquals(0, textOnly.getAsJsonArray("imgList").size());
        for (JsonElement p : mine) assertEquals(1112, p.getAsJsonObject().get("juli").getAsDouble(), 0.5);
    }

    @Test
    public void myPostsDeleteOneAndReload() throws Exception {
        UserBean me = signIn("删帖者");
        // Both posts are made through the server before the app starts.
        post(me, "十三号要删", 33.0, 120.0);
        post(me, "十三号留着", 33.0, 120.0);
        MainActivity main = startApp();
        home(main).getView().findViewById(R.id.tv_my).performClick();
        MyDongTaiActivity my = next(main, MyDongTaiActivity.class);
        final RecyclerView rv = (RecyclerView) my.findViewById(R.id.recycle_view);
        await(() -> rows(rv).size() == 2);
        // Deleting shows a toast, the list drops to the kept post, and the server keeps only that
        // post.
        row(rv, indexOf(rv, "十三号要删")).findViewById(R.id.tv_delete).performClick();
        awaitToast("删除成功");
        await(() -> rows(rv).size() == 1 && indexOf(rv, "十三号留着") == 0);
        JsonArray mine = myPosts(me, 33.0, 120.0);
        assertEquals(1, mine.size());
        assertEquals("十三号留着", mine.get(0).getAsJsonObject().get("content").getAsString());
    }
}
