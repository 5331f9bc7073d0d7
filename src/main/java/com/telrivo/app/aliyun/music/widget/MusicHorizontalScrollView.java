/*
 * Forwards every scroll change to a listener and detects when scrolling comes to rest after the
 * finger lifts. On up or cancel it samples scrollX and checks again every 100 ms until two samples
 * match, which also covers a fling still moving after the lift.
 */
package com.telrivo.app.aliyun.music.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view that reports each scroll change and the moment scrolling comes to rest
 * after the finger is lifted (fling included).
 */
public class MusicHorizontalScrollView extends HorizontalScrollView {
    /**
     * Milliseconds between two position samples.
     */
    private static final int CHECK_DELAY = 100;
    private ScrollViewListener mScrollViewListener;
    private int mLastScrollX;
    /**
     * Equal samples mean the view has stopped; otherwise the new position is stored and the check
     * is posted again, so polling continues while a fling moves.
     */
    private final Runnable mStopChecker = new Runnable() {
        @Override
        public void run() {
            if (getScrollX() == mLastScrollX) {
                if (mScrollViewListener != null) {
                    mScrollViewListener.onScrollStop();
                }
            } else {
                mLastScrollX = getScrollX();
                postDelayed(this, CHECK_DELAY);
            }
        }
    };

    public MusicHorizontalScrollView(Context context) {
        super(context);
    }

    public MusicHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(ScrollViewListener listener) {
        mScrollViewListener = listener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldX, int oldY) {
        super.onScrollChanged(x, y, oldX, oldY);
        if (mScrollViewListener != null) {
            mScrollViewListener.onScrollChanged(this, x, y, oldX, oldY);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // The first sample is taken at lift time, so a view already at rest reports a stop
            // after one delay.
            mLastScrollX = getScrollX();
            // Removing any pending check first keeps a single polling chain when touches end in
            // quick succession.
            removeCallbacks(mStopChecker);
            postDelayed(mStopChecker, CHECK_DELAY);
        }
        return super.onTouchEvent(ev);
    }

    public interface ScrollViewListener {
        void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY);

        void onScrollStop();
    }
}
