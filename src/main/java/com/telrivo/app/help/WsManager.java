/*
 * Holds one process-wide WebSocket client. init opens the connection asynchronously with a
 * 5-second timeout, and the inner listener moves the shared status through CONNECTING,
 * CONNECT_SUCCESS and CONNECT_FAIL while relaying traffic onto EventBus. Incoming text is posted
 * as EventMessage code 153, a successful connect posts code 156, and a disconnect posts code 161
 * only while isAutoDisConn is true. sendMessage writes through the current socket, which
 * onDisconnected clears, so sends do nothing after a drop until init runs again.
 */
package com.telrivo.app.help;

import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;
import com.telrivo.app.bean.event.EventMessage;
import com.telrivo.app.utils.MyLog;
import com.telrivo.app.utils.OkHttpUtils;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class WsManager {

    private WebSocket ws;//WebSocket实例
    /**
     * Caps how many outgoing frames may wait in the socket's queue; past it, send calls wait for
     * the queue to drain.
     */
    private static final int FRAME_QUEUE_SIZE = 5; //数据帧队列大小
    private static final int CONNECT_TIMEOUT = 5000; //连接超时时间

    private static WsManager mInstance; //WsManager单例对象

    private WsStatus mStatus; //连接状态

    private boolean isAutoDisConn; //断开连接时是否发送断开事件

    private WsManager() {

    }


    /**
     * Creates the instance lazily on the first call; the inner null check runs under the class
     * lock.
     */
    public static WsManager getInstance() {
        if (mInstance == null) {
            synchronized (WsManager.class) {
                if (mInstance == null) {
                    mInstance = new WsManager();
                }
            }
        }

        return mInstance;
    }

    /**
     * 建立WebSocket连接
     */
    public void init() {
        try {
            // connectAsynchronously returns at once, and the outcome arrives later through
            // WsListener; only a failure to create the socket lands in the catch below.
            ws = new WebSocketFactory().createSocket(OkHttpUtils.address("wss://api.chatapp.example/ws"), CONNECT_TIMEOUT)
                    .setFrameQueueSize(FRAME_QUEUE_SIZE)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WsListener())
                    .connectAsynchronously();
            setStatus(WsStatus.CONNECTING);

            MyLog.d("myron","init 第一次连接");


        } catch (IOException e) {
            e.printStackTrace();
            setStatus(WsStatus.CONNECT_FAIL);
        }
    }


    /**
     * 发送消息
     */
    public void sendMessage(String message) {
        // Reads ws once into a local, so onDisconnected nulling the field cannot change the socket
        // between the null check and the send.
        WebSocket socket = ws;
        if (message != null && socket != null) {
            MyLog.d("myron","send message = " + message);
            socket.sendText(message);
        }
    }


    class WsListener extends WebSocketAdapter {

        @Override
        public void onTextMessage(WebSocket websocket, String text) throws Exception {
            MyLog.d("myron","onTextMessage text =" + text);
            EventBus.getDefault().post(new EventMessage(153,text));
        }

        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            MyLog.d("myron","onConnected 连接成功");
            setStatus(WsStatus.CONNECT_SUCCESS);

            //通知连接成功
            EventBus.getDefault().post(new EventMessage(156,1));
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            MyLog.d("myron","onConnectError 连接错误");
            // A failed connect only updates the status; no event is posted and ws still refers to
            // the failed socket.
            setStatus(WsStatus.CONNECT_FAIL);
        }


        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame, WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception
        {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            MyLog.d("myron","onDisconnected 断开连接");
            // With ws cleared, sendMessage and disconnect do nothing until init creates a new
            // socket.
            ws = null;
            setStatus(WsStatus.CONNECT_FAIL);

            // disconnect() clears this flag before closing, so a manual close posts no event; the
            // event needs setAutoDisConn(true).
            if (isAutoDisConn){
                EventBus.getDefault().post(new EventMessage(161));
            }

        }


    }


    private void setStatus(WsStatus status){
        this.mStatus = status;
    }


    public WsStatus getStatus(){
        return mStatus;
    }


    public void setAutoDisConn(boolean disConn){
        this.isAutoDisConn = disConn;
    }


    public boolean isConnectSuccess(){
        // mStatus is null until init runs, so this is false before the first connect attempt.
        return mStatus == WsStatus.CONNECT_SUCCESS;
    }


    public void disconnect() {

        if (ws != null){
            MyLog.d("myron","disconnect 手动断开");
            isAutoDisConn = false;
            ws.disconnect();
        }
    }

}
