/*
 * Names the selectable beauty SDK types: QUEEN, RACE, FACEUNITY and DEFAULT.
 */
package com.telrivo.app.aliyun.base;

public enum BeautySDKType {
    QUEEN,
    RACE,
    FACEUNITY,
    DEFAULT
}
