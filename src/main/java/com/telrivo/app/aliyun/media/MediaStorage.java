/*
 * Queries the media provider on a worker thread for videos, pictures or both, depending on the
 * sort mode, and sorts them by date added, newest first. The result is written as JSON to a cache
 * file for that mode, then published on the main thread to the update and completion listeners.
 * readCache returns the last written list for the current mode, so a caller can show it before a
 * fetch finishes. The in-memory list is replaced only on the main thread, and JSON conversion
 * comes from the injected JSONSupport.
 */
package com.telrivo.app.aliyun.media;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.reflect.TypeToken;
import com.telrivo.app.aliyun.util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the device's videos and/or pictures from the media provider, newest first. The list of
 * the last fetch is kept as JSON, so a gallery can show it before a new fetch ends.
 */
public class MediaStorage {
    /**
     * Stored in MediaInfo.type and used by query to decide whether to read the duration and prefix
     * the MIME type.
     */
    public static final int TYPE_VIDEO = 0;
    public static final int TYPE_PHOTO = 1;
    /**
     * Sort modes pick which queries startFetchMedias runs: VIDEO skips pictures, PHOTO skips
     * videos and MERGE runs both. The mode also names the cache file.
     */
    public static final int SORT_MODE_VIDEO = 0;
    public static final int SORT_MODE_PHOTO = 1;
    public static final int SORT_MODE_MERGE = 2;
    /**
     * Videos shorter than this (ms) cannot be edited and are left out.
     */
    private static final long MIN_VIDEO_DURATION = 1000;
    /**
     * Given to queryPhotos as its two selection arguments, so only JPEG and PNG pictures are
     * listed.
     */
    private static final String[] PHOTO_MIME_TYPES = {"image/jpeg", "image/png"};

    private final Context mContext;
    private final JsonExtend.JSONSupport mJsonSupport;
    private int mSortMode = SORT_MODE_MERGE;
    /**
     * Only ever replaced by a new non-null list on the main thread, so getMedias never returns
     * null.
     */
    private List<MediaInfo> mMedias = new ArrayList<>();
    private OnCompletion mOnCompletion;
    private OnMediaDataUpdate mOnMediaDataUpdate;

    public MediaStorage(Context context, JsonExtend.JSONSupport jsonSupport) {
        // Keeping the application context means the storage does not hold on to the caller's
        // activity while it uses the resolver and cache dir.
        mContext = context.getApplicationContext();
        mJsonSupport = jsonSupport;
    }

    public void setSortMode(int sortMode) {
        mSortMode = sortMode;
    }

    public void setOnCompletionListener(OnCompletion onCompletion) {
        mOnCompletion = onCompletion;
    }

    public void setOnMediaDataUpdateListener(OnMediaDataUpdate listener) {
        mOnMediaDataUpdate = listener;
    }

    public List<MediaInfo> getMedias() {
        return mMedias;
    }

    /**
     * Reads the media in the background; the listeners are called on the main thread.
     */
    public void startFetchMedias() {
        // Provider queries and file writing both run off the main thread.
        ThreadUtils.runOnSubThread(() -> {
            List<MediaInfo> medias = new ArrayList<>();
            // With MERGE both conditions hold, so videos and pictures are combined before sorting.
            if (mSortMode != SORT_MODE_PHOTO) {
                medias.addAll(queryVideos());
            }
            if (mSortMode != SORT_MODE_VIDEO) {
                medias.addAll(queryPhotos());
            }
            // Comparing b to a gives descending addTime, e.g. 300, 200, 100. Each query is already
            // sorted, but the merged lists have to be sorted together.
            Collections.sort(medias, (a, b) -> Long.compare(b.addTime, a.addTime));
            // Written before the listeners are posted, so a readCache after onCompletion sees this
            // list unless the write failed.
            writeCache(medias);
            // The list is assigned before the listeners run; the data update comes before the
            // completion call.
            ThreadUtils.runOnUiThread(() -> {
                mMedias = medias;
                if (mOnMediaDataUpdate != null) {
                    mOnMediaDataUpdate.onDataUpdate(medias);
                }
                if (mOnCompletion != null) {
                    mOnCompletion.onCompletion();
                }
            });
        });
    }

    private List<MediaInfo> queryVideos() {
        String[] projection = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.MIME_TYPE, MediaStore.Video.Media.TITLE,
                MediaStore.Video.Media.DURATION, MediaStore.Video.Media.DATE_ADDED};
        // Keeps videos at least MIN_VIDEO_DURATION ms long with a size above zero, so a 999 ms
        // clip is left out.
        String selection = MediaStore.Video.Media.DURATION + ">=? AND " + MediaStore.Video.Media.SIZE + ">?";
        String[] args = {String.valueOf(MIN_VIDEO_DURATION), "0"};
        return query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, selection, args, TYPE_VIDEO);
    }

    private List<MediaInfo> queryPhotos() {
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.TITLE,
                MediaStore.Images.Media.DATE_ADDED};
        // The two placeholders are matched, in order, against the two entries of PHOTO_MIME_TYPES.
        String selection = MediaStore.Images.Media.MIME_TYPE + "=? OR " + MediaStore.Images.Media.MIME_TYPE + "=?";
        return query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, PHOTO_MIME_TYPES, TYPE_PHOTO);
    }

    private List<MediaInfo> query(Uri uri, String[] projection, String selection, String[] args, int type) {
        List<MediaInfo> list = new ArrayList<>();
        ContentResolver resolver = mContext.getContentResolver();
        // Try-with-resources closes the cursor on every path, including the early return.
        try (Cursor cursor = resolver.query(uri, projection, selection, args,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor yields an empty list.
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                MediaInfo info = new MediaInfo();
                // The MediaColumns names are the same columns as those in the Video and Images
                // projections, so one loop reads both tables.
                info.id = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
                info.filePath = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                // Content URI of the row, made by appending its id to the queried table URI.
                info.fileUri = ContentUris.withAppendedId(uri, info.id).toString();
                String mimeType = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE));
                // The gallery tells pictures from videos by the "aliyunImage" prefix.
                info.mimeType = type == TYPE_VIDEO ? mimeType : "aliyunImage/" + mimeType;
                info.title = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.TITLE));
                info.addTime = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATE_ADDED));
                // Only the video projection has a duration column; pictures keep the default
                // value.
                if (type == TYPE_VIDEO) {
                    info.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION));
                }
                info.type = type;
                // Rows whose DATA path is null or no longer exists on disk are skipped.
                if (info.filePath != null && new File(info.filePath).exists()) {
                    list.add(info);
                }
            }
        } catch (RuntimeException e) {
            // A runtime failure, such as getColumnIndexOrThrow missing a column, ends the loop;
            // the rows read so far are still returned.
            e.printStackTrace();
        }
        return list;
    }

    private File getCacheFile() {
        // One file per sort mode, e.g. media_2.json for MERGE, so each mode keeps its own list.
        return new File(mContext.getCacheDir(), "media_" + mSortMode + ".json");
    }

    private void writeCache(List<MediaInfo> medias) {
        // The file is overwritten on each fetch, and a failed write is only logged.
        try (FileOutputStream out = new FileOutputStream(getCacheFile())) {
            out.write(mJsonSupport.writeValue(medias).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The list of the last fetch in this sort mode, empty when none was kept.
     */
    public List<MediaInfo> readCache() {
        File file = getCacheFile();
        try (FileInputStream in = new FileInputStream(file)) {
            // The buffer is sized from the file length; Math.max keeps the string length at zero
            // or above if read returns -1.
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            // The anonymous TypeToken carries the generic List<MediaInfo> type to the JSON reader.
            List<MediaInfo> medias = mJsonSupport.readValue(new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8),
                    new TypeToken<List<MediaInfo>>() {
                    }.getType());
            // Empty input can parse to null, which becomes an empty list.
            return medias == null ? new ArrayList<>() : medias;
        } catch (IOException | RuntimeException e) {
            return new ArrayList<>();
        }
    }

    public interface OnCompletion {
        void onCompletion();
    }

    public interface OnMediaDataUpdate {
        void onDataUpdate(List<MediaInfo> medias);
    }
}
