/*
 * Fills in the sound effect page of a chooser base view: its title, default label, list data from
 * MockEffectSoundData and an EffectSoundAdapter. A tap moves the selection by clearing the old
 * item, marking the new one, showing the item's name, storing that name in
 * EditorActivity.eventMaps under "soundName" and passing the item to the effect listener.
 * Selection is kept both in each item's isClickSelected flag and on the rows reached through the
 * adapter's holder map, and both are updated together.
 */
package com.telrivo.app.aliyun.editor.effects.sound;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.editor.effects.filter.BaseSomeChooserView;

import java.util.List;

public class SoundEffectChooseView extends BaseSomeChooserView<SoundEffectInfo> {

    private EffectSoundAdapter soundAdapter;

    public SoundEffectChooseView(Context context) {
        this(context, null);
    }

    public SoundEffectChooseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public SoundEffectChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String getTitleName() {
        return getContext().getString(R.string.alivc_editor_effect_sound);
    }

    @Override
    protected String getDefaultMiddleName() {
        return getContext().getString(R.string.alivc_editor_dialog_sound_default);
    }

    @Override
    protected List<SoundEffectInfo> getListData() {
        return MockEffectSoundData.getEffectSound();
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Created once and then reused, so every caller shares one adapter;
        // updateViewDataByPosition reads the field directly and needs this to have run first.
        if(soundAdapter == null){
            soundAdapter = new EffectSoundAdapter();
        }
        return soundAdapter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position)  {


        try {
            // Tapping the item that is already selected changes nothing and does not notify the
            // listener again.
            if (position == lastSelectedPosition) {
                return;
            }
            // Clearing the old item before marking the new one leaves at most one item flagged as
            // selected.
            updateViewDataByPosition(lastSelectedPosition, false);
            updateViewDataByPosition(position, true);
            lastSelectedPosition = position;

            SoundEffectInfo effectInfo = (SoundEffectInfo) adapter.getItem(position);
            getTvChangeName().setText(effectInfo.soundNameId);
            // The name is read back from the TextView, so the map holds the resolved string, not
            // the resource id.
            EditorActivity.eventMaps.put("soundName",  getTvChangeName().getText().toString());
            if(mOnEffectChangeListener != null){
                mOnEffectChangeListener.onEffectChange(effectInfo);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag on the data item first so a later bind shows the right state, then restyles
     * the row at once if a holder is recorded for that index.
     */
    private void updateViewDataByPosition(int position, boolean clickSelected) {
        SoundEffectInfo effectInfo = soundAdapter.getItem(position);
        effectInfo.isClickSelected = clickSelected;

        BaseViewHolder viewHolder = soundAdapter.getSparseArray().get(position);
        // Rows that were never bound have no holder; they keep only the flag and pick it up when
        // they are bound.
        if (viewHolder == null) {
            return;
        }
        ImageView imageView = viewHolder.getView(R.id.resource_image_view);
        imageView.setSelected(effectInfo.isClickSelected);
        if (clickSelected) {
            viewHolder.setTextColor(R.id.resource_name, ContextCompat.getColor(getContext(), R.color.color_ffcd2c));
        } else {
            viewHolder.setTextColor(R.id.resource_name, ContextCompat.getColor(getContext(), R.color.app_same_bg));
        }
    }

    @Override
    public boolean isShowSelectedView() {
        return true;
    }
}
