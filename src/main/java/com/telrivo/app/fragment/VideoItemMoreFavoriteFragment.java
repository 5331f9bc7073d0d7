/*
 * Lists, page by page, the favourite records of one published video, using the shared refresh and
 * load-more fragment. The video id comes in through the constructor and is sent with page and rows
 * to the picture API on each load. Success passes the returned favourite list to
 * smartRefreshHelper; failure and network errors report to it and step page back one, with page
 * never going below 1.
 */
package com.telrivo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.VideoMoreFavoriteAdpter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.MoreFavoriteBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;

/**
 * 视频详情页更多收藏
 */
public class VideoItemMoreFavoriteFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Page size, used in the request and again when passing the result to successLoadData.
     */
    private int rows = 10;
    private String videoPublishId;

    /**
     * The id is kept only in a field, not in the fragment arguments, and is sent unchanged with
     * every page request.
     */
    public VideoItemMoreFavoriteFragment(String videoPublishId) {
        this.videoPublishId = videoPublishId;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new VideoMoreFavoriteAdpter(R.layout.item_message_detail_layout);
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getActivity()).setParam(R.color.transparent, 1);
    }

    @Override
    protected void getNetData() {
        try {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getPageFavoriteList(page, rows, videoPublishId)
                    , new RespSuccessCallBack<MoreFavoriteBean>() {

                        @Override
                        protected void onCallSuccess(MoreFavoriteBean obj) {
                            // Responses arriving after the activity is gone are ignored.
                            if (isDestroy(getActivity())) return;
                            // A null body goes through onFail, so it gets the same failure
                            // handling as a server error.
                            if (obj != null) {
                                smartRefreshHelper.successLoadData(page, rows, obj.getAdminFavoriteVos());
                            } else {
                                onFail("");
                            }
                        }

                        @Override
                        public void onFail(String code) {
                            super.onFail(code);
                            smartRefreshHelper.failedLoadData(page);
                            // Rolling page back, but not below 1, lets the next load-more ask for
                            // the page that just failed, e.g. a failed page 4 leaves page at 3.
                            if (page > 1) {
                                page--;
                            }
                        }

                        @Override
                        public void onNetError() {
                            super.onNetError();
                            // Unlike the failure path, nothing here hides or shows a no-network
                            // view; only the helper is told.
                            smartRefreshHelper.loadDataNoNetWork(page);
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
        } catch (Exception e) {
            // Any exception thrown while building or starting the request is logged and swallowed,
            // so the list stays in its current state.
            e.printStackTrace();
            MyLog.d("devlog", "VideoItemMoreFavoriteFragment Exception = " + e.getMessage());
        }
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_collect_and_share;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有收到收藏哦";
    }
}
