package com.aliyun.svideosdk.common;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The short-video stand-in's own media file, since it has no encoder: one line per piece,
 * "svideo KIND duration=MS key=value ...". Joining files concatenates their pieces, so a file's
 * duration is the sum of its pieces. Any other file (a video from the device) has no known
 * duration here.
 */
public final class MediaFile {
    public static final int ERROR_IO = -1;
    private static final String MAGIC = "svideo ";

    private MediaFile() {
    }

    public static void write(File file, long durationMs, String kind, String... attrs) throws IOException {
        StringBuilder line = new StringBuilder(MAGIC).append(kind).append(" duration=").append(durationMs);
        for (String attr : attrs) {
            line.append(' ').append(attr.replace('\n', ' '));
        }
        mkdirs(file);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(line.append('\n').toString().getBytes("UTF-8"));
        }
    }

    /** Writes the inputs one after the other into out. */
    public static void join(List<String> inputs, File out) throws IOException {
        mkdirs(out);
        byte[] buffer = new byte[8192];
        try (OutputStream os = new FileOutputStream(out)) {
            for (String input : inputs) {
                try (InputStream in = new FileInputStream(input)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        os.write(buffer, 0, n);
                    }
                }
            }
        }
    }

    /** The duration in ms of a stand-in media file, or -1 for any other file. */
    public static long duration(String path) {
        byte[] head = new byte[MAGIC.length()];
        try (InputStream in = new FileInputStream(path)) {
            if (in.read(head) != head.length || !MAGIC.equals(new String(head, "UTF-8"))) {
                return -1;
            }
        } catch (IOException e) {
            return -1;
        }
        long total = 0;
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (!line.startsWith(MAGIC)) {
                    return -1;
                }
                int at = line.indexOf(" duration=");
                int end = line.indexOf(' ', at + 10);
                total += Long.parseLong(line.substring(at + 10, end < 0 ? line.length() : end));
            }
        } catch (IOException | RuntimeException e) {
            return -1;
        }
        return total;
    }

    private static void mkdirs(File file) throws IOException {
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
    }
}
