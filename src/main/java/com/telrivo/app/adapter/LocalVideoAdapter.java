/*
 * Shows local media as a gallery grid and keeps an ordered multi-selection of clips. convert draws
 * a gray placeholder, then fills in a thumbnail that arrives asynchronously, formats the duration
 * and wires the check button to selectVideoByPosition. A selection is held in three places that
 * must stay in step: selectedMediaInfos (pick order), selectViews (number labels by adapter
 * position) and each MediaInfo.num (1-based pick number, 0 when unpicked). Each pick or unpick
 * posts an EventBus message. setSingleSelected resets all of that state and updates every holder
 * that convert has recorded in selectHolders.
 */
package com.telrivo.app.adapter;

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

public class LocalVideoAdapter extends BaseQuickAdapter<MediaInfo, BaseViewHolder> {

    /**
     * Picked items in pick order. Its size after an add becomes the new item's number, and its
     * durations are summed against the import limit.
     */
    private List<MediaInfo> selectedMediaInfos;
    private ThumbnailGenerator thumbnailGenerator;
    /**
     * Number labels of the picked items, keyed by absolute adapter position. The keys are fed to
     * getItem to find and renumber the other picked items when one is removed.
     */
    private SparseArray<TextView> selectViews;
    /**
     * Every holder convert has bound, keyed by layout position. Entries are only ever added here,
     * never removed.
     */
    private SparseArray<BaseViewHolder> selectHolders;

    public LocalVideoAdapter(ThumbnailGenerator thumbnailGenerator) {
        super(R.layout.alivc_media_item_gallery_media);
        this.thumbnailGenerator = thumbnailGenerator;
        this.selectedMediaInfos = new ArrayList<>();
        this.selectViews = new SparseArray<>();
        selectHolders = new SparseArray<>();
    }

    /**
     * Clears num on every item and empties both selection collections, so a mode switch never
     * carries over old pick numbers. The flag given to setGone follows isSquare, as convert does,
     * so already bound holders match rows bound later.
     */
    public void setSingleSelected(boolean isSquare) {
        for (MediaInfo mediaInfo : mData) {
            mediaInfo.isSquare = isSquare;
            mediaInfo.num = 0;
        }

        // Entries are keyed by layout position, so valueAt walks every recorded holder.
        int selectSize = selectHolders.size();
        MyLog.d("myron", "setSingleSelected size = " + selectSize);
        selectedMediaInfos.clear();
        selectViews.clear();
        for (int i = 0; i < selectSize; i++) {
            BaseViewHolder baseViewHolder = selectHolders.valueAt(i);
            if (isSquare) {
                baseViewHolder.setGone(R.id.btnCheck, true);

                TextView tvCheck = baseViewHolder.getView(R.id.tvCheck);
                tvCheck.setVisibility(View.VISIBLE);
                tvCheck.setText("");
                tvCheck.setSelected(false);
            } else {
                baseViewHolder.setGone(R.id.btnCheck, false);
                baseViewHolder.setGone(R.id.tvCheck, false);
            }
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, MediaInfo mediaInfo) {
        final ImageView thumbImage = (ImageView) helper.getView(R.id.draft_thumbnail);
        // The key is stored as a tag before the request. The callback only sets the bitmap when
        // the tag still matches, so a recycled ImageView never shows an earlier item's thumbnail.
        thumbImage.setTag(R.id.tag_first, ThumbnailGenerator.generateKey(mediaInfo.type, mediaInfo.id));
        thumbImage.setImageDrawable(new ColorDrawable(Color.GRAY));
        thumbnailGenerator.generateThumbnail(mediaInfo.type, mediaInfo.id, 0,
                new ThumbnailGenerator.OnThumbnailGenerateListener() {
                    @Override
                    public void onThumbnailGenerate(int key, Bitmap bitmap) {
                        int tag = (int) thumbImage.getTag(R.id.tag_first);
                        if (key == tag) {
                            thumbImage.setImageBitmap(bitmap);
                        }
                    }
                });
        TextView tvDuration = helper.getView(R.id.draft_duration);
        onMetaDataUpdate(tvDuration, mediaInfo.duration);

        final TextView tvNumber = helper.getView(R.id.tvCheck);
        // Selection is matched by filePath or id through isSelected, not by object identity in the
        // list.
        tvNumber.setSelected(isSelected(mediaInfo, selectedMediaInfos));
        tvNumber.setText(mediaInfo.num == 0 ? "" : String.valueOf(mediaInfo.num));

        if (mediaInfo.isSquare) {
            helper.setGone(R.id.btnCheck, true);
            helper.setGone(R.id.tvCheck, true);
        } else {
            helper.setGone(R.id.btnCheck, false);
            helper.setGone(R.id.tvCheck, false);
        }
        // A new listener is made on each bind, so it always captures this row's helper, label and
        // MediaInfo.
        helper.getView(R.id.btnCheck).setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                //选中视频
                selectVideoByPosition(helper, tvNumber, mediaInfo);
            }
        });

        selectHolders.put(helper.getLayoutPosition(), helper);
    }

    /*
        选择视频
    */
    private void selectVideoByPosition(BaseViewHolder holder, TextView tvNumber, MediaInfo mediaInfo) {
        // Durations are in milliseconds, so the limit of 300000 is 5 minutes. For example, with
        // 120000 and 150000 already selected, a 40000 clip totals 310000 and is refused. A total
        // of exactly 300000 is allowed. Deselecting is never refused.
        if (!tvNumber.isSelected() && isReachedMaxDuration(mediaInfo)) {
            ToastUtil.shortToast(R.string.alivc_media_message_max_duration_import);
            return;
        }
        // The position taken here is the selectViews key. Renumbering later reads items back
        // through getItem(key), so the key must be an adapter position.
        int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
        if (tvNumber.isSelected()) {
            // Removing the most recent pick needs no renumbering. Otherwise each remaining pick
            // with a higher number drops by one (every pick, if the removed one was number 1). For
            // example, with A=1, B=2, C=3, removing B leaves A=1 and C=2. notifyItemChanged
            // rebinds each changed row so convert shows the new number.
            if (isLastSelected(mediaInfo)) {
                selectedMediaInfos.remove(mediaInfo);
                selectViews.remove(absoluteAdapterPosition);
            } else {
                selectedMediaInfos.remove(mediaInfo);
                selectViews.remove(absoluteAdapterPosition);
                int size = selectViews.size();
                for (int index = 0; index < size; index++) {
                    int key = selectViews.keyAt(index);
                    MediaInfo media = getItem(key);
                    if (mediaInfo.num == 1) {
                        media.num--;
                        notifyItemChanged(key);
                    } else {
                        if (mediaInfo.num < media.num) {
                            media.num--;
                            notifyItemChanged(key);
                        }
                    }
                }
            }
            tvNumber.setSelected(false);
            tvNumber.setText("");
            // This reset must come after the renumber loop, because the loop compares against the
            // removed item's old num.
            mediaInfo.num = 0;

            // Code 171 marks a deselection. Code 134 below marks a selection.
            EventMediaMessage eventMediaMessage = new EventMediaMessage(mediaInfo, 171);
            EventBus.getDefault().post(eventMediaMessage);
        } else {
            selectViews.put(absoluteAdapterPosition, tvNumber);
            selectedMediaInfos.add(mediaInfo);
            tvNumber.setSelected(true);
            // For example, with two clips already picked, the add makes the size 3, so this clip
            // shows "3".
            mediaInfo.num = selectedMediaInfos.size();
            tvNumber.setText(String.valueOf(mediaInfo.num));

            EventMediaMessage eventMediaMessage = new EventMediaMessage(mediaInfo, 134);
            EventBus.getDefault().post(eventMediaMessage);
        }
    }

    /**
     * Compares with equals against the final element. This expects a non-empty list, which holds
     * when it is called for a label that is already selected.
     */
    private boolean isLastSelected(MediaInfo mediaInfo) {
        return selectedMediaInfos.get(selectedMediaInfos.size() - 1).equals(mediaInfo);
    }

    /**
     * Sums the durations of the selected clips in an int and adds the candidate's duration. The
     * result is true only when the total exceeds the limit.
     */
    private boolean isReachedMaxDuration(MediaInfo mediaInfo) {
        int currentTime = 0;
        for (MediaInfo selected : selectedMediaInfos) {
            currentTime += selected.duration;
        }
        return currentTime + mediaInfo.duration > 300000 ? true : false;
    }




    /**
     * 视频时长更新
     *
     * @param durationView 视频时长TextView
     * @param duration     视频时长
     */
    private void onMetaDataUpdate(TextView durationView, int duration) {
        // A zero duration is shown as "0:00" without rounding.
        if (duration == 0) {
            durationView.setText("0:00");
            return;
        }

        // Rounds to whole seconds before splitting. For example, 125400 ms becomes 125 s and shows
        // "2:05", and 59600 ms rounds to 60 s and shows "1:00". Minutes are not capped, so 3725000
        // ms shows "62:05".
        float totalSeconds = duration / 1000f;
        int seconds = Math.round(totalSeconds);
        int minutes = seconds / 60;
        seconds = seconds % 60;

        durationView.setText(String.format(String.format("%d:%02d", minutes, seconds)));
    }

    /**
     * A selected entry with a null or empty filePath never matches, even when the ids are equal.
     * Otherwise a match on either the path or the id counts.
     */
    private boolean isSelected(MediaInfo mediaInfo, List<MediaInfo> selectedItems) {
        int size = selectedItems.size();
        for (int i = 0; i < size; i++) {
            MediaInfo selected = selectedItems.get(i);
            if (selected != null && !TextUtils.isEmpty(selected.filePath)
                    && (selected.filePath.equals(mediaInfo.filePath) || selected.id == mediaInfo.id)) {
                return true;
            }
        }
        return false;
    }
}
