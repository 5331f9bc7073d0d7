package com.telrivo.app.aliyun.editor.effects.control;

/**
 * An item of an effect list was picked; returns whether the pick was taken.
 */
public interface OnItemClickListener {
    boolean onItemClick(EffectInfo effectInfo, int index);
}
