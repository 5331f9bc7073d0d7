/*
 * Binds each share record to a list row. The card view and title are hidden, and the sharer's
 * avatar is loaded with Glide, using the default header image while loading and on error. The
 * nickname, a share-type message and the share time are then filled in.
 */
package com.telrivo.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.MoreShareBean;

public class VideoMoreShareAdpter extends BaseQuickAdapter<MoreShareBean.AdminShareVo, BaseViewHolder> {
    public VideoMoreShareAdpter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreShareBean.AdminShareVo item) {
        helper.setGone(R.id.cardview, false);
        helper.setGone(R.id.tv_push_title, false);

        ImageView ivHeader = (ImageView) helper.getView(R.id.iv_header);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPhotoUrl())
                .error(R.mipmap.ic_default_header)
                .placeholder(R.mipmap.ic_default_header)
                .into(ivHeader);
        helper.setText(R.id.tv_nick_name, item.getShareUserNickname());
        // Share type 0 gets the video message; every other value, including unknown types, gets
        // the image-text message.
        if (item.getShareType() == 0)
            helper.setText(R.id.tv_push_content, "分享了你的视频");
        else
            helper.setText(R.id.tv_push_content, "分享了你的图文");
        helper.setText(R.id.tv_push_time, item.getShareTime());
    }
}
