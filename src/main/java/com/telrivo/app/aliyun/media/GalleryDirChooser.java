/*
 * Keeps the chosen folder, filters media lists down to it, and tells a listener every time a
 * folder is set; with no folder, lists pass through unchanged.
 */
package com.telrivo.app.aliyun.media;

import android.content.Context;
import android.view.View;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The album the gallery shows: all media, or those of one folder.
 */
public class GalleryDirChooser {
    private final MediaStorage mStorage;
    /**
     * Folder shown, null for all media.
     */
    private MediaDir mCurrentDir;
    private Runnable mOnDirChanged;

    public GalleryDirChooser(Context context, View anchor, ThumbnailGenerator thumbnailGenerator, MediaStorage storage) {
        mStorage = storage;
    }

    public void setOnDirChanged(Runnable onDirChanged) {
        mOnDirChanged = onDirChanged;
    }

    /**
     * Runs the listener on every set, even when the folder is the same.
     */
    public void setCurrentDir(MediaDir dir) {
        mCurrentDir = dir;
        if (mOnDirChanged != null) {
            mOnDirChanged.run();
        }
    }

    public List<MediaInfo> getMediasOfCurrentDir(List<MediaInfo> medias) {
        if (mCurrentDir == null) {
            return medias;
        }
        List<MediaInfo> list = new ArrayList<>();
        for (MediaInfo info : medias) {
            // Matches the direct parent folder only: /a/b/c.mp4 belongs to /a/b, not to /a;
            // entries without a path are dropped.
            if (info.filePath != null && mCurrentDir.videoDirPath.equals(new File(info.filePath).getParent())) {
                list.add(info);
            }
        }
        return list;
    }

    public List<MediaInfo> getMediasOfCurrentDir() {
        // Filters the storage's current media.
        return getMediasOfCurrentDir(mStorage.getMedias());
    }
}
