/*
 * Shows device media in a gallery list, filtered by an index argument: 0 merges videos and photos,
 * 1 shows videos, and any other value shows photos. loadData creates the media storage, sets its
 * sort mode and starts fetching. It then builds a thumbnail generator and the directory and media
 * choosers, which all share that storage, that generator and the bound recycler view.
 */
package com.telrivo.app.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.media.GalleryDirChooser;
import com.telrivo.app.aliyun.media.GalleryMediaChooser;
import com.telrivo.app.aliyun.media.JsonExtend.JSONSupportImpl;
import com.telrivo.app.aliyun.media.MediaStorage;
import com.telrivo.app.aliyun.media.ThumbnailGenerator;
import com.telrivo.app.base.NewLazyFragment;

public class VideoOrPhotoFragment extends NewLazyFragment {
    private MediaStorage mMediaStorage;
    private ThumbnailGenerator mThumbnailGenerator;
    private GalleryMediaChooser galleryMediaChooser;
    @BindView(R.id.recyclerView)
    RecyclerView galleryView;

    /**
     * The index goes into the arguments Bundle so it is still there when the framework recreates
     * the fragment; instances made without this method have no arguments.
     */
    public static VideoOrPhotoFragment newInstance(int index) {
        VideoOrPhotoFragment act1 = new VideoOrPhotoFragment();
        Bundle b = new Bundle();
        b.putInt("index", index);
        act1.setArguments(b);
        return act1;
    }

    @Override
    protected void initEvent() {

    }

    @Override
    protected void loadData() {
        mMediaStorage = new MediaStorage(getContext(), new JSONSupportImpl());
        // The lookup falls back to 0, the merged mode, when the key is missing, but getArguments
        // itself is null if newInstance was bypassed.
        int index = getArguments().getInt("index", 0);
        // Index mapping: 0 merged, 1 video; any other value, such as 2 or -1, falls to the photo
        // mode.
        if (index == 0) {
            mMediaStorage.setSortMode(MediaStorage.SORT_MODE_MERGE);
        } else if (index == 1) {
            mMediaStorage.setSortMode(MediaStorage.SORT_MODE_VIDEO);
        } else {
            mMediaStorage.setSortMode(MediaStorage.SORT_MODE_PHOTO);
        }
        //开始获取媒体信息
        mMediaStorage.startFetchMedias();
        // Thumbnail generator and choosers are created after fetching starts and are attached to
        // the same storage instance that is doing the fetch.
        mThumbnailGenerator =
                new ThumbnailGenerator(getContext());
        GalleryDirChooser dirChooser = new GalleryDirChooser(
                getContext(), galleryView, mThumbnailGenerator,
                mMediaStorage);
        // Only the media chooser is kept in a field; the directory chooser stays reachable only
        // through it.
        galleryMediaChooser = new GalleryMediaChooser(galleryView, dirChooser,
                mMediaStorage, mThumbnailGenerator);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_video_and_photo;
    }
}
