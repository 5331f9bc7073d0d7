/*
 * Lists, page by page, the shares of one published video, using the shared refresh and load-more
 * fragment. The video id given to the constructor is sent with page and rows to the picture API on
 * each load. Success passes the returned share list to smartRefreshHelper; failure and network
 * errors report to it and move page back one, never below 1.
 */
package com.telrivo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.VideoMoreShareAdpter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.MoreShareBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;

/**
 * 视频详情页更多分享
 */
public class VideoItemMoreShareFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size, used in the request and when handing the result to successLoadData.
     */
    private int rows = 10;
    private String videoPublishId;

    /**
     * The id is kept only in this field and sent unchanged with each page request.
     */
    public VideoItemMoreShareFragment(String videoPublishId) {
        this.videoPublishId = videoPublishId;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new VideoMoreShareAdpter(R.layout.item_message_detail_layout);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getActivity()).setParam(R.color.transparent, 1);
    }

    @Override
    protected void getNetData() {
        try {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getPageShareList(page, rows, videoPublishId)
                    , new RespSuccessCallBack<MoreShareBean>() {

                        @Override
                        protected void onCallSuccess(MoreShareBean obj) {
                            // A reply that comes back after the activity is destroyed is dropped.
                            if (isDestroy(getActivity())) return;
                            // A null body is treated as a failure by calling onFail with an empty
                            // code.
                            if (obj != null) {
                                smartRefreshHelper.successLoadData(page, rows, obj.getAdminShareVos());
                            } else {
                                onFail("");
                            }
                        }

                        @Override
                        public void onFail(String code) {
                            super.onFail(code);
                            smartRefreshHelper.failedLoadData(page);
                            // Stepping page back, but not below 1, makes the next load-more
                            // request the failed page again, e.g. a failed page 2 leaves page at
                            // 1.
                            if (page > 1) {
                                page--;
                            }
                        }

                        @Override
                        public void onNetError() {
                            super.onNetError();
                            // Only the helper is informed of the network error; this class shows
                            // no offline view.
                            smartRefreshHelper.loadDataNoNetWork(page);
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions raised while building or starting the request are logged and swallowed,
            // so the list stays as it was.
            e.printStackTrace();
            MyLog.d("devlog", "VideoItemMoreShareFragment Exception = " + e.getMessage());
        }
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_collect_and_share;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有收到分享哦";
    }
}
