/*
 * Slows the smooth scroll of a linear list. smoothScrollToPosition builds a LinearSmoothScroller
 * whose time per pixel comes from a fixed milliseconds-per-inch value and the screen density, then
 * starts it on this layout manager. Instant scrollToPosition calls are left unchanged.
 */
package com.telrivo.app.decoration;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A linear list whose smooth scroll runs slowly, for lists that scroll by themselves.
 */
public class AutoScrollLayoutManager extends LinearLayoutManager {

    /**
     * Milliseconds per inch; the default scroller uses 25.
     */
    private static final float MILLISECONDS_PER_INCH = 2000f;

    public AutoScrollLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Gives the milliseconds per pixel. At 480 dpi each pixel takes 2000 / 480 ≈ 4.17
                // ms, so a 1000 px distance is given about 4.2 s.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
