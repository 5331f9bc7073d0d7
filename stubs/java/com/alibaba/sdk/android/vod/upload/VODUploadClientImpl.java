package com.alibaba.sdk.android.vod.upload;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Stand-in for the VOD upload SDK's client. It POSTs each queued file to the app's server on a
 * background thread: to the upload address given per file (auth mode, header "uploadAuth") or to
 * {@code telrivo.server + "vod/upload"} (STS mode, header "securityToken"), with query "fileName".
 * The server answers {"videoId", "imageUrl"}, or 403 for an unknown or expired credential, when
 * the client reports onUploadTokenExpired and waits for resumeWithAuth / resumeWithToken. All
 * callbacks run on the main thread.
 */
public class VODUploadClientImpl {
    private static final OkHttpClient http = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Deque<UploadFileInfo> queue = new ArrayDeque<>();
    /** Per file: {uploadAuth, uploadAddress}, set from onUploadStarted in auth mode. */
    private final Map<UploadFileInfo, String[]> auths = new HashMap<>();
    private VODUploadCallback callback;
    /** Set in STS mode only. */
    private String securityToken;
    private String region;
    private boolean recordProgress;
    private long partSize = 1048576L;
    private Thread worker;
    private Call call;
    private boolean paused;
    private boolean stopped;
    private boolean tokenExpired;

    public VODUploadClientImpl(Context context) {
    }

    /**
     * The region is stored but never read in this stub, so it selects nothing, unlike the SDK,
     * which uses it for the VOD service region.
     */
    public void setRegion(String region) {
        this.region = region;
    }

    /**
     * Never read in this stub, so no progress record survives for resuming an upload later, unlike
     * the SDK.
     */
    public void setRecordUploadProgressEnabled(boolean enabled) {
        recordProgress = enabled;
    }

    /**
     * Here the part size only sets when progress is reported and when a pause can take effect,
     * since each file goes out in one request, whereas the SDK uploads the file in parts of this
     * size.
     */
    public void setPartSize(long partSize) {
        this.partSize = partSize;
    }

    /** Auth mode: each file gets its auth and address through setUploadAuthAndAddress. */
    public synchronized void init(VODUploadCallback callback) {
        this.callback = callback;
        securityToken = null;
    }

    /** STS mode: every file is sent with the security token. */
    public synchronized void init(String accessKeyId, String accessKeySecret, String securityToken,
                                  String expiration, VODUploadCallback callback) {
        this.callback = callback;
        this.securityToken = securityToken;
    }

    public synchronized void addFile(String filePath, VodInfo vodInfo) {
        queue.add(new UploadFileInfo(filePath, vodInfo));
    }

    public synchronized void setUploadAuthAndAddress(UploadFileInfo info, String uploadAuth, String uploadAddress) {
        auths.put(info, new String[]{uploadAuth, uploadAddress});
        notifyAll();
    }

    public synchronized void start() {
        stopped = false;
        paused = false;
        if (worker == null && !queue.isEmpty()) {
            worker = new Thread(this::work, "vod-upload");
            worker.setDaemon(true);
            worker.start();
        }
    }

    public synchronized void pause() {
        paused = true;
    }

    public synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public synchronized void stop() {
        stopped = true;
        if (call != null) {
            call.cancel();
        }
        notifyAll();
    }

    public synchronized void clearFiles() {
        queue.clear();
        auths.clear();
    }

    public synchronized void resumeWithAuth(String uploadAuth) {
        UploadFileInfo info = queue.peek();
        String[] auth = info == null ? null : auths.get(info);
        if (auth != null) {
            auth[0] = uploadAuth;
        }
        tokenExpired = false;
        notifyAll();
    }

    /**
     * Only the new security token is kept; the key pair and expiration are dropped, as in STS-mode
     * init.
     */
    public synchronized void resumeWithToken(String accessKeyId, String accessKeySecret, String securityToken,
                                             String expiration) {
        this.securityToken = securityToken;
        tokenExpired = false;
        notifyAll();
    }

    private void work() {
        while (true) {
            UploadFileInfo info;
            VODUploadCallback cb;
            synchronized (this) {
                waitWhile(() -> paused);
                info = stopped ? null : queue.peek();
                if (info == null) {
                    worker = null;
                    return;
                }
                cb = callback;
            }
            upload(info, cb);
        }
    }

    private void upload(UploadFileInfo info, VODUploadCallback cb) {
        post(() -> cb.onUploadStarted(info));
        File file = new File(info.getFilePath());
        VodInfo vodInfo = info.getVodInfo();
        String fileName = vodInfo != null && vodInfo.getFileName() != null ? vodInfo.getFileName() : file.getName();
        try {
            while (true) {
                Request.Builder request = new Request.Builder();
                String address;
                synchronized (this) {
                    if (securityToken == null) {
                        waitWhile(() -> !auths.containsKey(info));
                        if (stopped) {
                            return;
                        }
                        String[] auth = auths.get(info);
                        address = auth[1];
                        request.header("uploadAuth", auth[0]);
                    } else {
                        address = System.getProperty("telrivo.server") + "vod/upload";
                        request.header("securityToken", securityToken);
                    }
                }
                HttpUrl url = HttpUrl.get(address).newBuilder().addQueryParameter("fileName", fileName).build();
                Call c = http.newCall(request.url(url).post(new FileBody(info, file, cb)).build());
                synchronized (this) {
                    if (stopped) {
                        return;
                    }
                    call = c;
                }
                try (Response response = c.execute()) {
                    String body = response.body() == null ? "" : response.body().string();
                    if (response.code() == 403) {
                        synchronized (this) {
                            tokenExpired = true;
                            post(cb::onUploadTokenExpired);
                            waitWhile(() -> tokenExpired);
                            if (stopped) {
                                return;
                            }
                        }
                        continue;
                    }
                    finish(info);
                    if (!response.isSuccessful()) {
                        post(() -> cb.onUploadFailed(info, String.valueOf(response.code()), body));
                        return;
                    }
                    JSONObject json = new JSONObject(body);
                    VodUploadResult result = new VodUploadResult(json.optString("videoId", null), json.optString("imageUrl", null));
                    long length = file.length();
                    post(() -> {
                        cb.onUploadProgress(info, length, length);
                        cb.onUploadSucceed(info);
                        if (cb instanceof ResumableVODUploadCallback) {
                            ((ResumableVODUploadCallback) cb).onUploadFinished(info, result);
                        }
                    });
                    return;
                }
            }
        } catch (Exception e) {
            synchronized (this) {
                if (stopped) {
                    return;
                }
            }
            finish(info);
            post(() -> cb.onUploadFailed(info, "UploadFailed", e.getMessage()));
        } finally {
            synchronized (this) {
                call = null;
            }
        }
    }

    /** Takes a file that is done with, for good or ill, off the queue. */
    private synchronized void finish(UploadFileInfo info) {
        queue.remove(info);
        auths.remove(info);
    }

    private interface Condition {
        boolean holds();
    }

    /** Waits, holding this client's lock, while the condition holds and the client is not stopped. */
    private void waitWhile(Condition condition) {
        while (!stopped && condition.holds()) {
            try {
                wait();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                stopped = true;
            }
        }
    }

    private void post(Runnable runnable) {
        main.post(runnable);
    }

    /** The file's bytes, sent part by part; progress is reported after each part but the last. */
    private class FileBody extends RequestBody {
        private final UploadFileInfo info;
        private final File file;
        private final VODUploadCallback cb;

        FileBody(UploadFileInfo info, File file, VODUploadCallback cb) {
            this.info = info;
            this.file = file;
            this.cb = cb;
        }

        @Override
        public MediaType contentType() {
            return MediaType.get("application/octet-stream");
        }

        @Override
        public long contentLength() {
            return file.length();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            long total = file.length();
            long sent = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = new FileInputStream(file)) {
                int n;
                long partEnd = Math.min(partSize, total);
                while ((n = in.read(buffer, 0, (int) Math.min(buffer.length, partEnd - sent))) > 0) {
                    sink.write(buffer, 0, n);
                    sent += n;
                    if (sent == partEnd && sent < total) {
                        sink.flush();
                        final long done = sent;
                        post(() -> cb.onUploadProgress(info, done, total));
                        partEnd = Math.min(sent + partSize, total);
                        synchronized (VODUploadClientImpl.this) {
                            waitWhile(() -> paused);
                            if (stopped) {
                                throw new IOException("upload stopped");
                            }
                        }
                    }
                }
            }
        }
    }
}
