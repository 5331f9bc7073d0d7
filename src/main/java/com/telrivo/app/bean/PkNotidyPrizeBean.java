/*
 * Groups the PrizeModels awarded for one PK date. The date stays a String, so any date parsing or
 * ordering is left to callers.
 */
package com.telrivo.app.bean;

import com.telrivo.app.bean.action.PrizeModels;

import java.util.List;

/**
 * 消息里面的奖励节点
 */
public class PkNotidyPrizeBean {
    private String pkDate;//pk日期节点
    private List<PrizeModels> prizeModels;

    public String getPkDate() {
        return pkDate;
    }

    public void setPkDate(String pkDate) {
        this.pkDate = pkDate;
    }

    public List<PrizeModels> getPrizeModels() {
        return prizeModels;
    }

    public void setPrizeModels(List<PrizeModels> prizeModels) {
        this.prizeModels = prizeModels;
    }
}
