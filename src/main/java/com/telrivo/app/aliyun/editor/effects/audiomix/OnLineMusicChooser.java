/*
 * Lets the user pick background music for a video being edited, preview a segment of it, and set
 * the mix between the music and the video's own sound. Tracks are fetched page by page from the
 * server into a list. Tapping one either opens the preview if the file is on disk or starts a
 * download, and a download-finished event then opens the same preview. The preview plays the file
 * in a looping MediaPlayer while a wave view scrolls to choose the start offset. Confirming hands
 * an AUDIO_MIX effect to the chooser's change listener and records the choice in EditorActivity's
 * shared event map. Three stacked panels (list, segment preview, volume) share this view, and only
 * one is visible at a time.
 */
package com.telrivo.app.aliyun.editor.effects.audiomix;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.aliyun.common.utils.StringUtils;
import com.aliyun.svideosdk.common.struct.project.Source;
import com.aliyun.svideosdk.editor.AliyunIEditor;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.view.AlivcEditView;
import com.telrivo.app.aliyun.music.widget.MusicHorizontalScrollView;
import com.telrivo.app.aliyun.music.widget.MusicWaveView;
import com.telrivo.app.aliyun.util.AlivcResUtil;
import com.telrivo.app.api.MemberUserApi;
import com.telrivo.app.bean.CommonInnerRespone;
import com.telrivo.app.bean.MusicTemplateBean;
import com.telrivo.app.download.DownloadInfo;
import com.telrivo.app.download.DownloadManager;
import com.telrivo.app.help.EmptyViewHelp;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.WindowUtil;
import com.telrivo.app.weight.SwitchButton;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 在线音乐
 */

public class OnLineMusicChooser extends BaseChooser implements BaseQuickAdapter.OnItemClickListener {

    private static final String TAG = "myron_music";
    private View ll_show_music;
    private MediaPlayer mMediaPlayer;
    private RecyclerView rv_music;
    private SwitchButton switch_video_volume;
    private SwitchButton switch_music_volume;
    private MusicAdapter musicAdapter;
    /**
     * Paging state for the music list: page is 1-based and rows is the page size; a page shorter
     * than rows marks the end of the list.
     */
    private int page, rows;
    private EmptyViewHelp emptyViewHelp;
    private TextView tv_music_title;
    /**
     * Track currently being previewed or last confirmed; it carries the local file path and list
     * position that addMusicEffect reads.
     */
    private MusicTemplateBean selectedMusicBean;
    private ImageView iv_cancel, iv_complete;
    private TextView tv_music_show_durtion;//哪个区间段的文案
    private MusicHorizontalScrollView aliyun_scroll_bar;
    private MusicWaveView aliyun_wave_view;
    private TextView aliyun_music_start_txt;
    private TextView aliyun_music_end_txt;
    private View aliyun_music_info_layout;
    private View aliyun_music_voice_layout;
    private AlivcEditView alivcEditView;
    private AliyunIEditor editor;
    /**
     * Length of the edited video in milliseconds, and so the length of the music segment that gets
     * used.
     */
    private int videoDuration;
    /**
     * Length of the prepared music file in milliseconds, as reported by the MediaPlayer.
     */
    private int musicDuration;
    private int mStartTime;//开始时间--单位毫秒
    /**
     * Last horizontal scroll offset of the wave view, kept so onScrollStop can turn it into
     * mStartTime.
     */
    private int scrollX;//进度的宽度--单位px
    private TextView tv_music_voice, tv_original_voice, tv_change_music_voice;
    private ImageView iv_voice_cancel;
    /**
     * Set just before the original-sound switch is changed in code, so its listener skips its side
     * effects once and then clears the flag.
     */
    private boolean isChangeOriginalVoice;//是否改变原声
    /**
     * Same one-shot guard for the music switch.
     */
    private boolean isChangeMusicVoice;//是否改变音乐声音
    private boolean isMusicLoadEnd;//加载完成
    private SeekBar seek_original_voice, seek_change_music_voice;
    /**
     * Slider mapping for track 0: progress p on the original-sound slider applies weight 100 - p,
     * so 100 goes with a silent slider and 50 is the midpoint.
     */
    private int voiceWeight; //视频原声权重
    private int musicWeight; //音乐声音权重

    public OnLineMusicChooser(Context context) {
        this(context, null);
    }

    public OnLineMusicChooser(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OnLineMusicChooser(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // Order matters: the views must exist before the adapter is attached to rv_music, and the
        // adapter before setListener registers its item click; data is fetched last. Any failure
        // is only logged, which leaves the chooser partly set up.
        try {
            initUI();
            initAdapter();
            setListener();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "init : Exception = " + e.getMessage());
        }
    }

    /**
     * 初始化UI界面
     */
    private void initUI() {
        // All three panels are added as children of this view, so the findViewById calls below can
        // reach views in any of them. The list panel takes half the screen height.
        ll_show_music = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_on_line_music_effect, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, WindowUtil.getScreenH(getContext()) / 2);
        addView(ll_show_music, params);
        //录制编辑页面-->选择音乐之后的编辑信息
        aliyun_music_info_layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_add_selected_music_effect, null);
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(aliyun_music_info_layout, params1);
        //录制编辑页面-->选择音乐之后，修改音乐声音大小
        aliyun_music_voice_layout = LayoutInflater.from(getContext()).inflate(R.layout.dialog_change_music_voice, null);
        FrameLayout.LayoutParams params2 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(aliyun_music_voice_layout, params2);

        rv_music = (RecyclerView) findViewById(R.id.rv_music);
        switch_video_volume = (SwitchButton) findViewById(R.id.switch_video_volume);
        switch_video_volume.setChecked(true);
        switch_music_volume = (SwitchButton) findViewById(R.id.switch_music_volume);

        iv_cancel = (ImageView) findViewById(R.id.iv_cancel);
        iv_complete = (ImageView) findViewById(R.id.iv_complete);
        tv_music_title = (TextView) findViewById(R.id.tv_music_title);
        aliyun_scroll_bar = (MusicHorizontalScrollView) findViewById(R.id.aliyun_scroll_bar);
        aliyun_wave_view = (MusicWaveView) findViewById(R.id.aliyun_wave_view);
        aliyun_music_start_txt = (TextView) findViewById(R.id.aliyun_music_start_txt);
        aliyun_music_end_txt = (TextView) findViewById(R.id.aliyun_music_end_txt);
        tv_music_show_durtion = (TextView) findViewById(R.id.tv_music_show_durtion);

        tv_music_voice = (TextView) findViewById(R.id.tv_music_voice);
        iv_voice_cancel = (ImageView) findViewById(R.id.iv_voice_cancel);
        tv_original_voice = (TextView) findViewById(R.id.tv_original_voice);
        seek_original_voice = (SeekBar) findViewById(R.id.seek_original_voice);
        tv_change_music_voice = (TextView) findViewById(R.id.tv_change_music_voice);
        seek_change_music_voice = (SeekBar) findViewById(R.id.seek_change_music_voice);
        // Starts on the list panel, with the other two hidden.
        showMusicListLayout();

        page = 1;
        rows = 10;
        voiceWeight = 50;
        musicWeight = 50;
        isChangeOriginalVoice = false;
        isChangeMusicVoice = false;
        isMusicLoadEnd = false;
        emptyViewHelp = new EmptyViewHelp(getContext(), R.layout.include_mine_load_empty_layout);
    }

    private void setListener() {
        musicAdapter.setOnItemClickListener(this);
        switch_video_volume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                Log.d(TAG, "video : isChecked = " + isChecked);
                // A change made in code by the volume panel's close button only syncs the switch
                // state, and the weights it stands for were already applied by the slider.
                if (isChangeOriginalVoice) {
                    isChangeOriginalVoice = false;
                    return;
                }
                // Switching on applies weight 0 to track 0 and resets voiceWeight to 50; switching
                // off applies 100 and sets voiceWeight to 100, which the volume panel shows as a
                // slider at 0.
                if (isChecked) {
                    voiceWeight = 50;
                    editor.applyMusicMixWeight(0, 0);
                } else {
                    voiceWeight = 100;
                    editor.applyMusicMixWeight(0, 100);
                }
                //视频重新seek到0开始播放
                editor.seek(0);
                alivcEditView.playingResume();
            }
        });
        // Stays disabled until a track has been confirmed once, so music cannot be toggled on
        // before any track exists.
        switch_music_volume.setEnabled(false);
        switch_music_volume.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChangeMusicVoice) {
                    isChangeMusicVoice = false;
                    return;
                }
                // Checking it records the current title, id and start time in the shared event map
                // and re-adds the music; unchecking it blanks name and id and removes the music
                // through addMusicEffect(false).
                if (isChecked) {
                    musicWeight = 50;
                    EditorActivity.eventMaps.put("musicName", tv_music_title.getText().toString());
                    if (selectedMusicBean != null)
                        EditorActivity.eventMaps.put("musicId", selectedMusicBean.getId());
                    EditorActivity.eventMaps.put("startTime", mStartTime);
                } else {
                    EditorActivity.eventMaps.put("musicName", "");
                    EditorActivity.eventMaps.put("musicId", "");
                }
                EditorActivity.eventMaps.put("isAddMusic", isChecked);
                addMusicEffect(isChecked);
            }
        });
        rv_music.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page once scrolling stops with the last or next-to-last item
                // visible. Example: with 10 items loaded, a last visible position of 9 is greater
                // than 8, so page 2 is requested, unless the last response already ended the list.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager lm = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int itemCount = recyclerView.getAdapter().getItemCount();
                    int lastItem = lm.findLastVisibleItemPosition();
                    int childCount = recyclerView.getChildCount();
                    // The childCount check keeps a list of two or fewer visible rows from
                    // triggering a load.
                    if (lastItem > (itemCount - 2) && childCount > 2) {
                        if (isMusicLoadEnd) {
                            Log.d(TAG, "isMusicLoadEnd : return = ");
                            return;
                        }
                        page++;
                        initData();
                    }
                }
            }
        });
        aliyun_scroll_bar.setScrollViewListener(new MusicHorizontalScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(HorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                scrollX = x;
                setDurationTxt(x);
            }

            @Override
            public void onScrollStop() {
                // Turns the pixel offset into a start time in the music. Example: offset 250 px on
                // a 1000 px wave layout of a 200000 ms track gives 50000 ms. Preview playback then
                // jumps there.
                mStartTime = (int) ((float) scrollX / aliyun_wave_view.getMusicLayoutWidth() * musicDuration);
                mMediaPlayer.seekTo(mStartTime);
                mMediaPlayer.start();
            }
        });
        iv_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Stops the preview and goes back to the list without changing any effect.
                if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
                showMusicListLayout();
            }
        });
        iv_complete.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Confirms the previewed track: records its title, id and start offset in the
                // shared event map, then applies it.
                if (mMediaPlayer.isPlaying()) mMediaPlayer.stop();
                EditorActivity.eventMaps.put("musicName", tv_music_title.getText().toString());
                if (selectedMusicBean != null)
                    EditorActivity.eventMaps.put("musicId", selectedMusicBean.getId());
                EditorActivity.eventMaps.put("isAddMusic", true);
                EditorActivity.eventMaps.put("startTime", mStartTime);
                showMusicListLayout();
                // If the music switch is already on, the effect is re-added directly. Otherwise
                // the switch is enabled and checked, and its change listener adds the effect and
                // fills the event map.
                if (switch_music_volume.isChecked()) {
                    addMusicEffect(true);
                } else {
                    switch_music_volume.setEnabled(true);
                    switch_music_volume.setChecked(true);
                }
                // Reports the use of this track to the server; the reply is ignored.
                addQuoteCount(selectedMusicBean.getId());
            }
        });
        tv_music_voice.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Opens the volume panel and replays the video from the start so changes can be
                // heard.
                showMusicVoiceEffect();
                //视频重新seek到0开始播放
                editor.seek(0);
                alivcEditView.playingResume();

                // Presets each slider from its switch and stored weight. A switch that is off
                // shows its slider at 0, and the music slider is also locked.
                if (switch_video_volume.isChecked()) {
                    tv_original_voice.setEnabled(true);
                    seek_original_voice.setProgress(100 - voiceWeight);
                } else {
                    tv_original_voice.setEnabled(false);
                    seek_original_voice.setProgress(0);
                }
                if (switch_music_volume.isChecked()) {
                    tv_change_music_voice.setEnabled(true);
                    seek_change_music_voice.setProgress(musicWeight);
                    seek_change_music_voice.setEnabled(true);
                } else {
                    tv_change_music_voice.setEnabled(false);
                    seek_change_music_voice.setProgress(0);
                    seek_change_music_voice.setEnabled(false);
                }
                // Listeners are attached only after the presets are made. On the first opening the
                // presets reach no listener; on later openings the listeners set before are still
                // attached and apply the preset weights again.
                setSeekViewListener();
            }
        });
        iv_voice_cancel.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Closing the volume panel syncs each switch to its final weight: original sound
                // at weight 100 counts as off, music at weight 0 counts as off. The guard flags
                // stop those changes from applying weights or replaying the video a second time.
                showMusicListLayout();
                /*根据调整后的权重同步开关状态*/
                if (switch_video_volume.isChecked()) {
                    if (voiceWeight == 100) {
                        isChangeOriginalVoice = true;
                        switch_video_volume.setChecked(false);
                    }
                } else {
                    if (voiceWeight < 100) {
                        isChangeOriginalVoice = true;
                        switch_video_volume.setChecked(true);
                    }

                }
                // The music switch is left alone while disabled, that is, before any track has
                // been confirmed.
                if (switch_music_volume.isEnabled()) {
                    if (switch_music_volume.isChecked()) {
                        if (musicWeight == 0) {
                            isChangeMusicVoice = true;
                            switch_music_volume.setChecked(false);
                        }
                    } else {
                        if (musicWeight > 0) {
                            isChangeMusicVoice = true;
                            switch_music_volume.setChecked(true);
                        }
                    }
                }
            }
        });
    }

    private void setSeekViewListener() {
        //seek_original_voice
        seek_original_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Log.d(TAG, "改变视频原声回调 : progress = " + progress);
                // Inverts the slider: progress 30 applies weight 70 to track 0. At progress 0 the
                // label is greyed out.
                voiceWeight = 100 - progress;
                editor.applyMusicMixWeight(0, voiceWeight);
                if (progress == 0) {
                    tv_original_voice.setEnabled(false);
                } else {
                    tv_original_voice.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        //seek_change_music_voice
        seek_change_music_voice.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
                Log.d(TAG, "改变视频音乐声音回调 : progress = " + progress);
                // Music weight follows the slider directly and is applied to the track id supplied
                // by the edit view; at 0 the label is greyed out.
                musicWeight = progress;
                editor.applyMusicMixWeight(alivcEditView.getMusicId(), musicWeight);
                if (progress == 0) {
                    tv_change_music_voice.setEnabled(false);
                } else {
                    tv_change_music_voice.setEnabled(true);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Builds the AUDIO_MIX effect and passes it to the change listener inherited from BaseChooser.
     * With music, the source points to the downloaded file and, when the track has an id, also
     * gets a cloud resource URL with the URL-encoded title appended as a name parameter. Without
     * music, the source has a null path and the start offset is reset to 0.
     */
    private void addMusicEffect(boolean isHasMusic) {
        Log.d(TAG, "addMusicEffect : 开始添加 isHasMusic = " + isHasMusic);
        EffectInfo musicAddInfo = new EffectInfo();
        String nameEncode = null;
        if (isHasMusic) {
            // If no track has been selected, the effect goes out with no source set.
            if (selectedMusicBean != null) {
                musicAddInfo.id = selectedMusicBean.getPosition();
                Source source = new Source(selectedMusicBean.getSaveFilePath());
                source.setId(selectedMusicBean.getId());

                if (!StringUtils.isEmpty(selectedMusicBean.getId())) {
                    try {
                        String musicTitleStr = String.format("&name=%s", URLEncoder.encode(selectedMusicBean.getMusicTitle(), "utf-8"));
                        nameEncode = musicTitleStr;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                    source.setURL(AlivcResUtil.getCloudResUri("music", selectedMusicBean.getId()) + nameEncode);
                }
                musicAddInfo.setSource(source);
            }
        } else {
            musicAddInfo.id = 0;
            mStartTime = 0;
            Source source = new Source();
            source.setPath(null);
            musicAddInfo.setSource(source);
        }
        // Tells the receiver whether the video's own sound stays on, as set by the original-sound
        // switch.
        musicAddInfo.isHasOldMusic = switch_video_volume.isChecked();
        // The effect always carries weight 50; the volume slider applies musicWeight to the editor
        // separately.
        musicAddInfo.musicWeight = 50;
        // The music covers the whole video timeline, from 0 to videoDuration, and is read from the
        // file starting at mStartTime. Example: start 50000 ms on a 15000 ms video reads the music
        // from 50000 to 65000 ms.
        musicAddInfo.startTime = 0;
        musicAddInfo.type = UIEditorPage.AUDIO_MIX;
        musicAddInfo.endTime = videoDuration;
        musicAddInfo.streamStartTime = mStartTime;
        musicAddInfo.streamEndTime = mStartTime + videoDuration;
        mOnEffectChangeListener.onEffectChange(musicAddInfo);
    }

    private void initAdapter() {
        musicAdapter = new MusicAdapter(R.layout.item_music_effect_layout);
        rv_music.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_music.setAdapter(musicAdapter);
        ((SimpleItemAnimator) rv_music.getItemAnimator()).setSupportsChangeAnimations(false);//屏蔽刷新闪屏
    }

    private void initData() {
        Log.d(TAG, "initData : page = " + page);
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("rows", rows);
        params.put("musicTitle", "");
        params.put("start", page);
        // The loading placeholder is shown only for the first page, and later pages append under
        // the rows already loaded.
        if (page == 1) emptyViewHelp.showLoadingView(musicAdapter, R.color.color_222222);
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).getMusicTemplate(OkHttpUtils.getRequestBody(params)),
                new RespSuccessCallBack<CommonInnerRespone<MusicTemplateBean>>() {
                    @Override
                    protected void onCallSuccess(CommonInnerRespone<MusicTemplateBean> respone) {
                        if (respone != null) {
                            List<MusicTemplateBean> data = respone.getData();
                            if (null != data && !data.isEmpty()) {
                                // A short page means the server has no more rows, which stops
                                // further scroll-triggered loads.
                                if (data.size() < rows) {
                                    isMusicLoadEnd = true;
                                }
                                for (MusicTemplateBean itemData : data) {
                                    // Each item gets a DownloadInfo keyed by its music URL;
                                    // download events are later matched to rows by that URL.
                                    itemData.setDownloadInfo(new DownloadInfo(itemData.getMusicUrl()));
                                }
                                musicAdapter.addData(data);
                            } else {
                                // An empty or missing result shows the empty view only on the
                                // first page; on later pages the existing rows stay as they are.
                                if (page == 1)
                                    emptyViewHelp.showEmptyView(musicAdapter, "你还没有音乐数据~", R.color.color_222222, R.color.color_white_50, false);
                            }
                        } else {
                            if (page == 1)
                                emptyViewHelp.showEmptyView(musicAdapter, "你还没有音乐数据~", R.color.color_222222, R.color.color_white_50, false);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        super.onFail(msg);
                        // On failure after the first page, the page counter goes back one so the
                        // next scroll asks for the same page again. Example: page 3 fails, page
                        // returns to 2, and the next scroll asks for 3 again.
                        if (page == 1)
                            emptyViewHelp.showEmptyView(musicAdapter, "服务异常,请重试~", R.color.color_222222, R.color.color_white_50, false);
                        else page--;
                    }

                    @Override
                    public void onNetError() {
                        super.onNetError();
                        if (page == 1)
                            emptyViewHelp.showEmptyView(musicAdapter, "网络异常,请重试~", R.color.color_222222, R.color.color_white_50, false);
                        else page--;
                    }
                });
    }

    /**
     * Must be called before any editing action, since the listeners use editor and alivcEditView
     * without null checks.
     */
    public void setAlivcEditView(AlivcEditView alivcEditView) {
        this.alivcEditView = alivcEditView;
        editor = alivcEditView.getEditor();
    }

    @Override
    public boolean isPlayerNeedZoom() {
        return false;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            MusicTemplateBean musicBean = (MusicTemplateBean) adapter.getItem(position);
            // The local file name is the last path segment of the music URL, placed under
            // DownloadManager.FILE_PATH, so each URL maps to one cached file.
            String filePath = DownloadManager.FILE_PATH + musicBean.getMusicUrl().substring(musicBean.getMusicUrl().lastIndexOf("/") + 1);
            File file = new File(filePath);
            /*添加试听次数*/
            addAuditionCount(musicBean.getId());
            /*暂停视频播放*/
            alivcEditView.playingPause();
            if (file.exists()) {
                // A cached file is previewed only when the download manager reports all downloads
                // finished; otherwise the tap does nothing.
                if (!DownloadManager.getInstance().isLoadAllSuccess()) return;
                showSelectMusicEffect(filePath, musicBean, position);
            } else {
                // For a missing file the download starts here, and the preview opens later from
                // the EventBus callback when it finishes.
                DownloadManager.getInstance().download(musicBean.getMusicUrl(), musicBean.getMusicTitle());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addAuditionCount(String id) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addAuditionCount(id),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String result) {
                        
                    }
                });
    }

    /*添加应用次数*/
    private void addQuoteCount(String id) {
        OkHttpUtils.request(OkHttpUtils.createApi(MemberUserApi.class).addQuoteCount(id),
                new RespSuccessCallBack<String>() {
                    @Override
                    protected void onCallSuccess(String result) {
                    }
                });
    }

    private void showSelectMusicEffect(String filePath, MusicTemplateBean musicBean, int position) {
        try {
            // The chosen bean is changed in place to remember its local path and list position for
            // addMusicEffect.
            selectedMusicBean = musicBean;
            selectedMusicBean.setSaveFilePath(filePath);
            selectedMusicBean.setPosition(position);
            /*恢复视频播放*/
            alivcEditView.playingResume();
            showSelectMusicEffect();
            // The music must be prepared before updateMusicData, which reads musicDuration from
            // the player. Preview loops from 0 until the user cancels or confirms.
            prepareMusic(filePath);
            mMediaPlayer.setLooping(true);
            mMediaPlayer.seekTo(0);
            mMediaPlayer.start();

            updateMusicData(musicBean);
        } catch (IOException e) {
            // If the file cannot be opened, the list is shown again.
            e.printStackTrace();
            showMusicListLayout();
        }
    }

    /*展示选择某一个音乐之后的音乐时长设置框*/
    private void showSelectMusicEffect() {
        ll_show_music.setVisibility(View.GONE);
        aliyun_music_info_layout.setVisibility(View.VISIBLE);
        aliyun_music_voice_layout.setVisibility(View.GONE);
    }

    /*展示修改音乐声音强弱布局*/
    private void showMusicVoiceEffect() {
        ll_show_music.setVisibility(View.GONE);
        aliyun_music_info_layout.setVisibility(View.GONE);
        aliyun_music_voice_layout.setVisibility(View.VISIBLE);
    }

    /*展示音乐列表布局*/
    private void showMusicListLayout() {
        ll_show_music.setVisibility(View.VISIBLE);
        aliyun_music_info_layout.setVisibility(View.GONE);
        aliyun_music_voice_layout.setVisibility(View.GONE);
    }

//=====================下载监听==============================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        // EventBus calls this on the main thread for each download status change. Progress and
        // cancel events refresh the matching row. When a download finishes and no others are
        // pending, the first list row with the same URL opens in the preview.
        if ("download".equals(info.getDownloadStatus())) {
            musicAdapter.updateProgress(info);
        } else if ("over".equals(info.getDownloadStatus())) {
            musicAdapter.updateProgress(info);
            if (DownloadManager.getInstance().isLoadAllSuccess()) {
                List<MusicTemplateBean> mData = musicAdapter.getData();
                int dataSize = mData.size();
                for (int i = 0; i < dataSize; i++) {
                    // Rows are matched by URL, and the file name reported in the event builds the
                    // local path.
                    if (mData.get(i).getDownloadInfo().getUrl().equals(info.getUrl())) {
                        showSelectMusicEffect(DownloadManager.FILE_PATH + info.getFileName(),
                                mData.get(i), i);
                        break;
                    }
                }
            }
        } else if ("pause".equals(info.getDownloadStatus())) {
            ToastUtil.shortToast("下载暂停");
        } else if ("cancel".equals(info.getDownloadStatus())) {
            musicAdapter.updateProgress(info);
            ToastUtil.shortToast("下载取消");
        } else if ("error".equals(info.getDownloadStatus())) {
            ToastUtil.shortToast("下载出错");
        }
    }

//======================音乐播放器==================================

    /*初始化音乐数据*/
    private void updateMusicData(MusicTemplateBean musicBean) {
        //视频时长
        videoDuration = (int) (editor.getStreamDuration() / 1000);
        //音乐时长
        musicDuration = mMediaPlayer.getDuration();

        tv_music_title.setText(musicBean.getMusicTitle());
        // Shows the longest selectable length in whole seconds, rounded down.
        tv_music_show_durtion.setText(String.format("该音频最多可选%d秒", videoDuration / 1000));
        setDurationTxt(0);

        // The wave view is sized so its visible window matches the video length against the full
        // music length; scrolling back to 0 makes the new track start at its beginning.
        aliyun_wave_view.setDisplayTime(videoDuration);
        aliyun_wave_view.setTotalTime(musicDuration);
        aliyun_wave_view.layout();
        aliyun_scroll_bar.scrollTo(0, 0);
    }

    private void setDurationTxt(int x) {
        // Uses the same pixel-to-time conversion as onScrollStop and shows start and end as mm:ss.
        // Example: start 50000 ms and video 15000 ms show 00:50 and 01:05; times of 100 minutes or
        // more print three-digit minutes.
        int startTime = (int) ((float) x / aliyun_wave_view.getMusicLayoutWidth() * musicDuration);
        int endTime = videoDuration + startTime;
        int start = startTime / 1000;
        int startM = start / 60;
        int startS = start % 60;
        aliyun_music_start_txt.setText(String.format("%1$02d:%2$02d", startM, startS));

        int end = endTime / 1000;
        int endM = end / 60;
        int endS = end % 60;
        aliyun_music_end_txt.setText(String.format("%1$02d:%2$02d", endM, endS));
    }

    private void prepareMusic(String audioPath) throws IOException {
        // Reset first so a new data source can be set no matter what the player was doing. An
        // empty path returns right after the reset and leaves the player without a source.
        mMediaPlayer.reset();
        Uri uri = null;
        if (!TextUtils.isEmpty(audioPath)) {
            uri = Uri.parse(audioPath);
        }
        if (uri == null) {
            return;
        }
        mMediaPlayer.setDataSource(getContext(), uri);
        // prepare() blocks until the file is ready, so the duration can be read straight after
        // this returns.
        mMediaPlayer.prepare();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d(TAG, "onAttachedToWindow...  ");
        // Registers for download events while attached, and ensures the download manager exists
        // before any item is tapped.
        EventBus.getDefault().register(this);//注册下载监听
        DownloadManager.getInstance();//创建下载管理器
        // The player exists only while attached; it is created here and released and nulled on
        // detach, so every handler that uses it relies on the view being attached.
        if (mMediaPlayer == null)
            mMediaPlayer = new MediaPlayer();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow...  ");
        EventBus.getDefault().unregister(this);
        // Leaving the screen cancels every pending download, so a download-finished event cannot
        // open a preview after the view is gone.
        DownloadManager.getInstance().cancelAllDownload();
        //释放音乐播放
        try {
            if (mMediaPlayer != null) {
                if (mMediaPlayer.isPlaying()) {
                    mMediaPlayer.stop();
                }
                // The player is always released here. When another panel is showing, the list
                // layout is also restored for the next attach.
                if (ll_show_music.getVisibility() != View.VISIBLE) {
                    showMusicListLayout();
                }
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
