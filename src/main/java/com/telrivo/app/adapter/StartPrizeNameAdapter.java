/*
 * Binds the prize rows of a PK start list from a list passed to the constructor, using a fixed row
 * layout and setting each row's prize name.
 */
package com.telrivo.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.action.PrizeModels;

import java.util.List;

public class StartPrizeNameAdapter extends BaseQuickAdapter<PrizeModels, BaseViewHolder> {

    public StartPrizeNameAdapter(List<PrizeModels> data) {
        super(R.layout.item_pk_start_prize_layout,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrizeModels item) {
        helper.setText(R.id.tv_evcourage_name, item.getPrizeName());
        ImageView iv_prize_name = helper.getView(R.id.iv_prize_name);

    }
}
