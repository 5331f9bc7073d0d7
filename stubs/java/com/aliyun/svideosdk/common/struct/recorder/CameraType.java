package com.aliyun.svideosdk.common.struct.recorder;

/**
 * Stand-in for the short-video SDK's camera facings, with the int type the recorder reports.
 */
public enum CameraType {
    BACK(0), FRONT(1);

    private final int type;

    CameraType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
