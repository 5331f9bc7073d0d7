package com.telrivo.app.aliyun.editor.effects.control;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.telrivo.app.aliyun.editor.effects.transition.TransitionEffectCache;

import java.util.HashMap;
import java.util.Map;

/**
 * State the editor shares with its panels: one transition cache per clip list, so a panel
 * shown again finds the transitions already committed.
 */
public class EditorService {
    private final Map<AliyunIClipConstructor, TransitionEffectCache> mTransitionCaches = new HashMap<>();

    public TransitionEffectCache getTransitionEffectCache(AliyunIClipConstructor clipConstructor) {
        TransitionEffectCache cache = mTransitionCaches.get(clipConstructor);
        if (cache == null) {
            cache = new TransitionEffectCache();
            mTransitionCaches.put(clipConstructor, cache);
        }
        return cache;
    }
}
