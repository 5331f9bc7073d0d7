/*
 * Carries one PK status update: an action code, the supporter's and the rival's publish ids, both
 * sides' heat values, the seconds until the PK ends and the supporter's user name. All members are
 * plain accessors, and toString builds a one-line text form of most of the fields.
 */
package com.telrivo.app.bean;

/**
 * 车轮战PK实体类 倒计时
 */

public class PkDataRespBean {

    private int action;//0:开始PK;1:PK中;2:PK结束,3 关闭Pk
    private String assistancePublishId;//助威id
    private String rivalPublishId;//对方id  3.对决
    private int rivalTodayHot;//当前对方值 3.对决
    /**
     * Held as a long, unlike the int heat values, so second counts beyond the int range still fit.
     */
    private long pkEndSecond;//pk几结束秒数   3.对决
    private int todayHot;//当日所得热力值 3.对决
    /**
     * Unlike the other fields, this one is read and written only through its accessors and is not
     * part of the toString output.
     */
    private String assistanceUserName;


    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getAssistancePublishId() {
        return assistancePublishId;
    }

    public void setAssistancePublishId(String assistancePublishId) {
        this.assistancePublishId = assistancePublishId;
    }

    public String getRivalPublishId() {
        return rivalPublishId;
    }

    public void setRivalPublishId(String rivalPublishId) {
        this.rivalPublishId = rivalPublishId;
    }


    public int getRivalTodayHot() {
        return rivalTodayHot;
    }

    public void setRivalTodayHot(int rivalTodayHot) {
        this.rivalTodayHot = rivalTodayHot;
    }

    public int getTodayHot() {
        return todayHot;
    }

    public void setTodayHot(int todayHot) {
        this.todayHot = todayHot;
    }

    public String getAssistanceUserName() {
        return assistanceUserName;
    }

    public void setAssistanceUserName(String assistanceUserName) {
        this.assistanceUserName = assistanceUserName;
    }

    public long getPkEndSecond() {
        return pkEndSecond;
    }

    public void setPkEndSecond(long pkEndSecond) {
        this.pkEndSecond = pkEndSecond;
    }


    @Override
    public String toString() {
        // Joins action, both publish ids, both heat values and pkEndSecond into one line in a
        // fixed order, with ids quoted. assistanceUserName is not included, and any new field
        // appears in the output only if it is added here by hand.
        return "PkDataRespBean{" +
                "action=" + action +
                ", assistancePublishId='" + assistancePublishId + '\'' +
                ", rivalPublishId='" + rivalPublishId + '\'' +
                ", rivalTodayHot=" + rivalTodayHot +
                ", pkEndSecond=" + pkEndSecond +
                ", todayHot=" + todayHot +
                '}';
    }
}
