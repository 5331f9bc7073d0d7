/*
 * Non-cancelable dialog that shows the privacy tips page in a WebView added at runtime to a
 * ScrollView. The page can call jump through the "client" JavaScript bridge, which opens the
 * privacy policy or user agreement in WebViewActivity. The agree and disagree buttons hide the
 * dialog and forward to the OnClickListener set by the caller. Teardown of the WebView and
 * ButterKnife binding is installed only when setOnDismissListener is called.
 */
package com.telrivo.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telrivo.app.R;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.utils.DialogWindowMangerUtil;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.UMEventUtils;

public class AgreementDialog extends Dialog {

    private Context mContext;

    @BindView(R.id.scrollView)
    ScrollView scrollView;
    private OnClickListener mListener;
    private Unbinder unbinder;

    WebView mWebView;

    public AgreementDialog(@NonNull Context context) {
        super(context, R.style.MyDialog0);
        mContext = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_agreement);
        unbinder = ButterKnife.bind(this);
        initWebView();
        initData();
    }

    private void initWebView() {
        FrameLayout.LayoutParams mParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The WebView is built with the application context and placed into scrollView, which
        // ButterKnife.bind must already have set.
        mWebView = new WebView(mContext.getApplicationContext());
        mWebView.setLayoutParams(mParams);
        scrollView.addView(mWebView);
        mWebView.getSettings().setDefaultTextEncodingName("UTF-8");
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //设置是否支持javascript脚本
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes JSBridge to page script under the global name "client", which is why JavaScript
        // is enabled above.
        mWebView.addJavascriptInterface(new JSBridge(), "client");
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient());
    }

    private void initData() {
        mWebView.loadUrl(OkHttpUtils.address("https://www.app.example/hybrid/").concat("privacy-tips.html"));
    }

    public class JSBridge {
        /**
         * Invoked from page script. Only the two named pages get a title and URL; any other
         * non-empty name still starts WebViewActivity, with an empty bundle.
         */
        @JavascriptInterface
        public void jump(String toPage) {
            if (TextUtils.isEmpty(toPage)) return;
            Bundle bundle = new Bundle();
            Intent intent = new Intent(mContext, WebViewActivity.class);
            if (TextUtils.equals(toPage, "privacy-policy.html")) {
                bundle.putString("web_view_title", "隐私政策");
                bundle.putString("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/").concat("privacy-policy.html"));
            }
            if (TextUtils.equals(toPage, "user-agreement.html")) {
                bundle.putString("web_view_title", "用户协议");
                bundle.putString("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/").concat("user-agreement.html"));
            }
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }
    }

    @OnClick({R.id.btn_agreement_agree, R.id.btn_agreement_unAgree})
    public void onClick(View view) {
        UMEventUtils.clickCommonEvent(view);
        // hide only hides the window, so the WebView teardown in the dismiss listener does not run
        // here.
        switch (view.getId()) {
            case R.id.btn_agreement_agree:
                hide();
                // setOnClickListener must be called before a button is tapped, because mListener
                // is used without a null check.
                mListener.agree();
                break;
            case R.id.btn_agreement_unAgree:
                hide();
                mListener.unAgree();
                break;
        }
    }

    @Override
    public void setOnDismissListener(@Nullable DialogInterface.OnDismissListener listener) {
        // Wraps the caller's listener so the WebView is torn down after it runs. A null listener
        // still installs the cleanup.
        super.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
                if (mWebView != null) {
                    // The WebView is detached from its parent before it is stopped and destroyed.
                    ViewParent parent = mWebView.getParent();
                    if (parent != null) {
                        ((ViewGroup) parent).removeView(mWebView);
                    }

                    mWebView.stopLoading();
                    mWebView.setWebChromeClient(null);
                    mWebView.setWebViewClient(null);
                    mWebView.clearHistory();
                    mWebView.clearView();
                    mWebView.removeAllViews();
                    mWebView.destroy();
                    // Cleared, so a second dismiss skips the teardown.
                    mWebView = null;
                }
                if (unbinder != null) {
                    unbinder.unbind();
                    unbinder = null;
                }
            }
        });
    }

    public void setOnClickListener(OnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void show() {
        super.show();
        // Window settings are applied after super.show, once the window exists.
        // setCancelable(false) then blocks back-press and outside taps.
        DialogWindowMangerUtil.setDialogWindow(mContext, this);
        setCancelable(false);
    }

    public interface OnClickListener {
        void agree();

        void unAgree();
    }
}
