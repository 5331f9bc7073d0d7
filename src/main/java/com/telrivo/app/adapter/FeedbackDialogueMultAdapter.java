/*
 * Binds a feedback conversation list in which each entry picks one of six layouts by the item type
 * its bean reports. Types 1 and 4 use the same binding, as do 2 and 5, and 3 and 6, so each pair
 * differs only in layout. Every type first fills the name, time, text and avatar through
 * updateNotPicItem. Types 2 and 5 then fill as many picture slots as there are URLs, and types 3
 * and 6 fill every slot. Tapping any shown picture opens PicturePreviewActivity with that
 * picture's index and the whole URL list.
 */
package com.telrivo.app.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.activity.release.PicturePreviewActivity;
import com.telrivo.app.aliyun.weight.RoundSquareView;
import com.telrivo.app.aliyun.weight.SquareFrameLayout;
import com.telrivo.app.bean.FeedbackListDialogueBean;
import com.telrivo.app.listener.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialogueMultAdapter extends BaseMultiItemQuickAdapter<FeedbackListDialogueBean, BaseViewHolder> {

    public FeedbackDialogueMultAdapter(List<FeedbackListDialogueBean> data) {
        super(data);
        addItemType(1, R.layout.item_feedback_user_left_not_pic);
        addItemType(4, R.layout.item_feedback_customer_right_not_pic);
        addItemType(2, R.layout.item_feedback_user_left);
        addItemType(5, R.layout.item_feedback_customer_right);
        addItemType(3, R.layout.item_feedback_user_left_all_pic);
        addItemType(6, R.layout.item_feedback_customer_right_all_pic);
    }

    @Override
    protected void convert(BaseViewHolder helper, FeedbackListDialogueBean item) {
        // An item type outside 1–6 matches no case, so its row is left unbound.
        switch (helper.getItemViewType()) {
            case 1:
            case 4:
                updateNotPicItem(helper, item);
                break;
            case 2:
            case 5:
                updateNotPicItem(helper, item);
                updateHasPicItem(helper, item);
                break;
            case 3:
            case 6:
                updateNotPicItem(helper, item);
                updateAllPicItem(helper, item);
                break;
        }
    }


    /**
     * Fills every child of lineLayoutPic with no visibility changes, so the bean must carry at
     * least as many URLs as the row has children; with fewer, get(i) throws
     * IndexOutOfBoundsException.
     */
    private void updateAllPicItem(BaseViewHolder helper, FeedbackListDialogueBean item) {
        LinearLayout lineLayoutPic = (LinearLayout) helper.getView(R.id.lineLayoutPic);
        int childCount = lineLayoutPic.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // The listener captures a copy of i because an anonymous class can only read
            // effectively final locals.
            int finalI = i;
            // The last child is a SquareFrameLayout rather than an ImageView, so its picture goes
            // into the separate roundSquareView and the click is set on the frame. For example,
            // with three children, slots 0 and 1 are ImageViews and slot 2 is the frame.
            if (i == (childCount - 1)) {
                SquareFrameLayout childAt = (SquareFrameLayout) lineLayoutPic.getChildAt(i);
                RoundSquareView imageView = (RoundSquareView) helper.getView(R.id.roundSquareView);
                Glide.with(mContext).asBitmap().load(item.getImageUrls().get(i)).placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee).into(imageView);
                childAt.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", finalI);
                        // The cast requires getImageUrls to return an ArrayList; any other List
                        // type throws ClassCastException here.
                        bundle.putStringArrayList("pictureUrls", (ArrayList<String>) item.getImageUrls());
                        Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                // Skipping the rest of the loop body is required, because the ImageView cast below
                // would fail on the frame child.
                continue;
            }
            ImageView childAt = (ImageView) lineLayoutPic.getChildAt(i);
            Glide.with(mContext).asBitmap().load(item.getImageUrls().get(i)).placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee).into(childAt);
            childAt.setOnClickListener(new NoDoubleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", finalI);
                    bundle.putStringArrayList("pictureUrls", (ArrayList<String>) item.getImageUrls());
                    Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * Shows the first min(URL count, child count) slots and hides the rest. For example, four
     * slots and two URLs load slots 0 and 1 and hide slots 2 and 3. URLs beyond the slot count are
     * not drawn, but the preview still receives the whole list.
     */
    private void updateHasPicItem(BaseViewHolder helper, FeedbackListDialogueBean item) {
        int imageSize = item.getImageUrls().size();
        LinearLayout lineLayoutPic = (LinearLayout) helper.getView(R.id.lineLayoutPic);
        int childCount = lineLayoutPic.getChildCount();
        for (int i = 0; i < childCount; i++) {
            ImageView childAt = (ImageView) lineLayoutPic.getChildAt(i);
            int finalI = i;
            if (i < imageSize) {
                // Visibility is set back explicitly because a recycled holder may have had this
                // slot hidden by an earlier bind with fewer URLs.
                childAt.setVisibility(View.VISIBLE);
                Glide.with(mContext).asBitmap().load(item.getImageUrls().get(i)).placeholder(R.color.color_eeeeee).error(R.color.color_eeeeee).into(childAt);
                childAt.setOnClickListener(new NoDoubleClickListener() {
                    @Override
                    protected void onSingleClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("index", finalI);
                        bundle.putStringArrayList("pictureUrls", (ArrayList<String>) item.getImageUrls());
                        Intent intent = new Intent(mContext, PicturePreviewActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            } else {
                childAt.setVisibility(View.GONE);
            }

        }

    }

    /**
     * Shared by all six types. A missing or failed avatar URL falls back to the default header
     * image.
     */
    private void updateNotPicItem(BaseViewHolder helper, FeedbackListDialogueBean item) {
        helper.setText(R.id.tv_name, item.getUserName());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_content, item.getFeedbackContent());
        ImageView imageView = helper.getView(R.id.iv_header);
        Glide.with(mContext).asBitmap().load(item.getUserImageUrl()).placeholder(R.mipmap.ic_default_header).error(R.mipmap.ic_default_header).into(imageView);
    }
}
