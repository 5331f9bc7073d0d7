package com.telrivo.app.aliyun.editor.msg.body;

/**
 * The effect panel was opened or switched to a tab; position is the tab's index.
 */
public class FilterTabClick {
    private final int position;

    public FilterTabClick(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
