package com.telrivo.app.aliyun.util;

/**
 * Builds the URI that names a cloud resource (music, paster ...) by its type and id. Callers may
 * append more query parameters with "&".
 */
public class AlivcResUtil {
    private static final String SCHEME_CLOUD = "alivc_resource://cloud";

    public static String getCloudResUri(String type, String id) {
        return SCHEME_CLOUD + "?type=" + type + "&id=" + id;
    }
}
