/*
 * Downloads files over HTTP into a musics folder in the app's external cache, resuming partial
 * files and posting progress on the event bus. download builds one RxJava chain per URL: a filter
 * reserves the URL in the shared downCalls map, the length is fetched, a target name is chosen,
 * and DownloadSubscribe streams the body on an io thread while DownloadObserver posts each state
 * on the main thread. The pause and cancel methods cancel the stored Call and drop its entry,
 * which is how the observer later tells a pause from an error. All map access synchronizes on the
 * map itself.
 */
package com.telrivo.app.download;

import com.telrivo.app.base.BaseApplication;
import com.telrivo.app.utils.MyLog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 单例模式
 */
public class DownloadManager {
    /**
     * Set by the constructor, so it holds the folder path only once getInstance has run; it ends
     * with a slash, which deleteFile relies on when it concatenates a name.
     */
    public static String FILE_PATH;
    private static final String MUSIC_LOAD_FILE = "/musics/";
    private static final AtomicReference<DownloadManager> INSTANCE = new AtomicReference<DownloadManager>();
    /**
     * Maps each reserved or running URL to its Call; the value is null between the filter
     * reserving the URL and DownloadSubscribe creating the request, so every reader has to accept
     * null.
     */
    private HashMap<String, Call> downCalls; //用来存放各个下载的请求
    private OkHttpClient mClient; //OKHttpClient;

    /**
     * Lock-free lazy creation: if two threads race, both may build an instance, but only the one
     * that wins compareAndSet is stored, and the loser loops round and returns the stored one.
     */
    public static DownloadManager getInstance() {
        for (; ; ) {
            DownloadManager instance = INSTANCE.get();
            if (instance != null) {
                return instance;
            }
            instance = new DownloadManager();
            if (INSTANCE.compareAndSet(null, instance)) {
                return instance;
            }
        }
    }

    private DownloadManager() {
        FILE_PATH = BaseApplication.getInstance().getExternalCacheDir().getAbsolutePath().concat(MUSIC_LOAD_FILE);
        downCalls = new HashMap<>();
        mClient = new OkHttpClient.Builder().build();
    }

    /**
     * True while the URL is reserved or downloading; DownloadObserver uses this to decide whether
     * a failure was a pause (entry already removed) or an error (entry still present).
     */
    public boolean getDownloadUrl(String url) {
        synchronized (downCalls) {
            return downCalls.containsKey(url);
        }
    }

    /*开始下载*/
    public void download(final String url, final String title) {
        MyLog.d("myron", "url = " + url);
        // Because of subscribeOn, everything up to the observer runs on an io thread, including
        // the blocking length request in createDownInfo and the file checks; results reach
        // DownloadObserver on the main thread.
        Observable.just(url)
                .filter(new Predicate<String>() {
                    @Override
                    public boolean test(String s) throws Exception {
                        //call的map的key为url
                        MyLog.d("myron", "1 test s = " + s);
                        // Check and put under one lock make a second download of the same URL drop
                        // out here, so that chain completes empty and the observer gets onComplete
                        // with no info to post.
                        synchronized (downCalls) {
                            if (downCalls.containsKey(s)) return false;
                            downCalls.put(s, null);
                            return true;
                        }
                    }
                })
                .map(new Function<String, DownloadInfo>() {
                    @Override
                    public DownloadInfo apply(String s) throws Exception {
                        MyLog.d("myron", "2 apply s = " + s);
                        return createDownInfo(s, title);
                    }
                }).map(new Function<DownloadInfo, DownloadInfo>() {
            @Override
            public DownloadInfo apply(DownloadInfo downloadInfo) throws Exception {
                MyLog.d("myron", "3 map apply o = " + downloadInfo.toString());

                return getRealFileName(downloadInfo);
            }
        }).flatMap(new Function<DownloadInfo, ObservableSource<DownloadInfo>>() {
            @Override
            public ObservableSource<DownloadInfo> apply(DownloadInfo downloadInfo) throws Exception {
                MyLog.d("myron", "4 flatMap apply ");
                // Observable.create defers the transfer until subscription, so DownloadSubscribe
                // can emit progress as it reads.
                return Observable.create(new DownloadSubscribe(downloadInfo));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DownloadObserver());
    }

    /**
     * 暂停下载
     */
    public void pauseDownload(String url) {
        // The entry is removed even when the Call is still null, which also clears a reservation
        // made by the filter before any request exists.
        synchronized (downCalls) {
            Call call = downCalls.get(url);
            if (call != null) {
                call.cancel();//取消
            }
            downCalls.remove(url);
        }
    }

    /**
     * 多文件下载的场景
     * 取消所有正在下载的任务
     */
    public void cancelAllDownload() {
        // The size is read outside the lock, so it is only a log hint.
        MyLog.d("myron", "cancelAllDownload size = " + downCalls.size());
        synchronized (downCalls) {
            for (Call call : downCalls.values()) {
                if (null != call) call.cancel();
            }
            downCalls.clear();
        }
    }

    /**
     * 取消下载
     */
    public void cancelDownload(DownloadInfo downloadInfo) {
        // Pausing first cancels the transfer and drops the map entry before the file is deleted;
        // progress goes back to 0 so listeners see a fresh state.
        pauseDownload(downloadInfo.getUrl());
        downloadInfo.setProgress(0);
        downloadInfo.setDownloadStatus("cancel");
        EventBus.getDefault().post(downloadInfo);
        //取消下载需要删除文件
        deleteFile(downloadInfo.getFileName());
    }

    /**
     * 判断所有文件是否都下载完成
     *
     * @return
     */
    public boolean isLoadAllSuccess() {
        // Also true when nothing was ever started; entries leave the map on completion, pause,
        // cancel or the observer's error path.
        synchronized (downCalls) {
            return downCalls.isEmpty();
        }
    }

    /*创建一个downinfo*/
    private DownloadInfo createDownInfo(String url, String fileName) {
        DownloadInfo downloadInfo = new DownloadInfo(url);
        // Blocking HTTP request that yields -1 when the length is unknown or the request fails.
        long contentLength = getContentLength(url);//获得文件大小
        downloadInfo.setTotal(contentLength);
        // The stored name is the last path segment of the URL, e.g. ".../a/b/song.mp3" gives
        // "song.mp3".
        String subName = url.substring(url.lastIndexOf("/") + 1);
        downloadInfo.setFileName(subName);
        downloadInfo.setFileTitle(fileName);
        return downloadInfo;
    }

    // 重命名文件名,如果下载多个相同图片时，第一次fileName为昵名如：淡定.jpg
    //第二次重命名时，fileName：淡定（1）.jpg
    private DownloadInfo getRealFileName(DownloadInfo downloadInfo) {
        // Picks the file to write: a shorter existing file is resumed, a complete one is kept and
        // a numbered name is tried. Example: total 5000 and song.mp3 holds 2000 bytes gives no
        // loop, progress 2000, append. If song.mp3 holds 5000, song(1).mp3 is tried; if absent,
        // File.length returns 0, so the loop ends with progress 0 and that name. With an unknown
        // total (-1) the loop is skipped and any length on disk becomes the start offset.
        String fileName = downloadInfo.getFileName();
        long downloadLength = 0, contentLength = downloadInfo.getTotal(); //已经下载好的长度 = 文件大小
        File file = new File(FILE_PATH);
        if (!file.exists()) {
            // mkdir creates only the last folder, so the cache directory itself must already
            // exist.
            file.mkdir();
        }
        file = new File(FILE_PATH, fileName);
        if (file.exists()) { // 找到了文件,代表已经下载过,则获取其长度
            downloadLength = file.length();
        }
        int i = 1;
        while (contentLength > 0 && downloadLength >= contentLength) { //当文件长度大于文件大小 则表示找到
            int dotIndex = fileName.lastIndexOf(".");
            String fileNameOther;
            if (dotIndex == -1) {
                fileNameOther = fileName + "(" + i + ")"; // 如：淡定（1）
            } else { // 比如是jpg格式
                fileNameOther = fileName.substring(0, dotIndex)
                        + "(" + i + ")" + fileName.substring(dotIndex);
            }
            file = new File(FILE_PATH, fileNameOther);
            downloadLength = file.length();// 查找新命名后文件的长度
            i++;
        }
        downloadInfo.setProgress(downloadLength);
        downloadInfo.setFileName(file.getName());
        return downloadInfo;
    }

    /*获取下载长度*/
    private long getContentLength(String downloadUrl) {
        Request request = new Request.Builder().url(downloadUrl).build();
        try {
            Response response = mClient.newCall(request).execute();
            if (response != null && response.isSuccessful()) {
                long contentLength = response.body().contentLength();
                response.close();
                // A length of 0 becomes -1 so callers treat it like an unknown length, the same
                // value OkHttp reports when the header is missing.
                return contentLength == 0 ? -1 : contentLength;
            }
            if (response != null) response.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 删除文件
     *
     * @param fileName
     * @return
     */
    public boolean deleteFile(String fileName) {
        boolean status = false;
        SecurityManager checker = new SecurityManager();
        // FILE_PATH already ends with a slash, so plain concatenation forms the full path.
        File file = new File(FILE_PATH + fileName);
        if (file.exists()) {
            String filePath = file.toString();
            checker.checkDelete(filePath);
            // Only regular files are deleted; status stays false when nothing exists at that path.
            if (file.isFile()) {
                try {
                    file.delete();
                    status = true;
                } catch (SecurityException se) {
                    se.printStackTrace();
                }
            }
        }
        return status;
    }

    /**
     * 具体开启下载的类
     */

    private class DownloadSubscribe implements ObservableOnSubscribe<DownloadInfo> {
        private DownloadInfo downloadInfo; // 下载信息

        public DownloadSubscribe(DownloadInfo downloadInfo) {
            this.downloadInfo = downloadInfo;
        }

        @Override
        public void subscribe(ObservableEmitter<DownloadInfo> e) throws Exception {
            MyLog.d("myron", "DownloadSubscribe subscribe ..");
            String url = downloadInfo.getUrl();// 文件下载url
            long downloadLength = downloadInfo.getProgress();// 已下载的文件长度
            long contentLength = downloadInfo.getTotal();// 文件大小
            // Emitting before any network work hands the info to the observer early, so its
            // onError can still report if the request fails at once.
            e.onNext(downloadInfo);
            // 断点续传的核心在于 在请求时 添加Range 表头控制，下载一部分
            Request request = new Request.Builder()
                    .addHeader("RANGE", "bytes=" + downloadLength + "-" + contentLength)
                    .url(url)
                    .build();
            // The request above asks for bytes from the offset already on disk up to the total,
            // and the body is appended below, so a resumed file continues where it stopped.
            Call call = mClient.newCall(request); // 初始化下载请求
            synchronized (downCalls) {
                // Replaces the null placeholder from the filter, so pauseDownload can cancel this
                // request.
                downCalls.put(url, call);// 将每个下载都放到Map中，其中key为each文件下载的url，很重要！
            }
            Response response = call.execute(); // 开始下载
            // On a resume (offset above 0) only 206 Partial Content is accepted, since a full 200
            // body appended to the partial file would repeat its start; the thrown exception
            // reaches the observer's onError.
            if (!response.isSuccessful() || (downloadLength > 0 && response.code() != 206)) {
                response.close();
                throw new IOException("Unexpected response code " + response.code());
            }
            File file = new File(FILE_PATH, downloadInfo.getFileName());
            InputStream is = null;
            byte[] buf = new byte[2048];// 缓冲数组2kB
            int len = 0;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();// 获取输入流
                // Append mode keeps the bytes already downloaded.
                fos = new FileOutputStream(file, true);// 指定写入文件
                // 输入流 输入到 输出流
                while ((len = is.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                    downloadLength += len;
                    downloadInfo.setProgress(downloadLength);
                    // Each read of up to 2 KB emits the same mutable DownloadInfo, so listeners
                    // get one event per chunk, not a snapshot.
                    e.onNext(downloadInfo);
                }
                fos.flush();
                synchronized (downCalls) {
                    // Removing the entry before onComplete makes isLoadAllSuccess true once every
                    // started download has finished.
                    downCalls.remove(url);//下载完，就将其从map中移除
                }
            } finally {
                // Streams are closed on success and on failure, including a cancel in the middle
                // of a read.
                DownloadIO.closeAll(is, fos);
            }
            e.onComplete();// 完成
        }
    }

}
