/*
 * Holds one row of a PK season ranking as five strings: list name, rank, war record name, rewards
 * and prize id. It can be built empty and filled by setters, or filled in one step by the
 * five-argument constructor.
 */
package com.telrivo.app.bean;

public class PKSeasonHotBean {
    private String listName;
    private String rankNumber;
    private String warRecordName;
    private String rewards;
    private String prizeId;


    public PKSeasonHotBean() {

    }

    /**
     * The parameter order is listName, warRecordName, rankNumber, rewards, prizeId, which differs
     * from the field order, so swapping the second and third arguments stores the values in the
     * wrong fields without any error.
     */
    public PKSeasonHotBean(String listName, String warRecordName, String rankNumber, String rewards, String prizeId) {
        this.listName = listName;
        this.rankNumber = rankNumber;
        this.warRecordName = warRecordName;
        this.rewards = rewards;
        this.prizeId = prizeId;
    }

    public String getListName() {
        return listName;
    }

    public void setListName(String listName) {
        this.listName = listName;
    }

    public String getRankNumber() {
        return rankNumber;
    }

    public void setRankNumber(String rankNumber) {
        this.rankNumber = rankNumber;
    }

    public String getRewards() {
        return rewards;
    }

    public void setRewards(String rewards) {
        this.rewards = rewards;
    }

    public String getPrizeId() {
        return prizeId;
    }

    public void setPrizeId(String prizeId) {
        this.prizeId = prizeId;
    }

    public String getWarRecordName() {
        return warRecordName;
    }

    public void setWarRecordName(String warRecordName) {
        this.warRecordName = warRecordName;
    }
}
