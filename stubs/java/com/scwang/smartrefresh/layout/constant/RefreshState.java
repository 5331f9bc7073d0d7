package com.scwang.smartrefresh.layout.constant;

/** Stand-in for the refresh library's RefreshState: idle, refreshing or loading more. */
public enum RefreshState {
    None, Refreshing, Loading
}
