/*
 * Holds one prize entry: its id, image URL, name, a double cost and an int count, with plain
 * accessors.
 */
package com.telrivo.app.bean.action;

public class PrizeModels {
    private String prizeId;
    private String prizeImagesUrl;
    private String prizeName;
    /**
     * A double cannot hold most decimal fractions exactly, so a cost such as 0.1 is stored as the
     * nearest binary value and sums of costs can drift by tiny amounts.
     */
    private double prizeCost;
    private int prizeCount;

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getPrizeImagesUrl() {
        return prizeImagesUrl;
    }

    public void setPrizeImagesUrl(String prizeImagesUrl) {
        this.prizeImagesUrl = prizeImagesUrl;
    }

    public String getPrizeName() {
        return prizeName;
    }

    public void setPrizeName(String prizeName) {
        this.prizeName = prizeName;
    }

    public double getPrizeCost() {
        return prizeCost;
    }

    public void setPrizeCost(double prizeCost) {
        this.prizeCost = prizeCost;
    }

    public int getPrizeCount() {
        return prizeCount;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }
}
