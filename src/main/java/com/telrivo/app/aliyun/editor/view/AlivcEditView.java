/*
 * Builds a project from the picked images or clips, plays it on a loop in the preview and updates
 * the timeline every 100 ms. It hosts the effect panels, which a ViewStack shows one at a time.
 * Panels report picks through the listener callbacks and through EventBus messages from
 * Dispatcher, and this view turns both into editor calls for filters, transitions, speed, sound,
 * music and pressed effects. init must run first, because it creates the editor that nearly every
 * method and panel calls. Cropping and composing each run one job at a time behind a progress
 * overlay that blocks touches, and onDestroy cancels them before it frees the editor.
 */
package com.telrivo.app.aliyun.editor.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.struct.common.AliyunImageClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoClip;
import com.aliyun.svideosdk.common.struct.common.AliyunVideoParam;
import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.effect.EffectBean;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.aliyun.svideosdk.common.struct.effect.TransitionBase;
import com.aliyun.svideosdk.common.struct.effect.TransitionCircle;
import com.aliyun.svideosdk.common.struct.effect.TransitionFade;
import com.aliyun.svideosdk.common.struct.effect.TransitionShutter;
import com.aliyun.svideosdk.common.struct.effect.TransitionTranslate;
import com.aliyun.svideosdk.common.struct.effect.VideoAugmentationType;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.crop.AliyunICrop;
import com.aliyun.svideosdk.crop.CropCallback;
import com.aliyun.svideosdk.crop.CropParam;
import com.aliyun.svideosdk.crop.impl.AliyunCropCreator;
import com.aliyun.svideosdk.editor.AliyunIComposeCallBack;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.aliyun.svideosdk.editor.AliyunIVodCompose;
import com.aliyun.svideosdk.editor.EditorCallBack;
import com.aliyun.svideosdk.editor.impl.AliyunComposeFactory;
import com.aliyun.svideosdk.editor.impl.AliyunEditorFactory;
import com.aliyun.svideosdk.importer.AliyunIImport;
import com.aliyun.svideosdk.importer.impl.AliyunImportCreator;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.base.Constants;
import com.telrivo.app.aliyun.editor.effects.audiomix.OnLineMusicChooser;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EditorService;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.OnEffectActionLister;
import com.telrivo.app.aliyun.editor.effects.control.OnEffectChangeListener;
import com.telrivo.app.aliyun.editor.effects.control.PlayerListener;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.effects.control.ViewStack;
import com.telrivo.app.aliyun.editor.effects.crop.CropChooserView;
import com.telrivo.app.aliyun.editor.effects.filter.AnimationFilterChooserView;
import com.telrivo.app.aliyun.editor.effects.filter.ColorFilterChooserView;
import com.telrivo.app.aliyun.editor.effects.sound.SoundEffectChooseView;
import com.telrivo.app.aliyun.editor.effects.time.TimeChooserView;
import com.telrivo.app.aliyun.editor.effects.videoeq.VideoEqChooserView;
import com.telrivo.app.aliyun.editor.msg.Dispatcher;
import com.telrivo.app.aliyun.editor.msg.body.ClearAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.ConfirmAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.DeleteLastAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.FilterTabClick;
import com.telrivo.app.aliyun.editor.msg.body.LongClickAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.LongClickUpAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.SelectColorFilter;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.util.ThreadUtils;
import com.telrivo.app.databinding.AlivcEditorViewEditBinding;
import com.telrivo.app.help.EditorFunctionHelp;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The edit screen: plays the imported clips through the editor, offers the function list and its
 * panels, applies what the panels pick, and composes the result into one mp4. Times in
 * milliseconds unless named otherwise; the editor's stream times are in microseconds.
 */
public class AlivcEditView extends FrameLayout implements OnEffectChangeListener, OnEffectActionLister, PlayerListener {
    /**
     * Delay between timeline position updates, in ms.
     */
    private static final int PROGRESS_INTERVAL = 100;
    /**
     * Picture adjustments in the order of the adjustment panel.
     */
    private static final VideoAugmentationType[] AUGMENTATIONS = {VideoAugmentationType.BRIGHTNESS,
            VideoAugmentationType.CONTRAST, VideoAugmentationType.SATURATION,
            VideoAugmentationType.SHARPNESS, VideoAugmentationType.VIGNETTE};

    /**
     * Inflated with this view as parent, so the layout's children become direct children of this
     * FrameLayout and arrangeViews can set their gravity.
     */
    private final AlivcEditorViewEditBinding mBinding;
    /**
     * A single service shared by every panel, handed out in setupChooser.
     */
    private final EditorService mEditorService = new EditorService();
    /**
     * Holds the panels; its active one drives onActivePanelChange, and a null active panel means
     * none shows.
     */
    private ViewStack mViewStack;
    /**
     * Created in init and set to null in onDestroy; the progress ticker and the crop and loop
     * callbacks stop working once it is null.
     */
    private AliyunIEditor mEditor;
    /**
     * Non-null only while a compose runs, which makes compose ignore further taps.
     */
    private AliyunIVodCompose mCompose;
    /**
     * Project configuration written by the importer; both the editor and compose read it.
     */
    private String mProjectPath;
    /**
     * Picked media in play order; crop rewrites the first entry in place, and getCurrentClipIndex
     * sums the durations.
     */
    private List<MediaInfo> mMediaInfos;
    private boolean isEditorImage;
    private VideoDisplayMode mDisplayMode;
    private CropChooserView mCropChooser;
    /**
     * Non-null only while a crop runs.
     */
    private AliyunICrop mCrop;
    /**
     * Animation effect being pressed, and those added since the effect panel opened.
     */
    private EffectFilter mRunningAnimation;
    /**
     * Stream time in ms where the pressed effect began; used to cut its length on release.
     */
    private long mRunningAnimationStart;
    /**
     * Undo list for the effect panel, newest last; confirming empties it so its filters stay.
     */
    private final List<EffectFilter> mAddedAnimations = new ArrayList<>();
    /**
     * Music track now on the editor, kept so the next pick can remove it first.
     */
    private EffectBean mMusicBean;
    private int mMusicId;
    private OnComposeListener mOnComposeListener;
    /**
     * Reschedules itself every 100 ms while the editor exists, so it also stops on its own once
     * onDestroy sets the editor to null.
     */
    private final Runnable mProgressTicker = new Runnable() {
        @Override
        public void run() {
            if (mEditor != null) {
                mBinding.simplethumblinebar.setCurrentTime(getCurrDuration());
                postDelayed(this, PROGRESS_INTERVAL);
            }
        }
    };

    public AlivcEditView(Context context) {
        this(context, null);
    }

    public AlivcEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBinding = AlivcEditorViewEditBinding.inflate(LayoutInflater.from(context), this);
        arrangeViews();
    }

    /**
     * Places the merged children: player full size, bar and next on top, function list on the
     * right, timeline and panel at the bottom, compose progress over everything.
     */
    private void arrangeViews() {
        setGravity(mBinding.actionBar.getRoot(), Gravity.TOP);
        setGravity(mBinding.tvNext, Gravity.TOP | Gravity.END);
        setGravity(mBinding.barLinear, Gravity.END | Gravity.CENTER_VERTICAL);
        setGravity(mBinding.playButton, Gravity.CENTER);
        setGravity(mBinding.simplethumblinebar, Gravity.BOTTOM);
        setGravity(mBinding.editBottomTab, Gravity.BOTTOM);
        setGravity(mBinding.transcodeProgress, Gravity.CENTER);
        setGravity(mBinding.tvTranscoderProgress, Gravity.CENTER);
        // The function list becomes a vertical column on the right edge, only as wide as its
        // items.
        mBinding.barLinear.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        mBinding.barLinear.setOrientation(LinearLayout.VERTICAL);
        mBinding.editBottomTab.setOrientation(LinearLayout.VERTICAL);
        // Translucent black shade behind the progress text.
        mBinding.transcodeTip.setBackgroundColor(0x80000000);
        // The compose progress views sit over the tip, which blocks touches while composing.
        mBinding.transcodeTip.setClickable(true);
        mBinding.transcodeProgress.bringToFront();
        mBinding.tvTranscoderProgress.bringToFront();
        // Hidden until a crop or compose starts; this also resets the text to 0%.
        showComposeProgress(false);
        // Ignored before init; otherwise it toggles the play state and its label.
        mBinding.playButton.setOnClickListener(v -> {
            if (mEditor == null) {
                return;
            }
            if (mEditor.isPlaying()) {
                playingPause();
            } else {
                playingResume();
            }
        });
        mBinding.tvNext.setOnClickListener(v -> compose());
    }

    /**
     * Only children with FrameLayout params take the gravity; any other child keeps its layout.
     */
    private static void setGravity(View view, int gravity) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof FrameLayout.LayoutParams) {
            ((FrameLayout.LayoutParams) params).gravity = gravity;
        }
    }

    public void setOnComposeListener(OnComposeListener listener) {
        mOnComposeListener = listener;
    }

    /**
     * Imports the clips into a project, starts playing it and builds the panels.
     */
    public void init(List<MediaInfo> mediaInfos, AliyunVideoParam videoParam, VideoDisplayMode displayMode,
                     boolean isEditorImage) {
        mMediaInfos = mediaInfos;
        this.isEditorImage = isEditorImage;
        mDisplayMode = displayMode;
        // Clips are added in list order, which becomes the play order.
        AliyunIImport importer = AliyunImportCreator.getImportInstance(getContext());
        importer.setVideoParam(videoParam);
        for (MediaInfo info : mediaInfos) {
            if (isEditorImage) {
                // Images only need a display time, while videos are cut to
                // startTime..startTime+duration of the source file, e.g. start 1000 with duration
                // 4000 keeps 1000–5000.
                importer.addMediaClip(new AliyunImageClip.Builder().source(info.filePath)
                        .duration(info.duration).displayMode(displayMode).build());
            } else {
                importer.addMediaClip(new AliyunVideoClip.Builder().source(info.filePath)
                        .startTime(info.startTime).endTime(info.startTime + info.duration)
                        .displayMode(displayMode).build());
            }
        }
        // Writes the project and returns its path; the importer is not needed after that.
        mProjectPath = importer.generateProjectConfigure();
        importer.release();

        // Both callbacks hop to the UI thread before they touch the editor or the views.
        mEditor = AliyunEditorFactory.creatAliyunEditor(Uri.fromFile(new File(mProjectPath)), new EditorCallBack() {
            @Override
            public void onEnd(int state) {
                // Loops the preview.
                ThreadUtils.runOnUiThread(() -> {
                    // The view may already be destroyed by the time this runs.
                    if (mEditor != null) {
                        mEditor.seek(0);
                        mEditor.play();
                    }
                });
            }

            @Override
            public void onError(int errorCode) {
                ThreadUtils.runOnUiThread(() -> ToastUtil.shortToast("视频播放出错: " + errorCode));
            }
        });
        mEditor.init(mBinding.playView, getContext());
        mEditor.play();
        mBinding.playButton.setText("暂停");
        // The stream length is in µs and the bar works in ms, so 12 000 000 µs gives a 12 000 ms
        // bar; seeks multiply back by 1000.
        mBinding.simplethumblinebar.setup(mEditor.getStreamDuration() / 1000, time -> mEditor.seek(time * 1000));
        // Starts the position updates.
        post(mProgressTicker);
        // Panels need the editor, so they are built last.
        initPanels();
    }

    private void initPanels() {
        // Filter, effect and adjustment panels always appear; crop and time only for a single
        // video; sound and music only for videos.
        boolean isSingleVideo = mMediaInfos.size() == 1;
        mViewStack = new ViewStack(mBinding.editBottomTab);
        mViewStack.addView(UIEditorPage.FILTER, setupChooser(new ColorFilterChooserView(getContext())));
        AnimationFilterChooserView animationChooser = new AnimationFilterChooserView(getContext(), isSingleVideo);
        setupChooser(animationChooser);
        // Reads the editor's clips, so the editor must already exist.
        animationChooser.initTransitionCache(mEditor.getSourcePartManager());
        mViewStack.addView(UIEditorPage.FILTER_EFFECT, animationChooser);
        mViewStack.addView(UIEditorPage.VIDEOEQ, setupChooser(new VideoEqChooserView(getContext())));
        if (!isEditorImage) {
            if (isSingleVideo) {
                mCropChooser = new CropChooserView(getContext());
                mCropChooser.setDuration(mMediaInfos.get(0).duration);
                mViewStack.addView(UIEditorPage.CROP, setupChooser(mCropChooser));
                mViewStack.addView(UIEditorPage.TIME, setupChooser(new TimeChooserView(getContext())));
            }
            mViewStack.addView(UIEditorPage.SOUND, setupChooser(new SoundEffectChooseView(getContext())));
            OnLineMusicChooser musicChooser = new OnLineMusicChooser(getContext());
            musicChooser.setAlivcEditView(this);
            mViewStack.addView(UIEditorPage.AUDIO_MIX, setupChooser(musicChooser));
        }
        mViewStack.setOnActiveChangeListener(this::onActivePanelChange);

        // The function list goes into the right-hand column; the helper fills it and opens panels
        // through the stack.
        RecyclerView functionList = new RecyclerView(getContext());
        mBinding.barLinear.addView(functionList, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditorFunctionHelp functionHelp = new EditorFunctionHelp(getContext(), functionList, isSingleVideo, isEditorImage);
        functionHelp.setViewStack(mViewStack);
        functionHelp.initAdapter();
    }

    /**
     * Wires a panel to this view's callbacks, the shared timeline, player and EditorService, and
     * returns it so it can be added inline.
     */
    private BaseChooser setupChooser(BaseChooser chooser) {
        chooser.setOnEffectChangeListener(this);
        chooser.setOnEffectActionLister(this);
        chooser.setThumbLineBar(mBinding.simplethumblinebar);
        chooser.setPlayerListener(this);
        chooser.setEditorService(mEditorService);
        return chooser;
    }

    /**
     * While a panel shows, the function list and next button hide, and a panel with its own
     * timeline slot gets the timeline.
     */
    private void onActivePanelChange(BaseChooser active) {
        // The function list and the next button only show when no panel does.
        int visibility = active == null ? View.VISIBLE : View.GONE;
        mBinding.barLinear.setVisibility(visibility);
        mBinding.tvNext.setVisibility(visibility);
        View thumbLineBar = mBinding.simplethumblinebar;
        FrameLayout container = null;
        if (active != null) {
            container = active.getThumbLineBarContainer();
        }
        // The timeline moves between this view and the panel's slot; it keeps its height but spans
        // the full width at the bottom.
        ViewGroup parent = (ViewGroup) thumbLineBar.getParent();
        ViewGroup target = container != null ? container : this;
        // Moves only when the parent changes, so repeated calls for the same panel leave it in
        // place.
        if (parent != target) {
            ViewGroup.LayoutParams params = thumbLineBar.getLayoutParams();
            parent.removeView(thumbLineBar);
            FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
            newParams.gravity = Gravity.BOTTOM;
            target.addView(thumbLineBar, newParams);
        }
        // No panel puts the bar back here and shows it; a panel with a slot shows it inside the
        // slot; a panel without a slot leaves it here but hidden.
        thumbLineBar.setVisibility(active == null || container != null ? View.VISIBLE : View.GONE);
    }

    public AliyunIEditor getEditor() {
        return mEditor;
    }

    /**
     * Id the editor gave the applied music track, 0 when none.
     */
    public int getMusicId() {
        return mMusicId;
    }

    /**
     * Both methods check the play state first, so the label always matches; calls before init, or
     * on an editor already in that state, do nothing.
     */
    public void playingPause() {
        if (mEditor != null && mEditor.isPlaying()) {
            mEditor.pause();
            mBinding.playButton.setText("播放");
        }
    }

    public void playingResume() {
        if (mEditor != null && !mEditor.isPlaying()) {
            mEditor.resume();
            mBinding.playButton.setText("暂停");
        }
    }

    @Override
    public long getCurrDuration() {
        // Position in ms, from the stream's µs; 0 before init or after destroy.
        return mEditor == null ? 0 : mEditor.getCurrentStreamPosition() / 1000;
    }

    /**
     * Back press: closes the open panel first.
     *
     * @return true when a panel took it
     */
    public boolean onBackPressed() {
        // The panel's own back handling decides how it closes.
        if (mViewStack != null && mViewStack.getActive() != null) {
            mViewStack.getActive().onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Closes the open panel; nothing applied is undone here.
     */
    @Override
    public void onCancel() {
        mViewStack.hide();
    }

    @Override
    public void onComplete() {
        mViewStack.hide();
    }

    @Override
    public void onEffectChange(EffectInfo effectInfo) {
        // Every branch calls the editor directly, so the editor must exist.
        switch (effectInfo.type) {
            case SOUND:
                // Applies the voice effect to stream 0 at weight 100, then replays from the start.
                mEditor.audioEffect(0, effectInfo.audioEffectType, 100);
                mEditor.seek(0);
                playingResume();
                break;
            case AUDIO_MIX:
                applyMusic(effectInfo);
                break;
            case CROP:
                crop(effectInfo.startTime, effectInfo.endTime);
                break;
            case TIME:
                // The id is the speed in percent.
                mEditor.rate(effectInfo.id / 100f);
                // Replays from the start at the new rate, e.g. id 50 plays at 0.5x.
                mEditor.seek(0);
                playingResume();
                break;
            case VIDEOEQ:
                // id indexes AUGMENTATIONS (0 brightness to 4 vignette), and musicWeight carries
                // the strength in percent: 60 becomes 0.6.
                mEditor.setVideoAugmentation(AUGMENTATIONS[effectInfo.id], effectInfo.musicWeight / 100f);
                break;
            case TRANSITION:
                // A batch carries its own clip indexes; a single pick targets the clip under the
                // play head.
                if (effectInfo.mutiEffect != null) {
                    for (EffectInfo info : effectInfo.mutiEffect) {
                        applyTransition(info);
                    }
                } else {
                    // The transition goes after the clip that is playing.
                    effectInfo.clipIndex = getCurrentClipIndex();
                    applyTransition(effectInfo);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Crops the single video to the part from start to end (ms of the video), then edits on with
     * the kept part in its place.
     */
    private void crop(long start, long end) {
        // While a crop runs, further requests are no-ops.
        if (mCrop != null) {
            return;
        }
        playingPause();
        final MediaInfo video = mMediaInfos.get(0);
        // The output file is named by the current time in the app's media folder.
        final String outputPath = Constants.SDCardConstants.getDir(getContext()) + System.currentTimeMillis() + "-crop.mp4";
        CropParam param = new CropParam();
        param.setInputPath(video.filePath);
        param.setOutputPath(outputPath);
        // Start and end are relative to the kept window, so they shift by the clip's own
        // startTime: a window from 1000 and a crop of 2000–7000 gives 3000–8000 in the file.
        param.setStartTime(video.startTime + start);
        param.setEndTime(video.startTime + end);
        showComposeProgress(true);
        mCrop = AliyunCropCreator.createCropInstance(getContext());
        mCrop.setCropParam(param);
        mCrop.setCropCallback(new CropCallback() {
            @Override
            public void onProgress(int percent) {
                ThreadUtils.runOnUiThread(() -> mBinding.tvTranscoderProgress.setText(percent + "%"));
            }

            @Override
            public void onError(int code) {
                // One specific code gets the unsupported-audio message; any other code gets the
                // generic failure.
                ThreadUtils.runOnUiThread(() -> {
                    releaseCrop();
                    ToastUtil.shortToast(code == -20004002 ? R.string.alivc_crop_video_tip_not_supported_audio
                            : R.string.alivc_crop_video_tip_crop_failed);
                });
            }

            @Override
            public void onComplete(long duration) {
                ThreadUtils.runOnUiThread(() -> {
                    releaseCrop();
                    // Skips the update if the view was destroyed in the meantime.
                    if (mEditor == null) {
                        return;
                    }
                    // The media entry now points at the new file from 0, so a later crop works on
                    // it; a crop of 2000–7000 leaves a duration of 5000.
                    video.filePath = outputPath;
                    video.startTime = 0;
                    video.duration = (int) (end - start);
                    // Replaces clip 0 in the editor and applies the change; the timeline and the
                    // crop panel are then reset to the new length.
                    mEditor.getSourcePartManager().updateMediaClip(0, new AliyunVideoClip.Builder().source(outputPath)
                            .startTime(0).endTime(video.duration).displayMode(mDisplayMode).build());
                    mEditor.applySourceChange();
                    mBinding.simplethumblinebar.setup(mEditor.getStreamDuration() / 1000, time -> mEditor.seek(time * 1000));
                    mCropChooser.setDuration(video.duration);
                    mViewStack.hide();
                    playingResume();
                });
            }

            @Override
            public void onCancelComplete() {
                ThreadUtils.runOnUiThread(() -> releaseCrop());
            }
        });
        // A negative return means the crop did not start, so cleanup and the failure message
        // happen here.
        if (mCrop.startCrop() < 0) {
            releaseCrop();
            ToastUtil.shortToast(R.string.alivc_crop_video_tip_crop_failed);
        }
    }

    /**
     * Hides the overlay, disposes the cropper and clears the field so a new crop can start.
     */
    private void releaseCrop() {
        showComposeProgress(false);
        if (mCrop != null) {
            mCrop.dispose();
            mCrop = null;
        }
    }

    /**
     * Replaces any earlier track: it removes that track, then adds the new one when the pick has a
     * file.
     */
    private void applyMusic(EffectInfo info) {
        if (mMusicBean != null) {
            mEditor.removeMusic(mMusicBean);
            mMusicBean = null;
            mMusicId = 0;
        }
        Source source = info.getSource();
        // A pick without a file only clears the track, but it still sets the mix of the original
        // sound.
        if (source != null && source.getPath() != null) {
            EffectBean bean = new EffectBean();
            bean.setSource(source);
            bean.setStartTime(info.startTime);
            // Lengths are end minus start, e.g. 3000–8000 gives 5000.
            bean.setDuration(info.endTime - info.startTime);
            bean.setStreamStartTime(info.streamStartTime);
            bean.setStreamDuration(info.streamEndTime - info.streamStartTime);
            bean.setWeight(info.musicWeight);
            // The id the editor returns is kept for getMusicId.
            mMusicId = mEditor.applyMusic(bean);
            mMusicBean = bean;
        }
        // Stream 0 is the video's own sound: weight 0 keeps it, 100 mutes it.
        mEditor.applyMusicMixWeight(0, info.isHasOldMusic ? 0 : 100);
        mEditor.seek(0);
        playingResume();
    }

    /**
     * Finds the clip under the play head by summing the clip durations: with clips of 3000, 2000
     * and 4000 ms, position 4000 gives 1. The loop stops before the last clip, so the result is
     * never the last clip. Past the summed range, e.g. at 6000, it falls back to the second to
     * last, and to 0 when there is only one clip.
     */
    private int getCurrentClipIndex() {
        long position = getCurrDuration();
        long end = 0;
        for (int i = 0; i < mMediaInfos.size() - 1; i++) {
            end += mMediaInfos.get(i).duration;
            if (position < end) {
                return i;
            }
        }
        return Math.max(0, mMediaInfos.size() - 2);
    }

    /**
     * transitionType 0 removes the transition after clipIndex; 2, 3 and 4 pick circle, shutter and
     * translate; any other value, 1 included, gives a fade.
     */
    private void applyTransition(EffectInfo info) {
        TransitionBase transition;
        switch (info.transitionType) {
            case 0:
                mEditor.deleteTransition(info.clipIndex);
                return;
            case 2:
                transition = new TransitionCircle();
                break;
            case 3:
                transition = new TransitionShutter();
                break;
            case 4:
                transition = new TransitionTranslate();
                break;
            default:
                transition = new TransitionFade();
                break;
        }
        mEditor.setTransition(info.clipIndex, transition);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SelectColorFilter msg) {
        Source source = msg.getEffectInfo().getSource();
        // A pick with no file path is applied as a filter with a null source.
        mEditor.applyFilter(new EffectFilter(source == null || source.getPath() == null ? null : source));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FilterTabClick msg) {
        // Effects are added while a press plays the video, so the panel opens paused.
        playingPause();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LongClickAnimationFilter msg) {
        // Only one press at a time; a second press while one runs is ignored.
        if (mRunningAnimation != null) {
            return;
        }
        EffectInfo info = msg.getEffectInfo();
        EffectFilter filter = new EffectFilter(info.getSource());
        filter.setStartTime(info.streamStartTime);
        // The effect runs from the press to the stream end, e.g. a press at 2000 in a 10 000 ms
        // stream gives 8000, so it covers playback until the release trims it.
        filter.setDuration(mEditor.getStreamDuration() / 1000 - info.streamStartTime);
        mEditor.addAnimationFilter(filter);
        mRunningAnimation = filter;
        mRunningAnimationStart = info.streamStartTime;
        playingResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LongClickUpAnimationFilter msg) {
        if (mRunningAnimation == null) {
            return;
        }
        playingPause();
        // Cut to what played since the press: a release at 3500 after a press at 2000 gives 1500;
        // a position before the start gives 0 instead of a negative length.
        mRunningAnimation.setDuration(Math.max(0, getCurrDuration() - mRunningAnimationStart));
        mEditor.updateAnimationFilter(mRunningAnimation);
        // Kept for undo until the panel is confirmed or cleared.
        mAddedAnimations.add(mRunningAnimation);
        mRunningAnimation = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeleteLastAnimationFilter msg) {
        if (!mAddedAnimations.isEmpty()) {
            // Undo removes the newest effect; nothing happens when the list is empty.
            mEditor.removeAnimationFilter(mAddedAnimations.remove(mAddedAnimations.size() - 1));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ClearAnimationFilter msg) {
        // Removes every effect added since the last confirm; confirmed ones stay.
        for (EffectFilter filter : mAddedAnimations) {
            mEditor.removeAnimationFilter(filter);
        }
        mAddedAnimations.clear();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfirmAnimationFilter msg) {
        // Confirmed effects leave the undo list, so they can no longer be removed from here.
        mAddedAnimations.clear();
    }

    private void showComposeProgress(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        mBinding.transcodeTip.setVisibility(visibility);
        mBinding.transcodeProgress.setVisibility(visibility);
        mBinding.tvTranscoderProgress.setVisibility(visibility);
        // The percentage resets on each call, so a new job starts at 0%.
        mBinding.tvTranscoderProgress.setText("0%");
    }

    /**
     * Saves the applied effects into the project and composes it into an mp4.
     */
    private void compose() {
        // Does nothing before init or while a compose is running.
        if (mEditor == null || mCompose != null) {
            return;
        }
        UMEventUtils.clickEditVideoEvent(isEditorImage ? "图片" : "视频", mEditor);
        playingPause();
        // Effects must be saved before compose reads the project at mProjectPath.
        mEditor.saveEffectToLocal();
        final String outputPath = Constants.SDCardConstants.getDir(getContext()) + System.currentTimeMillis() + "-compose.mp4";
        showComposeProgress(true);
        mCompose = AliyunComposeFactory.createAliyunVodCompose();
        mCompose.init(getContext().getApplicationContext());
        // Callbacks hop to the UI thread; both error and completion release first, which hides the
        // overlay and lets another compose start.
        int ret = mCompose.compose(mProjectPath, outputPath, new AliyunIComposeCallBack() {
            @Override
            public void onComposeError(int errorCode) {
                ThreadUtils.runOnUiThread(() -> {
                    releaseCompose();
                    ToastUtil.shortToast("视频合成失败");
                });
            }

            @Override
            public void onComposeProgress(int progress) {
                ThreadUtils.runOnUiThread(() -> mBinding.tvTranscoderProgress.setText(progress + "%"));
            }

            @Override
            public void onComposeCompleted() {
                ThreadUtils.runOnUiThread(() -> {
                    releaseCompose();
                    if (mOnComposeListener != null) {
                        mOnComposeListener.onComposeCompleted(outputPath);
                    }
                });
            }
        });
        // A negative return means the compose did not start, so cleanup and the message happen
        // here.
        if (ret < 0) {
            releaseCompose();
            ToastUtil.shortToast("视频合成失败");
        }
    }

    private void releaseCompose() {
        showComposeProgress(false);
        if (mCompose != null) {
            mCompose.release();
            mCompose = null;
        }
    }

    /**
     * The host's lifecycle maps onto play and pause.
     */
    public void onResume() {
        playingResume();
    }

    public void onPause() {
        playingPause();
    }

    /**
     * Order matters: stop the ticker, cancel the running jobs, then destroy the editor; setting it
     * to null makes queued callbacks bail out.
     */
    public void onDestroy() {
        removeCallbacks(mProgressTicker);
        if (mCrop != null) {
            mCrop.cancel();
            releaseCrop();
        }
        if (mCompose != null) {
            mCompose.cancelCompose();
            releaseCompose();
        }
        if (mEditor != null) {
            mEditor.onDestroy();
            mEditor = null;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The @Subscribe methods receive messages only while the view is attached.
        Dispatcher.getInstance().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Dispatcher.getInstance().unRegister(this);
    }

    /**
     * Called on the UI thread with the path of the composed file.
     */
    public interface OnComposeListener {
        void onComposeCompleted(String outputPath);
    }
}
