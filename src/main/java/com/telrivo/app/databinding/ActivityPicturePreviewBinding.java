/*
 * Binds the three required views of the picture preview layout to typed fields. The inflate
 * overloads inflate the layout and delegate to bind. bind looks up the back icon, the preview
 * pager and the title in that order, then wraps them with the root LinearLayout. The first missing
 * view aborts binding with a NullPointerException that carries that view's resource name.
 */
package com.telrivo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.widget.PreviewViewPager;
import com.telrivo.app.R;

public final class ActivityPicturePreviewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final PreviewViewPager previewPager;

    @NonNull
    public final TextView tvTitle;

    private ActivityPicturePreviewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
            @NonNull PreviewViewPager previewPager, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.previewPager = previewPager;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes take effect only once a caller adds it to
        // a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPicturePreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params at this point. Attaching is done here instead,
        // so attachToParent set to true with a null parent would fail on addView.
        View root = inflater.inflate(R.layout.activity_picture_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPicturePreviewBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up so a missing view can be named in the error.
        int id;
        missingId: {
            // Lookups run in a fixed order. If several views are missing, only the first one in
            // this order is reported; for example, a layout without both iv_back and tv_title is
            // reported as missing iv_back.
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.preview_pager;
            PreviewViewPager previewPager = rootView.findViewById(id);
            if (previewPager == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout. A root of another type fails
            // here with a ClassCastException, not with the missing-view error.
            return new ActivityPicturePreviewBinding((LinearLayout) rootView, ivBack, previewPager,
                    tvTitle);
        }
        // id holds the id of the lookup that returned null. getResourceName turns it into the full
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
