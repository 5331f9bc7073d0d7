/*
 * Binds reply rows with avatar, name, relative time and content. Each empty text field becomes a
 * blank string. An author badge is shown per row depending on dataType. Avatar taps go to the
 * adapter's child-click listener.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.VideoReplyBean;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.SharePrefsUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MoreCommentaryAdapter extends BaseQuickAdapter<VideoReplyBean,BaseViewHolder> {

    private String publishUserId;

    public MoreCommentaryAdapter(String publishUserId) {
        super(R.layout.item_more_pinglun_layout);
        this.publishUserId = publishUserId;
    }

    @Override
    protected void convert(final BaseViewHolder helper, VideoReplyBean item) {
        CircleImageView iv_user_header = helper.getView(R.id.iv_user_header_more);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getReplyPhoto())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(iv_user_header);
        helper.setText(R.id.tv_user_name_more, TextUtils.isEmpty(item.getReplyUserName())? "":item.getReplyUserName());
        // DateUtil.fromToday is called only for a non-empty reply time.
        helper.setText(R.id.tv_release_time_more, TextUtils.isEmpty(item.getReplyTime())? "":DateUtil.fromToday(item.getReplyTime()));
        helper.setText(R.id.tv_pinglun_content, TextUtils.isEmpty(item.getReplyContent())? "":item.getReplyContent());

        // For dataType 0, the badge shows when the reply's own user id equals publishUserId. For
        // any other dataType, it depends only on whether the stored current user_id equals
        // publishUserId, so every such row gets the same result.
        if (item.getDataType() == 0){
            if (TextUtils.equals(publishUserId,item.getReplyUserId())){
                helper.getView(R.id.tv_is_author_more).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_is_author_more).setVisibility(View.GONE);
            }
        }else {
            if (TextUtils.equals(publishUserId,SharePrefsUtils.getInstance().getString("user_id",""))){
                helper.getView(R.id.tv_is_author_more).setVisibility(View.VISIBLE);
            }else {
                helper.getView(R.id.tv_is_author_more).setVisibility(View.GONE);
            }
        }
        helper.addOnClickListener(R.id.iv_user_header_more);
    }
}
