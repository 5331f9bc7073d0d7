package com.lxj.xpopup.enums;

/** Stand-in for the popup library's PopupPosition: the side a drawer popup opens from. */
public enum PopupPosition {
    Left, Right
}
