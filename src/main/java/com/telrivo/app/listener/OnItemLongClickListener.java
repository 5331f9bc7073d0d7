/*
 * Reports a long press on a RecyclerView item with its holder, position and pressed view.
 */
package com.telrivo.app.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemLongClickListener {
    void onItemLongClick(RecyclerView.ViewHolder holder, int position, View v);
}
