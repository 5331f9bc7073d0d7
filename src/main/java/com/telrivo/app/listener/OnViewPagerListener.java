/*
 * Receives paging events: setup finished, a page released, and a page selected, each with its
 * position and view.
 */
package com.telrivo.app.listener;

import android.view.View;

public interface OnViewPagerListener {
    //初始化完成
    void onInitComplete();

    //释放
    void onPageRelease(boolean isNext, int position, View view);

    //选中
    void onPageSelected(int position, boolean isBottom, View view);
}
