/*
 * Builds the output from the input's bytes or from a text record instead of decoded frames. Output
 * width, height, scale mode and the GPU flag are stored but never read here, unlike the SDK, which
 * scales and encodes the video to them.
 */
package com.aliyun.svideosdk.crop.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.MediaFile;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the short-video SDK's crop/transcode factory. With no encoder, a transcode copies
 * the input file to the output path, reporting progress as it goes; a crop of a part (an end time
 * set) writes the output as a {@link MediaFile} of the part's length that names the input and the
 * part kept, "crop=INPUT[START,END]" in ms. Crops run one at a time on the tool's thread.
 */
public class AliyunCropCreator {
    public static AliyunICrop createCropInstance(Context context) {
        return new Crop();
    }

    private static class Crop implements AliyunICrop {
        private final ExecutorService thread = Executors.newSingleThreadExecutor(r -> {
            Thread t = new Thread(r, "crop");
            t.setDaemon(true);
            return t;
        });
        private CropParam param;
        private CropCallback callback;
        private volatile boolean cancelled;

        @Override
        public synchronized void setCropParam(CropParam param) {
            this.param = param;
        }

        @Override
        public synchronized void setCropCallback(CropCallback callback) {
            this.callback = callback;
        }

        @Override
        public synchronized int startCrop() {
            if (param == null || param.getInputPath() == null || param.getOutputPath() == null || thread.isShutdown()) {
                return MediaFile.ERROR_IO;
            }
            cancelled = false;
            CropParam p = param;
            CropCallback cb = callback;
            if (p.getEndTime() > 0) {
                thread.execute(() -> cut(p, cb));
            } else {
                thread.execute(() -> copy(new File(p.getInputPath()), new File(p.getOutputPath()), cb));
            }
            return 0;
        }

        private void cut(CropParam p, CropCallback cb) {
            long start = p.getStartTime();
            long end = p.getEndTime();
            File output = new File(p.getOutputPath());
            if (cancelled) {
                cb.onCancelComplete();
                return;
            }
            try {
                if (!new File(p.getInputPath()).isFile() || end <= start) {
                    throw new IOException("cannot crop " + p.getInputPath() + " [" + start + "," + end + "]");
                }
                MediaFile.write(output, end - start, "video", "crop=" + p.getInputPath() + "[" + start + "," + end + "]");
            } catch (IOException e) {
                output.delete();
                cb.onError(MediaFile.ERROR_IO);
                return;
            }
            cb.onProgress(100);
            cb.onComplete(end - start);
        }

        private void copy(File input, File output, CropCallback cb) {
            long total = input.length();
            long done = 0;
            int reported = -1;
            byte[] buffer = new byte[64 * 1024];
            try {
                File dir = output.getAbsoluteFile().getParentFile();
                if (dir != null && !dir.exists() && !dir.mkdirs()) {
                    throw new IOException("cannot create " + dir);
                }
                try (InputStream in = new FileInputStream(input); OutputStream out = new FileOutputStream(output)) {
                    int n;
                    while (!cancelled && (n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                        done += n;
                        // Percent follows bytes copied, so 64 KiB of a 256 KiB input reports 25,
                        // whereas the SDK's crop reports how far encoding has got.
                        int percent = total == 0 ? 100 : (int) (done * 100 / total);
                        if (percent != reported && percent < 100) {
                            reported = percent;
                            cb.onProgress(percent);
                        }
                    }
                }
            } catch (IOException e) {
                output.delete();
                cb.onError(MediaFile.ERROR_IO);
                return;
            }
            if (cancelled) {
                output.delete();
                cb.onCancelComplete();
                return;
            }
            cb.onProgress(100);
            cb.onComplete(Math.max(0, MediaFile.duration(output.getPath())));
        }

        @Override
        public void cancel() {
            cancelled = true;
        }

        @Override
        public void dispose() {
            cancelled = true;
            thread.shutdown();
        }
    }
}
