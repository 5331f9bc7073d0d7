/*
 * Drives a single-choice feedback list. convert draws full rows, a "selected" payload moves the
 * selection, and an "edit_vd_title" payload opens an input popup for the chosen reason. These
 * paths share the chosen item, the last selected position and a position-to-holder cache, and they
 * enable or disable the supplied submit button as the selection and its required text change.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.telrivo.app.R;
import com.telrivo.app.bean.VideoFeedbackInfo;
import com.telrivo.app.dialog.VideoInputFeedbackPopupView;

import java.util.List;

public class ViedoFeedbackAdapter extends BaseQuickAdapter<VideoFeedbackInfo, BaseViewHolder> {

    /**
     * Index of the selected row; -1 means nothing is chosen yet, so convert draws every row
     * unselected.
     */
    private int lastPosition = -1;
    /**
     * Maps each layout position to the holder last bound there, so a selection change can restyle
     * rows without a full rebind.
     */
    private SparseArray<BaseViewHolder> sparseArray;
    private View submitBtn;
    private VideoFeedbackInfo selectFeedbackInfo;

    public ViedoFeedbackAdapter(View submitBtn) {
        super(R.layout.item_video_paly_feedback_layout);
        this.submitBtn = submitBtn;
        sparseArray = new SparseArray<>();
    }

    public VideoFeedbackInfo getSelectFeedbackInfo() {
        return selectFeedbackInfo;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Only the first payload is read; any string other than the two known ones leaves the row
        // untouched.
        if (payloads == null || payloads.isEmpty())
            super.onBindViewHolder(holder, position);
        else {
            // 局部刷新
            String payload = (String) payloads.get(0);
            if (TextUtils.equals("selected", payload)) updateUiOrData(position);
            else if (TextUtils.equals("edit_vd_title", payload)) showEditInputContentPopupView(holder);
        }
    }

    private void showEditInputContentPopupView(BaseViewHolder holder) {
        new XPopup.Builder(mContext)
                .autoOpenSoftInput(true)
                .autoFocusEditText(true)
                .isDestroyOnDismiss(true)
                .setPopupCallback(new SimpleCallback() {
                    @Override
                    public void onDismiss(BasePopupView popupView) {
                        VideoInputFeedbackPopupView tempView = (VideoInputFeedbackPopupView) popupView;
                        // Dismissing without submitting keeps the previous text and leaves the
                        // submit button as it was.
                        if (tempView.isClickSumbit()) {
                            selectFeedbackInfo.setInputContent(tempView.getInputContent());
                            submitBtn.setEnabled(true);
                            updateInputContent(holder, false);
                        }
                    }
                })
                .asCustom(new VideoInputFeedbackPopupView(mContext
                        , selectFeedbackInfo.getInputContent()
                ))
                .show();
    }

    /**
     * Selecting row 2 after row 5 marks 2 selected, clears 5 and stores 2; tapping the selected
     * row again does nothing.
     */
    private void updateUiOrData(int position) {
        if (lastPosition == position) return;
        updateItemUiOrData(position, true);
        if (lastPosition != -1) updateItemUiOrData(lastPosition, false);
        lastPosition = position;
    }

    private void updateItemUiOrData(int position, boolean selected) {
        BaseViewHolder holder = sparseArray.get(position);
        VideoFeedbackInfo item = getItem(position);
        item.setSelected(selected);
        // Both the newly selected item and the deselected item lose their typed text, so switching
        // rows discards input.
        item.setInputContent("");
        if (selected) this.selectFeedbackInfo = item;
        // The model is updated either way; the view is restyled only if the cached holder is still
        // bound to this position, since recycled holders may show another row.
        if (holder == null || holder.getLayoutPosition() != position) return;
        holder.getView(R.id.checkbox).setSelected(selected);
        if (selected) {
            // An item whose flag is set shows the text box and needs text, so submit stays
            // disabled until the popup is submitted.
            holder.setGone(R.id.edit_content, item.isFlag());
            if (item.isFlag()) {
                updateInputContent(holder, true);
                submitBtn.setEnabled(false);
            } else {
                submitBtn.setEnabled(true);
            }
        } else holder.setGone(R.id.edit_content, selected);
    }

    /**
     * With clearData set, the row shows the placeholder string in light grey; otherwise it shows
     * the chosen item's text in dark grey.
     */
    private void updateInputContent(BaseViewHolder holder, boolean clearData) {
        if (clearData) {
            holder.setText(R.id.edit_content, R.string.tv_input_content);
            holder.setTextColor(R.id.edit_content, ContextCompat.getColor(mContext, R.color.color_AAAAAA));
        } else {
            holder.setText(R.id.edit_content, selectFeedbackInfo.getInputContent());
            holder.setTextColor(R.id.edit_content, ContextCompat.getColor(mContext, R.color.color_333333));
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoFeedbackInfo item) {
        helper.setText(R.id.tv_feedback_name, item.getContentName());
        View viewSelect = helper.getView(R.id.checkbox);
        //初始化相关UI ui状态只在adapter的初始化才生效,后续通过payloads局部刷新
        if (lastPosition == -1) {
            viewSelect.setSelected(false);
            helper.setGone(R.id.edit_content, false);
        } else {
            // Once a selection exists, rebound rows take their state from the item, and empty
            // input shows the placeholder.
            boolean selected = item.isSelected();
            viewSelect.setSelected(selected);
            if (selected) {
                helper.setGone(R.id.edit_content, item.isFlag());
                if (item.isFlag()) updateInputContent(helper, TextUtils.isEmpty(item.getInputContent()));
            } else helper.setGone(R.id.edit_content, selected);
        }
        // Recorded on every bind so the selection methods can find this row's current holder.
        sparseArray.put(helper.getLayoutPosition(), helper);
        helper.addOnClickListener(R.id.checkbox);
        helper.addOnClickListener(R.id.tv_feedback_name);
        helper.addOnClickListener(R.id.edit_content);
    }
}
