package com.telrivo.app.start;

import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.activity.start.GuideActivity;
import com.telrivo.app.activity.start.TransitionActivity;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.base.BaseApplication;
import com.telrivo.app.dialog.AgreementDialog;
import com.telrivo.app.fragment.HomeFragment;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

/** The start jobs: splash, consent, guide and a later launch, from the manifest's launcher on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartJobsTest {

    /**
     * Tests write the consent, guide-seen and splash-name keys here before a launch, and read them
     * back after a click to see what the screens stored.
     */
    private final SharePrefsUtils prefs = SharePrefsUtils.getInstance();

    @Before
    public void setUp() {
        // Native graphics set up its NIO references on the main thread first, before any
        // background decode can race to do it.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
        AppTestSupport.startBackend();
        // ActivityList is reached through a static getter, so it is emptied before each test to
        // drop activities an earlier test left in it.
        ActivityList.getList().clear();
    }

    @Test
    public void firstLaunchShowsSplashThenConsentScreen() throws Exception {
        Activity first = launch();
        // Nothing may start the SDKs before consent; sdksStarted only turns true once the crash
        // SDK holds a config for this Application.
        assertFalse("no SDK before consent", sdksStarted());
        assertSame(bundledSplash(), background(first));
        // The two steps bracket the splash delay: after 900 ms nothing has started, after 1100 ms
        // in total the next screen has. toTransition and toGuide idle 1100 ms for this reason.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull("the splash stays for its delay", shadowOf(first).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // With no consent stored, the splash leads to TransitionActivity, where the
        // AgreementDialog used by clickInDialog appears.
        assertTrue(openStarted(first) instanceof TransitionActivity);

        // A downloaded splash replaces the bundled one; a name whose file is gone falls back.
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "splash");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "s1.png"))) {
            Bitmap.createBitmap(7, 5, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        prefs.putString("img_file_name", "s1.png");
        // The PNG written above is 7 pixels wide, so a background width of 7 proves the saved file
        // was used instead of the bundled image.
        assertEquals(7, ((BitmapDrawable) launch().findViewById(R.id.rl_root).getBackground()).getBitmap().getWidth());
        prefs.putString("img_file_name", "gone.png");
        // The name now points to a file that does not exist, so the bundled splash must show
        // again.
        assertSame(bundledSplash(), background(launch()));
    }

    @Test
    public void consentDeclineStoresNothingAgreeStartsSdksAndGuide() throws Exception {
        Activity transition = toTransition();
        // Declining finishes the screen, leaves the consent key unset (so the default false comes
        // back) and starts no SDK.
        clickInDialog(R.id.btn_agreement_unAgree);
        assertTrue(transition.isFinishing());
        assertFalse(prefs.getBoolean("agreement_of_consent", false));
        assertFalse(sdksStarted());

        // Consent was not saved, so a second launch goes through the splash and dialog again.
        transition = toTransition();
        clickInDialog(R.id.btn_agreement_agree);
        assertTrue(prefs.getBoolean("agreement_of_consent", false));
        assertTrue(sdksStarted());
        assertTrue(openStarted(transition) instanceof GuideActivity);
        assertTrue(transition.isFinishing());
    }

    @Test
    public void guideShowsServerOrBundledPagesAndEndsOnMain() throws Exception {
        // With consent already stored, the splash skips the dialog and goes straight to the guide,
        // which toGuide casts to GuideActivity.
        prefs.putBoolean("agreement_of_consent", true);
        // The stand-in has no guide pages yet: the three bundled ones show; skip leaves the guide.
        GuideActivity guide = toGuide();
        assertEquals(3, pager(guide).getAdapter().getCount());
        // The skip view sits inside each page, so it is found through the pager's first child.
        pager(guide).getChildAt(0).findViewById(R.id.tv_pass_one).performClick();
        assertTrue(prefs.getBoolean("had_in_guide_page", false));
        assertTrue(openStarted(guide) instanceof MainActivity);

        // Pages set by the operator: one per page, the button only on the last.
        for (int i = 0; i < 2; i++) {
            Map<String, Object> row = new HashMap<>();
            row.put("configType", "5");
            row.put("configValue", Backend.putFile("guide" + i + ".png", new byte[]{1}));
            Backend.put("viewpagers", row);
        }
        // The guide-seen flag is cleared so the next launch shows the guide again instead of going
        // to the main screen.
        prefs.putBoolean("had_in_guide_page", false);
        guide = toGuide();
        ViewPager pager = pager(guide);
        assertEquals(2, pager.getAdapter().getCount());
        // Switching without smooth scrolling changes the page at once, so the button's visibility
        // can be checked on the next line.
        pager.setCurrentItem(1, false);
        // With two pages both are loaded as pager children, so a count of 1 means only one page
        // has its skip view GONE.
        assertEquals("only the last page hides skip", 1, hiddenSkips(pager));
        View button = guide.findViewById(R.id.btn_guide);
        assertEquals(View.VISIBLE, button.getVisibility());
        pager.setCurrentItem(0, false);
        assertEquals(View.GONE, button.getVisibility());
        pager.setCurrentItem(1, false);
        button.performClick();
        assertTrue(prefs.getBoolean("had_in_guide_page", false));
        assertTrue(openStarted(guide) instanceof MainActivity);

        // The server out of reach: the bundled pages again.
        prefs.putBoolean("had_in_guide_page", false);
        String server = System.getProperty("telrivo.server");
        // Port 1 on the loopback address is used so the guide's request fails to connect and the
        // bundled pages must be shown.
        System.setProperty("telrivo.server", "http://127.0.0.1:1/");
        // The retrofit field is cleared on both sides of the address change, so a client made for
        // one server address is not reused for the other.
        OkHttpUtils.retrofit = null;
        try {
            assertEquals(3, pager(toGuide()).getAdapter().getCount());
        } finally {
            // Restored in finally so later tests talk to the backend again even if the assertion
            // fails.
            System.setProperty("telrivo.server", server);
            OkHttpUtils.retrofit = null;
        }
    }

    @Test
    public void laterLaunchOpensHomeAndLinksOpenTheirScreen() throws Exception {
        // A launch after consent starts the SDKs from the Application.
        prefs.putBoolean("agreement_of_consent", true);
        assertFalse(sdksStarted());
        ((BaseApplication) RuntimeEnvironment.getApplication()).onCreate();
        assertTrue(sdksStarted());

        MainActivity main = (MainActivity) AppTestSupport.launchReturning();
        // The home fragment is looked up by its class's simple name as tag; it must be added and
        // not hidden, with the home tab selected.
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentByTag(HomeFragment.class.getSimpleName());
        assertTrue(home.isAdded() && !home.isHidden());
        assertTrue(main.findViewById(R.id.tv_home).isSelected());

        // A link without a saved token opens the main screen at once.
        assertTrue(openStarted(launch(link("1", "x", "y"))) instanceof MainActivity);

        // With a token: a picture link opens its detail screen with the post.
        String userId = AppTestSupport.login("13900080001").getMemberUser().getId();
        JSONObject picture = new JSONObject().put("publishTitle", "linked cat").put("publishBody", "body")
                .put("pictureDetails", new JSONArray().put(new JSONObject().put("fileUrl", "http://127.0.0.1/p.png").put("sortNum", 1)));
        // blockingFirst waits for the upload call, and getData gives the new post's id that the
        // link points to.
        String id = OkHttpUtils.createApi(UploadApi.class).savePicturePublish(OkHttpUtils.getRequestBody(picture)).blockingFirst().getData();
        Activity detail = openStarted(launch(link("1", id, userId)));
        assertTrue(detail instanceof CommunityDetailsActivity);
        // The title is filled after the post is fetched, so the check is polled instead of
        // asserted once.
        waitUntil(() -> "linked cat".contentEquals(((android.widget.TextView) detail.findViewById(R.id.tv_title)).getText()));

        // A PK link whose record the server does not know ends on the main screen after the delay.
        Activity first = launch(link("2", "no-such-record", userId));
        // Each poll advances the main looper by 100 ms, because the delayed switch to the main
        // screen only fires as virtual time passes.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return shadowOf(first).peekNextStartedActivity() != null;
        });
        assertTrue(openStarted(first) instanceof MainActivity);
    }

    private static Intent link(String publishType, String id, String publishUserId) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("telrivo://open?publishType=" + publishType + "&id=" + id
                + "&publishUserId=" + publishUserId));
    }

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // The package's launch intent is used for a plain start; the activity built is
        // FirstActivity in any case.
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    private static Activity launch(Intent intent) {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views and posted delays exist.
        return Robolectric.buildActivity(FirstActivity.class, intent).setup().get();
    }

    private static Activity toTransition() throws Exception {
        Activity first = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        return openStarted(first);
    }

    private static GuideActivity toGuide() throws Exception {
        Activity first = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        GuideActivity guide = (GuideActivity) openStarted(first);
        // The pager's adapter is set only once the page list is ready, so the guide is returned
        // only after that.
        waitUntil(() -> pager(guide).getAdapter() != null);
        return guide;
    }

    private static ViewPager pager(Activity guide) {
        return guide.findViewById(R.id.viewPage_guide);
    }

    /**
     * Counts pages whose skip view is GONE; an INVISIBLE skip is not counted.
     */
    private static int hiddenSkips(ViewGroup pager) {
        int hidden = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            hidden += pager.getChildAt(i).findViewById(R.id.tv_pass_one).getVisibility() == View.GONE ? 1 : 0;
        }
        return hidden;
    }

    /**
     * The newest dialog must be a showing AgreementDialog; idling after the click runs the posted
     * work, so finishing and started screens can be asserted.
     */
    private static void clickInDialog(int id) {
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Drawable.ConstantState background(Activity first) {
        // Drawables are compared by ConstantState: each getDrawable call makes a new Drawable, but
        // drawables loaded from one resource share a cached ConstantState, so assertSame
        // recognises the bundled splash.
        return first.findViewById(R.id.rl_root).getBackground().getConstantState();
    }

    private static Drawable.ConstantState bundledSplash() {
        return RuntimeEnvironment.getApplication().getDrawable(R.mipmap.ic_app_start_bg).getConstantState();
    }

    /** Whether the crash-reporting SDK (started last of the SDKs) was started for this Application. */
    private static boolean sdksStarted() throws Exception {
        Field config = AliHaAdapter.class.getDeclaredField("config");
        config.setAccessible(true);
        AliHaConfig started = (AliHaConfig) config.get(AliHaAdapter.getInstance());
        // The check is by identity, so a config made for another Application object does not
        // count; getDeclaredField throws if the library has no such field.
        return started != null && started.application == RuntimeEnvironment.getApplication();
    }
}
