package com.aliyun.player.bean;

/**
 * Stand-in for the player SDK's error codes.
 */
public enum ErrorCode {
    ERROR_SERVER_POP_TOKEN_EXPIRED, ERROR_DATASOURCE_EMPTY
}
