/*
 * Builds a fresh list of voice effect items from two parallel arrays, pairing each name string
 * with its audio effect type by index.
 */
package com.telrivo.app.aliyun.editor.effects.sound;

import com.aliyun.svideosdk.common.struct.effect.AudioEffectType;
import com.telrivo.app.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The voice effects offered in the sound panel; the first (original sound) starts selected.
 */
public class MockEffectSoundData {
    /**
     * NAMES and TYPES line up by index; the loop runs over NAMES, so TYPES needs at least as many
     * entries, and an entry added to one must be added to the other.
     */
    private static final int[] NAMES = {
            R.string.alivc_editor_dialog_sound_default,
            R.string.alivc_editor_dialog_sound_lolita,
            R.string.alivc_editor_dialog_sound_boy,
            R.string.alivc_editor_dialog_sound_echo,
            R.string.alivc_editor_dialog_sound_reverb,
            R.string.alivc_editor_dialog_sound_minion,
            R.string.alivc_editor_dialog_sound_robot};
    private static final AudioEffectType[] TYPES = {
            AudioEffectType.EFFECT_TYPE_DEFAULT,
            AudioEffectType.EFFECT_TYPE_LOLITA,
            AudioEffectType.EFFECT_TYPE_BOY,
            AudioEffectType.EFFECT_TYPE_ECHO,
            AudioEffectType.EFFECT_TYPE_REVERB,
            AudioEffectType.EFFECT_TYPE_MINION,
            AudioEffectType.EFFECT_TYPE_ROBOT};

    public static List<SoundEffectInfo> getEffectSound() {
        List<SoundEffectInfo> list = new ArrayList<>();
        for (int i = 0; i < NAMES.length; i++) {
            SoundEffectInfo info = new SoundEffectInfo();
            // id is the position in the list, so index 3 gives the echo item with id 3; every item
            // shares one icon.
            info.id = i;
            info.soundNameId = NAMES[i];
            info.imgIcon = R.mipmap.ic_editor_effect_sound;
            info.audioEffectType = TYPES[i];
            info.isClickSelected = i == 0;
            list.add(info);
        }
        return list;
    }
}
