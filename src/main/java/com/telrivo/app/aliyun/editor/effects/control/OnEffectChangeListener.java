package com.telrivo.app.aliyun.editor.effects.control;

/**
 * A panel asks the editor to apply a change.
 */
public interface OnEffectChangeListener {
    void onEffectChange(EffectInfo effectInfo);
}
