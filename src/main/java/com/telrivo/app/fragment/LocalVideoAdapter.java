/*
 * Grid adapter that shows a thumbnail, a formatted duration and a selection number for each
 * MediaInfo, and lets the user pick several videos in order. convert draws a row, requests its
 * thumbnail asynchronously and records the holder by position. A click on btnCheck runs
 * selectVideoByPosition, which keeps selectedMediaInfos in pick order, keeps each picked item's
 * num as its 1-based rank, renumbers later picks when one is removed, and posts an
 * EventMediaMessage for each change. setSingleSelected resets every rank and both selection
 * collections and switches rows between the two check modes.
 */
package com.telrivo.app.fragment;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.aliyun.media.MediaInfo;
import com.telrivo.app.aliyun.media.ThumbnailGenerator;
import com.telrivo.app.bean.event.EventMediaMessage;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频缩略图
 */
public class LocalVideoAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    private ThumbnailGenerator thumbnailGenerator;
    /**
     * Maps adapter position to the number TextView of each selected row; its keys drive
     * renumbering on removal.
     */
    private SparseArray<TextView> selectViews;
    /**
     * Selected items in pick order; the size after adding gives a new pick its num, so the third
     * pick gets 3, and the last entry is the most recent pick.
     */
    private List<MediaInfo> selectedMediaInfos;
    /**
     * Every holder convert has bound, keyed by layout position, so setSingleSelected can update
     * rows already on screen.
     */
    private SparseArray<BaseViewHolder> selectHolders;

    public LocalVideoAdapter(ThumbnailGenerator generator) {
        super(R.layout.alivc_media_item_gallery_media);
        thumbnailGenerator = generator;
        selectedMediaInfos = new ArrayList<>();
        selectViews = new SparseArray<>();
        selectHolders = new SparseArray<>();
    }

    /**
     * 如果设置为True 可以单独选择视频等
     */
    public void setSingleSelected(boolean single) {
        // Sets isSquare and clears num on every item, so rows bound later by convert show the new
        // mode with no rank.
        for (MediaInfo mediaInfo:mData) {
            mediaInfo.isSquare = single;
            mediaInfo.num = 0;
        }
        int selectSize = selectHolders.size();
        MyLog.d("myron","setSingleSelected size = "+selectSize);
        selectedMediaInfos.clear();
        selectViews.clear();
        for (int i = 0; i < selectSize; ++i) {
            BaseViewHolder helper = selectHolders.valueAt(i);
            // These setGone flags match what convert applies to isSquare rows, so rows updated
            // here and rows bound fresh end up alike; in this mode the number view is also emptied
            // and unselected.
            if (single) {
                helper.setGone(R.id.btnCheck, true);
                TextView tvCheck = helper.getView(R.id.tvCheck);
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck.setText("");
                tvCheck.setSelected(false);
            } else {
                helper.setGone(R.id.btnCheck, false);
                helper.setGone(R.id.tvCheck, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfo info) {
        final ImageView thumbImage = helper.getView(R.id.draft_thumbnail);
        // The tag holds the key this row waits for; a reused view gets a new key, so a late
        // callback for its old item fails the comparison below and is ignored.
        thumbImage.setTag(R.id.tag_first, ThumbnailGenerator.generateKey(info.type, info.id));
        thumbImage.setImageDrawable(new ColorDrawable(Color.GRAY));
        thumbnailGenerator.generateThumbnail(info.type, info.id, 0,
                new ThumbnailGenerator.OnThumbnailGenerateListener() {
                    @Override
                    public void onThumbnailGenerate(int generatorKey, Bitmap bitmap) {
                        if (generatorKey == (Integer)thumbImage.getTag(R.id.tag_first)) {
                            thumbImage.setImageBitmap(bitmap);
                        }
                    }
                });
        TextView duration = helper.getView(R.id.draft_duration);
        onMetaDataUpdate(duration, info.duration);
        TextView tvNumber = helper.getView(R.id.tvCheck);
        // The selected state is recomputed from selectedMediaInfos on each bind, because a holder
        // may be reused for another item.
        tvNumber.setSelected(isSelected(info, selectedMediaInfos));
        tvNumber.setText(info.num == 0 ? "" : String.valueOf(info.num));
        if (info.isSquare) {
            helper.setGone(R.id.btnCheck, true);
            helper.setGone(R.id.tvCheck, true);
        } else {
            helper.setGone(R.id.btnCheck, false);
            helper.setGone(R.id.tvCheck, false);
        }
        helper.getView(R.id.btnCheck).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                selectVideoByPosition(helper,tvNumber, info);
            }
        });
        selectHolders.put(helper.getLayoutPosition(),helper);
    }

    private void selectVideoByPosition(BaseViewHolder helper,TextView tvNumber, MediaInfo info) {
        // 检测是否超过最大时长
        if (!tvNumber.isSelected() && isReachedMaxDuration(info)) {
            ToastUtil.shortToast(R.string.alivc_media_message_max_duration_import);
            return;
        }
        int position = helper.getAbsoluteAdapterPosition();
        if (tvNumber.isSelected()) {
            if (isLastSelected(info)) {
                selectedMediaInfos.remove(info);
                selectViews.remove(position);
            } else {
                selectedMediaInfos.remove(info);
                selectViews.remove(position);
                int size = selectViews.size();
                for (int i = 0; i < size; ++i) {
                    int key = selectViews.keyAt(i);
                    MediaInfo mediaInfo = getItem(key);
                    // info.num still holds the removed rank here; it is zeroed only after the
                    // loop. With A=1, B=2, C=3 and B removed, only C has a higher num and becomes
                    // 2; removing A lowers both others. The num==1 branch gives the same result,
                    // since every remaining pick then ranks higher.
                    if (info.num == 1) {
                        mediaInfo.num -= 1;
                        notifyItemChanged(key);
                    } else if (info.num < mediaInfo.num) {
                        mediaInfo.num -= 1;
                        notifyItemChanged(key);
                    }
                }
            }
            tvNumber.setSelected(false);
            tvNumber.setText("");
            info.num = 0;
            // Deselection and selection below post the same event type with different codes, 171
            // here and 134 there.
            EventBus.getDefault().post(new EventMediaMessage(info, 171));
        } else {
            selectViews.put(position, tvNumber);
            selectedMediaInfos.add(info);
            tvNumber.setSelected(true);
            info.num = selectedMediaInfos.size();
            tvNumber.setText(String.valueOf(info.num));
            EventBus.getDefault().post(new EventMediaMessage(info, 134));
        }
    }

    private boolean isLastSelected(MediaInfo mediaInfo) {
        // Needs at least one selection; it is reached only for a row shown as selected.
        MediaInfo lastMediaInfo = selectedMediaInfos.get(selectedMediaInfos.size() - 1);
        return lastMediaInfo.equals(mediaInfo);
    }

    private boolean isReachedMaxDuration(MediaInfo target) {
        int duration = 0;
        for (MediaInfo mediaInfo : selectedMediaInfos) {
            duration += mediaInfo.duration;
        }
        // 总时长上限 300000 ms
        if (duration + target.duration > 300000) {
            return true;
        }
        return false;
    }

    private void onMetaDataUpdate(TextView durationText, int duration) {
        if (duration == 0) {
            durationText.setText("0:00");
            return;
        }
        // Milliseconds are rounded to whole seconds before splitting: 65400 ms becomes 65 s and
        // shows as 1:05, and 119600 ms rounds to 120 s and shows as 2:00.
        long v = Math.round(duration/1000.0f);
        long ss = v % 60;
        long mm = v / 60;
        String timeToShow;
        timeToShow = String.format(String.format("%d:%02d", mm, ss));
        durationText.setText(timeToShow);
    }

    private boolean isSelected(MediaInfo mediaInfo, List<MediaInfo> selectMedia) {
        for (int i = 0, length = selectMedia.size(); i < length; i++) {
            MediaInfo info = selectMedia.get(i);
            // A selected entry with an empty filePath never matches, even with an equal id;
            // otherwise a match on either path or id counts.
            if (info != null && !TextUtils.isEmpty(info.filePath)
                    && (info.filePath.equals(mediaInfo.filePath) ||info.id == mediaInfo.id)) {
                return true;
            }
        }
        return false;
    }
}
