/*
 * Shows the user's favorites in a two-column grid with pull-to-refresh and load-more. loadData
 * starts autoRefresh, whose onRefresh resets pageNum to 1, while onLoadMore advances it; both call
 * getListData, which feeds smartRefreshHelper and rolls pageNum back on failure. Tapping an item
 * opens a picture-and-text or a video detail screen unless its source was deleted; tapping the
 * like icon or count asks for confirmation, removes the item from the list and sends a cancel
 * request to the picture or video API by type.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.adapter.CollectAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.FavoriteBean;
import com.telrivo.app.bean.MyFavoriteVo;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

public class CollectFragment extends NewLazyFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * 1-based page index; changed before each request and rolled back by onFail, so the helper and
     * the server see the same number.
     */
    private int pageNum = 1;

    private int pageSize = 10;

    /**
     * Puts the label into the fragment's arguments bundle before returning the new fragment.
     */
    public static CollectFragment newInstance(String label) {
        Bundle bundle = new Bundle();
        bundle.putString("label", label);
        CollectFragment collectFragment = new CollectFragment();
        collectFragment.setArguments(bundle);
        return collectFragment;
    }

    @Override
    protected void initView(View view) {

        CollectAdapter collectAdapter = new CollectAdapter();

        recyclerView.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14), false));
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(collectAdapter);

        collectAdapter.setOnItemChildClickListener(this);
        collectAdapter.setOnItemClickListener(this);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        // getListData's callbacks go through this helper, so it is set up here together with the
        // views.
        smartRefreshHelper = new SmartRefreshHelper(refreshLayout, recyclerView, collectAdapter);

        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_collect_empty, "你还没有收藏内容～");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void loadData() {
        // autoRefresh plays the refresh animation and calls onRefresh, which performs the first
        // page load.
        refreshLayout.autoRefresh();
    }

    /*
     * 处理数据
     * */
    private void getListData() {
        // Sends pageNum and pageSize; a null body is handled as a failure.
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).listFavorite(pageNum, pageSize), new RespSuccessCallBack<MyFavoriteVo>() {
            @Override
            protected void onCallSuccess(MyFavoriteVo myFavoriteVo) {
                hideNoNetworkView();
                if (myFavoriteVo != null) {
                    smartRefreshHelper.successLoadData(pageNum, pageSize, myFavoriteVo.getFavoriteVos());
                } else {
                    onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideNoNetworkView();
                // The helper is told which page failed, then pageNum steps back one unless it is
                // already 1, so the next load-more asks for the same page again.
                smartRefreshHelper.loadDataFail(pageNum);
                if (pageNum > 1) {
                    pageNum--;
                }
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // onFail hides the no-network view, so showNoNetworkView is called after it to
                // leave that view shown.
                onFail("");
                showNoNetworkView();
            }
        });
    }


    /*
     * 条目点击事件
     * */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        FavoriteBean favoriteBean = (FavoriteBean) adapter.getItem(position);
        // A source delete flag of 1 stops navigation and only shows a toast.
        if (favoriteBean.getSourceDelFlag() == 1) {
            ToastUtil.shortToast("该资源已删除!");
            return;
        }

        /*友盟事件*/
        UMEventUtils.clickMyCollentionListEvent();

        /*跳转*/
        Bundle bundle = new Bundle();
        // Type 1 opens the picture-and-text detail with its publish and publisher IDs; every other
        // type opens the video detail with status 1.
        if (favoriteBean.getFavoriteType() == 1) {
            /*图文*/
            bundle.putString("picture_publish_id", favoriteBean.getPublishId());
            bundle.putString("publish_user_id", favoriteBean.getPublishUserId());
            startActivity(CommunityDetailsActivity.class, bundle);
        } else {
            bundle.putString("video_publish_id", favoriteBean.getPublishId());
            bundle.putInt("video_publish_status", 1);
            startActivity(VideoDetailsActivity.class, bundle);
        }


    }

    /*
     * 条目子控件点击事件
     * */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        int viewId = view.getId();
        // The like icon and its count both open the same confirm dialog.
        if (viewId == R.id.iv_like || viewId == R.id.tv_like_total) {
            /*取消收藏*/
            XPopup.Builder builder = new XPopup.Builder(getContext());
            builder.navigationBarColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_black_alpha_50))
                    .isDestroyOnDismiss(true)
                    .asConfirm("", "是否取消收藏?", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            smartRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
                            // The item is read before remove, because after removal the same
                            // position points to the next item; position is the one captured when
                            // the dialog opened.
                            FavoriteBean favoriteBean = (FavoriteBean) adapter.getItem(position);
                            // The card leaves the list at once, before the cancel request is
                            // answered; the success callbacks only show a toast.
                            adapter.remove(position);

                            // Here type 0 goes to the video API and every other type to the
                            // picture API.
                            if (favoriteBean.getFavoriteType() == 0) {
                                cancelFavorite(favoriteBean);
                            } else {
                                cancelPicFavorite(favoriteBean);
                            }
                        }
                    }, null, false, R.layout.dialog_common_model)
                    .show();
        }
    }

    /*取消图片收藏*/
    private void cancelPicFavorite(FavoriteBean favoriteBean) {
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelFavorite(favoriteBean.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("图文取消收藏");
            }
        });
    }

    /*取消视频收藏*/
    private void cancelFavorite(FavoriteBean favoriteBean) {
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelFavorite(favoriteBean.getPublishId()), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("视频取消收藏");
            }
        });
    }

    /*
     * 上拉加载
     * */
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Incremented before the request; onFail undoes it if the page fails.
        pageNum++;
        getListData();
    }

    /*
     * 下拉刷新
     * */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // A refresh always restarts at the first page.
        pageNum = 1;
        getListData();
    }
}
