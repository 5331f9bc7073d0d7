package com.telrivo.app.aliyun.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

/**
 * Watches the network connection and reports changes between wifi, mobile data and no network.
 */
public class NetWatchdogUtils {
    private final Context mContext;
    private NetChangeListener mNetChangeListener;
    /**
     * Type of the last connection seen: -1 for none, else ConnectivityManager.TYPE_*.
     */
    private int mLastType;
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onNetChanged(currentType());
        }
    };

    public NetWatchdogUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public void setNetChangeListener(NetChangeListener listener) {
        mNetChangeListener = listener;
    }

    public void startWatch() {
        mLastType = currentType();
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext.registerReceiver(mReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            mContext.registerReceiver(mReceiver, filter);
        }
        // Like the system's sticky connectivity broadcast on registering: the listener (set right
        // after this call) learns that the network is up.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mNetChangeListener != null && mLastType != -1) {
                mNetChangeListener.onReNetConnected(false);
            }
        });
    }

    public void stopWatch() {
        try {
            mContext.unregisterReceiver(mReceiver);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    private int currentType() {
        ConnectivityManager manager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getType() : -1;
    }

    private void onNetChanged(int type) {
        int lastType = mLastType;
        mLastType = type;
        if (mNetChangeListener == null || lastType == type) {
            return;
        }
        if (type == -1) {
            mNetChangeListener.onNetUnConnected();
            return;
        }
        if (lastType == -1) {
            mNetChangeListener.onReNetConnected(true);
        }
        if (lastType == ConnectivityManager.TYPE_WIFI && type == ConnectivityManager.TYPE_MOBILE) {
            mNetChangeListener.onWifiTo4G();
        } else if (lastType == ConnectivityManager.TYPE_MOBILE && type == ConnectivityManager.TYPE_WIFI) {
            mNetChangeListener.on4GToWifi();
        }
    }

    public interface NetChangeListener {
        void onWifiTo4G();

        void on4GToWifi();

        void onNetUnConnected();

        void onReNetConnected(boolean isReconnect);
    }
}
