/*
 * Renders one PK history row as two facing sides plus a result badge and a date. The initiator
 * value decides whether the member's own data or the rival's detail goes on the left.
 * showLeftLayout and showRightLayout fill the same three views (avatar, heat count, name) on their
 * own side. The whole bind sits in a try block: if any step throws, the stack trace is printed and
 * the row keeps whatever was set before the failure.
 */
package com.telrivo.app.adapter;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class MinePkHistoryRecordAdapter extends BaseQuickAdapter<HistoryPkInfoBean.ActivityRecords, BaseViewHolder> {

    public MinePkHistoryRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPkInfoBean.ActivityRecords item) {
        try {
            // A null initiator is laid out like 0, with the member on the left and the rival on
            // the right. A value of 1 swaps the sides, and any other value sets neither side.
            Integer initiator = item.getInitiator();
            if (initiator != null) {
                if (initiator == 0) {
                    showLeftLayout(helper, item.getPhotoUrl(), item.getHotCount(), item.getMemberUserName());
                    // A missing rival detail shows the rival side with the default header, a zero
                    // count and no name.
                    HistoryPkInfoBean.RivalPKDetail detail = item.getRivalPKDetail();
                    showRightLayout(helper, detail == null ? null : detail.getPhotoUrl(), detail == null ? 0 : detail.getHotCount(), detail == null ? "" : detail.getMemberUserName());
                } else if (initiator == 1) {
                    HistoryPkInfoBean.RivalPKDetail detail = item.getRivalPKDetail();
                    showLeftLayout(helper, detail == null ? null : detail.getPhotoUrl(), detail == null ? 0 : detail.getHotCount(), detail == null ? "" : detail.getMemberUserName());
                    showRightLayout(helper, item.getPhotoUrl(), item.getHotCount(), item.getMemberUserName());
                }
            } else {
                showLeftLayout(helper, item.getPhotoUrl(), item.getHotCount(), item.getMemberUserName());
                HistoryPkInfoBean.RivalPKDetail detail = item.getRivalPKDetail();
                showRightLayout(helper, detail == null ? null : detail.getPhotoUrl(), detail == null ? 0 : detail.getHotCount(), detail == null ? "" : detail.getMemberUserName());
            }


        // pkResult 0 is in progress, 1 success, 2 fail and 3 draw. A draw reuses the success
        // background and text color, and any other value is styled as a failure.
        if (item.getPkResult() == 0) {
            helper.setText(R.id.tv_pk_result, "PK中");
            helper.setBackgroundRes(R.id.tv_pk_result,R.drawable.shape_pking_bg);
            helper.setTextColor(R.id.tv_pk_result, ContextCompat.getColor(mContext,R.color.color_FBB643));
        } else if (item.getPkResult() == 1) { //success
            helper.setText(R.id.tv_pk_result, "PK成功");
            helper.setBackgroundRes(R.id.tv_pk_result,R.drawable.shape_pk_success_yellow_6);
            helper.setTextColor(R.id.tv_pk_result, ContextCompat.getColor(mContext,R.color.app_same_bg));
        } else if (item.getPkResult() == 2) { //fail
            helper.setText(R.id.tv_pk_result, "PK失败");
            helper.setBackgroundRes(R.id.tv_pk_result,R.drawable.shape_pk_fail_gray_6);
            helper.setTextColor(R.id.tv_pk_result, ContextCompat.getColor(mContext,R.color.color_AAAAAA));
        } else if (item.getPkResult() == 3) { //draw
            helper.setText(R.id.tv_pk_result, "PK平局");
            helper.setBackgroundRes(R.id.tv_pk_result,R.drawable.shape_pk_success_yellow_6);
            helper.setTextColor(R.id.tv_pk_result, ContextCompat.getColor(mContext,R.color.app_same_bg));
        } else {
            helper.setText(R.id.tv_pk_result, "PK失败");
            helper.setBackgroundRes(R.id.tv_pk_result,R.drawable.shape_pk_fail_gray_6);
            helper.setTextColor(R.id.tv_pk_result, ContextCompat.getColor(mContext,R.color.color_AAAAAA));
        }
        // The PK date is shown as year-month-day only.
        helper.setText(R.id.tv_pk_time, DateUtil.dateStr(item.getPkDate(), "yyyy-MM-dd"));
    } catch(Exception e){
        e.printStackTrace();
    }
    }

    /**
     * 右边item布局显示
     */
    private void showRightLayout(BaseViewHolder helper, String photoUrl, int hotCount, String memberUserName) {
        CircleImageView ivRightHeader = helper.getView(R.id.iv_right_header);
        Glide.with(mContext)
                .asBitmap()
                .load(photoUrl)
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(ivRightHeader);
        helper.setText(R.id.tv_right_pk_number, String.valueOf(hotCount));
        helper.setText(R.id.tv_right_pk_name, memberUserName);
    }

    /**
     * 左边item布局显示
     */
    private void showLeftLayout(BaseViewHolder helper, String photoUrl, int hotCount, String memberUserName) {
        CircleImageView ivLeftHeader = helper.getView(R.id.iv_left_header);
        Glide.with(mContext)
                .asBitmap()
                .load(photoUrl)
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(ivLeftHeader);
        helper.setText(R.id.tv_left_pk_number, String.valueOf(hotCount));
        helper.setText(R.id.tv_left_pk_name, memberUserName);
    }
}
