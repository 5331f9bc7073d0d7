package com.aliyun.common.utils;

import android.os.Environment;

/**
 * Stand-in for the short-video SDK's device helpers.
 */
public class CommonUtil {
    /** Free bytes on the external storage. */
    public static long SDFreeSize() {
        return Environment.getExternalStorageDirectory().getUsableSpace();
    }
}
