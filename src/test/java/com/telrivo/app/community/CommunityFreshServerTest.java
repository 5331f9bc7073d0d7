/*
 * Robolectric tests for community screens that need a backend with none of the pictures that
 * CommunityTest publishes. The first test checks that the discover grid shows only its empty-state
 * row. The second test seeds an activity and has two accounts each publish a video and request a
 * PK match. A third account then shares the PK from the home feed, and the test checks the share
 * count and the shared link and text. Both tests reuse CommunityTest's package-visible helpers, so
 * they poll and tap in the same way.
 */
package com.telrivo.app.community;

import static com.telrivo.app.community.CommunityTest.shown;
import static com.telrivo.app.community.CommunityTest.tap;
import static com.telrivo.app.community.CommunityTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.player.AliyunRecyclerViewAdapter;
import com.telrivo.app.aliyun.weight.AliyunListPlayerView;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.pk.PkRecord;
import com.telrivo.app.fragment.PicDiscoverFragment;
import com.telrivo.app.utils.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;

import backend.Backend;
import cn.sharesdk.framework.Platform;

/** Community jobs that need a stand-in without the pictures of the other community tests (a class runs in its own JVM). */
@RunWith(RobolectricTestRunner.class)
public class CommunityFreshServerTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
        // With the client reported as installed, a share reaches Platform.lastShared instead of
        // stopping at the missing-client toast.
        Platform.clientInstalled = true;
        // Cleared so that the lastShared assertions see only what this test shared.
        Platform.lastShared = null;
        // Nulling the cached default bus makes the next EventBus.getDefault() build a fresh one,
        // so activities from earlier tests in this JVM receive no events.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
    }

    @Test
    public void discoverWithNoPicturesShowsItsEmptyView() throws Exception {
        // The cast is needed because discover() searches the support fragment manager.
        FragmentActivity main = (FragmentActivity) AppTestSupport.launchReturning();
        tap(main.findViewById(R.id.tv_community));
        // The fragment can be attached before its view exists, so the loop waits for both.
        until(() -> discover(main) != null && discover(main).getView() != null);
        RecyclerView grid = discover(main).getView().findViewById(R.id.recyclerView);
        // With no pictures on the server, the single adapter item is the empty view, so
        // CommunityTest.size would report 0 here.
        until(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 1);
        TextView empty = CommunityTest.row(grid, 0).findViewById(R.id.tv_empty_content);
        assertEquals("暂无内容,等你来发布", empty.getText().toString());
    }

    @Test
    public void pkShareFromTheHomeFeedCountsItAndLinksThePk() throws Exception {
        // Seeds the activity record that the PK match below runs under.
        Backend.put("activities", Map.of("activityName", "cm pk", "seasonNum", 1, "pkSeconds", 600));
        // Each account logs in, publishes a video and asks for a match. blockingFirst waits for
        // every call to finish before the next login replaces the session.
        for (String phone : new String[]{"13911000151", "13911000152"}) {
            AppTestSupport.login(phone);
            CommunityTest.publishVideo("cm-pk " + phone);
            OkHttpUtils.createApi(PkActionApi.class).matchVideo(OkHttpUtils.getRequestBody(Map.of("chooseMostHotVideo", true))).blockingFirst();
        }
        AppTestSupport.login("13911000153");
        Activity main = AppTestSupport.launchReturning();
        AliyunListPlayerView list = main.findViewById(R.id.list_player_view);
        AliyunRecyclerViewAdapter.MyViewHolder item = CommunityTest.feedItem(main);
        // A visible PK row shows that the current feed item carries a PK record.
        assertEquals(View.VISIBLE, item.itemView.findViewById(R.id.rl_show_pk).getVisibility());
        // Both the share-count query and the URL check read their ids from this record.
        PkRecord left = list.getVideoListBean().get(list.getmCurrentPosition()).getActivityRecord();
        tap(item.itemView.findViewById(R.id.tv_pk_share));
        tap(shown(main, R.id.tv_share_wx));
        VideoApi video = OkHttpUtils.createApi(VideoApi.class);
        // The share count is raised asynchronously, so until keeps advancing the main looper while
        // it polls for exactly one share.
        until(() -> video.queryTodayCount(left.getMemberUserId(), left.getPublishId()).blockingFirst().getData().getShareCount() == 1);
        // The PK link uses publishType=2 with the record's own id, whereas the picture share in
        // CommunityTest uses publishType=1 with the publish id.
        assertTrue(String.valueOf(Platform.lastShared.get("url")).contains("publishType=2&id=" + left.getId()));
        assertTrue(left.getPublishTitle().startsWith("cm-pk "));
        assertEquals(left.getPublishTitle(), Platform.lastShared.get("text"));
    }

    /**
     * Searches only one level of child fragments under each top-level fragment. It returns null
     * until a PicDiscoverFragment is attached, and the until loops above rely on that.
     */
    private static Fragment discover(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            for (Fragment c : f.getChildFragmentManager().getFragments()) if (c instanceof PicDiscoverFragment) return c;
        }
        return null;
    }
}
