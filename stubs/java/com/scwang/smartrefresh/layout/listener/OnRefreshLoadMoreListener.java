package com.scwang.smartrefresh.layout.listener;

/** Stand-in for the refresh library's OnRefreshLoadMoreListener: both listeners in one. */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
