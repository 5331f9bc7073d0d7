package com.telrivo.app.aliyun.base;

import android.content.Context;

import java.io.File;

public class Constants {

    public static class SDCardConstants {
        /**
         * Folder for recorded clips and photos, ending with a separator so a file name can be
         * appended directly. It is created when missing.
         */
        public static String getDir(Context context) {
            File dir = context.getExternalFilesDir("record");
            if (dir == null) {
                dir = new File(context.getFilesDir(), "record");
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            return dir.getAbsolutePath() + File.separator;
        }
    }
}
