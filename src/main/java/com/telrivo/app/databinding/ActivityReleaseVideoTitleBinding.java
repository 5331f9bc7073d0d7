/*
 * Binds the video post release layout to typed fields. It exposes a title input, a left image, a
 * play image, a thumbnail image and a right-hand text under a LinearLayout root. The inflate
 * overloads inflate the layout and delegate to bind. bind finds the five children in a fixed order
 * and throws a NullPointerException naming the first one that is missing. A successful bind
 * returns fields that all point into the tree returned by getRoot.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

/**
 * Instances come only from bind, because the constructor is private. Every field is final and
 * refers to a view in the same inflated tree.
 */
public final class ActivityReleaseVideoTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivLeft;

    @NonNull
    public final ImageView ivPlay;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvRight;

    /**
     * The constructor performs no checks; non-null values are guaranteed by the lookups in bind.
     * Three of the arguments are ImageViews, so their order in bind's call decides which view each
     * of ivLeft, ivPlay and ivThumbnail receives.
     */
    private ActivityReleaseVideoTitleBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etTitle, @NonNull ImageView ivLeft, @NonNull ImageView ivPlay,
            @NonNull ImageView ivThumbnail, @NonNull TextView tvRight) {
        this.rootView = rootView;
        this.etTitle = etTitle;
        this.ivLeft = ivLeft;
        this.ivPlay = ivPlay;
        this.ivThumbnail = ivThumbnail;
        this.tvRight = tvRight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseVideoTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot apply the root's layout_* attributes, and they take
        // effect only after the root is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseVideoTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false returns the inflated root itself. The parent, if given, only supplies
        // layout params until the addView call below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_release_video_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseVideoTitleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run in alphabetical id order. For example, if iv_play and tv_right are both
            // missing, iv_play is the one reported.
            id = R.id.et_title;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = rootView.findViewById(id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_play;
            ImageView ivPlay = rootView.findViewById(id);
            if (ivPlay == null) {
                break missingId;
            }

            id = R.id.iv_thumbnail;
            ImageView ivThumbnail = rootView.findViewById(id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // five lookups have succeeded.
            return new ActivityReleaseVideoTitleBinding((LinearLayout) rootView, etTitle, ivLeft,
                    ivPlay, ivThumbnail, tvRight);
        }
        // This code is reached only by a break, with id still set to the failing lookup, so the
        // message names exactly one missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
