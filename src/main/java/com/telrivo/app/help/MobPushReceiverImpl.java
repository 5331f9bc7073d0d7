/*
 * Handles push notification callbacks. Each received or opened notification replaces the static
 * extrasMap with that notification's extras, and four business fields are read from it for
 * logging. The callbacks for custom messages, tags and aliases do nothing.
 */
package com.telrivo.app.help;

import android.content.Context;

import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;
import com.telrivo.app.utils.MyLog;

import java.util.Map;

public class MobPushReceiverImpl implements MobPushReceiver {

    /**
     * Shared by the whole process and public; it is null until the first notification, and can
     * become null again when a notification carries no extras map.
     */
    public static Map<String, String> extrasMap;

    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage notifyMessage) {
        //通知接收事件
        if(extrasMap != null && extrasMap != notifyMessage.getExtrasMap()){
            // clear() empties the previous map object in place before the reference is replaced.
            // Anyone still holding the old map sees it emptied; the incoming map itself, which
            // another registered receiver may have stored already, is kept.
            extrasMap.clear();
        }
        extrasMap = notifyMessage.getExtrasMap();
        // Checked because the notification's extras map may be absent; in that case only a "no
        // data" line is logged.
        if(extrasMap != null){
            // These four values are read only to be logged; nothing else is done with them here.
            String businessUserId = extrasMap.get("businessUserId");
            String sourceType = extrasMap.get("sourceType");
            String pushType = extrasMap.get("pushType");
            String businessId = extrasMap.get("businessId");
            MyLog.d("myron","接收到通知消息 sourceType = " + sourceType + " pushType = " + pushType);
            MyLog.d("myron","接收到通知消息 businessUserId = " + businessUserId + " businessId = " + businessId);
        }else{
            MyLog.d("myron","接收到通知消息 数据为null");
        }
    }

    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage notifyMessage) {
        //通知被点击事件
        if(extrasMap != null && extrasMap != notifyMessage.getExtrasMap()){
            extrasMap.clear();
        }
        extrasMap = notifyMessage.getExtrasMap();
        if(extrasMap != null){
            String businessUserId = extrasMap.get("businessUserId");
            String sourceType = extrasMap.get("sourceType");
            String pushType = extrasMap.get("pushType");
            String businessId = extrasMap.get("businessId");
            MyLog.d("myron","通知被点击事件 sourceType = " + sourceType + " pushType = " + pushType);
            MyLog.d("myron","通知被点击事件 businessUserId = " + businessUserId + " businessId = " + businessId);
        }else{
            MyLog.d("myron","通知被点击事件 数据为null");
        }
    }

    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage message) {
        //自定义消息事件
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {
        //标签的增加，删除，覆盖回调
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        //别名的增加、删除、覆盖回调
    }
}
