/*
 * Describes one album folder; equality compares only the folder name.
 */
package com.telrivo.app.aliyun.media;

import androidx.annotation.Nullable;

/**
 * 系统相册文件夹
 */
public class MediaDir {
    public int id;
    public int type;
    public String thumbnailUrl;
    public String dirName;
    public String videoDirPath;
    public int resId;
    public int fileCount; // 文件数量

    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof MediaDir) {
            MediaDir info = (MediaDir) obj;
            // Id, type and counts are ignored, and the receiver's dirName must not be null or this
            // throws.
            return dirName.equals(info.dirName);
        }
        return false;
    }
}
