package com.telrivo.app.aliyun.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress bar of a multi-clip recording: finished clips, the clip being recorded, a gap after
 * each clip and a mark at the minimum duration, over a background. Durations in milliseconds.
 */
public class RecordTimelineView extends View {
    private final List<Integer> mClipDurations = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mMaxDuration;
    private int mMinDuration;
    private int mCurrentDuration;
    private int mDurationColor;
    private int mSelectColor;
    private int mOffsetColor;
    private int mBackgroundColor;

    public RecordTimelineView(Context context) {
        super(context);
    }

    public RecordTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Colour resource ids of the finished clips, the running clip, the gaps and minimum mark, and
     * the background.
     */
    public void setColor(int durationColor, int selectColor, int offsetColor, int backgroundColor) {
        mDurationColor = ContextCompat.getColor(getContext(), durationColor);
        mSelectColor = ContextCompat.getColor(getContext(), selectColor);
        mOffsetColor = ContextCompat.getColor(getContext(), offsetColor);
        mBackgroundColor = ContextCompat.getColor(getContext(), backgroundColor);
        invalidate();
    }

    public void setMaxDuration(int maxDuration) {
        mMaxDuration = maxDuration;
        invalidate();
    }

    public void setMinDuration(int minDuration) {
        mMinDuration = minDuration;
        invalidate();
    }

    /**
     * Length of the clip being recorded.
     */
    public void setDuration(int duration) {
        mCurrentDuration = duration;
        invalidate();
    }

    /**
     * The running clip becomes a finished one.
     */
    public void clipComplete() {
        mClipDurations.add(mCurrentDuration);
        mCurrentDuration = 0;
        invalidate();
    }

    public void deleteLast() {
        if (!mClipDurations.isEmpty()) {
            mClipDurations.remove(mClipDurations.size() - 1);
        }
        invalidate();
    }

    public void clear() {
        mClipDurations.clear();
        mCurrentDuration = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        mPaint.setColor(mBackgroundColor);
        canvas.drawRect(0, 0, width, height, mPaint);
        if (mMaxDuration <= 0) {
            return;
        }
        float gap = height;
        float x = 0;
        for (int duration : mClipDurations) {
            float w = (float) duration / mMaxDuration * width;
            mPaint.setColor(mDurationColor);
            canvas.drawRect(x, 0, x + w, height, mPaint);
            mPaint.setColor(mOffsetColor);
            canvas.drawRect(Math.max(x, x + w - gap), 0, x + w, height, mPaint);
            x += w;
        }
        if (mCurrentDuration > 0) {
            mPaint.setColor(mSelectColor);
            canvas.drawRect(x, 0, Math.min(width, x + (float) mCurrentDuration / mMaxDuration * width), height, mPaint);
        }
        if (mMinDuration > 0 && mMinDuration < mMaxDuration) {
            float minX = (float) mMinDuration / mMaxDuration * width;
            mPaint.setColor(mOffsetColor);
            canvas.drawRect(minX, 0, minX + gap, height, mPaint);
        }
    }
}
