/*
 * Holds typed references to three child views of the item_video_paly_feedback_layout row: an
 * ImageView named checkbox and two TextViews. The inflate overloads create the row from its layout
 * and pass the root to bind. bind resolves checkbox, edit_content and tv_feedback_name in that
 * order and throws at the first one absent, so a returned binding has all three set. The root must
 * be a ConstraintLayout.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

public final class ItemVideoPalyFeedbackLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView checkbox;

    /**
     * Typed as TextView; the cast in bind succeeds for a TextView or any subclass found at this
     * ID.
     */
    @NonNull
    public final TextView editContent;

    @NonNull
    public final TextView tvFeedbackName;

    private ItemVideoPalyFeedbackLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView checkbox, @NonNull TextView editContent,
            @NonNull TextView tvFeedbackName) {
        this.rootView = rootView;
        this.checkbox = checkbox;
        this.editContent = editContent;
        this.tvFeedbackName = tvFeedbackName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoPalyFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoPalyFeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here; attaching is done by addView, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_video_paly_feedback_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoPalyFeedbackLayoutBinding bind(@NonNull View rootView) {
        // id tracks the latest lookup so the exception names the missing view. For example, a row
        // lacking tv_feedback_name breaks after checkbox and edit_content were both found.
        int id;
        missingId: {
            id = R.id.checkbox;
            ImageView checkbox = (ImageView) rootView.findViewById(id);
            if (checkbox == null) {
                break missingId;
            }

            id = R.id.edit_content;
            TextView editContent = (TextView) rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.tv_feedback_name;
            TextView tvFeedbackName = (TextView) rootView.findViewById(id);
            if (tvFeedbackName == null) {
                break missingId;
            }

            // The cast requires the row's root to be a ConstraintLayout, which matches getRoot's
            // return type.
            return new ItemVideoPalyFeedbackLayoutBinding((ConstraintLayout) rootView, checkbox,
                    editContent, tvFeedbackName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
