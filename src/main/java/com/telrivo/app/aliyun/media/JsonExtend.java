/*
 * Puts JSON conversion behind a small interface with a Gson implementation, which MediaStorage
 * uses to write its media list to a cache file and read it back.
 */
package com.telrivo.app.aliyun.media;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON reading and writing for the media cache.
 */
public class JsonExtend {

    public interface JSONSupport {
        String writeValue(Object value);

        <T> T readValue(String json, Type type);
    }

    public static class JSONSupportImpl implements JSONSupport {
        /**
         * One Gson instance per implementation object is reused for every write and read.
         */
        private final Gson mGson = new Gson();

        @Override
        public String writeValue(Object value) {
            return mGson.toJson(value);
        }

        @Override
        public <T> T readValue(String json, Type type) {
            return mGson.fromJson(json, type);
        }
    }
}
