/*
 * Checks only that each clip's file exists and records the saved effects as text. Filters, music,
 * transitions and picture adjustments therefore never change the output, unlike the SDK, which
 * renders them into the composed video.
 */
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.MediaFile;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the short-video SDK's composer. With no encoder, it checks each clip of the saved
 * project (progress goes clip by clip) and writes the output as a {@link MediaFile} of the
 * project's length at the applied rate, naming the output size, the clips and the effects.
 */
class Compose implements AliyunIVodCompose {
    private volatile boolean cancelled;
    private Thread worker;

    @Override
    public void init(Context context) {
    }

    @Override
    public synchronized int compose(String projectPath, String outputPath, AliyunIComposeCallBack callback) {
        if (worker != null || !new File(projectPath).isFile()) {
            return Projects.ERROR_PROJECT;
        }
        cancelled = false;
        worker = new Thread(() -> run(projectPath, new File(outputPath), callback), "compose");
        worker.setDaemon(true);
        worker.start();
        return 0;
    }

    private void run(String projectPath, File output, AliyunIComposeCallBack callback) {
        int error = 0;
        try {
            JSONObject project = Projects.read(projectPath);
            JSONArray clips = project.getJSONArray("clips");
            List<String> attrs = new ArrayList<>();
            JSONObject video = project.getJSONObject("video");
            attrs.add("width=" + video.optInt("width"));
            attrs.add("height=" + video.optInt("height"));
            for (int i = 0; i < clips.length() && !cancelled; i++) {
                JSONObject clip = clips.getJSONObject(i);
                String path = clip.getString("path");
                if (!new File(path).isFile()) {
                    error = MediaFile.ERROR_IO;
                    break;
                }
                attrs.add("clip" + i + "=" + path + "[" + clip.getLong("start") + "," + clip.getLong("end") + "]");
                callback.onComposeProgress((i + 1) * 99 / clips.length());
            }
            JSONObject effects = project.optJSONObject("effects");
            if (effects != null) {
                attrs.add("effects=" + effects);
            }
            if (error == 0 && !cancelled) {
                double rate = effects == null ? 1 : effects.optDouble("rate", 1);
                MediaFile.write(output, (long) (Projects.durationMs(project) / rate), "video", attrs.toArray(new String[0]));
            }
        } catch (Exception e) {
            error = Projects.ERROR_PROJECT;
        }
        synchronized (this) {
            worker = null;
        }
        if (cancelled) {
            output.delete();
        } else if (error != 0) {
            output.delete();
            callback.onComposeError(error);
        } else {
            callback.onComposeProgress(100);
            callback.onComposeCompleted();
        }
    }

    @Override
    public void cancelCompose() {
        cancelled = true;
    }

    @Override
    public void release() {
        cancelCompose();
    }
}
