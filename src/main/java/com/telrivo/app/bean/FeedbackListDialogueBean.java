/*
 * One message in a feedback conversation, read-only through getters. Its list item type comes from
 * who replied and how many images are attached. Types 1 to 3 are user messages and 4 to 6 are
 * others; within each group the type means no images, some images, or exactly five.
 */
package com.telrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FeedbackListDialogueBean implements MultiItemEntity {
    private String userImageUrl;
    private String userName;
    private String createTime;
    private String feedbackContent;
    private int replyType;
    private List<String> imageUrls;

    public String getUserImageUrl() {
        return userImageUrl;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getFeedbackContent() {
        return feedbackContent;
    }

    public int getReplyType() {
        return replyType;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    @Override
    public int getItemType() {
        //replyType 1(用户)：没有图片-》1，有图片-》2，5张图片-》3；
        //其他(官方)：没有图片-》4，有图片-》5，5张图片-》6；
        int type;
        // For example, replyType 1 with 3 images gives 2, and replyType 2 with 5 images gives 6. A
        // null or empty list gives 1 or 4, and 6 images falls back to 2 or 5, since only exactly
        // five is singled out.
        if (getReplyType() == 1) {
            if (getImageUrls() != null && !getImageUrls().isEmpty()) {
                if (getImageUrls().size() == 5) {
                    type = 3;
                } else {
                    type = 2;
                }
            } else {
                type = 1;
            }
        } else {
            if (getImageUrls() != null && !getImageUrls().isEmpty()) {
                if (getImageUrls().size() == 5) {
                    type = 6;
                } else {
                    type = 5;
                }
            } else {
                type = 4;
            }
        }
        return type;
    }
}
