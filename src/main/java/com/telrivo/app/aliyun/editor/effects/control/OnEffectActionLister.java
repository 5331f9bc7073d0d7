package com.telrivo.app.aliyun.editor.effects.control;

/**
 * The user leaves a panel: cancel drops its changes, complete keeps them.
 */
public interface OnEffectActionLister {
    void onCancel();

    void onComplete();
}
