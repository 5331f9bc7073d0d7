/*
 * Vertical LinearLayoutManager with a PagerSnapHelper, turning RecyclerView events into
 * OnViewPagerListener calls. onInitComplete follows the first layout that has children,
 * onPageSelected reports the snapped page when scrolling goes idle, and onPageRelease fires when a
 * child view detaches. The snap helper and the child-attach listener are hooked up on window
 * attach and removed on detach. The last scroll delta is kept so a release can tell the direction
 * of travel.
 */
package com.telrivo.app.aliyun.player;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.listener.OnViewPagerListener;

/**
 * Vertical list that shows one item per page and snaps to it, reporting the first layout, each
 * page that comes to rest and each page that leaves the screen.
 */
public class PagerLayoutManager extends LinearLayoutManager implements RecyclerView.OnChildAttachStateChangeListener {
    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private OnViewPagerListener mOnViewPagerListener;
    private RecyclerView mRecyclerView;
    /**
     * When false, vertical scrolling is refused whatever the base class allows.
     */
    private boolean mCanScrollVertically = true;
    /**
     * Set once the init callback fires; cleared by onItemsChanged so new data reports again.
     */
    private boolean mInitReported;
    /**
     * Direction of the last scroll: positive when moving on to the next page.
     */
    private int mDrift;

    public PagerLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    public void setOnViewPagerListener(OnViewPagerListener listener) {
        mOnViewPagerListener = listener;
    }

    public OnViewPagerListener getmOnViewPagerListener() {
        return mOnViewPagerListener;
    }

    public boolean viewPagerListenerIsNull() {
        return mOnViewPagerListener == null;
    }

    public void setCanScrollVertically(boolean canScrollVertically) {
        mCanScrollVertically = canScrollVertically;
    }

    @Override
    public boolean canScrollVertically() {
        return mCanScrollVertically && super.canScrollVertically();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        // The snap helper makes scrolls and flings settle on a single page.
        mSnapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(this);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(this);
        // Passing null detaches the snap helper from the old RecyclerView.
        mSnapHelper.attachToRecyclerView(null);
        mRecyclerView = null;
    }

    /**
     * New data (notifyDataSetChanged): the next layout reports onInitComplete again, so playing
     * starts on the new list.
     */
    @Override
    public void onItemsChanged(@NonNull RecyclerView recyclerView) {
        super.onItemsChanged(recyclerView);
        mInitReported = false;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        // Needs children and a listener; without a listener the flag stays false, so a later
        // layout still reports once a listener is set.
        if (!mInitReported && getChildCount() > 0 && mOnViewPagerListener != null) {
            mInitReported = true;
            mOnViewPagerListener.onInitComplete();
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Recorded before scrolling; for example, dy 40 moves toward the next item, and
        // onPageRelease reads its sign.
        mDrift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state != RecyclerView.SCROLL_STATE_IDLE || mOnViewPagerListener == null) {
            return;
        }
        // The snap view is the page at rest; position equal to itemCount - 1 marks the last page,
        // e.g. position 9 of 10.
        View snapView = mSnapHelper.findSnapView(this);
        if (snapView == null) {
            return;
        }
        int position = getPosition(snapView);
        mOnViewPagerListener.onPageSelected(position, position == getItemCount() - 1, snapView);
    }

    @Override
    public void onChildViewAttachedToWindow(@NonNull View view) {
    }

    @Override
    public void onChildViewDetachedFromWindow(@NonNull View view) {
        if (mOnViewPagerListener != null && mRecyclerView != null) {
            int position = mRecyclerView.getChildAdapterPosition(view);
            // A view whose item was removed has no adapter position, so its layout position is
            // used instead.
            if (position == RecyclerView.NO_POSITION) {
                position = getPosition(view);
            }
            // mDrift >= 0 means the last scroll went forward, or none has happened yet.
            mOnViewPagerListener.onPageRelease(mDrift >= 0, position, view);
        }
    }
}
