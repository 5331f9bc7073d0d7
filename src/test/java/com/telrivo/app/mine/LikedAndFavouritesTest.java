/*
 * Robolectric test of the liked and favourite lists on the Mine tab's pager, against a backend
 * started before each test. One account publishes a picture, and a second likes and favourites it
 * through PictureApi. The test then opens pages 1 and 2, checks that tapping the row starts
 * CommunityDetailsActivity, cancels the item and checks both server lists are empty.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.row;
import static com.telrivo.app.mine.MineTabTest.tap;
import static com.telrivo.app.mine.MineTabTest.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LikedAndFavouritesTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Request body naming the post, its title and its owner, used for both the like and the
     * favourite call.
     */
    private static Map<String, Object> post(String id, String owner) {
        Map<String, Object> m = new HashMap<>();
        m.put("publishId", id);
        m.put("publishTitle", "小猫");
        m.put("publishUserId", owner);
        return m;
    }

    /** Shows page index of the Mine tab and returns its list once it holds rows rows. */
    private static RecyclerView page(View mine, int index, int rows) {
        ViewPager pager = mine.findViewById(R.id.view_pager);
        // Switches without animation, so the page is requested at once.
        pager.setCurrentItem(index, false);
        waitUntil(() -> {
            // The page's view may not exist yet, so a missing child or list counts as not ready
            // and the poll continues.
            RecyclerView list = pager.getChildAt(index) == null ? null : pager.getChildAt(index).findViewById(R.id.recyclerView);
            return list != null && list.getAdapter().getItemCount() == rows;
        });
        return pager.getChildAt(index).findViewById(R.id.recyclerView);
    }

    @Test
    public void likedAndFavouritePostsOpenAndCancel() throws Exception {
        // The owner publishes and the second account reacts, so each list holds exactly that one
        // post.
        String owner = login("13712000061").getMemberUser().getId();
        String pic = OtherUserTest.publishPicture("小猫");
        login("13712000062");
        PictureApi api = OkHttpUtils.createApi(PictureApi.class);
        api.addLike(OkHttpUtils.getRequestBody(post(pic, owner))).blockingFirst();
        api.addFavorite(OkHttpUtils.getRequestBody(post(pic, owner))).blockingFirst();

        Activity main = AppTestSupport.launchReturning();
        View mine = openMine(main);
        View content = main.findViewById(android.R.id.content);
        // Pages 1 and 2 each must show the single post.
        for (int index = 1; index <= 2; index++) {
            RecyclerView list = page(mine, index, 1);
            View item = row(list, 0);
            tap(item);
            // Robolectric records the started intent, so the target class is checked without
            // running that activity.
            assertEquals(CommunityDetailsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
            // Cancelling needs the dialog's "确定" confirmation. The adapter's data must be empty
            // right after it.
            tap(item.findViewById(R.id.iv_like));
            tap(withText(content, "确定"));
            assertEquals(0, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        }
        MemberUserApi me = OkHttpUtils.createApi(MemberUserApi.class);
        // Both lists on the server must end up empty, and they are polled because the cancel calls
        // finish asynchronously.
        waitUntil(() -> me.listLike(1, 10).blockingFirst().getData().getLikeVos().isEmpty()
                && me.listFavorite(1, 10).blockingFirst().getData().getFavoriteVos().isEmpty());
    }
}
