package com.telrivo.app.aliyun.record;

import com.telrivo.app.aliyun.editor.util.EditorCommon;
import com.telrivo.app.base.BaseApplication;

import java.util.List;

public class RecordCommon {

    /**
     * Folders of the colour filters offered while recording (each with config.json,
     * configEn.json and icon.png). Reads the disk, so it runs off the UI thread.
     */
    public static List<String> getColorFilterList() {
        return EditorCommon.getColorFilterList(BaseApplication.getContext());
    }
}
