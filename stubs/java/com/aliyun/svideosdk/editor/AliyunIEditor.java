package com.aliyun.svideosdk.editor;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.effect.AudioEffectType;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.effect.TransitionBase;
import com.aliyun.svideosdk.common.struct.effect.VideoAugmentationType;
import com.aliyun.svideosdk.common.struct.project.AliyunEditorProject;

/**
 * Stand-in for the short-video SDK's editor: previews a project and keeps the effects applied to
 * it. Stream times are in microseconds; effect times in ms. Audio stream 0 is the video's own
 * sound, applied music gets ids from 1.
 */
public interface AliyunIEditor {
    int init(SurfaceView view, Context context);

    void play();

    void pause();

    void resume();

    boolean isPlaying();

    void seek(long timeUs);

    long getStreamDuration();

    long getDuration();

    long getCurrentStreamPosition();

    AliyunIClipConstructor getSourcePartManager();

    /** Applies the clips replaced in getSourcePartManager; 0 when applied, negative when not. */
    int applySourceChange();

    AliyunEditorProject getEditorProject();

    void applyFilter(EffectFilter filter);

    void addAnimationFilter(EffectFilter filter);

    void updateAnimationFilter(EffectFilter filter);

    void removeAnimationFilter(EffectFilter filter);

    /** Adds a music track and returns its stream id. */
    int applyMusic(EffectBean music);

    void removeMusic(EffectBean music);

    void applyMusicMixWeight(int streamId, int weight);

    void audioEffect(int streamId, AudioEffectType type, int weight);

    void setTransition(int clipIndex, TransitionBase transition);

    void deleteTransition(int clipIndex);

    /** Playback speed: 0.5 plays at half speed, so the video lasts twice as long. */
    void rate(float rate);

    /** Sets a picture adjustment, value from 0 to 1. */
    void setVideoAugmentation(VideoAugmentationType type, float value);

    /** Writes the applied effects into the project file. */
    void saveEffectToLocal();

    void onDestroy();
}
