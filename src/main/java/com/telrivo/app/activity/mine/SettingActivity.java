/*
 * Drives a settings screen. On start it watches network changes and shows the current cache size.
 * Each bound click goes through one handler, which opens another screen, shows a confirm popup or
 * checks for an app update. The update path runs from a version request to an update dialog, then
 * to an APK download into the external cache folder, with progress posted to the UI thread and
 * install started on finish. Fields carry state across these steps: the fetched version, the
 * dialog and its views, the active downloader and the connectivity flag. The watcher and
 * downloader are released in onDestroy.
 */
package com.telrivo.app.activity.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.msg.MessageSetActivity;
import com.telrivo.app.activity.setting.AboutMineActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.activity.webview.WebViewActivity;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.aliyun.util.NetWatchdogUtils;
import com.telrivo.app.api.LoginApi;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.VersionBean;
import com.telrivo.app.listener.DownloadListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.ApkStartSystemIntentUtil;
import com.telrivo.app.utils.DataCleanManager;
import com.telrivo.app.utils.DialogUtils;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpDownUtil;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PackageUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.weight.HeaderView;
import com.telrivo.app.weight.ItemRectLayout;

import java.io.File;
import java.io.IOException;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.headerView)
    HeaderView headerView;
    @BindView(R.id.item_clear_cache)
    ItemRectLayout item_clear_cache;

    /**
     * Created once by startNetChangeListener and stopped in onDestroy.
     */
    private NetWatchdogUtils netWatchdogUtils;

    /**
     * Set by a successful version request; read when the update dialog is built and when its
     * confirm button starts the download.
     */
    private VersionBean versionBean;
    private AlertDialog updataDialog;
    /**
     * These three views are looked up from the update dialog in showUpdataDialog and are null
     * before it runs.
     */
    private ProgressBar progress_loading;
    private TextView tv_progress_loading;
    private ImageView iv_update_close;
    /**
     * Non-null only while a download has been started and not yet finished, closed or destroyed;
     * reportLoadApk treats null as "nothing to resume".
     */
    private OkHttpDownUtil okHttpDownUtil;
    /**
     * Starts false and is changed only by the watchdog callbacks; the update dialog refuses to
     * start a download while it is false.
     */
    private boolean isNetConnected;

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initData() {
        initHeadView(headerView, getString(R.string.txt_setting));
        startNetChangeListener();
        // Event reporting is wrapped so that a failure there cannot stop the cache size from being
        // shown.
        try {
            UMEventUtils.clickSettingEvent();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the cache size cannot be computed, the item keeps whatever right-hand text the layout
        // gave it.
        try {
            String totalCacheSize = DataCleanManager.getTotalCacheSize(SettingActivity.this);
            item_clear_cache.setItemTvRight(totalCacheSize);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 监听网络状况
     */
    private void startNetChangeListener() {
        // The null check keeps repeated calls from starting a second watcher and registering a
        // second listener.
        if (netWatchdogUtils == null) {
            netWatchdogUtils = new NetWatchdogUtils(this);
            netWatchdogUtils.startWatch();
            netWatchdogUtils.setNetChangeListener(new NetWatchdogUtils.NetChangeListener() {

                // A switch in either direction between Wi-Fi and mobile data asks whether to
                // continue a running download.
                @Override
                public void onWifiTo4G() {
                    reportLoadApk();
                }

                @Override
                public void on4GToWifi() {
                    reportLoadApk();
                }

                @Override
                public void onReNetConnected(boolean isReconnect) {
                    isNetConnected = true;
                }

                @Override
                public void onNetUnConnected() {
                    isNetConnected = false;
                }
            });
        }
    }

    /**
     * Built lazily on the first network switch during a download, then reused for later switches.
     */
    private ConfirmPopupView netConfirmPopupView;

    /**
     * Returns at once when no download is active. Otherwise it shows the confirm popup: confirm
     * resumes the downloader and cancel does nothing.
     */
    private void reportLoadApk() {
        if (okHttpDownUtil == null) {
            MyLog.d("myron", "reportLoadApk return ... ");
            return;
        }
        MyLog.d("myron", "reportLoadApk show ... ");
        if (netConfirmPopupView == null) {
            netConfirmPopupView = new XPopup.Builder(this)
                    .navigationBarColor(ContextCompat.getColor(this, R.color.alivc_common_bg_black_alpha_50))
                    .asConfirm("", "切换网络,确定继续下载？", "取消", "确定", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            if (okHttpDownUtil != null) {
                                okHttpDownUtil.resume();
                            }
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                        }
                    }, false, R.layout.dialog_common_model);
        }
        // Several quick network switches would otherwise try to show the same popup again while it
        // is already visible.
        if (netConfirmPopupView.isShow()) {
            return;
        }
        netConfirmPopupView.show();
    }

    @OnClick({R.id.btn_login_out, R.id.item_safe_set, R.id.item_abort_app, R.id.item_user_agreement, R.id.item_privacy_policy, R.id.item_soft_update, R.id.item_message_set, R.id.item_clear_cache})
    public void onViewClick(View view) {
        // Rapid repeated taps are dropped here, on top of the debouncing done by the binding
        // listeners.
        if (FastClickUtil.isFastClick()) return;
        UMEventUtils.clickCommonEvent(view);
        switch (view.getId()) {
            case R.id.btn_login_out:
                showExitDialog();
                break;
            case R.id.item_abort_app://关于我们
                openActivity(AboutMineActivity.class);
                break;
            case R.id.item_safe_set://账号与安全设置
                openActivity(SafeSetActivity.class);
                break;
            // 1 opens the user agreement page and 2 the privacy policy, following the branch in
            // goWebViewActivity.
            case R.id.item_user_agreement:
                goWebViewActivity(1);
                break;
            case R.id.item_privacy_policy:
                goWebViewActivity(2);
                break;
            case R.id.item_soft_update:
                getAppVersion();
                break;
            case R.id.item_message_set:
                openActivity(MessageSetActivity.class);
                break;
            case R.id.item_clear_cache:
                showClearCache();
                break;
        }
    }

    /**
     * 版本更新
     */
    private void getAppVersion() {
        // The installed version code is sent with the request, so the reply describes updates
        // relative to this build.
        int versionCode = PackageUtils.getVersionCode(SettingActivity.this);
        showLoading();
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getAppVersion(versionCode), new RespSuccessCallBack<VersionBean>() {
            @Override
            protected void onCallSuccess(VersionBean versionBean) {
                hideLoading();
                // A null body only hides the loading indicator; nothing else changes.
                if (versionBean != null) {
                    SettingActivity.this.versionBean = versionBean;
                    // The dialog opens only when the force flag is set; in every other case the
                    // "already latest" toast is shown.
                    if (versionBean.isForceUpdate()) {
                        showUpdataDialog();
                    } else {
                        ToastUtil.shortToast("已是最新版本");
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // The base class handles the failure message; hiding the loading indicator here
                // keeps the spinner from staying up.
                super.onFail(msg);
                hideLoading();
            }
        });
    }

    /**
     * 更新对话框
     */
    private void showUpdataDialog() {
        // Any exception while building the dialog or finding its views is only printed, so some of
        // the view fields may stay null.
        try {
            updataDialog = DialogUtils.showUpdataDialog(this, R.layout.dialog_updata_version, versionBean.getUpdateContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.tv_sure:
                            if (!isNetConnected) {
                                ToastUtil.shortToast("网络没有连接,请检查网络");
                                return;
                            }
                            // Hiding the confirm button prevents a second download from starting,
                            // and the progress views replace it.
                            v.setVisibility(View.GONE);
                            progress_loading.setVisibility(View.VISIBLE);
                            tv_progress_loading.setVisibility(View.VISIBLE);
                            download(versionBean.getApkUrl());
                            break;
                        case R.id.iv_update_close:
                            // A visible progress bar means confirm already started a download.
                            // Nulling the downloader after stop makes reportLoadApk and onDestroy
                            // treat it as gone.
                            if (progress_loading.getVisibility() == View.VISIBLE) {
                                if (okHttpDownUtil != null) {
                                    okHttpDownUtil.stop();
                                    okHttpDownUtil = null;
                                }
                            }
                            if (updataDialog != null) {
                                updataDialog.dismiss();
                                updataDialog = null;
                            }
                            break;
                    }
                }
            });

            // The progress views stay hidden until confirm is pressed; the close button is always
            // shown.
            progress_loading = updataDialog.findViewById(R.id.progress_loading);
            progress_loading.setVisibility(View.GONE);
            tv_progress_loading = updataDialog.findViewById(R.id.tv_progress_loading);
            tv_progress_loading.setVisibility(View.GONE);
            iv_update_close = updataDialog.findViewById(R.id.iv_update_close);
            iv_update_close.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The download always targets one fixed file under the external cache folder. Any earlier file
     * there is deleted first, and an empty one is created in its place.
     */
    private void download(String url) {
        String pathFile = getExternalCacheDir().getAbsolutePath().concat("/telrivo/telrivo.apk");
        File file = new File(pathFile);
        if (file.exists()) {
            DataCleanManager.deleteDir(file);
        }
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                // mkdir creates only the last folder level, so this relies on the external cache
                // folder already existing.
                file.getParentFile().mkdir();
            }
            try {
                // A failure to create the file is only printed, and the download request is still
                // issued with the same File.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Kept in a field so the close button, the network-switch popup and onDestroy can stop,
        // resume or destroy it.
        okHttpDownUtil = new OkHttpDownUtil();
        okHttpDownUtil.getRenewalDownRequest(url, file, new DownloadListener() {
            @Override
            public void onStart() {
                // Each callback checks that the activity is still alive before posting its UI work
                // to the main thread.
                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.shortToast("开始下载...");
                    }
                });
            }

            @Override
            public void onProgress(int currentLength) {
                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The value is used directly as the bar position and as a percentage in
                        // the text, e.g. 42 sets the bar to 42 and shows "下载中 42%".
                        progress_loading.setProgress(currentLength);
                        tv_progress_loading.setText(String.format("下载中 %d", currentLength) + "%");
                    }
                });
            }

            @Override
            public void onFinish(final String path) {
                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dialog and downloader fields are cleared only when the dialog is still
                        // open; the install is launched with the path the downloader reports
                        // either way.
                        if (updataDialog != null) {
                            updataDialog.dismiss();
                            updataDialog = null;
                            okHttpDownUtil = null;
                        }
                        ApkStartSystemIntentUtil.installApk(SettingActivity.this, path);
                    }
                });
            }

            @Override
            public void onFail(String errorInfo) {
                if (isFinishing() || isDestroyed()) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.shortToast("下载失败");
                    }
                });
            }
        });
    }

    /**
     * A typeNumber of 1 gives the user agreement; any other value gives the privacy policy. Each
     * is a page name appended to the base returned by OkHttpUtils.address.
     */
    private void goWebViewActivity(int typeNumber) {
        Bundle bundle = new Bundle();
        if (typeNumber == 1) {
            bundle.putString("web_view_title", "用户协议");
            bundle.putString("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/").concat("user-agreement.html"));
        } else {
            bundle.putString("web_view_title", "隐私政策");
            bundle.putString("web_view_url", OkHttpUtils.address("https://www.app.example/hybrid/").concat("privacy-policy.html"));
        }
        openActivity(WebViewActivity.class, bundle);
    }

    /**
     * 清除缓存
     */
    private void showClearCache() {
        // Unlike the reused network popup, this popup is destroyed on dismiss, so each click
        // builds a new one.
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this, R.color.alivc_common_bg_black_alpha_50))
                .asConfirm("", "确认清除缓存？", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The label is set to zero before clearing and is not recomputed
                                // from the result.
                                item_clear_cache.setItemTvRight("0.0MB");
                                DataCleanManager.clearAllCache(SettingActivity.this);
                            }
                        }, null, false, R.layout.dialog_common_model)
                .show();
    }

    /**
     * 退出
     */
    private void showExitDialog() {
        new XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .navigationBarColor(ContextCompat.getColor(this, R.color.alivc_common_bg_black_alpha_50))
                .asConfirm("", "确认退出登录？", "取消", "确定",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                loginOut();
                            }
                        }, null, false, R.layout.dialog_common_model)
                .show();
    }

    //退出
    private void loginOut() {
        // Only success is handled here. It clears four stored values to empty strings, sets the
        // login screen's flag to 7 and closes this screen; failure uses the callback's default
        // handling.
        OkHttpUtils.request(OkHttpUtils.createApi(LoginApi.class).logout(), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String s) {
                ToastUtil.shortToast("退出成功");
                // The reported duration is the time in milliseconds since FirstActivity recorded
                // the app start.
                UMEventUtils.clickLoginOutEvent(System.currentTimeMillis() - FirstActivity.appStartTime, SettingActivity.this.getClass().getSimpleName());
                SharePrefsUtils.getInstance().putString("request_token", "");
                SharePrefsUtils.getInstance().putString("user_id", "");
                SharePrefsUtils.getInstance().putString("member_nick_name", "");
                SharePrefsUtils.getInstance().putString("user_image_url", "");
                LoginActivity.clicktoLoginFlag = 7;
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Stopping the watcher first prevents network callbacks from reaching a destroyed
        // activity, and destroying the downloader ends any download in progress.
        if (netWatchdogUtils != null) {
            netWatchdogUtils.stopWatch();
            netWatchdogUtils = null;
        }
        if (okHttpDownUtil != null) {
            okHttpDownUtil.destroy();
            okHttpDownUtil = null;
        }
        super.onDestroy();
    }

}
