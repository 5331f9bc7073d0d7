package com.aliyun.svideosdk.recorder.impl;

import com.aliyun.svideosdk.recorder.AliyunIClipManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the short-video SDK's clip list: the recorded clip files with their durations.
 */
class ClipManager implements AliyunIClipManager {
    private final List<String> paths = new ArrayList<>();
    private final List<Integer> durations = new ArrayList<>();
    private int maxDuration = Integer.MAX_VALUE;
    private int minDuration;

    @Override
    public synchronized void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    @Override
    public synchronized void setMinDuration(int minDuration) {
        this.minDuration = minDuration;
    }

    synchronized int getMaxDuration() {
        return maxDuration;
    }

    @Override
    public synchronized int getDuration() {
        int total = 0;
        for (int d : durations) {
            total += d;
        }
        return total;
    }

    synchronized void addPart(String path, int duration) {
        paths.add(path);
        durations.add(duration);
    }

    synchronized List<String> getPaths() {
        return new ArrayList<>(paths);
    }

    @Override
    public synchronized void deletePart() {
        if (!paths.isEmpty()) {
            new File(paths.remove(paths.size() - 1)).delete();
            durations.remove(durations.size() - 1);
        }
    }

    @Override
    public synchronized void deleteAllPart() {
        while (!paths.isEmpty()) {
            deletePart();
        }
    }
}
