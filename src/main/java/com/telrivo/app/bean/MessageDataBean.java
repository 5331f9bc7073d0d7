/*
 * Wraps a list of MessageDetailBean entries, stored and returned as the same reference and null
 * until set.
 */
package com.telrivo.app.bean;

import java.util.List;

public class MessageDataBean {

    private List<MessageDetailBean> pushMegInfoResVOList;

    public void setPushMegInfoResVOList(List<MessageDetailBean> pushMegInfoResVOList) {
        this.pushMegInfoResVOList = pushMegInfoResVOList;
    }

    public List<MessageDetailBean> getPushMegInfoResVOList() {
        return pushMegInfoResVOList;
    }
}
