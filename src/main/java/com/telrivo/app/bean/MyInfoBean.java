/*
 * Groups a user's page: the nested MemberUseBean, the tag list, three counters and two viewer
 * flags, all read-only. When unset, the nested object and the list are null, the counters are 0
 * and the flags are false.
 */
package com.telrivo.app.bean;

import java.util.List;

/**
 * A user's page: profile, tags, counts (follows, fans, coins) and the viewer's follow / block state.
 */
public class MyInfoBean {

    private MemberUseBean memberUser;
    private List<UserTagBean> tags;
    private int attentionCount;
    private int fansCount;
    private int coinCount;
    /**
     * An unset value reads false, the not-following case.
     */
    private boolean attentionUser;
    private boolean block;

    public MemberUseBean getMemberUser() {
        return memberUser;
    }

    public List<UserTagBean> getTags() {
        return tags;
    }

    public int getAttentionCount() {
        return attentionCount;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public boolean isAttentionUser() {
        return attentionUser;
    }

    public boolean isBlock() {
        return block;
    }
}
