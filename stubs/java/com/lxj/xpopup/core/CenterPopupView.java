package com.lxj.xpopup.core;

import android.content.Context;

import androidx.annotation.NonNull;

/** Stand-in for the popup library's CenterPopupView: content centred over a dimmed screen. */
public class CenterPopupView extends BasePopupView {

    public CenterPopupView(@NonNull Context context) {
        super(context);
    }
}
