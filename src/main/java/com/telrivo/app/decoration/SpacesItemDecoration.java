/*
 * setParam turns the colour resource into the paint colour and the dp sizes into px. hasDivider
 * then decides for each adapter position whether a divider follows it. getItemOffsets reserves
 * that strip, and onDraw paints into it, both asking hasDivider so that space and paint match.
 * Until setParam is called, dividerSize is 0, so no space is reserved and nothing is drawn.
 */
package com.telrivo.app.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A coloured divider (or plain gap, with a transparent colour) after each item of a linear list:
 * below it in a vertical list, to its right in a horizontal one. Sizes are given in dp. The first
 * headerNoShow and the last footerNoShow items get none; by default only the last item.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final Context context;
    private final int orientation;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int dividerSize;
    private int startMargin;
    private int endMargin;
    private int headerNoShow = 0;
    private int footerNoShow = 1;

    public SpacesItemDecoration(Context context) {
        this(context, LinearLayoutManager.VERTICAL);
    }

    public SpacesItemDecoration(Context context, int orientation) {
        this.context = context;
        this.orientation = orientation;
    }

    /**
     * With 10 items and (1, 2), positions 1 to 7 get a divider and positions 0, 8 and 9 do not.
     * The builder returns this so calls can be chained.
     */
    public SpacesItemDecoration setNoShowDivider(int headerNoShow, int footerNoShow) {
        this.headerNoShow = headerNoShow;
        this.footerNoShow = footerNoShow;
        return this;
    }

    public SpacesItemDecoration setParam(int colorRes, float sizeDp) {
        return setParam(colorRes, sizeDp, 0, 0);
    }

    /**
     * startDp and endDp inset the divider from the list's left and right (top and bottom in a
     * horizontal list).
     */
    public SpacesItemDecoration setParam(int colorRes, float sizeDp, float startDp, float endDp) {
        paint.setColor(ContextCompat.getColor(context, colorRes));
        // Any positive size becomes at least 1 px. At density 1.5, 0.3 dp is 0.45 px, which rounds
        // to 0 but is raised to 1 px. Zero or negative sizes give no gap at all.
        dividerSize = sizeDp > 0 ? Math.max(1, dp2px(sizeDp)) : 0;
        startMargin = dp2px(startDp);
        endMargin = dp2px(endDp);
        return this;
    }

    /**
     * Rounds to the nearest pixel, so 0.5 dp at density 3 is 1.5 and becomes 2 px.
     */
    private int dp2px(float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Views being removed or not yet bound report a position of -1. Those views, and every
        // view of a list with no adapter, get no divider.
        if (position < 0 || adapter == null) return false;
        // With 5 items and the defaults (0, 1), positions 0 to 3 get a divider and position 4 does
        // not.
        return position >= headerNoShow && position < adapter.getItemCount() - footerNoShow;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) return;
        // A horizontal list puts the gap on the right of each item; any other orientation value
        // puts it below.
        if (orientation == LinearLayoutManager.HORIZONTAL) {
            outRect.right = dividerSize;
        } else {
            outRect.bottom = dividerSize;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // A zero size or a fully transparent colour leaves the reserved gap empty, so the loop is
        // skipped.
        if (dividerSize == 0 || paint.getAlpha() == 0) return;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) continue;
            // The cast relies on RecyclerView giving its children RecyclerView.LayoutParams. The
            // margin is needed to start the divider past the item's own margin.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.HORIZONTAL) {
                // Adding the translation keeps the divider next to an item while it animates
                // sideways.
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop() + startMargin, left + dividerSize,
                        parent.getHeight() - parent.getPaddingBottom() - endMargin, paint);
            } else {
                // Adding the translation keeps the divider under an item while it animates up or
                // down.
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft() + startMargin, top,
                        parent.getWidth() - parent.getPaddingRight() - endMargin, top + dividerSize, paint);
            }
        }
    }
}
