/*
 * Asks for agreement to the privacy terms on first run. Declining exits the whole app. Accepting
 * starts the third-party SDKs, stores the consent flag and moves on to the guide screen. The SDKs
 * are initialised only on this accept path, after consent is given.
 */
package com.telrivo.app.activity.start;

import android.content.Intent;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.telrivo.app.R;
import com.telrivo.app.base.BaseActivity;
import com.telrivo.app.dialog.AgreementDialog;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.SharePrefsUtils;
import com.telrivo.app.utils.StatusBarUtil;

public class TransitionActivity extends BaseActivity {

    AgreementDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transition;
    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setWhiteStatusBar(this);
    }

    @Override
    protected void initData() {
        showFirstDialog();
    }

    private void showFirstDialog() {
        // Showing a dialog on a finishing or destroyed activity fails, so this returns early. An
        // existing dialog is reshown rather than rebuilt, so only one listener is ever attached.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        if (dialog != null) {
            dialog.show();
            return;
        }
        dialog = new AgreementDialog(this);
        dialog.show();
        dialog.setOnClickListener(new AgreementDialog.OnClickListener() {
            @Override
            public void unAgree() {
                ActivityList.exitApplication();
            }

            @Override
            public void agree() {
                dialog.dismiss();
                //隐私政策同意
                MobSDK.submitPolicyGrantResult(true, null);
                initSDK();
                // This flag makes FirstActivity skip this screen and report the start event on
                // later launches.
                SharePrefsUtils.getInstance().putBoolean("agreement_of_consent", true);
                startActivity(new Intent(TransitionActivity.this, GuideActivity.class));
                finish();
            }
        });
    }

    private void initSDK() {
        initX5WebView();
        initUmnegSDK();
        initHa();
    }

    private void initHa() {
        MyLog.d("myron", "initHa....");
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALIHA_APP_KEY";
        config.appVersion = "1.3.0";
        config.appSecret = "YOUR_ALIHA_APP_SECRET";
        config.channel = "mqc_test";
        config.userNick = null;
        config.application = getApplication();
        config.context = this;
        config.isAliyunos = false;
        config.rsaPublicKey = "YOUR_ALIHA_RSA_PUBLIC_KEY";
        // The APM plugin is added before start so that it is active when the adapter starts.
        AliHaAdapter.getInstance().addPlugin(Plugin.apm);
        AliHaAdapter.getInstance().start(config);
    }

    private void initUmnegSDK() {
        // The last argument, the push secret, is null and the device type is phone; page views are
        // then collected automatically and SDK logging is turned off.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
    }

    private void initX5WebView() {
        //x5内核初始化接口
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            // Both callbacks are empty, so the outcome of loading the web core is ignored here.
            @Override
            public void onCoreInitFinished() {

            }

            @Override
            public void onViewInitFinished(boolean arg0) {

            }
        });
    }
}
