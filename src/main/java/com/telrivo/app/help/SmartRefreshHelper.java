/*
 * Connects a SmartRefreshLayout, a list adapter and an EmptyViewHelp for paged lists. With
 * successLoadData and loadDataFail, callers pass a type (1 means pull-to-refresh, anything else
 * means load more) and a page size. The helper then replaces or appends the rows, shows an empty
 * or error placeholder, and ends the refresh or load, with or without the no-more-data state. The
 * find-list methods take no type; they read the layout's current state instead. Use the
 * three-argument constructor and call setEmptyViewData before any empty path runs, because the
 * no-argument constructor leaves every field null.
 */
package com.telrivo.app.help;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.telrivo.app.R;
import com.telrivo.app.utils.MyLog;

import java.util.List;

public class SmartRefreshHelper<T> {

    private BaseQuickAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private View containerView;
    private EmptyViewHelp emptyViewHelp;
    /**
     * Updated after each successful type-1 load; read by isNoRefreshData.
     */
    private long lastRefreshTime = 0;
    /**
     * Length of the refresh window, in milliseconds.
     */
    private final static long REFRESH_TIME_CACHE = 3000;

    public SmartRefreshHelper() {
    }

    public SmartRefreshHelper(SmartRefreshLayout refreshLayout, View containerView, BaseQuickAdapter adapter) {
        this.refreshLayout = refreshLayout;
        this.containerView = containerView;
        this.adapter = adapter;
        // Created with only a context, so the empty and error views are built from the settings in
        // setEmptyViewData.
        emptyViewHelp = new EmptyViewHelp(containerView.getContext());
    }

    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Applies the default grey text, the app background colour and a visible image.
     */
    public void setEmptyViewData(int imgId, String textViewData) {
        emptyViewHelp.setImgId(imgId);
        emptyViewHelp.setContent(textViewData);
        emptyViewHelp.setTextColorId(R.color.color_777777);
        emptyViewHelp.setShowImage(true);
        emptyViewHelp.setBgColorId(R.color.app_same_bg);

    }

    public void setEmptyViewData(int imgId, String textViewData, int bgColorId, int textColorId, boolean isShowImage) {
        emptyViewHelp.setImgId(imgId);
        emptyViewHelp.setContent(textViewData);
        emptyViewHelp.setTextColorId(textColorId);
        emptyViewHelp.setShowImage(isShowImage);
        emptyViewHelp.setBgColorId(bgColorId);
    }

    /**
     * 设置是否需要刷新数据 true没有刷新  false 为刷新
     */
    private boolean isNoRefreshData() {
        // For example, a refresh finished at 10000 ms and a new one at 12500 ms gives 2500, which
        // is at most 3000, so the result is true.
        return (System.currentTimeMillis() - lastRefreshTime) <= REFRESH_TIME_CACHE ? true : false;
    }

    /**
     * 成功加载数据接口方法
     *
     * @param type  刷新类型
     * @param size  分页大小
     * @param datas 刷新数据
     * @return 是否继续调用加载方法  true 是请求  false 是 不请求
     */
    public boolean successLoadData(int type, int size, List<T> datas) {
        // Returns false after a refresh; after a load more it returns whether any rows were
        // appended.
        boolean success = true;
        if (type == 1) {
            successLoadRefreshData(size, datas);
            success = false;
            //设置增加缓存
            lastRefreshTime = System.currentTimeMillis();
        } else {
            success = successLoadMoreData(size, datas);
        }
        return success;
    }

    /**
     * 成功 获取刷新的数据
     */
    private void successLoadRefreshData(int size, List<T> datas) {
        if (datas != null && !datas.isEmpty()) {
            // This check only decides which log line is written; the rows are replaced either way.
            if (isNoRefreshData()) {
                //不需要刷新数据
                MyLog.d("myron","No Refresh Data");
            }else{
                //需要刷新数据
                MyLog.d("myron","has Refresh Data");
            }
            adapter.setNewData(datas);
            // A short page is the last page: with a size of 20 and 12 items returned, loading more
            // is disabled.
            if (datas.size() < size) {
                finishRefreshWithNoMoreData();
            } else {
                finishRefresh();
            }
        } else {
            // A null or empty refresh result shows the placeholder and disables loading more.
            emptyViewHelp.showEmptyView(adapter);
            finishRefreshWithNoMoreData();
        }
    }

    /**
     * 加载更多数据显示
     *
     * @param datas 加载更多数据
     */
    private boolean successLoadMoreData(int size, List<T> datas) {
        boolean isLoadSuc = false;
        if (datas != null && !datas.isEmpty()) {
            isLoadSuc = true;
            // Same last-page rule as for a refresh, but the new rows are appended to the existing
            // ones.
            if (datas.size() < size) {
                finishLoadMoreWithNoMoreData();
            } else {
                finishLoadMore();
            }
            adapter.addData(datas);
        } else {
            finishLoadMoreWithNoMoreData();
        }
        return isLoadSuc;
    }

    /**
     * 接口获取数据失败
     *
     * @param type 刷新类型
     * @return 是否需要修改页数
     */
    public boolean loadDataFail(int type) {
        // On a failed refresh the existing rows are kept; the error text replaces them only when
        // the list is already empty. The method returns false for a refresh and true for a load
        // more.
        boolean isChangePage = true;
        if (type == 1) {
            if (adapter.getItemCount() == 0) {
                emptyViewHelp.showErrorView(adapter, "加载失败,请重试~");
                finishRefreshWithNoMoreData();
            } else {
                finishRefresh();
            }
            isChangePage = false;
        } else {
            finishLoadMore();
        }
        return isChangePage;
    }

    /**
     * 接口获取数据失败
     *
     * @param type 刷新类型
     * @return 是否需要修改页数
     */
    public boolean loadDataNoNetWork(int type) {
        // Having no network is handled exactly like any other failure.
        return loadDataFail(type);
    }

    /**
     * 结束刷新
     */
    public void finishRefreshWithNoMoreData() {
        refreshLayout.finishRefreshWithNoMoreData();
    }

    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    public void finishLoadMoreWithNoMoreData() {
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void finishLoadMore() {
        refreshLayout.finishLoadMore();
    }

    //*************************************发现列表**************************************************

    /**
     * 请求发现接口的时候关闭刷新
     */
    public boolean failedLoadData(int loadType) {
        // Passing false marks the refresh or load as failed; the result is true only for a load
        // more.
        boolean isLoadMore = false;
        if (loadType == 1) {
            refreshLayout.finishRefresh(false);
            isLoadMore = false;
        } else {
            refreshLayout.finishLoadMore(false);
            isLoadMore = true;
        }
        return isLoadMore;
    }

    /**
     * 获取发现接口数据返回成功的时候
     */
    public void successLoadFindData(List<T> data, long total) {
        // Which branch runs depends on what the layout is doing now; in any state other than
        // Refreshing or Loading, nothing is changed.
        RefreshState currentRefreshState = refreshLayout.getState();

        if (currentRefreshState == RefreshState.Refreshing) {
            //如果当前状态是正在刷新
            if (total == 0) {
                emptyViewHelp.showEmptyView(adapter);
                finishRefreshWithNoMoreData();
                return;
            }
            // A null list keeps the current rows and only ends the refresh.
            if (data != null) {
                if (data.isEmpty()) {
                    emptyViewHelp.showEmptyView(adapter);
                    finishRefreshWithNoMoreData();
                } else {
                    adapter.setNewData(data);
                }
                finishRefresh();
            } else {
                finishRefresh();
            }

        } else if (currentRefreshState == RefreshState.Loading) {
            //发现加载更多
            if (total == 0) {
                finishLoadMore();
                return;
            }
            if (data != null) {
                if (!data.isEmpty()) {
                    adapter.addData(data);
                }
                finishLoadMore();
            } else {
                finishLoadMore();
            }
        }
    }

    /**
     * 加载发现列表数据，网络失败
     */
    public void loadFindDataFail() {
        // Every branch under Refreshing ends the refresh; any other state ends a load more.
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            if (containerView.getVisibility() == View.VISIBLE) {
                if (adapter.getItemCount() == 0) {
                    finishRefresh();
                } else {
                    finishRefresh();
                }
            } else {
                finishRefresh();
            }
        } else {
            finishLoadMore();
        }
    }

    /**
     * 加载发现列表数据，没有网络
     *
     * @return true 加载更多  false 刷新
     */
    public boolean loadFindDataNoNetWork() {
        // Reports which action was ended: true for a load more, false for a refresh.
        boolean isLoadMore = false;
        if (refreshLayout.getState() == RefreshState.Refreshing) {
            finishRefresh();
            isLoadMore = false;
        } else {
            finishLoadMore();
            isLoadMore = true;
        }
        return isLoadMore;
    }
}
