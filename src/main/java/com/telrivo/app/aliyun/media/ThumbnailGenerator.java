package com.telrivo.app.aliyun.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.LruCache;
import android.util.Size;

import com.telrivo.app.aliyun.util.ThreadUtils;

import java.io.IOException;

/**
 * Makes thumbnails of the media provider's videos and pictures off the main thread and keeps the
 * recent ones. The listener may be called after the asking view was reused; callers compare keys.
 */
public class ThumbnailGenerator {
    private static final Size THUMBNAIL_SIZE = new Size(240, 240);
    private final ContentResolver mResolver;
    private final Context mContext;
    private final LruCache<Integer, Bitmap> mCache = new LruCache<>(100);

    public ThumbnailGenerator(Context context) {
        mContext = context.getApplicationContext();
        mResolver = mContext.getContentResolver();
    }

    /**
     * Key of one media: its provider id with its type (MediaStorage.TYPE_VIDEO or TYPE_PHOTO).
     */
    public static int generateKey(int type, int id) {
        return (id << 1) | (type & 1);
    }

    /**
     * @param placeholderResId image given when no thumbnail can be made, 0 for none
     */
    public void generateThumbnail(final int type, final int id, final int placeholderResId,
                                  final OnThumbnailGenerateListener listener) {
        final int key = generateKey(type, id);
        Bitmap cached = mCache.get(key);
        if (cached != null) {
            listener.onThumbnailGenerate(key, cached);
            return;
        }
        ThreadUtils.runOnSubThread(() -> {
            Uri base = type == MediaStorage.TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            Bitmap bitmap = null;
            try {
                bitmap = mResolver.loadThumbnail(ContentUris.withAppendedId(base, id), THUMBNAIL_SIZE, null);
            } catch (IOException | RuntimeException e) {
                if (placeholderResId != 0) {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), placeholderResId);
                }
            }
            if (bitmap == null) {
                return;
            }
            mCache.put(key, bitmap);
            final Bitmap result = bitmap;
            ThreadUtils.runOnUiThread(() -> listener.onThumbnailGenerate(key, result));
        });
    }

    public interface OnThumbnailGenerateListener {
        void onThumbnailGenerate(int key, Bitmap thumbnail);
    }
}
