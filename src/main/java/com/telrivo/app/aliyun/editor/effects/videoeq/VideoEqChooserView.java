/*
 * Lets the user tune five picture values with one slider. The horizontal list picks which value
 * the slider controls, and each user move of the slider stores that value and sends it to the
 * change listener. mValues holds the current value of each entry and mSelected the entry on the
 * slider; select moves the slider to the stored value. EditorActivity.eventMaps keeps an isAddEq
 * flag that each change sets and reset clears.
 */
package com.telrivo.app.aliyun.editor.effects.videoeq;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.editor.EditorActivity;
import com.telrivo.app.aliyun.editor.effects.control.BaseChooser;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.databinding.AlivcEditorViewChooserVideoeqBinding;

/**
 * Picture adjustments (brightness, contrast, saturation, sharpness, vignette). Each change goes to
 * the editor as an effect whose id is the adjustment's index and musicWeight its value (0-100).
 */
public class VideoEqChooserView extends BaseChooser {
    /**
     * NAMES and DEFAULTS match by index; the index is also the id sent with each change, so
     * reordering them changes what the listener receives.
     */
    private static final String[] NAMES = {"亮度", "对比度", "饱和度", "锐化", "暗角"};
    private static final int[] DEFAULTS = {50, 50, 50, 0, 0};
    /**
     * Current value of each entry, 0 to 100, kept so that returning to an entry puts the slider
     * back where it was left.
     */
    private int[] mValues;
    private AlivcEditorViewChooserVideoeqBinding mBinding;
    private int mSelected;

    public VideoEqChooserView(Context context) {
        super(context, null, 0);
    }

    @Override
    protected void init() {
        // Runs from the super constructor, before field initializers, so state is set up here.
        mValues = DEFAULTS.clone();
        mBinding = AlivcEditorViewChooserVideoeqBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mBinding.tvTitle.setText(R.string.alivc_editor_effect_videoeq);
        mBinding.ivReset.setText("重置");
        mBinding.seekBar.setMax(100);
        mBinding.effectListFilter.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        mBinding.effectListFilter.setAdapter(new EqAdapter());
        mBinding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user moves send a change; setProgress from select fires this with fromUser
                // false, so picking an entry does not resend its value.
                if (fromUser) {
                    apply(mSelected, progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        mBinding.ivReset.setOnClickListener(v -> {
            for (int i = 0; i < NAMES.length; i++) {
                apply(i, DEFAULTS[i]);
            }
            // The flag is cleared after the loop, because each apply call sets it to true.
            EditorActivity.eventMaps.put("isAddEq", false);
            // Moves the slider to the default of the entry it shows.
            select(mSelected);
        });
        select(0);
    }

    private void select(int index) {
        // mSelected is set before the adapter is refreshed, so the new entry is drawn in the
        // highlight colour.
        mSelected = index;
        mBinding.tvFilterName.setText(NAMES[index]);
        mBinding.seekBar.setProgress(mValues[index]);
        RecyclerView.Adapter<?> adapter = mBinding.effectListFilter.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private void apply(int index, int value) {
        // Stored first so the slider shows it after switching away and back; for example, value 80
        // on entry 1 sends id 1 with musicWeight 80.
        mValues[index] = value;
        EditorActivity.eventMaps.put("isAddEq", true);
        EffectInfo info = new EffectInfo();
        info.type = UIEditorPage.VIDEOEQ;
        info.id = index;
        info.musicWeight = value;
        if (mOnEffectChangeListener != null) {
            mOnEffectChangeListener.onEffectChange(info);
        }
    }

    @Override
    protected UIEditorPage getUIEditorPage() {
        return UIEditorPage.VIDEOEQ;
    }

    private class EqAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView textView = new TextView(parent.getContext());
            int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER);
            return new RecyclerView.ViewHolder(textView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = (TextView) holder.itemView;
            textView.setText(NAMES[position]);
            textView.setTextColor(ContextCompat.getColor(getContext(),
                    position == mSelected ? R.color.color_ffcd2c : R.color.app_same_bg));
            // The position is read on click, not at bind, and select redraws the whole list so the
            // highlight moves.
            textView.setOnClickListener(v -> select(holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return NAMES.length;
        }
    }
}
