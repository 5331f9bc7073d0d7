/*
 * Binds failed-release messages into rows of a caller-chosen layout, showing each message's
 * content and its creation time rendered relative to today by DateUtil.fromToday.
 */
package com.telrivo.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.MessageDetailBean;
import com.telrivo.app.utils.DateUtil;

public class ReleaseFailMsgAdapter extends BaseQuickAdapter<MessageDetailBean, BaseViewHolder> {
    /**
     * The layout must contain tv_push_content and tv_push_time, which convert fills.
     */
    public ReleaseFailMsgAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder holder, MessageDetailBean item) {
        holder.setText(R.id.tv_push_content, item.getContent());
        holder.setText(R.id.tv_push_time, DateUtil.fromToday(item.getCreatedTime()));
    }
}
