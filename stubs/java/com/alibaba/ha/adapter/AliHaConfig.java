package com.alibaba.ha.adapter;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the crash/performance reporting SDK's start configuration.
 */
public class AliHaConfig {
    public String appKey;
    public String appVersion;
    public String appSecret;
    public String channel;
    public String userNick;
    public Application application;
    public Context context;
    public boolean isAliyunos;
    public String rsaPublicKey;
}
