/*
 * Builds one shared OkHttpClient and Retrofit for the app's API calls, and runs Rx requests so
 * that results arrive on the main thread. getOkHttpClient creates the client lazily with the
 * timeout fields and two network interceptors, and both getRetrofit forms hand that same client to
 * Retrofit, from which createApi makes service implementations. Each request passes LogInterceptor
 * first, which logs the request, the timing and the buffered response body. It then passes
 * AddHeaderParamInterceptor, which signs the query parameters or a JSON body together with
 * timestamp and token, and sets four headers.
 */
package com.telrivo.app.utils;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.telrivo.app.help.NetObserver;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.resp.BaseResponse;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.X509TrustManager;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OkHttpUtils {

    /**
     * Set by the first successful getOkHttpClient call and null until then, including after a
     * failed build; being public and non-final it can also be assigned from outside, which changes
     * the client that later Retrofit builds receive.
     */
    public static OkHttpClient mOkHttpClient;
    private static final String TAG = "LogInterceptor";

    public static final X509TrustManager TRUST_ALL_CERT = new X509TrustManager() {
        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    };

    // okHttp获取
    public static OkHttpClient getOkHttpClient() {
        // Built only while no client exists; after that, every caller and every Retrofit made here
        // share this instance and its interceptors.
        if (mOkHttpClient == null) {
            synchronized (OkHttpUtils.class) {
                try {
                    // The timeout fields are read only here, so changing them after the client
                    // exists has no effect; network interceptors run in the order added, so
                    // LogInterceptor sees each request before the token, touristSole, sign and
                    // timestamp headers are set.
                    mOkHttpClient = new OkHttpClient.Builder()
                            .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .writeTimeout(DEFAULT_TIMEOUT_WRITE, TimeUnit.SECONDS)
                            .readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                            .addNetworkInterceptor(new LogInterceptor())
                            .addNetworkInterceptor(new AddHeaderParamInterceptor())
                            .retryOnConnectionFailure(true)
                            .build();
                } catch (Exception e) {
                    // On failure mOkHttpClient stays null, this call returns null, and the next
                    // call tries to build again.
                    e.printStackTrace();
                    MyLog.e("myron", e);
                }
            }
        }
        return mOkHttpClient;
    }

    public static Retrofit retrofit = null;

    public static Retrofit mRetrofit = null;

    /**
     * 默认超时时间, 单位: 秒
     */
    public static int DEFAULT_TIMEOUT = 10;
    /**
     * 写入超时时间, 单位: 秒
     */
    public static int DEFAULT_TIMEOUT_WRITE = 10;

    private OkHttpUtils() {

    }

    /**
     * Puts the scheme, host and port of the server named by the system property telrivo.server
     * (e.g. http://127.0.0.1:8089/) in place of those of a coded address; a websocket address
     * keeps its ws/wss kind. Unset, the coded address is returned as it is.
     */
    public static String address(String url) {
        String server = System.getProperty("telrivo.server");
        if (server == null || server.isEmpty()) {
            return url;
        }
        // host is the index just past "://", and path is the first slash after it, or -1 when the
        // address has no path, in which case only the server value is returned.
        int host = url.indexOf("://") + 3;
        int path = url.indexOf('/', host);
        // The anchored replaceFirst turns http into ws and https into wss, so whether the result
        // is secure follows the server value.
        if (url.startsWith("ws")) {
            server = server.replaceFirst("^http", "ws");
        }
        // For a coded address whose path is /api/v1, substring(path + 1) is api/v1, appended
        // directly to the server value, so a server value without a trailing slash would run host
        // and path together.
        return server + (path < 0 ? "" : url.substring(path + 1));
    }

    /**
     * 使用retrofit访问网络，使用Observables
     *
     * @return
     */
    public static Retrofit getRetrofit() {
        // The base address passes through address() once, so telrivo.server must be set before the
        // first call to redirect every service made by createApi(Class).
        if (retrofit == null) {
            synchronized (OkHttpUtils.class) {
                // Retrofit asks converter factories in the order added, so String and primitive
                // bodies are handled by the scalars converter before Gson sees them.
                retrofit = new Retrofit.Builder()
                        .baseUrl(address("https://api.petchat.example/"))
                        .addConverterFactory(ScalarsConverterFactory.create())
                        .addConverterFactory(GsonConverterFactory.create())
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .client(getOkHttpClient())
                        .build();
            }
        }
        return retrofit;
    }


    public static Retrofit getRetrofit(String baseUrl) {
        // A new Retrofit is built on every call but shares the single OkHttpClient, so calls to
        // any host are still logged and signed; Retrofit rejects a baseUrl that does not end in a
        // slash.
        mRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(getOkHttpClient())
                .build();


        return mRetrofit;
    }

    /**
     * 根据Service类创建一个Service实例
     *
     * @param service
     * @param <T>
     * @return
     */
    public static <T> T createApi(Class<T> service) {
        Retrofit retrofit = getRetrofit();
        return retrofit.create(service);
    }

    /**
     * 根据Service类创建一个Service实例
     *
     * @param service
     * @param <T>
     * @return
     */
    public static <T> T createApi(String baseUrl, Class<T> service) {
        return getRetrofit(baseUrl).create(service);
    }

    /**
     * 将自定义的callback进一步封装，在观察者后处理接口数据
     *
     * @param callBack
     * @param <T>
     */
    public static <T> void request(Observable<BaseResponse<T>> observable, final RespSuccessCallBack<T> callBack) {
        // The call runs when subscribed on the IO scheduler, and NetObserver receives the result
        // on the Android main thread, so the callback may update views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetObserver<>(callBack));
    }


    // 将Map转为JSON请求体
    public static RequestBody getRequestBody(Map map) {
        String json = new Gson().toJson(map);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    public static RequestBody getRequestBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }


    /**
     * 打印网络请求log信息
     */
    public static class LogInterceptor implements Interceptor {

        /**
         * Writes four log lines per call, or five when the request has a body: method and URL,
         * request body, elapsed time, status, and the whole response body as text. It sees the
         * request before the signing headers are added.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String url = request.url().toString();
            String method = request.method();
            /**
             * 请求发起的时间
             */
            long startTime = System.nanoTime();
            MyLog.e(TAG, String.format(Locale.getDefault(),
                    "1. Sending %s request [url = %s]", method, url));
            // 打印请求参数
            RequestBody requestBody = request.body();
            // writeTo copies the body into a separate Buffer, so the request itself is still sent
            // as it was by chain.proceed below.
            if (requestBody != null) {
                StringBuilder requestParams = new StringBuilder();
                requestParams.append("Request Body [");
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                // Text is logged only when a content type is present and the first bytes look
                // printable; otherwise only type and length appear, and contentLength() is -1 when
                // the length is not known in advance.
                if (contentType != null && isPlaintext(buffer)) {
                    requestParams.append(buffer.readString(charset))
                            .append(" (Content-Type = ")
                            .append(contentType.toString())
                            .append(",")
                            .append(requestBody.contentLength())
                            .append("-byte body)");
                } else {
                    requestParams.append(" (Content-Type = ")
                            .append(String.valueOf(contentType))
                            .append(",binary ")
                            .append(requestBody.contentLength())
                            .append("-byte body omitted)");
                }
                requestParams.append("]");
                MyLog.e(TAG, String.format(Locale.getDefault(),
                        "2. %s  %s", method, requestParams.toString()));
            }

            // startTime was taken before the body was copied and logged, so the measured time
            // includes that work as well as the exchange.
            Response response = chain.proceed(request);
            /**
             * 收到响应的时间
             */
            long endTime = System.nanoTime();

            // Nanoseconds divided by 1e6 give milliseconds, so 12,345,678 ns is logged as 12.3ms.
            MyLog.e(TAG, String.format(Locale.getDefault(),
                    "3. Received response for [url = %s] in %.1fms", url, (endTime - startTime) / 1e6d));

            // 打印返回数据
            MyLog.e(TAG, String.format(Locale.CHINA,
                    "4. Received response is %s ,message[%s],code[%d]",
                    response.isSuccessful() ? "success" : "fail", response.message(),
                    response.code()));

            // source.request(Long.MAX_VALUE) loads the whole body into the source's buffer, and
            // reading a clone leaves that buffer full, so the caller still gets the complete body
            // from the returned response.
            ResponseBody responseBody = response.body();
            BufferedSource source = responseBody.source();
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            Charset defaultCharset = Charset.defaultCharset();
            MediaType contentType = responseBody.contentType();
            Charset charset = defaultCharset;
            if (contentType != null) {
                charset = contentType.charset(defaultCharset);
            }
            String resultJson = buffer.clone().readString(charset);
            MyLog.e(TAG, String.format("5. Received response json string [%s]", resultJson));
            return response;
        }

        /**
         * Reads at most 16 code points from a copy of at most the first 64 bytes; any control
         * character other than whitespace, such as a NUL byte, means binary. An empty buffer
         * counts as plain text because the loop stops at once.
         */
        static boolean isPlaintext(Buffer buffer) {
            try {
                Buffer prefix = new Buffer();
                long byteCount = buffer.size() < 64 ? buffer.size() : 64;
                // copyTo leaves the source buffer unread, which the caller needs when it reads the
                // same buffer as a string afterwards.
                buffer.copyTo(prefix, 0, byteCount);
                for (int i = 0; i < 16; i++) {
                    if (prefix.exhausted()) {
                        break;
                    }
                    int codePoint = prefix.readUtf8CodePoint();
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false;
                    }
                }
                return true;
            } catch (EOFException e) {
                return false; // Truncated UTF-8 sequence.
            }
        }

    }


    /**
     * @功能: 计算签名并添加token、sign、timestamp等公共请求头
     */
    public static class AddHeaderParamInterceptor implements Interceptor {
        private static final String METHOD_POST = "POST";
        private static final String METHOD_GET = "GET";
        private static final String METHOD_PUT = "PUT";
        private static final String METHOD_DELETE = "DELETE";

        /**
         * Gathers the request's parameters into one fastjson object, adds timestamp and, when
         * present, token, signs it with Md5SignUtils and sends a copy of the request with four
         * headers. The token header is always set, even to an empty string, while the signed
         * object holds token only when it is non-empty.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            // Read from preferences on every request, so a newly stored token applies to the next
            // call without rebuilding the client.
            String requestToken = SharePrefsUtils.getInstance().getString("request_token", "");
            String timestamp = String.valueOf(System.currentTimeMillis());
            Request oldRequest = chain.request();
            com.alibaba.fastjson.JSONObject json;
            // For GET and DELETE the query string is signed; for a repeated name queryParameter
            // returns only the first value, so later values are left out of the signature.
            if (METHOD_GET.equals(oldRequest.method()) || METHOD_DELETE.equals(oldRequest.method())) {
                HttpUrl url = oldRequest.url().newBuilder()
                        .build();
                json = new com.alibaba.fastjson.JSONObject();
                Set<String> names = url.queryParameterNames();
                for (String key : names) {
                    json.put(key, url.queryParameter(key));
                }
            } else if (METHOD_POST.equals(oldRequest.method()) || METHOD_PUT.equals(oldRequest.method())) {
                // For POST and PUT a JSON object body is signed; any other body signs only the
                // timestamp and the token. Reading a copied buffer leaves the original body
                // intact for proceed().
                RequestBody requestBody = oldRequest.body();
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);
                Charset charset = Charset.forName("UTF-8");
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(charset);
                }
                Object parsed = null;
                try {
                    // Malformed text makes fastjson throw JSONException; catching it logs the
                    // error and lets the call continue.
                    parsed = JSON.parse(buffer.readString(charset));
                } catch (com.alibaba.fastjson.JSONException e) {
                    MyLog.e(TAG, e);
                }
                json = parsed instanceof com.alibaba.fastjson.JSONObject ? (com.alibaba.fastjson.JSONObject) parsed : new com.alibaba.fastjson.JSONObject();
            } else {
                json = new com.alibaba.fastjson.JSONObject();
            }
            // Added after collection, so a query or body field named timestamp or token is
            // overwritten before signing.
            json.put("timestamp", timestamp);
            if (!TextUtils.isEmpty(requestToken)) {
                json.put("token", requestToken);
            }
            String sign = Md5SignUtils.md5Sign("YOUR_SIGN_KEY", json);
            // 添加新的参数
            oldRequest = oldRequest.newBuilder()
                    .header("token", requestToken)
                    .header("touristSole", DeviceUtil.getUniqueID())
                    .header("sign", sign)
                    .header("timestamp", timestamp)
                    .build();
            // header() replaces any existing value of the same name, so caller-set sign or
            // timestamp headers are overwritten, while URL and body go out unchanged.
            return chain.proceed(oldRequest);
        }
    }
}
