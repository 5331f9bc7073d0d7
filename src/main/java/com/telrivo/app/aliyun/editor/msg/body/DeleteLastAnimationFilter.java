package com.telrivo.app.aliyun.editor.msg.body;

/**
 * The last animation effect added is removed.
 */
public class DeleteLastAnimationFilter {
}
