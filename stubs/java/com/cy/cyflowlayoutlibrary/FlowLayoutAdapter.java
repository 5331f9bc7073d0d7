package com.cy.cyflowlayoutlibrary;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import java.util.List;

/**
 * Stand-in for the flow-layout library's FlowLayoutAdapter: one view per item, inflated from
 * getItemLayoutID and filled by bindDataToView; a tap on an item calls onItemClick. add/remove
 * change the list (the caller's list itself) and rebuild the attached layout.
 */
public abstract class FlowLayoutAdapter<T> {

    private final List<T> list;
    private FlowLayout flowLayout;

    public FlowLayoutAdapter(List<T> list) {
        this.list = list;
    }

    public abstract void bindDataToView(ViewHolder holder, int position, T bean);

    public abstract void onItemClick(int position, T bean);

    public abstract int getItemLayoutID(int position, T bean);

    public void add(T bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        list.remove(position);
        notifyDataSetChanged();
    }

    void attach(FlowLayout flowLayout) {
        this.flowLayout = flowLayout;
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        if (flowLayout == null) {
            return;
        }
        flowLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(flowLayout.getContext());
        for (int i = 0; i < list.size(); i++) {
            final int position = i;
            final T bean = list.get(i);
            View view = inflater.inflate(getItemLayoutID(i, bean), flowLayout, false);
            bindDataToView(new ViewHolder(view), i, bean);
            view.setOnClickListener(v -> onItemClick(position, bean));
            flowLayout.addView(view);
        }
    }

    public static class ViewHolder {
        private final View itemView;

        ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public void setText(int viewId, CharSequence text) {
            ((TextView) itemView.findViewById(viewId)).setText(text);
        }
    }
}
