/*
 * Returns the recorder for a type; every type, GENERAL included, gets a plain AlivcRecorder.
 */
package com.telrivo.app.aliyun.record;

import android.content.Context;

public class AlivcRecorderFactory {

    public enum RecorderType {
        GENERAL
    }

    public static AlivcIMixRecorderInterface createAlivcRecorderFactory(RecorderType type, Context context) {
        switch (type) {
            case GENERAL:
            default:
                return new AlivcRecorder(context);
        }
    }
}
