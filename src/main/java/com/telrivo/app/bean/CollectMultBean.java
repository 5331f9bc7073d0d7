/*
 * List item for a multi-type adapter. It carries collect and praise flags as ints and an item type
 * that the adapter reads through getItemType.
 */
package com.telrivo.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectMultBean implements MultiItemEntity {

    private int hasCollect; //是否收藏
    private int hasPraise; //是否点赞

    public int getHasPraise() {
        return hasPraise;
    }

    public void setHasPraise(int hasPraise) {
        this.hasPraise = hasPraise;
    }

    public int getHasCollect() {
        return hasCollect;
    }

    public void setHasCollect(int hasCollect) {
        this.hasCollect = hasCollect;
    }

    /**
     * Values meant for itemType, one for an image item and one for a video item.
     */
    public static final int TYPE_COLLET_IMG = 0x01;
    public static final int TYPE_COLLET_VIDEO = 0x02;

    private int itemType;

    /**
     * The no-arg constructor leaves itemType at 0, which matches neither constant until
     * setItemType is called.
     */
    public CollectMultBean() {
    }

    public CollectMultBean(int itemType) {
        this.itemType = itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

}
