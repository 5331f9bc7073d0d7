package com.telrivo.app.aliyun.record;

import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;

/**
 * A filter picked in the record screen's filter list; position 0 is "no filter".
 */
public interface OnFilterItemClickListener {
    void onItemClick(EffectInfo effectInfo, int position);
}
