/*
 * Binds a season statistics table in which the adapter position sets how each row is styled.
 * Position 0 is the heading row: grey text, its name in the war-record label and the numeric label
 * hidden. Every other row has dark text and shows its name in the numeric label, led by a label
 * chosen by position: 1 for max win streak, 5 for increment, and hot for the rest. The right
 * column turns yellow when the row has a prize id, and its clicks go to the host's item-child
 * listener.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.PKSeasonHotBean;

public class PkSeasonHotAdapter extends BaseQuickAdapter<PKSeasonHotBean, BaseViewHolder> {

    public PkSeasonHotAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, PKSeasonHotBean item) {
        // Styling follows the layout position, which counts any header views too, so the rows must
        // stay in their fixed order for the labels to match.
        int position = helper.getLayoutPosition();
        TextView tv_season_left = helper.getView(R.id.tv_season_left);
        TextView tv_season_middle = helper.getView(R.id.tv_season_middle);
        TextView tv_season_right = helper.getView(R.id.tv_season_right);
        if(position == 0) {
            tv_season_left.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
            tv_season_middle.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
            tv_season_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_777777));
            helper.setText(R.id.tv_season_war_record, item.getWarRecordName());
            // In this adapter's helper, false hides the view (GONE) and true shows it.
            helper.setGone(R.id.tv_season_war_record_num, false);
        } else {
            helper.setGone(R.id.tv_season_war_record_num, true);
            helper.setText(R.id.tv_season_war_record_num,item.getWarRecordName());
            tv_season_left.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            tv_season_middle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            // TextUtils.isEmpty treats null and "" alike, so either one keeps the reward text
            // dark.
            if(!TextUtils.isEmpty(item.getPrizeId())) {
                tv_season_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffcd2c));
            } else {
                tv_season_right.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            }
            if(position == 1) {
                helper.setText(R.id.tv_season_war_record, "最大连胜:");
            } else if(position == 5) {
                helper.setText(R.id.tv_season_war_record, "增量:");
            } else {
                helper.setText(R.id.tv_season_war_record, "热度:");
            }
        }
        tv_season_left.setText(item.getListName());
        tv_season_middle.setText(item.getRankNumber());
        tv_season_right.setText(item.getRewards());
        // Registers the reward column so its clicks reach the host's onItemChildClick with this
        // row's position.
        helper.addOnClickListener(R.id.tv_season_right);
    }
}
