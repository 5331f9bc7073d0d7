package com.aliyun.svideosdk.editor.impl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the short-video stand-in's project files (see AliyunImportCreator).
 */
final class Projects {
    static final int ERROR_PROJECT = -2;

    private Projects() {
    }

    static JSONObject read(String path) throws IOException, JSONException {
        File file = new File(path);
        byte[] bytes = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int off = 0;
            int n;
            while (off < bytes.length && (n = in.read(bytes, off, bytes.length - off)) > 0) {
                off += n;
            }
        }
        return new JSONObject(new String(bytes, "UTF-8"));
    }

    static void write(String path, JSONObject project) throws IOException {
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(project.toString().getBytes("UTF-8"));
        }
    }

    /** The project's length in ms: the sum of the used parts of its clips. */
    static long durationMs(JSONObject project) throws JSONException {
        JSONArray clips = project.getJSONArray("clips");
        long total = 0;
        for (int i = 0; i < clips.length(); i++) {
            JSONObject clip = clips.getJSONObject(i);
            total += Math.max(0, clip.getLong("end") - clip.getLong("start"));
        }
        return total;
    }
}
