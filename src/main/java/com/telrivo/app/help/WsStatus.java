package com.telrivo.app.help;

//websocket连接状态

public enum WsStatus {
    /**
     * mStatus stays null until init runs. CONNECT_FAIL covers both failed connects and
     * disconnects.
     */
    CONNECT_SUCCESS, //连接成功
    CONNECT_FAIL,      //连接失败
    CONNECTING        //连接中

}
