package com.aliyun.svideosdk.editor.impl;

import android.net.Uri;

import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.EditorCallBack;

/**
 * Stand-in for the short-video SDK's editor factory: an editor of the project file at uri.
 */
public class AliyunEditorFactory {
    public static AliyunIEditor creatAliyunEditor(Uri uri, EditorCallBack callBack) {
        return new Editor(uri.getPath(), callBack);
    }
}
