package com.cy.cyflowlayoutlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ScrollView;

/** Stand-in for the flow-layout library's FlowLayoutScrollView: a FlowLayout inside a ScrollView. */
public class FlowLayoutScrollView extends ScrollView {

    private final FlowLayout flowLayout;

    public FlowLayoutScrollView(Context context) {
        this(context, null);
    }

    public FlowLayoutScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        flowLayout = new FlowLayout(context);
        addView(flowLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(FlowLayoutAdapter<?> adapter) {
        flowLayout.setAdapter(adapter);
    }
}
