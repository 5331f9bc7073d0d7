/*
 * Binds one past PK match per row: the member's avatar, hot count and name on the left, the
 * rival's on the right, plus a result label and the match date. The result code picks the label
 * text and the selected state of the row container, and the layout can style the row from that
 * state. Because rows are recycled, the rival side is reset when a match has no rival detail.
 */
package com.telrivo.app.adapter;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.HistoryPkInfoBean;
import com.telrivo.app.utils.DateUtil;

import de.hdodenhof.circleimageview.CircleImageView;

public class PkHistoryRecordAdapter extends BaseQuickAdapter<HistoryPkInfoBean.ActivityRecords, BaseViewHolder> {

    public PkHistoryRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPkInfoBean.ActivityRecords item) {
        CircleImageView iv_left_header = helper.getView(R.id.iv_left_header);
        Glide.with(mContext).asBitmap().load(item.getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_left_header);
        // toString() is called directly, so the hot count must be non-null for the row to bind.
        helper.setText(R.id.tv_left_pk_number, item.getHotCount().toString());
        helper.setText(R.id.tv_left_pk_name, item.getMemberUserName());
        // Only codes 1, 2 and 3 are handled: 1 and 3 select the row container and 2 clears the
        // selection.
        if(item.getPkResult() == 1) {
            helper.setText(R.id.tv_pk_result, "PK成功");
            helper.getView(R.id.rl_pk_history).setSelected(true);
        } else if(item.getPkResult() == 2) {
            helper.setText(R.id.tv_pk_result, "PK失败");
            helper.getView(R.id.rl_pk_history).setSelected(false);
        } else if(item.getPkResult() == 3) {
            helper.setText(R.id.tv_pk_result, "PK平局");
            helper.getView(R.id.rl_pk_history).setSelected(true);
        }

        // The match date is formatted as year-month-day by DateUtil.
        helper.setText(R.id.tv_pk_time, DateUtil.dateStr(item.getPkDate(), "yyyy-MM-dd"));
        CircleImageView iv_right_header = helper.getView(R.id.iv_right_header);
        // Without rival detail, the right-hand side shows the default header and empty text.
        if(item.getRivalPKDetail() != null) {
            Glide.with(mContext).asBitmap().load(item.getRivalPKDetail().getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_right_header);
            helper.setText(R.id.tv_right_pk_number, String.valueOf(item.getRivalPKDetail().getHotCount()));
            helper.setText(R.id.tv_right_pk_name, item.getRivalPKDetail().getMemberUserName());
        } else {
            // Clearing cancels any pending Glide load on this recycled view, so an earlier rival's
            // image cannot replace the default header afterwards.
            Glide.with(mContext).clear(iv_right_header);
            iv_right_header.setImageResource(R.mipmap.ic_default_header);
            helper.setText(R.id.tv_right_pk_number, "");
            helper.setText(R.id.tv_right_pk_name, "");
        }

    }
}
