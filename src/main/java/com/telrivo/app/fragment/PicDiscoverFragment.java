/*
 * Shows recommended community pictures in a two-column staggered grid, paged from
 * PictureApi.queryCommunityImageRecommend using the shared pageNum and pageSize counters.
 * Pull-to-refresh and the base class load-more both increment pageNum and go through getNetData,
 * which passes results to smartRefreshHelper. A scroll listener adds a second load-more path,
 * requestMoreData, which appends straight to the adapter and uses isLoadingMore to keep requests
 * from overlapping. Item clicks remember the row and open a details screen; EventBus messages
 * later update that row or set flags that onResume applies. changePage resets pageNum to 0 when
 * the total is 0 or a page comes back empty.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.adapter.CommunityAdapter;
import com.telrivo.app.api.PictureApi;
import com.telrivo.app.bean.PictureRecommendBean;
import com.telrivo.app.bean.PictureRecommendVos;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.decoration.StaggeredDividerItemDecoration;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.UserUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PicDiscoverFragment extends CommonRefreshAndLoadMoreFragment {

    /**
     * Incremented before each request in onRefresh, onLoadMore and requestMoreData; after
     * changePage resets it to 0, the next increment requests page 1.
     */
    private int pageNum=0;
    private int pageSize=20;
    /**
     * Row index of the last clicked item; onEvent and onResume act on this index, so it must still
     * point at the same row when they run.
     */
    private int position;
    /**
     * Set by event code 189 and cleared in onResume, which removes the row at position.
     */
    private boolean isRemoveItem = false;
    /**
     * Set by event code 185 and cleared in onResume, which starts an automatic refresh.
     */
    private boolean isRefreshData=false;
    /**
     * True while requestMoreData has a call in flight; each of its three callbacks clears it so
     * the scroll listener can fire again.
     */
    private boolean isLoadingMore=false;


    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created lazily, so later calls return the same adapter instance.
        if (adapter == null) {
            adapter = new CommunityAdapter();
        }
        return adapter;
    }

    @Override
    protected void getNetData() {
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).queryCommunityImageRecommend(pageNum,pageSize), new RespSuccessCallBack<PictureRecommendVos>() {
            @Override
            protected void onCallSuccess(PictureRecommendVos recommendVos) {
                hideNoNetworkView();
                if (recommendVos!=null){
                    String totalStr =recommendVos.getTotal();
                    // A missing or empty total counts as 0; a non-numeric string makes
                    // Long.parseLong throw NumberFormatException.
                    long  totalNum = Long.parseLong(TextUtils.isEmpty(totalStr)?"0":totalStr);
                    List<PictureRecommendBean> pictureRecommendBeanList = recommendVos.getCommunityVos();
                    // The helper gets the raw list and total; changePage then decides whether
                    // pageNum goes back to 0.
                    smartRefreshHelper.successLoadFindData(pictureRecommendBeanList,totalNum);
                    changePage(totalNum,pictureRecommendBeanList);
                }else{
                    // A null body takes the same path as a server failure, so the helper's fail
                    // state is shown.
                    onFail("");
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                hideNoNetworkView();
                smartRefreshHelper.loadFindDataFail();
            }

            @Override
            public void onNetError() {
                super.onNetError();
                // The no-network view appears only over an empty list; rows already shown stay
                // visible.
                if(adapter.getItemCount()==0){
                    showNoNetworkView();
                }
                smartRefreshHelper.loadFindDataNoNetWork();
            }
        });

    }

    /**
     * Worked example with pageSize 20: totalNum 45 gives remainder 5 and allPage 45/20 + 2 = 4;
     * totalNum 40 gives remainder 0 and allPage 2 + 1 = 3. When allPage is at least pageNum and
     * the page is null or empty, pageNum goes back to 0. When pageNum is past allPage, or the page
     * has items, pageNum is kept.
     */
    private void changePage(long totalNum, List<PictureRecommendBean> pictureRecommendBeanList){
        if (totalNum==0){
            pageNum=0;
            return;
        }
        long remainder = totalNum%pageSize;
        long allPage = totalNum/pageSize + (remainder==0?1:2);
        if (allPage>=pageNum){
            if (pictureRecommendBeanList==null||pictureRecommendBeanList.isEmpty()){
                pageNum=0;
            }
        }
    }

    @Override
    public void updateNetworkData() {
        super.updateNetworkData();
    }

    @Override
    protected void initEvent() {
        EventBus.getDefault().register(this);
        // Turns off the refresh layout's automatic load-more; loading near the end of the list
        // comes from the scroll listener below.
        refreshLayout.setEnableAutoLoadMore(false);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // Sized 2 to match the two spans set in getLayoutManager.
                int[] firstVisibleItems = new int[2];
                StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) getLayoutManager();
                staggeredGridLayoutManager.findFirstCompletelyVisibleItemPositions(firstVisibleItems);
                // 不滑动时
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // When item 1 is the first fully visible item in either column,
                    // invalidateSpanAssignments makes the layout recompute which column each item
                    // sits in.
                    if (firstVisibleItems[0] == 1 || firstVisibleItems[1] == 1) {
                        staggeredGridLayoutManager.invalidateSpanAssignments();
                    }
                    int[] lastPositions = new int[staggeredGridLayoutManager.getSpanCount()];
                    staggeredGridLayoutManager.findLastVisibleItemPositions(lastPositions);
                    // Takes the highest of the per-column last visible positions as the list's
                    // last visible item.
                    int lastVisiblePosition = findMax(lastPositions);
                    int visibleVeiwChildCount = staggeredGridLayoutManager.getChildCount();
                    int totalItemCount = staggeredGridLayoutManager.getItemCount();
                    //计算滚动到网格倒数第5个时，就开始请求网络
                    if (!isLoadingMore && visibleVeiwChildCount > 5 && lastVisiblePosition >= totalItemCount - 5) {
                        // Example: with 40 items and more than 5 children on screen, a last
                        // visible position of 35 or more triggers the request.
                        requestMoreData();
                    }
                }
            }
        });
    }

    /**
     * Sets the flag before incrementing pageNum so a second idle scroll can't start another call.
     * A non-empty page is appended to the adapter without going through smartRefreshHelper. For an
     * empty page nothing is added and changePage isn't called, so pageNum keeps its incremented
     * value.
     */
    private void requestMoreData(){
        isLoadingMore=true;
        pageNum++;
        OkHttpUtils.request(OkHttpUtils.createApi(PictureApi.class).queryCommunityImageRecommend(pageNum,pageSize), new RespSuccessCallBack<PictureRecommendVos>() {
            @Override
            protected void onCallSuccess(PictureRecommendVos recommendVos) {
                isLoadingMore=false;
                if (recommendVos!=null){
                    String totalStr =recommendVos.getTotal();
                    long  totalNum = Long.parseLong(TextUtils.isEmpty(totalStr)?"0":totalStr);
                    List<PictureRecommendBean> pictureRecommendBeanList = recommendVos.getCommunityVos();
                    if (pictureRecommendBeanList!=null&&!pictureRecommendBeanList.isEmpty()){
                        adapter.addData(pictureRecommendBeanList);
                        changePage(totalNum,pictureRecommendBeanList);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                super.onFail(msg);
                isLoadingMore=false;
            }

            @Override
            public void onNetError() {
                super.onNetError();
                isLoadingMore=false;
            }

        });

    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        if (layoutManager == null) {
            // Two vertical columns; GAP_HANDLING_NONE leaves gap repair to the
            // invalidateSpanAssignments call in the scroll listener.
            layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            ((StaggeredGridLayoutManager) layoutManager).setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        }
        return layoutManager;
    }

    @Override
    protected RecyclerView.ItemDecoration getItemDecoration() {
        return new StaggeredDividerItemDecoration(getContext(), 14, 2);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Moves to the next page like load-more instead of resetting pageNum; getNetData then
        // requests that page.
        pageNum++;
        getNetData();
    }


    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        pageNum++;
        getNetData();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // When checkLoginApp returns true the click is dropped; otherwise the row is rebound with
        // the "praise" payload, so the adapter can update only that part.
        boolean isLogin = UserUtil.checkLoginApp(getContext(), 0, 10);
        if(isLogin){
            return;
        }
        adapter.notifyItemChanged(position,"praise");
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Remembered so that later like, unlike and remove events act on this row.
        this.position=position;
        PictureRecommendBean bannerBean=(PictureRecommendBean) adapter.getItem(position);
        Bundle bundle = new Bundle();
        // The details activity reads these Bundle keys; the type id is fixed at 2 for this list.
        bundle.putString("picture_publish_id",bannerBean.getImagePublishId());
        bundle.putString("publish_user_id",bannerBean.getAuthorId());
        bundle.putInt("picture_type_id", 2);
        startActivity(CommunityDetailsActivity.class,bundle);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage eventMessage){
        // Codes 162 and 163 rebind the remembered row with a like or unlike payload and record the
        // refresh time. Codes 185 and 189 only set flags for onResume. Any other code is ignored.
        if(eventMessage.getCode() == 162){
            smartRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
            adapter.notifyItemChanged(position,"type_add_like");
            return;
        }
        if(eventMessage.getCode() == 163){
            smartRefreshHelper.setLastRefreshTime(System.currentTimeMillis());
            adapter.notifyItemChanged(position,"type_cancle_like");
            return;
        }
        if(eventMessage.getCode()==185){
            isRefreshData=true;
            return;
        }
        if(eventMessage.getCode()==189){
            isRemoveItem=true;
            return;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initEvent.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied when the fragment comes back to the front; a pending removal runs before a
        // pending refresh.
        if(isRemoveItem){
            isRemoveItem=false;
            adapter.remove(position);
        }
        if(isRefreshData){
            isRefreshData=false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void setEmptyViewData() {
        // Passes this fragment's empty image and text plus two fixed colour resources to the
        // helper.
        smartRefreshHelper.setEmptyViewData(getEmptyImageResId(), getTextEmptyContent(), R.color.color_f9f9f9, R.color.color_777777, true);
    }

    @Override
    protected int getEmptyImageResId() {
        return R.mipmap.ic_empty_ui;
    }

    @Override
    protected String getTextEmptyContent() {
        return "暂无内容,等你来发布";
    }

    @Override
    public boolean isChangeBgColor() {
        return true;
    }
}
