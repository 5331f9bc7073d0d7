/*
 * Gives typed access to the views of the personal tag layout, so callers do not need their own id
 * lookups. Both inflate overloads build the view tree and pass its root to bind. bind finds each
 * required child by id and wraps the included header in its own binding. If any required view is
 * absent, bind throws with that view's resource name. The root LinearLayout is exposed twice:
 * through getRoot and through the layoutRoot field.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

/**
 * The private constructor means instances come only from bind. Each field is set once and points
 * at a view inside the tree that getRoot returns.
 */
public final class ActivityPersonalTagBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnFinish;

    @NonNull
    public final IncludeCommonHeaderBinding headerView;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of searching
     * for a child with this id.
     */
    @NonNull
    public final LinearLayout layoutRoot;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvTagTotal;

    private ActivityPersonalTagBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
            @NonNull IncludeCommonHeaderBinding headerView, @NonNull LinearLayout layoutRoot,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvTagTotal) {
        this.rootView = rootView;
        this.btnFinish = btnFinish;
        this.headerView = headerView;
        this.layoutRoot = layoutRoot;
        this.recyclerview = recyclerview;
        this.tvTagTotal = tvTagTotal;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPersonalTagBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no container to build layout params from, so the
        // root's layout_width and layout_height attributes are not applied until it is added to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPersonalTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here makes the inflater return the new root rather than the parent, while
        // a non-null parent still supplies layout params. Attaching is done separately below, and
        // it needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_personal_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPersonalTagBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        // Each failed lookup breaks out of this labelled block to the error code after it. The
        // block returns only when every required view has been found.
        missingId: {
            id = R.id.btn_finish;
            Button btnFinish = rootView.findViewById(id);
            if (btnFinish == null) {
                break missingId;
            }

            id = R.id.headerView;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            // The header binding is created before the remaining lookups run. If recyclerview or
            // tv_tag_total is then missing, this header binding is discarded and the error names
            // the later id.
            IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

            LinearLayout layoutRoot = (LinearLayout) rootView;

            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_tag_total;
            TextView tvTagTotal = rootView.findViewById(id);
            if (tvTagTotal == null) {
                break missingId;
            }

            return new ActivityPersonalTagBinding((LinearLayout) rootView, btnFinish,
                    binding_headerView, layoutRoot, recyclerview, tvTagTotal);
        }
        // This code is reached only through a break, and id still holds the last id tried. The
        // message therefore names the first missing view; for example, if only tv_tag_total is
        // absent, it reports R.id.tv_tag_total.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
