package com.telrivo.app.base;

import android.app.Application;
import android.content.Context;

import com.alibaba.ha.adapter.AliHaAdapter;
import com.alibaba.ha.adapter.AliHaConfig;
import com.alibaba.ha.adapter.Plugin;
import com.kingja.loadsir.core.LoadSir;
import com.mob.MobSDK;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.telrivo.app.loadsir.EmptyCallback;
import com.telrivo.app.loadsir.ErrorCallback;
import com.telrivo.app.loadsir.LoadingCallback;
import com.telrivo.app.loadsir.NotNetworkCallback;
import com.telrivo.app.utils.ActivityList;
import com.telrivo.app.utils.DisplayToast;
import com.telrivo.app.utils.SharePrefsUtils;

/**
 * The app's Application. Third-party SDKs start here only on launches after the user accepted the
 * agreement; the first acceptance is handled by TransitionActivity.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // ToastUtil shows its toasts through this view.
        DisplayToast.getInstance().init(this);
        // A new process has no screens yet; this also keeps the list per Application when one JVM
        // hosts several in turn (Robolectric tests).
        ActivityList.getList().clear();
        // Page states used by LoadSir.getDefault(); registering shows the loading page first.
        LoadSir.beginBuilder()
                .addCallback(new LoadingCallback())
                .addCallback(new EmptyCallback())
                .addCallback(new ErrorCallback())
                .addCallback(new NotNetworkCallback())
                .setDefaultCallback(LoadingCallback.class)
                .commit();
        if (SharePrefsUtils.getInstance().getBoolean("agreement_of_consent", false)) {
            MobSDK.submitPolicyGrantResult(true, null);
            initSDK();
        }
    }

    private void initSDK() {
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean arg0) {
            }
        });
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "xiaomi", UMConfigure.DEVICE_TYPE_PHONE, null);
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        UMConfigure.setLogEnabled(false);
        AliHaConfig config = new AliHaConfig();
        config.appKey = "YOUR_ALIHA_APP_KEY";
        config.appVersion = "1.3.0";
        config.appSecret = "YOUR_ALIHA_APP_SECRET";
        config.channel = "mqc_test";
        config.userNick = null;
        config.application = this;
        config.context = this;
        config.isAliyunos = false;
        config.rsaPublicKey = "YOUR_ALIHA_RSA_PUBLIC_KEY";
        AliHaAdapter.getInstance().addPlugin(Plugin.apm);
        AliHaAdapter.getInstance().start(config);
    }
}
