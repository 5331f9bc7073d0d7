package com.telrivo.app.aliyun.editor.effects.control;

/**
 * The editor's function pages; each has its panel in the editor's ViewStack.
 */
public enum UIEditorPage {
    FILTER,
    FILTER_EFFECT,
    CROP,
    TIME,
    VIDEOEQ,
    SOUND,
    AUDIO_MIX,
    TRANSITION
}
