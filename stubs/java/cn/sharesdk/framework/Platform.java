package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Stand-in for the share/sign-in SDK's platform. No client app is installed unless
 * {@link #clientInstalled} says so; actions report through the PlatformActionListener on the
 * main thread.
 */
public abstract class Platform {
    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    /** Whether the platforms' client apps count as installed on this device. */
    public static volatile boolean clientInstalled = false;

    /** What the last share handed to a client carried ("title", "text", "url", "imageUrl", "shareType"). */
    public static volatile HashMap<String, Object> lastShared;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private PlatformActionListener listener;

    public abstract String getName();

    public boolean isClientValid() {
        return clientInstalled;
    }

    public boolean isAuthValid() {
        return getDb().getToken() != null;
    }

    public PlatformDb getDb() {
        return ShareSDK.getDb(getName());
    }

    public void removeAccount(boolean removeCookie) {
        getDb().removeAccount();
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** The stand-in signs in the same way either way. */
    public void SSOSetting(boolean disable) {
    }

    /** Signs in through the client and completes with the account's profile. */
    public void showUser(String account) {
        if (!isClientValid()) {
            report(ACTION_USER_INFOR, null, new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        report(ACTION_USER_INFOR, getDb().authorize(), null);
    }

    public void share(ShareParams params) {
        if (!isClientValid()) {
            report(ACTION_SHARE, null, new IllegalStateException(getName() + " client is not installed"));
            return;
        }
        lastShared = new HashMap<>(params.values);
        report(ACTION_SHARE, new HashMap<>(params.values), null);
    }

    private void report(int action, HashMap<String, Object> res, Throwable error) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        handler.post(() -> {
            if (error != null) {
                l.onError(this, action, error);
            } else {
                l.onComplete(this, action, res);
            }
        });
    }

    public static class ShareParams {
        final HashMap<String, Object> values = new HashMap<>();

        public void setTitle(String title) {
            values.put("title", title);
        }

        public void setText(String text) {
            values.put("text", text);
        }

        public void setUrl(String url) {
            values.put("url", url);
        }

        public void setImageUrl(String imageUrl) {
            values.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            values.put("shareType", shareType);
        }
    }
}
