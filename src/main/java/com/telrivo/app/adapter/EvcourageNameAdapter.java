/*
 * Binds prize entries, given up front, into rows showing the prize name and count.
 */
package com.telrivo.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.PrizeDetailBean;

import java.util.List;

public class EvcourageNameAdapter extends BaseQuickAdapter<PrizeDetailBean,BaseViewHolder> {
    public EvcourageNameAdapter(List<PrizeDetailBean> data){
        super(R.layout.item_pk_encourage_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PrizeDetailBean content) {
        holder.setText(R.id.tv_evcourage_name,content.getPrizeName());
        // The count is converted to a String because setText with an int would treat it as a
        // string resource id.
        holder.setText(R.id.tv_evcourage_count,String.valueOf(content.getPrizeCount()));
    }
}
