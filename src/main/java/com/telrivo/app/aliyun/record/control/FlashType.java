package com.telrivo.app.aliyun.record.control;

/**
 * Flash switch state of the record screen. The names match the recorder SDK's FlashType, which
 * the record view looks up by name.
 */
public enum FlashType {
    ON,
    OFF
}
