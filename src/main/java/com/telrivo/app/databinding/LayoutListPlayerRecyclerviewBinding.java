/*
 * Binds a layout whose children are inflated straight into a caller-supplied container and then
 * looked up there: an empty-state image, a RecyclerViewEmptySupport list and two
 * AlivcSwipeRefreshLayout views. Unlike a standalone layout, its only inflate method requires a
 * parent, and the binding's root is that parent rather than a view the layout creates. bind
 * resolves the four IDs in order and throws an exception naming the first one missing.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.weight.AlivcSwipeRefreshLayout;
import com.telrivo.app.aliyun.weight.RecyclerViewEmptySupport;

public final class LayoutListPlayerRecyclerviewBinding implements ViewBinding {
    /**
     * Typed as plain View because the root is whatever container the caller passes, not a type
     * fixed by the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView ivEmpty;

    @NonNull
    public final RecyclerViewEmptySupport listPlayerRecyclerview;

    @NonNull
    public final AlivcSwipeRefreshLayout refreshEmptyView;

    @NonNull
    public final AlivcSwipeRefreshLayout refreshView;

    private LayoutListPlayerRecyclerviewBinding(@NonNull View rootView, @NonNull ImageView ivEmpty,
            @NonNull RecyclerViewEmptySupport listPlayerRecyclerview,
            @NonNull AlivcSwipeRefreshLayout refreshEmptyView,
            @NonNull AlivcSwipeRefreshLayout refreshView) {
        this.rootView = rootView;
        this.ivEmpty = ivEmpty;
        this.listPlayerRecyclerview = listPlayerRecyclerview;
        this.refreshEmptyView = refreshEmptyView;
        this.refreshView = refreshView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutListPlayerRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The explicit check stops a null parent before inflation, with the message naming the
        // argument.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the inflated content to parent, so the children end up
        // inside the caller's container.
        inflater.inflate(R.layout.layout_list_player_recyclerview, parent);
        // bind receives the parent itself, so it searches the whole container, and the binding's
        // root is that container.
        return bind(parent);
    }

    @NonNull
    public static LayoutListPlayerRecyclerviewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.iv_empty;
            ImageView ivEmpty = (ImageView) rootView.findViewById(id);
            if (ivEmpty == null) {
                break missingId;
            }

            id = R.id.list_player_recyclerview;
            RecyclerViewEmptySupport listPlayerRecyclerview = (RecyclerViewEmptySupport) rootView.findViewById(id);
            if (listPlayerRecyclerview == null) {
                break missingId;
            }

            // Both refresh layouts are looked up separately and both must exist; a missing
            // refresh_empty_view stops the search before refresh_view.
            id = R.id.refresh_empty_view;
            AlivcSwipeRefreshLayout refreshEmptyView = (AlivcSwipeRefreshLayout) rootView.findViewById(id);
            if (refreshEmptyView == null) {
                break missingId;
            }

            id = R.id.refresh_view;
            AlivcSwipeRefreshLayout refreshView = (AlivcSwipeRefreshLayout) rootView.findViewById(id);
            if (refreshView == null) {
                break missingId;
            }

            // No cast is needed because the root is kept as a plain View.
            return new LayoutListPlayerRecyclerviewBinding(rootView, ivEmpty,
                    listPlayerRecyclerview, refreshEmptyView, refreshView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
