package com.telrivo.app.bean;

/**
 * A past PK season: its id and number.
 */
public class HistorySeasonBean {

    private String id;
    private int seasonNum;

    public String getId() {
        return id;
    }

    public int getSeasonNum() {
        return seasonNum;
    }
}
