/*
 * Tests another user's profile page: the list of their posts, the follow toggle and blocking.
 * Follow and block state are checked through info(userId), which fetches that user's profile as
 * the logged-in account sees it. publishPicture is also used by the other Mine tests to create a
 * post for the current account through the upload API, with only a URL and no file. The second
 * test stacks two profile screens to check that a block on the top one leaves the paused one below
 * unchanged.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.hasText;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.MyInfoBean;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** Publishes a picture post as the logged-in user, as the community tab's publish does. */
    static String publishPicture(String title) {
        // A single picture with sortNum 1; the method returns the id the server sends back in
        // data, which callers use as publishId.
        Map<String, Object> pic = new HashMap<>();
        pic.put("fileUrl", "https://example.invalid/p.png");
        pic.put("sortNum", 1);
        Map<String, Object> body = new HashMap<>();
        body.put("publishTitle", title);
        body.put("pictureDetails", Collections.singletonList(pic));
        return OkHttpUtils.createApi(UploadApi.class).savePicturePublish(OkHttpUtils.getRequestBody(body)).blockingFirst().getData();
    }

    private static MyInfoBean info(String userId) {
        return OkHttpUtils.createApi(MemberUserApi.class).selectUserInfoById(userId).blockingFirst().getData();
    }

    @Test
    public void otherUsersPageShowsPostsFollowsAndBlocks() throws Exception {
        String other = login("13712000041").getMemberUser().getId();
        // Logging in twice as the same account reads the id and then the nickname; that account is
        // then the poster for publishPicture.
        String otherNick = login("13712000041").getMemberUser().getMemberNickname();
        publishPicture("别人的猫");
        login("13712000042");
        // The viewer follows the poster so the poster shows up in the viewer's follow list.
        OkHttpUtils.createApi(MemberUserApi.class).addAttention(other).blockingFirst();

        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.ll_mine_attention));
        Activity follows = openStarted(main);
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        // getChildCount is used here, so the list must have laid out its one row before it is
        // tapped.
        waitUntil(() -> list.getChildCount() == 1);
        tap(list.getChildAt(0).findViewById(R.id.iv_attention_header));
        Activity page = openStarted(follows);
        assertEquals(OtherMineActivity.class, page.getClass());
        View root = page.getWindow().getDecorView();
        // Waits for the nickname to show and for the post list to hold exactly one post.
        waitUntil(() -> hasText(root, otherNick) && MineTabTest.data(page, R.id.recyclerview).size() == 1);
        assertEquals("别人的猫", ((DynamicBean) MineTabTest.data(page, R.id.recyclerview).get(0)).getPublishTitle());

        View follow = page.findViewById(R.id.tv_add_attention);
        // Selected state marks an existing follow; the next two taps unfollow and then follow
        // again, each checked on the server.
        assertTrue(follow.isSelected());
        tap(follow);
        waitUntil(() -> !follow.isSelected());
        assertTrue(!info(other).isAttentionUser());
        tap(follow);
        waitUntil(follow::isSelected);
        assertTrue(info(other).isAttentionUser());

        // block: two taps on the popup's item; the list gives way to the hint and the follow is dropped
        tap(page.findViewById(R.id.iv_block_user));
        tap(MineTabTest.withText(root, "拉黑"));
        tap(MineTabTest.withText(root, "确认拉黑"));
        // Blocking also drops the follow, so both flags are polled together.
        waitUntil(() -> info(other).isBlock() && !info(other).isAttentionUser());
        assertTrue(page.findViewById(R.id.layout_block_user_hint).isShown());
        assertTrue(hasText(root, "你已拉黑该用户"));
    }

    @Test
    public void blockingOnTheTopProfileLeavesTheOneBeneath() throws Exception {
        // Three accounts: the first and second are the profiles to open, and the third views them
        // and follows the first.
        String first = login("13712000043").getMemberUser().getId();
        String firstNick = login("13712000043").getMemberUser().getMemberNickname();
        String second = login("13712000044").getMemberUser().getId();
        login("13712000045");
        OkHttpUtils.createApi(MemberUserApi.class).addAttention(first).blockingFirst();

        Activity below = Robolectric.buildActivity(OtherMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherMineActivity.class).putExtra("user_id", first)).setup().get();
        waitUntil(() -> hasText(below.getWindow().getDecorView(), firstNick));
        // Puts the lower screen through onPause, as happens when another screen opens above it.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(below);
        Activity top = Robolectric.buildActivity(OtherMineActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                OtherMineActivity.class).putExtra("user_id", second)).setup().get();
        View root = top.getWindow().getDecorView();
        tap(top.findViewById(R.id.iv_block_user));
        tap(MineTabTest.withText(root, "拉黑"));
        tap(MineTabTest.withText(root, "确认拉黑"));
        waitUntil(() -> info(second).isBlock());
        // The lower screen's block hint stays hidden, and the first user stays unblocked and
        // followed.
        assertEquals(View.GONE, below.findViewById(R.id.layout_block_user_hint).getVisibility());
        assertTrue(!info(first).isBlock() && info(first).isAttentionUser());
    }
}
