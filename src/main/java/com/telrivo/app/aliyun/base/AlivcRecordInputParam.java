/*
 * Holds recording options set through Builder, exposes them through getters and derives the output
 * size from two small codes. getVideoWidth maps the resolution code through a four-entry table,
 * clamping codes that are out of range, and getVideoHeight scales that width by the ratio code.
 * The output path and the display parameter are stored by the builder but have no getter in this
 * class.
 */
package com.telrivo.app.aliyun.base;

import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;

/**
 * Recording settings. Durations are in milliseconds. The resolution mode picks the output width
 * (0: 360, 1: 480, 2: 540, 3: 720) and the ratio mode the aspect (0: 3:4, 1: 1:1, 2: 9:16).
 */
public class AlivcRecordInputParam {
    /**
     * Indexed by the resolution mode after it is clamped to 0..3.
     */
    private static final int[] WIDTHS = {360, 480, 540, 720};
    public static final int RATIO_MODE_3_4 = 0;
    public static final int RATIO_MODE_1_1 = 1;
    /**
     * Any ratio mode other than 0 or 1 is treated like 9:16 by getVideoHeight.
     */
    public static final int RATIO_MODE_9_16 = 2;

    private int mResolutionMode;
    private int mRatioMode;
    /**
     * Stored as given; the builder does not compare the minimum with the maximum.
     */
    private int mMaxDuration;
    private int mMinDuration;
    private int mGop;
    private int mFrame;
    private VideoQuality mVideoQuality;
    private VideoCodecs mVideoCodec;
    private String mVideoOutputPath;
    private BeautySDKType mRenderingMode;
    private boolean mIsUseFlip;
    private boolean mSvideoRace;
    private boolean mIsAutoClearTemp;
    private VideoDisplayParam mPlayDisplayParam;

    public boolean isSvideoRace() {
        return mSvideoRace;
    }

    public int getFrame() {
        return mFrame;
    }

    public int getGop() {
        return mGop;
    }

    public VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    public int getResolutionMode() {
        return mResolutionMode;
    }

    public VideoCodecs getVideoCodec() {
        return mVideoCodec;
    }

    public boolean isUseFlip() {
        return mIsUseFlip;
    }

    public int getMaxDuration() {
        return mMaxDuration;
    }

    public int getMinDuration() {
        return mMinDuration;
    }

    public int getRatioMode() {
        return mRatioMode;
    }

    public BeautySDKType getmRenderingMode() {
        return mRenderingMode;
    }

    public boolean isAutoClearTemp() {
        return mIsAutoClearTemp;
    }

    public int getVideoWidth() {
        // Clamps before indexing, so mode -1 gives 360 and mode 7 gives 720 rather than an index
        // error.
        return WIDTHS[Math.max(0, Math.min(mResolutionMode, WIDTHS.length - 1))];
    }

    public int getVideoHeight() {
        // Height follows from the clamped width using integer division, which drops any fraction.
        int width = getVideoWidth();
        switch (mRatioMode) {
            case RATIO_MODE_1_1:
                return width;
            case RATIO_MODE_3_4:
                // For example, width 720 gives 720 * 4 / 3 = 960.
                return width * 4 / 3;
            default:
                // Covers RATIO_MODE_9_16 and every other code. For example, width 480 gives 7680 /
                // 9 = 853, with the fraction dropped.
                return width * 16 / 9;
        }
    }

    public static class Builder {
        /**
         * One instance per builder: build() returns it as it is, so repeated build calls share it
         * and later setters change it.
         */
        private final AlivcRecordInputParam param = new AlivcRecordInputParam();

        public Builder setResolutionMode(int resolutionMode) {
            param.mResolutionMode = resolutionMode;
            return this;
        }

        public Builder setRatioMode(int ratioMode) {
            param.mRatioMode = ratioMode;
            return this;
        }

        public Builder setMaxDuration(int maxDuration) {
            param.mMaxDuration = maxDuration;
            return this;
        }

        public Builder setMinDuration(int minDuration) {
            param.mMinDuration = minDuration;
            return this;
        }

        public Builder setGop(int gop) {
            param.mGop = gop;
            return this;
        }

        public Builder setFrame(int frame) {
            param.mFrame = frame;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.mVideoQuality = videoQuality;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.mVideoCodec = videoCodec;
            return this;
        }

        public Builder setVideoOutputPath(String videoOutputPath) {
            param.mVideoOutputPath = videoOutputPath;
            return this;
        }

        /**
         * Stored in mRenderingMode and read back through getmRenderingMode.
         */
        public Builder setVideoRenderingMode(BeautySDKType renderingMode) {
            param.mRenderingMode = renderingMode;
            return this;
        }

        public Builder setIsUseFlip(boolean isUseFlip) {
            param.mIsUseFlip = isUseFlip;
            return this;
        }

        public Builder setSvideoRace(boolean svideoRace) {
            param.mSvideoRace = svideoRace;
            return this;
        }

        public Builder setIsAutoClearTemp(boolean isAutoClearTemp) {
            param.mIsAutoClearTemp = isAutoClearTemp;
            return this;
        }

        public Builder setPlayDisplayParam(VideoDisplayParam playDisplayParam) {
            param.mPlayDisplayParam = playDisplayParam;
            return this;
        }

        /**
         * There is no validation and no default beyond Java's: unset ints are 0, so an unset
         * resolution and ratio give 360 by 480.
         */
        public AlivcRecordInputParam build() {
            return param;
        }
    }
}
