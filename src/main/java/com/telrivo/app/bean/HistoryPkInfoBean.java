/*
 * Holds one member's PK history as plain data: win, streak and PK counts, standings per category,
 * prize ids, a MemberUserTop ranking row, and a list of ActivityRecords that may each nest a
 * RivalPKDetail for the opponent's side. None of the types computes anything. Every method only
 * reads or replaces one field, so whoever fills the object decides which fields stay null. Boxed
 * Integer fields start as null and primitive int fields start as 0, so a reader must null-check an
 * Integer before unboxing it, and an int 0 cannot be told apart from a value that was never set.
 * ActivityRecords.clone gives a shallow copy that still shares its RivalPKDetail with the
 * original.
 */
package com.telrivo.app.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Unlike its nested classes, the outer class does not implement Serializable and has no clone
 * method. It only holds the stats fields at the bottom of the class and gives the three nested
 * types a common home.
 */
public class HistoryPkInfoBean {
    /**
     * Static nested class, so instances hold no reference to an enclosing HistoryPkInfoBean.
     * Here rivalPkDetail is a plain String,
     * not the nested RivalPKDetail object that ActivityRecords holds.
     */
    public static class RivalPKDetail implements Serializable {
        private String id;
        private String memberUserId;
        private String photoUrl; //用户头像
        private String publishCoverUrl; //封面
        private String activityDeployId;
        private String activityName;
        private String publishId;
        private String publishTitle;
        private String publishVideoId;
        private String rivalActivityRecordId;
        private String pkDate;
        /**
         * initiator and seasonNum are primitive int here but Integer in ActivityRecords. Copying a
         * null ActivityRecords value into setInitiator or setSeasonNum unboxes it and throws
         * NullPointerException, so the caller has to check for null first.
         */
        private int initiator;
        private int seasonNum;
        /**
         * matchStatus and pkResult read 0 until they are set, so 0 cannot be told apart from a
         * value the source never supplied.
         */
        private int matchStatus;
        private String tagName; //当前挑战的标签
        private String memberUserName;
        private String rivalUserId;
        private int pkResult;
        /**
         * hotCount is boxed, so it stays null when no count was set. Any arithmetic on it, such as
         * adding two counts, must check for null before unboxing.
         */
        private Integer hotCount;
        /**
         * Because this field is a String, nesting stops at one level: an ActivityRecords can point
         * to a RivalPKDetail object, but a RivalPKDetail cannot point on to another detail object.
         */
        private String rivalPkDetail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberUserId() {
            return memberUserId;
        }

        public void setMemberUserId(String memberUserId) {
            this.memberUserId = memberUserId;
        }

        public String getRivalActivityRecordId() {
            return rivalActivityRecordId;
        }

        public void setRivalActivityRecordId(String rivalActivityRecordId) {
            this.rivalActivityRecordId = rivalActivityRecordId;
        }

        public String getPublishCoverUrl() {
            return publishCoverUrl;
        }

        public void setPublishCoverUrl(String publishCoverUrl) {
            this.publishCoverUrl = publishCoverUrl;
        }

        public String getRivalUserId() {
            return rivalUserId;
        }

        public void setRivalUserId(String rivalUserId) {
            this.rivalUserId = rivalUserId;
        }

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public String getPublishTitle() {
            return publishTitle;
        }

        public void setPublishTitle(String publishTitle) {
            this.publishTitle = publishTitle;
        }

        public String getPublishVideoId() {
            return publishVideoId;
        }

        public void setPublishVideoId(String publishVideoId) {
            this.publishVideoId = publishVideoId;
        }

        public String getActivityDeployId() {
            return activityDeployId;
        }

        public void setActivityDeployId(String activityDeployId) {
            this.activityDeployId = activityDeployId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getPkDate() {
            return pkDate;
        }

        public void setPkDate(String pkDate) {
            this.pkDate = pkDate;
        }

        public int getSeasonNum() {
            return seasonNum;
        }

        public void setSeasonNum(int seasonNum) {
            this.seasonNum = seasonNum;
        }

        public Integer getHotCount() {
            return hotCount;
        }

        public void setHotCount(Integer hotCount) {
            this.hotCount = hotCount;
        }

        public int getInitiator() {
            return initiator;
        }

        public void setInitiator(int initiator) {
            this.initiator = initiator;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public void setMemberUserName(String memberUserName) {
            this.memberUserName = memberUserName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getPkResult() {
            return pkResult;
        }

        public void setPkResult(int pkResult) {
            this.pkResult = pkResult;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        /**
         * The accessor pair uses a capital K (rivalPKDetail) while the field is rivalPkDetail.
         * JavaBeans introspection derives the property name rivalPKDetail from these methods, so
         * tools that map by accessor and tools that map by field see different names for the same
         * value.
         */
        public String getRivalPKDetail() {
            return rivalPkDetail;
        }

        public void setRivalPKDetail(String rivalPkDetail) {
            this.rivalPkDetail = rivalPkDetail;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }
    }

    /**
     * One PK record of the member. It is also a static nested class, so it keeps no reference to
     * an enclosing HistoryPkInfoBean.
     */
    public static class ActivityRecords implements Serializable, Cloneable{
        private String id;
        private String memberUserId;
        private String publishCoverUrl; //封面
        private String publishId;
        private String photoUrl;  //用户头像
        private String publishVideoId;
        private String publishTitle;
        private String activityDeployId;
        private String activityName;
        private String rivalActivityRecordId;
        private String pkDate;
        /**
         * initiator and seasonNum are Integer here, so they stay null when absent. Unboxing them,
         * for example by passing them to RivalPKDetail's int setters, needs a null check.
         */
        private Integer initiator;
        private Integer seasonNum;
        /**
         * matchStatus and pkResult are primitive, unlike the Integer fields around them, so an
         * unset record reads 0 for both.
         */
        private int matchStatus;
        private String tagName;
        private String memberUserName;
        private String rivalUserId;
        private int pkResult;//自己PK的结果
        /**
         * hotCount is null when no count was set, just as in RivalPKDetail, so it has to be
         * null-checked before it is added or compared as an int.
         */
        private Integer hotCount;
        /**
         * Holds the opponent's side of this PK as an object. It is null until setRivalPKDetail is
         * called, and clone copies only this reference, not the RivalPKDetail it points to.
         */
        private RivalPKDetail rivalPkDetail;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberUserId() {
            return memberUserId;
        }

        public void setMemberUserId(String memberUserId) {
            this.memberUserId = memberUserId;
        }

        public String getRivalActivityRecordId() {
            return rivalActivityRecordId;
        }

        public void setRivalActivityRecordId(String rivalActivityRecordId) {
            this.rivalActivityRecordId = rivalActivityRecordId;
        }

        public String getPublishCoverUrl() {
            return publishCoverUrl;
        }

        public void setPublishCoverUrl(String publishCoverUrl) {
            this.publishCoverUrl = publishCoverUrl;
        }

        public String getRivalUserId() {
            return rivalUserId;
        }

        public void setRivalUserId(String rivalUserId) {
            this.rivalUserId = rivalUserId;
        }

        public String getPublishId() {
            return publishId;
        }

        public void setPublishId(String publishId) {
            this.publishId = publishId;
        }

        public String getPublishTitle() {
            return publishTitle;
        }

        public void setPublishTitle(String publishTitle) {
            this.publishTitle = publishTitle;
        }

        public String getPublishVideoId() {
            return publishVideoId;
        }

        public void setPublishVideoId(String publishVideoId) {
            this.publishVideoId = publishVideoId;
        }

        public String getActivityDeployId() {
            return activityDeployId;
        }

        public void setActivityDeployId(String activityDeployId) {
            this.activityDeployId = activityDeployId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public String getPkDate() {
            return pkDate;
        }

        public void setPkDate(String pkDate) {
            this.pkDate = pkDate;
        }

        /**
         * Returns the boxed value as stored. Assigning the result to an int, as in int s =
         * getSeasonNum(), throws NullPointerException when seasonNum was never set.
         */
        public Integer getSeasonNum() {
            return seasonNum;
        }

        public void setSeasonNum(Integer seasonNum) {
            this.seasonNum = seasonNum;
        }

        public Integer getHotCount() {
            return hotCount;
        }

        public void setHotCount(Integer hotCount) {
            this.hotCount = hotCount;
        }

        public Integer getInitiator() {
            return initiator;
        }

        public void setInitiator(Integer initiator) {
            this.initiator = initiator;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public void setMemberUserName(String memberUserName) {
            this.memberUserName = memberUserName;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getPkResult() {
            return pkResult;
        }

        public void setPkResult(int pkResult) {
            this.pkResult = pkResult;
        }

        public int getMatchStatus() {
            return matchStatus;
        }

        public void setMatchStatus(int matchStatus) {
            this.matchStatus = matchStatus;
        }

        /**
         * Returns the same instance that is stored. A change made through it shows up in every
         * ActivityRecords clone that shares this reference.
         */
        public RivalPKDetail getRivalPKDetail() {
            return rivalPkDetail;
        }

        /**
         * Stores the reference as is, and null is accepted. Later changes to the caller's
         * RivalPKDetail show up through getRivalPKDetail.
         */
        public void setRivalPKDetail(RivalPKDetail rivalPkDetail) {
            this.rivalPkDetail = rivalPkDetail;
        }

        public String getTagName() {
            return  tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        /**
         * Uses Object.clone, which works only because the class implements Cloneable; without that
         * interface, super.clone throws CloneNotSupportedException. The copy is shallow. Strings
         * and Integers are immutable, so sharing them does no harm, but the RivalPKDetail is
         * shared: after b = (ActivityRecords) a.clone(), calling
         * b.getRivalPKDetail().setPkResult(1) also changes a.getRivalPKDetail(). Callers must cast
         * the Object result.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            // super.clone copies every field in one step, so fields added to the class later are
            // copied without any change to this method. Any field that must not be shared would
            // need its own copy made here.
            return super.clone();
        }
    }


    /**
     * This is a non-static inner class, so each instance is bound to an enclosing
     * HistoryPkInfoBean, must be created as outer.new MemberUserTop(), and keeps a hidden
     * reference to that outer object. It is also not Serializable, unlike the two nested classes
     * above it.
     */
    public class MemberUserTop {

        private String createdUser;
        private String updatedUser;
        private String id;
        private String memberUserId;
        private String activityDeployId;
        private String activityName;
        /**
         * Every counter and rank field in this class is Integer, so each one may be null when the
         * source gave no value. Callers must null-check before comparing ranks numerically.
         */
        private Integer seasonNum;
        private Integer topNum;
        private Integer hotCount;
        private Integer hotIncrementTop;
        /**
         * catTop, dogTop, otherTop and winStreakTop are separate fields, one per category, rather
         * than entries in a map. Adding a category means adding a field and its accessor pair
         * here.
         */
        private Integer catTop;
        private Integer dogTop;
        private Integer otherTop;
        private Integer winStreakTop;
        private String memberUserName;

        public String getCreatedUser() {
            return createdUser;
        }

        public void setCreatedUser(String createdUser) {
            this.createdUser = createdUser;
        }

        public String getUpdatedUser() {
            return updatedUser;
        }

        public void setUpdatedUser(String updatedUser) {
            this.updatedUser = updatedUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMemberUserId() {
            return memberUserId;
        }

        public void setMemberUserId(String memberUserId) {
            this.memberUserId = memberUserId;
        }

        public String getActivityDeployId() {
            return activityDeployId;
        }

        public void setActivityDeployId(String activityDeployId) {
            this.activityDeployId = activityDeployId;
        }

        public String getActivityName() {
            return activityName;
        }

        public void setActivityName(String activityName) {
            this.activityName = activityName;
        }

        public Integer getSeasonNum() {
            return seasonNum;
        }

        public void setSeasonNum(Integer seasonNum) {
            this.seasonNum = seasonNum;
        }

        public Integer getTopNum() {
            return topNum;
        }

        public void setTopNum(Integer topNum) {
            this.topNum = topNum;
        }

        public Integer getHotCount() {
            return hotCount;
        }

        public void setHotCount(Integer hotCount) {
            this.hotCount = hotCount;
        }

        public Integer getHotIncrementTop() {
            return hotIncrementTop;
        }

        public void setHotIncrementTop(Integer hotIncrementTop) {
            this.hotIncrementTop = hotIncrementTop;
        }

        public Integer getCatTop() {
            return catTop;
        }

        public void setCatTop(Integer catTop) {
            this.catTop = catTop;
        }

        public Integer getDogTop() {
            return dogTop;
        }

        public void setDogTop(Integer dogTop) {
            this.dogTop = dogTop;
        }

        public Integer getOtherTop() {
            return otherTop;
        }

        public void setOtherTop(Integer otherTop) {
            this.otherTop = otherTop;
        }

        public Integer getWinStreakTop() {
            return winStreakTop;
        }

        public void setWinStreakTop(Integer winStreakTop) {
            this.winStreakTop = winStreakTop;
        }

        public String getMemberUserName() {
            return memberUserName;
        }

        public void setMemberUserName(String memberUserName) {
            this.memberUserName = memberUserName;
        }
    }

    /**
     * These counts are boxed, so a count that was never set stays null instead of 0. For example,
     * computing a win rate from winVictoryCount and pkCount needs both checked for null, and
     * pkCount checked for 0, before dividing.
     */
    private Integer winVictoryCount;
    private Integer winStreakCount;
    private Integer pkCount;
    /**
     * Takes a MemberUserTop, which as an inner class must be created from some HistoryPkInfoBean
     * instance. Nothing here requires that instance to be this one.
     */
    private MemberUserTop memberUserTop;

    /**
     * Null until setActivityRecords is called, because no empty list is created by default. Code
     * that loops over getActivityRecords must handle null.
     */
    private List<ActivityRecords> activityRecords;
    /**
     * The prize ids are plain Strings. Nothing in this class checks them against the standings
     * fields or against MemberUserTop.
     */
    private String catPrizeId;
    private String dogPrizeId;
    private String otherPrizeId;
    private String winStreakPrizeId;
    private String incrementPrizeId;
    /**
     * The standings are Integer, like the counts, and are null when unset. Nothing here relates
     * them to the catTop or dogTop values inside memberUserTop.
     */
    private Integer catStandings;
    private Integer dogStandings;
    private Integer elseStandings ;
    private Integer hotIncrementStandings;
    /**
     * Stored separately from winStreakCount. Nothing in this class derives one from the other or
     * keeps them consistent.
     */
    private Integer currentWinStreakCount;;//连胜


    public Integer getWinVictoryCount() {
        return winVictoryCount;
    }

    public void setWinVictoryCount(Integer winVictoryCount) {
        this.winVictoryCount = winVictoryCount;
    }

    public Integer getWinStreakCount() {
        return winStreakCount;
    }

    public void setWinStreakCount(Integer winStreakCount) {
        this.winStreakCount = winStreakCount;
    }

    public Integer getPkCount() {
        return pkCount;
    }

    public void setPkCount(Integer pkCount) {
        this.pkCount = pkCount;
    }

    /**
     * Returns the stored inner-class instance itself, or null if none was set.
     */
    public MemberUserTop getMemberUserTop() {
        return memberUserTop;
    }

    public void setMemberUserTop(MemberUserTop memberUserTop) {
        this.memberUserTop = memberUserTop;
    }

    public String getCatPrizeId() {
        return catPrizeId;
    }

    public void setCatPrizeId(String catPrizeId) {
        this.catPrizeId = catPrizeId;
    }

    public String getDogPrizeId() {
        return dogPrizeId;
    }

    public void setDogPrizeId(String dogPrizeId) {
        this.dogPrizeId = dogPrizeId;
    }

    public String getOtherPrizeId() {
        return otherPrizeId;
    }

    public void setOtherPrizeId(String otherPrizeId) {
        this.otherPrizeId = otherPrizeId;
    }

    public String getWinStreakPrizeId() {
        return winStreakPrizeId;
    }

    public void setWinStreakPrizeId(String winStreakPrizeId) {
        this.winStreakPrizeId = winStreakPrizeId;
    }

    public String getIncrementPrizeId() {
        return incrementPrizeId;
    }

    public void setIncrementPrizeId(String incrementPrizeId) {
        this.incrementPrizeId = incrementPrizeId;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the result
     * changes this bean.
     */
    public List<ActivityRecords> getActivityRecords() {
        return activityRecords;
    }

    /**
     * Stores the given reference as is, and null is accepted. Later changes to the caller's list
     * show up through getActivityRecords.
     */
    public void setActivityRecords(List<ActivityRecords> activityRecords) {
        this.activityRecords = activityRecords;
    }

    public Integer getCatStandings() {
        return catStandings;
    }

    public void setCatStandings(Integer catStandings) {
        this.catStandings = catStandings;
    }

    public Integer getCurrentWinStreakCount() {
        return currentWinStreakCount;
    }

    public void setCurrentWinStreakCount(Integer currentWinStreakCount) {
        this.currentWinStreakCount = currentWinStreakCount;
    }

    public Integer getDogStandings() {
        return dogStandings;
    }

    public void setDogStandings(Integer dogStandings) {
        this.dogStandings = dogStandings;
    }

    public Integer getElseStandings() {
        return elseStandings;
    }

    public void setElseStandings(Integer elseStandings) {
        this.elseStandings = elseStandings;
    }

    public Integer getHotIncrementStandings() {
        return hotIncrementStandings;
    }

    public void setHotIncrementStandings(Integer hotIncrementStandings) {
        this.hotIncrementStandings = hotIncrementStandings;
    }

}
