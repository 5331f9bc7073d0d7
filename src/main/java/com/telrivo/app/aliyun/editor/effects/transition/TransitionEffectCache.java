package com.telrivo.app.aliyun.editor.effects.transition;

import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Transitions per clip index: the picks made while the panel shows stay pending until
 * commitCache; recover drops them and gives, for each clip they touched, the transition to put
 * back (a "none" one where nothing was committed).
 */
public class TransitionEffectCache {
    private final Map<Integer, EffectInfo> mCommitted = new LinkedHashMap<>();
    private final Map<Integer, EffectInfo> mPending = new LinkedHashMap<>();

    public void put(int clipIndex, EffectInfo effectInfo) {
        mPending.put(clipIndex, effectInfo);
    }

    public void commitCache() {
        mCommitted.putAll(mPending);
        mPending.clear();
    }

    public LinkedHashMap<Integer, EffectInfo> recover() {
        LinkedHashMap<Integer, EffectInfo> restore = new LinkedHashMap<>();
        for (Integer clipIndex : mPending.keySet()) {
            EffectInfo info = mCommitted.get(clipIndex);
            if (info == null) {
                info = new EffectInfo();
                info.type = UIEditorPage.TRANSITION;
                info.clipIndex = clipIndex;
                info.transitionType = 0;
            }
            restore.put(clipIndex, info);
        }
        mPending.clear();
        return restore;
    }
}
