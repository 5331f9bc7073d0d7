package com.telrivo.app.aliyun.record.control;

/**
 *
 * 录制状态枚举类
 *
 */
public enum RecordState {

    /**
     * 准备录制
     */
    READY,

    /**
     * 正在录制
     */
    RECORDING,

    /**
     * 录制停止
     */
    STOP,

    /**
     * 录制倒计时
     */
    COUNT_DOWN_RECORDING
}
