/*
 * Shares a ShareBean through ShareSDK to WeChat chat, WeChat Moments or Weibo, and shows a toast
 * when a target app is missing. shareToThirdSDK picks a private sender by the platform's name. The
 * WeChat senders post a web page with the nickname as title and the bean title as text, while
 * Weibo gets an image with text built from title and nickname.
 */
package com.telrivo.app.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.sharesdk.douyin.Douyin;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.telrivo.app.R;
import com.telrivo.app.bean.ShareBean;

public class ShareUtils {
    /**
     * @功能: shareToThirdSDK
     * @业务描述: 分享到第三方
     **/
    public static void shareToThirdSDK(Platform platform, ShareBean shareBean) {
        // TextUtils.equals also accepts null, and a platform matching none of the three names is
        // ignored without any message.
        String platformName=platform.getName();
        if (TextUtils.equals(platformName, Wechat.NAME)) {
            shareToWx(platform,shareBean);
        } else if (TextUtils.equals(platformName, WechatMoments.NAME)){
            shareToWxFriends(platform,shareBean);
        } else if (TextUtils.equals(platformName,SinaWeibo.NAME)){
            shareToSinaWB(platform,shareBean);
        }
    }

    /**
     * @功能: isClientNotInstall
     * @业务描述: 判断第三方是否存在
     **/
    public static boolean isClientNotInstall(Context mContext, Platform plat, String platformName) {
        // Returns true whenever the client is not valid, even for a platformName with no matching
        // message, and returns false with no toast otherwise; the toast follows the platformName
        // argument, not plat.getName().
        if (!plat.isClientValid()) {
            if (TextUtils.equals(platformName, Wechat.NAME)||TextUtils.equals(platformName, WechatMoments.NAME)) {
                ToastUtil.shortToast(mContext.getString(R.string.txt_wx_is_exist));
            } else if (TextUtils.equals(platformName,SinaWeibo.NAME)){
                ToastUtil.shortToast(mContext.getString(R.string.txt_wb_is_exist));
            } else if (TextUtils.equals(platformName,Douyin.NAME)) {
                ToastUtil.shortToast(mContext.getString(R.string.txt_dy_is_exist));
            }
            return true;
        }
        return false;
    }

    /**
     * @功能: shareToWx
     * @业务描述: 分享到微信
     **/
    private static void shareToWx(Platform platform, ShareBean shareBean) {
        // Any exception from building or sending is printed and swallowed, so the caller gets no
        // signal that the share failed.
        try {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setTitle(shareBean.getNickName());
            shareParams.setText(shareBean.getTitle());
            shareParams.setUrl(shareBean.getShareUrl());
            shareParams.setImageUrl(shareBean.getImgUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            platform.share(shareParams);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @功能: shareToWxFriends
     * @业务描述: 分享到朋友圈
     **/
    private static void shareToWxFriends(Platform platform, ShareBean shareBean) {
        try {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            shareParams.setText(shareBean.getTitle());
            shareParams.setTitle(shareBean.getNickName());
            shareParams.setUrl(shareBean.getShareUrl());
            shareParams.setImageUrl(shareBean.getImgUrl());
            shareParams.setShareType(Platform.SHARE_WEBPAGE);
            platform.share(shareParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @功能: shareToSinaWB
     * @业务描述: 分享到微博
     **/
    private static void shareToSinaWB(Platform platform, ShareBean shareBean) {
        try {
            Platform.ShareParams shareParams = new Platform.ShareParams();
            // The text is the title, then " 宠主: ", the nickname and the tag with no space before
            // it, so title Hi and nickname Bo give Hi 宠主: Bo#绒语#. A null title or nickname throws
            // NullPointerException here, which the catch prints.
            shareParams.setText(shareBean.getTitle().concat(" 宠主: ").concat(shareBean.getNickName()).concat("#绒语#"));
            shareParams.setImageUrl(shareBean.getImgUrl());
            // With SHARE_IMAGE only the image and text are sent; the share URL is not used for
            // Weibo.
            shareParams.setShareType(Platform.SHARE_IMAGE);
            platform.share(shareParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
