/*
 * Converts the gap from dp to px once. Each card that does not span all columns then gets a left
 * and right part of the gap chosen by its span index, so that all columns stay equally wide. Cards
 * near the start get a top gap, and every such card gets a bottom gap.
 */
package com.telrivo.app.decoration;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * Gaps of spacingDp around and between the cards of a staggered grid of spanCount columns.
 * Full-span rows (headers, footers) get none.
 */
public class StaggeredDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacing;
    private final int spanCount;

    public StaggeredDividerItemDecoration(Context context, float spacingDp, int spanCount) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which becomes 28 px.
        this.spacing = Math.round(spacingDp * context.getResources().getDisplayMetrics().density);
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Views that do not carry staggered-grid params get no offsets. This lets the decoration
        // sit on other lists without failing the cast.
        if (!(view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams)) return;
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        if (params.isFullSpan()) return;
        int column = params.getSpanIndex();
        // With a spacing of 30 and 3 columns, the left/right gaps are 30/10 for column 0, 20/20
        // for column 1 and 10/30 for column 2. Every column gives up 40 px in all.
        outRect.left = spacing - column * spacing / spanCount;
        outRect.right = (column + 1) * spacing / spanCount;
        // The top gap goes by adapter position, not by the row a card is placed in. Positions
        // below spanCount get it.
        if (parent.getChildAdapterPosition(view) < spanCount) outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
