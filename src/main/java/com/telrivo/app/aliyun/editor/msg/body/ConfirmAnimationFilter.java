package com.telrivo.app.aliyun.editor.msg.body;

/**
 * The animation effects added while the panel showed are kept.
 */
public class ConfirmAnimationFilter {
}
