/*
 * Carries the picked colour filter's info and its list index, built through the Builder.
 */
package com.telrivo.app.aliyun.editor.msg.body;

import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;

/**
 * A colour filter was picked; a source without a path removes the filter.
 */
public class SelectColorFilter {
    private EffectInfo effectInfo;
    private int index;

    public EffectInfo getEffectInfo() {
        return effectInfo;
    }

    public int getIndex() {
        return index;
    }

    public static class Builder {
        /**
         * build hands back this one instance, so setters called after build still change it; index
         * stays 0 unless set.
         */
        private final SelectColorFilter msg = new SelectColorFilter();

        public Builder effectInfo(EffectInfo effectInfo) {
            msg.effectInfo = effectInfo;
            return this;
        }

        public Builder index(int index) {
            msg.index = index;
            return this;
        }

        public SelectColorFilter build() {
            return msg;
        }
    }
}
