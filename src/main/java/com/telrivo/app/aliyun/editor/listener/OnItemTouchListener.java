package com.telrivo.app.aliyun.editor.listener;

import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;

/**
 * Press on an effect item. The effect panel reads MotionEvent.ACTION_UP as "the press on the item
 * began, start the effect" and ACTION_MOVE as "the press ended, close the effect".
 */
public interface OnItemTouchListener {
    void onTouchEvent(int action, int index, EffectInfo info);
}
