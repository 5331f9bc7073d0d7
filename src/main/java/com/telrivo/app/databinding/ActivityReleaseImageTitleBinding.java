/*
 * Binds the image post release layout to typed fields. It exposes two text inputs, a left image,
 * an image list, a right-hand text and a total-count text under a LinearLayout root. The inflate
 * overloads inflate the layout and call bind. bind looks up the six children in a fixed order and
 * returns them wrapped with the root. If any child is missing, bind throws at once with that
 * child's resource name, and the children after it are not looked up.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.telrivo.app.R;

/**
 * The private constructor leaves bind as the only source of instances. All six view fields are
 * final and are non-null after bind succeeds.
 */
public final class ActivityReleaseImageTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etContent;

    @NonNull
    public final EditText etTitle;

    @NonNull
    public final ImageView ivLeft;

    /**
     * This is the same RecyclerView instance as in the layout. Any adapter or layout manager a
     * caller sets on it stays on that view for as long as the view exists.
     */
    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTotalNum;

    private ActivityReleaseImageTitleBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivLeft,
            @NonNull RecyclerView recyclerview, @NonNull TextView tvRight,
            @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.etContent = etContent;
        this.etTitle = etTitle;
        this.ivLeft = ivLeft;
        this.recyclerview = recyclerview;
        this.tvRight = tvRight;
        this.tvTotalNum = tvTotalNum;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReleaseImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_* attributes unapplied until a caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReleaseImageTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only, because the third argument is false. Attaching
        // happens below, and attachToParent set to true needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.activity_release_image_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReleaseImageTitleBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups go in alphabetical id order. The first one that returns null ends the block,
            // so a layout missing both et_title and tv_right is reported as missing et_title.
            id = R.id.et_content;
            EditText etContent = rootView.findViewById(id);
            if (etContent == null) {
                break missingId;
            }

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

            // Other layouts also use the id recyclerview. findViewById searches only this root and
            // its descendants, so the shared id name causes no mix-up here.
            id = R.id.recyclerview;
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_total_num;
            TextView tvTotalNum = rootView.findViewById(id);
            if (tvTotalNum == null) {
                break missingId;
            }

            // The root is cast to LinearLayout. A different root type throws ClassCastException
            // here instead of the missing-view error.
            return new ActivityReleaseImageTitleBinding((LinearLayout) rootView, etContent, etTitle,
                    ivLeft, recyclerview, tvRight, tvTotalNum);
        }
        // id still holds the id whose lookup failed, and getResourceName turns it into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
