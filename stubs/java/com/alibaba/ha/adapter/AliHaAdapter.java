package com.alibaba.ha.adapter;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the crash/performance reporting SDK: records the plugins and the configuration it
 * is started with; it reports nothing anywhere.
 */
public class AliHaAdapter {
    private static final AliHaAdapter instance = new AliHaAdapter();
    private final Set<Plugin> plugins = EnumSet.noneOf(Plugin.class);
    private AliHaConfig config;

    public static AliHaAdapter getInstance() {
        return instance;
    }

    public synchronized void addPlugin(Plugin plugin) {
        plugins.add(plugin);
    }

    public synchronized void start(AliHaConfig config) {
        this.config = config;
    }
}
