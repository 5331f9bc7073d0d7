/*
 * Runs the native PK panel end to end against the test backend. A first user publishes a video and
 * asks to be matched, so it is already waiting. A second user publishes a video, hosts PKFragment
 * in a bare FragmentActivity and checks that the season countdown ticks. That user then taps
 * matching, picks the only video in the chooser, and confirms the success dialog, which puts the
 * first user's nickname in the rival slot.
 */
package com.telrivo.app.pk;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.pk.PkTabTest.findText;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.fragment.PKFragment;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Map;

/** The native PK panel (PKFragment) hosted in a plain activity: season countdown and matching. */
@RunWith(RobolectricTestRunner.class)
public class PkPanelTest {

    /**
     * Starts the test backend before any Backend.put or login call in the test.
     */
    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs whatever the test left queued on the main looper, so that work does not spill into
        // the next test's setup.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Scans every dialog Robolectric recorded as shown, skips any no longer showing, and returns
     * the first whose window holds a TextView with exactly this text, or null.
     */
    private static Dialog shownWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && findText(d.getWindow().getDecorView(), text) != null) return d;
        }
        return null;
    }

    @Test
    public void panelCountsDownBeforeTheFirstMatchAndShowsAMatch() throws Exception {
        // A season with seasonNum 1 gives the panel something to count down in and match within.
        Backend.put("activities", Map.of("activityName", "面板赛", "seasonNum", 1));
        // The first user's nickname is kept as the expected rival, because this user publishes and
        // requests a match before the second user logs in.
        String rival = login("13714000001").getMemberUser().getMemberNickname();
        PkTabTest.publishVideo("等待的狗");
        // chooseMostHotVideo true lets the backend pick this user's video, so no publish id is
        // needed.
        OkHttpUtils.createApi(PkActionApi.class).matchVideo(OkHttpUtils.getRequestBody(Map.of("chooseMostHotVideo", true))).blockingFirst();
        // From here on the second phone is the logged-in user that the panel and chooser run as.
        login("13714000002");
        PkTabTest.publishVideo("挑战的猫");

        // setup() takes the host through create, start and resume, and commitNow attaches the
        // fragment synchronously so its views can be found at once.
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PKFragment()).commitNow();
        TextView time = host.get().findViewById(R.id.tv_time_task);
        // The countdown counts as ready once the view is disabled and reads HH:MM:SS, for example
        // 00:59:58.
        waitUntil(() -> !time.isEnabled() && time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        String first = time.getText().toString();
        // A later text that differs from the first reading proves the timer is running, not just
        // drawn once.
        waitUntil(() -> !first.equals(time.getText().toString()));

        // 匹配 opens the chooser; the chosen video is matched when the panel shows again.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        host.get().findViewById(R.id.iv_matching).performClick();
        // openStarted returns the chooser activity that the matching tap started.
        Activity select = openStarted(host.get());
        RecyclerView list = select.findViewById(R.id.recyclerView);
        // The chooser lists the logged-in user's season videos, so it holds exactly the one video
        // published as the second user.
        waitUntil(() -> list.getChildCount() == 1);
        list.getChildAt(0).performClick();
        // Pausing and resuming the host shows the panel again after the chooser has finished with
        // a selection.
        host.pause().resume();
        waitUntil(() -> shownWith("匹配成功") != null);

        // 去分享 keeps the match: the PK layout shows the rival.
        Thread.sleep(600); // past the panel's double-tap guard
        // The dialog is looked up again by its text rather than kept from the wait above.
        shownWith("匹配成功").findViewById(R.id.tv_sure).performClick();
        TextView rivalName = host.get().findViewById(R.id.tv_pking_right_name);
        // The rival name is polled because the PK layout fills in after the dialog's confirm
        // click.
        waitUntil(() -> rival.equals(rivalName.getText().toString()));
    }
}
