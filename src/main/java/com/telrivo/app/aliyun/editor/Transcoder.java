/*
 * Turns a queue of picked media into a list ready for editing, converting videos one at a time
 * with the SDK's crop engine. transcode() stores the settings, resets the shared index and result
 * list, and calls transcodeNext(), which copies non-video entries straight into the results and
 * starts a crop for the next video. Each crop's onComplete appends the converted entry, advances
 * the index and calls transcodeNext() again, so the chain runs until the queue ends and the
 * callback's onComplete gets the results. init() must run before transcode(), since the crop
 * instance is made there; release() disposes it.
 */
package com.telrivo.app.aliyun.editor;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.telrivo.app.aliyun.base.Constants;
import com.telrivo.app.aliyun.media.MediaInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Re-encodes the picked videos one after another to the editor's size (720x1280) before editing.
 * Pictures pass unchanged. Callbacks come on the SDK's thread.
 */
public class Transcoder {
    private static final int OUTPUT_WIDTH = 720;
    private static final int OUTPUT_HEIGHT = 1280;

    /**
     * The queue, in the order media were added; changing it during a run shifts which entry mIndex
     * points at.
     */
    private final List<MediaInfo> mOriginalVideos = new ArrayList<>();
    private AliyunICrop mCrop;
    private TransCallback mTransCallback;
    private ArrayList<MediaInfo> mResults;
    /**
     * Position in the queue of the entry being converted; it also feeds the overall progress.
     */
    private int mIndex;
    private Context mContext;
    private VideoDisplayMode mScaleMode;
    private boolean mUseGPU;

    public void init(Context context) {
        mCrop = AliyunCropCreator.createCropInstance(context);
    }

    public void setTransCallback(TransCallback callback) {
        mTransCallback = callback;
    }

    /**
     * Duplicates, as MediaInfo.equals judges them, are skipped.
     */
    public void addMedia(MediaInfo mediaInfo) {
        if (!mOriginalVideos.contains(mediaInfo)) {
            mOriginalVideos.add(mediaInfo);
        }
    }

    public void removeMedia(MediaInfo mediaInfo) {
        mOriginalVideos.remove(mediaInfo);
    }

    public void clearAll() {
        mOriginalVideos.clear();
    }

    public int getVideoCount() {
        return mOriginalVideos.size();
    }

    /**
     * Returns the queue itself, so changes made through it change what gets converted.
     */
    public List<MediaInfo> getOriginalVideos() {
        return mOriginalVideos;
    }

    /**
     * Starts with the first queued media; the result list keeps the queue's order.
     *
     * @param useGPU whether the re-encoding may use the GPU
     */
    public void transcode(Context context, VideoDisplayMode scaleMode, boolean useGPU) {
        mContext = context;
        mScaleMode = scaleMode;
        mUseGPU = useGPU;
        // Fresh results and index for each run, so a second call starts over from the first entry.
        mResults = new ArrayList<>();
        mIndex = 0;
        transcodeNext();
    }

    private void transcodeNext() {
        // Non-video entries, such as pictures, go to the results unchanged and keep their place in
        // the order.
        while (mIndex < mOriginalVideos.size() && !mOriginalVideos.get(mIndex).mimeType.startsWith("video")) {
            mResults.add(mOriginalVideos.get(mIndex++));
        }
        // Reached once every entry has been handled; an empty queue gets here at once and reports
        // an empty list.
        if (mIndex >= mOriginalVideos.size()) {
            if (mTransCallback != null) {
                mTransCallback.onComplete(mResults);
            }
            return;
        }
        final MediaInfo source = mOriginalVideos.get(mIndex);
        // Each output gets its own time-stamped name in the record folder.
        final String outputPath = Constants.SDCardConstants.getDir(mContext) + System.currentTimeMillis() + "-crop.mp4";
        CropParam param = new CropParam();
        param.setInputPath(source.filePath);
        param.setOutputPath(outputPath);
        param.setOutputWidth(OUTPUT_WIDTH);
        param.setOutputHeight(OUTPUT_HEIGHT);
        param.setScaleMode(mScaleMode);
        param.setUseGPU(mUseGPU);
        mCrop.setCropParam(param);
        mCrop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int percent) {
                if (mTransCallback != null) {
                    // Overall percent counts every queued entry, pictures too: with 3 entries, the
                    // second (mIndex 1) at 50 gives (100 + 50) / 3 = 50.
                    mTransCallback.onProgress((mIndex * 100 + percent) / mOriginalVideos.size());
                }
            }

            @Override
            public void onError(int code) {
                if (mTransCallback != null) {
                    // After an error the chain stops here; no later entry is started and
                    // onComplete is not called.
                    mTransCallback.onError(new IllegalStateException("transcode failed: " + code), code);
                }
            }

            @Override
            public void onComplete(long duration) {
                // The new entry keeps the source's metadata and only takes the converted file's
                // path.
                MediaInfo result = new MediaInfo();
                result.filePath = outputPath;
                result.mimeType = source.mimeType;
                result.duration = source.duration;
                result.id = source.id;
                result.title = source.title;
                result.addTime = source.addTime;
                result.type = source.type;
                result.thumbnailPath = source.thumbnailPath;
                mResults.add(result);
                // Advancing before the recursive call moves the chain on to the next entry.
                mIndex++;
                transcodeNext();
            }

            @Override
            public void onCancelComplete() {
                if (mTransCallback != null) {
                    mTransCallback.onCancelComplete();
                }
            }
        });
        // A negative return means the crop did not start, and is reported as an error with that
        // value as the code.
        int ret = mCrop.startCrop();
        if (ret < 0 && mTransCallback != null) {
            mTransCallback.onError(new IllegalStateException("transcode not started: " + ret), ret);
        }
    }

    /**
     * The crop's cancel finishes through onCancelComplete, which is forwarded to the callback.
     */
    public void cancel() {
        if (mCrop != null) {
            mCrop.cancel();
        }
    }

    /**
     * Clearing the field makes cancel() and a second release() do nothing; init() must run again
     * before another transcode().
     */
    public void release() {
        if (mCrop != null) {
            mCrop.dispose();
            mCrop = null;
        }
    }

    public interface TransCallback {
        void onError(Throwable throwable, int errorCode);

        void onProgress(int progress);

        /**
         * @param resultVideos an ArrayList, in the order the media were queued
         */
        void onComplete(List<MediaInfo> resultVideos);

        void onCancelComplete();
    }
}
