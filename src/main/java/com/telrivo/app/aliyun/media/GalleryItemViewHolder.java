/*
 * Binds one media item to its grid cell: a gray placeholder shows until the thumbnail generator
 * delivers an image, the formatted length shows only for videos, and the check box is numbered by
 * the item's position in the selection.
 */
package com.telrivo.app.aliyun.media;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrivo.app.R;
import com.telrivo.app.aliyun.util.TimeFormatterUtils;

import java.util.List;

/**
 * One cell of the gallery grid (alivc_media_item_gallery_media): thumbnail, video length, and the
 * selection number on the check box.
 */
public class GalleryItemViewHolder extends RecyclerView.ViewHolder {
    private final ImageView mThumbnail;
    private final TextView mDuration;
    private final TextView mTvCheck;
    private final View mBtnCheck;
    private final ThumbnailGenerator mThumbnailGenerator;

    public GalleryItemViewHolder(View itemView, ThumbnailGenerator thumbnailGenerator) {
        super(itemView);
        mThumbnailGenerator = thumbnailGenerator;
        mThumbnail = itemView.findViewById(R.id.draft_thumbnail);
        mDuration = itemView.findViewById(R.id.draft_duration);
        mTvCheck = itemView.findViewById(R.id.tvCheck);
        mBtnCheck = itemView.findViewById(R.id.btnCheck);
    }

    public View getBtnCheck() {
        return mBtnCheck;
    }

    public TextView getTvCheck() {
        return mTvCheck;
    }

    /**
     * @param selectMedias the current selection, whose order numbers the items
     * @param activated    whether this is the highlighted item
     */
    public void onBind(MediaInfo data, List<MediaInfo> selectMedias, boolean activated) {
        // A null item leaves the cell as it was.
        if (data == null) {
            return;
        }
        itemView.setActivated(activated);
        final int key = ThumbnailGenerator.generateKey(data.type, data.id);
        // The tag records which item the cell now shows; a thumbnail that arrives after the cell
        // was rebound to another item fails the key check and is dropped.
        mThumbnail.setTag(R.id.tag_first, key);
        // Clears the previous item's image while the thumbnail loads.
        mThumbnail.setImageDrawable(new ColorDrawable(Color.GRAY));
        mThumbnailGenerator.generateThumbnail(data.type, data.id, 0, (thumbKey, thumbnail) -> {
            Object tag = mThumbnail.getTag(R.id.tag_first);
            if (tag != null && (int) tag == thumbKey) {
                mThumbnail.setImageBitmap(thumbnail);
            }
        });
        // Only mime types starting with "video" get a length.
        if (data.mimeType != null && data.mimeType.startsWith("video")) {
            mDuration.setVisibility(View.VISIBLE);
            mDuration.setText(TimeFormatterUtils.formatTime(data.duration));
        } else {
            mDuration.setVisibility(View.GONE);
        }
        // Numbers are 1-based in selection order, so the third pick shows 3 and unselected items
        // show no text; indexOf matches by equals.
        int index = selectMedias.indexOf(data);
        mTvCheck.setSelected(index >= 0);
        mTvCheck.setText(index >= 0 ? String.valueOf(index + 1) : "");
    }
}
