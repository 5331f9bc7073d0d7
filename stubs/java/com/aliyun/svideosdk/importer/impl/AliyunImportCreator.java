package com.aliyun.svideosdk.importer.impl;

import android.content.Context;

import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.importer.AliyunIImport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the short-video SDK's importer factory. The project is a JSON file under the app's
 * files dir: {"video": output settings, "clips": [{type, path, start, end, displayMode}]}; the
 * editor adds "effects" to it.
 */
public class AliyunImportCreator {
    public static AliyunIImport getImportInstance(Context context) {
        return new Importer(new File(context.getFilesDir(), "svideo_projects"));
    }

    private static class Importer implements AliyunIImport {
        private final File dir;
        private final List<AliyunClip> clips = new ArrayList<>();
        private AliyunVideoParam param = new AliyunVideoParam.Builder().build();

        Importer(File dir) {
            this.dir = dir;
        }

        @Override
        public void setVideoParam(AliyunVideoParam param) {
            this.param = param;
        }

        @Override
        public void addMediaClip(AliyunClip clip) {
            clips.add(clip);
        }

        @Override
        public String generateProjectConfigure() {
            try {
                JSONObject video = new JSONObject()
                        .put("width", param.getOutputWidth()).put("height", param.getOutputHeight())
                        .put("frameRate", param.getFrameRate()).put("gop", param.getGop()).put("crf", param.getCrf())
                        .put("quality", String.valueOf(param.getVideoQuality())).put("codec", String.valueOf(param.getVideoCodec()))
                        .put("scaleMode", String.valueOf(param.getScaleMode())).put("scaleRate", (double) param.getScaleRate());
                JSONArray array = new JSONArray();
                for (AliyunClip clip : clips) {
                    array.put(new JSONObject().put("type", clip.getType()).put("path", clip.getSource())
                            .put("start", clip.getStartTime()).put("end", clip.getEndTime())
                            .put("displayMode", String.valueOf(clip.getDisplayMode())));
                }
                File file = new File(dir, System.currentTimeMillis() + "-" + System.nanoTime() + ".json");
                if (!dir.exists() && !dir.mkdirs()) {
                    return null;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    out.write(new JSONObject().put("video", video).put("clips", array).toString().getBytes("UTF-8"));
                }
                return file.getAbsolutePath();
            } catch (JSONException | IOException e) {
                return null;
            }
        }

        @Override
        public void release() {
            clips.clear();
        }
    }
}
