/*
 * Lists, page by page, the likes received by one published video, using the shared refresh and
 * load-more fragment. Each load sends page, rows and the video id from the constructor to the
 * picture API. The like list from a successful reply goes to smartRefreshHelper; failures and
 * network errors report to it and move page back one, never below 1.
 */
package com.telrivo.app.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.adapter.VideoMoreLikeAdpter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.MoreLikeBean;
import com.telrivo.app.decoration.SpacesItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;

/**
 * 视频详情页更多点赞数据
 */
public class VideoItemMoreLikeFragment extends CommonRefreshAndLoadMoreFragment {
    /**
     * Id of the video whose likes are listed, passed on every page request.
     */
    private String videoPublishId;
    /**
     * Page size, sent as rows and passed again to successLoadData.
     */
    private int rows = 10;

    /**
     * The id is held only in this field, not in the fragment arguments.
     */
    public VideoItemMoreLikeFragment(String videoPublishId) {
        this.videoPublishId = videoPublishId;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration(getActivity()).setParam(R.color.transparent, 1);
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        return new VideoMoreLikeAdpter(R.layout.item_message_detail_layout);
    }

    @Override
    protected void initEvent() {
        super.initEvent();
    }

    @Override
    protected void getNetData() {
        try {
            OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).getPageLikeList(page, rows, videoPublishId)
                    , new RespSuccessCallBack<MoreLikeBean>() {

                        @Override
                        protected void onCallSuccess(MoreLikeBean obj) {
                            // Once the activity is destroyed the reply is discarded, so no views
                            // are updated.
                            if (isDestroy(getActivity())) return;
                            // A null body is routed to onFail, so it is handled like a failed
                            // request.
                            if (obj != null) {
                                smartRefreshHelper.successLoadData(page, rows, obj.getAdminLikeVos());
                            } else {
                                onFail("");
                            }
                        }

                        @Override
                        public void onFail(String code) {
                            super.onFail(code);
                            smartRefreshHelper.failedLoadData(page);
                            // The page counter goes back one step but stays at least 1, so a retry
                            // asks for the page that just failed.
                            if (page > 1) {
                                page--;
                            }
                        }

                        @Override
                        public void onNetError() {
                            super.onNetError();
                            // The helper is told the page could not load for lack of network; no
                            // empty or offline view is shown here.
                            smartRefreshHelper.loadDataNoNetWork(page);
                            if (page > 1) {
                                page--;
                            }
                        }
                    });
        } catch (Exception e) {
            // An exception while building or starting the request is only printed; the list keeps
            // whatever it showed before.
            e.printStackTrace();
        }
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_collect_and_share;
    }

    @Override
    protected String getTextEmptyContent() {
        return "你还没有收到点赞哦";
    }
}
