package com.telrivo.app.utils;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Status bar styles used by the screens: transparent over the content, white with dark icons, and
 * translucent over an image with one view pushed below the bar.
 */
public class StatusBarUtil {

    private static final Set<View> offsetViews = Collections.newSetFromMap(new WeakHashMap<>());

    /**
     * Transparent status bar; the content keeps its place below it.
     */
    public static void setTransparent(Activity activity) {
        StatusBarUtils.setStatusTransparent(activity);
        setRootFitsSystemWindows(activity, true);
    }

    /**
     * White status bar with dark icons.
     */
    public static void setWhiteStatusBar(Activity activity) {
        StatusBarUtils.setStatusBarMode(activity, true, Color.WHITE);
    }

    public static void setStatusBarInit(Activity activity, boolean isBlack) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        flags = isBlack ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTranslucentForImageView(activity, 0, needOffsetView);
    }

    /**
     * The content is drawn beneath a status bar of black at the given alpha (0 to 255);
     * needOffsetView, when given, is moved down by the bar's height once.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View needOffsetView) {
        StatusBarUtils.setStatusTransparent(activity);
        activity.getWindow().setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        setRootFitsSystemWindows(activity, false);
        if (needOffsetView != null && !offsetViews.contains(needOffsetView)
                && needOffsetView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
            lp.topMargin += StatusBarUtils.getStatusBarHeight(activity);
            needOffsetView.setLayoutParams(lp);
            offsetViews.add(needOffsetView);
        }
    }

    private static void setRootFitsSystemWindows(Activity activity, boolean fits) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content != null && content.getChildCount() > 0) {
            View root = content.getChildAt(0);
            root.setFitsSystemWindows(fits);
            root.requestApplyInsets();
        }
    }
}
