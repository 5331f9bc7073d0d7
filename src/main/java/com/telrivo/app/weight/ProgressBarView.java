/*
 * Draws a horizontal progress bar as two rectangles: a faint full-width track, then a brighter bar
 * whose width is proportional to the progress.
 */
package com.telrivo.app.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Thin loading bar for the video players: a faint track filled from the left by the progress
 * (0 to 100).
 */
public class ProgressBarView extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Always kept between 0 and 100 by setProgress.
     */
    private int progress;

    public ProgressBarView(Context context) {
        this(context, null);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both colours are white: the track at alpha 0x33 and the fill at alpha 0xCC.
        trackPaint.setColor(0x33FFFFFF);
        progressPaint.setColor(0xCCFFFFFF);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped, so 130 draws as 100 and -5 as 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(0, 0, w, h, trackPaint);
        // Dividing by 100f keeps the fraction: width 300 at progress 40 fills 120 pixels.
        canvas.drawRect(0, 0, w * progress / 100f, h, progressPaint);
    }
}
