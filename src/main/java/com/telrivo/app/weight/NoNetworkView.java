/*
 * Controls an existing no-network view: it toggles the view's visibility and attaches a retry
 * click listener to its text.
 */
package com.telrivo.app.weight;

import android.view.View;
import android.widget.TextView;

import com.telrivo.app.R;

/**
 * 无网络显示页面
 */
public class NoNetworkView {
    private View noNetworkView;
    private TextView tv_update_network;

    public NoNetworkView(View noNetworkView) {
        this.noNetworkView = noNetworkView;
        tv_update_network = noNetworkView.findViewById(R.id.tv_update_network);
    }

    /**
     * 设置点击事件
     */
    public void setOnClickListener(View.OnClickListener listener) {
        // A listener is only attached when it is non-null and none is set yet, so the first one
        // stays and later calls are ignored.
        if (listener != null && !tv_update_network.hasOnClickListeners()) {
            tv_update_network.setOnClickListener(listener);
        }
    }

    /**
     * 显示或隐藏view，传值Visibility
     */
    public void showOrHideView(int showType) {
        // showType is a View visibility constant such as View.VISIBLE or View.GONE.
        noNetworkView.setVisibility(showType);
    }
}
