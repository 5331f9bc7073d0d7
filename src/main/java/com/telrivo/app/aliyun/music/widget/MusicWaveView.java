package com.telrivo.app.aliyun.music.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Wave bars drawn over the whole music track, as wide as the track scaled so that the part as
 * long as the video (display time) fills the visible width. Times in milliseconds.
 */
public class MusicWaveView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mBarWidth;
    private int mDisplayTime;
    private int mTotalTime;
    private int mMusicLayoutWidth;

    public MusicWaveView(Context context) {
        this(context, null);
    }

    public MusicWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBarWidth = Math.max(1, (int) (2 * context.getResources().getDisplayMetrics().density));
        mPaint.setColor(Color.WHITE);
    }

    public void setDisplayTime(int displayTime) {
        mDisplayTime = displayTime;
    }

    public void setTotalTime(int totalTime) {
        mTotalTime = totalTime;
    }

    /**
     * Width in px of the whole track.
     */
    public int getMusicLayoutWidth() {
        return mMusicLayoutWidth;
    }

    /**
     * Computes the track's width from the times and lays the view out again with it.
     */
    public void layout() {
        View parent = (View) getParent();
        int visibleWidth = parent != null && parent.getWidth() > 0 ? parent.getWidth()
                : getResources().getDisplayMetrics().widthPixels;
        mMusicLayoutWidth = mDisplayTime <= 0 || mTotalTime <= mDisplayTime ? visibleWidth
                : (int) ((long) visibleWidth * mTotalTime / mDisplayTime);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mMusicLayoutWidth > 0) {
            setMeasuredDimension(mMusicLayoutWidth, getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        int step = mBarWidth * 2;
        for (int x = 0, i = 0; x < getWidth(); x += step, i++) {
            // A fixed rising and falling pattern stands for the wave.
            float level = 0.3f + 0.7f * Math.abs((i * 7 % 20) - 10) / 10f;
            float barHeight = height * level;
            canvas.drawRect(x, (height - barHeight) / 2, x + mBarWidth, (height + barHeight) / 2, mPaint);
        }
    }
}
