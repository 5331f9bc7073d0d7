package com.telrivo.app.utils;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.telrivo.app.base.BaseApplication;

import java.util.UUID;

public class DeviceUtil {

    /**
     * A random id made on first use and kept in the preferences, so it stays the same across
     * launches (sent as touristSole).
     */
    public static synchronized String getUniqueID() {
        String id = SharePrefsUtils.getInstance().getString("device_unique_id", "");
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString().replace("-", "");
            SharePrefsUtils.getInstance().putString("device_unique_id", id);
        }
        return id;
    }

    /**
     * The mobile network operator's name, or "" when there is none.
     */
    public static String getNetworkOperatorName() {
        TelephonyManager tm = (TelephonyManager) BaseApplication.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null ? "" : name;
    }
}
