package com.telrivo.app.bean;

/**
 * The PK activity now running; its id is the activityDeployId of later PK calls.
 */
public class CurrentActionBean {

    private String id;

    public String getId() {
        return id;
    }
}
