/*
 * Fills the transition picker for one clip: the fixed built-in names come first, then one row per
 * custom folder, named after the folder. A tap builds an EffectInfo for the clip set by setData()
 * and passes it to the listener; only when the listener returns true does the highlight move, by
 * redrawing the old and new rows. The selected position is the one piece of state shared between
 * binding and clicks.
 */
package com.telrivo.app.aliyun.editor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.struct.project.Source;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.OnItemClickListener;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.databinding.AlivcEditorItemTransitionEffectBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Transitions to put after a clip. Built-in ones sit at the position equal to their type (0 is
 * none); custom ones, given by the folder of their resources, follow with type 9.
 */
public class TransitionEffectAdapter extends RecyclerView.Adapter<TransitionEffectAdapter.TransitionViewHolder> {
    /**
     * Custom rows report this type whatever their position; built-in rows report their own
     * position.
     */
    public static final int TRANSITION_TYPE_CUSTOM = 9;
    private static final String[] BUILT_IN_NAMES = {"无", "淡入淡出", "圆形", "百叶窗", "平移"};

    private final Context mContext;
    /**
     * Kept as the adapter's own list, so later changes to the caller's list do not reach it.
     */
    private final List<String> mCustomPaths = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private int mClipIndex;
    private int mSelectPosition;

    public TransitionEffectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * @param clipIndex   the clip the picked transition follows
     * @param customPaths folders of custom transitions, or null
     */
    public void setData(int clipIndex, List<String> customPaths) {
        // Nothing is redrawn here; the new data shows once the list is refreshed.
        mClipIndex = clipIndex;
        mCustomPaths.clear();
        if (customPaths != null) {
            mCustomPaths.addAll(customPaths);
        }
    }

    public void setSelectPosition(int position) {
        mSelectPosition = position;
    }

    public void setCustomSelectPosition(String path) {
        int index = mCustomPaths.indexOf(path);
        // A folder not in the list selects row 0; otherwise its row follows the built-ins: with
        // five built-ins, the folder at index 2 is row 7.
        mSelectPosition = index < 0 ? 0 : BUILT_IN_NAMES.length + index;
    }

    @NonNull
    @Override
    public TransitionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TransitionViewHolder(AlivcEditorItemTransitionEffectBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TransitionViewHolder holder, int position) {
        // Positions below the built-in count are built-ins; the rest map to custom folders by
        // subtracting that count.
        boolean builtIn = position < BUILT_IN_NAMES.length;
        String path = builtIn ? null : mCustomPaths.get(position - BUILT_IN_NAMES.length);
        holder.binding.tvEffectName.setText(builtIn ? BUILT_IN_NAMES[position] : new File(path).getName());
        holder.binding.ivEffectIcon.setImageResource(R.mipmap.ic_editor_effect);
        boolean selected = position == mSelectPosition;
        holder.binding.ivEffectIcon.setSelected(selected);
        holder.binding.tvEffectName.setTextColor(ContextCompat.getColor(mContext,
                selected ? R.color.color_ffcd2c : R.color.app_same_bg));
        holder.binding.getRoot().setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, since the row
            // may have moved; NO_POSITION means it is being removed.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                return;
            }
            EffectInfo info = new EffectInfo();
            info.type = UIEditorPage.TRANSITION;
            info.clipIndex = mClipIndex;
            if (index < BUILT_IN_NAMES.length) {
                info.transitionType = index;
            } else {
                info.transitionType = TRANSITION_TYPE_CUSTOM;
                String customPath = mCustomPaths.get(index - BUILT_IN_NAMES.length);
                info.setSource(new Source(customPath));
            }
            // The listener decides whether the pick took effect; a false return leaves the
            // highlight where it was.
            if (mOnItemClickListener.onItemClick(info, index)) {
                int last = mSelectPosition;
                mSelectPosition = index;
                // Both rows are redrawn, so the old one loses and the new one gains the selected
                // look.
                notifyItemChanged(last);
                notifyItemChanged(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return BUILT_IN_NAMES.length + mCustomPaths.size();
    }

    static class TransitionViewHolder extends RecyclerView.ViewHolder {
        final AlivcEditorItemTransitionEffectBinding binding;

        TransitionViewHolder(AlivcEditorItemTransitionEffectBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
