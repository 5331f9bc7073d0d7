/*
 * Settings handed to the setters for gop, video quality, focus mode, beauty, face count, flash
 * light and the display view are only stored here and never change a clip, whereas the SDK's
 * recorder applies them to the camera preview and the encoded video.
 */
package com.aliyun.svideosdk.recorder.impl;

import android.graphics.Bitmap;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.MediaFile;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.recorder.CameraType;
import com.aliyun.svideosdk.common.struct.recorder.FlashType;
import com.aliyun.svideosdk.common.struct.recorder.MediaInfo;
import com.aliyun.svideosdk.recorder.AliyunIClipManager;
import com.aliyun.svideosdk.recorder.AliyunIRecorder;
import com.aliyun.svideosdk.recorder.RecordCallback;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the short-video SDK's camera recorder. There is no camera or encoder: a clip lasts
 * from startRecording to stopRecording (or to the clip list's maximum) and is written, as a
 * {@link MediaFile}, to the output path set before it. Callbacks run on the recorder's own thread.
 */
class Recorder implements AliyunIRecorder {
    private static final int CAMERA_COUNT = 2;
    private static final long PROGRESS_MS = 100;

    private final ClipManager clipManager = new ClipManager();
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "recorder");
        t.setDaemon(true);
        return t;
    });
    private RecordCallback callback;
    private MediaInfo mediaInfo = new MediaInfo();
    private int gop;
    private VideoQuality quality;
    private boolean flip;
    private int focusMode;
    private CameraType camera = CameraType.BACK;
    private boolean beauty;
    private int maxFaceCount;
    private SurfaceView displayView;
    private EffectFilter filter;
    private String musicPath;
    private long musicStart;
    private long musicDuration;
    private FlashType light = FlashType.OFF;
    private String outputPath;
    private boolean previewing;
    /** The clip being recorded: its path and start time; null when not recording. */
    private String clipPath;
    private long clipStart;
    private ScheduledFuture<?> ticker;

    @Override
    public synchronized void setMediaInfo(MediaInfo mediaInfo) {
        this.mediaInfo = mediaInfo;
    }

    @Override
    public synchronized void setGop(int gop) {
        this.gop = gop;
    }

    @Override
    public synchronized void setVideoQuality(VideoQuality quality) {
        this.quality = quality;
    }

    @Override
    public synchronized void setVideoFlipH(boolean flip) {
        this.flip = flip;
    }

    @Override
    public AliyunIClipManager getClipManager() {
        return clipManager;
    }

    @Override
    public synchronized void setFocusMode(int mode) {
        focusMode = mode;
    }

    @Override
    public int getCameraCount() {
        // Always two cameras in this stub, whatever the device has; the SDK reports the device's
        // own camera count.
        return CAMERA_COUNT;
    }

    @Override
    public synchronized void setCamera(CameraType cameraType) {
        camera = cameraType;
    }

    @Override
    public synchronized void setBeautyStatus(boolean on) {
        beauty = on;
    }

    @Override
    public synchronized void setRecordCallback(RecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public synchronized void setFaceTrackInternalMaxFaceCount(int maxFaceCount) {
        this.maxFaceCount = maxFaceCount;
    }

    @Override
    public synchronized void setDisplayView(SurfaceView view) {
        displayView = view;
    }

    @Override
    public synchronized void applyFilter(EffectFilter filter) {
        this.filter = filter;
    }

    @Override
    public synchronized void setMusic(String path, long startTime, long duration) {
        // Music is not mixed into any clip here: only the path and start time go into the clip
        // file's metadata in completeClip, and the duration is ignored, whereas the SDK plays the
        // music into the recording.
        musicPath = path;
        musicStart = startTime;
        musicDuration = duration;
    }

    @Override
    public synchronized int switchCamera() {
        camera = camera == CameraType.BACK ? CameraType.FRONT : CameraType.BACK;
        if (camera == CameraType.FRONT) {
            light = FlashType.OFF;
        }
        return camera.getType();
    }

    @Override
    public synchronized void setLight(FlashType flashType) {
        light = flashType;
    }

    /** The picture is a blank frame of the output size: there is no camera image to take. */
    @Override
    public void takePhoto(boolean needBitmap) {
        run(() -> {
            RecordCallback cb;
            Bitmap bitmap;
            synchronized (this) {
                cb = callback;
                int width = mediaInfo.getVideoWidth() > 0 ? mediaInfo.getVideoWidth() : 720;
                int height = mediaInfo.getVideoHeight() > 0 ? mediaInfo.getVideoHeight() : 1280;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            if (cb == null) {
                return;
            }
            if (needBitmap) {
                cb.onPictureBack(bitmap);
            } else {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                cb.onPictureDataBack(out.toByteArray());
            }
        });
    }

    @Override
    public void startPreview() {
        synchronized (this) {
            if (previewing) {
                return;
            }
            previewing = true;
        }
        run(() -> {
            RecordCallback cb = callback;
            if (cb != null) {
                cb.onInitReady();
            }
        });
    }

    @Override
    public void stopPreview() {
        synchronized (this) {
            previewing = false;
        }
        stopRecording();
    }

    @Override
    public synchronized void setOutputPath(String path) {
        outputPath = path;
    }

    @Override
    public synchronized void startRecording() {
        if (clipPath != null || outputPath == null) {
            return;
        }
        clipPath = outputPath;
        clipStart = System.currentTimeMillis();
        ticker = thread.scheduleAtFixedRate(this::tick, PROGRESS_MS, PROGRESS_MS, TimeUnit.MILLISECONDS);
    }

    private void tick() {
        RecordCallback cb;
        long elapsed;
        boolean full;
        synchronized (this) {
            if (clipPath == null) {
                return;
            }
            cb = callback;
            long left = clipManager.getMaxDuration() - (long) clipManager.getDuration();
            elapsed = Math.min(System.currentTimeMillis() - clipStart, left);
            full = elapsed >= left;
        }
        if (cb != null) {
            cb.onProgress(elapsed);
            if (full) {
                cb.onMaxDuration();
            }
        }
        if (full) {
            completeClip();
        }
    }

    @Override
    public void stopRecording() {
        run(this::completeClip);
    }

    private void run(Runnable task) {
        if (!thread.isShutdown()) {
            thread.execute(task);
        }
    }

    /** Ends the current clip, if any: writes its file, adds it to the clip list and reports it. */
    private void completeClip() {
        RecordCallback cb;
        long duration;
        String path;
        synchronized (this) {
            if (clipPath == null) {
                return;
            }
            ticker.cancel(false);
            long left = clipManager.getMaxDuration() - (long) clipManager.getDuration();
            duration = Math.min(System.currentTimeMillis() - clipStart, left);
            path = clipPath;
            clipPath = null;
            cb = callback;
            try {
                MediaFile.write(new File(path), duration, "clip",
                        "width=" + mediaInfo.getVideoWidth(), "height=" + mediaInfo.getVideoHeight(),
                        "camera=" + camera, "flip=" + flip, "filter=" + (filter == null || filter.getSource() == null ? null : filter.getSource().getPath()),
                        "music=" + musicPath, "musicStart=" + musicStart);
            } catch (IOException e) {
                if (cb != null) {
                    cb.onError(MediaFile.ERROR_IO);
                }
                return;
            }
            if (duration > 0) {
                clipManager.addPart(path, (int) duration);
            } else {
                new File(path).delete();
            }
        }
        if (cb != null) {
            cb.onComplete(duration > 0, duration);
        }
    }

    /**
     * Joins the clips into a new file beside the last output path and reports it with onFinish.
     * Returns 0, or {@link MediaFile#ERROR_IO} when there is no clip or the file cannot be written.
     */
    @Override
    public int finishRecording() {
        RecordCallback cb;
        File out;
        synchronized (this) {
            cb = callback;
            if (clipManager.getPaths().isEmpty() || outputPath == null) {
                return MediaFile.ERROR_IO;
            }
            out = new File(new File(outputPath).getParentFile(), System.currentTimeMillis() + "-finish.mp4");
            try {
                MediaFile.join(clipManager.getPaths(), out);
            } catch (IOException e) {
                return MediaFile.ERROR_IO;
            }
        }
        if (cb != null) {
            cb.onFinish(out.getAbsolutePath());
        }
        return 0;
    }

    @Override
    public void destroy() {
        completeClip();
        thread.shutdownNow();
        synchronized (this) {
            callback = null;
            displayView = null;
        }
    }
}
