/*
 * Toggles and pages the second-level replies under one comment when its bottom bar is tapped. The
 * bar's child 0 is the label and child 1 is an arrow whose selected state means the list is fully
 * expanded, and hideAllReply and showAllReply keep both in step with the list's visibility.
 * Loading asks the video or picture API, chosen by type, for page pageNum of ten replies. It
 * appends them to the shared adapter and advances pageNum only after a full page. The tag it puts
 * on the bar tells AddReplyOnClickListener that server replies have been requested.
 */
package com.telrivo.app.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.R;
import com.telrivo.app.adapter.MoreCommentaryAdapter;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.CommentaryBean;
import com.telrivo.app.bean.PictrueReplyVO;
import com.telrivo.app.bean.VideoReplyBean;
import com.telrivo.app.bean.VideoReplyVO;
import com.telrivo.app.utils.OkHttpUtils;

import java.util.List;

public class AddCommentOnClickListener implements View.OnClickListener {
    private RecyclerView recyclerView;
    private MoreCommentaryAdapter adapter;
    private CommentaryBean bean;
    /**
     * pageNum starts at 1 and is the next page to fetch; replyCount is the server's reply total
     * given at construction and only picks between the two click branches.
     */
    private int type, pageSize = 10, pageNum = 1, replyCount;


    /**
     * @param type         0视频，1图文
     */
    public AddCommentOnClickListener(RecyclerView recyclerView, MoreCommentaryAdapter adapter, CommentaryBean bean, int type, int replyCount) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.bean = bean;
        this.type = type;
        this.replyCount = replyCount;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_bottom:
                if (FastClickUtil.isFastClick()) {
                    return;
                }
                LinearLayout ll_bottom = (LinearLayout) v;
                View img_click = ll_bottom.getChildAt(1);
                // A selected arrow means fully expanded, so a tap in that state collapses the
                // list.
                if (replyCount > 0) {
                    if (img_click.isSelected()) {
                        hideAllReply(recyclerView, ll_bottom);
                    } else {
                        //不可见且无数据、可见且数据为整页、可见且已有数据时，请求下一页回复
                        boolean noShowNoData = recyclerView.getVisibility() == View.GONE && adapter.getItemCount() == 0;
                        boolean recyclerVisibleNotFullPage = recyclerView.getVisibility() == View.VISIBLE && adapter.getItemCount() % pageSize == 0;
                        boolean recyclerVisibleNotEqualReply = recyclerView.getVisibility() == View.VISIBLE && adapter.getItemCount() > 0;
                        // While the list is visible these tests always pass together, because any
                        // count is either 0 (0 % 10 == 0) or above 0, so a visible list always
                        // fetches; a hidden list fetches only when the adapter is empty. For
                        // example, hidden with 10 cached items, all three are false, and
                        // showAllReply(0) re-shows them and marks the list fully expanded without
                        // a request.
                        if (noShowNoData || recyclerVisibleNotFullPage || recyclerVisibleNotEqualReply) {
                            // A non-null tag is what AddReplyOnClickListener checks to know
                            // replies were requested from the server.
                            ll_bottom.setTag(recyclerView.toString());
                            loadMoreReply(ll_bottom);
                        } else {
                            showAllReply(0, recyclerView, ll_bottom);
                        }
                    }
                } else {
                    // With replyCount 0 no request is made; the tap only shows or hides what the
                    // adapter already holds.
                    if (img_click.isSelected()) {
                        hideAllReply(recyclerView, ll_bottom);
                    } else {
                        showAllReply(0, recyclerView, ll_bottom);
                    }
                }
                break;
        }
    }

    private void hideAllReply(RecyclerView recyclerView, LinearLayout ll_bottom) {
        // pageNum is left as is, so expanding a hidden, non-empty list again re-shows the cached
        // items instead of fetching.
        recyclerView.setVisibility(View.GONE);
        ll_bottom.setVisibility(View.VISIBLE);
        TextView tv_count = (TextView) ll_bottom.getChildAt(0);
        View img_click = ll_bottom.getChildAt(1);
        tv_count.setText("展开更多回复");
        img_click.setSelected(false);
    }

    private void showAllReply(int size, RecyclerView recyclerView, LinearLayout ll_bottom) {
        recyclerView.setVisibility(View.VISIBLE);
        ll_bottom.setVisibility(View.VISIBLE);
        TextView tv_count = (TextView) ll_bottom.getChildAt(0);
        View img_click = ll_bottom.getChildAt(1);
        // A page shorter than pageSize, or the 0 passed on the no-fetch paths, means nothing more
        // to load. For example, if the first page returns 10, the label offers more and pageNum
        // goes from 1 to 2; if page 2 then returns 4, the arrow is selected and pageNum stays 2.
        if (size < pageSize) {
            tv_count.setText("收起所有回复");
            img_click.setSelected(true);
        } else {
            tv_count.setText("展开更多回复");
            img_click.setSelected(false);
            pageNum++;
        }
    }

    private void loadMoreReply(LinearLayout ll_bottom) {
        if (type == 0) {
            // The page size of 10 matches pageSize used in the click checks; only onCallSuccess is
            // overridden, so this class changes no state when a request fails.
            OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).getPageReply(pageNum, 10, bean.getId()), new RespSuccessCallBack<VideoReplyVO>() {
                @Override
                protected void onCallSuccess(VideoReplyVO videoReplyVO) {
                    List<VideoReplyBean> videoReplyVos = videoReplyVO.getVideoReplyVos();
                    // A null or empty video page is handled the same way: the list is shown and
                    // marked fully expanded.
                    if (videoReplyVos != null && !videoReplyVos.isEmpty()) {
                        adapter.addData(videoReplyVos);
                        showAllReply(videoReplyVos.size(), recyclerView, ll_bottom);
                    } else {
                        showAllReply(0, recyclerView, ll_bottom);
                    }
                }
            });
        } else {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getPageReply(pageNum, 10, bean.getId()), new RespSuccessCallBack<PictrueReplyVO>() {
                @Override
                protected void onCallSuccess(PictrueReplyVO pictrueReplyVO) {
                    List<VideoReplyBean> pictureReplyVos = pictrueReplyVO.getPictureReplyVos();
                    // A null or empty picture page still shows the list and marks it as fully expanded.
                    if (pictureReplyVos != null && !pictureReplyVos.isEmpty()) {
                        adapter.addData(pictureReplyVos);
                        showAllReply(pictureReplyVos.size(), recyclerView, ll_bottom);
                    } else {
                        showAllReply(0, recyclerView, ll_bottom);
                    }
                }
            });
        }
    }
}
