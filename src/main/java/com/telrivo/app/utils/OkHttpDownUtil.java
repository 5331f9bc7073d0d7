/*
 * Downloads one URL into a file and supports pausing and continuing. getRenewalDownRequest resets
 * the byte count and calls start. start sends a Range request from that count. onResponse accepts
 * only the current call's response, marks it active, and save writes the body at the matching file
 * offset. stop cancels the call, and resume calls start again, so a stale response stops at its
 * next buffer. downloaded, call and active are shared between the caller and OkHttp threads and
 * are changed under the instance lock.
 */
package com.telrivo.app.utils;

import androidx.annotation.NonNull;

import com.telrivo.app.listener.DownloadListener;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one URL into a file with OkHttp. stop() pauses, resume() continues from the bytes
 * already written (Range request). Callbacks run on OkHttp's worker thread; progress is 0-100.
 */
public class OkHttpDownUtil {

    private final OkHttpClient client = new OkHttpClient();
    private String url;
    private File file;
    private DownloadListener listener;
    private Call call;
    /**
     * Bytes already in the file. It is the Range start for the next request and the file offset
     * for writing.
     */
    private long downloaded;
    private volatile boolean stopped;
    /**
     * The response whose body may still be written. start clears it, so any older read loop quits.
     */
    private volatile Response active;

    public void getRenewalDownRequest(String url, File file, DownloadListener listener) {
        this.url = url;
        this.file = file;
        this.listener = listener;
        // A new request always starts from byte 0.
        downloaded = 0;
        start();
    }

    public void resume() {
        // A running download is left alone. It restarts only when a URL is set and the call is
        // missing, cancelled or stopped.
        if (url != null && (call == null || call.isCanceled() || stopped)) {
            start();
        }
    }

    public void stop() {
        stopped = true;
        if (call != null) {
            call.cancel();
        }
    }

    public void destroy() {
        stop();
        listener = null;
    }

    private synchronized void start() {
        stopped = false;
        // Clearing active here stops a read loop from an earlier call before this call's response
        // arrives.
        active = null;
        Request request = new Request.Builder()
                .url(url)
                .header("RANGE", "bytes=" + downloaded + "-")
                .build();
        call = client.newCall(request);
        if (listener != null) {
            listener.onStart();
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call c, @NonNull IOException e) {
                // A cancel from stop() also arrives as a failure, so cancelled calls report
                // nothing.
                if (!c.isCanceled() && listener != null) {
                    listener.onFail(e.getMessage());
                }
            }

            @Override
            public void onResponse(@NonNull Call c, @NonNull Response response) {
                try {
                    synchronized (OkHttpDownUtil.this) {
                        // A response for a call replaced by a later start() is dropped. The
                        // finally block still closes it.
                        if (c != call) {
                            return;
                        }
                        active = response;
                    }
                    save(response);
                } catch (IOException e) {
                    if (!c.isCanceled() && listener != null) {
                        listener.onFail(e.getMessage());
                    }
                } finally {
                    // Closing in every path, including the early return, releases the connection.
                    response.close();
                }
            }
        });
    }

    private void save(Response response) throws IOException {
        ResponseBody body = response.body();
        if (!response.isSuccessful() || body == null) {
            throw new IOException("HTTP " + response.code());
        }
        // A server that ignores the Range header sends the whole file again.
        if (response.code() != 206) {
            // For example, after 300 bytes a 200 reply restarts the count at 0, and the file is
            // truncated below.
            downloaded = 0;
        }
        // If 300 bytes are saved and the 206 body is 700, total is 1000. After another 100 bytes,
        // progress is 400 × 100 / 1000 = 40. An unknown length (-1) on a fresh download gives
        // total -1, and progress stays 0.
        long total = downloaded + body.contentLength();
        byte[] buffer = new byte[8192];
        int lastProgress = -1;
        try (InputStream in = body.byteStream(); RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            // A fresh download truncates the file, so no bytes from an earlier, longer file
            // remain.
            if (downloaded == 0) {
                out.setLength(0);
            }
            out.seek(downloaded);
            int len;
            while ((len = in.read(buffer)) != -1) {
                synchronized (this) {
                    // A later start() replaced or cleared active, so this stream stops without
                    // writing further or finishing.
                    if (response != active) {
                        return;
                    }
                    out.write(buffer, 0, len);
                    downloaded += len;
                }
                int progress = total > 0 ? (int) (downloaded * 100 / total) : 0;
                if (progress != lastProgress && listener != null) {
                    lastProgress = progress;
                    listener.onProgress(progress);
                }
            }
        }
        // onFinish is reported only if this response is still the active one after the last byte.
        if (listener != null && response == active) {
            listener.onFinish(file.getAbsolutePath());
        }
    }
}
