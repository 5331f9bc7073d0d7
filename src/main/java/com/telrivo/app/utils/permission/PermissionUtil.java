/*
 * Asks for runtime permissions named by group, through the newest open activity. The constructor
 * expands each group into manifest permissions for the running Android version. request() checks
 * them: all granted calls onGranted at once, no activity calls onDenied, and otherwise the system
 * dialog opens for the missing ones only. The static pending field carries the request until
 * onRequestPermissionsResult delivers the answer, so request must come before that result.
 */
package com.telrivo.app.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.telrivo.app.utils.ActivityList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Runtime permissions by group name ("android.permission-group.CAMERA", ...), requested from the
 * newest open activity. BaseActivity.onRequestPermissionsResult passes the answer back here.
 * Usage: permission(groups).callback(callback).request().
 */
public class PermissionUtil {

    /**
     * Only results with this code are taken as answers to this class's requests.
     */
    private static final int REQUEST_CODE = 0x5150;
    /**
     * Holds one waiting request. A later request that opens the dialog replaces it, and only the
     * latest callback receives the answer.
     */
    private static PermissionUtil pending;

    private final List<String> permissions = new ArrayList<>();
    private SimpleCallback callback;

    private PermissionUtil(String... groups) {
        for (String group : groups) {
            // Expanded permissions are appended in group order. Duplicates are not removed.
            Collections.addAll(permissions, expand(group));
        }
    }

    public static PermissionUtil permission(String... groups) {
        return new PermissionUtil(groups);
    }

    public PermissionUtil callback(SimpleCallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        // The newest activity both checks and asks. Without one, nothing is checked and the
        // request ends as denied.
        Activity activity = ActivityList.getLastActivity();
        List<String> denied = new ArrayList<>();
        if (activity != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        // An empty permission list with an activity also ends here as granted.
        if (activity != null && denied.isEmpty()) {
            if (callback != null) {
                callback.onGranted();
            }
        } else if (activity == null) {
            if (callback != null) {
                callback.onDenied();
            }
        } else {
            // Stored before the dialog opens, so the result handler can find this request.
            pending = this;
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * Delivers the answer to the request in progress.
     */
    public static void onRequestPermissionsResult(int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_CODE || pending == null) {
            return;
        }
        SimpleCallback cb = pending.callback;
        // Cleared before the callback runs, so a repeated result for the same request is ignored.
        pending = null;
        // An empty result array, as when the dialog is interrupted, counts as denied. Otherwise
        // every entry must be granted.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (cb != null) {
            if (granted) {
                cb.onGranted();
            } else {
                cb.onDenied();
            }
        }
    }

    /**
     * For example, STORAGE becomes READ_MEDIA_IMAGES and READ_MEDIA_VIDEO on API 33 and up,
     * READ_EXTERNAL_STORAGE on 29 to 32, and read plus write storage below 29.
     */
    private static String[] expand(String group) {
        switch (group) {
            case "android.permission-group.CAMERA":
                return new String[]{Manifest.permission.CAMERA};
            case "android.permission-group.MICROPHONE":
                return new String[]{Manifest.permission.RECORD_AUDIO};
            case "android.permission-group.STORAGE":
                // Android 13 replaced reading storage with per-media permissions; from Android 10
                // on, writing to the app's own folders needs no permission.
                if (Build.VERSION.SDK_INT >= 33) {
                    return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
                }
                return Build.VERSION.SDK_INT >= 29 ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}
                        : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
            default:
                // Any other string is passed on as a single permission name.
                return new String[]{group};
        }
    }

    public interface SimpleCallback {
        void onGranted();

        void onDenied();
    }
}
