package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

/** Stand-in for the popup library's SimpleCallback: an XPopupCallback with empty methods. */
public class SimpleCallback implements XPopupCallback {
    @Override
    public void onShow(BasePopupView popupView) {
    }

    @Override
    public void onDismiss(BasePopupView popupView) {
    }
}
