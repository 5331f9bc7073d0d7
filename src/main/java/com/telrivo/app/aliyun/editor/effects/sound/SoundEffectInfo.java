/*
 * Sound effect list item with a name string id, an icon drawable id and a selection flag, typed as
 * UIEditorPage.SOUND.
 */
package com.telrivo.app.aliyun.editor.effects.sound;

import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;

public class SoundEffectInfo extends EffectInfo {

    public int soundNameId;

    public int imgIcon;

    public boolean isClickSelected;

    public SoundEffectInfo() {
        type = UIEditorPage.SOUND;
    }
}
