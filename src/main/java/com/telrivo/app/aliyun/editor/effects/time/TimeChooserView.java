/*
 * Shows five speed labels, marks the tapped one and sends its rate to the change listener; RATES,
 * NAMES and the label views are matched by index.
 */
package com.telrivo.app.aliyun.editor.effects.time;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.databinding.AlivcEditorViewChooserTimeBinding;

/**
 * Play speed of the video; the picked speed goes to the editor as an effect whose id is the speed
 * in percent (100 = normal).
 */
public class TimeChooserView extends BaseChooser {
    private TextView[] mItems;
    /**
     * Index 0 is the normal speed; tapping the fourth label (index 3) sends id 150, and tapping
     * the second sends 50.
     */
    private static final int[] RATES = {100, 50, 70, 150, 200};
    private static final String[] NAMES = {"正常", "0.5x", "0.7x", "1.5x", "2x"};

    public TimeChooserView(Context context) {
        super(context, null, 0);
    }

    @Override
    protected void init() {
        AlivcEditorViewChooserTimeBinding binding = AlivcEditorViewChooserTimeBinding.inflate(
                LayoutInflater.from(getContext()), this, true);
        binding.tvTitle.setText(R.string.alivc_editor_effect_time);
        mItems = new TextView[]{binding.timeEffectNone, binding.timeEffect50, binding.timeEffect70,
                binding.timeEffect150, binding.timeEffect200};
        for (int i = 0; i < mItems.length; i++) {
            final int index = i;
            mItems[i].setText(NAMES[i]);
            mItems[i].setOnClickListener(v -> select(index));
        }
        // Marks normal speed at start without telling the listener, so no effect is sent until the
        // user taps.
        updateSelection(0);
    }

    private void select(int index) {
        // The highlight changes even when no listener is set; the effect is sent only when there
        // is one.
        updateSelection(index);
        EffectInfo info = new EffectInfo();
        info.type = UIEditorPage.TIME;
        info.id = RATES[index];
        if (mOnEffectChangeListener != null) {
            mOnEffectChangeListener.onEffectChange(info);
        }
    }

    private void updateSelection(int selected) {
        // Every label is repainted, so only the picked one keeps the highlight colour and the
        // selected state.
        for (int i = 0; i < mItems.length; i++) {
            mItems[i].setSelected(i == selected);
            mItems[i].setTextColor(ContextCompat.getColor(getContext(), i == selected ? R.color.color_ffcd2c : R.color.app_same_bg));
        }
    }

    @Override
    protected UIEditorPage getUIEditorPage() {
        return UIEditorPage.TIME;
    }
}
