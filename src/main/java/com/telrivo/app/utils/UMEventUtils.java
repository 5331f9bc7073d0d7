/*
 * Reports user actions to Umeng analytics through MobclickAgent.onEventObject, one static method
 * per event, each sending a fixed event ID with an attribute map. Every method starts from
 * getCommonMap, which gathers the shared user, device, network and login attributes, then adds its
 * own keys, often the user_id read from SharePrefsUtils. Nearly all methods wrap their work in a
 * try that prints and swallows any Exception, so a tracking failure does not reach the calling
 * screen. clickEditVideoEvent also reads the static EditorActivity.eventMaps and the editor's
 * animation filters, naming them through getFilterName. The click and page events take page names
 * from ActivityList.
 */
package com.telrivo.app.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.aliyun.svideosdk.common.struct.project.Filter;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.umeng.analytics.MobclickAgent;
import com.telrivo.app.aliyun.base.Form.I18nBean;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.editor.util.EditorCommon;
import com.telrivo.app.aliyun.util.LanguageUtils;
import com.telrivo.app.base.BaseApplication;
import com.telrivo.app.weight.SwitchButton;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description ：友盟埋点
 */
public class UMEventUtils {

    /**
     * 登录成功
     *
     * @param type
     * @param userId
     */
    public static void loginSuccessEvent(String type, String userId) {
        // The try covers map building, preference reads and the SDK call, so any Exception from
        // them is printed and the login flow continues without the event.
        try {
            Map<String, Object> map = getCommonMap();
            // HashMap accepts null values, so a null type or userId is stored as null rather than
            // rejected.
            map.put("Login_Sucess_type", type);
            // userId here is the caller's argument, not the stored user_id, so User_Id from
            // getCommonMap and Click_Event_UserId can differ.
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Login_Sucess", map);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 登录失败
     *
     * @param type
     * @param userId
     */
    public static void loginFailEvent(String type, String userId) {
        try {
            Map<String, Object> map = getCommonMap();
            // The failure reason arrives in the parameter named type and is stored under
            // Login_Failed_Reasons.
            map.put("Login_Failed_Reasons", type);
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Login_Failed", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户主动发起的启动
     *
     */
    public static void appStartEvent() {
        try {
            Map<String, Object> map = getCommonMap();
            // The method takes no input, so every call reports First_Time and Deamon_Waked_Up as
            // "true" and Page_Name as FirstActivity.
            map.put("First_Time", "true");
            map.put("Deamon_Waked_Up", "true");
            map.put("Page_Name", "FirstActivity");
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_App_Start_Luanch", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信成功
     *
     * @param userId
     */
    public static void sendSmsSuccessEvent(String userId) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Success and failure carry the same attributes and differ only in the event ID,
            // System_Sms_Sucess here and System_Sms_Failed below.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Sms_Sucess", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 发送短信失败
     *
     * @param userId
     */
    public static void sendSmsFailEvent(String userId) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Same attributes as the success event; only the ID System_Sms_Failed tells them
            // apart.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Sms_Failed", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入图片编辑界面
     *
     */
    public static void imageEditSmsEvent() {
        try {
            // The stored user_id is read with "" as the default argument, and getCommonMap reads
            // the same key again for User_Id, so both attributes normally hold the same value.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Image_Edit", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 指导页
     *
     * @param id
     * @param location
     */
    public static void guidePageEvent(String id, String location) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("GuIde_Page_Id", id);
            map.put("GuIde_Page_Location", location);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Guide_Page", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次编辑用户资料选择性别
     */
    public static void selectSexEvent() {
        try {
            // No sex value is sent; the stored user and the event ID alone record that this step
            // was taken.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_User_Sex", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次编辑用户信息选择生日
     */
    public static void selectBirthdayEvent() {
        try {
            // As with the sex step, the chosen date is not sent, only the user under
            // System_User_Birth.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_User_Birth", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 第一次编辑用户信息 设置昵称
     */
    public static void selectUserNickEvent() {
        try {
            // The nickname text itself is not sent, only the user under System_User_Nick.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_User_Nick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了点赞，不论点赞是否成功
     *
     */
    public static void selectVideoLikeEvent(String videoId, String videoType) {
        try {
            Map<String, Object> map = getCommonMap();
            // videoType is stored under Click_Event_Purpose here, while addVideoCommentEvent
            // stores its type under Click_Event_Type and shareVideoEvent under
            // Click_Event_ShareType.
            map.put("Click_Event_Purpose", videoType);
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Like", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了关注用户，不论关注是否成功
     *
     */
    public static void addVideoAttentionEvent(String videoId, String videoType) {
        try {
            Map<String, Object> map = getCommonMap();
            // Same keys as the like event; only the event ID Publish_Attention differs.
            map.put("Click_Event_Purpose", videoType);
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Attention", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了查看评论
     *
     */
    public static void selectVideoCommentEvent(String videoId) {
        try {
            // This event uses Video_Id plus the stored user, where the like and attention events
            // use Content_ID and no Click_Event_UserId.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("Video_Id", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Video_Comment_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了发送评论，不论是否发送成功
     *
     */
    public static void addVideoCommentEvent(String videoId, String videoType) {
        try {
            Map<String, Object> map = getCommonMap();
            // The type argument goes under Click_Event_Type, a different key from the like and
            // attention events.
            map.put("Click_Event_Type", videoType);
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Comment", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了分享按钮
     *
     */
    public static void shareVideoEvent(String videoId, String videoType) {
        try {
            Map<String, Object> map = getCommonMap();
            // Here the second argument is the share type and is stored under
            // Click_Event_ShareType.
            map.put("Click_Event_ShareType", videoType);
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Video_Share_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了收藏
     *
     * @param videoId
     */
    public static void selectVideoCollectEvent(String videoId) {
        try {
            // Collect and uncollect send identical attributes; only the event IDs
            // Video_Collection_Click and Video_Uncollection_Click differ.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("Video_Id", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Video_Collection_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 视频流 | feed流界面 点击了取消收藏
     *
     * @param videoId
     */
    public static void cancelVideoCollectEvent(String videoId) {
        try {
            // Mirror of selectVideoCollectEvent with the ID Video_Uncollection_Click.
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("Video_Id", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Video_Uncollection_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 曝光feed流文章
     *
     */
    public static void clickFeedArticleExposureEvent(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // The argument named videoId is sent as Content_ID; no type or user is added beyond
            // the common attributes.
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Feed_Article_Exposure", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 点击点赞
     *
     */
    public static void clickFeedLikeClickEvent(String videoId, String type) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Content_ID", videoId);
            // Each home feed event below pairs Content_ID with a caller-given type under its own
            // key: Like_Click_Type, Follow_Type, Share_Type or Comment_type.
            map.put("Like_Click_Type", type);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Feed_Like_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 点击头像
     *
     */
    public static void clickFeedUserImageEvent(String videoId, String type) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Content_ID", videoId);
            // The type argument is stored under Follow_Type for the avatar click.
            map.put("Follow_Type", type);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Feed_User_image", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 点击分享
     *
     */
    public static void clickFeedShareClickEvent(String videoId, String shareType) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Content_ID", videoId);
            // shareType is stored under Share_Type, unlike Click_Event_ShareType used by
            // shareVideoEvent.
            map.put("Share_Type", shareType);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Feed_Share_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 首页 点击评论
     *
     */
    public static void clickFeedCommentEntranceEvent(String videoId, String type) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Content_ID", videoId);
            // The key Comment_type uses a lower-case t, and that spelling is the attribute name
            // that is sent.
            map.put("Comment_type", type);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Feed_Comment_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动PK 点击参加
     *
     */
    public static void clickActivityPKJoinClickEvent(String activityDeployId, boolean state) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Activity_Deploy_Id", activityDeployId);
            // String.valueOf turns the boolean into text, so true is sent as "true", matching the
            // other flags sent as strings.
            map.put("Matched_Successeed", String.valueOf(state));
            MobclickAgent.onEventObject(BaseApplication.getContext(), "ActivityPK_Join_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活动PK 点击助力
     *
     */
    public static void clickActivityPKAssistanceEvent(String activityDeployId) {
        try {
            Map<String, Object> map = getCommonMap();
            // Only the deploy ID is added; PK join, assistance and share events differ in event ID
            // and in the join result flag.
            map.put("Activity_Deploy_Id", activityDeployId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "ActivityPK_Assistance_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的资料编辑按钮
     *
     */
    public static void clickMyInformationEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // The profile events from here on share one shape: stored user_id under
            // Click_Event_UserId plus any IDs passed in, with the event ID telling them apart.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Information_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-查看消息
     *
     */
    public static void clickMessageEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // The message icon and the message list use different IDs, My_Message_Click here and
            // My_Message_Entrance in clickMyMessageListEvent.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Message_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的-设置
     */
    public static void clickSettingEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Setting_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的收藏
     */
    public static void clickMyCollentionEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Collection button and collection list differ only in event ID, My_Collection_Click
            // versus My_Collection_Entrance.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Collection_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的收藏列表
     */
    public static void clickMyCollentionListEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Collection_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的收藏列表-取消收藏
     */
    public static void cancelMyCollentionEvent(String videoId, String feedId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // videoId and feedId are both stored as given; either may be null and is put into the
            // map as null.
            map.put("Video_Id", videoId);
            map.put("Feed_Id", feedId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Uncollection_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的点赞
     */
    public static void clickMyPraiseEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // The event ID My_LikeD_Click has a capital D, and that spelling is what is sent.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_LikeD_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的点赞列表
     */
    public static void clickMyPraiseListEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Liked_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-我的点赞列表-取消点赞
     */
    public static void cancelMyPraiseEvent(String videoId, String feedId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("Video_Id", videoId);
            // Same pair of IDs as cancelMyCollentionEvent, sent under My_Unlike_Click.
            map.put("Feed_Id", feedId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Unlike_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-头像
     */
    public static void clickMyImageEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Image_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-昵称编辑
     */
    public static void clickMyNickNameEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Nickname, birthday and tag edit clicks send no edited value, only the stored user
            // under their own event IDs.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Nickname_EditClick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-生日编辑
     */
    public static void clickMyBirthdayEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Birthday_EditClick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-标签编辑
     */
    public static void clickMyTagEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Label_EditClick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-关注列表
     */
    public static void clickMyAttentionEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Entering the follow list is My_Follow_Entrance; the follow and unfollow buttons
            // below use My_Follow_Click and My_Unfollow_Click.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Follow_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-关注列表-关注
     */
    public static void addMyAttentionEvent(String fansId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // fansId goes under My_Information_Fans_Id in the follow list and fans list events
            // alike.
            map.put("My_Information_Fans_Id", fansId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Follow_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-关注列表-取消关注
     */
    public static void cancelMyAttentionEvent(String fansId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("My_Information_Fans_Id", fansId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Unfollow_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-粉丝列表
     */
    public static void clickMyFansListEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Fans_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-粉丝列表-关注粉丝
     */
    public static void addMyFansEvent(String fansId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // Same keys as addMyAttentionEvent, reported under My_Fans_Click.
            map.put("My_Information_Fans_Id", fansId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Fans_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-粉丝列表-取消关注粉丝
     */
    public static void cancelMyFansEvent(String fansId) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            map.put("My_Information_Fans_Id", fansId);
            // The fans list cancel action is sent under My_Fans_MutualFollowClick, not an
            // Unfollow-style ID.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Fans_MutualFollowClick", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-消息列表
     */
    public static void clickMyMessageListEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "My_Message_Entrance", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 我的模块-退出登录
     */
    public static void clickLoginOutEvent(long time, String pageName) {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // time is sent as its decimal string, so 125000 becomes "125000"; its unit is whatever
            // the caller measured.
            map.put("Used_Duration", String.valueOf(time));
            map.put("Page_Name", pageName);
            // Logging out is reported under System_App_End_Luanch together with the page name
            // passed in.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_App_End_Luanch", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击发布视频
     */
    public static void clickPushVideoEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            // The no-argument overload records the tap on publish with the stored user; the
            // overload taking videoId records the finished publish.
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * 活动PK 点击分享
     *
     */
    public static void clickActivityPKShareEvent(String activityDeployId) {
        try {
            Map<String, Object> map = getCommonMap();
            // Same shape as the PK assistance event, under ActivityPK_Share_Click.
            map.put("Activity_Deploy_Id", activityDeployId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "ActivityPK_Share_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * 发布视频
     */
    public static void clickPushVideoEvent(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // videoId goes under Content_ID without the empty check used by the play and exposure
            // events, so null is stored as null.
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Publish", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 曝光视频流 | feed流界面 点击了播放视频
     *
     */
    public static void clickPublishVideoPlay(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // TextUtils.isEmpty treats null and "" alike, so a null videoId is sent as "" rather
            // than null.
            map.put("Content_ID", TextUtils.isEmpty(videoId)?"":videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Play", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 曝光视频流 | feed流界面 曝光
     *
     */
    public static void clickPublishVideoExposure(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // Same null handling as clickPublishVideoPlay: null becomes "".
            map.put("Content_ID", TextUtils.isEmpty(videoId)?"":videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Exposure", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击发布图文
     */
    public static void clickPushPictureEvent() {
        try {
            String userId = SharePrefsUtils.getInstance().getString("user_id", "");
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_UserId", userId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Feed_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 图文
     */
    public static void pushPictureEvent(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // The argument named videoId is the published feed's ID under Content_ID, with no null
            // guard.
            map.put("Content_ID", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Feed_Publish", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳到录制界面
     */
    public static void clickRecordVideoEvent(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            // The argument is stored under Click_Event_Film_Entrance, not Content_ID, so it
            // describes where recording was entered from.
            map.put("Click_Event_Film_Entrance", videoId);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Film", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 进入视频编辑
     */
    public static void clickCropVideoEvent(String videoId) {
        try {
            Map<String, Object> map = getCommonMap();
            map.put("Click_Event_Source", videoId);
            // Click_Event_Count is fixed at "1" on every call, and the argument goes under
            // Click_Event_Source.
            map.put("Click_Event_Count", "1");
            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Editing", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 编辑上传界面信息统计
     *
     * @param videoType 来源
     */
    public static void clickEditVideoEvent(String videoType, AliyunIEditor mEditor) {
        // getCommonMap and these first puts sit outside any try, so unlike the other events a
        // failure here reaches the caller.
        Map<String, Object> map = getCommonMap();
        map.put("Click_Event_Video_Type", videoType);
        // Each value read from EditorActivity.eventMaps has its own default and its own try, so a
        // missing key or a wrongly typed value only blanks that value and the event is still sent.
        String filterName = "";
        try {
            // eventMaps is static state written by the editor screen; an absent or null entry
            // gives "", and a non-String value throws ClassCastException, leaving filterName as
            // "".
            if (EditorActivity.eventMaps.get("colorName") == null) {
                filterName = "";
            } else {
                filterName = (String) EditorActivity.eventMaps.get("colorName");
            }
            MyLog.d("myron", "colorName = " + filterName);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

        // musicName, isAddMusic and startTime share one try: if the musicName cast fails, the
        // other two keep false and 0 even when their entries are valid, while a failure on
        // startTime keeps the already read music values.
        String musicName = "";
        Boolean isAddMusic = false;
        Integer startTime = 0;
        try {
            if (EditorActivity.eventMaps.get("musicName") == null) {
                musicName = "";
            } else {
                musicName = (String) EditorActivity.eventMaps.get("musicName");
            }
            // The mixed ternary unboxes the stored Boolean and boxes it again; the null check
            // comes first because unboxing a missing entry would throw NullPointerException.
            isAddMusic = EditorActivity.eventMaps.get("isAddMusic") == null ? false : (Boolean) EditorActivity.eventMaps.get("isAddMusic");
            // Same pattern for startTime: a stored Integer is unboxed, a missing one gives 0, and
            // a value of another type throws ClassCastException inside this try.
            startTime = EditorActivity.eventMaps.get("startTime") == null ? 0 : (Integer) EditorActivity.eventMaps.get("startTime");
            MyLog.d("myron", "musicName = " + musicName + " isAddMusic = " + isAddMusic + " startTime = " + startTime);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }
        String soundName = "";
        try {
            if (EditorActivity.eventMaps.get("soundName") == null) {
                soundName = "";
            } else {
                soundName = (String) EditorActivity.eventMaps.get("soundName");
            }
            MyLog.d("myron", "soundName = " + soundName);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

        // isAddEq is later sent as Click_Event_Change; a missing or badly typed entry leaves it
        // false.
        Boolean isAddEq = false;
        try {
            isAddEq = EditorActivity.eventMaps.get("isAddEq") == null ? false : (Boolean) EditorActivity.eventMaps.get("isAddEq");
            MyLog.d("myron", "isAddEq = " + isAddEq);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

        // All animation filter names from the editor project are joined with commas, so filters
        // named A and B build "A,B," and the final comma is cut to give "A,B".
        String special = "";
        try {
            List<Filter> specialList = mEditor.getEditorProject().getAllAnimationFilters();
            if (specialList != null) {
                StringBuffer sb = new StringBuffer();
                for (Filter filter : specialList) {
                    // Each filter's resource path is turned into a display name by getFilterName,
                    // which may read a JSON file from disk for every filter.
                    String name = getFilterName(filter.getSource().getPath());
                    sb.append(name);
                    sb.append(",");
                }
                // A length above 1 is needed before cutting: an empty list leaves "" and a single
                // filter named "" leaves ",", and both report "".
                if (sb.length() > 1) {
                    special = sb.toString().substring(0, sb.toString().length() - 1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("myron", e);
        }

        MyLog.d("myron", "animFilter = " + special);

        // Beauty_Name and Use_Tailor are fixed values, and Music_Start is put as an Integer while
        // the other attributes are strings.
        try {
            map.put("Click_Event_Filter_Name", filterName);
            map.put("Click_Event_Music_Name", musicName);
            map.put("Click_Event_Music", String.valueOf(isAddMusic));
            map.put("Click_Event_Music_Start", startTime);
            map.put("Click_Event_Beauty_Name", "");
            map.put("Click_Event_Bel_Name", soundName);
            map.put("Click_Event_Special_Effects", special);
            map.put("Click_Event_Use_Tailor", "false");
            map.put("Click_Event_Change", String.valueOf(isAddEq));
            // If mEditor is null, the filter step has already caught a NullPointerException and
            // this call throws again, so the whole event is dropped.
            map.put("Click_Event_Video_Time", String.valueOf(mEditor.getDuration()));

            MobclickAgent.onEventObject(BaseApplication.getContext(), "Publish_Video_Info", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件
     *
     * @param view
     */
    public static void clickCommonEvent(View view) {
        try {
            Map<String, Object> map = getCommonMap();
            // Page_Name comes from the last entry in ActivityList, not from the view's own
            // context, so the click is credited to whatever that list holds last when this runs.
            map.put("Page_Name", ActivityList.getLastActivity().getClass().getSimpleName());
            map.put("Component_Name", getComponentName(view));
            // getComponentName runs first; a null view yields "view" there, then throws at
            // getClass(), so the event is dropped.
            map.put("Component_Type", view.getClass().getSimpleName());
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Component_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击事件  用于手动指定
     *
     * @param componentName
     * @param componentType
     */
    public static void clickCommonEvent2(String componentName, String componentType) {
        try {
            Map<String, Object> map = getCommonMap();
            // Manual clicks share System_Component_Click with clickCommonEvent, so both kinds land
            // in one event with the caller's own name and type.
            map.put("Page_Name", ActivityList.getLastActivity().getClass().getSimpleName());
            map.put("Component_Name", componentName);
            map.put("Component_Type", componentType);
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Component_Click", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 页面浏览
     *
     * @param activity
     */
    public static void pageBrowseEvent(Activity activity) {
        try {
            Map<String, Object> map = getCommonMap();
            // Page_Name comes from the activity passed in, while the previous page is taken from
            // ActivityList.
            map.put("Page_Name", activity.getClass().getSimpleName());
            int size = ActivityList.getList().size();
            // With one or no entries in ActivityList the previous page is "". Otherwise the entry
            // before the last one is reported, and it must be a FragmentActivity. Any other Activity
            // there throws ClassCastException and the page-browse event is dropped.
            map.put("Prev_Page_Name", size <= 1 ? "" : ((FragmentActivity) ActivityList.getList().get(size - 2)).getClass().getSimpleName());
            MobclickAgent.onEventObject(BaseApplication.getContext(), "System_Page_Browse", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns a view into a label: the text of a TextView, a fixed class label for image, layout and
     * SwitchButton views, and "view" for anything else. The checks run in order and the first
     * matching instanceof wins, so a TextView showing "Follow" yields "Follow" and a LinearLayout
     * yields "LinearLayout".
     */
    private static String getComponentName(View view) {
        String name;
        try {
            if (view instanceof TextView) {
                name = ((TextView) view).getText().toString();
            } else if (view instanceof Button) {
                name = ((Button) view).getText().toString();
            } else if (view instanceof ImageView) {
                name = "ImageView";
            } else if (view instanceof SwitchButton) {
                name = "SwitchButton";
            } else if (view instanceof LinearLayout) {
                name = "LinearLayout";
            } else if (view instanceof RelativeLayout) {
                name = "RelativeLayout";
            } else if (view instanceof FrameLayout) {
                name = "FrameLayout";
            } else {
                name = "view";
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while reading the text gives "" instead of failing the click event.
            name = "";
        }
        return name;
    }

    /**
     * 通用数据
     *
     * @return
     */
    private static Map<String, Object> getCommonMap() {
        // A new HashMap per call keeps one event's attributes out of the next; callers then add
        // keys that do not reuse the ones set here.
        Map<String, Object> map = new HashMap<>();
        String user_id = SharePrefsUtils.getInstance().getString("user_id", "");
        String opName = DeviceUtil.getNetworkOperatorName();
        // Login_Status is "true" only when request_token is non-empty, and TextUtils.isEmpty also
        // counts null as empty.
        boolean loginStatus = !TextUtils.isEmpty(SharePrefsUtils.getInstance().getString("request_token", ""));


        map.put("User_Id", user_id);
        // touristSole holds DeviceUtil.getUniqueID(), which is sent whether or not a user is
        // logged in.
        map.put("touristSole", DeviceUtil.getUniqueID());
        map.put("Platform_Type", "Android");
        // first_Visit, Screen_Direction and the two member fields are constants that do not change
        // per user or device.
        map.put("first_Visit", "true");
        map.put("Screen_Direction", "portrait");
        map.put("Net_Service_Provider", opName);
        map.put("Login_Status", String.valueOf(loginStatus));
        map.put("Current_Member_Level", "1");
        map.put("Current_Member_token", "2");
        // Both publish times and both referrer fields take the current clock in milliseconds, so
        // each event carries its own send time in them.
        map.put("Last_Publish_Video_Time", String.valueOf(System.currentTimeMillis()));
        map.put("Last_Publish_Picture_Time", String.valueOf(System.currentTimeMillis()));
        map.put("latest_referrer", String.valueOf(System.currentTimeMillis()));
        map.put("latest_referrer_host", String.valueOf(System.currentTimeMillis()));
        // The latest_ traffic, landing and utm fields are fixed digit strings, "3" through "9" in
        // order.
        map.put("latest_traffic_source_type", "3");
        map.put("latest_landing_page", "4");
        map.put("latest_utm_campaign", "5");
        map.put("latest_utm_content", "6");
        map.put("latest_utm_medium", "7");
        map.put("latest_utm_source", "8");
        map.put("latest_utm_term", "9");
        return map;
    }

    /**
     * Resolves a display name for an effect resource directory, first from the i18n entry
     * EditorCommon returns and otherwise from the name field of a JSON config file in that
     * directory. It returns "" when that file cannot be read or parsed.
     */
    private static String getFilterName(String fliterPath) {
        I18nBean bean = EditorCommon.getCurrentEffectI18n(fliterPath, "name");
        if (bean == null) {
            String directory = "/config.json";
            // Outside Chinese, configEn.json is used only if it exists, else config.json; for
            // fliterPath /a/b with /a/b/configEn.json present, the file read is
            // /a/b/configEn.json.
            if (!LanguageUtils.isCHEN(BaseApplication.getContext())) {
                String enConfigFile = fliterPath + "/configEn.json";
                File enFile = new File(enConfigFile);
                if (enFile.exists()) {
                    directory = "/configEn.json";
                }
            }

            directory = fliterPath + directory;
            StringBuilder stringBuilder = new StringBuilder();
            File file = new File(directory);
            try {
                // The file is read one char at a time into the builder; an IOException is printed
                // and keeps whatever was read so far, possibly nothing.
                FileReader fileReader = new FileReader(file);
                int read;
                while ((read = fileReader.read()) != -1) {
                    stringBuilder.append((char) read);
                }
                fileReader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                // Empty or partial text fails to parse and falls through to ""; optString also
                // gives "" when name is absent.
                JSONObject jsonObject = new JSONObject(stringBuilder.toString());
                return jsonObject.optString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return "";
        } else {
            // A non-null bean wins over any config file, and its zh_cn or en value is returned as
            // stored.
            if (LanguageUtils.isCHEN(BaseApplication.getContext())) {
                return bean.getZh_cn();
            } else {
                return bean.getEn();
            }
        }
    }

}
