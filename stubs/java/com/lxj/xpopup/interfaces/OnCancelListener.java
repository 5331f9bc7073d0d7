package com.lxj.xpopup.interfaces;

/** Stand-in for the popup library's OnCancelListener: the cancel button of a confirm popup. */
public interface OnCancelListener {
    void onCancel();
}
