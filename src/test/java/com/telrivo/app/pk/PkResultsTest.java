/*
 * Covers what players see after a PK ends: the loser's result screen opened from the Mine tab's PK
 * records, and the season history with its counts and prize rows. It also covers the prize
 * details, the won PK's prize web page, the hot-increment leaderboard, and an empty season.
 * finishedPk builds the shared state: a short season with two rank-1 prizes, two matched users,
 * one assist sent over the app's websocket, and a wait until the backend reports a result. It
 * stores the season id in activityId for later lookups. row and swipe lay out lists and replay
 * touch gestures the way a screen would.
 */
package com.telrivo.app.pk;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import backend.Backend;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.pk.HistoryGradesForPkActivity;
import com.telrivo.app.activity.pk.PkChartsActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.fragment.MineFragment;
import com.telrivo.app.fragment.PetFragment;
import com.telrivo.app.fragment.PkRecordFragment;
import com.telrivo.app.help.WsManager;
import com.telrivo.app.help.WsStatus;
import com.telrivo.app.resp.LoginResponse;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Map;

/** J17-J20: a finished PK's result, the season history, the leaderboards and the prize details. */
@RunWith(RobolectricTestRunner.class)
public class PkResultsTest {

    /**
     * Set by finishedPk; the history test passes it to findActivityPKs and to the charts screen as
     * its activityDeployId extra.
     */
    private String activityId;

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        // Runs work still queued on the main looper before the next test starts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * An operator season with a daily prize and a hot-increment prize for rank 1; loser and winner
     * each publish a video and match through the app's API, the winner gets one assist through the
     * app's websocket, then the PK and the season end (the season's prizes are granted when next
     * asked for). The winner stays logged in.
     */
    private LoginResponse[] finishedPk(String loserPhone, String winnerPhone) throws Exception {
        // The season ends one second after it is created, and the PK lasts 3 seconds, so both are
        // over within the test's waits.
        long end = System.currentTimeMillis() + 1000;
        // Backend.put returns the stored record, and its generated id links the prizes below to
        // this season.
        activityId = (String) Backend.put("activities", Map.of("activityName", "夏季赛", "seasonNum", 1, "pkSeconds", 3, "endAt", end)).get("id");
        // Two rank-1-only prizes, of types 0 and 1; the history and charts later show the type 1
        // name "冠军猫粮".
        Backend.put("prizes", Map.of("activityDeployId", activityId, "activityPrizeType", 0, "startRank", 1, "endRank", 1, "prizeName", "小鱼干"));
        Backend.put("prizes", Map.of("activityDeployId", activityId, "activityPrizeType", 1, "startRank", 1, "endRank", 1, "prizeName", "冠军猫粮"));
        // The loser publishes and matches first, so its video is waiting when the winner's match
        // call pairs the two.
        LoginResponse loser = login(loserPhone);
        match();
        LoginResponse winner = login(winnerPhone);
        match();
        PkActionApi api = OkHttpUtils.createApi(PkActionApi.class);
        // As the winner, findMatchInfo returns the record id of the new PK, which the websocket
        // message must name.
        String record = api.findMatchInfo().blockingFirst().getData().getActivityRecordId();
        WsManager.getInstance().init();
        // Sending only after CONNECT_SUCCESS keeps the assist message from going out before the
        // socket is open.
        waitUntil(() -> WsManager.getInstance().getStatus() == WsStatus.CONNECT_SUCCESS);
        // The message carries the PK's record id and the winner's token, for example
        // {"action":2,"recordId":"r1","token":"t1"}.
        WsManager.getInstance().sendMessage("{\"action\":2,\"recordId\":\"" + record + "\",\"token\":\"" + winner.getToken() + "\"}");
        // A hotCount of "1" confirms the assist was counted before the test waits for the end.
        waitUntil(() -> "1".equals(api.findMatchInfo().blockingFirst().getData().getHotCount()));
        // Polls until matchResult leaves 0, which is the point where the PK counts as finished
        // here.
        waitUntil(() -> api.findMatchInfo().blockingFirst().getData().getMatchResult() != 0);
        return new LoginResponse[]{loser, winner};
    }

    /**
     * Publishes a video as the current user, takes the first entry of page 1 (10 per page) of
     * season videos, and matches with it explicitly; chooseMostHotVideo false means the backend
     * uses that exact publishId.
     */
    private static void match() throws Exception {
        PkTabTest.publishVideo("PK视频");
        String publishId = OkHttpUtils.createApi(VideoApi.class).queryActivityVideos(1, 10).blockingFirst().getData().getData().get(0).getId();
        OkHttpUtils.createApi(PkActionApi.class).matchVideo(OkHttpUtils.getRequestBody(
                Map.of("publishId", publishId, "chooseMostHotVideo", false))).blockingFirst();
    }

    /**
     * Replays a horizontal drag at y 100: down at fromX, a move to toX 50 ms later, and up 100 ms
     * later; for example, 300 to 100 is a leftward swipe.
     */
    private static void swipe(View v, float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, toX, 100, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    /** The row at a position, laid out on a tall list as a screen would show it. */
    private static View row(RecyclerView list, int position) {
        // Measuring at exactly 1000 by 5000 and laying out gives the list room to bind rows as far
        // as index 5, so the lookup below finds a holder instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity a, int id) {
        // Reads a TextView's current text by id; it throws ClassCastException if the id is not a
        // TextView.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void lostPkOpensFromMinePkRecordsWithBothSidesAndSwipesBetweenVideos() throws Exception {
        // users[0] is the loser and users[1] the winner; finishedPk leaves the winner logged in,
        // so the loser logs in again here.
        LoginResponse[] users = finishedPk("13713000101", "13713000102");
        login("13713000101");
        Activity main = PkTabTest.launch().get();
        // Clock moved two seconds on before the tab tap, as the other PK tests do before their
        // first click.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        main.findViewById(R.id.tv_mine).performClick();
        waitUntil(() -> PkTabTest.fragment(main, MineFragment.class) != null && PkTabTest.fragment(main, MineFragment.class).getView() != null);
        MineFragment mine = PkTabTest.fragment(main, MineFragment.class);
        ((ViewPager) mine.getView().findViewById(R.id.view_pager)).setCurrentItem(3, false);
        // Page 3 of Mine's pager is chosen just above; the list appears only once PkRecordFragment
        // has a view, and it must hold exactly the one finished PK.
        waitUntil(() -> records(mine) != null && records(mine).getAdapter().getItemCount() == 1);
        // row() lays the list out first, so the holder at position 0 exists to be clicked.
        row(records(mine), 0).performClick();

        Activity result = openStarted(main);
        // The loser's view: the loss text, no prize link, the loser on the left, and hot counts 0
        // and 1 from the single assist.
        assertEquals("挑战失败", text(result, R.id.tv_pk_result));
        assertEquals(View.GONE, result.findViewById(R.id.ll_look_prize).getVisibility());
        assertEquals(users[0].getMemberUser().getMemberNickname(), text(result, R.id.tv_left_name));
        assertEquals(users[1].getMemberUser().getMemberNickname(), text(result, R.id.tv_right_name));
        assertEquals("0", text(result, R.id.tv_left_hot_number));
        assertEquals("1", text(result, R.id.tv_right_hot_number));

        // Once the player shows its first frame, a left swipe plays the rival's video, a right one the own.
        View frame = result.findViewById(R.id.frame_container);
        waitUntil(() -> result.findViewById(R.id.img_thumb).getVisibility() == View.GONE);
        // Moving from 300 to 100 is a left swipe; the right marker turns VISIBLE while the left
        // one is INVISIBLE, not GONE.
        swipe(frame, 300, 100);
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_pking_right_recf).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.iv_pking_left_recf).getVisibility());
        // Waits for the rival's thumbnail to hide before swiping back, as with the first video.
        waitUntil(() -> result.findViewById(R.id.img_thumb_right).getVisibility() == View.GONE);
        swipe(frame, 100, 300);
        assertEquals(View.VISIBLE, result.findViewById(R.id.iv_pking_left_recf).getVisibility());
        assertEquals(View.INVISIBLE, result.findViewById(R.id.iv_pking_right_recf).getVisibility());

        // The back arrow shows and closes the result.
        View back = result.findViewById(R.id.rl_left_go_back);
        // isShown plus a non-zero width confirms the arrow is on screen and laid out, not just
        // present in the tree.
        assertTrue(back.isShown() && back.getWidth() > 0);
        // past the app's fast-click guard (wall clock) since the row's tap
        ReflectionHelpers.setStaticField(FastClickUtil.class, "lastClickTime", 0L);
        back.performClick();
        // isFinishing shows the arrow's click called finish on the result activity.
        assertTrue(result.isFinishing());
    }

    /**
     * Returns the list of whichever PkRecordFragment among Mine's child fragments has a view, or
     * null while none does; the test's wait relies on that null.
     */
    private static RecyclerView records(MineFragment mine) {
        for (Fragment f : mine.getChildFragmentManager().getFragments()) {
            if (f instanceof PkRecordFragment && f.getView() != null) return f.getView().findViewById(R.id.recyclerView);
        }
        return null;
    }

    @Test
    public void seasonHistoryShowsGradesOpensPrizeAndWonPkAndChartsRankThePlayers() throws Exception {
        // The winner is still logged in, so the history shows one PK, one win and a win streak of
        // one.
        LoginResponse[] users = finishedPk("13713000201", "13713000202");
        // Nothing in the app opens the season history or the charts: they are started as their callers would.
        Activity history = Robolectric.buildActivity(HistoryGradesForPkActivity.class).setup().get();
        waitUntil(() -> "1".equals(text(history, R.id.tv_pk_versus_number)));
        assertEquals("1", text(history, R.id.tv_pk_win_number));
        assertEquals("1", text(history, R.id.tv_pk_win_streak_number));
        RecyclerView hot = history.findViewById(R.id.rv_season_hot);
        // Position 5 of the season list is the hot-increment row, the one that has a prize;
        // position 2 has none and shows "暂无".
        View incrementRow = row(hot, 5);
        assertEquals("热度增量榜", ((TextView) incrementRow.findViewById(R.id.tv_season_left)).getText().toString());
        assertEquals("查看", ((TextView) incrementRow.findViewById(R.id.tv_season_right)).getText().toString());
        assertEquals("暂无", ((TextView) row(hot, 2).findViewById(R.id.tv_season_right)).getText().toString());

        // The prize cell opens the prize details: the season prize, not yet claimed.
        incrementRow.findViewById(R.id.tv_season_right).performClick();
        // The prize details list shows two rows, and the second is the type 1 prize, not yet
        // granted.
        Activity prize = openStarted(history);
        RecyclerView prizes = prize.findViewById(R.id.recyclerView);
        waitUntil(() -> prizes.getChildCount() == 2);
        assertEquals("冠军猫粮", ((TextView) prizes.getChildAt(1).findViewById(R.id.tv_prize_name)).getText().toString());
        assertEquals("该奖品还未领取", ((TextView) prizes.getChildAt(1).findViewById(R.id.tv_grant_time)).getText().toString());

        // The record row opens the won PK, whose prize link shows that PK's prize page.
        RecyclerView recs = history.findViewById(R.id.recyclerView);
        // The history's record list holds the single finished PK.
        waitUntil(() -> recs.getChildCount() == 1);
        recs.getChildAt(0).performClick();
        Activity won = openStarted(history);
        // From the winner's side, the result shows the win text and a visible "查看奖励" link.
        assertEquals("挑战成功", text(won, R.id.tv_pk_result));
        View prizeLink = won.findViewById(R.id.ll_look_prize);
        assertTrue(prizeLink.isShown() && PkTabTest.findText(prizeLink, "查看奖励") != null);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        prizeLink.performClick();
        // getNextStartedActivity only returns the intent, so the URL extra can be checked without
        // opening the page.
        Intent web = shadowOf(won).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The expected URL ends with the prize-record route, the stored request token, the record
        // id of the season's first PK from findActivityPKs, and idType=2.
        String token = SharePrefsUtils.getInstance().getString("request_token", "");
        assertTrue(web.getStringExtra("web_view_url").endsWith("#/prize-record?token=" + token + "&activityRecordId="
                + OkHttpUtils.createApi(PkActionApi.class).findActivityPKs(activityId).blockingFirst().getData().getActivityRecords().get(0).getId() + "&idType=2"));

        // Charts: the hot-increment tab ranks the winner first, then the loser.
        Bundle extras = new Bundle();
        // The charts screen reads the season from the activityDeployId extra.
        extras.putString("activityDeployId", activityId);
        Activity charts = Robolectric.buildActivity(PkChartsActivity.class, new Intent().putExtras(extras)).setup().get();
        ((ViewPager) charts.findViewById(R.id.view_pager)).setCurrentItem(1, false);
        // Page 1 of the pager is the PetFragment with topType 0; the list loads asynchronously, so
        // the wait covers both entries and the winner's name in first place.
        waitUntil(() -> hotTab(charts) != null && hotTab(charts).findViewById(R.id.recyclerview) != null
                && ((RecyclerView) hotTab(charts).findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 2
                && users[1].getMemberUser().getMemberNickname().equals(((TextView) hotTab(charts).findViewById(R.id.tv_name_one)).getText().toString()));
        // First place shows the winner's one assist, second place the loser, third "-" for the
        // empty slot, and first place's prize name.
        assertEquals("1", ((TextView) hotTab(charts).findViewById(R.id.tv_bottom_number_one)).getText().toString());
        assertEquals(users[0].getMemberUser().getMemberNickname(), ((TextView) hotTab(charts).findViewById(R.id.tv_name_two)).getText().toString());
        assertEquals("-", ((TextView) hotTab(charts).findViewById(R.id.tv_name_three)).getText().toString());
        assertEquals("冠军猫粮", ((TextView) hotTab(charts).findViewById(R.id.tv_prize_one)).getText().toString());
    }

    @Test
    public void withoutPksOrPrizesHistoryShowsZerosAndAnEmptyListAndOpensNoPrize() throws Exception {
        // A season with no prize, no PK and no video, seen by a user who has done nothing in it.
        Backend.put("activities", Map.of("activityName", "秋季赛", "seasonNum", 2));
        login("13713000301");
        Activity history = Robolectric.buildActivity(HistoryGradesForPkActivity.class).setup().get();
        waitUntil(() -> "0".equals(text(history, R.id.tv_pk_versus_number)));
        assertEquals("0", text(history, R.id.tv_pk_win_number));
        RecyclerView hot = history.findViewById(R.id.rv_season_hot);
        // Each season row from 1 to 5 shows "-" for its value and "暂无" for its prize.
        for (int i = 1; i <= 5; i++) {
            assertEquals("-", ((TextView) row(hot, i).findViewById(R.id.tv_season_middle)).getText().toString());
            assertEquals("暂无", ((TextView) row(hot, i).findViewById(R.id.tv_season_right)).getText().toString());
        }
        row(hot, 5).findViewById(R.id.tv_season_right).performClick();
        // With no prize, tapping the increment row's prize cell starts no activity at all.
        assertEquals(null, shadowOf(history).getNextStartedActivity());
        // Row 0 of the record list is the empty-state message rather than a PK.
        assertTrue(PkTabTest.findText(row(history.findViewById(R.id.recyclerView), 0), "你还没有PK记录~") != null);

    }

    /**
     * Returns the view of the resumed PetFragment whose topType argument is 0, or null while none
     * is.
     */
    private static View hotTab(Activity charts) {
        for (Fragment f : ((androidx.fragment.app.FragmentActivity) charts).getSupportFragmentManager().getFragments()) {
            if (f instanceof PetFragment && f.isResumed() && f.getArguments().getInt("topType") == 0) return f.getView();
        }
        return null;
    }
}
