/*
 * Shows the posts the user has liked as a two-column grid with pull-to-refresh and load-more
 * paging, and lets the user open a post or remove a like. Refresh resets pageNum to 1 and
 * load-more advances it; both then call getListData, whose callbacks pass results or failures to
 * the SmartRefreshHelper built in initView. Removing a like first asks for confirmation, then
 * drops the row locally, then sends the cancel request to the video or picture API chosen by the
 * item's like type.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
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
import com.telrivo.app.adapter.PraiseAdapter;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.LikeListVo;
import com.telrivo.app.bean.PraiseRespBean;
import com.telrivo.app.decoration.GridItemDecoration;
import com.telrivo.app.help.SmartRefreshHelper;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import java.util.List;

public class PraiseFragment extends NewLazyFragment implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    /**
     * Stores the given param in the fragment arguments under the key "label".
     */
    public static PraiseFragment newInstance(String param) {
        Bundle args = new Bundle();
        args.putString("label", param);
        PraiseFragment fragment = new PraiseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1-based page number shared by onRefresh, onLoadMore and the request callbacks.
     */
    private int pageNum = 1;
    /**
     * Page size sent with each request and passed to the helper.
     */
    private int pageSize = 10;

    @Override
    protected void initView(View view) {
        //设置adapter
        PraiseAdapter praiseAdapter = new PraiseAdapter();
        //设置rv
        recyclerView.addItemDecoration(new GridItemDecoration(2, ScreenUtils.dip2px(getActivity(), 14), false));
        // Two columns, matching the column count given to GridItemDecoration with its 14dp
        // spacing.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(praiseAdapter);
        // Child clicks handle the like count and the like icon; item clicks open the post.
        praiseAdapter.setOnItemChildClickListener(this);
        praiseAdapter.setOnItemClickListener(this);
        //初始化刷新相关
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // getListData's callbacks use smartRefreshHelper, so it must be set before loadData
        // triggers the first refresh.
        smartRefreshHelper = new SmartRefreshHelper<>(refreshLayout, recyclerView, praiseAdapter);
        smartRefreshHelper.setEmptyViewData(R.mipmap.ic_praise_empty, "你还没有点赞过～");
    }

    @Override
    protected void loadData() {
        // autoRefresh fires onRefresh, so the first load starts at page 1 through the normal
        // refresh path.
        refreshLayout.autoRefresh();
    }

    private void getListData() {
        OkHttpUtils.request(
                OkHttpUtils.createApi(MemberUserApi.class).listLike(pageNum, pageSize), new RespSuccessCallBack<LikeListVo>() {

                    @Override
                    protected void onCallSuccess(LikeListVo respone) {
                        hideNoNetworkView();
                        if (respone != null) {
                            List<PraiseRespBean> pictureListVos = respone.getLikeVos();
                            smartRefreshHelper.successLoadData(pageNum, pageSize, pictureListVos);
                        } else {
                            // A null response is passed to onFail, so it is handled the same way
                            // as a server failure.
                            onFail("");
                        }
                    }

                    @Override
                    public void onFail(String message) {
                        super.onFail(message);
                        hideNoNetworkView();
                        smartRefreshHelper.loadDataFail(pageNum);
                        // Undoes the load-more increment so a retry asks for the same page. For
                        // example, if pageNum 2 fails, it drops to 1 and the next load-more
                        // requests 2 again. Page 1 is never lowered.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        // A network error always shows the no-network view, even if items are
                        // already listed.
                        showNoNetworkView();
                        smartRefreshHelper.loadDataFail(pageNum);
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        PraiseRespBean bean = (PraiseRespBean) adapter.getItem(position);
        // An item whose source is flagged as deleted (flag 1) only shows a toast. It opens
        // nothing, and the click is not reported through UMEventUtils.
        if (bean.getSourceDelFlag() == 1) {
            ToastUtil.shortToast("该资源已删除!");
            return;
        }
        UMEventUtils.clickMyPraiseListEvent();
        Bundle bundle = new Bundle();
        // Like type 1 opens the picture-and-text details screen with the publish id and the
        // publisher's user id. Any other type opens the video details screen with the publish id
        // and a status of 1.
        if (bean.getLikeType() == 1) {//图文
            bundle.putString("picture_publish_id", bean.getPublishId());
            bundle.putString("publish_user_id", bean.getPublishUserId());
            startActivity(CommunityDetailsActivity.class, bundle);
        } else {
            bundle.putString("video_publish_id", bean.getPublishId());
            bundle.putInt("video_publish_status", 1);
            startActivity(VideoDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            // The like count and the like icon both lead to the same confirmation dialog.
            case R.id.tv_like_total://点赞数
            case R.id.iv_like://点赞图标
                // Confirm dialog with an empty title, a custom layout and no cancel listener, so
                // choosing cancel leaves the list and the like unchanged.
                new XPopup.Builder(getContext())
                        .navigationBarColor(ContextCompat.getColor(getContext(), R.color.alivc_common_bg_black_alpha_50))
                        .isDestroyOnDismiss(true)
                        .asConfirm("", "是否取消点赞?", "取消", "确定",
                                new OnConfirmListener() {
                                    @Override
                                    public void onConfirm() {
                                        smartRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
                                        // The item must be read before remove, because after
                                        // removal the same position holds the next item, or no
                                        // item at the end of the list.
                                        PraiseRespBean bean = (PraiseRespBean) adapter.getItem(position);
                                        // The row disappears at once, before the server answers;
                                        // the cancel request's success only triggers a toast.
                                        adapter.remove(position);

                                        // Like type 0 goes to the video API; any other value goes
                                        // to the picture API.
                                        if (bean.getLikeType() == 0) {
                                            cancelVideoLike(bean);
                                        } else {
                                            cancelPicFavorite(bean);
                                        }
                                    }
                                }, null, false, R.layout.dialog_common_model)
                        .show();
                break;
        }
    }

    //取消视频点赞
    private void cancelVideoLike(PraiseRespBean bean) {
        // Cancels the video like by publish id; only the success path is overridden, and it shows
        // a toast.
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).cancelLike(bean.getPublishId()), new RespSuccessCallBack<String>() {

            @Override
            protected void onCallSuccess(String respone) {
                ToastUtil.shortToast("视频取消点赞");
            }
        });
    }

    //取消图文点赞
    private void cancelPicFavorite(PraiseRespBean bean) {
        // Cancels the picture-and-text like by publish id; only the success path is overridden,
        // and it shows a toast.
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).cancelLike(bean.getPublishId()), new RespSuccessCallBack<String>() {

            @Override
            protected void onCallSuccess(String respone) {
                ToastUtil.shortToast("图文取消点赞");
            }
        });

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request so getListData asks for the next page; a failed request
        // steps it back.
        pageNum++;
        getListData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh always starts again from the first page.
        pageNum = 1;
        getListData();
    }
}
