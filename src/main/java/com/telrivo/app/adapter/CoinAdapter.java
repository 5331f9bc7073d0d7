/*
 * Binds coin transactions as a type label, the creation date formatted as yyyy-MM-dd and a signed
 * amount.
 */
package com.telrivo.app.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrivo.app.R;
import com.telrivo.app.bean.CoinInfoBean;
import com.telrivo.app.utils.DateUtil;

/**
 * @ClassName: CoinAdapter
 */


public class CoinAdapter extends BaseQuickAdapter<CoinInfoBean.CoinDetailVo, BaseViewHolder> {

    public CoinAdapter() {
        super(R.layout.item_mine_coin_layout);

    }

    @Override
    protected void convert(BaseViewHolder helper, CoinInfoBean.CoinDetailVo item) {

        // Types 0 and 1 have their own labels, and any other value shows the registration label.
        if (item.getTradeType() == 0) {
            helper.setText(R.id.tv_coin_type, "系统发放");
        } else if (item.getTradeType() == 1) {
            helper.setText(R.id.tv_coin_type, "PK活动消耗");
        } else {
            helper.setText(R.id.tv_coin_type, "注册发放");
        }

        helper.setText(R.id.tv_time, DateUtil.dateStr(item.getCreatedTime(),"yyyy-MM-dd"));
        int tradeCoin = item.getTradeCoin();
        String tradeCoinStr = String.valueOf(item.getTradeCoin());
        // Only positive amounts get a plus sign: 5 shows +5, -3 shows -3 and 0 shows 0.
        helper.setText(R.id.tv_coin_count, tradeCoin>0?"+"+tradeCoinStr :tradeCoinStr);
    }
}
