/*
 * Closes each stream passed in, one after another, and skips nulls. An IOException from one stream
 * is printed and the remaining streams are still closed.
 */
package com.telrivo.app.download;

import java.io.Closeable;
import java.io.IOException;

/**
 * Closes download streams quietly.
 */
public class DownloadIO {

    public static void closeAll(Closeable... closeables) {
        for (Closeable closeable : closeables) {
            if (closeable == null) continue;
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
