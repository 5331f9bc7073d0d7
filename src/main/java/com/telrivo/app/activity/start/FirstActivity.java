/*
 * Launch screen that shows a splash background and then picks the next screen. A link opened with
 * the VIEW action goes straight to a detail, PK result or main screen. The choice comes from the
 * link's query parameters and, for PK records, a network lookup. Any other start waits one second
 * and opens the consent, guide or main screen according to two stored flags. onStop finishes this
 * activity, so it does not stay in the back stack once the next screen covers it.
 */
package com.telrivo.app.activity.start;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.telrivo.app.R;
import com.telrivo.app.activity.main.MainActivity;
import com.telrivo.app.activity.pk.PkHistoryResultActivity;
import com.telrivo.app.activity.release.CommunityDetailsActivity;
import com.telrivo.app.activity.release.VideoDetailsActivity;
import com.telrivo.app.api.PkActionApi;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;
import com.telrivo.app.utils.UMEventUtils;
import com.telrivo.app.utils.WindowUtil;

public class FirstActivity extends BaseActivity {
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;

    /**
     * Milliseconds at which initData last ran, 0 before that; it is static so other screens can
     * read it without a reference to this activity.
     */
    public static long appStartTime = 0;
    private Class<?> clz;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparent(this);
    }

    @Override
    protected void initData() {
        MyLog.d("myron", "screenWidth = " + WindowUtil.getScreenWidth(this) + ",screenHeight = " + WindowUtil.getScreenHeight(this));
        appStartTime = System.currentTimeMillis();
        try {
            // A non-empty stored name selects a downloaded image under the app's external
            // Pictures/splash directory. If decodeFile returns null because the file is missing or
            // unreadable, the bundled image is used instead. Any exception, such as
            // getExternalFilesDir returning null, is caught and leaves the layout's own
            // background.
            String fileName = SharePrefsUtils.getInstance().getString("img_file_name", "");
            if (TextUtils.isEmpty(fileName)) {
                rlRoot.setBackgroundResource(R.mipmap.ic_app_start_bg);
            } else {
                String filePath = this.getExternalFilesDir(Environment.DIRECTORY_PICTURES).getAbsolutePath().concat("/splash/").concat(fileName);
                Bitmap source = BitmapFactory.decodeFile(filePath);
                if (source == null) {
                    MyLog.d("myron", "source == null");
                    rlRoot.setBackgroundResource(R.mipmap.ic_app_start_bg);
                } else {
                    MyLog.d("myron", "source not null");
                    rlRoot.setBackground(new BitmapDrawable(getResources(), source));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The start event is reported only once TransitionActivity has stored the user's consent.
        boolean isAgreement = SharePrefsUtils.getInstance().getBoolean("agreement_of_consent", false);
        if (isAgreement) {
            UMEventUtils.appStartEvent();
        }
        try {
            Intent intent = getIntent();
            Uri data = intent.getData();
            // VIEW links return before the delayed routing. Without a stored request token the
            // link is ignored and the main screen opens at once; with a token, the link's
            // parameters choose the screen.
            if (null != data && "android.intent.action.VIEW".equals(intent.getAction())) {
                String token = SharePrefsUtils.getInstance().getString("request_token", "");
                if (TextUtils.isEmpty(token)) {
                    startOpenActivity(new Intent(FirstActivity.this, MainActivity.class), null);
                } else {
                    jumpDetailActivityIsLaunched(data);
                }
                return;
            }
            boolean agreementOfConsent = SharePrefsUtils.getInstance().getBoolean("agreement_of_consent", false);
            boolean hadInGuidePage = SharePrefsUtils.getInstance().getBoolean("had_in_guide_page", false);
            if (!agreementOfConsent) {
                clz = TransitionActivity.class;
            } else if (!hadInGuidePage) {
                clz = GuideActivity.class;
            } else {
                clz = MainActivity.class;
            }
            finishActivity(clz, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //根据链接参数跳转对应详情页
    private void jumpDetailActivityIsLaunched(Uri data) {
        // publishType 1 opens the picture-and-text detail and 0 opens the video detail; any other
        // value, including a missing one, treats id as a PK record and queries it.
        String publishType = data.getQueryParameter("publishType");
        String id = data.getQueryParameter("id");
        String publishUserId = data.getQueryParameter("publishUserId");
        MyLog.d("myron", "MainActivity publishType = " + publishType + " ,id = " + id + " publishUserId = " + publishUserId);
        Bundle bundle = new Bundle();
        if (TextUtils.equals(publishType, "1")) {//图文
            bundle.putString("picture_publish_id", id);
            bundle.putString("publish_user_id", publishUserId);
            startOpenActivity(new Intent(FirstActivity.this, CommunityDetailsActivity.class), bundle);
        } else if (TextUtils.equals(publishType, "0")) {//视频
            bundle.putString("video_publish_id", id);
            bundle.putInt("video_publish_status", 1);
            startOpenActivity(new Intent(FirstActivity.this, VideoDetailsActivity.class), bundle);
        } else {//约战
            findPkVideoInfo(id);
        }
    }

    /**
     * FLAG_ACTIVITY_NEW_TASK is added only when ActivityList reports MainActivity as launched; a
     * null bundle adds no extras, so callers may pass null.
     */
    private void startOpenActivity(Intent intent, Bundle bundle) {
        if (ActivityList.isLaunchedActivity(FirstActivity.this, MainActivity.class)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 查询pk视频接口 跳转MainActivity/PkHistoryResultActivity，失败时跳转首页
     */
    private void findPkVideoInfo(String id) {
        OkHttpUtils.request(OkHttpUtils.createApi(PkActionApi.class).findPkVideoInfo(id), new RespSuccessCallBack<HistoryPkInfoBean.ActivityRecords>() {
            @Override
            protected void onCallSuccess(HistoryPkInfoBean.ActivityRecords resObj) {
                try {
                    if (resObj != null) {
                        Bundle bundle = new Bundle();
                        Intent intent = new Intent();
                        // When both this side and the rival have pkResult 0, the main screen opens
                        // with just the publish id. Any other pair, e.g. 1 and 0, opens
                        // PkHistoryResultActivity with the whole record. A null rival detail
                        // throws, and the catch routes it to onFail.
                        if (resObj.getPkResult() == 0 && resObj.getRivalPKDetail().getPkResult() == 0) {
                            clz = MainActivity.class;
                            intent.setClass(FirstActivity.this, clz);
                            bundle.putSerializable("publishId", resObj.getPublishId());
                        } else {
                            bundle.putSerializable("activityRecord", resObj);
                            intent.setClass(FirstActivity.this, PkHistoryResultActivity.class);
                        }
                        startOpenActivity(intent, bundle);
                    } else {
                        onFail("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    onFail("");
                }

            }

            // A null body, an exception above and a network error all end here and open the main
            // screen after the one-second delay.
            @Override
            public void onFail(String message) {
                super.onFail(message);
                finishActivity(MainActivity.class, null);
            }

            @Override
            public void onNetError() {
                super.onNetError();
                onFail("");
            }
        });
    }

    private void finishActivity(Class<?> clz, Bundle bundle) {
        // This only posts the launch of clz to the root view's queue one second later; the
        // activity itself is finished by onStop.
        rlRoot.postDelayed(() -> FirstActivity.this.openActivity(clz, bundle), 1000);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Finishing on stop keeps the splash out of the back stack, so pressing back from the next
        // screen does not return here.
        finish();
    }
}
