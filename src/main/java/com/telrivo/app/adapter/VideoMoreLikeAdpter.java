/*
 * Renders notices that someone liked the user's content. Each row hides the card and title parts
 * of its caller-chosen layout, then loads the liker's avatar. It also shows the liker's nickname,
 * a phrase for the content kind and the like time as received.
 */
package com.telrivo.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.MoreLikeBean;

public class VideoMoreLikeAdpter extends BaseQuickAdapter<MoreLikeBean.AdminLikeVo, BaseViewHolder> {

    public VideoMoreLikeAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreLikeBean.AdminLikeVo item) {
        // These two views are gone on every bind, whatever the item.
        helper.setGone(R.id.cardview, false);
        helper.setGone(R.id.tv_push_title, false);
        ImageView iv_header = helper.getView(R.id.iv_header);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(iv_header);
        helper.setText(R.id.tv_nick_name, item.getLikeUserNickname());
        // likeType 0 reads as a video, and any other value as picture-text.
        if (item.getLikeType() == 0) {
            helper.setText(R.id.tv_push_content, "点赞了你的视频");
        } else {
            helper.setText(R.id.tv_push_content, "点赞了你的图文");
        }

        // The time string is shown as received, with no relative formatting.
        helper.setText(R.id.tv_push_time, item.getLikeTime());

    }
}
