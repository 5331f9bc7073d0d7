/*
 * Reports keyboard show or hide on each global layout pass by comparing the bottom of the visible
 * window frame with the height ScreenUtils gives.
 */
package com.telrivo.app.listener;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.telrivo.app.aliyun.util.ScreenUtils;

/**
 * 键盘监听工具类
 *
 */
public abstract class OnInputLayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Reused on every layout pass to avoid allocating a new Rect.
     */
    private Rect rect = new Rect();
    private View rootView;

    public OnInputLayoutChangeListener(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(rect);
        int rootHeight = ScreenUtils.getHeight(rootView.getContext());

        // A gap above a fifth of the height counts as shown. For a height of 2000, a bottom of
        // 1200 leaves 800 > 400, so true; a bottom of 1950 leaves 50, so false.
        onLayoutChange(Math.abs(rootHeight - rect.bottom) > rootHeight / 5);

    }

    public abstract void onLayoutChange(boolean isShow);

}
