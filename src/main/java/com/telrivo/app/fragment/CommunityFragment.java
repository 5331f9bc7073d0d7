/*
 * Community screen with two tabs in a ViewPager, plus a background image upload shown in a
 * progress banner. startPicUpload takes the selected media and text from an EventMessage and
 * creates the upload client once. getStsData(0) then fetches temporary credentials, initialises
 * the client with pictureUploadCallback, queues each compressed file and starts.
 * pictureUploadCallback is built with this fragment as its UploadFileCallBack. Those methods turn
 * byte counts into a percentage, store each image URL in list order, and after the last file
 * publish all URLs with the title and body. An expired token triggers getStsData(1) to resume.
 * Lifecycle hooks pause, resume and stop the client. A logged-out user is kept off the second tab.
 */
package com.telrivo.app.fragment;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.sdk.android.vod.upload.VODUploadClientImpl;
import com.alibaba.sdk.android.vod.upload.model.UploadFileInfo;
import com.alibaba.sdk.android.vod.upload.model.VodInfo;
import com.alibaba.sdk.android.vod.upload.model.VodUploadResult;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.entity.LocalMedia;
import com.telrivo.app.R;
import com.telrivo.app.api.UploadApi;
import com.telrivo.app.base.NewLazyFragment;
import com.telrivo.app.bean.UploadSTSBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.config.Constants;
import com.telrivo.app.listener.RespSuccessCallBack;
import com.telrivo.app.listener.ResumableVODUploadCallbackImpl;
import com.telrivo.app.listener.UploadFileCallBack;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;
import com.telrivo.app.utils.PictureSelectUtil;
import com.telrivo.app.utils.StatusBarUtils;
import com.telrivo.app.utils.ToastUtil;
import com.telrivo.app.utils.UserUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommunityFragment extends NewLazyFragment implements UploadFileCallBack {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    @BindView(R.id.rl_top)
    RelativeLayout rl_top;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.tv_progress)
    TextView tv_progress;

    @BindView(R.id.rl_upload_image_progress)
    RelativeLayout rl_upload_image_progress;

    @BindView(R.id.iv_upload_pic)
    ImageView iv_upload_pic;

    /**
     * Host activity set in onAttach. It is the context for the upload client, the status bar
     * height and clearing the picture cache.
     */
    private Activity activity;

    /**
     * Page titles by position, in the same order as tabFragmentList.
     */
    private String[] tabs = {"发现", "关注"};

    private List<Fragment> tabFragmentList = new ArrayList<>();

    /////////////////////// 图片上传所需的对象 ///////////////////////
    private VODUploadClientImpl picUploader;
    /**
     * Created once with picUploader and passed to init at each fresh start.
     */
    private ResumableVODUploadCallbackImpl pictureUploadCallback;

    /**
     * Media of the current upload, replaced by startPicUpload. Its order sets the order
     * completions are expected in and the sortNum of each picture.
     */
    private List<LocalMedia> list;
    // 每张图片上传后得到的地址
    private final Map<LocalMedia, String> imageUrls = new HashMap<>();
    /**
     * By usage, index 0 is the title (also the title and description of each queued file) and
     * index 1 is the body.
     */
    private List<String> data;


    // 是否正在上传图片
    private boolean isPicUploading = false;

    /**
     * 上传的图片计数,每上传完一次加1
     */
    private int uploadFinishedTotal = 0;

    /**
     * 上传的文件总计
     */
    private long totalFileSize = 0;


    /**
     * 当前已经上传的文件总计
     */
    private long uploadedTotalSize = 0;


    public RelativeLayout getRl_upload_image_progress() {
        return rl_upload_image_progress;
    }


    public CommunityFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context is cast to Activity and kept for later calls that need one.
        this.activity = (Activity) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    protected void initView(View rootView) {
        // The tab listener is added after initViewPager, because setupWithViewPager must create
        // the tabs first.
        moveTopView();
        initViewPager();
        addTabClickListener();
    }

    private void addTabClickListener() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 is the second page, PicAttionFragment, and is the only tab gated on
                // login.
                int postion = tabLayout.getSelectedTabPosition();
                if (postion == 1) {
                    boolean isNotLoginApp = UserUtil.isNotLoginApp();
                    if (isNotLoginApp) {
                        // Login opens 50 ms later, posted on the tab layout, after the selection
                        // itself has been handled.
                        tabLayout.postDelayed(() -> {
                            UserUtil.jumpLogin(getContext(), 7, 4);
                        }, 50);
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    // 初始化ViewPager
    private void initViewPager() {
        PicDiscoverFragment picDiscoverFragment = new PicDiscoverFragment();
        PicAttionFragment picAttionFragment = new PicAttionFragment();
        tabFragmentList.add(picDiscoverFragment);
        tabFragmentList.add(picAttionFragment);
        // With this behaviour only the visible page reaches RESUMED, and the other is held at
        // STARTED. getItem returns the instances already built above.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                return tabFragmentList.get(position);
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
        // With two pages the limit is 1, so both pages stay in memory when swiping.
        viewPager.setOffscreenPageLimit(tabFragmentList.size() - 1);
        // false stops the tabs from being rebuilt when the adapter's data changes, so the titles
        // are taken once from getPageTitle.
        tabLayout.setupWithViewPager(viewPager, false);
    }

    /**
     * 移动头部布局
     */
    private void moveTopView() {
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) rl_top.getLayoutParams();
        // The header is pushed down by the status bar height so it sits below the status bar.
        marginLayoutParams.topMargin = StatusBarUtils.getStatusBarHeight(activity);
        rl_top.setLayoutParams(marginLayoutParams);
    }


    /**
     * type 0 starts a new upload with fresh credentials; any other value resumes a paused one with
     * renewed credentials. A null body does nothing, so the upload neither starts nor resumes.
     */
    public void getStsData(int type) {
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).getAuthSts("android"), new RespSuccessCallBack<UploadSTSBean>() {
            @Override
            protected void onCallSuccess(UploadSTSBean body) {
                if (body != null) {
                    MyLog.d("myron", body.toString());
                    if (type == 0) {
                        picUploader.init(body.getAccessKeyId(), body.getAccessKeySecret(), body.getSecurityToken(), body.getExpiration(), pictureUploadCallback);
                        // The client is initialised before files are queued and started, and the
                        // banner is reset to 0% before start.
                        addFileToUploadClinet(list);
                        rl_upload_image_progress.setVisibility(View.VISIBLE);
                        String format = String.format(getString(R.string.alivc_editor_publish_uploading), 0);
                        tv_progress.setText(format);
                        progressBar.setProgress(0);
                        picUploader.start();
                    } else {
                        picUploader.resumeWithToken(body.getAccessKeyId(), body.getAccessKeySecret(), body.getSecurityToken(), body.getExpiration());
                    }
                }
            }
        });

    }

    /**
     * Resets both byte counters and sums the compressed file sizes into totalFileSize, which
     * onUploadProgress divides by. An empty list queues nothing and leaves the counters as they
     * were.
     */
    private void addFileToUploadClinet(List<LocalMedia> list) {
        if (!list.isEmpty()) {
            uploadedTotalSize = 0;
            totalFileSize = 0;
            for (int i = 0; i < list.size(); i++) {
                LocalMedia localMedia = list.get(i);
                // The size is read from the compressed path, the same path that is queued, so the
                // total matches the bytes uploaded.
                File file = new File(localMedia.getCompressPath());
                long size = file.length();
                totalFileSize = totalFileSize + size;
                picUploader.addFile(localMedia.getCompressPath(), getVodInfo(i));
            }
            MyLog.d("myron", "totalFileSize = " + totalFileSize);
        }
    }

    /**
     * vodinfo 设置(点播参数设置)
     *
     * @return VodInfo
     */
    private VodInfo getVodInfo(int i) {
        // Title and description come from data[0]; the category id and tag come from the index.
        // For example, the third file gets cateId 2 and tag "tags-2".
        VodInfo vodInfo = new VodInfo();
        vodInfo.setTitle(data.get(0));
        vodInfo.setDesc(data.get(0));
        vodInfo.setCateId(i);
        vodInfo.setIsProcess(true);
        List<String> tags = new ArrayList<>();
        tags.add("tags-" + i);
        vodInfo.setTags(tags);
        vodInfo.setIsShowWaterMark(false);
        vodInfo.setPriority(7);
        return vodInfo;
    }

    /**
     * 保存图片和发布动态
     */
    private void savePicturePublish() {
        JSONObject param = getPushlishParam();
        // On success the media list is cleared. The banner was already hidden by onUploadFinished.
        OkHttpUtils.request(OkHttpUtils.createApi(UploadApi.class).savePicturePublish(OkHttpUtils.getRequestBody(param)), new RespSuccessCallBack<String>() {
            @Override
            protected void onCallSuccess(String body) {
                ToastUtil.shortToast("发布图片成功");
                list.clear();
            }
        });
    }


    /**
     * 发表图片参数
     */
    private JSONObject getPushlishParam() {
        JSONObject paramObj = new JSONObject();
        try {
            JSONArray picArray = new JSONArray();
            // sortNum is the 1-based position, so three pictures get 1, 2 and 3. fileUrl is looked
            // up by the LocalMedia key stored in onUploadFinished.
            for (int i = 0, size = list.size(); i < size; i++) {
                LocalMedia localMedia = list.get(i);
                JSONObject pictureObj = new JSONObject();
                pictureObj.put("fileUrl", imageUrls.get(localMedia));
                pictureObj.put("fileName", localMedia.getFileName());
                pictureObj.put("sortNum", i + 1);
                picArray.put(pictureObj);
            }
            paramObj.put("pictureDetails", picArray);
            paramObj.put("publishTitle", data.get(0));
            paramObj.put("publishBody", data.get(1));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }

    private boolean isSameFile(LocalMedia localMedia, UploadFileInfo info) {
        // Files are matched by compressed path, which is the path handed to addFile.
        return TextUtils.equals(info.getFilePath(), localMedia.getCompressPath());
    }


    public void startPicUpload(EventMessage eventMessage) {
        list = eventMessage.getList();
        data = eventMessage.getData();
        // The first selected image becomes the banner thumbnail, so list must hold at least one
        // item.
        Glide.with(this).asBitmap().load(list.get(0).getCompressPath()).into(iv_upload_pic);
        initPicUploadClient();
        getStsData(0);
    }

    private void initPicUploadClient() {
        // The client is built only once and reused by later uploads until onDestroy sets it to
        // null.
        if (picUploader == null) {
            picUploader = new VODUploadClientImpl(activity);
            //设置点播服务区域
            picUploader.setRegion(Constants.VOD_REGION);
            //设置是否记录上传进度(断点续传)
            picUploader.setRecordUploadProgressEnabled(Constants.VOD_RECORD_UPLOAD_PROGRESS_ENABLED);
            //设置分片大小
            picUploader.setPartSize(1048576L);
            pictureUploadCallback = new ResumableVODUploadCallbackImpl(activity, this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MyLog.d("myron", "onResume--- isPicUploading =" + isPicUploading);
        // Resumes only an upload that was in progress when the fragment paused.
        if (isPicUploading && picUploader != null) {
            picUploader.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isPicUploading && picUploader != null) {
            picUploader.pause();
        }
        // Leaving the screen on the second tab while logged out moves back to the first tab.
        int tabPostion = tabLayout.getSelectedTabPosition();
        if (tabPostion == 1) {
            boolean isNotLoginApp = UserUtil.isNotLoginApp();
            if (isNotLoginApp) {
                selectTab(0);
            }
        }
    }

    @Override
    public void onDestroy() {
        // 结束后，不要忘记stop
        if (picUploader != null) {
            // The client is stopped and its queue cleared before being dropped, so a later
            // initPicUploadClient builds a new one.
            picUploader.stop();
            picUploader.clearFiles();
            picUploader = null;
        }
        super.onDestroy();
    }


    @Override
    public void onUploadSucceed() {
    }

    @Override
    public void onUploadFinished(UploadFileInfo info, VodUploadResult result) {
        try {
            // Completions are expected in list order, with uploadFinishedTotal as the index. A
            // completion whose path does not match the expected file is ignored and does not
            // advance the count. With three images, the third match brings the count to 3, which
            // equals list.size(). That resets all counters, clears the picture cache, hides the
            // banner and publishes.
            LocalMedia localMedia = list.get(uploadFinishedTotal);
            boolean isAdd = isSameFile(localMedia, info);
            if (isAdd) {
                MyLog.d("myron", "onUploadFinished uploadFinishedTotal = " + uploadFinishedTotal);
                imageUrls.put(localMedia, result.getImageUrl());
                uploadFinishedTotal = uploadFinishedTotal + 1;
                int fileCount = list.size();
                if (uploadFinishedTotal == fileCount) {
                    isPicUploading = false;
                    uploadedTotalSize = 0;
                    totalFileSize = 0;
                    uploadFinishedTotal = 0;
                    PictureSelectUtil.clearCache(activity);
                    rl_upload_image_progress.setVisibility(View.GONE);
                    savePicturePublish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onUploadFailed() {
        // Resets the completion count and hides the banner. list, data and imageUrls are kept.
        isPicUploading = false;
        uploadFinishedTotal = 0;
        rl_upload_image_progress.setVisibility(View.GONE);
    }

    @Override
    public void onUploadProgress(long uploadedSize, long totalSize) {
        // The first progress callback marks the upload as running, which enables the pause and
        // resume handling in onPause and onResume.
        isPicUploading = true;
        long currentProgresses = 0;
        // A finished file adds its full size to the running total. Example with files of 100 and
        // 200 bytes (total 300): after the first, uploadedTotalSize is 100; at 50 of 200 on the
        // second, 150 * 100 / 300 gives 50%.
        if (uploadedSize == totalSize) {
            //当前文件上传完成时，将其大小计入已上传总大小
            uploadedTotalSize += totalSize;
            currentProgresses = uploadedTotalSize;
        } else {
            currentProgresses = uploadedTotalSize + uploadedSize;
        }
        //计算当前进度
        int progress = (int) (currentProgresses * 100 / totalFileSize);
        MyLog.d("myron", "onUploadProgress progress = " + progress);
        String format = String.format(getString(R.string.alivc_editor_publish_uploading), progress);
        //更新上传进度显示
        tv_progress.setText(format);
        progressBar.setProgress(progress);
    }

    @Override
    public void onUploadTokenExpired() {
        try {
            // type 1 resumes the queued files with fresh credentials instead of queuing them
            // again.
            getStsData(1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onUploadStarted(UploadFileInfo uploadFileInfo) {
    }

    public void selectTab(int postion) {
        // select() fires the tab listener added in addTabClickListener.
        tabLayout.getTabAt(postion).select();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment becomes visible again, a logged-out user is moved back to the first
        // tab.
        if (!hidden) {
            boolean isNotLoginApp = UserUtil.isNotLoginApp();
            if (isNotLoginApp) {
                selectTab(0);
            }
        }
    }


}
