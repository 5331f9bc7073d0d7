/*
 * Robolectric tests that drive the app from its start screen through the main tabs, the video
 * feed, PK pairs, video details, push routing, splash prefetch and the update dialog, against a
 * backend started before each test. Helpers publish videos through the upload API and the VOD
 * upload client, read the feed's view holders and private fields by reflection, and send taps and
 * swipes the way a person would. Login state lives in SharePrefsUtils, which AppTestSupport.login
 * sets and logout clears, so each test logs in, publishes, then switches user before launching.
 * Every wait goes through waitUntil, which advances the main looper clock and fails after ten
 * seconds.
 */
package com.telrivo.app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import backend.Backend;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.aliyun.player.AliyunRecyclerViewAdapter;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoTotalNumBean;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.pk.PkRecord;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * The tests idle the main looper themselves, so posted and delayed work runs only when a helper
 * advances it.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {

    /**
     * Holds every controller built by launch and open so tearDown can take them down; activities
     * built directly from FirstActivity are not added here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test so each one starts with a fresh backend, and so LoginActivity's
        // static state from an earlier test does not carry into this one.
        AppTestSupport.startBackend();
        LoginActivity.resetClickLoginFlag();
    }

    @After
    public void tearDown() {
        // Steps each controller through pause, stop and destroy in lifecycle order; an activity
        // the test already finished, such as the one closed by two back presses, throws and is
        // skipped.
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
    }

    /** FirstActivity → MainActivity, kept as a controller so the test can pause and resume it. */
    private ActivityController<MainActivity> launch() {
        // Both flags are set so the start screen goes straight to MainActivity instead of a
        // consent or guide page.
        SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
        SharePrefsUtils.getInstance().putBoolean("had_in_guide_page", true);
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Moves the looper clock on 1.1 s so the start screen's delayed hand-off has run before
        // the next intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Robolectric only records the intent the activity asked to start, so MainActivity is
        // built from it here, keeping any extras the start screen added.
        Intent next = shadowOf(first).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, next).setup();
        opened.add(c);
        return c;
    }

    /**
     * Same hand-off for any screen: the assertion fails if the latest started activity is of
     * another class, and since reading the intent consumes it, calls must follow the order in
     * which the app started screens.
     */
    private <T extends Activity> T open(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(expected, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Publishes a video as the logged-in user, through the upload API and the VOD upload client as the app does; returns its publish id. */
    private static String publishVideo(String title) throws Exception {
        // A three-byte temporary file is enough for the upload path; its name goes into the
        // credentials request along with the title.
        File file = File.createTempFile("feed", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // blockingFirst holds the test thread until the credentials and upload address come back.
        VideoUploadAuthBean auth = OkHttpUtils.createApi(UploadApi.class).getUploadCredentialsAndAddress(
                body("publishTitle", title, "fileName", file.getName())).blockingFirst().getData();
        VODUploadClientImpl client = new VODUploadClientImpl(null);
        AtomicBoolean done = new AtomicBoolean();
        // The callback is set before any file is added so both events below are received.
        client.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Credentials are handed to the client per file when its upload starts; without
                // them the file is not uploaded and done never becomes true.
                client.setUploadAuthAndAddress(info, auth.getUploadAuth(), auth.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                done.set(true);
            }
        });
        client.addFile(file.getPath(), null);
        client.start();
        // Fails the test if the upload has not succeeded within ten seconds.
        waitUntil(done::get);
        // Takes the first of the user's posts, which mine returns newest first, so the caller must
        // still be logged in as the author and nothing else published in between.
        return mine().get(0).getId();
    }

    /** The logged-in user's posts, newest first, as the Mine tab's list asks for them. */
    private static List<DynamicBean> mine() {
        // The stored user id; an empty string when nobody is logged in.
        String me = SharePrefsUtils.getInstance().getString("user_id", "");
        // First page of ten rows; the outer getData unwraps the response and the inner one yields
        // the page's list.
        return OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(body("page", 1, "publishUser", me, "rows", 10))
                .blockingFirst().getData().getData();
    }

    /**
     * Builds a request body from alternating keys and values, e.g. body("page", 1, "rows", 10).
     */
    private static RequestBody body(Object... kv) {
        return OkHttpUtils.getRequestBody(row(kv));
    }

    private static Map<String, Object> row(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        // Walks the arguments in pairs: ("page", 1, "rows", 10) gives {page=1, rows=10}. An odd
        // count throws ArrayIndexOutOfBoundsException, a non-String key throws ClassCastException,
        // and a repeated key keeps its last value.
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void logout() {
        // Clears the same two preferences that login fills, so screens launched afterwards see no
        // logged-in user.
        SharePrefsUtils.getInstance().putString("request_token", "");
        SharePrefsUtils.getInstance().putString("user_id", "");
    }

    /** Waits until the feed shows its current page. */
    private static AliyunListPlayerView feed(Activity main) {
        // Looks the list up once; the returned view is reused by the other helpers.
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        // Ready means at least one video is loaded and the holder at the current position has been
        // bound.
        waitUntil(() -> list.getVideoListBean() != null && !list.getVideoListBean().isEmpty()
                && list.getViewHolder(list.getmCurrentPosition()) != null);
        return list;
    }

    private static AliyunRecyclerViewAdapter.MyViewHolder current(AliyunListPlayerView list) {
        // May be null if the current position has no bound holder, which is why feed and scrollTo
        // wait for one.
        return list.getViewHolder(list.getmCurrentPosition());
    }

    /** What the player stand-in was last given to play (its data source). */
    private static String playing(AliyunListPlayerView list) {
        // Reads the list's private player field and then that player's source field, both by
        // reflection, giving what it was last asked to play.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(list, "mAliListPlayer"), "source");
    }

    private static void scrollTo(AliyunListPlayerView list, int position) {
        // The RecyclerView inside the list is found by id; scrolling it is what moves the list's
        // current position.
        RecyclerView rv = list.findViewById(R.id.list_player_recyclerview);
        rv.smoothScrollToPosition(position);
        // The list sets its current position once the scroll settles, so this waits for both the
        // position and a bound holder there.
        waitUntil(() -> list.getmCurrentPosition() == position && list.getViewHolder(position) != null);
    }

    /** A tap as a person makes it (clicks closer than 0.5 s are dropped by the app). */
    private static void click(View v) {
        try {
            // Real time passes before each tap so the app's 0.5 s click guard does not drop it.
            Thread.sleep(550);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of swallowing it.
            Thread.currentThread().interrupt();
        }
        // performClick returns true only when a click listener is set, so a view with no handler
        // fails here.
        assertTrue(v.performClick());
        // Runs whatever the click posted to the main looper before the caller checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A touch from x0 to x1 on the player's surface (x0 == x1: a single tap). */
    private static void touch(AliyunListPlayerView list, float x0, float x1) {
        // Touches go to the parent of the texture view, found from the root view, since that
        // parent handles taps and swipes on the player.
        View surface = (View) list.getRootView().findViewById(R.id.list_player_textureview).getParent();
        // One uptime value is the down time of every event in the gesture, with event times offset
        // from it.
        long t = SystemClock.uptimeMillis();
        // Every event is at height 300 with no modifier keys; only the x position changes.
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, 300, 0));
        // For a swipe, two moves are sent: touch(list, 400, 200) sends down at 400, move at 300,
        // move at 200, then up at 200, 120 ms after the down.
        if (x0 != x1) {
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, 300, 0));
            surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x1, 300, 0));
        }
        surface.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x1, 300, 0));
        // Moves the clock 400 ms so any delayed tap handling has run before the caller checks the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** The text of the latest toast (the app shows its own toast view). */
    private static String toast() {
        // Null when no toast has been shown yet.
        Toast t = ShadowToast.getLatestToast();
        // The text is read from the tv_toast view inside the toast's custom layout.
        return t == null ? null : text(t.getView().findViewById(R.id.tv_toast));
    }

    /** Like AppTestSupport.waitUntil, but the main looper's clock moves on too, so delayed posts run. */
    private static void waitUntil(BooleanSupplier condition) {
        // The ten-second deadline is wall-clock time, not looper time.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // Fails with this message once the deadline passes, so a wait that never comes true
            // ends the test instead of hanging.
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Each round moves the looper clock 50 ms and sleeps 20 ms of real time so background
            // threads such as network calls progress; a condition met after 30 rounds has seen 1.5
            // s of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static String text(View v) {
        // Throws ClassCastException if the view is not a TextView.
        return ((TextView) v).getText().toString();
    }

    @Test
    public void mainShellSwitchesTabsAndContinuesAfterLogin() {
        ActivityController<MainActivity> c = launch();
        MainActivity main = c.get();
        TextView home = main.findViewById(R.id.tv_home);
        TextView community = main.findViewById(R.id.tv_community);
        TextView pk = main.findViewById(R.id.tv_pk);
        assertTrue(home.isSelected());
        // The selected Home tab uses opaque white text.
        assertEquals(0xFFFFFFFF, home.getCurrentTextColor());

        click(community);
        assertTrue(community.isSelected());
        assertFalse(home.isSelected());
        // After switching, the selected tab takes one theme color and the deselected Home tab
        // another.
        assertEquals(main.getColor(R.color.color_333333), community.getCurrentTextColor());
        assertEquals(main.getColor(R.color.color_777777), home.getCurrentTextColor());
        // The bottom bar's background is checked as a plain white ColorDrawable while Community is
        // selected.
        assertEquals(0xFFFFFFFF, ((ColorDrawable) main.findViewById(R.id.index_bottom).getBackground()).getColor());

        // PK asks for login first, then opens once the login is done
        click(pk);
        // With nobody logged in, the PK tap only starts LoginActivity and leaves PK unselected.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertFalse(pk.isSelected());
        AppTestSupport.login("13700010001");
        // The pause and resume lets MainActivity notice the login and finish the PK switch it held
        // back.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pk.isSelected());

        // back twice exits
        main.onBackPressed();
        // The first back press only shows a toast; the second, with no clock advance between them,
        // finishes the activity.
        assertEquals("再点一次退出应用", toast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void feedPagesLoadsMoreNearTheEndAndRefreshes() throws Exception {
        // The video is published as one user, who then logs out, so the feed is loaded by a viewer
        // who is not logged in.
        AppTestSupport.login("13700010011");
        publishVideo("feed browse");
        logout();
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        // The newly published video is the one shown at the current position.
        assertEquals("feed browse", text(current(list).getTv_title_content()));
        // The item count is read only after the list's own loading flag clears, so it is not taken
        // in the middle of a load.
        waitUntil(() -> !(boolean) ReflectionHelpers.getField(list, "mIsLoadingData"));
        long total = OkHttpUtils.createApi(VideoApi.class).queryIndexVideoRecommendData(1, 20).blockingFirst().getData().getTotal();
        RecyclerView rv = main.findViewById(R.id.list_player_recyclerview);
        int loaded = rv.getAdapter().getItemCount();
        // Page one should be fully loaded: with a total of 3 at least 3 items, with a total of 50
        // at least 20.
        assertTrue(loaded >= Math.min(total, 20));

        // Reaching the last loaded item must make the list fetch more, so the count grows past
        // what was loaded.
        scrollTo(list, loaded - 1);
        waitUntil(() -> rv.getAdapter().getItemCount() > loaded);
        // the selected item's delayed socket check runs before the list is replaced
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        SwipeRefreshLayout refresh = main.findViewById(R.id.refresh_view);
        List<VideoRecommendBean> before = list.getVideoListBean();
        // setRefreshing(true) only shows the spinner; the listener is then called directly to
        // start the refresh as a pull would.
        refresh.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Compares by reference: the refresh must put a new list object in place, not change the
        // old one.
        waitUntil(() -> !refresh.isRefreshing() && list.getVideoListBean() != before);
        // After a refresh the feed goes back to its first item.
        assertEquals(0, list.getmCurrentPosition());
    }

    @Test
    public void feedShowsNoNetworkViewThenRetriesIntoEmptyView() throws Exception {
        // The server setting is saved so the finally block can put it back.
        String server = System.getProperty("telrivo.server");
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = cm.getActiveNetworkInfo();
        MainActivity main;
        try {
            // Points the API at a local port so every request fails while the phone also reports
            // no network.
            System.setProperty("telrivo.server", "http://127.0.0.1:9/");
            // Cleared so the cached Retrofit instance built for the old server is not reused; it
            // is cleared again after restoring the setting.
            OkHttpUtils.retrofit = null;
            // No active network, so the feed shows its no-network view; the finally block restores
            // the saved network.
            shadowOf(cm).setActiveNetworkInfo(null);
            main = launch().get();
            waitUntil(() -> main.findViewById(R.id.tv_update_network) != null && main.findViewById(R.id.tv_update_network).isShown());
        } finally {
            System.setProperty("telrivo.server", server);
            OkHttpUtils.retrofit = null;
            shadowOf(cm).setActiveNetworkInfo(online);
        }
        // back online, as a viewer who has marked every video "not interested": the retry lands on the empty view
        AppTestSupport.login("13700010021");
        VideoApi api = OkHttpUtils.createApi(VideoApi.class);
        // Fetches a single page large enough to hold every recommended video and marks each one
        // not interested for this viewer.
        for (VideoRecommendBean b : api.queryIndexVideoRecommendData(1, 100000).blockingFirst().getData().getIndexVos()) {
            api.addDisLike(body("videoPublishId", b.getVideoPublishId())).blockingFirst();
        }
        // Pressing retry while the viewer has nothing left to see must give the empty view, not
        // the no-network view.
        click(main.findViewById(R.id.tv_update_network));
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        waitUntil(() -> list.getVideoListBean() != null && main.findViewById(R.id.refresh_empty_view).isShown());
        assertFalse(main.findViewById(R.id.tv_update_network).isShown());
        assertTrue(list.getVideoListBean().isEmpty());
    }

    @Test
    public void selectedVideoPlaysWithTodayCountsBrowseCountAndTapPause() throws Exception {
        AppTestSupport.login("13700010031");
        // Liked once by its author before any viewer opens the feed, so the shown count starts at
        // 1.
        String id = publishVideo("feed play");
        OkHttpUtils.createApi(VideoApi.class).addLike(body("publishId", id)).blockingFirst();
        logout();
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        VideoRecommendBean bean = list.getVideoListBean().get(0);
        assertEquals(id, bean.getVideoPublishId());
        // The player is given the video's file id.
        assertEquals(bean.getFileId(), playing(list));
        waitUntil(() -> "1".equals(text(current(list).getTv_home_like())));
        // The like button stays unselected because the viewer here has not liked it.
        assertFalse(current(list).getTv_home_like().isSelected());

        View icon = main.findViewById(R.id.iv_play_icon);
        // Taps before the list finishes loading could be ignored, so the test waits for that flag
        // first.
        waitUntil(() -> (boolean) ReflectionHelpers.getField(list, "mIsLoadingDataFinish"));
        touch(list, 200, 200);
        // One tap pauses and shows the play icon; a second tap hides it again.
        assertEquals(View.VISIBLE, icon.getVisibility());
        touch(list, 200, 200);
        assertEquals(View.GONE, icon.getVisibility());

        AppTestSupport.login("13700010031");
        // The single anonymous view counts as one browse on the author's post.
        assertEquals(1, mine().get(0).getBrowseCount());
        // a video just published from this phone is put next in the feed and plays from its local file
        File local = File.createTempFile("local", ".mp4");
        Files.write(local.toPath(), new byte[]{4, 5, 6});
        // An event with code 132 carries the local file path and title of a video just published
        // on this device.
        EventBus.getDefault().post(new EventMessage(132, Arrays.asList(local.getPath(), "feed local")));
        waitUntil(() -> "发布视频成功".equals(toast()));
        waitUntil(() -> local.getPath().equals(playing(list)));
        // The local video is now the current item and is played from its file path.
        assertEquals("feed local", list.getVideoListBean().get(list.getmCurrentPosition()).getPublishTitle());
    }

    @Test
    public void likeFavouriteFollowAndAuthorPagesFromTheFeed() throws Exception {
        LoginResponse author = AppTestSupport.login("13700010041");
        String id = publishVideo("feed author");
        AppTestSupport.login("13700010042");
        publishVideo("feed viewer");
        logout();
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        // A like tap with nobody logged in goes to LoginActivity instead.
        click(current(list).getTv_home_like());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.login("13700010042");

        // the viewer's own video comes first: no following yourself, and the avatar leads to the Mine tab
        click(current(list).getIv_add_attention());
        assertEquals("不能关注自己", toast());
        click(current(list).getCircleimageview_header());
        // Tapping your own avatar selects the Mine tab instead of opening another user's page.
        assertTrue(main.findViewById(R.id.tv_mine).isSelected());
        click(main.findViewById(R.id.tv_home));

        // The author's video sits second, after the viewer's own newer one.
        scrollTo(list, 1);
        AliyunRecyclerViewAdapter.MyViewHolder h = current(list);
        // a plain video shows its own widgets and none of a PK pair's
        assertTrue(h.getTv_home_like().isShown() && h.getTv_user_name().isShown());
        assertFalse(h.itemView.findViewById(R.id.tv_pk_share).isShown() || h.itemView.findViewById(R.id.tv_more_video).isShown());
        // Waits until the item's counts and states are loaded so the taps below start from a known
        // state.
        waitUntil(() -> list.getVideoListBean().get(1).getVideoLeftTotalNumBean() != null);
        click(h.getTv_home_like());
        waitUntil(() -> h.getTv_home_like().isSelected());
        assertEquals("1", text(h.getTv_home_like()));
        click(h.getTv_home_collect());
        waitUntil(() -> h.getTv_home_collect().isSelected());
        assertEquals("1", text(h.getTv_home_collect()));
        click(h.getIv_add_attention());
        waitUntil(() -> h.getIv_add_attention().isSelected());
        VideoApi api = OkHttpUtils.createApi(VideoApi.class);
        String authorId = author.getMemberUser().getId();
        // The backend is queried directly to confirm the like, favourite and follow were stored
        // for that author and video.
        VideoTotalNumBean state = api.queryTodayCount(authorId, id).blockingFirst().getData();
        assertTrue(state.isLikeResult() && state.isFavoriteResult() && state.isAttentionResult());

        // The second like and follow taps undo the first ones, both on screen and on the server.
        click(h.getTv_home_like());
        waitUntil(() -> !h.getTv_home_like().isSelected());
        assertEquals("0", text(h.getTv_home_like()));
        click(h.getIv_add_attention());
        waitUntil(() -> !h.getIv_add_attention().isSelected());
        state = api.queryTodayCount(authorId, id).blockingFirst().getData();
        assertFalse(state.isLikeResult() || state.isAttentionResult());
        assertEquals(0, state.getLikeCount());

        // Tapping another author's avatar opens their page with their id as the user_id extra.
        click(h.getCircleimageview_header());
        Intent other = shadowOf(main).getNextStartedActivity();
        assertEquals(OtherMineActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(authorId, other.getStringExtra("user_id"));
    }

    /** Two users' videos matched in a PK of the current activity; returns their nicknames, the waiting (left) side first. */
    private static String[] pkPair(String phoneA, String phoneB) throws Exception {
        String[] names = new String[2];
        String[] phones = {phoneA, phoneB};
        for (int i = 0; i < 2; i++) {
            names[i] = AppTestSupport.login(phones[i]).getMemberUser().getMemberNickname();
            publishVideo("pk " + phones[i]);
            OkHttpUtils.createApi(PkActionApi.class).matchVideo(body("chooseMostHotVideo", true)).blockingFirst();
        }
        return names;
    }

    @Test
    public void pkPairJoinsAssistsSwitchesSidesAndSwapsFromMorePk() throws Exception {
        // Seeds one activity whose PKs last 600 seconds, long enough not to end during the test.
        Backend.put("activities", row("activityName", "feed pk", "seasonNum", 1, "pkSeconds", 600));
        // Two pairs are matched; the assertions below expect the second pair to be the one shown
        // first in the feed.
        String[] other = pkPair("13700010061", "13700010062");
        String[] shown = pkPair("13700010063", "13700010064");
        AppTestSupport.login("13700010065");
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        AliyunRecyclerViewAdapter.MyViewHolder h = current(list);
        VideoRecommendBean pair = list.getVideoListBean().get(0);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rl_show_pk).getVisibility());
        // a PK pair shows its PK widgets and none of a plain video's
        assertTrue(h.itemView.findViewById(R.id.tv_pk_share).isShown() && h.itemView.findViewById(R.id.tv_more_video).isShown());
        assertFalse(h.getTv_home_like().isShown() || h.getTv_user_name().isShown());
        assertEquals(shown[0], text(h.itemView.findViewById(R.id.tv_left_name)));
        assertEquals(shown[1], text(h.itemView.findViewById(R.id.tv_right_name)));
        // The player starts on the left side's video.
        assertEquals(pair.getActivityRecord().getPublishVideoId(), playing(list));

        // the websocket joins (action 1): the countdown runs; an assist (action 2) raises the hot number live
        waitUntil(() -> (long) ReflectionHelpers.getField(list, "pkEndSecond") > 0);
        TextView leftHot = h.itemView.findViewById(R.id.tv_left_hot_number);
        waitUntil(() -> "0".equals(text(leftHot)));
        // One assist on the left side raises its hot number from 0 to 1 while the right side's
        // stays 0.
        click(h.itemView.findViewById(R.id.view_start_help));
        waitUntil(() -> "1".equals(text(leftHot)));
        assertEquals("0", text(h.itemView.findViewById(R.id.tv_right_hot_number)));

        // a swipe to the left plays the other side
        waitUntil(() -> (boolean) ReflectionHelpers.getField(list, "mIsLoadingDataFinish"));
        // Swiping from x 400 to x 200, a move to the left, switches playback to the right side.
        touch(list, 400, 200);
        assertEquals(pair.getRivalActivityRecord().getPublishVideoId(), playing(list));
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.iv_right_add).getVisibility());

        // back to the plain layout of the side on screen: its follow button follows that side's author
        PkRecord right = pair.getRivalActivityRecord();
        // Waits for the right side's counts so its like and follow buttons start from loaded
        // state.
        waitUntil(() -> pair.getVideoRightTotalNumBean() != null);
        click(h.itemView.findViewById(R.id.rl_left_go_back));
        // Going back from the right side shows the plain layout with that side's author name.
        assertEquals(shown[1], text(h.getTv_user_name()));
        click(h.getIv_add_attention());
        waitUntil(() -> h.getIv_add_attention().isSelected());
        // a like on that side stores it and shows its count
        click(h.getTv_home_like());
        waitUntil(() -> h.getTv_home_like().isSelected());
        assertEquals("1", text(h.getTv_home_like()));
        // The right side's author id and publish id are used to confirm the follow and like were
        // stored for that side.
        VideoTotalNumBean rightState = OkHttpUtils.createApi(VideoApi.class).queryTodayCount(right.getMemberUserId(), right.getPublishId())
                .blockingFirst().getData();
        assertTrue(rightState.isAttentionResult() && rightState.isLikeResult());
        // This tap returns to the PK layout.
        click(h.itemView.findViewById(R.id.rl_left_pk_video));
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rl_show_pk).getVisibility());

        // "more PK" lists the running PKs; picking another one swaps the item
        click(h.itemView.findViewById(R.id.rl_right_more_video));
        ViewGroup content = main.findViewById(android.R.id.content);
        // The more-PK sheet is added as the last child of the content view; the wait lasts until
        // its list holds both running PKs and has laid out rows.
        waitUntil(() -> {
            RecyclerView rv = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recyclerView);
            return rv != null && rv.getAdapter() != null && rv.getAdapter().getItemCount() >= 2 && rv.getChildCount() > 0;
        });
        RecyclerView more = content.getChildAt(content.getChildCount() - 1).findViewById(R.id.recyclerView);
        // Only rows currently laid out are checked; the first whose left side belongs to the other
        // pair is tapped. If none matches, the wait below fails.
        for (int i = 0; i < more.getChildCount(); i++) {
            View item = more.getChildAt(i);
            VideoRecommendBean b = (VideoRecommendBean) ((BaseQuickAdapter<?, ?>) more.getAdapter()).getItem(more.getChildAdapterPosition(item));
            if (b.getActivityRecord() != null && other[0].equals(b.getActivityRecord().getMemberUserVo().getMemberNickname())) {
                click(item);
                break;
            }
        }
        // The item in place now shows the other pair, left and right names in match order, and
        // plays its left video.
        waitUntil(() -> other[0].equals(text(h.itemView.findViewById(R.id.tv_left_name))));
        assertEquals(other[1], text(h.itemView.findViewById(R.id.tv_right_name)));
        assertEquals(list.getVideoListBean().get(0).getActivityRecord().getPublishVideoId(), playing(list));
    }

    @Test
    public void pkCountdownEndRefusesAssist() throws Exception {
        // A five-second PK so the countdown ends well inside the ten-second wait below.
        Backend.put("activities", row("activityName", "feed short pk", "seasonNum", 2, "pkSeconds", 5));
        AppTestSupport.login("13700010081");
        String left = publishVideo("pk short left");
        AppTestSupport.login("13700010082");
        publishVideo("pk short right");
        AppTestSupport.login("13700010083");
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        // The match happens after the viewer's feed has loaded, so the pair appears only through
        // the event sent below.
        for (String phone : new String[]{"13700010081", "13700010082"}) {
            AppTestSupport.login(phone);
            OkHttpUtils.createApi(PkActionApi.class).matchVideo(body("chooseMostHotVideo", true)).blockingFirst();
        }
        AppTestSupport.login("13700010083");
        // a PK screen sends its video to the feed, which shows it in place of the current item and joins
        EventBus.getDefault().post(new EventMessage(160, left));
        waitUntil(() -> (long) ReflectionHelpers.getField(list, "pkEndSecond") > 0);
        AliyunRecyclerViewAdapter.MyViewHolder h = current(list);
        assertEquals(View.VISIBLE, h.itemView.findViewById(R.id.rl_show_pk).getVisibility());
        // Waits for the countdown to reach zero; an assist after that is refused with a toast.
        waitUntil(() -> (long) ReflectionHelpers.getField(list, "pkEndSecond") == 0);
        click(h.itemView.findViewById(R.id.view_start_help));
        assertEquals("活动已结束", toast());
    }

    @Test
    public void secondPkShownOnTheSamePageStillGivesTheFeedItemBack() throws Exception {
        Backend.put("activities", row("activityName", "feed two pks", "seasonNum", 3, "pkSeconds", 600));
        // Two pairs and then the viewer's own video, which the feed puts first, ahead of the two
        // PKs in positions 1 and 2.
        pkPair("13700010101", "13700010102");
        pkPair("13700010103", "13700010104");
        AppTestSupport.login("13700010105");
        publishVideo("feed own");
        MainActivity main = launch().get();
        AliyunListPlayerView list = feed(main);
        assertEquals("feed own", list.getVideoListBean().get(0).getPublishTitle());
        String[] pks = {list.getVideoListBean().get(1).getVideoPublishId(), list.getVideoListBean().get(2).getVideoPublishId()};
        // the PK screen sends two PKs one after the other; each shows in place of the current item
        for (String pk : pks) {
            EventBus.getDefault().post(new EventMessage(160, pk));
            waitUntil(() -> pk.equals(list.getVideoListBean().get(0).getVideoPublishId()));
        }
        // leaving the page puts the feed's own item back
        scrollTo(list, 1);
        assertEquals("feed own", list.getVideoListBean().get(0).getPublishTitle());
    }

    @Test
    public void videoDetailsFromALinkWithActionsWhoLikedAndDeletedCase() throws Exception {
        LoginResponse author = AppTestSupport.login("13700010071");
        String id = publishVideo("feed details");
        String viewer = AppTestSupport.login("13700010072").getMemberUser().getMemberNickname();
        // Only consent is set here; the deep link, not the guide flag, decides where the start
        // screen goes.
        SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
        // publishType 0 with the video's id makes the start screen open VideoDetailsActivity
        // directly.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("telrivo://open?publishType=0&id=" + id));
        Activity first = Robolectric.buildActivity(FirstActivity.class, link).setup().get();
        VideoDetailsActivity d = open(first, VideoDetailsActivity.class);
        waitUntil(() -> "feed details".equals(text(d.findViewById(R.id.tv_title_content))));
        assertEquals(author.getMemberUser().getMemberNickname(), text(d.findViewById(R.id.tv_user_name)));
        // The player field is read once right after the activity starts.
        Object player = ReflectionHelpers.getField(d, "aliyunVodPlayer");
        waitUntil(() -> player != null && ReflectionHelpers.getField(player, "source") != null);

        // Like, favourite and follow on the details screen must end up stored on the server just
        // as from the feed.
        click(d.findViewById(R.id.tv_home_like));
        waitUntil(() -> d.findViewById(R.id.tv_home_like).isSelected());
        assertEquals("1", text(d.findViewById(R.id.tv_home_like)));
        click(d.findViewById(R.id.tv_home_collect));
        waitUntil(() -> d.findViewById(R.id.tv_home_collect).isSelected());
        click(d.findViewById(R.id.iv_add_attention));
        waitUntil(() -> d.findViewById(R.id.iv_add_attention).isSelected());
        VideoTotalNumBean state = OkHttpUtils.createApi(VideoApi.class).queryTodayCount(author.getMemberUser().getId(), id).blockingFirst().getData();
        assertTrue(state.isLikeResult() && state.isFavoriteResult() && state.isAttentionResult());

        // who liked it: the first tab of the "more" sheet lists the viewer
        click(d.findViewById(R.id.tv_home_more));
        ViewGroup content = d.findViewById(android.R.id.content);
        // Searches the whole content view, since the sheet is added on top of it, for a shown text
        // equal to the viewer's nickname.
        waitUntil(() -> findText(content, viewer));

        // once the author deletes it, the link says so and closes
        AppTestSupport.login("13700010071");
        // Deleted by its author, then the same link is opened again from a new start screen.
        OkHttpUtils.createApi(VideoApi.class).deleteVideo(id).blockingFirst();
        first = Robolectric.buildActivity(FirstActivity.class, link).setup().get();
        VideoDetailsActivity gone = open(first, VideoDetailsActivity.class);
        waitUntil(() -> "该资源已删除!".equals(toast()));
        // The details screen shows the deleted notice and finishes itself.
        assertTrue(gone.isFinishing());
    }

    /**
     * Depth-first search of the view tree; true only for a shown TextView whose whole text equals
     * s.
     */
    private static boolean findText(View v, String s) {
        if (v instanceof TextView && s.equals(((TextView) v).getText().toString()) && v.isShown()) {
            return true;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (findText(((ViewGroup) v).getChildAt(i), s)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void startPrefetchesTheSplashImage() throws Exception {
        // A 4x4 bitmap encoded as PNG is enough to serve as the splash image file.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        String url = Backend.putFile("feed-splash.png", png.toByteArray());
        // The viewpagers row with configType 4 points the app at the uploaded image's URL.
        Backend.put("viewpagers", row("configType", "4", "configValue", url));
        MainActivity main = launch().get();
        // The saved file keeps the URL's last path segment as its name.
        String name = url.substring(url.lastIndexOf('/') + 1);
        File saved = new File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "splash/" + name);
        // Passes only once the file exists under the pictures directory's splash folder and its
        // name is stored in preferences.
        waitUntil(() -> saved.exists() && name.equals(SharePrefsUtils.getInstance().getString("img_file_name", "")));
    }

    @Test
    public void tappedNotificationOpensTheScreenItsPushTypeNames() throws Exception {
        LoginResponse me = AppTestSupport.login("13700010091");
        String id = publishVideo("feed push");
        MainActivity main = launch().get();
        // Each row is pushType, sourceType and businessId; row i is expected to open screens[i].
        String[][] pushes = {{"1", "0", id}, {"5", "", ""}};
        Class<?>[] screens = {VideoDetailsActivity.class, MyFanListActivity.class};
        for (int i = 0; i < pushes.length; i++) {
            HashMap<String, String> extras = new HashMap<>();
            extras.put("pushType", pushes[i][0]);
            extras.put("sourceType", pushes[i][1]);
            extras.put("businessId", pushes[i][2]);
            // Every push names the logged-in user as the business user.
            extras.put("businessUserId", me.getMemberUser().getId());
            MobPush.openNotification(main, new MobPushNotifyMessage(extras));
            // the push service brings up the app's launcher, which routes to the main screen
            Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
            MainActivity routed = open(first, MainActivity.class);
            // The routed main screen must then start the screen its push type names; only the
            // video push also passes the video id.
            Intent next = shadowOf(routed).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            if (i == 0) {
                assertEquals(id, next.getStringExtra("video_publish_id"));
            }
        }
    }

    @Test
    public void newerForcedVersionShowsTheUpdateDialogAtStart() {
        // Version code 90 with forceUpdate set and a 16-byte file as the download.
        Map<String, Object> version = row("versionCode", 90, "versionName", "9.0.0", "updateContent", "修复卡顿-新增PK",
                "apkUrl", Backend.putFile("feed-9.apk", new byte[16]), "forceUpdate", true);
        Backend.put("versions", version);
        try {
            launch();
            // The dialog is found through Robolectric's latest dialog once its content view
            // exists.
            waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
            android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            // The update text is shown with its hyphen turned into a line break.
            assertEquals("修复卡顿\n新增PK", text(dialog.findViewById(R.id.tv_content)));
            // The close button dismisses even this forced dialog.
            click(dialog.findViewById(R.id.iv_update_close));
            assertFalse(dialog.isShowing());
        } finally {
            // a newer optional release, so later launches are not asked to update
            version.put("versionCode", 91);
            version.put("forceUpdate", false);
            Backend.put("versions", version);
        }
    }
}
