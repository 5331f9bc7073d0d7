package com.telrivo.app.aliyun.media;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows the media of the chosen album in a 4-column grid: the list kept from the last fetch first,
 * then the fetched one.
 */
public class GalleryMediaChooser {
    private static final int SPAN_COUNT = 4;
    private final GalleryAdapter mAdapter;

    public GalleryMediaChooser(RecyclerView galleryView, final GalleryDirChooser dirChooser,
                               MediaStorage storage, ThumbnailGenerator thumbnailGenerator) {
        mAdapter = new GalleryAdapter(thumbnailGenerator);
        galleryView.setLayoutManager(new GridLayoutManager(galleryView.getContext(), SPAN_COUNT));
        galleryView.setAdapter(mAdapter);
        mAdapter.setData(dirChooser.getMediasOfCurrentDir(storage.readCache()));
        storage.setOnMediaDataUpdateListener(medias -> mAdapter.setData(dirChooser.getMediasOfCurrentDir(medias)));
        dirChooser.setOnDirChanged(() -> mAdapter.setData(dirChooser.getMediasOfCurrentDir()));
    }
}
