/*
 * Lets the user pick one video from three tabbed media pages and, on "next", transcodes it before
 * opening the editor. The tab pages report selections over EventBus, and onEvent keeps at most one
 * video in the Transcoder's original list. onViewClick checks that list, shows a cancellable
 * progress dialog and starts transcoding. The Transcoder callbacks post their work to the UI
 * thread to update or dismiss the dialog and re-enable the next button; on completion they hand
 * the results, inside mInputParam, to EditorActivity. initView creates the Transcoder that
 * onEvent, the click handler and onDestroy all use.
 */
package com.telrivo.app.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.svideosdk.common.struct.common.VideoDisplayMode;
import com.aliyun.svideosdk.common.struct.common.VideoQuality;
import com.aliyun.svideosdk.common.struct.encoder.VideoCodecs;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.base.AlivcEditInputParam;
import com.telrivo.app.aliyun.editor.Transcoder;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.aliyun.util.ThreadUtils;
import com.telrivo.app.aliyun.weight.ProgressDialog;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.event.EventMediaMessage;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UMEventUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectPhotoFragment extends NewLazyFragment{
    @BindView(R.id.ll_root)
    RelativeLayout ll_root;
    @BindView(R.id.viewpager)
    ViewPager viewpager;//viewPafer中的内容
    @BindView(R.id.tablayout)
    TabLayout tabLayout;//切换内容

    /**
     * Holds the clicked next button; it is set only in onViewClick, and the transcoder callbacks
     * re-enable it through this field.
     */
    private View tv_next;

    private AlivcEditInputParam mInputParam;
    private Transcoder mTransCoder;
    private ProgressDialog progressDialog;
    /**
     * Tab titles; each index is also passed to VideoOrPhotoFragment.newInstance, so this order
     * decides which page gets which index.
     */
    private String[] tabs=new String[]{"全部","视频","相册"};
    private List<Fragment> tabFragmentList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_photo;
    }


    /**
     * Registers with EventBus before building the Transcoder; onDestroy undoes both.
     */
    @Override
    protected void initView(View rootView) {
        EventBus.getDefault().register(this);
        initInputParams();
        // 初始化裁剪所需的工具类
        initTranscoder();
    }

    /**
     * Fixed export settings for the editor; the media list is filled in later, in the transcode
     * completion callback.
     */
    private void initInputParams() {
        mInputParam = new AlivcEditInputParam.Builder()
                .setFrameRate(30)
                .setGop(250)
                .setRatio(2)
                .setVideoQuality(VideoQuality.HD)
                .setResolutionMode(3)
                .setVideoCodec(VideoCodecs.H264_HARDWARE)
                .setCrf(23)
                .setScaleRate(1.0f)
                .setScaleMode(VideoDisplayMode.SCALE)
                .setHasTailAnimation(false)
                .setCanReplaceMusic(true)
                .setDeNoise(false)//视频降噪
                .setHasWaterMark(true)//水印
                .build();
    }

    /**
     * Creates the Transcoder and gives it a callback whose every method posts its work to the UI
     * thread through ThreadUtils.
     */
    private void initTranscoder() {
        mTransCoder = new Transcoder();
        mTransCoder.init(getContext());

        mTransCoder.setTransCallback(new Transcoder.TransCallback() {
            @Override
            public void onError(Throwable throwable, final int errorId) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Error, completion and cancel all re-enable the next button that
                        // onViewClick disabled.
                        tv_next.setEnabled(true);
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Any code other than the unsupported-audio one falls through to the
                        // generic crop-failed toast.
                        switch (errorId) {
                            case -20004002:
                                // 错误原因: 当前裁剪不支持这个音频格式
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_not_supported_audio);
                                break;
                            case -20004001:
                                // 裁剪失败
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_crop_failed);
                                break;
                            default:
                                // 裁剪失败
                                ToastUtil.shortToast(R.string.alivc_crop_video_tip_crop_failed);
                                break;
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Guarded because progressDialog is only created in onViewClick and is
                        // null before the first transcode.
                        if (progressDialog != null) {
                            progressDialog.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onComplete(List<MediaInfo> resultVideos) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                        // Gives the editor the transcoded clips rather than the originals; the
                        // cast throws ClassCastException at runtime unless resultVideos is an
                        // ArrayList.
                        mInputParam.setMediaInfos((ArrayList<MediaInfo>) resultVideos);
                        EditorActivity.startEdit(getActivity(), mInputParam);
                        tv_next.setEnabled(true);
                    }
                });
            }

            @Override
            public void onCancelComplete() {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tv_next.setEnabled(true);
                    }
                });
            }
        });
    }

    /**
     * Adds one tab and one VideoOrPhotoFragment per title, so index i pairs tab i with page i,
     * then binds the pager.
     */
    @Override
    protected void loadData() {
        for (int i=0;i<tabs.length;i++){
            tabLayout.addTab(tabLayout.newTab().setText(tabs[i]));
            tabFragmentList.add(VideoOrPhotoFragment.newInstance(i));
        }

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the
        // other pages stay STARTED.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return tabFragmentList.get(i);
            }

            @Override
            public int getCount() {
                return tabFragmentList.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return tabs[position];
            }
        });
        // A limit equal to the page count keeps all three pages alive while the user switches
        // tabs.
        viewpager.setOffscreenPageLimit(tabFragmentList.size());
        // setupWithViewPager rebuilds the tabs from the adapter's getPageTitle, replacing those
        // added above with tabs of the same titles; false stops it from rebuilding again when the
        // adapter's data changes.
        tabLayout.setupWithViewPager(viewpager,false);
    }



    /**
     * Runs on the main thread and handles only messages with code 134. An empty selection clears
     * the chosen video. Otherwise only the first selected item is used, and only if its MIME type
     * starts with "video", so picking a photo leaves the earlier video in place.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMediaMessage mediaMessage) {
        if (mediaMessage == null) {
            return;
        }
        if (mediaMessage.getCode() == 134) {
            if (mediaMessage.getSelectMedias().isEmpty()) {
                mTransCoder.getOriginalVideos().clear();
                return;
            }
            MediaInfo mediaInfo = mediaMessage.getSelectMedias().get(0);
            if (mediaInfo.mimeType.startsWith("video")) {
                addMediaInfo(mediaInfo);
            }
        }

    }

    /**
     * Copies the fields into a fresh MediaInfo so the Transcoder holds its own object rather than
     * the instance carried by the event.
     */
    private void addMediaInfo(MediaInfo mediaInfo) {
        MediaInfo mediaInfo2 = new MediaInfo();
        mediaInfo2.addTime = mediaInfo.addTime;
        mediaInfo2.mimeType = mediaInfo.mimeType;
        mediaInfo2.duration = mediaInfo.duration;
        mediaInfo2.filePath = mediaInfo.filePath;
        mediaInfo2.fileUri = mediaInfo.fileUri;
        mediaInfo2.id = mediaInfo.id;
        mediaInfo2.isSquare = mediaInfo.isSquare;
        mediaInfo2.thumbnailPath = mediaInfo.thumbnailPath;
        mediaInfo2.thumbnailUri = mediaInfo.thumbnailUri;
        mediaInfo2.title = mediaInfo.title;
        mediaInfo2.type = mediaInfo.type;
        //先清除之前选择的视频,只保留当前这一个
        mTransCoder.getOriginalVideos().clear();
        mTransCoder.addMedia(mediaInfo2);
    }

    /**
     * Handles the back and next buttons bound by ButterKnife.
     */
    @OnClick({R.id.iv_go_back, R.id.tv_next})
    public void onViewClick(final View view) {
        if (view.getId() == R.id.tv_next) {
            // Debounce: rapid repeat taps are dropped before the button is disabled.
            if (FastClickUtil.isFastClick()) {
                return;
            }
            // Stored so the asynchronous callbacks can re-enable this same view.
            tv_next = view;
            view.setEnabled(false);
            if (mTransCoder.getOriginalVideos().isEmpty()) {
                ToastUtil.shortToast("请选择一个视频");
                view.setEnabled(true);
                return;
            }
            // Treats duration as milliseconds rounded to whole seconds, e.g. 300400 ms rounds to
            // 300 and passes, while 300600 ms rounds to 301 and is rejected.
            if (Math.round(mTransCoder.getOriginalVideos().get(0).duration / 1000f) > 300) {
                ToastUtil.shortToast(R.string.alivc_media_message_max_duration_import);
                view.setEnabled(true);
                return;
            }
            // Transcoding starts only when the Transcoder reports at least one video and no
            // progress dialog is already showing.
            if (mTransCoder.getVideoCount() > 0) {
                if (progressDialog != null && progressDialog.isShowing()) {
                } else {
                    progressDialog = ProgressDialog.show(getActivity(),
                            null, getResources().getString(R.string.alivc_media_wait));
                    // Back-press cancel is allowed but outside taps are not; cancelling reaches
                    // mTransCoder.cancel through the weak-reference listener, and onCancelComplete
                    // then re-enables the button.
                    progressDialog.setCancelable(true);
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.setOnCancelListener(new OnCancelListener(this));

                    UMEventUtils.clickCommonEvent(view);

                    // Passes the application context and the configured scale mode; the final
                    // argument is always false here.
                    mTransCoder.transcode(getActivity().getApplicationContext(),
                            mInputParam.getScaleMode(), false);
                }
            }
        }else if (view.getId()==R.id.iv_go_back){
            UMEventUtils.clickCommonEvent(view);
            getActivity().finish();
        }
    }

    /**
     * 进度条取消按钮点击监听
     */
    private static class OnCancelListener implements DialogInterface.OnCancelListener {
        /**
         * The dialog listener holds the fragment only weakly, so once the fragment is collected,
         * cancelling does nothing.
         */
        private WeakReference<Fragment> weakReference;

        private OnCancelListener(Fragment activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onCancel(DialogInterface dialog) {
            Fragment activity = weakReference.get();
            // The cast relies on the listener being built with a SelectPhotoFragment, as
            // onViewClick does.
            if (activity != null) {
                ((SelectPhotoFragment) activity).mTransCoder.cancel();
            }
        }
    }


    /**
     * Unregisters before releasing the Transcoder, so no later event reaches a released instance.
     */
    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        mTransCoder.release();
        super.onDestroy();
    }
}
