/*
 * Lists the user's own published posts with their review status, cover, title and browse count.
 * The constructor's type decides whether the delete button shows, with 0 showing it. setAllHide
 * collapses the right-hand action panel on later binds. publishStatus drives the labels: 0 under
 * review, 1 published with edit allowed, 2 failed with a "see why" button. A partial bind with the
 * payload "edit_vd_title" rewrites only the title from the current bean.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.DynamicBean;
import com.telrivo.app.weight.ButtonView;

import java.util.List;

public class DynamicAdapter extends BaseQuickAdapter<DynamicBean, BaseViewHolder> {

    private int type;
    /**
     * Changing this does not notify the list; it only affects rows bound after the change.
     */
    private boolean isAllHide = false;

    public DynamicAdapter(int type) {
        super(R.layout.item_dynamic_layout);
        this.type = type;
    }

    public void setAllHide(boolean allHide) {
        this.isAllHide = allHide;
    }

    @Override
    protected void convert(BaseViewHolder helper, DynamicBean item) {

        //浏览量
        int browseCount = item.getBrowseCount();
        LinearLayout llBrowse = helper.getView(R.id.ll_browse);
        TextView tvBrowseTotal = helper.getView(R.id.tv_browse_total);
        // A count of 0 or less hides the whole browse block instead of showing "0".
        if (browseCount > 0) {
            llBrowse.setVisibility(View.VISIBLE);
            tvBrowseTotal.setText(String.valueOf(browseCount));
        } else {
            llBrowse.setVisibility(View.GONE);
        }

        int publishStatus = item.getPublishStatus();
        TextView tvReleaseFail = helper.getView(R.id.tv_release_fail);
        ButtonView tvSeeWhy = helper.getView(R.id.tv_see_why);
        // Statuses other than 0, 1 and 2 set none of these views. A recycled row then keeps
        // whatever a previous bind left.
        if (publishStatus == 0) {
            tvReleaseFail.setVisibility(View.VISIBLE);
            tvSeeWhy.setVisibility(View.GONE);
            tvReleaseFail.setText("审核中");
            helper.setGone(R.id.iv_dynamic_edit, false);
        } else if (publishStatus == 1) {
            tvReleaseFail.setVisibility(View.GONE);
            tvSeeWhy.setVisibility(View.GONE);
            helper.setVisible(R.id.iv_dynamic_edit, true);
        } else if (publishStatus == 2) {
            tvReleaseFail.setText("发布失败");
            tvReleaseFail.setVisibility(View.VISIBLE);
            tvSeeWhy.setVisibility(View.VISIBLE);
            helper.setGone(R.id.iv_dynamic_edit, false);
        }


        TextView tvTitle = helper.getView(R.id.tv_title);
        tvTitle.setText(item.getPublishTitle());

        ImageView ivDynamic = helper.getView(R.id.iv_dynamic);
        Glide.with(mContext).asBitmap()
                .load(item.getPublishCoverUrl())
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(ivDynamic);

        ImageView ivPause = helper.getView(R.id.iv_pause);
        // publishType 1 never shows the pause overlay. Other types show it only once published
        // (status 1), so pending or failed items look static.
        if (item.getPublishType() == 1) {
            ivPause.setVisibility(View.GONE);
        } else {
            if (publishStatus == 1) {
                ivPause.setVisibility(View.VISIBLE);
            } else {
                ivPause.setVisibility(View.GONE);
            }
        }

        int visibility;
        // Only type 0 shows the delete button; every other value hides it.
        if (type == 0) {
            visibility = View.VISIBLE;
            helper.getView(R.id.iv_dynamic_delete).setVisibility(visibility);
        } else {
            visibility = View.GONE;
            helper.getView(R.id.iv_dynamic_delete).setVisibility(visibility);
        }

        if (isAllHide) {
            helper.setGone(R.id.ll_right_view, false);
        } else {
            helper.setGone(R.id.ll_right_view, true);
        }

        helper.addOnClickListener(R.id.iv_dynamic_edit);
        helper.addOnClickListener(R.id.iv_dynamic_delete);
        helper.addOnClickListener(R.id.tv_see_why);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
        // Null and empty payloads both lead to a full bind. A payload other than "edit_vd_title"
        // leaves the row unchanged.
        if (payloads != null && !payloads.isEmpty()) {
            if (TextUtils.equals((String) payloads.get(0), "edit_vd_title")) {
                DynamicBean item = getItem(position);
                holder.setText(R.id.tv_title, item.getPublishTitle());
            }
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }
    }
}
