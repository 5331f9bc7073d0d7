package com.alibaba.ha.adapter;

/**
 * Stand-in for the crash/performance reporting SDK's plugin names.
 */
public enum Plugin {
    apm
}
