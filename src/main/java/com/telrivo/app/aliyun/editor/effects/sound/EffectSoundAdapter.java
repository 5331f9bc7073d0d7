/*
 * Binds sound effect entries to list rows, showing each icon and name and coloring the selected
 * row differently. Each bound holder is also recorded by data index, so a chooser can restyle
 * visible rows at once without asking the list to rebind.
 */
package com.telrivo.app.aliyun.editor.effects.sound;

import android.util.SparseArray;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;

public class EffectSoundAdapter extends BaseQuickAdapter<SoundEffectInfo, BaseViewHolder> {

    /**
     * Maps data index to the last holder bound for it; entries are only overwritten on rebind,
     * never removed.
     */
    private SparseArray<BaseViewHolder> sparseArray = new SparseArray<>();

    public EffectSoundAdapter() {
        super(R.layout.item_aliyun_video_sound_layout);
    }

    public SparseArray<BaseViewHolder> getSparseArray() {
        return sparseArray;
    }

    @Override
    protected void convert(BaseViewHolder helper, SoundEffectInfo item) {
        ImageView imageView = helper.getView(R.id.resource_image_view);

        imageView.setImageResource(item.imgIcon);
        int position = helper.getLayoutPosition();

        // Subtracting the header count turns the layout position into a data index; with one
        // header, layout position 3 is stored under key 2, the same index getItem uses.
        sparseArray.put((position - getHeaderLayoutCount()), helper);

        helper.setText(R.id.resource_name, item.soundNameId);

        // The item's flag drives both the icon's selected state and the text color, so a rebind
        // shows the same look that SoundEffectChooseView.updateViewDataByPosition applies
        // directly.
        if (item.isClickSelected) {
            imageView.setSelected(true);
            helper.setTextColor(R.id.resource_name, ContextCompat.getColor(mContext, R.color.color_ffcd2c));
        }else {
            imageView.setSelected(false);
            helper.setTextColor(R.id.resource_name, ContextCompat.getColor(mContext, R.color.app_same_bg));
        }
    }
}
