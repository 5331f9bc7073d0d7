/*
 * Binds the release failure layout, which has an included common header and a text view for the
 * failure cause, to typed fields. The inflate overloads inflate the layout and pass its root to
 * bind. bind first finds the header and wraps it in its own binding, then finds the cause text. If
 * either view is missing, bind stops with an exception naming that id.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ActivityReleaseFailShowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * This field holds a binding for the included header layout, not a single view. The header's
     * child views are reached through it.
     */
    @NonNull
    public final IncludeCommonHeaderBinding headerView;

    @NonNull
    public final TextView tvFailCause;

    private ActivityReleaseFailShowBinding(@NonNull LinearLayout rootView,
            @NonNull IncludeCommonHeaderBinding headerView, @NonNull TextView tvFailCause) {
        this.rootView = rootView;
        this.headerView = headerView;
        this.tvFailCause = tvFailCause;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseFailShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseFailShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches directly. When attachToParent is true, the parent must be
        // non-null because the root is added to it here.
        View root = inflater.inflate(R.layout.activity_release_fail_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseFailShowBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            id = R.id.headerView;
            View headerView = rootView.findViewById(id);
            if (headerView == null) {
                break missingId;
            }
            // The included view is handed to the header's own bind. If tv_fail_cause is missing
            // afterwards, this binding is dropped and the error names tv_fail_cause.
            IncludeCommonHeaderBinding binding_headerView = IncludeCommonHeaderBinding.bind(headerView);

            id = R.id.tv_fail_cause;
            TextView tvFailCause = rootView.findViewById(id);
            if (tvFailCause == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after both
            // lookups have succeeded.
            return new ActivityReleaseFailShowBinding((LinearLayout) rootView, binding_headerView,
                    tvFailCause);
        }
        // id holds the lookup that broke out of the block, either headerView or tv_fail_cause.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
