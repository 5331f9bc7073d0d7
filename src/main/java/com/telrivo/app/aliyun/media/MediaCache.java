/*
 * Pairs a media folder with the entries loaded for it.
 */
package com.telrivo.app.aliyun.media;

import java.util.List;

public class MediaCache {
    public List<MediaInfo> list;
    public MediaDir dir;
}
