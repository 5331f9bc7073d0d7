/*
 * Base click listener that drops clicks FastClickUtil flags as too quick, records an analytics
 * click event for the view, then passes the click to onSingleClick.
 */
package com.telrivo.app.listener;

import android.view.View;

import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.utils.UMEventUtils;

/**
 * 过滤快速点击
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

    @Override
    public void onClick(View v) {
        if(FastClickUtil.isFastClick()){
            return;
        }
        // Logging comes after the fast-click check, so dropped clicks are neither logged nor
        // handled.
        UMEventUtils.clickCommonEvent(v);
        onSingleClick(v);

    }

    /**
     * 过滤快速点击后的点击回调
     *
     * @param v
     */
    protected abstract void onSingleClick(View v);
}
