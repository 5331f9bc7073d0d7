/*
 * Robolectric tests of the feedback screens reached from the Mine tab menu, each run against a
 * backend started in setUp and signed in with its own phone number. The first test submits
 * feedback with one picture through the UI, then replies inside its conversation. The other three
 * seed feedback through MemberUserApi and a reply through backend.Backend, then drive the list and
 * conversation screens. Each test checks UI state against the server, read through feedbacks() or
 * queryFeedbackDetails.
 */
package com.telrivo.app.mine;

import static com.telrivo.app.AppTestSupport.login;
import static com.telrivo.app.AppTestSupport.openStarted;
import static com.telrivo.app.AppTestSupport.waitUntil;
import static com.telrivo.app.mine.MineTabTest.openMine;
import static com.telrivo.app.mine.MineTabTest.row;
import static com.telrivo.app.mine.MineTabTest.tap;
import static com.telrivo.app.mine.MineTabTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.telrivo.app.AppTestSupport;
import com.telrivo.app.R;
import com.telrivo.app.activity.setting.IdeaBackDetailsActivity;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.FeedbackListDialogueBean;
import com.telrivo.app.bean.IdeaContentBean;
import com.telrivo.app.utils.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    @Before
    public void setUp() {
        AppTestSupport.startBackend();
    }

    /**
     * Blocking read of page 1, up to 10 entries, of the feedback list for whichever user is logged
     * in at the time of the call.
     */
    private static List<IdeaContentBean> feedbacks() {
        return OkHttpUtils.createApi(MemberUserApi.class).getUserFeedbackList(1, 10).blockingFirst().getData().getData();
    }

    @Test
    public void feedbackWithPictureThenReplyInItsConversation() throws Exception {
        login("13712000081");
        Activity main = AppTestSupport.launchReturning();
        // Each openStarted(x) returns the activity started from x. So the taps must run in this
        // order: menu, then the feedback list, then the add screen.
        tap(openMine(main).findViewById(R.id.iv_function_menu));
        Activity menu = openStarted(main);
        tap(menu.findViewById(R.id.item_submit_idea));
        Activity list = openStarted(menu);
        tap(list.findViewById(R.id.tv_add_new_idea));
        Activity add = openStarted(list);

        // Submitting with empty content must only show the validation toast and leave the add
        // screen open.
        tap(add.findViewById(R.id.btn_submit));
        assertEquals("请输入内容详情!", toast());
        ((EditText) add.findViewById(R.id.et_idea_content)).setText("视频播放卡顿");
        // Tapping the first grid slot comes before the listener call below, which hands the media
        // to the screen as if the picker had returned it.
        tap(row(add.findViewById(R.id.recyclerview_submit), 0).findViewById(R.id.iv_normal_image));
        // A small temp file under a .png name; its file name is matched later in the stored image
        // URL.
        File png = File.createTempFile("idea", ".png");
        Files.write(png.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        LocalMedia media = new LocalMedia();
        media.setPath(png.getPath());
        media.setRealPath(png.getPath());
        // All three paths name the same file, and the compressed flag is set. So whichever path
        // the upload reads, it reads this file.
        media.setCompressPath(png.getPath());
        media.setCompressed(true);
        media.setFileName(png.getName());
        media.setMimeType("image/png");
        media.setWidth(1);
        media.setHeight(1);
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        tap(add.findViewById(R.id.btn_submit));
        // The add screen finishing is the signal that the submit call has completed.
        waitUntil(add::isFinishing);
        IdeaContentBean sent = feedbacks().get(0);
        assertEquals("视频播放卡顿", sent.getFeedbackContent());
        // Details page 1 with size 20. Its first entry is the submitted message, and its first
        // image URL must end in "pic/" plus the temp file's name.
        List<FeedbackListDialogueBean> first = OkHttpUtils.createApi(MemberUserApi.class).queryFeedbackDetails(sent.getId(), 20, 1)
                .blockingFirst().getData().getData();
        assertTrue(first.get(0).getImageUrls().get(0).endsWith("pic/" + png.getName()));

        // the list, pulled down, shows it; its conversation takes a reply
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // The list stayed open underneath the add screen. The refresh must bring the new feedback
        // in as its single row.
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        waitUntil(() -> MineTabTest.data(list, R.id.recyclerView).size() == 1);
        tap(row(rows, 0));
        Activity talk = openStarted(list);
        ((EditText) talk.findViewById(R.id.et_idea_content)).setText("还是卡");
        tap(talk.findViewById(R.id.btn_submit));
        waitUntil(talk::isFinishing);
        // A total of 2 means the original message plus the reply just sent.
        assertEquals(2, OkHttpUtils.createApi(MemberUserApi.class).queryFeedbackDetails(sent.getId(), 20, 1).blockingFirst().getData().getTotal());
    }

    @Test
    public void officialReplyShowsThenUserConfirmsSolved() throws Exception {
        login("13712000082");
        // Creates the feedback straight through the API, with no UI, so a reply can be attached
        // before the app launches.
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("feedbackContent", "无法上传");
        OkHttpUtils.createApi(MemberUserApi.class).addUserFeedback(OkHttpUtils.getRequestBody(body)).blockingFirst();
        String id = feedbacks().get(0).getId();
        backend.Backend.replyFeedback(id, "已修复,请更新");
        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.iv_function_menu));
        Activity menu = openStarted(main);
        tap(menu.findViewById(R.id.item_submit_idea));
        Activity list = openStarted(menu);
        waitUntil(() -> MineTabTest.data(list, R.id.recyclerView).size() == 1);
        tap(row(list.findViewById(R.id.recyclerView), 0));
        Activity talk = openStarted(list);
        // The conversation list gets its adapter only after its data loads, so the size check
        // waits for it.
        waitUntil(() -> ((RecyclerView) talk.findViewById(R.id.recyclerview)).getAdapter() != null);
        // Two entries, the user's message and the backend reply. The reply's item type is expected
        // to be 4.
        assertEquals(2, MineTabTest.data(talk, R.id.recyclerview).size());
        assertEquals(4, ((FeedbackListDialogueBean) MineTabTest.data(talk, R.id.recyclerview).get(1)).getItemType());
        tap(talk.findViewById(R.id.btn_already_finish));
        waitUntil(talk::isFinishing);
        // Confirming from the conversation closes it and leaves status 6 on the server.
        assertEquals(6, feedbacks().get(0).getFeedbackStatus());
    }

    @Test
    public void answeredCardInTheListConfirmsSolved() throws Exception {
        login("13712000083");
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("feedbackContent", "闪退");
        OkHttpUtils.createApi(MemberUserApi.class).addUserFeedback(OkHttpUtils.getRequestBody(body)).blockingFirst();
        backend.Backend.replyFeedback(feedbacks().get(0).getId(), "已修复");
        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.iv_function_menu));
        Activity menu = openStarted(main);
        tap(menu.findViewById(R.id.item_submit_idea));
        Activity list = openStarted(menu);
        waitUntil(() -> MineTabTest.data(list, R.id.recyclerView).size() == 1);
        View card = row(list.findViewById(R.id.recyclerView), 0);
        // Tapping the card's label brings up the tv_already_finish control, which is looked up in
        // the list activity's view tree.
        MineTabTest.tapLabel(card, "待确认");
        tap(list.findViewById(R.id.tv_already_finish));
        // The first wait checks the server. The second checks the row data the list adapter holds,
        // which must change to the same status.
        waitUntil(() -> feedbacks().get(0).getFeedbackStatus() == 6);
        waitUntil(() -> ((IdeaContentBean) MineTabTest.data(list, R.id.recyclerView).get(0)).getFeedbackStatus() == 6);
    }

    @Test
    public void pendingCardShownWhereAnAnsweredOneWasOpensItsConversation() throws Exception {
        login("13712000084");
        java.util.Map<String, Object> body = new java.util.HashMap<>();
        body.put("feedbackContent", "闪退");
        OkHttpUtils.createApi(MemberUserApi.class).addUserFeedback(OkHttpUtils.getRequestBody(body)).blockingFirst();
        // Only the first feedback gets a reply. The body map is reused with new content for the
        // second, so the two end in different states.
        backend.Backend.replyFeedback(feedbacks().get(0).getId(), "已修复");
        body.put("feedbackContent", "卡顿");
        OkHttpUtils.createApi(MemberUserApi.class).addUserFeedback(OkHttpUtils.getRequestBody(body)).blockingFirst();
        Activity main = AppTestSupport.launchReturning();
        tap(openMine(main).findViewById(R.id.iv_function_menu));
        Activity menu = openStarted(main);
        tap(menu.findViewById(R.id.item_submit_idea));
        Activity list = openStarted(menu);
        waitUntil(() -> MineTabTest.data(list, R.id.recyclerView).size() == 2);
        // one row view shows the answered card, then, scrolled, the pending one
        int answered = ((IdeaContentBean) MineTabTest.data(list, R.id.recyclerView).get(0)).getFeedbackStatus() == 5 ? 0 : 1;
        @SuppressWarnings("unchecked")
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter();
        // Binding both rows into one holder, first the answered one, reproduces a recycled view.
        // The pending card's label must still work after the answered card was drawn there.
        RecyclerView.ViewHolder holder = a.createViewHolder(list.findViewById(R.id.recyclerView), 0);
        a.bindViewHolder(holder, answered);
        a.bindViewHolder(holder, 1 - answered);
        MineTabTest.tapLabel(holder.itemView, "待处理");
        // Tapping the pending card's label must start the conversation screen.
        assertTrue(openStarted(list) instanceof IdeaBackDetailsActivity);
    }
}
