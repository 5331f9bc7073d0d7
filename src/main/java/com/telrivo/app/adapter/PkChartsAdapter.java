/*
 * Binds ranking rows for a PK chart: a two-digit rank, the member name or a dash, a count with an
 * icon to its left, and an avatar loaded by Glide with a default header as placeholder and error
 * image. setTopType must be called before rows bind, because that one value decides for all rows
 * whether the count is the win streak with a medal icon or the hot count with a fire icon.
 */
package com.telrivo.app.adapter;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.ConcreteTopBean;

public class PkChartsAdapter extends BaseQuickAdapter<ConcreteTopBean, BaseViewHolder> {
    /**
     * 4 selects the win-streak display; any other value, including the default 0, selects the hot
     * count.
     */
    private int topType;
    public PkChartsAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setTopType(int topType) {
        this.topType = topType;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConcreteTopBean item) {
        if(null != item) {
            // Ranks below 10 get a leading zero, so 7 becomes "07" and 12 stays "12".
            helper.setText(R.id.tv_item_number, item.getTopNum() < 10 ? ("0" + String.valueOf(item.getTopNum())) : String.valueOf(item.getTopNum()));
            helper.setText(R.id.tv_charts_name, TextUtils.isEmpty(item.getMemberUserName()) ? "-" : item.getMemberUserName());
            TextView textView = helper.getView(R.id.tv_item_hot_number);
            Drawable drawable;
            if(topType == 4) {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_pk_medal, mContext.getTheme());
                textView.setText(item.getWinStreakCount());
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.ic_pk_fire, mContext.getTheme());
                textView.setText(String.valueOf(item.getHotCount()));
            }
            // setCompoundDrawables draws nothing without bounds, so the icon's minimum size is set
            // as its bounds to draw it at that size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            ImageView iv_item_header = helper.getView(R.id.iv_item_header);
            Glide.with(mContext).asBitmap().load(item.getPhotoUrl()).error(R.mipmap.ic_default_header).placeholder(R.mipmap.ic_default_header).into(iv_item_header);
        }
    }
}
