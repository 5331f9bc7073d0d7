/*
 * Provides the video editor's panel for applying animation filters by pressing thumbnails and, for
 * multi-clip projects, for choosing transitions between clips. On attach it rebuilds the category
 * tabs and a matching list of directory models, then loads the first category into the horizontal
 * filter list; when there is more than one clip it also fills the transition list. Filter presses,
 * confirm, cancel and delete are posted as messages on the Dispatcher singleton, and each press
 * carries its own snapshot of the current effect config. Whether the transition list is visible
 * decides what Complete, Cancel and back do. Transition picks go to the change listener and to the
 * cache set by initTransitionCache, which must be set before a pick or a cancel on that tab.
 */
package com.telrivo.app.aliyun.editor.effects.filter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.AliyunIClipConstructor;
import com.aliyun.svideosdk.common.struct.effect.EffectConfig;
import com.aliyun.svideosdk.common.struct.effect.EffectFilter;
import com.google.android.material.tabs.TabLayout;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.downloader.FileDownloaderModel;
import com.telrivo.app.aliyun.editor.adapter.TransitionEffectAdapter;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.OnItemClickListener;
import com.telrivo.app.aliyun.editor.effects.control.SpaceItemDecoration;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.effects.transition.TransitionEffectCache;
import com.telrivo.app.aliyun.editor.listener.OnItemTouchListener;
import com.telrivo.app.aliyun.editor.msg.Dispatcher;
import com.telrivo.app.aliyun.editor.msg.body.ClearAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.ConfirmAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.DeleteLastAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.FilterTabClick;
import com.telrivo.app.aliyun.editor.msg.body.LongClickAnimationFilter;
import com.telrivo.app.aliyun.editor.msg.body.LongClickUpAnimationFilter;
import com.telrivo.app.aliyun.editor.util.EditorCommon;
import com.telrivo.app.aliyun.util.FastClickUtil;
import com.telrivo.app.utils.MyLog;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnimationFilterChooserView extends BaseChooser implements OnItemTouchListener, View.OnClickListener {
    private RecyclerView mListView;
    private EffectAdapter mFilterAdapter;
    private ImageView mCancel, mComplete;
    private TabLayout tablayout;
    private TextView tv_delete,alivc_svideo_tip;
    private FrameLayout mFlThumblinebar;
    /**
     * Filter for the thumbnail pressed most recently; copyEffectConfig reads it, so it has to be
     * set by an ACTION_UP before any message is built.
     */
    private EffectFilter mCurrentEffect;
    /**
     * When true, the transition tab, its model and the transition list data are all left out.
     */
    private boolean isSingleVideo;
    /**
     * Built in the same order as the tabs, so a tab's position is also its index here.
     */
    private List<FileDownloaderModel> fileModels;

    /**
     * Number of filter effects added since the last intData; it decides whether the delete button
     * is shown.
     */
    private int addAnimEffectNum;

    /**
     * Runs on every attach: it announces tab 1, then rebuilds tabs and models before reading
     * fileModels, because intData is what creates that list.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        MyLog.d("myron","onAttachedToWindow ...");
        Dispatcher.getInstance().postMsg(new FilterTabClick(1));
        intData();
        changeCategoryDir( fileModels.get(0));
        if(!isSingleVideo){
            addTransitionData();
        }

    }

    /**
     * isSingleVideo is assigned after the delegated constructors return, so it is in place by the
     * time onAttachedToWindow reads it.
     */
    public AnimationFilterChooserView(@NonNull Context context,boolean isSingleVideo) {
        this(context, null);
        this.isSingleVideo=isSingleVideo;
    }

    public AnimationFilterChooserView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationFilterChooserView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Both actions are ignored while the thumbnail bar is being touched. ACTION_UP stamps the
     * player's current position as the stream start and posts LongClickAnimationFilter.
     * ACTION_MOVE posts LongClickUpAnimationFilter and counts one more effect for the delete
     * button.
     */
    @Override
    public void onTouchEvent(int action, int index, EffectInfo info) {
        switch (action){
            case MotionEvent.ACTION_UP:
                if (mThumbLineBar!=null && !mThumbLineBar.isTouching()) {
                    setClickable(false);
                    info.streamStartTime = mPlayerListener.getCurrDuration();
                    // The existing filter object is reused while the same source is pressed, so
                    // pressing one thumbnail twice keeps one object; a different source replaces
                    // it.
                    if (mCurrentEffect == null || !info.getSource().equals(mCurrentEffect.getSource())) {
                        mCurrentEffect = new EffectFilter(info.getSource());
                    }
                    Dispatcher.getInstance().postMsg(new LongClickAnimationFilter.Builder()
                            .effectInfo(info)
                            .index(index)
                            .effectConfig(copyEffectConfig())
                            .build());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Unlike the ACTION_UP branch, a missing bar ends handling here instead of just
                // skipping the branch.
                if(mThumbLineBar==null){
                    return;
                }
                if (!mThumbLineBar.isTouching()) {
                    setClickable(true);
                    addAnimEffectNum++;
                    tv_delete.setVisibility(View.VISIBLE);
                    Dispatcher.getInstance().postMsg(new LongClickUpAnimationFilter.Builder()
                            .effectInfo(info)
                            .index(index)
                            .effectConfig(copyEffectConfig())
                            .build());
                }
                break;
        }

    }

    /**
     * Builds a new filter with the same source and calls copy on the current effect with it as the
     * target, so each posted message gets its own config object rather than the shared
     * mCurrentEffect.
     */
    public EffectConfig copyEffectConfig() {
        EffectFilter effectFilter = new EffectFilter(mCurrentEffect.getSource());
        mCurrentEffect.copy(effectFilter);
        return effectFilter.getEffectConfig();
    }

    @Override
    public void onClick(View v) {
        // Taps that FastClickUtil reports as too close together are dropped.
        if (FastClickUtil.isFastClick()) {
            return;
        }
        if (v == mComplete) {
            // A visible transition list means the transition tab is active: Complete commits the
            // cached transitions; otherwise the filter effects are confirmed by message.
            if(rv_transition.getVisibility()==View.VISIBLE){
                if(mOnEffectActionLister!=null){
                    mOnEffectActionLister.onComplete();
                }
                mTransitionEffectCache.commitCache();
            }else {
                Dispatcher.getInstance().postMsg(new ConfirmAnimationFilter());
                if (mOnEffectActionLister != null) {
                    mOnEffectActionLister.onComplete();
                }
            }
        } else if (v == mCancel) {
            if(rv_transition.getVisibility()==View.VISIBLE){
                dealCancel();
            }else {
                onBackPressed();
            }

        }else if(v==tv_delete){
            // Each tap takes back one effect; for example, after two added effects, two taps bring
            // the count to 0 and hide the button.
            addAnimEffectNum--;
            if(addAnimEffectNum==0){
                tv_delete.setVisibility(View.GONE);
            }
            Dispatcher.getInstance().postMsg(new DeleteLastAnimationFilter());
        }
    }

    /**
     * Restores the cached transitions. If any come back, they are sent together as one TRANSITION
     * EffectInfo in the map's iteration order, and onCancel is not called; with an empty map the
     * cancel listener is told instead.
     */
    private void dealCancel() {
        EffectInfo effectInfo = new EffectInfo();
        effectInfo.type = UIEditorPage.TRANSITION;
        effectInfo.mutiEffect=new ArrayList<>();
        LinkedHashMap<Integer, EffectInfo> infoHashMap = mTransitionEffectCache.recover();
        if (infoHashMap.size() != 0) {
            for (Map.Entry<Integer, EffectInfo>entry: infoHashMap.entrySet()) {
                effectInfo.mutiEffect.add(entry.getValue());
            }
            mOnEffectChangeListener.onEffectChange(effectInfo);
        }else {
            if (mOnEffectActionLister != null) {
                mOnEffectActionLister.onCancel();
            }
        }
    }

    /**
     * The steps run in this order because the adapter needs mListView, and the listeners need the
     * buttons and the adapter. A failure is logged rather than thrown, leaving the remaining steps
     * undone.
     */
    @Override
    protected void init() {
        try {
            initView();
            initAdapter();
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.d("myron","AnimationFilterChooserView "+e.getMessage());
        }

    }

    private void initView() {
        LayoutInflater.from(getContext())
                .inflate(R.layout.alivc_editor_view_chooser_animation_filter, this);
        mListView = findViewById(R.id.effect_list_filter);
        mCancel = findViewById(R.id.cancel);
        mComplete = findViewById(R.id.complete);
        tablayout = findViewById(R.id.tablayout);
        tv_delete = findViewById(R.id.tv_delete);
        alivc_svideo_tip = findViewById(R.id.alivc_svideo_tip);
        mFlThumblinebar = findViewById(R.id.fl_thumblinebar);
        // The transition list is looked up even for a single clip, because onClick and
        // onBackPressed check its visibility in every case.
        rv_transition=findViewById(R.id.rv_transition);

    }

    /**
     * Tab labels and models are added in the same order so that positions match. Model ids differ
     * from positions: the fourth model has id 1, and that id is what changeCategoryDir passes to
     * the adapter. The transition model never gets an id and is never loaded, because its tab
     * shows the transition list instead.
     */
    public void intData() {
        addAnimEffectNum=0;
        String[] names;
        if(isSingleVideo){
            names= new String[]{"默认", "经典", "影视","分屏"};
        }else {
            names= new String[]{"默认", "经典", "影视","分屏","转场"};
        }
        // Clears the tabs from an earlier attach so that they are not added twice.
        tablayout.removeAllTabs();
        for (String name : names) {
            tablayout.addTab(tablayout.newTab().setText(name));
        }

        fileModels = new ArrayList<>();
        FileDownloaderModel model = new FileDownloaderModel();
        model.setPath(EditorCommon.QU_DIR + "aliyun_svideo_animation_filter");
        model.setName("默认");
        model.setId(0);
        fileModels.add(model);

        FileDownloaderModel model1 = new FileDownloaderModel();
        model1.setPath(EditorCommon.getExtFileDir(getContext()) + "svideo_res/cloud/animation_effects/3-经典滤镜");
        model1.setName("经典");
        model1.setId(3);
        fileModels.add(model1);

        FileDownloaderModel model2 = new FileDownloaderModel();
        model2.setPath(EditorCommon.getExtFileDir(getContext()) + "svideo_res/cloud/animation_effects/4-影视效果");
        model2.setName("影视");
        model2.setId(4);
        fileModels.add(model2);

        FileDownloaderModel model3 = new FileDownloaderModel();
        model3.setPath(EditorCommon.QU_DIR + "aliyun_svideo_split_screen_filters");
        model3.setName("分屏");
        model3.setId(1);
        fileModels.add(model3);

        if(!isSingleVideo){
            FileDownloaderModel model4 = new FileDownloaderModel();
            model4.setPath(EditorCommon.QU_DIR + "aliyun_svideo_split_screen_filters");
            model4.setName("转场");
            fileModels.add(model4);
        }


    }

    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mListView.setLayoutManager(linearLayoutManager);
        mFilterAdapter = new EffectAdapter(getContext());
        mListView.setAdapter(mFilterAdapter);
        // Spacing comes from the dp_12 dimension resource, applied between the filter thumbnails.
        mListView.addItemDecoration(new SpaceItemDecoration(getContext().getResources()
                .getDimensionPixelSize(R.dimen.dp_12)));
    }

    private void initListener() {
        mComplete.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        tv_delete.setOnClickListener(this);

        mFilterAdapter.setOnItemTouchListener(this);

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                try {
                    int position = tab.getPosition();
                    // Only a multi-clip tab bar has a transition tab as its last entry. With five
                    // models, position 4 shows transitions; with a single clip, position 3 is the
                    // split-screen tab and loads normally.
                    if(position==fileModels.size()-1&&!isSingleVideo){
                        alivc_svideo_tip.setText("选择位置后,点击选择转场效果");
                        rv_transition.setVisibility(View.VISIBLE);
                        mListView.setVisibility(View.GONE);
                        tv_delete.setVisibility(View.GONE);
                    }else {
                        alivc_svideo_tip.setText("选择位置后,按住使用效果");
                        rv_transition.setVisibility(View.GONE);
                        mListView.setVisibility(View.VISIBLE);
                        // Returning from the transition tab brings the delete button back only if
                        // there are effects to take back.
                        if(addAnimEffectNum>0){
                            tv_delete.setVisibility(View.VISIBLE);
                        }else {
                            tv_delete.setVisibility(View.GONE);
                        }
                        // Any exception from switching panels or loading a category is printed,
                        // and the tab stays selected.
                        changeCategoryDir( fileModels.get(position));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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

    //转场
    private EffectInfo mCurrentEffectInfo;
    private RecyclerView rv_transition;
    private TransitionEffectCache mTransitionEffectCache;
    private TransitionEffectAdapter mTransitionEffectAdapter;
    /**
     * Sets up the transition list. A click marks the info as TRANSITION, forwards it, and stores
     * it in the cache under its clip index. The spacing decoration is added only when none exists,
     * so repeated attaches do not stack spacing.
     */
    private void addTransitionData() {
        mTransitionEffectAdapter = new TransitionEffectAdapter(getContext());
        mTransitionEffectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public boolean onItemClick(EffectInfo effectInfo, int position) {
                effectInfo.type = UIEditorPage.TRANSITION;

                // mCurrentEffectInfo changes only when a change listener is set, so without one
                // the next selection reload ignores this pick.
                if(mOnEffectChangeListener!=null){
                    mCurrentEffectInfo=effectInfo;
                    mOnEffectChangeListener.onEffectChange(effectInfo);
                }
                addLocalCacheType(effectInfo);

                return true;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_transition.setLayoutManager(linearLayoutManager);
        SpaceItemDecoration spaceItemDecoration = new SpaceItemDecoration(
                getContext().getResources().getDimensionPixelSize(R.dimen.dp_10));
        if (rv_transition.getItemDecorationCount() == 0) {
            rv_transition.addItemDecoration(spaceItemDecoration);
        }
        rv_transition.setAdapter(mTransitionEffectAdapter);
        loadLocalTransitionEffect();
    }

    private void addLocalCacheType(EffectInfo info) {
        mTransitionEffectCache.put(info.clipIndex, info);
    }
    /**
     * Chooses the highlighted item: by path for a custom transition, by transitionType for a
     * built-in one, and position 0 when nothing has been picked or the type is 0.
     */
    private void loadLocalTransitionEffect() {
        mTransitionEffectAdapter.setData(0, null);
        if (mCurrentEffectInfo != null && mCurrentEffectInfo.transitionType != 0) {
            if (mCurrentEffectInfo.transitionType == TransitionEffectAdapter.TRANSITION_TYPE_CUSTOM) {
                mTransitionEffectAdapter.setCustomSelectPosition(mCurrentEffectInfo.getSource().getPath());
            } else {
                mTransitionEffectAdapter.setSelectPosition(mCurrentEffectInfo.transitionType);
            }

        } else {
            mTransitionEffectAdapter.setSelectPosition(0);
        }
        mTransitionEffectAdapter.notifyDataSetChanged();
    }

    @Override
    protected UIEditorPage getUIEditorPage() {
        return UIEditorPage.FILTER_EFFECT;
    }

    /**
     * Outside the transition tab, ClearAnimationFilter is posted before the cancel listener is
     * told.
     */
    @Override
    public void onBackPressed() {

        if(rv_transition.getVisibility()==View.VISIBLE){
            dealCancel();
        }else {
            Dispatcher.getInstance().postMsg(new ClearAnimationFilter());
            if (mOnEffectActionLister != null) {
                mOnEffectActionLister.onCancel();
            }
        }

    }

    @Override
    public boolean isPlayerNeedZoom() {
        return true;
    }


    @Override
    protected FrameLayout getThumbContainer() {
        return mFlThumblinebar;
    }

    /**
     * Wraps the directory's files in an empty-string entry at each end; a directory with three
     * files gives five entries. The model id, not the tab position, is passed as the category.
     */
    private void changeCategoryDir(FileDownloaderModel fileModel) {
        if (fileModel == null) {
            return;
        }
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add("");
        List<String> files =  EditorCommon.getAnimationFilterListByDir(fileModel.getPath());
        imageUrls.addAll(files);
        imageUrls.add("");
        mFilterAdapter.setDataList(fileModel.getId(), imageUrls);
        mFilterAdapter.notifyDataSetChanged();
    }

    /**
     * The cache is fetched from the inherited editor service for the given clip constructor; a
     * null argument leaves any earlier cache in place.
     */
    public void initTransitionCache(AliyunIClipConstructor service) {
        if (service != null) {
            mTransitionEffectCache = mEditorService.getTransitionEffectCache(service);
        }
    }
}
