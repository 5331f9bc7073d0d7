/*
 * Hosts the PK tab as a web page inside a Tencent smtt WebView and bridges it to native screens.
 * loadData builds the page URL from the stored token and user id. The page calls the
 * @JavascriptInterface methods exposed under the name "pkNativeClick", which open activities, post
 * EventBus messages or show a share popup. ShareMessage events come back through onEvent: code 152
 * stores the chosen video as JSON, which onResume pushes into the page, and codes 178 to 180 share
 * the match last sent by goToAppShare. Pull-to-refresh reloads the page, and showing the fragment
 * again asks the page to update its match data.
 */
package com.telrivo.app.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.telrivo.app.R;
import com.telrivo.app.activity.mine.OtherMineActivity;
import com.telrivo.app.activity.pk.SelectVideoMatchingActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.PkMatchDetailBean;
import com.telrivo.app.bean.SelectViedoDetailBean;
import com.telrivo.app.bean.ShareBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.bean.event.ShareMessage;
import com.telrivo.app.dialog.SharePopupView;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.ShareUtils;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.UserUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PkH5Fragment extends NewLazyFragment implements OnRefreshListener {

    /**
     * Created in code rather than bound, so the ViewBinding class never sets or clears it; it
     * stays null until initView runs.
     */
    WebView mWebView;
    @BindView(R.id.frame_webview)
    FrameLayout fragmentRoot;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.materialHeader)
    MaterialHeader materialHeader;

    /**
     * JSON of the video picked through event 152; onResume sends it to the page once, and the
     * evaluateJavascript callback clears it.
     */
    private String selectVideoInfo;
    /**
     * Set by goToAppShare; showShare reads its fields, so a share event needs an earlier
     * goToAppShare call.
     */
    private PkMatchDetailBean pkMatchDetailBean;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pk_h5;
    }

    @Override
    protected void initView(View view) {
        // Matches the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        materialHeader.setColorSchemeColors(Color.RED);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(this);
        // addWebView has to run first because it creates the mWebView that initWebView configures.
        addWebView();
        initWebView();
    }

    private void addWebView() {
        // Fills the bound FrameLayout at full width and height.
        mWebView = new WebView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mWebView.setLayoutParams(params);
        fragmentRoot.addView(mWebView);
    }

    private void initWebView() {
        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setGeolocationEnabled(false);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // Exposes this fragment's @JavascriptInterface methods to page scripts under the object
        // name pkNativeClick.
        mWebView.addJavascriptInterface(this, "pkNativeClick");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // Closes the progress dialog opened in loadData and ends a running
                // pull-to-refresh.
                hideProgressDialog();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                super.onReceivedError(webView, errorCode, description, failingUrl);
                MyLog.d("myron", "onReceivedError ...");
                // Ends the pull-to-refresh animation when the load fails.
                refreshLayout.finishRefresh();
            }
        });

    }

    private void callSelectVideo() {
        // The JSON goes in unquoted as the call's argument, for example
        // javascript:appReturnCallback({"publishId":"42","chooseMostHotVideo":true}).
        String callH5Javascript = String.format("javascript:appReturnCallback(%s)", selectVideoInfo);
        // Clearing the field once the script finishes stops the next onResume from sending the
        // same selection again.
        mWebView.evaluateJavascript(callH5Javascript, value -> selectVideoInfo = null);

    }

    private void updatePkingData() {
        // Asks the page to reload its PK match info; the returned value is only logged.
        mWebView.evaluateJavascript("javascript:getTPkMatchInfo()", value -> MyLog.d("myron", " updatePkingData value = " + value));
    }

    @Override
    protected void loadData() {
        showProgressDialog();
        // The query string goes after the hash route so the page's router can read token and
        // memberUserId; a missing preference becomes an empty value.
        String baseUrl = OkHttpUtils.address("https://h5.example/hybrid/").concat("#/tab-pk");
        StringBuilder sourceUrl = new StringBuilder(baseUrl).append("?token=")
                .append(SharePrefsUtils.getInstance().getString("request_token", ""))
                .append("&memberUserId=")
                .append(SharePrefsUtils.getInstance().getString("user_id", ""));
        mWebView.loadUrl(sourceUrl.toString());
    }

    @Override
    public void onResume() {
        // A selection stored by event 152 is pushed into the page before the usual resume
        // handling.
        if(!TextUtils.isEmpty(selectVideoInfo)){
            callSelectVideo();
        }
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops any page load still running once the fragment is no longer visible.
        mWebView.stopLoading();
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent, stops loading, turns off JavaScript and clears
        // history before destroy; EventBus is unregistered before the superclass teardown.
        if (mWebView != null) {
            if (null != fragmentRoot) {
                fragmentRoot.removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    // Called by the page to share a PK match
    @JavascriptInterface
    public void goToAppShare(String sharePk) {
        // Parses the page's JSON into the bean that showShare reads; posting through the WebView
        // runs showSharePop later on the view's thread.
        pkMatchDetailBean = new Gson().fromJson(sharePk, PkMatchDetailBean.class);
        UMEventUtils.clickCommonEvent2("\u5206\u4eabPK", getTagName());
        mWebView.post(this::showSharePop);
    }

    /**
     * The four entry methods differ only in the pageType they pass; the id becomes the &id= query
     * value.
     */
    @JavascriptInterface
    public void goToActivityReward(String id) {
        goWebViewActivity(0, id);
    }

    @JavascriptInterface
    public void goToRuleEntry(String id) {
        goWebViewActivity(1, id);
    }

    @JavascriptInterface
    public void goToHistoryEntry(String id) {
        goWebViewActivity(3, id);
    }

    @JavascriptInterface
    public void goToRankingEntry(String id) {
        goWebViewActivity(2, id);
    }

    // Opens the own mine tab or another user's page
    @JavascriptInterface
    public void goToUserCenterEntry(String memberUserId) {
        // For the signed-in user's own id, a "type_go_mine" string event is posted and no
        // other-user page is opened.
        if (UserUtil.isSameAccount(memberUserId)) {
            EventBus.getDefault().post("type_go_mine");
            return;
        }
        UMEventUtils.clickCommonEvent2("\u7528\u6237\u5934\u50cf", getTagName());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", memberUserId);
        startActivity(OtherMineActivity.class, bundle);
    }

    @JavascriptInterface
    public void goToPkDetailEntry(String itemStr) {
        UMEventUtils.clickCommonEvent2("\u67e5\u770bpk\u8be6\u60c5", getTagName());
        // Forwards the item JSON unparsed as event 160 for another subscriber to handle.
        EventBus.getDefault().post(new EventMessage(160, itemStr));
    }

    @JavascriptInterface
    public void goToPkMatching() {
        UMEventUtils.clickCommonEvent2("\u7acb\u5373\u5339\u914d\u8d62\u5927\u5956", getTagName());
        startActivity(SelectVideoMatchingActivity.class);
    }

    // 0: reward, 1: rules, 2: ranking, 3: history
    private void goWebViewActivity(int pageType, String activityId) {
        // Builds base + page path + "?token=" + token + "&id=" + id; any exception is logged and
        // no activity opens. Any other pageType leaves the path and title empty, so the URL is
        // only the token and id, and the analytics label is empty.
        try {
            Bundle bundle = new Bundle();
            StringBuffer stringBuffer = new StringBuffer();
            String token = SharePrefsUtils.getInstance().getString("request_token", "");
            if (pageType == 0) {
                stringBuffer.append(OkHttpUtils.address("https://h5.example/hybrid/"));
                bundle.putString("web_view_title", "\u6d3b\u52a8\u5956\u52b1");
                stringBuffer.append("activity-prize.html").append("?token=");
            } else if (pageType == 1) {
                stringBuffer.append(OkHttpUtils.address("https://h5.example/hybrid/"));
                stringBuffer.append("activity-rules.html").append("?token=");
                bundle.putString("web_view_title", "\u6d3b\u52a8\u89c4\u5219");
            } else if (pageType == 2) {
                stringBuffer.append(OkHttpUtils.address("https://h5.example/hybrid/"));
                stringBuffer.append("#/activity-ranking").append("?token=");
                bundle.putString("web_view_title", "\u6392\u884c\u699c");
            } else if (pageType == 3) {
                stringBuffer.append(OkHttpUtils.address("https://h5.example/hybrid/"));
                stringBuffer.append("#/historical-record").append("?token=");
                bundle.putString("web_view_title", "\u5386\u53f2\u6218\u7ee9");

            }
            UMEventUtils.clickCommonEvent2(bundle.getString("web_view_title", ""), getTagName());
            // Example: pageType 1 with id "7" gives the base address, then
            // activity-rules.html?token=<token>&id=7.
            bundle.putString("web_view_url", stringBuffer.append(token).append("&id=").append(activityId).toString());
            startActivity(WebViewActivity.class, bundle);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

    }

    private void showSharePop() {

        // The popup instance is built fresh for each share and destroyed when dismissed.
        SharePopupView sharePopupView = new SharePopupView(getContext(), 4);
        new XPopup.Builder(getContext())
                .moveUpToKeyboard(false)
                .enableDrag(true)
                .isDestroyOnDismiss(true)
                .asCustom(sharePopupView)
                .show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShareMessage shareMessage) {
        // Stores the picked video as JSON but doesn't send it yet; onResume pushes it to the page.
        // On a JSONException the earlier value stays.
        if (shareMessage.getCode() == 152) {
            SelectViedoDetailBean videoBean = (SelectViedoDetailBean) shareMessage.getObject();
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("publishId", videoBean.getId());
                jsonObject.put("chooseMostHotVideo", videoBean.isRandomSelected());
                selectVideoInfo = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return;
        }

        // Codes 178, 179 and 180 share to WeChat friends, WeChat Moments and Sina Weibo.
        if (shareMessage.getCode() == 178) {
            showShare(Wechat.NAME);
            return;
        }
        if (shareMessage.getCode() == 179) {
            showShare(WechatMoments.NAME);
            return;
        }
        if (shareMessage.getCode() == 180) {
            showShare(SinaWeibo.NAME);
            return;
        }
    }

    private void showShare(String platformName) {
        Platform platform = ShareSDK.getPlatform(platformName);
        // Returns without sharing when ShareUtils.isClientNotInstall reports the app for that
        // platform as missing.
        if (ShareUtils.isClientNotInstall(getContext(), platform, platformName)) {
            return;
        }
        UMEventUtils.clickActivityPKShareEvent(pkMatchDetailBean.getActivityDeployId());
        ShareBean shareBean = new ShareBean();
        shareBean.setNickName(pkMatchDetailBean.getMemberUserName());
        shareBean.setTitle(pkMatchDetailBean.getPublishTitle());
        shareBean.setImgUrl(pkMatchDetailBean.getPublishCoverUrl());
        shareBean.setPublishUserId("");
        // The share link is built from the activity record id with type "2", and the publisher id
        // is left empty.
        shareBean.setShareUrl(pkMatchDetailBean.getActivityRecordId(), "2");
        ShareUtils.shareToThirdSDK(platform, shareBean);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        MyLog.d("myron", getTagName() + " onHiddenChanged hidden = " + hidden);
        // Runs only when the fragment becomes visible, not when it is hidden.
        if (!hidden) {
            updatePkingData();
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reloads the current URL with the same token; onPageFinished or onReceivedError then ends
        // the refresh animation.
        mWebView.reload();
    }
}
