/*
 * Tests the Mine tab's own post grid. Through the API the test creates one picture post and one
 * video whose upload is made to fail, then binds and taps the grid rows to check the
 * failure-reason screen, the detail screen, the title editor and deletion. failedVideo asks for
 * upload credentials and posts an empty body to the returned address. mine reads the first page of
 * a user's posts so the test can check what the server holds after each UI step.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.tap;
import static com.telrivo.app.mine.MineTabTest.toast;
import static com.telrivo.app.mine.MineTabTest.withText;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class MyPostsTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /** A video whose upload (an empty file) the VOD service cannot read: its publish fails. */
    private static void failedVideo(String title) throws Exception {
        Map<String, Object> body = new HashMap<>();
        body.put("publishTitle", title);
        // The upload address and the uploadAuth header come from this credential call.
        VideoUploadAuthBean auth = OkHttpUtils.createApi(UploadApi.class).getUploadCredentialsAndAddress(OkHttpUtils.getRequestBody(body))
                .blockingFirst().getData();
        // Posts zero bytes with no media type, and closes the response so its connection is
        // released.
        new OkHttpClient().newCall(new Request.Builder().url(auth.getUploadAddress() + "?fileName=v.mp4").header("uploadAuth", auth.getUploadAuth())
                .post(RequestBody.create(null, new byte[0])).build()).execute().close();
    }

    /**
     * Requests page 1 with rows set to 10, which covers the two posts made in this test.
     */
    private static List<DynamicBean> mine(String userId) {
        Map<String, Object> body = new HashMap<>();
        body.put("page", 1);
        body.put("publishUser", userId);
        body.put("rows", 10);
        return OkHttpUtils.createApi(VideoApi.class).pagePublishByUserId(OkHttpUtils.getRequestBody(body)).blockingFirst().getData().getData();
    }

    @Test
    public void myPostsOpenRetitleDeleteAndShowWhyAFailedOneFailed() throws Exception {
        String me = login("13712000051").getMemberUser().getId();
        OtherUserTest.publishPicture("第一张");
        failedVideo("坏视频");
        Activity main = AppTestSupport.launchReturning();
        View tab = openMine(main);
        RecyclerView grid = tab.findViewById(R.id.recyclerView);
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // Row 0 is taken to be the failed video and row 1 the picture; the assertions below depend
        // on that order.
        View failed = MineTabTest.row(grid, 0);
        View picture = MineTabTest.row(grid, 1);
        assertEquals("发布失败", ((TextView) failed.findViewById(R.id.tv_release_fail)).getText().toString());

        tap(failed.findViewById(R.id.tv_see_why));
        // openStarted returns the activity the tap started, so its fields can be read.
        Activity why = openStarted(main);
        assertEquals("视频文件无法解析", ((TextView) why.findViewById(R.id.tv_fail_cause)).getText().toString());

        tap(picture);
        assertEquals(CommunityDetailsActivity.class.getName(), org.robolectric.Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // title: the box keeps 20 characters; confirming saves it
        tap(picture.findViewById(R.id.iv_dynamic_edit));
        View content = main.findViewById(android.R.id.content);
        EditText input = content.findViewById(R.id.et_input);
        // This string has 22 characters and the box keeps 20, so the length check shows the input
        // limit.
        input.setText("一二三四五六七八九十一二三四五六七八九十多出");
        assertEquals(20, input.getText().length());
        input.setText("新标题");
        tap(content.findViewById(R.id.tv_confirm));
        waitUntil(() -> "修改成功".equals(toast()));
        // Index 1 is the picture, the same order the grid shows.
        assertEquals("新标题", mine(me).get(1).getPublishTitle());

        // delete after confirming
        tap(picture.findViewById(R.id.iv_dynamic_delete));
        tap(withText(content, "确定"));
        // Waits until both the server and the grid are down to one post.
        waitUntil(() -> mine(me).size() == 1 && grid.getAdapter().getItemCount() == 1);
        // The post that is left must be the failed video, so the delete hit the picture row.
        assertEquals("坏视频", mine(me).get(0).getPublishTitle());
    }
}
