/*
 * Tests the PK tab of MainActivity and the video chooser used for matching. The tab loads a hybrid
 * page in PkH5Fragment and receives calls from it through a JavaScript bridge object, and the
 * chooser is SelectVideoMatchingActivity. launch goes through FirstActivity with the consent and
 * guide flags preset and starts MainActivity from FirstActivity's next intent. openPkTab, fragment
 * and webView then reach the tab and its inner WebView. Bridge methods are called directly, and
 * the tests check the intents they start or the JavaScript sent back to the page. publishVideo,
 * fragment, launch and findText are shared with the other PK tests.
 */
package com.telrivo.app.pk;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.alibaba.sdk.android.vod.upload.VODUploadCallback;
import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.pk.SelectVideoMatchingActivity;
import com.telrivo.app.activity.release.RecordeVideoActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.fragment.HomeFragment;
import com.telrivo.app.fragment.MineFragment;
import com.telrivo.app.fragment.PkH5Fragment;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/** J14, J15: the PK tab page, its native bridge, and choosing a video for matching. */
@RunWith(RobolectricTestRunner.class)
public class PkTabTest {

    @Before
    public void setUp() {
        // Starts the test backend before each test's login and publish calls.
        AppTestSupport.startBackend();
    }

    /** Lets ButterKnife's click guard re-enable itself before the looper is reset for the next test. */
    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With consent and guide already recorded, FirstActivity moves straight on; idling 1100 ms
     * lets any start it posts within that time run, and MainActivity is built from the intent it
     * captured.
     */
    static ActivityController<MainActivity> launch() {
        SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
        SharePrefsUtils.getInstance().putBoolean("had_in_guide_page", true);
        Activity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Intent next = shadowOf(first).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** Opens the PK tab and returns its fragment once its page is loading. */
    static PkH5Fragment openPkTab(Activity main) {
        // The clock is moved two seconds on before the tab tap, as before the other first clicks
        // in these tests.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.tv_pk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Waits until the fragment is attached under its tag and its view exists, since the tab
        // switch completes on the looper.
        waitUntil(() -> fragment(main, PkH5Fragment.class) != null && fragment(main, PkH5Fragment.class).getView() != null);
        return fragment(main, PkH5Fragment.class);
    }

    @SuppressWarnings("unchecked")
    static <T> T fragment(Activity main, Class<T> type) {
        // Finds a fragment by the class's simple name used as a tag, so it only finds fragments
        // added under that tag and returns null otherwise; the unchecked cast trusts that the tag
        // matches the type.
        return (T) ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
    }

    /** The system WebView inside the X5 WebView the tab creates. */
    static android.webkit.WebView webView(PkH5Fragment pk) {
        // The first child of frame_webview is the X5 view, and its first child is the platform
        // WebView; the two getChildAt(0) calls depend on that nesting.
        FrameLayout frame = pk.getView().findViewById(R.id.frame_webview);
        return (android.webkit.WebView) ((FrameLayout) frame.getChildAt(0)).getChildAt(0);
    }

    /** Publishes a video as the logged-in user, through the upload API and the VOD upload client as the app does. */
    static void publishVideo(String title) throws Exception {
        // A three-byte temp file is enough content for the upload to go through.
        File file = File.createTempFile("pkvideo", ".mp4");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        Map<String, Object> body = new HashMap<>();
        body.put("publishTitle", title);
        body.put("fileName", file.getName());
        // The title and file name go to UploadApi, which returns the upload auth and address that
        // the VOD client needs.
        VideoUploadAuthBean auth = OkHttpUtils.createApi(UploadApi.class)
                .getUploadCredentialsAndAddress(OkHttpUtils.getRequestBody(body)).blockingFirst().getData();
        VODUploadClientImpl client = new VODUploadClientImpl(null);
        // The success callback sets the flag, and AtomicBoolean makes that update visible to the
        // polling waitUntil.
        AtomicBoolean done = new AtomicBoolean();
        client.init(new VODUploadCallback() {
            @Override
            public void onUploadStarted(UploadFileInfo info) {
                // Auth and address are supplied in onUploadStarted, for the file the client
                // reports it is starting.
                client.setUploadAuthAndAddress(info, auth.getUploadAuth(), auth.getUploadAddress());
            }

            @Override
            public void onUploadSucceed(UploadFileInfo info) {
                done.set(true);
            }
        });
        client.addFile(file.getPath(), null);
        client.start();
        // Blocks until onUploadSucceed has run; no failure callback is overridden.
        waitUntil(done::get);
    }

    /**
     * Takes the next started intent and renders it as class name, a space, then web_view_url, else
     * user_id, else empty; for example, OtherMineActivity with user_id 4242 gives
     * "...OtherMineActivity 4242", and an intent with no extras leaves a trailing space.
     */
    private static String started(Activity from) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        Intent i = shadowOf(from).getNextStartedActivity();
        return i.getComponent().getClassName() + " " + (i.getExtras() == null ? "" : i.getExtras().getString("web_view_url",
                i.getExtras().getString("user_id", "")));
    }

    @Test
    public void pkTabLoadsPageRefreshesAndItsBridgeOpensScreens() throws Exception {
        // The user's own id goes into the tab URL and later picks the own-avatar branch.
        String me = login("13713000001").getMemberUser().getId();
        String token = SharePrefsUtils.getInstance().getString("request_token", "");
        MainActivity main = launch().get();
        PkH5Fragment pk = openPkTab(main);
        android.webkit.WebView web = webView(pk);
        // Every expected page URL is built from this resolved hybrid base.
        String h5 = OkHttpUtils.address("https://h5.example/hybrid/");
        // The tab page loads with the stored token and memberUserId appended to the tab-pk route.
        assertEquals(h5 + "#/tab-pk?token=" + token + "&memberUserId=" + me, shadowOf(web).getLastLoadedUrl());
        // The object registered as "pkNativeClick" is the fragment itself, so the page's calls
        // land on its methods.
        assertSame(pk, shadowOf(web).getJavascriptInterface("pkNativeClick"));
        ((SmartRefreshLayout) pk.getView().findViewById(R.id.refreshLayout)).autoRefresh();
        shadowOf(Looper.getMainLooper()).idle();
        // The refresh must reload the WebView exactly once, after the looper has run the refresh.
        assertEquals(1, shadowOf(web).getReloadInvocations());

        // The page's buttons, called through the bridge as the page calls them.
        pk.goToActivityReward("7");
        // Each id-taking entry opens WebViewActivity under the hybrid base with the token and
        // id=7; reward and rules use .html pages, while ranking and history use hash routes.
        assertEquals(WebViewActivity.class.getName() + " " + h5 + "activity-prize.html?token=" + token + "&id=7", started(main));
        pk.goToRuleEntry("7");
        assertEquals(WebViewActivity.class.getName() + " " + h5 + "activity-rules.html?token=" + token + "&id=7", started(main));
        pk.goToRankingEntry("7");
        assertEquals(WebViewActivity.class.getName() + " " + h5 + "#/activity-ranking?token=" + token + "&id=7", started(main));
        pk.goToHistoryEntry("7");
        assertEquals(WebViewActivity.class.getName() + " " + h5 + "#/historical-record?token=" + token + "&id=7", started(main));
        pk.goToUserCenterEntry("4242");
        // An id other than the user's own opens OtherMineActivity with a user_id extra.
        assertEquals(OtherMineActivity.class.getName() + " 4242", started(main));
        pk.goToPkMatching();
        // Matching opens the chooser with no extras, hence the trailing space.
        assertEquals(SelectVideoMatchingActivity.class.getName() + " ", started(main));

        // Share a PK: the share sheet, then WeChat with the PK's title and share page.
        Platform.clientInstalled = true;
        // The finally resets the static flag, so later tests see no installed client even if an
        // assertion fails.
        try {
            // The shared text is the publishTitle, the title is memberUserName, and the URL
            // carries publishType=2 with the activityRecordId 77 as its id.
            pk.goToAppShare("{\"activityDeployId\":\"3\",\"activityRecordId\":\"77\",\"memberUserName\":\"喵\","
                    + "\"publishTitle\":\"我的PK\",\"publishCoverUrl\":\"http://c\"}");
            waitUntil(() -> main.findViewById(R.id.tv_share_wx) != null);
            main.findViewById(R.id.tv_share_wx).performClick();
            waitUntil(() -> Platform.lastShared != null && "我的PK".equals(Platform.lastShared.get("text")));
            assertEquals("喵", Platform.lastShared.get("title"));
            assertTrue(String.valueOf(Platform.lastShared.get("url")).contains("publishType=2&id=77"));
        } finally {
            Platform.clientInstalled = false;
        }

        // Own avatar goes to the Mine tab; a live PK plays in Home.
        pk.goToUserCenterEntry(me);
        // The user's own id switches MainActivity to the Mine tab instead of starting another
        // screen.
        waitUntil(() -> fragment(main, MineFragment.class) != null && fragment(main, MineFragment.class).isVisible());
        pk.goToPkDetailEntry("999");
        // A PK detail id switches to the Home tab, where the live PK plays.
        waitUntil(() -> fragment(main, HomeFragment.class).isVisible());
    }

    @Test
    public void chosenVideoReturnsToThePkPageAndRecordAgainOpensTheRecorder() throws Exception {
        // Two videos are published; the chooser lists the newer one, "猫猫二号", first.
        login("13713000011");
        publishVideo("猫猫一号");
        publishVideo("猫猫二号");
        ActivityController<MainActivity> c = launch();
        PkH5Fragment pk = openPkTab(c.get());
        pk.goToPkMatching();
        Activity select = openStarted(c.get());
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // Waits for both the adapter count and the child count, so the rows are bound before they
        // are read.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertEquals("猫猫二号", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        // The first entry of the API's page 1 is the same video as the chooser's first row.
        String id = OkHttpUtils.createApi(VideoApi.class).queryActivityVideos(1, 10).blockingFirst().getData().getData().get(0).getId();

        list.getChildAt(0).performClick();
        // Picking a row finishes the chooser straight away.
        assertTrue(select.isFinishing());
        c.pause().resume();
        // After the resume, the fragment passes the choice to the page as appReturnCallback with
        // the publishId and chooseMostHotVideo false.
        assertEquals("javascript:appReturnCallback({\"publishId\":\"" + id + "\",\"chooseMostHotVideo\":false})",
                shadowOf(webView(pk)).getLastEvaluatedJavascript());

        // Random pick: any loaded video, flagged so the page matches the hottest one.
        pk.goToPkMatching();
        Activity again = openStarted(c.get());
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.recyclerView)).getChildCount() == 2);
        // Random select also finishes the chooser, but it sends chooseMostHotVideo true instead.
        again.findViewById(R.id.rl_random_select).performClick();
        assertTrue(again.isFinishing());
        c.pause().resume();
        assertTrue(shadowOf(webView(pk)).getLastEvaluatedJavascript().endsWith("\"chooseMostHotVideo\":true})"));

        // Record again opens the recorder for a single clip.
        pk.goToPkMatching();
        Activity third = openStarted(c.get());
        // Record again starts the recorder with isShowSingle true.
        third.findViewById(R.id.rl_again_camera).performClick();
        Activity recorder = openStarted(third);
        assertTrue(recorder instanceof RecordeVideoActivity);
        assertTrue(recorder.getIntent().getBooleanExtra("isShowSingle", false));
    }

    @Test
    public void pkTabNeedsLoginAndWithoutVideosTheListIsEmptyAndRandomPickIsOff() throws Exception {
        MainActivity main = launch().get();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // Without a login, the PK tab tap goes to LoginActivity and no PK fragment is added.
        main.findViewById(R.id.tv_pk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(null, fragment(main, PkH5Fragment.class));

        // A logged-in user with no videos in the season, opening the chooser directly.
        login("13713000021");
        Activity select = Robolectric.buildActivity(SelectVideoMatchingActivity.class).setup().get();
        TextView random = select.findViewById(R.id.tv_random_select);
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The single child is the empty-state row, not a video.
        waitUntil(() -> list.getChildCount() == 1);
        assertFalse(random.isEnabled());
        assertNotNull(findText(list.getChildAt(0), "当前赛季暂未发布视频，请重新拍摄"));
        select.findViewById(R.id.rl_random_select).performClick();
        // Random select is disabled, and tapping its row leaves the chooser open.
        assertFalse(select.isFinishing());
    }

    /**
     * Depth-first search for the first TextView whose text equals exactly the given string,
     * regardless of visibility; returns null if there is none.
     */
    static View findText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = findText(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
