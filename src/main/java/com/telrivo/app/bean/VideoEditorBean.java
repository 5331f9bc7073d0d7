/*
 * Describes one video editor entry: a display name, an image resource id and the UIEditorPage it
 * maps to. The three constructors let callers supply no values, the first two, or all three, and
 * any value left out stays null or 0.
 */
package com.telrivo.app.bean;

import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;

public class VideoEditorBean {

    private String name;
    private int imgResId;
    private UIEditorPage editorPage;

    public VideoEditorBean() {
    }

    /**
     * Leaves editorPage null, so callers that use getEditorPage must handle entries built with
     * this constructor.
     */
    public VideoEditorBean(String name, int imgResId) {
        this.name = name;
        this.imgResId = imgResId;
    }

    public VideoEditorBean(String name, int imgResId, UIEditorPage editorPage) {
        this.name = name;
        this.imgResId = imgResId;
        this.editorPage = editorPage;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgResId() {
        return imgResId;
    }

    public void setImgResId(int imgResId) {
        this.imgResId = imgResId;
    }

    public UIEditorPage getEditorPage() {
        return editorPage;
    }

    public void setEditorPage(UIEditorPage editorPage) {
        this.editorPage = editorPage;
    }
}
