/*
 * Shows filter choices as round thumbnails with a name, giving the selected filter a coloured
 * border. As each row is bound, its image view is stored in a sparse array keyed by its data
 * index, and getSparseArray lets callers reach the view for a given filter.
 */
package com.telrivo.app.adapter;

import android.text.TextUtils;
import android.util.SparseArray;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.FliterInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class FilterAdapter extends BaseQuickAdapter<FliterInfoBean, BaseViewHolder> {
    private SparseArray<CircleImageView> sparseArray;

    public FilterAdapter() {
        super(R.layout.item_aliyun_normal_filter_layout);
        sparseArray = new SparseArray<>();
    }

    public SparseArray<CircleImageView> getSparseArray() {
        return sparseArray;
    }

    @Override
    protected void convert(BaseViewHolder helper, FliterInfoBean item) {
        int position = helper.getLayoutPosition();
        CircleImageView imageView = helper.getView(R.id.resource_image_view);
        // Subtracting the header count turns a layout position into a data index; for example,
        // with one header, layout position 3 is stored under key 2. Rebinding a position
        // overwrites its entry.
        sparseArray.put(position - getHeaderLayoutCount(), imageView);
        String fliterPath = item.getFliterPath();
        // An empty or null path shows the fixed no-picture icon. Otherwise the thumbnail is read
        // from icon.png inside the filter's directory.
        if (TextUtils.isEmpty(fliterPath)) {
            imageView.setImageResource(R.mipmap.ic_filter_no_pic);
        } else {
            Glide.with(mContext).asBitmap().load(fliterPath + "/icon.png").error(R.color.color_1A000000).placeholder(R.color.color_1A000000).into(imageView);
        }
        // Both branches set the border so that a recycled view does not keep the highlight from a
        // previously selected filter.
        if (item.isClickSelected()) {
            imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.color_ffcd2c));
        } else {
            imageView.setBorderColor(ContextCompat.getColor(mContext, R.color.transparent));
        }
        helper.setText(R.id.resource_name, item.getFliterName());
    }


}
