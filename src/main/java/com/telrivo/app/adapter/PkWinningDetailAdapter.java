/*
 * Binds one prize row of a winning-details list: the prize name, plus a grant-state label and a
 * time line chosen from the grant status.
 */
package com.telrivo.app.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.HistoryPrizeDetailVo;
import com.telrivo.app.utils.DateUtil;

public class PkWinningDetailAdapter extends BaseQuickAdapter<HistoryPrizeDetailVo, BaseViewHolder> {

    public PkWinningDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, HistoryPrizeDetailVo item) {
        TextView tv_grant_state = helper.getView(R.id.tv_grant_state);
        // Status 2 selects the label and shows the grant date as year-month-day. Status 0 reads as
        // not yet claimed, and any other value reads as not yet granted; both leave the label
        // unselected.
        if(item.getPrizeGrantStatus() == 2) {
            tv_grant_state.setSelected(true);
            tv_grant_state.setText("已发放");
            helper.setText(R.id.tv_grant_time, "发放时间: " + DateUtil.dateStr(item.getGrantTime(), "yyyy-MM-dd"));
        } else {
            tv_grant_state.setSelected(false);
            if(item.getPrizeGrantStatus() == 0) {
                tv_grant_state.setText("未领取");
                helper.setText(R.id.tv_grant_time, "该奖品还未领取");
            } else {
                tv_grant_state.setText("未发放");
                helper.setText(R.id.tv_grant_time, "该奖品还未发放");
            }
        }
        // getPrizeModel() must be non-null here; the winning-details screen sets it on every row
        // it builds.
        helper.setText(R.id.tv_prize_name, item.getPrizeModel().getPrizeName());
    }
}
