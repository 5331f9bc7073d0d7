package com.aliyun.svideosdk.crop;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;

/**
 * Stand-in for the short-video SDK's crop/transcode settings.
 */
public class CropParam {
    private String inputPath;
    private String outputPath;
    private int outputWidth;
    private int outputHeight;
    private VideoDisplayMode scaleMode;
    private boolean useGPU;
    private long startTime;
    private long endTime;

    public String getInputPath() {
        return inputPath;
    }

    public void setInputPath(String inputPath) {
        this.inputPath = inputPath;
    }

    public String getOutputPath() {
        return outputPath;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setOutputWidth(int outputWidth) {
        this.outputWidth = outputWidth;
    }

    public void setOutputHeight(int outputHeight) {
        this.outputHeight = outputHeight;
    }

    public void setScaleMode(VideoDisplayMode scaleMode) {
        this.scaleMode = scaleMode;
    }

    public void setUseGPU(boolean useGPU) {
        this.useGPU = useGPU;
    }

    public long getStartTime() {
        return startTime;
    }

    /** Start of the part to keep, in ms of the input. */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    /** End of the part to keep, in ms of the input; 0 (no part) keeps the whole input. */
    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }
}
