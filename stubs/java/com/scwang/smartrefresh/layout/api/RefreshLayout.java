package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** Stand-in for the refresh library's RefreshLayout: what listeners may do with the layout. */
public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    void finishRefresh();

    void finishRefresh(boolean success);

    void finishRefreshWithNoMoreData();

    void finishLoadMore();

    void finishLoadMore(boolean success);

    void finishLoadMoreWithNoMoreData();

    void setEnableRefresh(boolean enabled);

    void setEnableLoadMore(boolean enabled);

    RefreshState getState();
}
