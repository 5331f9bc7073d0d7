/*
 * Streams one HTTP GET response to a file through a shared OkHttp client, reporting start,
 * whole-percent progress, finish and failure to a DownloadListener. download enqueues the call,
 * and OkHttp's callback thread then writes the body through writeResponseToDisk and
 * writeFileFromIS, so listener methods run off the main thread. Static state is shared by all
 * downloads: the client is built on the first call, path holds the most recent saveDir, and
 * download_state records the last stage reported. cancelRequest uses that state, so it must follow
 * a download call.
 */
package com.telrivo.app.utils;

import com.telrivo.app.listener.DownloadListener;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {

    public static final String DOWNLOAD = "download";   //下载中
    public static final String DOWNLOAD_OVER = "over";  //下载完成
    public static final String DOWNLOAD_WAIT = "wait";  //等待下载
    public static final String DOWNLOAD_PAUSE = "pause";//暂停中
    public static final String DOWNLOAD_ERROR = "error";//下载异常

    /**
     * One of the stage constants above; it stays null until a download has received a response.
     */
    public static String download_state;

    /**
     * Each download overwrites this, so with several downloads it names only the latest saveDir.
     */
    private static String path;
    private static OkHttpClient okHttpClient;

    public static void download(String url, String saveDir, DownloadListener downloadListener) {
        path = saveDir;
        // Built on the first download and reused afterwards; its timeouts come from OkHttpUtils.
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(OkHttpUtils.DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
                    .writeTimeout(OkHttpUtils.DEFAULT_TIMEOUT_WRITE, TimeUnit.SECONDS)//设置上传或下载过程中，每写出一定数量的数据后的超时时间。
                    .readTimeout(OkHttpUtils.DEFAULT_TIMEOUT, TimeUnit.SECONDS)//设置读超时时间
                    .retryOnConnectionFailure(true)
                    .build();
        }

        final Request request = new Request.Builder()
                .url(url)
                .tag(url) //把下载的路径设置成tag,方便取消下载
                .get()
                .build();

        final Call call = okHttpClient.newCall(request);
        // Callbacks run on OkHttp's dispatcher thread. A network failure reports a fixed message
        // and leaves download_state unchanged.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                downloadListener.onFail("网络错误～");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                writeResponseToDisk(saveDir, response, downloadListener);
            }
        });
    }

    /**
     * tag must be the URL given to download, because that URL is the request tag. The latest
     * saveDir is first passed to DataCleanManager.deleteDir. Then the first queued call and the
     * first running call with a matching tag are cancelled. Calling this before any download
     * throws NullPointerException on path or the client.
     */
    public static void cancelRequest(String tag) {
        MyLog.d("myron", "cancelRequest... = ");
        DataCleanManager.deleteDir(new File(path));
        for (Call call : okHttpClient.dispatcher().queuedCalls()) {
            if (call.request().tag().equals(tag)){ //根据tag来判断请求，取消请求
                call.cancel();
                break;
            }
        }
        for (Call call : okHttpClient.dispatcher().runningCalls()) {
            if (call.request().tag().equals(tag)){
                call.cancel();
                break;
            }
        }
    }

    /**
     * Number of bytes read on each pass of the loop in writeFileFromIS.
     */
    private static int sBufferSize = 8192;


    /**
     * 响应结果写入本地
     * @param response
     * @param downloadListener
     */
    private static void writeResponseToDisk(String savePath, Response response, DownloadListener downloadListener){
        // A status outside 2xx closes the response and reports the code, for example "HTTP 404";
        // no file is written.
        if (!response.isSuccessful()) {
            response.close();
            download_state = DOWNLOAD_ERROR;
            downloadListener.onFail("HTTP " + response.code());
            return;
        }
        // contentLength is -1 when the server sends no length; writeFileFromIS then reports no
        // progress and finishes at the end of the stream.
        writeFileFromIS(new File(savePath),response.body().byteStream(),response.body().contentLength(), downloadListener);
    }



    private static void writeFileFromIS(File file, InputStream is,long totalLength, DownloadListener downloadListener) {
        downloadListener.onStart();
        /** 判断文件是否以及存在 */
        if (file.exists()) {
            DataCleanManager.deleteDir(file);
        }
        if (!file.exists()) {
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                downloadListener.onFail("createNewFile IOException");
                return;
            }
        }

        OutputStream os = null;
        long currentLength = 0;
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            byte data[] = new byte[sBufferSize];
            int len;
            // -7 matches no percent from 0 to 100, so the first chunk always reports progress.
            int last = -7;
            while ((len = is.read(data, 0, sBufferSize)) != -1) {
                os.write(data, 0, len);
                currentLength += len;
                // Progress fires only when the whole percent changes. With totalLength 200000, the
                // first 8192-byte chunk gives 100*8192/200000 = 4, and no new report comes until
                // the percent reaches 5. The multiplication is done in long before dividing, which
                // avoids int overflow and a result truncated to 0.
                if(totalLength > 0 && last != (int)(100 *currentLength / totalLength)){
                    download_state = DOWNLOAD;
                    downloadListener.onProgress((int)(100 *currentLength / totalLength));
                    last = (int)(100 *currentLength / totalLength);
                }
                // Stops as soon as the declared length is reached, without waiting for the end of
                // the stream; the finally block still closes both streams.
                if(currentLength == totalLength){
                    download_state = DOWNLOAD_OVER;
                    downloadListener.onFinish(file.getAbsolutePath());
                    return;
                }
            }
            // Reached at the end of the stream, which is the only way to finish when the length is
            // unknown.
            download_state = DOWNLOAD_OVER;
            downloadListener.onFinish(file.getAbsolutePath());
        } catch (IOException e) {
            e.printStackTrace();
            download_state = DOWNLOAD_ERROR;
            downloadListener.onFail("IOException");
            // After the failure is reported, the partial file is passed to
            // DataCleanManager.deleteDir.
            DataCleanManager.deleteDir(file);
        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (os != null)
                    os.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
