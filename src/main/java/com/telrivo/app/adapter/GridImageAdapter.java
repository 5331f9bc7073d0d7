/*
 * Shows a grid of chosen pictures followed by an add tile, which appears only while fewer than
 * selectMax pictures are held. getItemCount adds the extra slot, isShowAddItem places it at the
 * index just after the last picture, and onBindViewHolder gives that slot the add icon, which
 * calls onAddPicClick. Each picture slot shows a delete control that asks for confirmation before
 * removing the item. Each picture's image is loaded from its cropped, compressed or original path.
 */
package com.telrivo.app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.telrivo.app.R;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.listener.OnItemLongClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择照片adapter
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    public static final int TYPE_CAMERA = 1;//添加照片
    public static final int TYPE_PICTURE = 2;//图片
    public static final String TAG = "PictureSelector";
    private final LayoutInflater mInflater;
    /**
     * setList stores the caller's list reference itself and does not notify the adapter, so the
     * caller must refresh the view.
     */
    private List<LocalMedia> list = new ArrayList<>();
    private int selectMax = 9;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    private OnItemLongClickListener mItemLongClickListener;
    private Context context;

    public GridImageAdapter(Context context, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    /**
     * Ignores NO_POSITION and out-of-range indices. After removal, the range change rebinds the
     * following rows so their positions update; for example, deleting index 1 of 3 rebinds from
     * index 1 for 2 items.
     */
    public void delete(int position) {
        try {
            if (position != RecyclerView.NO_POSITION && list.size() > position) {
                list.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, list.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    /**
     * Returns a new empty list instead of null when no list is set.
     */
    public List<LocalMedia> getData() {
        if (list == null) {
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Unlike delete, this only changes the data, so the caller must notify the adapter.
     */
    public void remove(int position) {
        if (list != null && position < list.size()) {
            list.remove(position);
        }
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, four pictures give five items (the last is the add tile), and nine
        // pictures give nine items with no add tile.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return TYPE_CAMERA;
        } else {
            return TYPE_PICTURE;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Both view types inflate the same layout; the two types differ only in what
        // onBindViewHolder sets.
        view = mInflater.inflate(R.layout.item_release_del_image, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    /**
     * 是否为添加按钮的位置
     */
    private boolean isShowAddItem(int position) {
        // Both branches of the ternary give list.size(), so the add tile is the index right after
        // the last picture. When the list is full, getItemCount equals the size, so no position
        // reaches this index.
        int size = list.size() == 0 ? 0 : list.size();
        return position == size;
    }


    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // 少于MaxSize张，显示继续添加的图标
        if (getItemViewType(position) == TYPE_CAMERA) {
            // The add tile hides both delete views, because a recycled holder may still show them
            // from an earlier picture bind.
            viewHolder.iv_normal_image.setImageResource(R.mipmap.ic_add_image);
            viewHolder.iv_normal_image.setOnClickListener(view -> {
                mOnAddPicClickListener.onAddPicClick();
            });
            viewHolder.iv_del.setVisibility(View.GONE);
            viewHolder.view_del.setVisibility(View.GONE);
        } else {
            viewHolder.iv_del.setVisibility(View.VISIBLE);
            viewHolder.view_del.setVisibility(View.VISIBLE);

            viewHolder.view_del.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    new XPopup.Builder(context)
                            .isDestroyOnDismiss(true)
                            .navigationBarColor(ContextCompat.getColor(context, R.color.alivc_common_bg_black_alpha_50))
                            .asConfirm("", "要删除这张照片吗?", "取消", "删除",
                                    new OnConfirmListener() {
                                        @Override
                                        public void onConfirm() {
                                            // The position is read when the user confirms rather
                                            // than when the row was bound, because rows may have
                                            // shifted while the dialog was open.
                                            int adapterPosition = viewHolder.getLayoutPosition();
                                            if (adapterPosition != RecyclerView.NO_POSITION && list.size() > adapterPosition) {  //防止越界
                                                list.remove(adapterPosition);
                                                notifyItemRemoved(adapterPosition);
                                                notifyItemRangeChanged(adapterPosition, list.size());
                                            }
                                        }
                                    },
                                    null, false, R.layout.dialog_common_model)
                            .show();
                }
            });

            LocalMedia media = list.get(position);
            String path = "";
            // Chooses the path from the media's state: cropped but not compressed uses the crop
            // path; compressed, with or without a crop, uses the compress path; otherwise the
            // original path is used.
            if (media.isCut() && !media.isCompressed()) {
                // 裁剪过
                path = media.getCutPath();
            } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                path = media.getCompressPath();
            } else {
                // 原图
                path = media.getPath();
            }

            Object object;
            // Only an untouched original with a content-scheme path is parsed into a Uri, so that
            // Glide resolves it through the content resolver; edited files are loaded from their
            // plain path strings.
            if (PictureMimeType.isContent(path) && !media.isCut() && !media.isCompressed()) {
                object = Uri.parse(path);
            } else {
                object = path;
            }
            Glide.with(viewHolder.itemView.getContext())
                    .load(object)
                    .centerCrop()
                    .placeholder(R.color.color_eeeeee)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(viewHolder.iv_normal_image);
            // 点击事件
            if (mItemClickListener != null) {
                // The listener is attached only if a click listener was set before binding, and
                // the position is looked up at click time.
                viewHolder.itemView.setOnClickListener(v -> {
                    int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    mItemClickListener.onItemClick(v, adapterPosition);
                });
            }
            if (mItemLongClickListener != null) {
                viewHolder.itemView.setOnLongClickListener(v -> {
                    int adapterPosition = viewHolder.getAbsoluteAdapterPosition();
                    mItemLongClickListener.onItemLongClick(viewHolder, adapterPosition, v);
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        this.mItemClickListener = l;
    }

    public void setItemLongClickListener(OnItemLongClickListener l) {
        this.mItemLongClickListener = l;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    /**
     * Caches the picture, delete icon and delete-area views found once per inflated item.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_normal_image;
        ImageView iv_del;
        View view_del;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_normal_image = itemView.findViewById(R.id.iv_normal_image);
            iv_del = itemView.findViewById(R.id.iv_del);
            view_del = itemView.findViewById(R.id.view_del);
        }
    }

}
