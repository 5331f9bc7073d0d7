package com.telrivo.app.aliyun.editor.effects.control;

import com.aliyun.svideosdk.common.struct.effect.AudioEffectType;
import com.aliyun.svideosdk.common.struct.project.Source;

import java.util.List;

/**
 * One change picked in an editor or record panel. Times are in milliseconds: startTime/endTime on
 * the video timeline, streamStartTime/streamEndTime inside the effect's own stream (e.g. the part
 * of a music track that is used).
 */
public class EffectInfo {
    public UIEditorPage type;
    public int id;
    public long startTime;
    public long endTime;
    public long streamStartTime;
    public long streamEndTime;
    /**
     * Several changes applied together (restored transitions).
     */
    public List<EffectInfo> mutiEffect;
    /**
     * Transition: index of the clip the transition follows; transitionType 0 means none.
     */
    public int clipIndex;
    public int transitionType;
    /**
     * Music: whether the video's own sound stays in the mix, and the music's weight (0-100). A
     * picture adjustment (VIDEOEQ, id = which one) carries its level (0-100) in musicWeight too.
     */
    public boolean isHasOldMusic;
    public int musicWeight;
    /**
     * Sound: the voice effect to apply to the video's own sound.
     */
    public AudioEffectType audioEffectType;
    private Source source;

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }
}
