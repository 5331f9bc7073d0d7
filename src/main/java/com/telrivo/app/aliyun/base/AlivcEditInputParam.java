/*
 * Holds the editor's encoding and effect options, filled in through Builder, plus a clip list set
 * afterwards through setMediaInfos. putTo copies all of them into intent extras under the public
 * key constants. A receiver reads each value back with the matching key; the enums travel as
 * Serializable extras and the clips as a parcelable list. Only the scale mode has a getter, so the
 * other values are reachable only through the intent.
 */
package com.telrivo.app.aliyun.base;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.telrivo.app.aliyun.media.MediaInfo;

import java.util.ArrayList;

/**
 * Settings handed to the editor, with the clips to edit. The editor reads them back from the
 * intent extras written by {@link #putTo(android.content.Intent)}.
 */
public class AlivcEditInputParam {
    /**
     * These keys are shared with the code that reads the extras, so their string values must stay
     * the same on both sides.
     */
    public static final String INTENT_KEY_FRAME = "mFrame";
    public static final String INTENT_KEY_GOP = "mGop";
    public static final String INTENT_KEY_RATION_MODE = "mRatioMode";
    public static final String INTENT_KEY_QUALITY = "mVideoQuality";
    public static final String INTENT_KEY_RESOLUTION_MODE = "mResolutionMode";
    public static final String INTENT_KEY_CODEC = "mVideoCodec";
    public static final String INTENT_KEY_CRF = "mCrf";
    public static final String INTENT_KEY_SCALE_RATE = "mScaleRate";
    public static final String INTENT_KEY_SCALE_MODE = "mScaleMode";
    public static final String INTENT_KEY_TAIL_ANIMATION = "hasTailAnimation";
    public static final String INTENT_KEY_REPLACE_MUSIC = "canReplaceMusic";
    public static final String INTENT_KEY_DENOISE = "hasDeNoise";
    public static final String INTENT_KEY_WATER_MARK = "hasWaterMark";
    public static final String INTENT_KEY_MEDIA_INFOS = "mediaInfos";

    /**
     * Fields that are never set keep Java's defaults of 0, 0.0f, false and null, and putTo writes
     * those defaults as they are.
     */
    private int mFrameRate;
    private int mGop;
    private int mRatio;
    private VideoQuality mVideoQuality;
    private int mResolutionMode;
    private VideoCodecs mVideoCodec;
    private int mCrf;
    private float mScaleRate;
    private VideoDisplayMode mScaleMode;
    private boolean mHasTailAnimation;
    private boolean mCanReplaceMusic;
    private boolean mDeNoise;
    private boolean mHasWaterMark;
    /**
     * Builder does not set this field; call setMediaInfos before putTo, or a null list is written.
     */
    private ArrayList<MediaInfo> mMediaInfos;

    public VideoDisplayMode getScaleMode() {
        return mScaleMode;
    }

    /**
     * Stores the caller's list itself, so later changes to that list are seen by putTo.
     */
    public void setMediaInfos(ArrayList<MediaInfo> mediaInfos) {
        mMediaInfos = mediaInfos;
    }

    public void putTo(android.content.Intent intent) {
        intent.putExtra(INTENT_KEY_FRAME, mFrameRate);
        intent.putExtra(INTENT_KEY_GOP, mGop);
        intent.putExtra(INTENT_KEY_RATION_MODE, mRatio);
        // Enums go through putExtra(String, Serializable); a null field writes a null extra.
        intent.putExtra(INTENT_KEY_QUALITY, mVideoQuality);
        intent.putExtra(INTENT_KEY_RESOLUTION_MODE, mResolutionMode);
        intent.putExtra(INTENT_KEY_CODEC, mVideoCodec);
        intent.putExtra(INTENT_KEY_CRF, mCrf);
        intent.putExtra(INTENT_KEY_SCALE_RATE, mScaleRate);
        intent.putExtra(INTENT_KEY_SCALE_MODE, mScaleMode);
        intent.putExtra(INTENT_KEY_TAIL_ANIMATION, mHasTailAnimation);
        intent.putExtra(INTENT_KEY_REPLACE_MUSIC, mCanReplaceMusic);
        intent.putExtra(INTENT_KEY_DENOISE, mDeNoise);
        intent.putExtra(INTENT_KEY_WATER_MARK, mHasWaterMark);
        // MediaInfo must be Parcelable for this call; the list is written as a parcelable array
        // list under mediaInfos.
        intent.putParcelableArrayListExtra(INTENT_KEY_MEDIA_INFOS, mMediaInfos);
    }

    /**
     * Each setter writes straight into one shared instance and returns the builder so calls can be
     * chained.
     */
    public static class Builder {
        /**
         * Created once per builder, so build() returns the same object every time, and setters
         * called after build still change it.
         */
        private final AlivcEditInputParam param = new AlivcEditInputParam();

        /**
         * Stored as given; no range is checked for this or any other option.
         */
        public Builder setFrameRate(int frameRate) {
            param.mFrameRate = frameRate;
            return this;
        }

        public Builder setGop(int gop) {
            param.mGop = gop;
            return this;
        }

        public Builder setRatio(int ratio) {
            param.mRatio = ratio;
            return this;
        }

        public Builder setVideoQuality(VideoQuality videoQuality) {
            param.mVideoQuality = videoQuality;
            return this;
        }

        public Builder setResolutionMode(int resolutionMode) {
            param.mResolutionMode = resolutionMode;
            return this;
        }

        public Builder setVideoCodec(VideoCodecs videoCodec) {
            param.mVideoCodec = videoCodec;
            return this;
        }

        public Builder setCrf(int crf) {
            param.mCrf = crf;
            return this;
        }

        public Builder setScaleRate(float scaleRate) {
            param.mScaleRate = scaleRate;
            return this;
        }

        public Builder setScaleMode(VideoDisplayMode scaleMode) {
            param.mScaleMode = scaleMode;
            return this;
        }

        public Builder setHasTailAnimation(boolean hasTailAnimation) {
            param.mHasTailAnimation = hasTailAnimation;
            return this;
        }

        public Builder setCanReplaceMusic(boolean canReplaceMusic) {
            param.mCanReplaceMusic = canReplaceMusic;
            return this;
        }

        public Builder setDeNoise(boolean deNoise) {
            param.mDeNoise = deNoise;
            return this;
        }

        public Builder setHasWaterMark(boolean hasWaterMark) {
            param.mHasWaterMark = hasWaterMark;
            return this;
        }

        /**
         * No validation is done: options that were never set come back with their defaults.
         */
        public AlivcEditInputParam build() {
            return param;
        }
    }
}
