/*
 * Hosts one web page in an X5 WebView and builds its header from the intent extras. It lets
 * scripts on that page open other app screens through a bridge registered under the name
 * pkJumpActivity. initData reads the title and URL, then initWebView creates the WebView, adds it
 * to the root layout and loads the URL. The page clients keep pageUrl current and drive the
 * progress bar. Each bridge method first checks pageUrl against the hybrid host and the fast-click
 * guard before navigating, and the lifecycle overrides forward pause and resume to the WebView and
 * tear it down on destroy.
 */
package com.telrivo.app.activity.webview;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.pk.PkHistoryResultActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;
import com.telrivo.app.weight.HeaderView;

/**
 * @ClassName: WebViewActivity
 * @Description: 通用的webview界面
 */
public class WebViewActivity extends BaseActivity {


    @BindView(R.id.layout_root)
    LinearLayout mRootView;


    @BindView(R.id.headerView)
    HeaderView headerView;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    private String title;
    private String url;

    private WebView mWebView;

    /**
     * Written by onPageStarted and read by the bridge methods, which the WebView may call off the
     * main thread; volatile makes the latest value visible to those calls.
     */
    private volatile String pageUrl;

    @BindView(R.id.view_line)
    View view_line;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        // Both keys fall back to an empty string when absent, so url is never null below.
        title = getIntent().getExtras().getString("web_view_title", "");
        url = getIntent().getExtras().getString("web_view_url", "");
        // 不记录查询参数（其中含有token）
        int queryIndex = url.indexOf('?');
        MyLog.d("myron","WebView url = "+(queryIndex >= 0 ? url.substring(0, queryIndex) : url));
        headerView.setLeftImageView(R.mipmap.ic_go_back, true);
        headerView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        headerView.setTvTitle(title, true);
        headerView.setRightImageView(0, false);


        initWebView();

    }

    private void initWebView() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context rather than the activity, and added to mRootView in
        // code instead of the layout; onDestroy removes it again.
        mWebView = new WebView(getApplicationContext());
        mWebView.setLayoutParams(params);
        mRootView.addView(mWebView);

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript must be enabled for the page to reach this activity's methods, which the next
        // line registers under the name pkJumpActivity.
        webSettings.setJavaScriptEnabled(true);

        //js 调用原生
        mWebView.addJavascriptInterface(this,"pkJumpActivity");

        // 图片自适应
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 设置支持缩放
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        // 设置WebView缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);  //直接加载网页

        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");


        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());

        // Loads the full launch URL, including the query string that the log line above leaves
        // out.
        mWebView.loadUrl(url);

    }


    public class MyWebViewClient extends WebViewClient {

        public MyWebViewClient() {
            super();
        }

        /**
         * Records the URL of each page as it begins loading, so the bridge checks judge the page
         * now in the view rather than the launch URL.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageUrl = url;
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);

        }

        /**
         * Hides the progress bar and shows view_line once loading ends.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            progressBar.setVisibility(View.GONE);
            view_line.setVisibility(View.VISIBLE);
            super.onPageFinished(view, url);
        }
    }


    public class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView webView, int i) {
            // i is the load progress that the WebView reports, and it becomes the bar's value
            // directly.
            progressBar.setProgress(i);
            super.onProgressChanged(webView, i);
        }
    }


    private static boolean isHybridPage(String pageUrl) {
        if (pageUrl == null) {
            return false;
        }
        Uri uri = Uri.parse(pageUrl);
        Uri home = Uri.parse(OkHttpUtils.address("https://www.app.example/"));
        return home.getScheme().equalsIgnoreCase(uri.getScheme()) && home.getHost().equalsIgnoreCase(uri.getHost());
    }

    //跳转获奖结果
    @JavascriptInterface
    public void goToWinningDetails(String quarterPrizeId) {
        // Ignores the call unless the page currently shown belongs to the hybrid host.
        if (!isHybridPage(pageUrl)) {
            return;
        }
        // Drops the call when FastClickUtil.isFastClick() reports a rapid repeat.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        try {
            StringBuffer url = new StringBuffer();
            // The stored request token goes into the new page's query, giving for example
            // .../hybrid/#/prize-record?token=T&quarterPrizeId=42&idType=1.
            String token = SharePrefsUtils.getInstance().getString("request_token", "");

            /**
             * 获奖详情
             */
            url.append(OkHttpUtils.address("https://www.app.example/hybrid/")).append("#/prize-record").append("?token=")
                    .append(token).append("&").append("quarterPrizeId=").append(quarterPrizeId).append("&").append("idType=1");
            Bundle bundle = new Bundle();
            bundle.putString("web_view_title", "获奖详情");
            bundle.putString("web_view_url", url.toString());
            // Opens another instance of this activity on the built URL, so the detail page gets
            // the same bridge and the same guards.
            openActivity(WebViewActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron",e);

        }
    }

    //跳转PK答题结果
    @JavascriptInterface
    public void goToPkHistoryResult(String json) {
        if (!isHybridPage(pageUrl)) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        // On malformed JSON, Gson throws JsonSyntaxException; it is logged here and no screen
        // opens.
        try {
            MyLog.d("myron"," json = "+json);
            /**
             * 活动Bean
             */
            HistoryPkInfoBean.ActivityRecords activityRecord = new Gson().fromJson(json, HistoryPkInfoBean.ActivityRecords.class);

            Bundle bundle = new Bundle();
            // The parsed record is passed whole as a Serializable extra under the key
            // activityRecord.
            bundle.putSerializable("activityRecord", activityRecord);
            openActivity(PkHistoryResultActivity.class, bundle);

        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            MyLog.e("myron",e);

        }
    }

    /**
     * js 调用 跳转用户主页
     */
    @JavascriptInterface
    public void goToUserDetails(String pkUserId) {
        if (!isHybridPage(pageUrl)) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        //如果是自己
        if (UserUtil.isSameAccount(pkUserId)){
            // When the id belongs to the signed-in account, a toast is shown instead of a profile
            // screen.
            ToastUtil.shortToast("这是自己");
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("user_id", pkUserId);
        // The analytics event is sent before the profile screen opens with the user_id extra.
        UMEventUtils.clickCommonEvent2("用户头像", getClassName());
        openActivity(OtherMineActivity.class, bundle);
    }


    //跳转排行榜详情，沿用当前url的查询参数
    @JavascriptInterface
    public void goToRankDetailEntry(int topType, int order) {
        if (!isHybridPage(pageUrl)) {
            return;
        }
        if (FastClickUtil.isFastClick()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("web_view_title", "排行榜详情");
        // Copies the launch URL's query from its last '?', so the ranking page reuses those
        // parameters. For example, ?token=T with topType 1 and order 2 yields
        // .../ranking-detail?token=T&topType=1&order=2.
        String s = url.substring(url.lastIndexOf("?"));
        bundle.putString("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/#/ranking-detail") + s
                + "&topType=" + topType + "&order=" + order);
        // The event label is read back from the bundle, so it always matches the title given to
        // the new page.
        String titleStr = bundle.getString("web_view_title", "");
        UMEventUtils.clickCommonEvent2(titleStr, getClassName());
        openActivity(WebViewActivity.class, bundle);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Forwards resume to the WebView so that it restarts its own work along with the activity.
        mWebView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops any load still running once the activity is no longer visible.
        mWebView.stopLoading();
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {

            if (mRootView != null) {
                // Detaches the WebView from the layout before it is destroyed.
                mRootView.removeView(mWebView);
            }
            mWebView.stopLoading();
            // JavaScript is switched off and the history cleared ahead of destroy(), which is the
            // last call made on the WebView.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }
}
