/*
 * Builds the vertical list of editing functions and, when a row is tapped, switches a ViewStack to
 * that row's editor page. The list is built once by initAdapter, and its entries depend on the two
 * flags given to the constructor. A tap goes from onItemClick to showEditorFunction, which records
 * the page in uiEditorPage and activates it on the ViewStack. setViewStack must therefore be
 * called before the user can tap a row. updateLasePosition changes the icon of the last row to an
 * up or down arrow, depending on isAllowUp.
 */
package com.telrivo.app.help;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.adapter.EditorVideoAdapter;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.effects.control.ViewStack;
import com.telrivo.app.bean.VideoEditorBean;
import com.telrivo.app.decoration.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class EditorFunctionHelp implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Chooses the arrow icon in updateLasePosition: true gives the up arrow, false (the default)
     * gives the down arrow.
     */
    private boolean isAllowUp=false;
    private ViewStack viewStack;
    private Context context;
    private BaseQuickAdapter editorAdapter;
    private RecyclerView mEditorRecyclerView;
    /**
     * Set by getAddData to the number of entries it builds, which is 2.
     */
    private int addDataTotal;
    private boolean isSingleVideo;
    private boolean isEditorImage;
    /**
     * The page most recently activated by a tap; it stays null until the first click.
     */
    private UIEditorPage uiEditorPage;

    /**
     * 是否显示裁剪和修改视频速度
     */
    public EditorFunctionHelp(Context context, RecyclerView mEditorRecyclerView, boolean isSingleVideo, boolean isEditorImage) {
        // The two flags are only read when getInitData builds the list, so changing the mode needs
        // a new list.
        this.context = context;
        this.mEditorRecyclerView = mEditorRecyclerView;
        this.isSingleVideo = isSingleVideo;
        this.isEditorImage = isEditorImage;
    }

    public void setViewStack(ViewStack viewStack) {
        this.viewStack = viewStack;
    }

    public UIEditorPage getUiEditorPage() {
        return uiEditorPage;
    }

    /**
     * The adapter, layout manager and click listener are all set before the data is added, so the
     * first rows are laid out and clickable at once; the decoration adds a transparent gap of 14
     * between rows.
     */
    public void initAdapter() {
        editorAdapter = new EditorVideoAdapter();
        mEditorRecyclerView.addItemDecoration(new SpacesItemDecoration(context)
                .setParam(R.color.transparent, 14));
        mEditorRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mEditorRecyclerView.setAdapter(editorAdapter);
        editorAdapter.setOnItemClickListener(this);
        editorAdapter.addData(getInitData());
    }

    /**
     * isEditorImage wins over isSingleVideo: an image gets 3 entries (filter, effect, video EQ); a
     * video gets 5 entries, or 7 when isSingleVideo is true (crop and time come after effect, then
     * video EQ, sound and music).
     */
    private List<VideoEditorBean> getInitData() {
        List<VideoEditorBean> videoEditorBeans = new ArrayList<>();
        if (isEditorImage) {
            //单图
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_filter),
                    R.mipmap.ic_video_fliter, UIEditorPage.FILTER));
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_effect),
                    R.mipmap.ic_editor_effect, UIEditorPage.FILTER_EFFECT));
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_videoeq),
                    R.mipmap.ic_editor_video_eq, UIEditorPage.VIDEOEQ));
        } else {
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_filter),
                    R.mipmap.ic_video_fliter, UIEditorPage.FILTER));
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_effect),
                    R.mipmap.ic_editor_effect, UIEditorPage.FILTER_EFFECT));

            // Crop and speed/time editing are offered only when a single video is being edited.
            if (isSingleVideo) {
                videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_crop), R.mipmap.ic_editor_crop,
                        UIEditorPage.CROP));
                videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_time),
                        R.mipmap.ic_editor_video_time, UIEditorPage.TIME));
            }

            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_videoeq),
                    R.mipmap.ic_editor_video_eq, UIEditorPage.VIDEOEQ));
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_sound),
                    R.mipmap.ic_editor_effect_sound, UIEditorPage.SOUND));
            videoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_music), R.mipmap.ic_editor_effect_music,
                    UIEditorPage.AUDIO_MIX));
        }
        return videoEditorBeans;
    }

    /**
     * Builds only the sound and music entries, and records their count in addDataTotal.
     */
    private List<VideoEditorBean> getAddData() {
        List<VideoEditorBean> addVideoEditorBeans = new ArrayList<>();
        addVideoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_sound),
                R.mipmap.ic_editor_effect_sound, UIEditorPage.SOUND));
        addVideoEditorBeans.add(new VideoEditorBean(context.getString(R.string.alivc_editor_effect_music), R.mipmap.ic_editor_effect_music,
                UIEditorPage.AUDIO_MIX));
        addDataTotal = addVideoEditorBeans.size();
        return addVideoEditorBeans;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter only holds the VideoEditorBean items added in initAdapter, so this cast
        // matches the item type.
        VideoEditorBean editorBean = (VideoEditorBean) adapter.getItem(position);
        showEditorFunction(editorBean);
    }


    /**
     * The page is stored before it is activated, so getUiEditorPage already returns it while the
     * ViewStack switches.
     */
    private void showEditorFunction(VideoEditorBean editorBean) {
        UIEditorPage uiEditorPage = editorBean.getEditorPage();
        this.uiEditorPage=uiEditorPage;
        viewStack.setActiveIndex(uiEditorPage);
    }

    /**
     * Works on the last row only: for example, with 7 items it changes position 6.
     */
    private void updateLasePosition(BaseQuickAdapter adapter) {
        int lastPosition = adapter.getItemCount() - 1;
        VideoEditorBean editorBean = (VideoEditorBean) adapter.getItem(lastPosition);
        if (isAllowUp) {
            editorBean.setImgResId(R.mipmap.ic_white_up);
        } else {
            editorBean.setImgResId(R.mipmap.ic_white_down);
        }
        // The bound row's image is changed directly, rather than by notifying the adapter, so only
        // that icon is redrawn.
        BaseViewHolder holder = (BaseViewHolder) mEditorRecyclerView.findViewHolderForAdapterPosition(lastPosition);
        holder.setImageResource(R.id.resource_image_view, editorBean.getImgResId());
    }

}
