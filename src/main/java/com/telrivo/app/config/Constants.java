package com.telrivo.app.config;

/**
 * Settings shared by the VOD player and the VOD upload clients.
 */
public class Constants {

    /**
     * Region of the VOD service the videos and pictures live in.
     */
    public static final String VOD_REGION = "cn-shanghai";

    /**
     * The upload cards show progress, so the clients report it.
     */
    public static final boolean VOD_RECORD_UPLOAD_PROGRESS_ENABLED = true;
}
