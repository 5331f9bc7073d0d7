/*
 * End-to-end Robolectric tests for the picture community and for the video feed's comment, share,
 * feedback and block paths, run against the backend started in setUp. Each test seeds data through
 * the app's Retrofit APIs while logged in as one account, then switches to another account. It
 * launches the app through FirstActivity as a returning user and drives the screens with tap.
 * Results are checked both in the views and on the server through the same APIs. Shared helpers
 * find fragments, rows and visible views and poll with waits; several are package-visible so
 * CommunityFreshServerTest can reuse them.
 */
package com.telrivo.app.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.aliyun.player.AliyunRecyclerViewAdapter;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.fragment.PicAttionFragment;
import com.telrivo.app.fragment.PicDiscoverFragment;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import backend.Backend;
import cn.sharesdk.framework.Platform;

/** Picture community, comments and replies, share, not interested, report, block. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // Reported as not installed, so any share stops at the missing-client toast until a test
        // sets this to true.
        Platform.clientInstalled = false;
        // Reset so that a null check on lastShared proves this test shared nothing.
        Platform.lastShared = null;
        // screens of earlier tests stay subscribed to the process-wide bus: start each test with a new one
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    // ---- helpers ----

    private static PictureApi api() {
        return OkHttpUtils.createApi(PictureApi.class);
    }

    /** Publishes a picture post as the logged-in user through the app's upload API; returns its id. */
    private static String publish(String title) {
        Map<String, Object> pic = new HashMap<>();
        // The image URL is the server's files/ path named after the title. The share test later
        // checks that the shared imageUrl ends with exactly this path.
        pic.put("fileUrl", System.getProperty("telrivo.server") + "files/" + title + ".jpg");
        pic.put("sortNum", 1);
        Map<String, Object> body = new HashMap<>();
        // Only one picture is published, which is why the details preview reads 1/1.
        body.put("pictureDetails", List.of(pic));
        body.put("publishTitle", title);
        // The body is derived from the title, and the details test asserts this exact text.
        body.put("publishBody", "body of " + title);
        // The server returns the new publish id as data, and callers use it in later count, delete
        // and recommend queries.
        return OkHttpUtils.createApi(UploadApi.class).savePicturePublish(OkHttpUtils.getRequestBody(body)).blockingFirst().getData();
    }

    private static String comment(String publishId, String text) {
        Map<String, Object> m = new HashMap<>();
        m.put("commentContent", text);
        // Type 1 is used for picture comments; the video comment test sends 0.
        m.put("commentType", 1);
        m.put("publishId", publishId);
        return api().addComment(OkHttpUtils.getRequestBody(m)).blockingFirst().getData();
    }

    private static List<CommentaryBean> comments(String publishId) {
        // A page of 50 holds every comment these tests write (at most 12), unlike the app's
        // screens, which page by ten.
        return api().getPageComment(1, 50, publishId).blockingFirst().getData().getPictureCommentVos();
    }

    /** Launches the app as a returning user and keeps the main screen's controller. */
    private static ActivityController<? extends Activity> launch() throws Exception {
        // Both flags are set first so that FirstActivity treats this launch as a returning user's.
        SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
        SharePrefsUtils.getInstance().putBoolean("had_in_guide_page", true);
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        // Moves the main looper clock 1.1 s ahead so that FirstActivity's pending start has run
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent intent = shadowOf(first).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> clz = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // The controller is returned, not only the activity, so tests can pause and resume the
        // main screen to trigger a reload.
        return Robolectric.buildActivity(clz, intent).setup();
    }

    /** Opens the community tab and returns the given child fragment once its list is built. */
    private static Fragment communityTab(Activity main, Class<?> type) {
        tap(main.findViewById(R.id.tv_community));
        // child() is evaluated twice because the fragment can be attached before its view is
        // created.
        AppTestSupport.waitUntil(() -> child((FragmentActivity) main, type) != null && child((FragmentActivity) main, type).getView() != null);
        return child((FragmentActivity) main, type);
    }

    /**
     * Only fragments nested one level under a top-level fragment are checked; the top-level
     * fragments themselves never match.
     */
    private static Fragment child(FragmentActivity a, Class<?> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (type.isInstance(c)) return c;
        }
        return null;
    }

    /** The row at a position, laid out. */
    static View row(RecyclerView list, int position) {
        // scrollToPosition only records a request, so the loop below forces a layout pass until
        // the holder is bound.
        list.scrollToPosition(position);
        AppTestSupport.waitUntil(() -> {
            // The width is exactly 1080 and the height is at most 20000. Layout then uses at least
            // 1920, so a short list still gets a phone-sized viewport to bind rows into.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, Math.max(list.getMeasuredHeight(), 1920));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps after the app's 500 ms repeat-tap guard has passed. */
    static void tap(View v) {
        try {
            Thread.sleep(520);
        } catch (InterruptedException e) {
            // An interrupt fails the test rather than letting the tap happen before the guard has
            // passed.
            throw new IllegalStateException(e);
        }
        // performClick returns false when no click listener is set, so the assertion catches taps
        // on views that do nothing.
        assertTrue("tap " + v, v.performClick());
        // Runs only the work the click posted for now; delayed tasks still need idle(ms) or until.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the latest toast (the app shows its own toast view). */
    private static String toast() {
        Toast t = ShadowToast.getLatestToast();
        // Returns null when no toast has been shown yet, which an assertEquals on a message
        // reports as a mismatch.
        return t == null ? null : ((TextView) t.getView().findViewById(R.id.tv_toast)).getText().toString();
    }

    /**
     * Walks the tree depth first and collects hidden TextViews too; text() filters them by
     * isShown.
     */
    private static List<TextView> texts(View v, List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The shown view with this text, in the activity's window. */
    private static TextView text(Activity a, String s) {
        for (TextView t : texts(a.getWindow().getDecorView(), new ArrayList<>())) {
            // isShown requires the view and every ancestor to be visible, so dismissed menus and
            // hidden tabs are skipped. The first match in tree order wins.
            if (t.isShown() && s.contentEquals(t.getText())) return t;
        }
        return null;
    }


    /** The last shown view with this id in the activity's window (popups sit over the content). */
    @SuppressWarnings("unchecked")
    static <T extends View> T shown(Activity a, int id) {
        List<View> out = new ArrayList<>();
        collect(a.getWindow().getDecorView(), id, out);
        // Returns null when nothing visible matches, and several tests assert this to prove that
        // an option is absent.
        return out.isEmpty() ? null : (T) out.get(out.size() - 1);
    }

    private static void collect(View v, int id, List<View> out) {
        // Hidden groups are still descended into, but their children then fail isShown, so nothing
        // under them is collected.
        if (v.getId() == id && v.isShown()) out.add(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
    }

    private static RecyclerView discoverGrid(Activity main) {
        RecyclerView grid = communityTab(main, PicDiscoverFragment.class).getView().findViewById(R.id.recyclerView);
        // Waits for at least one data row, because the empty view alone would already give the
        // adapter one item.
        AppTestSupport.waitUntil(() -> size(grid) > 0);
        return grid;
    }

    /** Position of the card or row whose title view shows this text. */
    private static int indexOf(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Every row up to the match gets laid out in turn, so the search works on rows that
            // start off screen.
            TextView t = row(list, i).findViewById(textId);
            if (t != null && text.contentEquals(t.getText())) return i;
        }
        // Throws rather than returning -1, so a missing card fails with its text instead of a bad
        // position later.
        throw new AssertionError("no row " + text);
    }

    /** Opens picture details from the card with this title. */
    private static CommunityDetailsActivity openCard(Activity main, RecyclerView grid, String title) throws Exception {
        tap(row(grid, indexOf(grid, R.id.tv_title, title)));
        CommunityDetailsActivity details = (CommunityDetailsActivity) AppTestSupport.openStarted(main);
        TextView shownTitle = details.findViewById(R.id.tv_title);
        // The title arrives from the server after the activity opens, so the test waits for it
        // before using the page.
        AppTestSupport.waitUntil(() -> title.contentEquals(shownTitle.getText()));
        return details;
    }

    /** The rows of data a list holds (an empty view is not one). */
    private static int size(RecyclerView list) {
        // BaseQuickAdapter.getData excludes the empty view, while getItemCount includes it. An
        // empty grid gives getItemCount 1 but size 0.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    private static String uid() {
        // Gives the empty string when no login has stored a user id.
        return SharePrefsUtils.getInstance().getString("user_id", "");
    }

    private static void idle(long ms) {
        // Moves the looper clock ahead and runs every task that falls due within that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }


    /** Publishes a video as the logged-in user the way the app uploads it; returns its id. */
    static String publishVideo(String title) throws Exception {
        File file = File.createTempFile("cm-video", ".mp4");
        // The file holds three bytes; only its name and path go into the requests below.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Map<String, Object> body = new HashMap<>();
        body.put("publishTitle", title);
        body.put("fileName", file.getName());
        // The server returns an upload auth and address for this title and file name, and these
        // are used when the upload starts.
        VideoUploadAuthBean auth = OkHttpUtils.createApi(UploadApi.class).getUploadCredentialsAndAddress(OkHttpUtils.getRequestBody(body))
                .blockingFirst().getData();
        // Built with a null context.
        VODUploadClientImpl client = new VODUploadClientImpl(null);
        AtomicBoolean done = new AtomicBoolean();
        client.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // The credentials for this file are handed to the client once it reports that the
                // upload has started.
                client.setUploadAuthAndAddress(info, auth.getUploadAuth(), auth.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                // An AtomicBoolean carries the result because the callback may run on a thread
                // other than the polling test thread.
                done.set(true);
            }
        });
        client.addFile(file.getPath(), null);
        client.start();
        until(done::get);
        Map<String, Object> page = new HashMap<>();
        page.put("page", 1);
        page.put("publishUser", uid());
        page.put("rows", 10);
        // Takes the first entry of the user's first page of ten, so a user's latest publish must
        // sort first for this to be the new video.
        return OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(page)).blockingFirst().getData().getData().get(0).getId();
    }

    /** Like AppTestSupport.waitUntil, with the main looper's clock moving on (the player posts delayed work). */
    static void until(BooleanSupplier condition) {
        // A 10-second wall-clock deadline; the assertion fails the test once it has passed.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("condition not met in time", System.currentTimeMillis() < end);
            // Each round moves the looper clock 50 ms and then sleeps 20 ms of real time so
            // network threads can deliver. Because a round takes at least 20 ms, the 10 s deadline
            // allows at most about 500 rounds, or up to about 25 s of looper time.
            idle(50);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored and polling continues until the condition or the
                // deadline.
                Thread.currentThread().interrupt();
            }
        }
    }

    /** The feed's current item once it shows. */
    static AliyunRecyclerViewAdapter.MyViewHolder feedItem(Activity main) {
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        // The video list can fill before the holder at the current position is bound, so both are
        // awaited.
        until(() -> list.getVideoListBean() != null && !list.getVideoListBean().isEmpty() && list.getViewHolder(list.getmCurrentPosition()) != null);
        return list.getViewHolder(list.getmCurrentPosition());
    }

    // ---- jobs ----

    @Test
    public void discoverGridShowsPicturesLikesFromGridAndRefreshes() throws Exception {
        // The author publishes, then a second account views the grid, so the like belongs to
        // another user.
        AppTestSupport.login("13911000001");
        String pid = publish("cm-discover");
        AppTestSupport.login("13911000002");
        Activity main = launch().get();
        RecyclerView grid = discoverGrid(main);
        View card = row(grid, indexOf(grid, R.id.tv_title, "cm-discover"));
        TextView likes = card.findViewById(R.id.tv_like_total);
        tap(card.findViewById(R.id.iv_like));
        // The counter is polled because it changes only after the server answers; the server flag
        // is then checked as well.
        AppTestSupport.waitUntil(() -> "1".contentEquals(likes.getText()));
        assertTrue(api().queryTodayCount(pid, "").blockingFirst().getData().isLikeResult());
        tap(card.findViewById(R.id.iv_like));
        AppTestSupport.waitUntil(() -> "0".contentEquals(likes.getText()));
        assertFalse(api().queryTodayCount(pid, "").blockingFirst().getData().isLikeResult());
        // a picture published meanwhile shows after a refresh
        AppTestSupport.login("13911000001");
        publish("cm-discover-new");
        AppTestSupport.login("13911000002");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) grid.getParent()).autoRefresh();
        AppTestSupport.waitUntil(() -> "cm-discover-new".contentEquals(((TextView) row(grid, 0).findViewById(R.id.tv_title)).getText()));
        // a guest's like asks for login first
        SharePrefsUtils.getInstance().putString("request_token", "");
        tap(row(grid, 0).findViewById(R.id.iv_like));
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void followTabAsksLoginThenShowsFollowedUsersPictures() throws Exception {
        AppTestSupport.login("13911000011");
        // The author's id is read before the next login replaces user_id.
        String author = uid();
        publish("cm-follow");
        AppTestSupport.login("13911000012");
        api().addAttention(author).blockingFirst();
        // The viewer follows the author while logged in, then launches as a guest, so selecting
        // the follow tab must ask for login.
        SharePrefsUtils.getInstance().putString("request_token", "");
        ActivityController<? extends Activity> c = launch();
        Activity main = c.get();
        Fragment follow = communityTab(main, PicAttionFragment.class);
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Lets the tab selection's posted work run before the started intent is read.
        idle(100);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        AppTestSupport.login("13911000012");
        // Pausing and resuming after login makes the follow tab load with the new session; the tab
        // stays at index 1.
        c.pause().resume();
        RecyclerView list = follow.getView().findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> size(list) == 1);
        assertEquals(1, ((TabLayout) main.findViewById(R.id.tab_layout)).getSelectedTabPosition());
        View card = row(list, 0);
        assertEquals("cm-follow", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        // a like on the details page opened from this tab shows on the card (event 135)
        tap(card);
        CommunityDetailsActivity details = (CommunityDetailsActivity) AppTestSupport.openStarted(main);
        AppTestSupport.waitUntil(() -> "cm-follow".contentEquals(((TextView) details.findViewById(R.id.tv_title)).getText()));
        // The like is made on the details page; the polled card counter in the list behind it
        // proves the list updated as well.
        tap(details.findViewById(R.id.tv_details_like));
        AppTestSupport.waitUntil(() -> "1".contentEquals(((TextView) card.findViewById(R.id.tv_like_total)).getText()));
    }

    @Test
    public void pictureDetailsShowCountsAndTakeLikeFavouriteFollowAndPreview() throws Exception {
        AppTestSupport.login("13911000021");
        String author = uid();
        String pid = publish("cm-details");
        AppTestSupport.login("13911000022");
        Activity main = launch().get();
        RecyclerView grid = discoverGrid(main);
        CommunityDetailsActivity details = openCard(main, grid, "cm-details");
        assertEquals("body of cm-details", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The browse count is recorded asynchronously, so it is polled until opening the details
        // has counted once.
        AppTestSupport.waitUntil(() -> api().queryTodayCount(pid, author).blockingFirst().getData().getBrowseCount() == 1);
        TextView like = details.findViewById(R.id.tv_details_like);
        TextView favourite = details.findViewById(R.id.tv_details_favorite);
        View follow = details.findViewById(R.id.iv_add_attention);
        tap(like);
        AppTestSupport.waitUntil(() -> like.isSelected() && "1".contentEquals(like.getText()));
        tap(favourite);
        AppTestSupport.waitUntil(() -> favourite.isSelected() && "1".contentEquals(favourite.getText()));
        tap(follow);
        // The follow view shows its state only through isSelected, so that is what the test waits
        // on.
        AppTestSupport.waitUntil(follow::isSelected);
        com.telrivo.app.bean.PictureTotalNumBean now = api().queryTodayCount(pid, author).blockingFirst().getData();
        // All three flags are confirmed on the server, not just in the views.
        assertTrue(now.isLikeResult() && now.isFavoriteResult() && now.isAttentionResult());
        // the grid card follows the like made on the details page (event 162)
        View card = row(grid, indexOf(grid, R.id.tv_title, "cm-details"));
        // The card sits behind the details activity and is read without a refresh, so the like
        // must reach it while details is open.
        assertEquals("1", ((TextView) card.findViewById(R.id.tv_like_total)).getText().toString());
        // a tap on the banner previews the pictures
        RecyclerView pages = firstRecycler(details.findViewById(R.id.banner));
        // The page at the banner's current item is tapped, because row() needs an adapter
        // position.
        tap(row(pages, ((com.youth.banner.Banner<?, ?>) details.findViewById(R.id.banner)).getCurrentItem()));
        Activity preview = AppTestSupport.openStarted(details);
        assertEquals("1/1", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        // unlike again
        tap(like);
        AppTestSupport.waitUntil(() -> !like.isSelected() && "0".contentEquals(like.getText()));
    }

    /**
     * Depth-first search that returns v itself when it is a RecyclerView, otherwise the first one
     * found among its descendants, or null.
     */
    private static RecyclerView firstRecycler(View v) {
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = firstRecycler(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    @Test
    public void deletedPictureClosesDetailsWithToast() throws Exception {
        AppTestSupport.login("13911000031");
        String pid = publish("cm-gone");
        AppTestSupport.login("13911000032");
        Activity main = launch().get();
        RecyclerView grid = discoverGrid(main);
        // The card is taken before the deletion, so the tap opens details for a picture the server
        // no longer has.
        View card = row(grid, indexOf(grid, R.id.tv_title, "cm-gone"));
        AppTestSupport.login("13911000031");
        api().deletePicture(pid).blockingFirst();
        AppTestSupport.login("13911000032");
        tap(card);
        Activity details = AppTestSupport.openStarted(main);
        // The details screen finishes itself once loading reports the picture gone; the toast is
        // read afterwards.
        AppTestSupport.waitUntil(details::isFinishing);
        assertEquals("该资源已删除!", toast());
    }

    @Test
    public void pictureCommentsPageByTenPinnedFirstAndWriteWithSuggestion() throws Exception {
        AppTestSupport.login("13911000041");
        String pid = publish("cm-comments");
        AppTestSupport.login("13911000042");
        List<String> ids = new ArrayList<>();
        // Eleven comments fill the first page of ten and leave one for the next page.
        for (int i = 1; i <= 11; i++) ids.add(comment(pid, "c" + i));
        AppTestSupport.login("13911000041");
        // The publisher marks the first comment with sign 2. The pin test counts sign 2 after
        // three pins, so 2 marks a pinned comment.
        api().updatePicCommentSign(ids.get(0), "2").blockingFirst();
        Map<String, Object> chip = new HashMap<>();
        chip.put("commentContent", "好可爱");
        // Seeds the suggestion that the chip list below offers.
        Backend.put("alternativeComments", chip);
        AppTestSupport.login("13911000043");
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-comments");
        RecyclerView list = details.findViewById(R.id.comm_detail_recyclerView);
        // Only the first page of ten loads at first, while the counter shows all 11.
        AppTestSupport.waitUntil(() -> size(list) == 10);
        View first = row(list, 0);
        // c1 was written first but shows at the top with its pinned badge, ahead of later
        // comments.
        assertEquals("c1", ((TextView) first.findViewById(R.id.tv_pinglun_content)).getText().toString());
        assertTrue(first.findViewById(R.id.tv_is_top).isShown());
        TextView total = details.findViewById(R.id.tv_details_commentary);
        AppTestSupport.waitUntil(() -> "11".contentEquals(total.getText()));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) details.findViewById(R.id.refreshLayout)).autoLoadMore();
        // Load-more adds the eleventh comment from the second page.
        AppTestSupport.waitUntil(() -> size(list) == 11);
        // write: a suggestion chip fills the text, send puts it on top and raises the counts
        tap(details.findViewById(R.id.rl_edit));
        RecyclerView chips = shown(details, R.id.alternative_recyclerView);
        AppTestSupport.waitUntil(() -> chips.isShown() && chips.getAdapter().getItemCount() > 2);
        tap(row(chips, indexOf(chips, R.id.tv_alternative_comment, "好可爱")));
        EditText edit = shown(details, R.id.edit_commentary);
        assertEquals("好可爱", edit.getText().toString());
        tap(shown(details, R.id.tv_send_msg));
        // The sent comment goes to the top, and the list, the counter and the server all reach 12.
        AppTestSupport.waitUntil(() -> size(list) == 12);
        assertEquals("好可爱", ((TextView) row(list, 0).findViewById(R.id.tv_pinglun_content)).getText().toString());
        assertEquals("12", total.getText().toString());
        assertEquals(12, comments(pid).size());
        // an empty comment is refused before sending
        tap(details.findViewById(R.id.rl_edit));
        tap(shown(details, R.id.tv_send_msg));
        assertEquals("请添加评论!", toast());
    }

    @Test
    public void repliesExpandAddAndDeleteKeepCountsInStep() throws Exception {
        AppTestSupport.login("13911000051");
        String pid = publish("cm-replies");
        AppTestSupport.login("13911000052");
        String cid = comment(pid, "first");
        Map<String, Object> r = new HashMap<>();
        r.put("commentId", cid);
        r.put("replyType", 1);
        r.put("replyContent", "old reply");
        // Seeds one reply, so the thread starts with one comment and one reply.
        api().addReply(OkHttpUtils.getRequestBody(r)).blockingFirst();
        AppTestSupport.login("13911000053");
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-replies");
        RecyclerView list = details.findViewById(R.id.comm_detail_recyclerView);
        AppTestSupport.waitUntil(() -> size(list) == 1);
        TextView total = details.findViewById(R.id.tv_details_commentary);
        // The counter shows 2 for one comment plus one reply, so it counts replies too; it rises
        // to 3 after the next reply.
        AppTestSupport.waitUntil(() -> "2".contentEquals(total.getText()));
        View row = row(list, 0);
        // The label is the first child of the expand bar.
        TextView expand = (TextView) ((ViewGroup) row.findViewById(R.id.ll_bottom)).getChildAt(0);
        assertEquals("展开1条回复", expand.getText().toString());
        tap(row.findViewById(R.id.ll_bottom));
        RecyclerView replies = row.findViewById(R.id.recyclerView);
        AppTestSupport.waitUntil(() -> size(replies) == 1);
        // Tapping the comment row makes the editor reply to that comment instead of adding a
        // comment.
        tap(row);
        ((EditText) shown(details, R.id.edit_commentary)).setText("my reply");
        tap(shown(details, R.id.tv_send_msg));
        AppTestSupport.waitUntil(() -> size(replies) == 2 && "3".contentEquals(total.getText()));
        assertEquals(2, api().getPageReply(1, 10, cid).blockingFirst().getData().getPictureReplyVos().size());
        // long-press own reply: delete
        assertTrue(row(replies, 0).performLongClick());
        // Lets the long-press menu show before its text is searched.
        idle(10);
        tap(text(details, "删除回复"));
        // Deleting the reply brings the reply list back to 1 and the counter back to 2.
        AppTestSupport.waitUntil(() -> size(replies) == 1 && "2".contentEquals(total.getText()));
        assertEquals(1, api().getPageReply(1, 10, cid).blockingFirst().getData().getPictureReplyVos().size());
    }

    @Test
    public void tenRepliesExpandThenFoldWhenTheNextPageIsEmpty() throws Exception {
        AppTestSupport.login("13911000054");
        // The publisher comments on the picture and adds ten replies, exactly one full page of
        // ten.
        String cid = comment(publish("cm-ten-replies"), "first");
        Map<String, Object> r = new HashMap<>();
        r.put("commentId", cid);
        r.put("replyType", 1);
        for (int i = 0; i < 10; i++) {
            r.put("replyContent", "reply " + i);
            api().addReply(OkHttpUtils.getRequestBody(r)).blockingFirst();
        }
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-ten-replies");
        RecyclerView list = details.findViewById(R.id.comm_detail_recyclerView);
        AppTestSupport.waitUntil(() -> size(list) == 1);
        View row = row(list, 0);
        TextView label = (TextView) ((ViewGroup) row.findViewById(R.id.ll_bottom)).getChildAt(0);
        RecyclerView replies = row.findViewById(R.id.recyclerView);
        tap(row.findViewById(R.id.ll_bottom));
        // A full first page cannot prove it is the last one, so the label offers more.
        AppTestSupport.waitUntil(() -> size(replies) == 10 && "展开更多回复".contentEquals(label.getText()));
        // the second page is empty: all are shown, and the next tap folds them
        tap(row.findViewById(R.id.ll_bottom));
        AppTestSupport.waitUntil(() -> "收起所有回复".contentEquals(label.getText()));
        tap(row.findViewById(R.id.ll_bottom));
        // After folding, the reply list is hidden entirely.
        assertEquals(View.GONE, replies.getVisibility());
    }

    @Test
    public void publisherPinsAtMostThreeMarksEssenceDeletesAndReports() throws Exception {
        AppTestSupport.login("13911000061");
        String pid = publish("cm-manage");
        AppTestSupport.login("13911000062");
        // Another account writes six comments, so the publisher manages comments that are not its
        // own.
        for (int i = 1; i <= 6; i++) comment(pid, "m" + i);
        AppTestSupport.login("13911000061");
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-manage");
        RecyclerView list = details.findViewById(R.id.comm_detail_recyclerView);
        AppTestSupport.waitUntil(() -> size(list) == 6);
        for (int i = 0; i < 3; i++) {
            // A long-press opens the comment menu; idle(10) lets it show before the option text is
            // found.
            row(list, i).performLongClick();
            idle(10);
            tap(text(details, "设置置顶"));
        }
        // Three pins give three comments with sign 2 on the server.
        AppTestSupport.waitUntil(() -> comments(pid).stream().filter(x -> x.getCommentSign() == 2).count() == 3);
        // a fourth comment offers essence but no pin
        row(list, 3).performLongClick();
        idle(10);
        // With three already pinned, the menu for a fourth comment has no pin entry, so shown
        // returns null.
        assertEquals(null, shown(details, R.id.tv_top_comment));
        tap(text(details, "设置精华"));
        // Essence is stored as sign 1 on exactly one comment.
        AppTestSupport.waitUntil(() -> comments(pid).stream().filter(x -> x.getCommentSign() == 1).count() == 1);
        // deleting an ordinary comment still leaves three pinned: no pin offered
        row(list, 5).performLongClick();
        idle(10);
        tap(text(details, "删除"));
        // Deleting needs a second confirmation tap in a dialog.
        tap(shown(details, R.id.tv_confirm));
        AppTestSupport.waitUntil(() -> size(list) == 5);
        assertEquals(5, comments(pid).size());
        row(list, 4).performLongClick();
        idle(10);
        // Deleting an unpinned comment leaves three pins, so the pin entry stays absent.
        assertEquals(null, shown(details, R.id.tv_top_comment));
        // report another user's comment: the comment reasons of a picture (type 7)
        tap(text(details, "举报"));
        Intent report = shadowOf(details).getNextStartedActivity();
        // The report screen is opened with type 7 in its extras.
        assertEquals(7, report.getExtras().getInt("type"));
        // the publisher's own share sheet offers sharing only
        tap(details.findViewById(R.id.iv_share_details));
        // On the publisher's own picture, the share sheet offers only the share targets.
        assertTrue(text(details, "微信") != null && text(details, "朋友圈") != null && text(details, "微博") != null);
        assertEquals(null, text(details, "不感兴趣"));
        assertEquals(null, text(details, "举报"));
        assertEquals(null, text(details, "播放反馈"));
    }

    @Test
    public void sharePictureCountsItAndBuildsContentOrToastsMissingClient() throws Exception {
        AppTestSupport.login("13911000071");
        String pid = publish("cm-share");
        AppTestSupport.login("13911000072");
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-share");
        // The author's name is read from the page and later expected as the shared title.
        String nick = ((TextView) details.findViewById(R.id.tv_detail_user_name)).getText().toString();
        tap(details.findViewById(R.id.iv_share_details));
        tap(text(details, "微信"));
        // Both targets end in the missing-client toast while clientInstalled is false.
        assertEquals(details.getString(R.string.txt_wx_is_exist), toast());
        tap(details.findViewById(R.id.iv_share_details));
        tap(text(details, "微博"));
        assertEquals(details.getString(R.string.txt_wb_is_exist), toast());
        // A refused share records nothing on the server and nothing in lastShared.
        assertEquals(0, api().getPageShareList(1, 10, pid).blockingFirst().getData().getAdminShareVos().size());
        assertEquals(null, Platform.lastShared);
        Platform.clientInstalled = true;
        tap(details.findViewById(R.id.iv_share_details));
        tap(shown(details, R.id.tv_share_wx));
        // The share is recorded asynchronously, so the share list is polled until it holds exactly
        // one entry.
        AppTestSupport.waitUntil(() -> api().getPageShareList(1, 10, pid).blockingFirst().getData().getAdminShareVos().size() == 1);
        Map<String, Object> shared = Platform.lastShared;
        assertEquals(nick, shared.get("title"));
        assertEquals("cm-share", shared.get("text"));
        // The link carries publishType=1 and the publish id, and the content is shared as a web
        // page.
        assertTrue(String.valueOf(shared.get("url")).contains("publishType=1&id=" + pid));
        assertTrue(String.valueOf(shared.get("imageUrl")).endsWith("files/cm-share.jpg"));
        assertEquals(Platform.SHARE_WEBPAGE, shared.get("shareType"));
    }

    @Test
    public void notInterestedRemovesPictureFromDiscover() throws Exception {
        AppTestSupport.login("13911000081");
        String pid = publish("cm-dislike");
        AppTestSupport.login("13911000082");
        ActivityController<? extends Activity> c = launch();
        Activity main = c.get();
        RecyclerView grid = discoverGrid(main);
        // Grid size is read before opening details, so the removal can be measured as a drop of
        // one.
        int before = size(grid);
        CommunityDetailsActivity details = openCard(main, grid, "cm-dislike");
        tap(details.findViewById(R.id.iv_share_details));
        assertEquals(null, text(details, "播放反馈"));
        tap(text(details, "不感兴趣"));
        assertEquals("操作成功,将减少此内容推荐", toast());
        // A successful not-interested action closes the details screen right away.
        assertTrue(details.isFinishing());
        c.pause().resume();
        // The grid shrinks as soon as the main screen resumes, before any server reload.
        assertEquals(before - 1, size(grid));
        // A page of 1000 covers the whole recommendation list, so the check holds across all
        // pages.
        AppTestSupport.waitUntil(() -> api().queryCommunityImageRecommend(1, 1000).blockingFirst().getData().getCommunityVos().stream()
                .noneMatch(b -> pid.equals(b.getImagePublishId())));
    }

    @Test
    public void reportPictureListsReasonsAndSubmits() throws Exception {
        // Two reasons with different feedback types are seeded; only type 1 is expected in the
        // picture report list.
        Backend.put("reportReasons", new HashMap<>(Map.of("feedbackType", "1", "contentName", "cm-reason-content")));
        Backend.put("reportReasons", new HashMap<>(Map.of("feedbackType", "2", "contentName", "cm-reason-user")));
        AppTestSupport.login("13911000091");
        publish("cm-report");
        AppTestSupport.login("13911000092");
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-report");
        tap(details.findViewById(R.id.iv_share_details));
        tap(text(details, "举报"));
        Activity select = AppTestSupport.openStarted(details);
        AppTestSupport.waitUntil(() -> text(select, "cm-reason-content") != null);
        assertEquals(null, text(select, "cm-reason-user"));
        // The reason's TextView sits inside a clickable row, so the tap goes to its parent.
        tap((View) text(select, "cm-reason-content").getParent());
        Activity add = AppTestSupport.openStarted(select);
        assertEquals("举报理由: cm-reason-content", ((TextView) add.findViewById(R.id.tv_report_type)).getText().toString());
        ((EditText) add.findViewById(R.id.edit_content)).setText("not a pet");
        // with a picture, picked as the picker hands it back: it goes up through OSS before the report
        File png = File.createTempFile("cm-report", ".png");
        // Writes five bytes, which the final read must return in full.
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 9});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        media.setCompressPath(png.getPath());
        media.setCompressed(true);
        media.setFileName(png.getName());
        media.setMimeType("image/png");
        // Tapping the add-image cell opens the picker; the line after it hands the media straight
        // to the picker's result listener.
        tap(row(add.findViewById(R.id.recyclerview), 0).findViewById(R.id.iv_normal_image));
        com.luck.picture.lib.config.PictureSelectionConfig.listener.onResult(List.of(media));
        tap(add.findViewById(R.id.btn_sumbit));
        AppTestSupport.waitUntil(add::isFinishing);
        assertEquals("提交成功", toast());
        // The uploaded object's URL is passed through OkHttpUtils.address before being read back.
        String uploaded = OkHttpUtils.address("https://example-bucket.oss-cn-shenzhen.aliyuncs.com/pic/" + png.getName());
        assertEquals(5, new java.net.URL(uploaded).openStream().readAllBytes().length);
    }

    @Test
    public void playbackFeedbackSubmitsTheChosenReason() throws Exception {
        // Feedback type 0 is the reason list that the playback feedback sheet shows.
        Backend.put("reportReasons", new HashMap<>(Map.of("feedbackType", "0", "contentName", "cm-stutters")));
        AppTestSupport.login("13911000101");
        publishVideo("cm-feedback");
        AppTestSupport.login("13911000102");
        Activity main = launch().get();
        tap(feedItem(main).getTv_home_share());
        tap(text(main, "播放反馈"));
        until(() -> text(main, "cm-stutters") != null);
        View submit = shown(main, R.id.btn_sumbit);
        // Submit stays disabled until a reason is chosen.
        assertFalse(submit.isEnabled());
        tap(text(main, "cm-stutters"));
        assertTrue(submit.isEnabled());
        tap(submit);
        assertEquals("感谢您的反馈,我们会尽快查看", toast());
    }

    @Test
    public void blockUserFromTheirPageUnfollowsAndHidesTheirPictures() throws Exception {
        AppTestSupport.login("13911000111");
        String author = uid();
        String pid = publish("cm-block");
        AppTestSupport.login("13911000112");
        // The viewer follows the author first, so the block can be seen to remove the follow.
        api().addAttention(author).blockingFirst();
        Activity main = launch().get();
        CommunityDetailsActivity details = openCard(main, discoverGrid(main), "cm-block");
        tap(details.findViewById(R.id.iv_user_header));
        Activity other = AppTestSupport.openStarted(details);
        AppTestSupport.waitUntil(() -> other.findViewById(R.id.tv_add_attention).isSelected());
        tap(other.findViewById(R.id.iv_block_user));
        // The first tap turns the entry into a confirmation, and only the second tap blocks.
        TextView block = text(other, "拉黑");
        tap(block);
        assertEquals("确认拉黑", block.getText().toString());
        tap(block);
        // Blocking drops the follow and removes the author's picture from recommendations;
        // unblocking brings the picture back.
        AppTestSupport.waitUntil(() -> !api().queryTodayCount(pid, author).blockingFirst().getData().isAttentionResult());
        AppTestSupport.waitUntil(() -> api().queryCommunityImageRecommend(1, 1000).blockingFirst().getData().getCommunityVos().stream()
                .noneMatch(b -> pid.equals(b.getImagePublishId())));
        tap(other.findViewById(R.id.iv_block_user));
        tap(text(other, "解除拉黑"));
        assertEquals("已解除拉黑", toast());
        AppTestSupport.waitUntil(() -> api().queryCommunityImageRecommend(1, 1000).blockingFirst().getData().getCommunityVos().stream()
                .anyMatch(b -> pid.equals(b.getImagePublishId())));
    }

    @Test
    public void videoCommentsPageByTenPinnedFirstAndWriteFromSuggestion() throws Exception {
        AppTestSupport.login("13911000121");
        String vid = publishVideo("cm-video-comments");
        VideoApi video = OkHttpUtils.createApi(VideoApi.class);
        List<String> ids = new ArrayList<>();
        for (int i = 1; i <= 11; i++) {
            Map<String, Object> m = new HashMap<>();
            m.put("commentContent", "v" + i);
            // Type 0 marks video comments.
            m.put("commentType", 0);
            m.put("publishId", vid);
            ids.add(video.addComment(OkHttpUtils.getRequestBody(m)).blockingFirst().getData());
        }
        // Sign 2 pins v1, which must show first with its pinned badge.
        video.updateCommentSign(ids.get(0), "2").blockingFirst();
        Backend.put("alternativeComments", new HashMap<>(Map.of("commentContent", "真棒")));
        AppTestSupport.login("13911000122");
        Activity main = launch().get();
        AliyunRecyclerViewAdapter.MyViewHolder item = feedItem(main);
        // The feed's comment counter is awaited before the sheet opens, because the header is
        // checked right after opening.
        until(() -> "11".contentEquals(item.getTv_home_commentary().getText()));
        tap(item.getTv_home_commentary());
        TextView header = shown(main, R.id.tv_commentary_total);
        assertEquals("11条评论", header.getText().toString());
        RecyclerView comments = shown(main, R.id.recyclerView);
        // The sheet loads ten comments first, and load-more adds the eleventh.
        until(() -> size(comments) == 10);
        View first = row(comments, 0);
        assertEquals("v1", ((TextView) first.findViewById(R.id.tv_pinglun_content)).getText().toString());
        assertTrue(first.findViewById(R.id.tv_is_top).isShown());
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) shown(main, R.id.smartRefreshLayout)).autoLoadMore();
        until(() -> size(comments) == 11);
        // sending nothing is refused; a chip fills the draft, which is sent to the top
        tap(shown(main, R.id.tv_send_msg));
        // An empty send is refused with a toast before any chip is used.
        assertEquals("请添加评论", toast());
        RecyclerView chips = shown(main, R.id.alternative_recyclerView);
        until(() -> chips.getAdapter().getItemCount() > 2);
        tap(row(chips, indexOf(chips, R.id.tv_alternative_comment, "真棒")));
        tap(shown(main, R.id.tv_send_msg));
        until(() -> size(comments) == 12);
        assertEquals("真棒", ((TextView) row(comments, 0).findViewById(R.id.tv_pinglun_content)).getText().toString());
        assertEquals("12条评论", header.getText().toString());
        // The new comment raises both the sheet header and the counter on the feed item.
        assertEquals("12", item.getTv_home_commentary().getText().toString());
        assertEquals(12, video.getPageComment(1, 50, vid).blockingFirst().getData().getVideoCommentVos().size());
    }

    @Test
    public void videoShareFromFeedThenNotInterestedRemovesIt() throws Exception {
        AppTestSupport.login("13911000131");
        String author = uid();
        publishVideo("cm-video-next");
        // Two videos are published; the later one is expected as the feed's current item.
        String vid = publishVideo("cm-video-share");
        AppTestSupport.login("13911000132");
        Platform.clientInstalled = true;
        Activity main = launch().get();
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        AliyunRecyclerViewAdapter.MyViewHolder item = feedItem(main);
        assertEquals(vid, list.getVideoListBean().get(list.getmCurrentPosition()).getVideoPublishId());
        tap(item.getTv_home_share());
        tap(shown(main, R.id.tv_share_wb));
        VideoApi video = OkHttpUtils.createApi(VideoApi.class);
        // The share count is polled for the author and video ids until one share is recorded.
        until(() -> video.queryTodayCount(author, vid).blockingFirst().getData().getShareCount() == 1);
        assertTrue(String.valueOf(Platform.lastShared.get("text")).startsWith("cm-video-share 宠主: "));
        // The Weibo share sends an image whose text starts with the video title.
        assertEquals(Platform.SHARE_IMAGE, Platform.lastShared.get("shareType"));
        tap(item.getTv_home_share());
        tap(shown(main, R.id.tv_share_uninterested));
        assertEquals("操作成功,将减少此内容推荐", toast());
        // After not-interested, the feed moves on to the other video, and the server's
        // recommendation list no longer holds the removed one.
        until(() -> "cm-video-next".equals(list.getVideoListBean().get(list.getmCurrentPosition()).getPublishTitle()));
        until(() -> video.queryIndexVideoRecommendData(1, 1000).blockingFirst().getData().getIndexVos().stream()
                .noneMatch(v -> vid.equals(v.getVideoPublishId())));
    }

    @Test
    public void blockFromTheHomeFeedRemovesTheAuthorsVideo() throws Exception {
        AppTestSupport.login("13911000141");
        String vid = publishVideo("cm-video-block");
        AppTestSupport.login("13911000142");
        Activity main = launch().get();
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        AliyunRecyclerViewAdapter.MyViewHolder item = feedItem(main);
        assertEquals(vid, list.getVideoListBean().get(list.getmCurrentPosition()).getVideoPublishId());
        tap(item.getCircleimageview_header());
        Activity other = AppTestSupport.openStarted(main);
        tap(other.findViewById(R.id.iv_block_user));
        // As on the picture block, the first tap on this entry arms it and the second tap
        // confirms.
        TextView block = shown(other, R.id.tv_top_one);
        tap(block);
        tap(block);
        // The block hint appears once the server has accepted the block.
        until(() -> other.findViewById(R.id.layout_block_user_hint).getVisibility() == View.VISIBLE);
        int before = list.getVideoListBean().size();
        tap(other.findViewById(R.id.iv_go_back));
        // Going back, the feed holds one video fewer than before.
        until(() -> list.getVideoListBean().size() == before - 1);
    }
}
