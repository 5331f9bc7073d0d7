/*
 * Shows publish entries for picking a video. Each row reuses an item layout that carries extra
 * controls, so convert hides the browse block, the delete icon and the see-why button before
 * filling in the title and the cover. A pause overlay marks each entry's type.
 */
package com.telrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.SelectViedoDetailBean;
import com.telrivo.app.weight.ButtonView;

public class SelectMatchVideoAdapter extends BaseQuickAdapter<SelectViedoDetailBean, BaseViewHolder> {

    public SelectMatchVideoAdapter() {
        super(R.layout.item_select_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectViedoDetailBean item) {
        // These three views are hidden on every bind, whatever the item.
        LinearLayout ll_browse = helper.getView(R.id.ll_browse);
        ll_browse.setVisibility(View.GONE);
        View iv_dynamic_delete = helper.getView(R.id.iv_dynamic_delete);
        iv_dynamic_delete.setVisibility(View.GONE);
        ButtonView tv_see_why = helper.getView(R.id.tv_see_why);
        tv_see_why.setVisibility(View.GONE);

        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getPublishTitle());

        ImageView iv_dynamic = helper.getView(R.id.iv_dynamic);
        // The cover loads as a bitmap, with color_eeeeee shown while loading and on error.
        Glide.with(mContext)
                .asBitmap()
                .load(item.getPublishCoverUrl())
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(iv_dynamic);

        ImageView ivPause = helper.getView(R.id.iv_pause);
        //publish_type 动态类型 0：视频 ；1：图文
        if (item.getPublishType() == 1) {
            ivPause.setVisibility(View.GONE);
        } else {
            ivPause.setVisibility(View.VISIBLE);
        }
    }
}
