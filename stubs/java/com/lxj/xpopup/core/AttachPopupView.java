package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

/**
 * Stand-in for the popup library's AttachPopupView: content placed just below the Builder's
 * atView, aligned with its left edge, without a dimmed background.
 */
public class AttachPopupView extends BasePopupView {

    public AttachPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected boolean defaultShadowBg() {
        return false;
    }

    @Override
    protected void placeContent(FrameLayout.LayoutParams lp) {
        lp.gravity = Gravity.TOP | Gravity.START;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        View atView = popupInfo.atView;
        if (atView != null && getChildCount() > 0) {
            int[] at = new int[2];
            int[] self = new int[2];
            atView.getLocationInWindow(at);
            getLocationInWindow(self);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) getChildAt(0).getLayoutParams();
            lp.leftMargin = Math.max(0, at[0] - self[0]);
            // Always places the content just below atView, even when too little room is left
            // beneath it, whereas the library's attach popup opens above its anchor in that case.
            lp.topMargin = Math.max(0, at[1] - self[1] + atView.getHeight());
        }
        super.onLayout(changed, left, top, right, bottom);
    }
}
