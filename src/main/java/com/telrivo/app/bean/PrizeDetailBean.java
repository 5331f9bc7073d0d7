/*
 * Holds one prize's id, image URL, name, cost and count. All members are plain accessors with no
 * checks.
 */
package com.telrivo.app.bean;

public class PrizeDetailBean {
    private String prizeId;
    private String prizeImagesUrl;
    private String prizeName;
    /**
     * Kept as a double, so sums of costs can pick up binary rounding, for example 0.1 + 0.2 gives
     * 0.30000000000000004, and values should be rounded or formatted before they are shown.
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
