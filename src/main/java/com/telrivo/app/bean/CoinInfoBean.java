package com.telrivo.app.bean;

import java.util.List;

/**
 * Coin records: the page sits under data, its rows under records.
 */
public class CoinInfoBean {

    private InnerRecord data;

    public InnerRecord getData() {
        return data;
    }

    public static class InnerRecord {
        private List<CoinDetailVo> records;

        public List<CoinDetailVo> getRecords() {
            return records;
        }
    }

    /**
     * tradeType: 0 system grant, 1 spent on a PK activity, other values registration grant.
     */
    public static class CoinDetailVo {
        private int tradeType;
        private String createdTime;
        private int tradeCoin;

        public int getTradeType() {
            return tradeType;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public int getTradeCoin() {
            return tradeCoin;
        }
    }
}
