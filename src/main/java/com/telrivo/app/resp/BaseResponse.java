package com.telrivo.app.resp;

/**
 * The server envelope {status, msg, data}: 200 carries data, 201 and others a message, 401 means login again.
 */
public class BaseResponse<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
