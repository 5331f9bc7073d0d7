package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * Stand-in for the share/sign-in SDK's listener of a platform action (share, user info).
 */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
