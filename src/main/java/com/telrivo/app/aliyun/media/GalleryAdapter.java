/*
 * Backs a media picker grid where each row binds a MediaInfo from the list given to setData. A tap
 * on a row's check button runs changeCheckboxState, which edits the shared selection, renumbers
 * the picks, refreshes the affected rows and posts the selection on the default EventBus. The
 * selection holds at most nine items and cannot mix video and aliyunImage mime types. Separately,
 * setActiveDataItem marks one row as active by finding it by id and refreshing the old and new
 * rows. getItem stamps each item with its row index, and later refreshes rely on that stored
 * position.
 */
package com.telrivo.app.aliyun.media;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.tools.StringUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.telrivo.app.R;
import com.telrivo.app.bean.event.EventMediaMessage;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GalleryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM_DRAFT = 0;
    private static final int TYPE_ITEM_MEDIA = 1;
    private ThumbnailGenerator thumbnailGenerator;
    private List<MediaInfo> medias;
    /**
     * Picks in tap order; each entry's num is its 1-based order and its position is the row
     * recorded by getItem.
     */
    private List<MediaInfo> selectMedias = new ArrayList<>();
    /**
     * Starts at 0, so row 0 draws as activated until setActiveDataItem moves it.
     */
    private int activeAdapterPosition = 0;
    private OnItemClickListener onItemClickListener;

    public GalleryAdapter(ThumbnailGenerator thumbnailGenerator) {
        this.thumbnailGenerator = thumbnailGenerator;
    }

    public void setData(List<MediaInfo> media) {
        medias = media;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, and getItemViewType only ever returns
        // TYPE_ITEM_MEDIA.
        switch (viewType) {
            case TYPE_ITEM_MEDIA:
                return new GalleryItemViewHolder(
                        LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.alivc_media_item_gallery_media, parent,false), thumbnailGenerator);
        }
        return new GalleryItemViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.alivc_media_item_gallery_media, parent,false), thumbnailGenerator);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        boolean activated = activeAdapterPosition == position;
        if (holder.getItemViewType() == TYPE_ITEM_MEDIA) {
            GalleryItemViewHolder galleryItemViewHolder = (GalleryItemViewHolder) holder;
            galleryItemViewHolder.onBind(getItem(position), selectMedias, activated);
            galleryItemViewHolder.getBtnCheck().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeCheckboxState(view, galleryItemViewHolder, getItem(position));
                }
            });
        }
    }

    private void changeCheckboxState(View checkboxView, GalleryItemViewHolder holder, MediaInfo data) {
        MyLog.d("myron", "changeCheckboxState " + data.toString());
        // Whether the row is already picked is read from the holder's check view, not looked up in
        // selectMedias.
        boolean selected = holder.getTvCheck().isSelected();
        int size = selectMedias.size();
        String mimeType = size > 0 ? selectMedias.get(0).mimeType : "";
        // Compares the first pick's mime prefix with the tapped item's: with "video/mp4" picked,
        // tapping an "aliyunImage" item is refused. An empty selection never blocks.
        boolean isVideoAdd = !TextUtils.isEmpty(mimeType) && ((mimeType.startsWith("video") && data.mimeType.startsWith("aliyunImage")) || (mimeType.startsWith("aliyunImage") && data.mimeType.startsWith("video")));
        if (isVideoAdd) {
            ToastUtil.shortToast("不能同时选择图片或视频");
            return;
        }
        // With nine picks, a tenth add is refused, but deselecting still passes.
        if ((size >= 9) && !selected) {
            ToastUtils.s(checkboxView.getContext(), StringUtils.getMsg(checkboxView.getContext(), mimeType, 9));
            return;
        }
        if (selected) {
            for (int i = 0; i < size; i++) {
                MediaInfo media = selectMedias.get(i);
                // An entry matches by equal filePath or equal id, but one with an empty filePath
                // never matches.
                if (media != null && !TextUtils.isEmpty(media.filePath)
                        && (media.filePath.equals(data.filePath) || media.id == data.id)) {
                    selectMedias.remove(media);
                    subSelectPosition();
                    break;
                }
            }
        } else {
            // Picking a video empties the earlier selection first, so videos are picked one at a
            // time; only the first cleared item's row is refreshed.
            if (data.mimeType.startsWith("video")) {
                if (selectMedias != null && selectMedias.size() > 0) {
                    int delPosition = selectMedias.get(0).position;
                    selectMedias.clear();
                    notifyItemChanged(delPosition);
                }
            }
            selectMedias.add(data);
            // The new pick's number is the new size, e.g. the third pick gets num 3.
            data.num = selectMedias.size();
        }
        notifyItemChanged(holder.getAbsoluteAdapterPosition());
        holder.getTvCheck().setSelected(!selected);

        EventBus.getDefault().post(new EventMediaMessage(selectMedias, 134));

    }
    /**
     * Renumbers the remaining picks 1..n after a removal and refreshes each by its stored row:
     * removing pick 2 of three turns pick 3 into pick 2.
     */
    private void subSelectPosition() {
        int size = selectMedias.size();
        for (int i = 0; i < size; i++) {
            MediaInfo media = selectMedias.get(i);
            media.num = i + 1;
            notifyItemChanged(media.position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM_MEDIA;
    }

    @Override
    public int getItemCount() {
        return medias == null ? 0 : medias.size();
    }

    /**
     * Returns null for an empty list or a negative index; an index past the end throws from
     * List.get, and medias must already be set.
     */
    public MediaInfo getItem(int position) {
        if (medias.size() <= 0) {
            return null;
        }
        if (position < 0) {
            return null;
        }
        MediaInfo mediaInfo = medias.get(position);
        // Stamps the row index so later selection refreshes can target this item's row.
        mediaInfo.position = position;
        return mediaInfo;
    }

    public int setActiveDataItem(MediaInfo data) {
        // A null item is looked up as id -1, and the call returns -1 when no entry has that id.
        return setActiveDataItem(data == null ? -1: data.id);
    }

    public int setActiveDataItem(int bitmapId) {
        int dataIndex = findDataPosition(bitmapId);
        setActiveAdapterItem(dataIndex);
        return dataIndex;
    }

    private void setActiveAdapterItem(int position) {
        // Both the old and the new row are refreshed here.
        if (activeAdapterPosition == position) {
            return;
        }
        int oldPosition = activeAdapterPosition;
        activeAdapterPosition = position;
        // A previous value of -1 means no row was active, so there is no old row to refresh.
        if (oldPosition >= 0) {
            notifyItemChanged(oldPosition);
        }
        notifyItemChanged(activeAdapterPosition);
    }

    /**
     * Linear scan that returns the first index with a matching id, or -1; setData must have been
     * called first.
     */
    public int findDataPosition(int bitmapId) {
        for (int i = 0; i < medias.size(); i++) {
            if (medias.get(i).id == bitmapId) {
                return i;
            }
        }
        return -1;
    }

    public interface OnItemClickListener {
        boolean onItemClick(List<MediaInfo> data);
    }
}
