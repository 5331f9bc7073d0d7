/*
 * Binds recommended PK entries: author name, title and heat value formatted by
 * StatisticsNumberUtil. The cover image uses the color_eeeeee color resource as both placeholder
 * and error image.
 */
package com.telrivo.app.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.VideoRecommendBean;
import com.telrivo.app.utils.StatisticsNumberUtil;

import java.util.List;

public class MorePkAdapter extends BaseQuickAdapter<VideoRecommendBean,BaseViewHolder> {
    public MorePkAdapter(List<VideoRecommendBean> mList) {
        super(R.layout.item_more_pk_layout,mList);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoRecommendBean item) {

        helper.setText(R.id.tv_pk_name,item.getAuthorName());
        helper.setText(R.id.tv_pk_title,item.getPublishTitle());
        helper.setText(R.id.tv_pk_hot_number,StatisticsNumberUtil.getNumberToString(item.getPkHeatValue()));

        ImageView iv_publish_cover = helper.getView(R.id.iv_publish_cover);
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPublishCoverUrl())
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(iv_publish_cover);
    }
}
