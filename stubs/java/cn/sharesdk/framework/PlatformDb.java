package cn.sharesdk.framework;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the share/sign-in SDK's per-platform account store: the profile of the account
 * signed in to the platform's client ("userID", "nickname", "icon" or "avatar", "gender", put by
 * whoever plays that account) and the authorization token the sign-in grants.
 */
public class PlatformDb {
    private final Map<String, String> profile = new LinkedHashMap<>();
    private String token;

    public synchronized void put(String key, String value) {
        profile.put(key, value);
    }

    public synchronized String get(String key) {
        return profile.get(key);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getUserGender() {
        return get("gender");
    }

    public synchronized String getToken() {
        return token;
    }

    /** The profile as JSON, or "" when no account has signed in. */
    public synchronized String exportData() {
        if (token == null || getUserId() == null) {
            return "";
        }
        return new JSONObject(profile).toString();
    }

    synchronized HashMap<String, Object> authorize() {
        if (profile.get("userID") == null) {
            profile.put("userID", UUID.randomUUID().toString().replace("-", ""));
        }
        token = UUID.randomUUID().toString();
        return new HashMap<>(profile);
    }

    synchronized void removeAccount() {
        token = null;
    }
}
