package com.aliyun.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Stand-in for the short-video SDK's bitmap helpers.
 */
public class BitmapUtil {
    /** Writes the bitmap to path as JPEG, or as PNG when ext is "png". */
    public static void generateFileFromBitmap(Bitmap bitmap, String path, String ext) throws IOException {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Bitmap.CompressFormat format = "png".equalsIgnoreCase(ext) ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(format, 100, out)) {
                throw new IOException("cannot encode " + path);
            }
        }
    }
}
