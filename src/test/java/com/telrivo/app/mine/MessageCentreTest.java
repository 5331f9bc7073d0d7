/*
 * Robolectric tests of the message centre, run against the test backend started before each test.
 * Each test has one account publish a picture, has a second account like, follow or share it
 * through the app's API interfaces, then logs the first account back in and drives the screens.
 * The tap, row-binding and Mine-tab helpers come from MineTabTest, and the picture publisher comes
 * from OtherUserTest. Every check on loaded data goes through waitUntil, which polls until the
 * condition holds, and the order of the login calls decides which account makes each request.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.row;
import static com.telrivo.app.mine.MineTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.msg.CommentAndShareActivity;
import com.telrivo.app.activity.msg.PraiseAndCollentActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.bean.PushUnReadNumBean;
import com.telrivo.app.utils.OkHttpUtils;

import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Reads the unread counts straight from the server, so the assertions check the read state the
     * server stored and not only what the badges show; blockingFirst waits for the reply.
     */
    private static PushUnReadNumBean unread() {
        return OkHttpUtils.createApi(PushApi.class).queryUnClickNum().blockingFirst().getData();
    }

    /**
     * Reads the count label from the tab's custom view; if the tab has no custom view yet, this
     * throws a NullPointerException, so call it only after the tabs are built.
     */
    private static TextView badge(TabLayout tabs, int index) {
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.tv_msg_total);
    }

    /**
     * Returns null instead of throwing when the pager has not created that page yet, so waitUntil
     * conditions can call it before the page exists.
     */
    private static RecyclerView list(ViewPager pager, int index) {
        View page = pager.getChildAt(index);
        return page == null ? null : page.findViewById(R.id.recyclerView);
    }

    @Test
    public void messageTabsShowUnreadMarkReadAndOpenTheirContent() throws Exception {
        // The first account owns the picture; the second account likes it and follows the first,
        // which should give the first account one unread like and one unread fan.
        String me = login("13712000071").getMemberUser().getId();
        String pic = OtherUserTest.publishPicture("我的狗");
        login("13712000072");
        Map<String, Object> like = new HashMap<>();
        like.put("publishId", pic);
        like.put("publishUserId", me);
        OkHttpUtils.createApi(PictureApi.class).addLike(OkHttpUtils.getRequestBody(like)).blockingFirst();
        OkHttpUtils.createApi(MemberUserApi.class).addAttention(me).blockingFirst();
        login("13712000071");

        // Launches the app as the owner, taps the message icon on the Mine tab and takes the
        // message centre activity that tap started.
        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.iv_msg));
        Activity centre = openStarted(main);
        TabLayout tabs = centre.findViewById(R.id.msg_tab_layout);
        ViewPager pager = centre.findViewById(R.id.msg_view_pager);

        // the first tab (likes and favourites) opens and is marked read; the fans tab still counts one
        waitUntil(() -> list(pager, 0) != null && list(pager, 0).getAdapter().getItemCount() == 1 && unread().getLikesCollectionNumber() == 0);
        // The fans badge must still read 1 because only the likes tab has been opened and cleared.
        waitUntil(() -> badge(tabs, 2).isShown() && "1".equals(badge(tabs, 2).getText().toString()));
        // Once its count drops to zero, the likes badge is no longer shown.
        assertTrue(!badge(tabs, 0).isShown());
        // row binds list item 0 through the adapter; tapping it must start the post's detail
        // screen, which is read from the shadow's queue of started intents.
        tap(row(list(pager, 0), 0));
        assertEquals(CommunityDetailsActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());

        // Selecting the fans tab loads its page and clears the fans count; with likes already
        // cleared, the server's total then reaches 0.
        tabs.getTabAt(2).select();
        waitUntil(() -> list(pager, 2) != null && list(pager, 2).getAdapter().getItemCount() == 1 && unread().getFansNumber() == 0);
        assertTrue(!badge(tabs, 2).isShown());
        assertEquals(0, unread().getTotalNumber());
        tap(row(list(pager, 2), 0));
        assertEquals(MyFanListActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void olderMessageListsShowTheirRowsWhenOpened() {
        String me = login("13712000073").getMemberUser().getId();
        String pic = OtherUserTest.publishPicture("我的兔子");
        login("13712000074");
        Map<String, Object> body = new HashMap<>();
        body.put("publishId", pic);
        body.put("publishUserId", me);
        OkHttpUtils.createApi(PictureApi.class).addLike(OkHttpUtils.getRequestBody(body)).blockingFirst();
        OkHttpUtils.createApi(PictureApi.class).addShare(OkHttpUtils.getRequestBody(body)).blockingFirst();
        login("13712000073");

        for (Class<? extends Activity> screen : new Class[]{PraiseAndCollentActivity.class, CommentAndShareActivity.class}) {
            RecyclerView list = Robolectric.buildActivity(screen).setup().get().findViewById(R.id.recyclerView);
            // Both counts are checked: the item count proves the data arrived, and the child count
            // proves the RecyclerView laid out that row.
            waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        }
    }

    @Test
    public void refreshAfterTheLastPageKeepsEachMessageOnce() {
        String me = login("13712000075").getMemberUser().getId();
        String pic = OtherUserTest.publishPicture("我的鹦鹉");
        login("13712000076");
        Map<String, Object> body = new HashMap<>();
        body.put("publishId", pic);
        body.put("publishUserId", me);
        // Ten share messages for the owner, all expected in the first page that the screen loads.
        for (int i = 0; i < 10; i++) {
            OkHttpUtils.createApi(PictureApi.class).addShare(OkHttpUtils.getRequestBody(body)).blockingFirst();
        }
        login("13712000075");

        Activity shares = Robolectric.buildActivity(CommentAndShareActivity.class).setup().get();
        RecyclerView list = shares.findViewById(R.id.recyclerView);
        SmartRefreshLayout refresh = shares.findViewById(R.id.refreshLayout);
        // Waits for the ten rows and for the refresh layout to return to idle, so the load-more
        // below does not overlap the first load.
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && refresh.getState() == RefreshState.None);
        // the second page is empty, then a pull to refresh and another load-more
        refresh.autoLoadMore();
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoRefresh();
        waitUntil(() -> refresh.getState() == RefreshState.None);
        refresh.autoLoadMore();
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // After the empty load-more, the refresh that reloads page one, and a second load-more,
        // the count must still be 10; a duplicated page would give 20.
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
