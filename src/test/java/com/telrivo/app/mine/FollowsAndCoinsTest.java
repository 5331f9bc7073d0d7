/*
 * Robolectric tests of the fans list, the follow list and the coin records, each opened from the
 * Mine tab of a launched app backed by a freshly started backend. The follow test builds its data
 * with other logged-in accounts through MemberUserApi. It then checks both the list row counts and
 * the server's follow list.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.tap;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.AttentionBean;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FollowsAndCoinsTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Item count of the activity's recyclerView adapter, polled inside waitUntil.
     */
    private static int rows(Activity a) {
        return ((RecyclerView) a.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /**
     * Blocking read of page 1, size 10, of the accounts the logged-in user follows.
     */
    private static List<AttentionBean> following() {
        return OkHttpUtils.createApi(MemberUserApi.class).listAttention(1, 10).blockingFirst().getData().getList();
    }

    @Test
    public void fansPageAndFollowBackThenUnfollowInFollowList() throws Exception {
        String me = login("13712000021").getMemberUser().getId();
        // Eleven accounts, 13712000110 (i = 0) through 13712000120 (i = 10), each follow "me".
        // Eleven is one more than the first page holds, so paging gets exercised.
        for (int i = 0; i < 11; i++) {
            login("137120001" + (10 + i));
            OkHttpUtils.createApi(MemberUserApi.class).addAttention(me).blockingFirst();
        }
        // The loop leaves the last follower logged in, so the session switches back before
        // launching.
        login("13712000021");
        Activity main = AppTestSupport.launchReturning();
        View mine = openMine(main);

        MineTabTest.tapLabel(mine, "粉丝");
        Activity fans = openStarted(main);
        waitUntil(() -> rows(fans) == 10);
        ((SmartRefreshLayout) fans.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitUntil(() -> rows(fans) == 11);
        RecyclerView list = fans.findViewById(R.id.recyclerView);
        // Follow-back button on the first visible row. Tapping it must select it at once and add
        // exactly one entry to the server's follow list.
        View back = list.getChildAt(0).findViewById(R.id.iv_mutually_fans);
        assertTrue(back.isShown());
        tap(back);
        assertTrue(back.isSelected());
        waitUntil(() -> following().size() == 1);
        fans.finish();

        // Opened from the same Mine view. The single followed account appears already selected,
        // and tapping it unfollows.
        MineTabTest.tapLabel(mine, "关注");
        Activity follows = openStarted(main);
        waitUntil(() -> rows(follows) == 1);
        View unfollow = ((RecyclerView) follows.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.iv_mutually_fans);
        assertTrue(unfollow.isSelected());
        tap(unfollow);
        assertTrue(!unfollow.isSelected());
        waitUntil(() -> following().isEmpty());
    }

    @Test
    public void coinRecordsShowTheRegistrationGrant() throws Exception {
        login("13712000031");
        Activity main = AppTestSupport.launchReturning();
        MineTabTest.tapLabel(openMine(main), "金币");
        Activity coins = openStarted(main);
        // The registration grant must appear as "+10" alongside its "注册发放" label.
        waitUntil(() -> MineTabTest.hasText(coins.getWindow().getDecorView(), "+10"));
        assertTrue(MineTabTest.hasText(coins.getWindow().getDecorView(), "注册发放"));
    }
}
