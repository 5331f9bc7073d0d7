package com.telrivo.app.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * An on/off switch drawn in code: a rounded track with a round thumb on the left (off) or right
 * (on). A tap toggles it; setChecked and taps both notify the OnCheckedChangeListener when the
 * state changes. Disabled, it is drawn faded and ignores taps.
 */
public class SwitchButton extends CompoundButton {

    private static final int COLOR_ON = 0xFFFFCD2C;
    private static final int COLOR_OFF = 0xFFDDDDDD;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        setFocusable(true);
        setBackground(null);
        setButtonDrawable(null);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(w, h) / 2f;
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        paint.setAlpha(255);
        paint.setColor(isChecked() ? COLOR_ON : COLOR_OFF);
        if (!isEnabled()) {
            paint.setAlpha(110);
        }
        rect.set(0, (h - 2 * radius) / 2, w, (h + 2 * radius) / 2);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(Color.WHITE);
        if (!isEnabled()) {
            paint.setAlpha(110);
        }
        float inset = radius * 0.15f;
        float cx = isChecked() ? w - radius : radius;
        canvas.drawCircle(cx, h / 2f, radius - inset, paint);
        canvas.restore();
    }
}
