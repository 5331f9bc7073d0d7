package com.telrivo.app.utils;

import android.app.Activity;
import android.content.Context;

import com.telrivo.app.activity.login.LoginActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, oldest first. BaseActivity adds each one in onCreate and removes it in
 * onDestroy.
 */
public class ActivityList {

    private static final List<Activity> list = new ArrayList<>();

    public static void addActivity(Activity activity) {
        list.add(activity);
    }

    public static void removeActivity(Activity activity) {
        list.remove(activity);
    }

    public static List<Activity> getList() {
        return list;
    }

    /**
     * The newest open activity, or null when none is open.
     */
    public static Activity getLastActivity() {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    public static boolean isSingleActivity() {
        return list.size() == 1;
    }

    public static boolean isLaunchedActivity(Context context, Class<?> clz) {
        for (Activity activity : list) {
            if (activity.getClass() == clz && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Closes the login screens already open, so a new login screen is the only one.
     */
    public static void existLogin() {
        for (Activity activity : new ArrayList<>(list)) {
            if (activity instanceof LoginActivity) {
                activity.finish();
            }
        }
    }

    public static void exitApplication() {
        for (Activity activity : new ArrayList<>(list)) {
            activity.finish();
        }
        list.clear();
    }
}
