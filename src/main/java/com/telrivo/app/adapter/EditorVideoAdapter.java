/*
 * Shows each editor resource as an image from a drawable id, with its name below.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.VideoEditorBean;

public class EditorVideoAdapter extends BaseQuickAdapter<VideoEditorBean, BaseViewHolder> {

    public EditorVideoAdapter() {
        super(R.layout.item_aliyun_editor_video_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEditorBean item) {
        helper.setImageResource(R.id.resource_image_view, item.getImgResId());
        // An empty or null name removes the label (GONE); otherwise the label is filled and shown
        // again, because a recycled row may have had it removed.
        if(TextUtils.isEmpty(item.getName())){
            helper.setGone(R.id.resource_name,false);
        }else{
            helper.setText(R.id.resource_name,item.getName());
            helper.setVisible(R.id.resource_name, true);
        }
    }
}
