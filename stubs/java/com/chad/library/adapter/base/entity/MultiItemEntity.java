package com.chad.library.adapter.base.entity;

/**
 * Stand-in for the quick-adapter library's MultiItemEntity: an item that names its view type.
 */
public interface MultiItemEntity {
    int getItemType();
}
