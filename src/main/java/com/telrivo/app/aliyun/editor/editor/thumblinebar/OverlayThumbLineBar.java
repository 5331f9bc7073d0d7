/*
 * Draws a horizontal track with the played part filled and a vertical marker, and turns touches
 * into seek times. Playback pushes positions in through setCurrentTime(), touches set the position
 * directly and report it to the listener, and mIsTouching keeps the two from fighting during a
 * drag. setup() must give a positive duration before touches are taken.
 */
package com.telrivo.app.aliyun.editor.editor.thumblinebar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The editor's timeline: shows how far playback is and lets the user drag to a time. Times in
 * milliseconds.
 */
public class OverlayThumbLineBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private long mDuration;
    private long mCurrentTime;
    private boolean mIsTouching;
    private OnBarSeekListener mOnBarSeekListener;

    public OverlayThumbLineBar(Context context) {
        super(context);
    }

    public OverlayThumbLineBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup(long duration, OnBarSeekListener listener) {
        mDuration = duration;
        mOnBarSeekListener = listener;
        invalidate();
    }

    /**
     * Moves the indicator to the play position; ignored while the user drags.
     */
    public void setCurrentTime(long time) {
        if (!mIsTouching) {
            mCurrentTime = time;
            invalidate();
        }
    }

    /**
     * True while the user drags the timeline.
     */
    public boolean isTouching() {
        return mIsTouching;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no duration or no width there is no time to map to, so the touch is not consumed.
        if (mDuration <= 0 || getWidth() == 0) {
            return false;
        }
        // X is clamped to the view: with width 1000 and duration 20000, x 250 gives 5000, x -30
        // gives 0 and x 1200 gives 20000.
        mCurrentTime = (long) (Math.max(0, Math.min(1, event.getX() / getWidth())) * mDuration);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mIsTouching = true;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsTouching = false;
                break;
            default:
                break;
        }
        // The listener hears every touch event, down, move and up, so seeking follows the finger.
        if (mOnBarSeekListener != null) {
            mOnBarSeekListener.onSeek(mCurrentTime);
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(Color.DKGRAY);
        // The track fills the middle third of the height.
        canvas.drawRect(0, height / 3f, width, height * 2 / 3f, mPaint);
        float x = mDuration > 0 ? (float) mCurrentTime / mDuration * width : 0;
        mPaint.setColor(Color.WHITE);
        canvas.drawRect(0, height / 3f, x, height * 2 / 3f, mPaint);
        // The marker is 4 px wide and spans the full height.
        canvas.drawRect(x - 2, 0, x + 2, height, mPaint);
    }

    public interface OnBarSeekListener {
        void onSeek(long time);
    }
}
