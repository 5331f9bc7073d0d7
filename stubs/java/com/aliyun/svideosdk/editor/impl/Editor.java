/*
 * Times the preview by the system clock rather than by decoding the clips, so position and the end
 * report ignore the media in the clips, unlike the SDK's player. An effect applied here changes
 * nothing in the preview.
 */
package com.aliyun.svideosdk.editor.impl;

import android.content.Context;
import android.view.SurfaceView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.common.AliyunClip;
import com.aliyun.svideosdk.common.struct.effect.AudioEffectType;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.effect.TransitionBase;
import com.aliyun.svideosdk.common.struct.effect.VideoAugmentationType;
import com.aliyun.svideosdk.common.struct.project.AliyunEditorProject;
import com.aliyun.svideosdk.common.struct.project.Filter;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.EditorCallBack;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the short-video SDK's editor. It draws nothing: the preview is a clock over the
 * project's length that reports onEnd when it runs out, and the effects are kept as applied and
 * written into the project file by saveEffectToLocal, where the composer reads them.
 */
class Editor implements AliyunIEditor {
    private final String projectPath;
    private final EditorCallBack callBack;
    private final Map<Integer, AliyunClip> changedClips = new TreeMap<>();
    private final AliyunIClipConstructor clips = new AliyunIClipConstructor() {
        @Override
        public void updateMediaClip(int index, AliyunClip clip) {
            synchronized (Editor.this) {
                changedClips.put(index, clip);
            }
        }
    };
    private final ScheduledExecutorService thread = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "editor");
        t.setDaemon(true);
        return t;
    });
    private JSONObject project;
    /** The project's own length, and its length at the current rate. */
    private long projectUs;
    private long durationUs;
    private float rate = 1f;
    private boolean playing;
    private long positionUs;
    private long playStartMs;
    private ScheduledFuture<?> endTask;

    private EffectFilter filter;
    private final List<EffectFilter> animations = new ArrayList<>();
    private final Map<Integer, EffectBean> musics = new LinkedHashMap<>();
    private int nextMusicId = 1;
    private final Map<Integer, Integer> mixWeights = new TreeMap<>();
    private final Map<Integer, AudioEffectType> audioEffects = new TreeMap<>();
    private final Map<Integer, TransitionBase> transitions = new TreeMap<>();
    private final Map<VideoAugmentationType, Float> augmentations = new TreeMap<>();

    Editor(String projectPath, EditorCallBack callBack) {
        this.projectPath = projectPath;
        this.callBack = callBack;
    }

    @Override
    public synchronized int init(SurfaceView view, Context context) {
        try {
            project = Projects.read(projectPath);
            projectUs = Projects.durationMs(project) * 1000;
            durationUs = (long) (projectUs / rate);
            return 0;
        } catch (IOException | JSONException e) {
            thread.execute(() -> callBack.onError(Projects.ERROR_PROJECT));
            return Projects.ERROR_PROJECT;
        }
    }

    @Override
    public synchronized void play() {
        if (playing || project == null) {
            return;
        }
        if (positionUs >= durationUs) {
            positionUs = 0;
        }
        playing = true;
        playStartMs = System.currentTimeMillis();
        endTask = thread.schedule(this::end, (durationUs - positionUs) / 1000, TimeUnit.MILLISECONDS);
    }

    private void end() {
        synchronized (this) {
            if (!playing) {
                return;
            }
            playing = false;
            positionUs = durationUs;
        }
        callBack.onEnd(0);
    }

    @Override
    public synchronized void pause() {
        if (playing) {
            positionUs = getCurrentStreamPosition();
            playing = false;
            endTask.cancel(false);
        }
    }

    @Override
    public void resume() {
        play();
    }

    @Override
    public synchronized boolean isPlaying() {
        return playing;
    }

    @Override
    public synchronized void seek(long timeUs) {
        boolean wasPlaying = playing;
        pause();
        positionUs = Math.max(0, Math.min(timeUs, durationUs));
        if (wasPlaying) {
            play();
        }
    }

    @Override
    public synchronized long getStreamDuration() {
        return durationUs;
    }

    @Override
    public long getDuration() {
        return getStreamDuration();
    }

    @Override
    public synchronized long getCurrentStreamPosition() {
        if (!playing) {
            return positionUs;
        }
        return Math.min(durationUs, positionUs + (System.currentTimeMillis() - playStartMs) * 1000);
    }

    @Override
    public AliyunIClipConstructor getSourcePartManager() {
        return clips;
    }

    /** Writes the replaced clips into the project file; the preview takes the project's new length. */
    @Override
    public synchronized int applySourceChange() {
        if (project == null) {
            return Projects.ERROR_PROJECT;
        }
        boolean wasPlaying = playing;
        pause();
        try {
            JSONArray array = project.getJSONArray("clips");
            for (Map.Entry<Integer, AliyunClip> entry : changedClips.entrySet()) {
                AliyunClip clip = entry.getValue();
                array.getJSONObject(entry.getKey()).put("path", clip.getSource())
                        .put("start", clip.getStartTime()).put("end", clip.getEndTime());
            }
            changedClips.clear();
            Projects.write(projectPath, project);
            projectUs = Projects.durationMs(project) * 1000;
        } catch (JSONException | IOException e) {
            return Projects.ERROR_PROJECT;
        }
        durationUs = (long) (projectUs / rate);
        positionUs = 0;
        if (wasPlaying) {
            play();
        }
        return 0;
    }

    @Override
    public synchronized AliyunEditorProject getEditorProject() {
        List<Filter> filters = new ArrayList<>();
        for (EffectFilter animation : animations) {
            filters.add(new Filter(animation.getSource()));
        }
        return new AliyunEditorProject(filters);
    }

    /** A filter without a source takes the filter off. */
    @Override
    public synchronized void applyFilter(EffectFilter filter) {
        this.filter = filter == null || filter.getSource() == null ? null : filter;
    }

    @Override
    public synchronized void addAnimationFilter(EffectFilter filter) {
        animations.add(filter);
    }

    /** The filter object is the one added, so its new times are already held. */
    @Override
    public synchronized void updateAnimationFilter(EffectFilter filter) {
        if (!animations.contains(filter)) {
            animations.add(filter);
        }
    }

    @Override
    public synchronized void removeAnimationFilter(EffectFilter filter) {
        animations.remove(filter);
    }

    @Override
    public synchronized int applyMusic(EffectBean music) {
        int id = nextMusicId++;
        musics.put(id, music);
        mixWeights.put(id, music.getWeight());
        return id;
    }

    @Override
    public synchronized void removeMusic(EffectBean music) {
        for (Map.Entry<Integer, EffectBean> entry : musics.entrySet()) {
            if (entry.getValue() == music) {
                musics.remove(entry.getKey());
                mixWeights.remove(entry.getKey());
                return;
            }
        }
    }

    @Override
    public synchronized void applyMusicMixWeight(int streamId, int weight) {
        if (streamId == 0 || musics.containsKey(streamId)) {
            mixWeights.put(streamId, weight);
        }
    }

    @Override
    public synchronized void audioEffect(int streamId, AudioEffectType type, int weight) {
        // The weight is dropped and only the effect type is kept and saved, unlike the SDK, where
        // the weight sets how strongly the effect is applied.
        audioEffects.put(streamId, type);
    }

    @Override
    public synchronized void setTransition(int clipIndex, TransitionBase transition) {
        transitions.put(clipIndex, transition);
    }

    @Override
    public synchronized void deleteTransition(int clipIndex) {
        transitions.remove(clipIndex);
    }

    @Override
    public synchronized void rate(float rate) {
        boolean wasPlaying = playing;
        pause();
        positionUs = (long) (positionUs * this.rate / rate);
        this.rate = rate;
        durationUs = (long) (projectUs / rate);
        if (wasPlaying) {
            play();
        }
    }

    @Override
    public synchronized void setVideoAugmentation(VideoAugmentationType type, float value) {
        augmentations.put(type, value);
    }

    @Override
    public synchronized void saveEffectToLocal() {
        if (project == null) {
            return;
        }
        try {
            JSONObject effects = new JSONObject();
            effects.put("filter", filter == null ? null : filter.getSource().getPath());
            JSONArray animationArray = new JSONArray();
            for (EffectFilter animation : animations) {
                animationArray.put(new JSONObject().put("path", path(animation.getSource()))
                        .put("start", animation.getStartTime()).put("duration", animation.getDuration()));
            }
            effects.put("animations", animationArray);
            JSONArray musicArray = new JSONArray();
            for (Map.Entry<Integer, EffectBean> entry : musics.entrySet()) {
                EffectBean music = entry.getValue();
                musicArray.put(new JSONObject().put("id", entry.getKey()).put("path", path(music.getSource()))
                        .put("start", music.getStartTime()).put("duration", music.getDuration())
                        .put("streamStart", music.getStreamStartTime()).put("streamDuration", music.getStreamDuration()));
            }
            effects.put("musics", musicArray);
            effects.put("mixWeights", toJson(mixWeights));
            effects.put("audioEffects", toJson(audioEffects));
            JSONObject transitionJson = new JSONObject();
            for (Map.Entry<Integer, TransitionBase> entry : transitions.entrySet()) {
                transitionJson.put(String.valueOf(entry.getKey()), entry.getValue().getName());
            }
            effects.put("transitions", transitionJson);
            JSONObject augmentationJson = new JSONObject();
            for (Map.Entry<VideoAugmentationType, Float> entry : augmentations.entrySet()) {
                augmentationJson.put(entry.getKey().name(), (double) entry.getValue());
            }
            effects.put("augmentations", augmentationJson);
            effects.put("rate", (double) rate);
            project.put("effects", effects);
            Projects.write(projectPath, project);
        } catch (JSONException | IOException e) {
            thread.execute(() -> callBack.onError(Projects.ERROR_PROJECT));
        }
    }

    private static String path(Source source) {
        return source == null ? null : source.getPath();
    }

    private static JSONObject toJson(Map<Integer, ?> map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<Integer, ?> entry : map.entrySet()) {
            json.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        return json;
    }

    @Override
    public void onDestroy() {
        pause();
        thread.shutdownNow();
    }
}
