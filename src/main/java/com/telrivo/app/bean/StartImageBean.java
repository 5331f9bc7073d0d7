package com.telrivo.app.bean;

/**
 * A configured start-page image; configValue is its URL.
 */
public class StartImageBean {

    private String configValue;

    public String getConfigValue() {
        return configValue;
    }
}
