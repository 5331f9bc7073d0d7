/*
 * Shows image URLs or paths as thumbnails that are center-cropped and have 5dp rounded corners,
 * loaded by Glide into any given layout.
 */
package com.telrivo.app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.utils.WindowUtil;

import java.util.List;

public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private List<String> imageUrls;

    /**
     * The layout passed in must contain iv_normal_image, because convert looks it up in every row.
     */
    public FeedBackImageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivImage = helper.getView(R.id.iv_normal_image);
        // Visibility is forced on each bind, so a recycled row whose image was hidden shows again.
        ivImage.setVisibility(View.VISIBLE);
        // The transform call replaces the initial rounding with CenterCrop followed by 5dp
        // RoundedCorners, so the image is cropped to fill before its corners are rounded.
        RequestOptions optionsOriginal = RequestOptions.bitmapTransform(new RoundedCorners(WindowUtil.dip2px(mContext, 5)));
        optionsOriginal.transform(new CenterCrop(), new RoundedCorners(WindowUtil.dip2px(mContext, 5)));
        Glide.with(mContext).load(item)
                .apply(optionsOriginal)
                .error(R.color.color_eeeeee)
                .placeholder(R.color.color_eeeeee)
                .into(ivImage);
    }
}
