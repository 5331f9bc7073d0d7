/*
 * Sets each item's offsets so a RecyclerView list gets even gaps between items but none after the
 * end, in whichever direction its layout manager scrolls.
 */
package com.telrivo.app.aliyun.editor.effects.control;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space (px) after every item but the last, along the list's orientation.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public SpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // A view without an adapter position, or the last item, gets no gap: with 3 items and
        // space 8, only items 0 and 1 get 8 px.
        if (adapter == null || position == RecyclerView.NO_POSITION || position == adapter.getItemCount() - 1) {
            return;
        }
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager != null && manager.canScrollHorizontally()) {
            outRect.right = mSpace;
        } else {
            outRect.bottom = mSpace;
        }
    }
}
