package com.telrivo.app.aliyun.media;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gallery of the device's videos and pictures, for a screen that picks media to crop or edit.
 */
public class MutiMediaView extends FrameLayout {

    public MutiMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RecyclerView galleryView = new RecyclerView(context);
        addView(galleryView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        MediaStorage storage = new MediaStorage(context, new JsonExtend.JSONSupportImpl());
        storage.setSortMode(MediaStorage.SORT_MODE_MERGE);
        ThumbnailGenerator thumbnailGenerator = new ThumbnailGenerator(context);
        GalleryDirChooser dirChooser = new GalleryDirChooser(context, galleryView, thumbnailGenerator, storage);
        new GalleryMediaChooser(galleryView, dirChooser, storage, thumbnailGenerator);
        storage.startFetchMedias();
    }
}
