/*
 * Shows a paged two-column grid of PK videos in a drawer popup and passes the chosen video's
 * publish id to the rest of the app over EventBus. onCreate builds the list, shows the loading
 * dialog and asks for page 1. Each further page comes from SmartRefreshLayout's load-more
 * callback, which advances currentPage before loadData runs. loadData hands results to
 * SmartRefreshHelper and steps currentPage back on failure, so the next load-more asks for the
 * same page again. A tap posts an event whose code depends on type, then closes the drawer.
 */
package com.telrivo.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.core.DrawerPopupView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.adapter.MorePkAdapter;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoRecommendVos;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.WindowUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MorePkPopupView extends DrawerPopupView implements OnLoadMoreListener, BaseQuickAdapter.OnItemClickListener {


    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * 1-based page number sent to the server. It holds the page last requested, stepped back by
     * one when a request beyond page 1 fails.
     */
    private int currentPage = 1;
    private int pageSize = 10;

    private MorePkAdapter morePkAdapter;
    private List<VideoRecommendBean> morePkList;
    private SmartRefreshHelper smartRefreshHelper;

    /**
     * 决定点击条目后发送的事件类型（1 或 2）
     */
    private int type;

    public MorePkPopupView(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected void onCreate() {
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        // Pull-to-refresh is off, so paging only happens through this popup's onLoadMore.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setOnLoadMoreListener(this);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setPadding(WindowUtil.dip2px(getContext(), 8), 0, WindowUtil.dip2px(getContext(), 8), 0);
        morePkList = new ArrayList<>();
        morePkAdapter = new MorePkAdapter(morePkList);
        morePkAdapter.setOnItemClickListener(this);
        smartRefreshHelper = new SmartRefreshHelper(smartRefreshLayout, recyclerView, morePkAdapter);
        // This empty view appears when the helper has no videos to show.
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_empty_msg_push_error, "你还没有PK视频～", R.color.color_22262E, R.color.color_white_50, false);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, ScreenUtils.dip2px(getContext(), 8), false));
        recyclerView.setAdapter(morePkAdapter);
        // The loading dialog opened here is dismissed in both onCallSuccess and onFail, so any
        // outcome of the first request closes it.
        LoadDialog.show(getContext());
        loadData();
    }

    private void loadData() {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).queryIndexMorePkVideo(currentPage, pageSize), new RespSuccessCallBack<VideoRecommendVos>() {
            @Override
            protected void onCallSuccess(VideoRecommendVos morePkVo) {
                LoadDialog.dismiss();
                if (morePkVo != null) {
                    smartRefreshHelper.successLoadData(currentPage, pageSize, morePkVo.getMorePkVos());
                } else {
                    // A null response body is sent down the same failure path as a server or
                    // network error.
                    onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                LoadDialog.dismiss();
                smartRefreshHelper.loadDataFail(currentPage);
                // This undoes the increment made by onLoadMore so the failed page is requested
                // again. For example, a failed page 3 sets currentPage back to 2, while a failed
                // page 1 stays at 1.
                if (currentPage > 1) {
                    currentPage--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // Network errors reuse onFail with an empty message, which also runs super.onFail.
                onFail("");
            }
        });
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // currentPage is advanced before loading because loadData reads it when it builds the
        // request.
        currentPage++;
        loadData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        VideoRecommendBean videoRecommendBean = (VideoRecommendBean) adapter.getItem(position);
        String videoPublishId = videoRecommendBean.getVideoPublishId();
        // type is fixed by the constructor: 1 posts code 157 and 2 posts code 159. Any other value
        // posts nothing, but the drawer still closes.
        if (type == 1) {
            EventBus.getDefault().post(new EventMessage(157, videoPublishId));
        } else if (type == 2) {
            EventBus.getDefault().post(new EventMessage(159, videoPublishId));
        }
        dismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_drawer_more_pk;
    }
}
