/*
 * Binds VideoOrPhotoFragment's recycler view field from its inflated layout and clears it on
 * unbind; a second unbind call throws.
 */
package com.telrivo.app.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrivo.app.R;

public class VideoOrPhotoFragment_ViewBinding implements Unbinder {
    private VideoOrPhotoFragment target;

    public VideoOrPhotoFragment_ViewBinding(VideoOrPhotoFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id or that view is not a RecyclerView.
        target.galleryView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'galleryView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        VideoOrPhotoFragment target = this.target;
        // Clearing target on the first call is what makes a repeated unbind fail instead of
        // passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.galleryView = null;
    }
}
