/*
 * Binds a category's effect folder paths to tiles that can be pressed. Each tile loads its
 * folder's icon and name. Its touch handler turns a press and its release into two calls to the
 * item touch listener, each with a fresh FILTER_EFFECT info built from that path. setDataList sets
 * the paths and the category id that createInfo later reads.
 */
package com.telrivo.app.aliyun.editor.effects.filter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.svideosdk.common.struct.project.Source;
import com.bumptech.glide.Glide;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.editor.effects.control.EffectInfo;
import com.telrivo.app.aliyun.editor.effects.control.UIEditorPage;
import com.telrivo.app.aliyun.editor.listener.OnItemTouchListener;
import com.telrivo.app.aliyun.editor.util.EditorCommon;
import com.telrivo.app.databinding.AlivcEditorItemEffect1Binding;

import java.util.ArrayList;
import java.util.List;

/**
 * Animation effects of one category. Empty paths are blank spacer items. Pressing an effect
 * reports ACTION_UP (start the effect) and releasing it ACTION_MOVE (end it), which is how the
 * effect panel reads them.
 */
public class EffectAdapter extends RecyclerView.Adapter<EffectAdapter.EffectViewHolder> {
    private final Context mContext;
    private final List<String> mDataList = new ArrayList<>();
    private int mCategoryId;
    private OnItemTouchListener mOnItemTouchListener;

    public EffectAdapter(Context context) {
        mContext = context;
    }

    public void setOnItemTouchListener(OnItemTouchListener listener) {
        mOnItemTouchListener = listener;
    }

    /**
     * Replaces the paths and category id without notifying the RecyclerView, so the list shows the
     * new items only after a notify call.
     */
    public void setDataList(int categoryId, List<String> dataList) {
        mCategoryId = categoryId;
        mDataList.clear();
        mDataList.addAll(dataList);
    }

    @NonNull
    @Override
    public EffectViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EffectViewHolder(AlivcEditorItemEffect1Binding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull EffectViewHolder holder, int position) {
        String path = mDataList.get(position);
        boolean blank = TextUtils.isEmpty(path);
        // Holders are reused, so visibility, the selection mark and the touch listener are reset
        // on each bind rather than left over from an earlier item.
        holder.binding.getRoot().setVisibility(blank ? View.INVISIBLE : View.VISIBLE);
        holder.binding.ivSelectState.setVisibility(View.GONE);
        if (blank) {
            holder.binding.getRoot().setOnTouchListener(null);
            return;
        }
        // The icon sits in the effect folder; while it loads, or if it fails, a flat colour shows
        // instead.
        Glide.with(mContext).load(path + "/icon.png").placeholder(R.color.color_1A000000)
                .error(R.color.color_1A000000).into(holder.binding.resourceImageView);
        holder.binding.resourceName.setText(EditorCommon.getEffectName(mContext, path));
        holder.binding.getRoot().setOnTouchListener((v, event) -> {
            // The position is read when the event arrives, not at bind time, so a moved item still
            // reports its current index; a holder no longer bound passes the touch on.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION || mOnItemTouchListener == null) {
                return false;
            }
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    holder.binding.ivSelectState.setVisibility(View.VISIBLE);
                    mOnItemTouchListener.onTouchEvent(MotionEvent.ACTION_UP, index, createInfo(index));
                    // Consuming ACTION_DOWN is what makes the view receive the later UP or CANCEL
                    // of the same gesture.
                    return true;
                case MotionEvent.ACTION_UP:
                // CANCEL, as when the list takes over the gesture to scroll, ends the effect just
                // like lifting the finger.
                case MotionEvent.ACTION_CANCEL:
                    holder.binding.ivSelectState.setVisibility(View.GONE);
                    mOnItemTouchListener.onTouchEvent(MotionEvent.ACTION_MOVE, index, createInfo(index));
                    return true;
                default:
                    return true;
            }
        });
    }

    /**
     * id carries the category and the source id carries the item's index as text: for index 4 in
     * category 2, id is 2 and the source id is "4".
     */
    private EffectInfo createInfo(int index) {
        EffectInfo info = new EffectInfo();
        info.type = UIEditorPage.FILTER_EFFECT;
        info.id = mCategoryId;
        Source source = new Source(mDataList.get(index));
        source.setId(String.valueOf(index));
        info.setSource(source);
        return info;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class EffectViewHolder extends RecyclerView.ViewHolder {
        final AlivcEditorItemEffect1Binding binding;

        EffectViewHolder(AlivcEditorItemEffect1Binding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
