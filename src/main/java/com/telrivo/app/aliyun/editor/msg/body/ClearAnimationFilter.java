package com.telrivo.app.aliyun.editor.msg.body;

/**
 * The animation effects added while the panel showed are all removed.
 */
public class ClearAnimationFilter {
}
