/*
 * Renders notification rows. The row picks the sender's name and avatar, builds an action phrase
 * from pushType and publishType, shows the content and a relative time, and loads a cover card.
 * Tapping a row posts an EventMessage with code 181 that carries the bean. Push type 9 uses the
 * stored profile of the current user instead of the bean's sender fields.
 */
package com.telrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.MessageDetailBean;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.listener.NoDoubleClickListener;
import com.telrivo.app.utils.DateUtil;
import com.telrivo.app.utils.SharePrefsUtils;

import org.greenrobot.eventbus.EventBus;

public class MessageDetailAdapter extends BaseQuickAdapter<MessageDetailBean, BaseViewHolder> {
    public MessageDetailAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MessageDetailBean bean) {
        ImageView iv_header = helper.getView(R.id.iv_header);

        String publishTypeStr;
        // publishType 0 selects the 视频 label. Every other value selects 图文.
        if (bean.getPublishType() == 0){
            publishTypeStr = "视频";
        }else {
            publishTypeStr = "图文";
        }


        // The card is made visible again on every bind because case 5 hides it. Without this, a
        // recycled row would keep the card hidden.
        helper.getView(R.id.cardview).setVisibility(View.VISIBLE);

        String otherStr = "";
        // Types 1 to 4 join an action phrase with the content label, and 5 hides the card and uses
        // the follow text. Type 9 and all other values leave otherStr empty.
        switch (bean.getPushType()) {
            case 1:
            case 2:
                otherStr = bean.getPushType() == 1 ? "赞了你的" + publishTypeStr : "收藏了你的" + publishTypeStr;
                break;
            case 3:
            case 4:
                otherStr = bean.getPushType() == 3 ? "分享了你的" + publishTypeStr : "评论了你的" + publishTypeStr;
                break;
            case 5:
                helper.getView(R.id.cardview).setVisibility(View.GONE);
                otherStr = "刚刚关注了你";
                break;
            case 9:
                break;
            default:
                break;
        }



        // For type 9, the nickname and avatar URL come from SharePrefsUtils, with empty strings as
        // the defaults.
        if (bean.getPushType() == 9){
            //给自己发推送  用自己的昵称 和自己的头像
            helper.setText(R.id.tv_nick_name, SharePrefsUtils.getInstance().getString("member_nick_name",""));
            Glide.with(mContext)
                    .asBitmap()
                    .load(SharePrefsUtils.getInstance().getString("user_image_url", ""))
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(iv_header);
        }else {
            //用推送源的信息
            helper.setText(R.id.tv_nick_name, bean.getMemberNickname());
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getPhotoUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(iv_header);
        }
        helper.getView(R.id.tv_push_content).setVisibility(View.GONE);
        helper.setText(R.id.tv_push_content, otherStr);
        helper.setText(R.id.tv_push_title, bean.getContent());
        helper.setText(R.id.tv_push_time, DateUtil.fromToday(bean.getCreatedTime()));
        ImageView iv_push_coverUrl = helper.getView(R.id.iv_push_coverUrl);
        // The cover is loaded only while the card is visible, so push type 5 rows never request
        // it.
        if (helper.getView(R.id.cardview).getVisibility() == View.VISIBLE) {
            Glide.with(mContext)
                    .asBitmap()
                    .load(bean.getPublishCoverUrl())
                    .error(R.mipmap.ic_default_header)
                    .placeholder(R.mipmap.ic_default_header)
                    .into(iv_push_coverUrl);
        }
        helper.itemView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                EventBus.getDefault().post(new EventMessage(181,bean));
            }
        });
    }
}
