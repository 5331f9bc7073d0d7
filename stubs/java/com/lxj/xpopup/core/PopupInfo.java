package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/** Stand-in for the popup library's PopupInfo: the options a Builder hands to its popup. */
public class PopupInfo {
    public boolean isDestroyOnDismiss;
    public Boolean hasShadowBg;
    public boolean autoFocusEditText = true;
    public Boolean autoOpenSoftInput = false;
    public boolean enableDrag = true;
    public Boolean moveUpToKeyboard = true;
    public boolean isViewMode;
    public int navigationBarColor;
    public int popupWidth;
    public int popupHeight;
    public PopupPosition popupPosition;
    public View atView;
    public XPopupCallback xPopupCallback;
}
