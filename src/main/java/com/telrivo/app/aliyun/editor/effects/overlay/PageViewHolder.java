/*
 * Wraps one RecyclerView item view and carries a package-visible CircularImageView field; the
 * constructor only hands the view to the base holder.
 */
package com.telrivo.app.aliyun.editor.effects.overlay;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.aliyun.weight.CircularImageView;

public class PageViewHolder extends RecyclerView.ViewHolder {

    CircularImageView mImageView;

    public PageViewHolder(View itemView) {
        super(itemView);
    }
}
