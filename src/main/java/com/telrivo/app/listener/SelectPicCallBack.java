/*
 * Handles picture-selector results: it fills in missing image dimensions, then shows the chosen
 * media in a GridImageAdapter. The adapter is held weakly, so results that arrive after it has
 * been collected are measured but not displayed.
 */
package com.telrivo.app.listener;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.tools.MediaUtils;
import com.telrivo.app.adapter.GridImageAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 默认图片选择回调
 */
public class SelectPicCallBack implements OnResultCallbackListener<LocalMedia> {
    private WeakReference<GridImageAdapter> mAdapterWeakReference;

    public SelectPicCallBack(GridImageAdapter adapter) {
        this.mAdapterWeakReference = new WeakReference<>(adapter);
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        for (LocalMedia media : result) {
            // Only images with a zero width or height are measured from the file at their path;
            // videos and other types keep their zero sizes.
            if (media.getWidth() == 0 || media.getHeight() == 0) {
                if (PictureMimeType.isHasImage(media.getMimeType())) {
                    MediaExtraInfo imageExtraInfo = MediaUtils.getImageSize(media.getPath());
                    media.setWidth(imageExtraInfo.getWidth());
                    media.setHeight(imageExtraInfo.getHeight());
                }
            }
        }

        // Replaces the adapter's whole list with the result and redraws every item.
        if (mAdapterWeakReference.get() != null) {
            mAdapterWeakReference.get().setList(result);
            mAdapterWeakReference.get().notifyDataSetChanged();
        }
    }

    @Override
    public void onCancel() {

    }
}
