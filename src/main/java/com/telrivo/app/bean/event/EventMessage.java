/*
 * Carries an int code plus at most one payload group, chosen by which constructor runs. No field
 * has a setter, so nothing changes after construction. Unset fields read null or 0, so a receiver
 * must read the getter that matches the code.
 */
package com.telrivo.app.bean.event;

import com.luck.picture.lib.entity.LocalMedia;
import com.telrivo.app.bean.VideoRecommendBean;

import java.util.List;

/**
 * The EventBus message of the app. code tells what happened; each constructor fills the one
 * payload its code carries and leaves the others unset.
 */
public class EventMessage {
    private int code;
    private int number;
    private String message;
    private VideoRecommendBean recommendBean;
    private Object object;
    private List<String> data;
    private List<LocalMedia> list;

    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, int number) {
        this.code = code;
        this.number = number;
    }

    public EventMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public EventMessage(int code, VideoRecommendBean recommendBean) {
        this.code = code;
        this.recommendBean = recommendBean;
    }

    public EventMessage(int code, List<String> data) {
        this.code = code;
        this.data = data;
    }

    /**
     * The constructor is chosen by the argument's static type. A String goes to the message
     * constructor and a List<String> goes to data, not here. An Integer argument lands here rather
     * than in number, because widening to Object is preferred over unboxing. A bare null does not
     * compile, because the call is ambiguous.
     */
    public EventMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    /**
     * Pictures to publish (list) with their texts (data).
     */
    public EventMessage(int code, List<LocalMedia> list, List<String> data) {
        // Both lists are stored as passed; pictures and texts are expected to match only by the
        // caller's ordering.
        this.code = code;
        this.list = list;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getNumber() {
        return number;
    }

    public String getMessage() {
        return message;
    }

    public VideoRecommendBean getRecommendBean() {
        return recommendBean;
    }

    public Object getObject() {
        return object;
    }

    public List<String> getData() {
        return data;
    }

    public List<LocalMedia> getList() {
        return list;
    }
}
