/*
 * Text view that paints a solid background as a GradientDrawable, with optional rounded corners
 * and outline. The color, radius and stroke values come from XML attributes in the constructor or
 * from the setters. Each change rebuilds the drawable and invalidates, and onDraw then installs it
 * as the background if it is not already set. Without XML attributes the drawable stays null until
 * a setter runs.
 */
package com.telrivo.app.weight;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.telrivo.app.R;
import com.telrivo.app.utils.WindowUtil;

/**
 * 自定义View
 */

public class ButtonView extends AppCompatTextView {
    private int bgColor = 0; //背景色
    private int radius = 0;//圆角半径
    private int strokeWidth = 0;//描边宽度
    private int strokeColor = 0;//描边颜色
    private TypedArray typedArray;
    private GradientDrawable gradientDrawable;

    public ButtonView(Context context) {
        this(context, null);
    }

    public ButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            typedArray = context.obtainStyledAttributes(attrs, R.styleable.ButtonView);
            // Attributes are read by index in R.styleable.ButtonView order: 0 background color, 1
            // radius, 2 stroke color, 3 stroke width; dimensions arrive already in pixels.
            bgColor = typedArray.getColor(0, context.getResources().getColor(R.color.transparent));
            radius = (int) typedArray.getDimension(1, 0);
            strokeWidth = (int) typedArray.getDimension(3, 0);
            strokeColor = typedArray.getColor(2, context.getResources().getColor(R.color.bg_e8));
            gradientDrawable = createDrawable();
            typedArray.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Comparing references keeps setBackground from running on every draw; it runs once after
        // each rebuild.
        if (gradientDrawable != null && getBackground() != gradientDrawable) {
            setBackground(gradientDrawable);
        }
    }

    /**
     * Takes a color resource id, not a color value; the id is resolved through the resources.
     */
    public void setBgColor(int bgColor) {
        this.bgColor = getContext().getResources().getColor(bgColor);
        gradientDrawable = createDrawable();
        invalidate();
    }

    /**
     * Takes dp and converts it to pixels with WindowUtil.dip2px, unlike the XML path, which reads
     * pixels directly.
     */
    public void setRadius(int radius) {
        this.radius = WindowUtil.dip2px(getContext(), radius);
        gradientDrawable = createDrawable();
        invalidate();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = WindowUtil.dip2px(getContext(), strokeWidth);
        gradientDrawable = createDrawable();
        invalidate();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = getContext().getResources().getColor(strokeColor);
        gradientDrawable = createDrawable();
        invalidate();
    }

    /**
     * 创建drawable
     */
    private GradientDrawable createDrawable() {
        GradientDrawable gd;
        gd = new GradientDrawable();
        gd.setColor(bgColor);
        // A zero radius leaves square corners and a zero stroke width adds no outline, so the
        // defaults give a plain fill.
        if (radius != 0) {
            gd.setCornerRadius(radius);
        }
        if (strokeWidth != 0) {
            gd.setStroke(strokeWidth, strokeColor);
        }
        return gd;
    }
}
