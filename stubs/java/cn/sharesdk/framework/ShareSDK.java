package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the share/sign-in SDK entry point: hands out a Platform for a name. Each call gives
 * a new Platform (with its own listener); platforms of one name share the account store.
 */
public class ShareSDK {
    private static final Map<String, PlatformDb> dbs = new HashMap<>();

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        } else if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        } else if (SinaWeibo.NAME.equals(name)) {
            return new SinaWeibo();
        } else if (Douyin.NAME.equals(name)) {
            return new Douyin();
        }
        return null;
    }

    static synchronized PlatformDb getDb(String name) {
        PlatformDb db = dbs.get(name);
        if (db == null) {
            db = new PlatformDb();
            dbs.put(name, db);
        }
        return db;
    }

    /** The stand-in's sign-in opens no screen, so it needs no activity. */
    public static void setActivity(Activity act) {
    }
}
