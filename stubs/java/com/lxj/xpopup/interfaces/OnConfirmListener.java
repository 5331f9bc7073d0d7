package com.lxj.xpopup.interfaces;

/** Stand-in for the popup library's OnConfirmListener: the confirm button of a confirm popup. */
public interface OnConfirmListener {
    void onConfirm();
}
