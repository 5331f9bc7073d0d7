/*
 * Hosts the four bottom-tab fragments and runs app-wide work around them: a resumable video upload
 * through the Alibaba VOD client, a forced APK update download, a cached splash image, push-device
 * binding, and deep links arriving by intent or push extras. Every tab change goes through
 * switchFragment, which adds each fragment once, afterwards only hides and shows it, and keeps
 * currentIndex in step with the bottom bar and the system bar colours. A video publish starts from
 * an EventBus message carrying a file path and title. It then fetches upload credentials from the
 * server, hands the file to the uploader, and follows the UploadFileCallBack methods, which all
 * share the outputPath, videoTitle, videoId and credential fields. Lifecycle methods pause and
 * resume the upload and the home player, and onDestroy releases the listeners and clients that
 * initData set up.
 */
package com.telrivo.app.activity.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.mob.pushsdk.MobPush;
import com.telrivo.app.R;
import com.telrivo.app.activity.login.LoginActivity;
import com.telrivo.app.activity.mine.MyFanListActivity;
import com.telrivo.app.activity.pk.PkHistoryResultActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.RecordeVideoActivity;
import com.telrivo.app.activity.release.ReleaseImageTitleActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.activity.start.FirstActivity;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.util.BitmapUtils;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.aliyun.util.NetWatchdogUtils;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.api.PushApi;
import com.telrivo.app.api.StartPageApi;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.api.VideoApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.bean.MusicInfoBean;
import com.telrivo.app.bean.StartImageBean;
import com.telrivo.app.bean.VersionBean;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.bean.VideoUploadAuthBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.config.Constants;
import com.telrivo.app.fragment.CommunityFragment;
import com.telrivo.app.fragment.HomeFragment;
import com.telrivo.app.fragment.MineFragment;
import com.telrivo.app.fragment.PkH5Fragment;
import com.telrivo.app.help.ImageLoader;
import com.telrivo.app.help.MobPushReceiverImpl;
import com.telrivo.app.listener.DownloadListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.listener.ResumableVODUploadCallbackImpl;
import com.telrivo.app.listener.UploadFileCallBack;
import com.telrivo.app.utils.ActivityList;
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
import com.telrivo.app.utils.UserUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives upload events through the UploadFileCallBack methods at the end of the class. This
 * instance is passed to ResumableVODUploadCallbackImpl, and that object is what the uploader is
 * initialised with.
 */
public class MainActivity extends BaseActivity implements UploadFileCallBack {

    @BindView(R.id.tv_home)
    TextView tv_home;
    @BindView(R.id.tv_community)
    TextView tv_community;
    @BindView(R.id.tv_pk)
    TextView tv_pk;
    @BindView(R.id.tv_mine)
    TextView tv_mine;
    @BindView(R.id.index_bottom)
    LinearLayout index_bottom;
    @BindView(R.id.cardview_progress)
    CardView cardview_progress;
    @BindView(R.id.iv_video_thumbnail)
    ImageView iv_video_thumbnail;
    @BindView(R.id.tv_progress)
    TextView tv_progress;

    /**
     * Order matters: changeBottomUI indexes this list with the tab constants, so position 0 must
     * be home, 1 community, 2 pk and 3 mine, as filled by addView.
     */
    private List<TextView> views = new ArrayList<>();
    private HomeFragment homeFragment;
    private CommunityFragment communityFragment;
    private PkH5Fragment pkFragment;
    private MineFragment mineFragment;

    /**
     * Becomes true only on the first progress callback, not when the upload is queued. It is
     * cleared on finish, success or failure, and it gates pausing and resuming in the lifecycle
     * methods and the progress card in changeStatusBarColor.
     */
    private boolean isUploading = false;
    private VODUploadClientImpl videoUploader;
    private ResumableVODUploadCallbackImpl resumableVODUploadCallback;

    /**
     * Set from the publish event (code 132) and read later by the credential request, getVodInfo,
     * the thumbnail and the feed entry built after a successful upload.
     */
    private String outputPath;
    /**
     * Filled from the server's credential response. videoId is kept so an expired token can be
     * refreshed for the same video, and the auth and address are applied in onUploadStarted.
     */
    private String videoId;
    private String uploadAddress;
    private String uploadAuth;
    private String videoTitle;
    private NetWatchdogUtils netWatchdogUtils;
    private AlertDialog updataDialog;
    private ConfirmPopupView netConfirmPopupView;
    private TextView tv_progress_loading;
    private ProgressBar progress_loading;
    private ImageView iv_update_close;
    private MobPushReceiverImpl mobPushReceiver;
    private VersionBean versionBean;
    /**
     * Non-null only while an APK download is in progress or paused. The close button, the
     * network-change prompt and onDestroy all test it before acting, and it is cleared once the
     * download finishes or is stopped.
     */
    private OkHttpDownUtil okHttpDownUtil;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setStatusBar() {

    }

    @Override
    protected void initData() {
        // The steps run in a fixed order: the callback object must exist before initVideoUploader
        // passes it to init, and addView must fill the tab list before initFragment shows the
        // first tab. An exception in any step skips every step after it.
        try {
            EventBus.getDefault().register(this);
            MobPush.addPushReceiver(mobPushReceiver = new MobPushReceiverImpl());
            resumableVODUploadCallback = new ResumableVODUploadCallbackImpl(this, this);
            addView();
            initFragment();
            initVideoUploader();
            getMobPushRegistrationId();
            getAppVersion();
            getBackIntentParams(getIntent());
            startNetChangeListener();
            getStartImage();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Fetches the start-page image list and keeps only the first entry. Its file name is the part
     * of configValue after the last slash, so ".../img/start_01.jpg" gives "start_01.jpg". If that
     * matches the name stored under img_file_name, the image is already cached and nothing is
     * downloaded. Otherwise Glide loads it as a bitmap and it is saved under the app's external
     * pictures directory in a splash subfolder.
     */
    private void getStartImage() {
        try {
            OkHttpUtils.request(OkHttpUtils.createApi(StartPageApi.class).getStartImage("4"), new RespSuccessCallBack<List<StartImageBean>>() {
                @Override
                protected void onCallSuccess(List<StartImageBean> list) {
                    if (list != null && !list.isEmpty()) {
                        StartImageBean startImageBean = list.get(0);
                        if (startImageBean != null) {
                            // The response can arrive after the activity is gone, and Glide.with
                            // on a destroyed activity cannot start a load, so the method stops
                            // here.
                            if (isDestroy(MainActivity.this)) {
                                MyLog.d("myron", "isDestroy ... ");
                                return;
                            }
                            String configValue = startImageBean.getConfigValue();
                            String fileName = configValue.substring(configValue.lastIndexOf("/") + 1);
                            String lastFileName = SharePrefsUtils.getInstance().getString("img_file_name", "");
                            if (TextUtils.equals(lastFileName, fileName)) return;
                            Glide.with(MainActivity.this).asBitmap().load(configValue).into(new CustomTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    String targetPath = MainActivity.this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath();
                                    String path = targetPath.concat("/splash/").concat(fileName);
                                    // The name is stored before the bitmap is written, so a failed
                                    // save still counts as cached and is not fetched again for the
                                    // same name.
                                    SharePrefsUtils.getInstance().putString("img_file_name", fileName);
                                    BitmapUtils.saveBitmap(resource, path);
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }
                            });
                        }
                    }
                }

                @Override
                public void onFail(String failMsg) {
                    super.onFail(failMsg);
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Fills views in the order of the HOME, COMMUNITY, PK and MINE constants.
     */
    private void addView() {
        views.add(tv_home);
        views.add(tv_community);
        views.add(tv_pk);
        views.add(tv_mine);
    }

    /**
     * Creates all four fragments up front so later tab switches and event handlers can reference
     * them without null checks. Only home is added to the container now; the others are added on
     * their first switch.
     */
    private void initFragment() {
        try {
            homeFragment = new HomeFragment();
            communityFragment = new CommunityFragment();
            pkFragment = new PkH5Fragment();
            mineFragment = new MineFragment();
            mineFragment.selectUserInfoById(1);
            // This first switch runs while currentIndex is still -1, so changeBottomUI only marks
            // tv_home as selected and leaves the colours as they are in the layout.
            switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, HOME);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    /**
     * Builds the uploader only once. Each part is 1048576 bytes (1 MiB), so a 10 MiB video goes up
     * in ten parts, and the region and progress-recording settings come from Constants.
     */
    private void initVideoUploader() {
        if (videoUploader == null) {
            videoUploader = new VODUploadClientImpl(getApplicationContext());
            videoUploader.setRegion(Constants.VOD_REGION);
            videoUploader.setRecordUploadProgressEnabled(Constants.VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
            videoUploader.setPartSize(1048576L);
            videoUploader.init(resumableVODUploadCallback);
        }
    }

    /**
     * Guests are skipped. For a logged-in user the push registration id is sent to the server, and
     * a successful reply sets isAlreadyUploadMobPush so loginSuccessNextAction does not send it
     * again on every resume.
     */
    private void getMobPushRegistrationId() {
        if (UserUtil.isNotLoginApp()) return;
        MobPush.getRegistrationId(registrationId -> {
            Map<String, Object> param = new HashMap<>();
            param.put("registrationId", registrationId);
            OkHttpUtils.request(OkHttpUtils.createApi(PushApi.class).bindingDeviceInfo(OkHttpUtils.getRequestBody(param)), new RespSuccessCallBack<String>() {
                @Override
                protected void onCallSuccess(String result) {
                    isAlreadyUploadMobPush = true;
                }
            });
        });
    }

    /**
     * Stays false after a failed or skipped binding, which lets loginSuccessNextAction retry on
     * the next onResume once the user is logged in.
     */
    boolean isAlreadyUploadMobPush = false;

    /**
     * Sends the installed version code and keeps the returned VersionBean for the update dialog.
     * The dialog appears only when the server marks the update as forced.
     */
    private void getAppVersion() {
        int versionCode = PackageUtils.getVersionCode(this);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getAppVersion(versionCode), new RespSuccessCallBack<VersionBean>() {
            @Override
            protected void onCallSuccess(VersionBean versionBean) {
                if (versionBean != null) {
                    MainActivity.this.versionBean = versionBean;
                    if (versionBean.isForceUpdate()) {
                        showUpdataDialog();
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }
        });
    }

    /**
     * Starts a single network watcher. Both wifi-to-mobile and mobile-to-wifi changes lead to the
     * same confirm prompt about continuing the APK download.
     */
    private void startNetChangeListener() {
        if (netWatchdogUtils == null) {
            netWatchdogUtils = new NetWatchdogUtils(this);
            netWatchdogUtils.startWatch();
            netWatchdogUtils.setNetChangeListener(new NetWatchdogUtils.NetChangeListener() {
                @Override
                public void onWifiTo4G() {
                    reportLoadApk();
                }

                @Override
                public void on4GToWifi() {
                    reportLoadApk();
                }

                @Override
                public void onNetUnConnected() {

                }

                @Override
                public void onReNetConnected(boolean isReconnect) {

                }
            });
        }
    }

    /**
     * Prompts only while an APK download exists. The popup is built once and reused, and
     * confirming calls resume on the current downloader. The isShow check keeps repeated network
     * changes from stacking dialogs.
     */
    private void reportLoadApk() {
        if (okHttpDownUtil == null) {
            MyLog.d("myron", "reportLoadApk return ");
            return;
        }
        if (netConfirmPopupView == null) {
            netConfirmPopupView = new XPopup.Builder(this).navigationBarColor(ContextCompat.getColor(this, R.color.alivc_common_bg_black_alpha_50)).asConfirm("", "切换网络,确定继续下载？", "取消", "确定",
                    new OnConfirmListener() {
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
        if (!netConfirmPopupView.isShow()) {
            netConfirmPopupView.show();
        }
    }

    /**
     * Shows the update dialog with the server's update text. The progress bar and progress text
     * start hidden and the close icon visible, and its views are looked up after the dialog is
     * created. This is safe for the click handler, because clicks can only arrive after this
     * method has assigned them.
     */
    private void showUpdataDialog() {
        try {
            updataDialog = DialogUtils.showUpdataDialog(this, R.layout.dialog_updata_version, versionBean.getUpdateContent(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.iv_update_close:
                            // The progress bar becomes visible only after the confirm button was
                            // pressed. Closing while it is visible stops the running download and
                            // drops the downloader so reportLoadApk no longer prompts.
                            if (progress_loading.getVisibility() == View.VISIBLE) {
                                if (MainActivity.this.okHttpDownUtil != null) {
                                    MainActivity.this.okHttpDownUtil.stop();
                                    MainActivity.this.okHttpDownUtil = null;
                                }
                            }

                            if (MainActivity.this.updataDialog != null) {
                                MainActivity.this.updataDialog.dismiss();
                                MainActivity.this.updataDialog = null;
                            }
                            break;
                        case R.id.tv_sure:
                            // Hiding the confirm button means it can only be pressed once per
                            // dialog, so only one download is started from it.
                            v.setVisibility(View.GONE);
                            progress_loading.setVisibility(View.VISIBLE);
                            tv_progress_loading.setVisibility(View.VISIBLE);
                            download(versionBean.getApkUrl());
                            break;
                    }
                }
            });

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
     * Downloads to a fixed path, telrivo/telrivo.apk under the external cache directory. Any
     * earlier copy is deleted first and an empty file is created in a parent folder that is made
     * if missing. The result is then handed to OkHttpDownUtil.
     */
    private void download(String apkUrl) {
        String externalCacheDir = getExternalCacheDir().getAbsolutePath();
        String path = externalCacheDir.concat("/telrivo/telrivo.apk");
        File file = new File(path);
        if (file.exists()) {
            DataCleanManager.deleteDir(file);
        }
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                file.getParentFile().mkdir();
            }
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Kept in the field so the close button, the network prompt and onDestroy can stop, resume
        // or destroy this same download.
        okHttpDownUtil = new OkHttpDownUtil();
        okHttpDownUtil.getRenewalDownRequest(apkUrl, file, new DownloadListener() {
            @Override
            public void onStart() {
                // Every listener callback first checks that the activity is not finishing or
                // destroyed, then posts its UI work with runOnUiThread, so the listener may be
                // called from any thread.
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.shortToast("开始下载...");
                    }
                });
            }

            @Override
            public void onProgress(int progress) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress_loading.setProgress(progress);
                        // The progress value goes straight to the bar and into the text; a value
                        // of 42 yields the text ending in "42%".
                        tv_progress_loading.setText(String.format("下载中 %d%%", progress));
                    }
                });
            }

            @Override
            public void onFinish(String path) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Dismisses the dialog and clears both references before starting the
                        // installer with the path reported by the listener.
                        if (updataDialog != null) {
                            updataDialog.dismiss();
                            updataDialog = null;
                            okHttpDownUtil = null;
                        }
                        ApkStartSystemIntentUtil.installApk(MainActivity.this, path);
                    }
                });

            }

            @Override
            public void onFail(String errorInfo) {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.shortToast("下载失败");
                    }
                });
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(String type) {
        if (TextUtils.equals(type, "type_go_mine")) {
            switchFragment(mineFragment, MineFragment.class.getSimpleName(), R.id.index_fragment, MINE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessage msg) {
        if (msg.getCode() == 132) {
            if (currentIndex != HOME) {
                switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, HOME);
            }
            // The data list carries the output file path at index 0 and the title at index 1. Both
            // must be set before the thumbnail and credential steps that follow, which read these
            // fields.
            outputPath = msg.getData().get(0);
            videoTitle = msg.getData().get(1);
            requestThumbItemTime();
            getAliyunUploadAuth();
        } else if (msg.getCode() == 133) {
            if (currentIndex != COMMUNITY) {
                switchFragment(communityFragment, CommunityFragment.class.getSimpleName(), R.id.index_fragment, COMMUNITY);
            }
            communityFragment.startPicUpload(msg);
        } else if (msg.getCode() == 160) {
            // Unlike the other codes, this one calls switchFragment without first checking
            // currentIndex; switchFragment itself does nothing when home is already shown.
            switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, HOME);
            homeFragment.queryPkVideoDetails(msg.getMessage(), 2);
        }
    }

    /**
     * Requests upload credentials for the current outputPath and videoTitle, adding the music name
     * and id left in EditorActivity.eventMaps, or empty strings when absent. On success it stores
     * the video id, address and auth and starts the upload. A null response or failure leaves the
     * upload unstarted.
     */
    public void getAliyunUploadAuth() {
        Map<String, Object> param = new HashMap<>();
        param.put("publishTitle", videoTitle);
        param.put("attachMusicName", EditorActivity.eventMaps.get("musicName") == null ? "" : (String) EditorActivity.eventMaps.get("musicName"));
        param.put("attachMusicId", EditorActivity.eventMaps.get("musicId") == null ? "" : (String) EditorActivity.eventMaps.get("musicId"));
        param.put("fileName", new File(outputPath).getName());
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getUploadCredentialsAndAddress(OkHttpUtils.getRequestBody(param)), new RespSuccessCallBack<VideoUploadAuthBean>() {
            @Override
            protected void onCallSuccess(VideoUploadAuthBean videoUploadAuthBean) {
                if (videoUploadAuthBean != null) {
                    videoId = videoUploadAuthBean.getVideoId();
                    uploadAddress = videoUploadAuthBean.getUploadAddress();
                    uploadAuth = videoUploadAuthBean.getUploadAuth();
                    startVideoUpload();
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }
        });
    }

    /**
     * Shows a local thumbnail of the video file on the progress card. If none can be made, the
     * card keeps its previous image.
     */
    private void requestThumbItemTime() {
        Bitmap localVideoThumbnail = ImageLoader.getLocalVideoThumbnail(outputPath);
        if (localVideoThumbnail != null) {
            iv_video_thumbnail.setImageBitmap(localVideoThumbnail);
        }
    }

    /**
     * Queues the file with its VodInfo, shows the progress card at 0%, then starts the uploader.
     * The credentials are not applied here but in onUploadStarted, which the SDK calls for the
     * queued file.
     */
    private void startVideoUpload() {
        MyLog.d("myron", "startVideoUpload outputPath = " + outputPath);
        try {
            videoUploader.addFile(outputPath, getVodInfo());
            cardview_progress.setVisibility(View.VISIBLE);
            tv_progress.setText(String.format(getString(R.string.alivc_editor_publish_uploading), 0));
            videoUploader.start();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron", "startVideoUpload Exception = " + e.getMessage());
        }
    }

    /**
     * Builds the upload metadata: the title doubles as description, the category id is fixed at
     * 19, the cover URL is empty, the single tag is "video", and the file size is the byte length
     * written as text, for example "5242880" for a 5 MiB file.
     */
    private VodInfo getVodInfo() {
        VodInfo vodInfo = new VodInfo();
        File file = new File(outputPath);
        vodInfo.setTitle(videoTitle);
        vodInfo.setCateId(19);
        vodInfo.setFileName(file.getName());
        vodInfo.setCoverUrl("");
        vodInfo.setDesc(videoTitle);
        vodInfo.setIsProcess(true);
        vodInfo.setFileSize(String.valueOf(file.length()));
        List<String> tags = new ArrayList<>();
        tags.add("video");
        vodInfo.setTags(tags);
        return vodInfo;
    }

    /**
     * Tab state. mCurrentFragment is the fragment now shown and fragments maps simple class names
     * to fragments already added to the container. currentIndex is -1 until the first switch, then
     * holds one of the tab constants below.
     */
    private Fragment mCurrentFragment;
    private Map<String, Fragment> fragments = new HashMap<>();
    private int currentIndex = -1;
    private static final int HOME = 0, COMMUNITY = 1, PK = 2, MINE = 3;

    @OnClick({R.id.tv_home, R.id.tv_community, R.id.tv_mine, R.id.ll_release, R.id.tv_pk})
    public void onClick(View view) {
        // Drops taps that come too quickly after the previous one, then logs the click event
        // before dispatching.
        if (FastClickUtil.isFastClick()) return;
        UMEventUtils.clickCommonEvent(view);

        switch (view.getId()) {
            case R.id.tv_home:
                switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, 0);
                break;
            case R.id.tv_community:
                switchFragment(communityFragment, CommunityFragment.class.getSimpleName(), R.id.index_fragment, 1);
                break;
            case R.id.tv_pk:
                // When checkLoginApp returns true the switch stops here. The second argument uses
                // the same values (0, 1, 2) that loginSuccessNextAction switches on to finish the
                // action after login.
                if (UserUtil.checkLoginApp(this, 4, 0)) {
                    return;
                }
                switchFragment(pkFragment, PkH5Fragment.class.getSimpleName(), R.id.index_fragment, PK);
                break;
            case R.id.tv_mine:
                if (UserUtil.checkLoginApp(this, 0, 1)) {
                    return;
                }
                switchFragment(mineFragment, MineFragment.class.getSimpleName(), R.id.index_fragment, MINE);
                break;
            // The release button asks for login with a different first argument depending on
            // whether the community tab is current, and then goes through clickAddImage.
            case R.id.ll_release:
                if (currentIndex == COMMUNITY) {
                    if (UserUtil.checkLoginApp(this, 5, 2)) {
                        return;
                    }
                } else {
                    if (UserUtil.checkLoginApp(this, 6, 2)) {
                        return;
                    }
                }
                clickAddImage();
                break;
        }
    }

    /**
     * Checks the install permission first. If it is missing, setInstallPermission asks for it and
     * setInstallPermissionSuccess later calls releaseContent.
     */
    private void clickAddImage() {
        if (checkInstallPermission()) {
            releaseContent();
        } else {
            setInstallPermission();
        }
    }

    /**
     * Shows the fragment for target in containerId and hides the previous one. Each fragment is
     * added with its simple class name as tag only the first time it is seen; later switches just
     * hide and show. Nothing happens when target equals currentIndex, and a null fragment returns
     * before anything is committed or updated.
     */
    public void switchFragment(Fragment fragment, String simpleName, int containerId, int target) {
        MyLog.d("myron", "switchFragment simpleName = " + simpleName + " target = " + target);
        if (currentIndex != target) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (fragment == null) return;
            if (mCurrentFragment == null) {//第一次加载
                fragments.put(simpleName, fragment);
                fragmentTransaction.add(containerId, fragment, simpleName);
            } else {
                if (!fragments.containsKey(simpleName)) {//集合中没有，添加进集合并加载
                    fragments.put(simpleName, fragment);
                    fragmentTransaction.hide(mCurrentFragment).add(containerId, fragment, simpleName);
                } else {//否则直接显示
                    fragmentTransaction.hide(mCurrentFragment).show(fragment);
                }
            }
            mCurrentFragment = fragment;
            // commitAllowingStateLoss lets the switch happen even after the activity state has
            // been saved, for example from an EventBus or delayed callback, at the risk of losing
            // this change if the state is restored.
            fragmentTransaction.commitAllowingStateLoss();
            // changeBottomUI needs the old index to spot the first call (-1), so currentIndex is
            // updated only after it runs.
            changeBottomUI(currentIndex, target);
            changeStatusBarColor(target);
            currentIndex = target;
        }
    }

    /**
     * Runs only on API 23 and above. Home gets the dark navigation bar and shows the upload card
     * when an upload is in progress. Other tabs hide that card and use a white navigation bar.
     * Home and mine call setStatusBarInit with false, the rest with true.
     */
    private void changeStatusBarColor(int targetIndex) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setTransparentForImageView(this, null);
            if (targetIndex == HOME) {
                setNavigationBarColor(ContextCompat.getColor(this, R.color.color_161616));
                if (isUploading) {
                    cardview_progress.setVisibility(View.VISIBLE);
                }
            } else {
                if (isUploading) {
                    cardview_progress.setVisibility(View.GONE);
                }
                setNavigationBarColor(Color.WHITE);
            }
            if (targetIndex == MINE || targetIndex == HOME) {
                setStatusBarInit(false);
            } else {
                setStatusBarInit(true);
            }
        }
    }

    /**
     * Blocks a new publish while a previous upload's progress is visible. From the community tab
     * it opens the image publish screen; from any other tab it opens video recording.
     */
    private void showDialog() {
        try {
            if (currentIndex == COMMUNITY) {
                if (communityFragment.getRl_upload_image_progress().getVisibility() == View.VISIBLE) {
                    ToastUtil.shortToast("请等待上传完成!");
                    return;
                }
                UMEventUtils.clickPushPictureEvent();
                openActivity(ReleaseImageTitleActivity.class);
            } else {
                if (cardview_progress.getVisibility() == View.VISIBLE) {
                    ToastUtil.shortToast("请等待上传完成!");
                    return;
                }
                UMEventUtils.clickPushVideoEvent();
                openActivity(RecordeVideoActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On the very first call (current is -1) only tv_home is selected. After that, home uses a
     * dark bar with a white selected label and half-white others, and every other tab uses a white
     * bar with dark grey labels. Exactly one label is selected in each case.
     */
    private void changeBottomUI(int current, int target) {
        if (current == -1) {
            tv_home.setSelected(true);
        } else {
            if (target == HOME) {//首页
                index_bottom.setBackgroundColor(ContextCompat.getColor(this, R.color.color_161616));
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    if (i == target) {
                        views.get(target).setTextColor(Color.WHITE);
                        views.get(target).setSelected(true);
                    } else {
                        views.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_white_50));
                        views.get(i).setSelected(false);
                    }
                }
            } else {
                index_bottom.setBackgroundColor(Color.WHITE);
                int size = views.size();
                for (int i = 0; i < size; i++) {
                    if (i == target) {
                        views.get(target).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                        views.get(target).setSelected(true);
                    } else {
                        views.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_777777));
                        views.get(i).setSelected(false);
                    }
                }
            }
        }
    }

    private void releaseContent() {
        showDialog();
    }

    /**
     * Called once the install permission is granted, continuing the publish that clickAddImage
     * started.
     */
    @Override
    protected void setInstallPermissionSuccess() {
        releaseContent();
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            if (currentIndex == MINE) {
                mineFragment.loadData();
            }
            if (currentIndex == HOME) {
                if (homeFragment.getmListPlayerView().isOnBackground()) {
                    homeFragment.getmListPlayerView().setOnBackground(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isUploading && videoUploader != null) {
            videoUploader.resume();
        }
        loginSuccessNextAction();
    }

    /**
     * Retries push binding for a logged-in user who has not bound yet. It then acts on the flag
     * left in LoginActivity.clicktoLoginFlag: 0 and 1 open the pk and mine tabs, 2 continues the
     * publish, 4 selects the community fragment's tab 1, 7 opens home, and 4, 7 and 8 each post
     * their own EventMessage code.
     */
    private void loginSuccessNextAction() {
        if (!UserUtil.isNotLoginApp()) {
            if (!isAlreadyUploadMobPush) {
                getMobPushRegistrationId();
            }
        }
        if (LoginActivity.clicktoLoginFlag != -1) {
            switch (LoginActivity.clicktoLoginFlag) {
                case 0:
                    switchFragment(pkFragment, PkH5Fragment.class.getSimpleName(), R.id.index_fragment, PK);
                    break;
                case 1:
                    switchFragment(mineFragment, MineFragment.class.getSimpleName(), R.id.index_fragment, MINE);
                    break;
                case 2:
                    clickAddImage();
                    break;
                case 4:
                    communityFragment.selectTab(1);
                    EventBus.getDefault().post(new EventMessage(186));
                    break;
                case 7:
                    switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, HOME);
                    EventBus.getDefault().post(new EventMessage(185));
                    break;
                case 8:
                    EventBus.getDefault().post(new EventMessage(184));
                    break;
            }
            // Resetting the flag makes the pending action run only once, not on every later
            // resume.
            LoginActivity.resetClickLoginFlag();
        }
    }

    @Override
    protected void onPause() {
        try {
            if (isUploading && videoUploader != null) {
                videoUploader.pause();
            }
            if (currentIndex == HOME) {
                homeFragment.getmListPlayerView().setOnBackground(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (videoUploader != null) {
            videoUploader.clearFiles();
            videoUploader = null;
        }
        if (netWatchdogUtils != null) {
            netWatchdogUtils.stopWatch();
            netWatchdogUtils = null;
        }
        if (okHttpDownUtil != null) {
            okHttpDownUtil.destroy();
            okHttpDownUtil = null;
        }

        MobPush.removePushReceiver(mobPushReceiver);
        super.onDestroy();
    }

    /**
     * Time of the last back press that showed the exit hint.
     */
    private long lastTime;

    @Override
    public void onBackPressed() {
        MyLog.e("myron", "onBackPressed....");
        long currentTimeMillis = System.currentTimeMillis();
        // Two presses within 2000 ms exit. A press at t shows the hint and stores t, and a second
        // press at t+1500 exits; a second press at t+2500 shows the hint again and restarts the
        // window.
        if (currentTimeMillis - lastTime > 2000) {
            ToastUtil.shortToast("再点一次退出应用");
            lastTime = currentTimeMillis;
        } else {
            // Logs the time since FirstActivity.appStartTime before closing every activity in
            // ActivityList.
            long duration = System.currentTimeMillis() - FirstActivity.appStartTime;
            UMEventUtils.clickLoginOutEvent(duration, getClass().getSimpleName());
            ToastUtil.cancel();
            ActivityList.exitApplication();
        }
    }

    /**
     * Builds a feed entry for the video just uploaded, using the local file path as video URL, an
     * empty publish id and zero counts, with author data read from shared preferences. It is
     * appended to the home player list, which then moves to it.
     */
    private void addVideoDataToPlayer() {
        try {
            VideoRecommendBean videoRecommendBean = new VideoRecommendBean();
            videoRecommendBean.setPublishTitle(videoTitle);
            videoRecommendBean.setAuthorId(SharePrefsUtils.getInstance().getString("user_id", ""));
            videoRecommendBean.setVideoPublishId("");
            videoRecommendBean.setVideoLeftTotalNumBean(null);
            videoRecommendBean.setVideoUrl(outputPath);
            videoRecommendBean.setAuthorName(SharePrefsUtils.getInstance().getString("member_nick_name", ""));
            videoRecommendBean.setAuthorHeadPortraitUrl(SharePrefsUtils.getInstance().getString("user_image_url", ""));
            videoRecommendBean.setCommentCount(0);
            videoRecommendBean.setFavoriteCount(0);
            videoRecommendBean.setShareCount(0);
            videoRecommendBean.setLikeCount(0);
            // Reads the music name left in EditorActivity.eventMaps, so this must run before
            // onUploadSucceed clears that map.
            if (EditorActivity.eventMaps.get("musicName") != null) {
                MusicInfoBean musicInfoBean = new MusicInfoBean((String) EditorActivity.eventMaps.get("musicName"));
                videoRecommendBean.setVideoDetailsAttachMusic(musicInfoBean);
            } else {
                videoRecommendBean.setVideoDetailsAttachMusic(null);
            }
            homeFragment.getmListPlayerView().addMoreData(videoRecommendBean);
            homeFragment.getmListPlayerView().moveToNext();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyLog.e("myron", "onNewIntent.... ");
        getBackIntentParams(intent);
    }

    /**
     * With no extras at all, the pending push extras are handled instead. With extras, isUpload
     * true ends processing, and otherwise a non-empty publishId is opened on the home tab. Extras
     * without either key do nothing.
     */
    private void getBackIntentParams(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                boolean isUpload = bundle.getBoolean("isUpload", false);
                if (isUpload) {
                    MyLog.e("myron", "getBackIntentParams end.... ");
                    return;
                }
                String publishId = bundle.getString("publishId", "");
                MyLog.d("myron", "getBackIntentParams publishId = " + publishId);
                if (TextUtils.isEmpty(publishId)) return;
                // The 500 ms delay gives the home fragment time to be shown. The video is only
                // queried when the player's list already has entries.
                index_bottom.postDelayed(() -> {
                    if (currentIndex != HOME) {
                        switchFragment(homeFragment, HomeFragment.class.getSimpleName(), R.id.index_fragment, HOME);
                    }
                    List<VideoRecommendBean> mVideoListBean = homeFragment.getmListPlayerView().getVideoListBean();
                    if (mVideoListBean != null && !mVideoListBean.isEmpty()) {
                        homeFragment.queryPkVideoDetails(publishId, 2);
                    }
                }, 500);
            } else {
                parsePushData();
            }
        }
    }

    /**
     * Reads the four push extras and clears the shared map at once, so each push is handled a
     * single time. pushType 5 opens the fan list; 1, 2 and 4 open picture or video details by
     * sourceType; 3 does the same but looks the video up first; 9 loads a pk record.
     */
    private void parsePushData() {
        if (MobPushReceiverImpl.extrasMap == null || MobPushReceiverImpl.extrasMap.isEmpty()) {
            return;
        }

        String businessUserId = MobPushReceiverImpl.extrasMap.get("businessUserId");
        String sourceType = MobPushReceiverImpl.extrasMap.get("sourceType");
        String pushType = MobPushReceiverImpl.extrasMap.get("pushType");
        String businessId = MobPushReceiverImpl.extrasMap.get("businessId");

        MobPushReceiverImpl.extrasMap.clear();

        MyLog.d("myron", "parsePushData sourceType = " + sourceType + " pushType = " + pushType);
        MyLog.d("myron", "parsePushData businessUserId = " + businessUserId + " businessId = " + businessId);

        Bundle bundle = new Bundle();
        if (TextUtils.equals(pushType, "5")) {
            openActivity(MyFanListActivity.class);
        } else if (TextUtils.equals(pushType, "4") || TextUtils.equals(pushType, "1") || TextUtils.equals(pushType, "2")) {

            // sourceType "1" opens the picture details with the publish and user ids; any other
            // value, including a missing one, is treated as a video.
            if (TextUtils.equals(sourceType, "1")) {//图片
                bundle.putString("picture_publish_id", businessId);
                bundle.putString("publish_user_id", businessUserId);
                openActivity(CommunityDetailsActivity.class, bundle);
            } else {//视频
                bundle.putString("video_publish_id", businessId);
                bundle.putInt("video_publish_status", 1);
                openActivity(VideoDetailsActivity.class, bundle);
            }
        } else if (TextUtils.equals(pushType, "3")) {
            if (TextUtils.equals(sourceType, "1")) {//图片
                bundle.putString("picture_publish_id", businessId);
                bundle.putString("publish_user_id", businessUserId);
                openActivity(CommunityDetailsActivity.class, bundle);
            } else {//接口查视频
                queryPkVideoDetails(businessId);
            }
        } else if (TextUtils.equals(pushType, "9")) {
            findPkVideoInfo(businessId);
        }
    }

    /**
     * Loads a pk record by publish id and opens the pk result screen with it as a serializable
     * extra. If building or opening that fails, it is reported through onFail with an empty
     * message.
     */
    private void findPkVideoInfo(String publishId) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findPkVideoInfo(publishId), new RespSuccessCallBack<HistoryPkInfoBean.ActivityRecords>() {
            @Override
            protected void onCallSuccess(HistoryPkInfoBean.ActivityRecords activityRecords) {
                if (activityRecords != null) {
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("activityRecord", activityRecords);
                        openActivity(PkHistoryResultActivity.class, bundle);
                    } catch (Exception e) {
                        e.printStackTrace();
                        onFail("");
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }

            @Override
            public void onNetError() {
                super.onNetError();
            }
        });
    }

    /**
     * Fetches a video by publish id and keeps the first result. When the home player already has
     * videos and the result carries both activity records, the video is inserted into the player;
     * otherwise the plain video details screen opens with status 1.
     */
    private void queryPkVideoDetails(String publishId) {
        if (homeFragment.getmListPlayerView().getVideoListBean() == null || homeFragment.getmListPlayerView().getVideoListBean().isEmpty()) {
            MyLog.d("myron", "addPkingVideo ...mVideoListBean is null");
        }
        OkHttpUtils.request(OkHttpUtils.createApi(VideoApi.class).queryPkVideoDetails(publishId), new RespSuccessCallBack<List<VideoRecommendBean>>() {
            @Override
            protected void onCallSuccess(List<VideoRecommendBean> list) {
                if (list != null && !list.isEmpty()) {
                    VideoRecommendBean videoRecommendBean = list.get(0);
                    if (videoRecommendBean != null) {
                        List<VideoRecommendBean> videoListBean = homeFragment.getmListPlayerView().getVideoListBean();
                        if (videoListBean != null && !videoListBean.isEmpty()
                                && videoRecommendBean.getRivalActivityRecord() != null && videoRecommendBean.getActivityRecord() != null) {
                            homeFragment.getmListPlayerView().addPkingVideo(videoRecommendBean);
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putString("video_publish_id", publishId);
                            bundle.putInt("video_publish_status", 1);
                            openActivity(VideoDetailsActivity.class, bundle);
                        }
                    }
                }
            }

            @Override
            public void onFail(String failMsg) {
                super.onFail(failMsg);
            }
        });
    }

    @Override
    public void onUploadFinished(UploadFileInfo uploadFileInfo, VodUploadResult vodUploadResult) {
        isUploading = false;
    }

    @Override
    public void onUploadSucceed() {
        try {
            isUploading = false;
            cardview_progress.setVisibility(View.GONE);
            addVideoDataToPlayer();
            ToastUtil.shortToast("发布视频成功");
            EditorActivity.eventMaps.clear();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Override
    public void onUploadFailed() {
        try {
            isUploading = false;
            cardview_progress.setVisibility(View.GONE);
            ToastUtil.shortToast("发布失败");
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Override
    public void onUploadProgress(long currentSize, long totalSize) {
        try {
            isUploading = true;
            int progress = (int) (currentSize * 100 / totalSize);
            MyLog.d("myron", "onUploadProgress progress = " + progress);
            tv_progress.setText(String.format(getString(R.string.alivc_editor_publish_uploading), progress));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }

    @Override
    public void onUploadTokenExpired() {
        refreshVideoUploadAuth(videoId);
    }

    /**
     * Stores the new auth and address so a later onUploadStarted uses them, then resumes the
     * paused upload with the new auth. A null or failed response leaves it paused.
     */
    private void refreshVideoUploadAuth(String videoId) {
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).refreshVideoUploadCredentials(videoId), new RespSuccessCallBack<VideoUploadAuthBean>() {
            @Override
            protected void onCallSuccess(VideoUploadAuthBean videoUploadAuthBean) {
                if (videoUploadAuthBean != null) {
                    uploadAuth = videoUploadAuthBean.getUploadAuth();
                    uploadAddress = videoUploadAuthBean.getUploadAddress();
                    videoUploader.resumeWithAuth(uploadAuth);
                }
            }
        });
    }

    @Override
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
        try {
            videoUploader.setUploadAuthAndAddress(uploadFileInfo, uploadAuth, uploadAddress);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
    }
}
