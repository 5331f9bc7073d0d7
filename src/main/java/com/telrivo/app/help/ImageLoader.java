package com.telrivo.app.help;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.interfaces.XPopupImageLoader;

/**
 * Glide loader of the image viewer popup (items are picked LocalMedia or image addresses), and
 * local video thumbnails.
 */
public class ImageLoader implements XPopupImageLoader {

    private static Object source(Object uri) {
        if (uri instanceof LocalMedia) {
            LocalMedia media = (LocalMedia) uri;
            return TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        }
        return uri;
    }

    @Override
    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
        Glide.with(imageView).load(source(uri)).into(imageView);
    }

    /**
     * The first frame of a local video, or null when the file cannot be read.
     */
    public static Bitmap getLocalVideoThumbnail(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.getFrameAtTime(0, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
