/*
 * Binds feedback summary rows with a title, content and last update time, then styles each row by
 * its status code. setFeedbackStatus maps the code to a label, text colour and background, and
 * decides whether an arrow shows and whether the row reports clicks to the adapter. The caller
 * supplies the layout, which must contain every view ID used here.
 */
package com.telrivo.app.adapter;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.IdeaContentBean;

public class IdeaBackAdapter extends BaseQuickAdapter<IdeaContentBean, BaseViewHolder> {

    public IdeaBackAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, IdeaContentBean item) {
        helper.setText(R.id.tv_idea_title, item.getFeedbackTitle());
        helper.setText(R.id.tv_idea_content, item.getFeedbackContent());
        helper.setText(R.id.tv_submit_time, item.getLastUpdateTime());
        setFeedbackStatus(helper, item);

    }


    private void setFeedbackStatus(BaseViewHolder helper, IdeaContentBean item) {
        // These starting values apply unchanged to status 2; status 4 changes only the label. Any
        // code other than 2–6 keeps the first label but gets the first background and the FBB643
        // colour.
        @StringRes int tvFeedbackStatus = R.string.tv_feedback_status_one;
        @DrawableRes int conLayoutBc = R.drawable.shape_viedo_edit_feedback_two;
        @ColorRes int tvFeedbackStatusColor = R.color.color_ff7f52f4;
        boolean ivDirection = false;
        switch (item.getFeedbackStatus()) {
            case 2:
                tvFeedbackStatus = R.string.tv_feedback_status_two;
                break;
            case 3:
                tvFeedbackStatus = R.string.tv_feedback_status_three;
                conLayoutBc = R.drawable.shape_viedo_edit_feedback_three;
                tvFeedbackStatusColor = R.color.color_777777;
                break;
            case 4:
                tvFeedbackStatus = R.string.tv_feedback_status_four;
                break;
            case 5:
                tvFeedbackStatus = R.string.tv_feedback_status_five;
                conLayoutBc = R.drawable.shape_viedo_edit_feedback_five;
                tvFeedbackStatusColor = R.color.color_3E93FD;
                ivDirection = true;
                break;
            case 6:
                tvFeedbackStatus = R.string.tv_feedback_status_six;
                conLayoutBc = R.drawable.shape_viedo_edit_feedback_six;
                tvFeedbackStatusColor = R.color.color_58C46F;
                break;
            default:
                conLayoutBc = R.drawable.shape_viedo_edit_feedback_one;
                tvFeedbackStatusColor = R.color.color_FBB643;
                break;
        }
        helper.setText(R.id.tv_feedback_status, tvFeedbackStatus);
        helper.setTextColor(R.id.tv_feedback_status, ContextCompat.getColor(mContext, tvFeedbackStatusColor));
        helper.setBackgroundRes(R.id.constraintLayout, conLayoutBc);
        // The arrow is shown only when ivDirection is true, which happens only for status 5.
        helper.setGone(R.id.iv_direction, ivDirection);
        // Only status 5 registers the row as a child click for the adapter's listener. Every other
        // status clears the listener and clickability, so a recycled row that was status 5 does
        // not stay clickable.
        if (ivDirection) {
            helper.addOnClickListener(R.id.constraintLayout);
        } else {
            helper.getView(R.id.constraintLayout).setOnClickListener(null);
            helper.getView(R.id.constraintLayout).setClickable(false);
        }

    }

}
