/*
 * Holds the upload authorization and address for one upload. toString prints only the address and
 * leaves the authorization out.
 */
package com.telrivo.app.resp;

/**
 * VOD upload credentials for one image.
 */
public class AliyunAuthResponse {

    private String uploadAuth;
    private String uploadAddress;

    public String getUploadAuth() {
        return uploadAuth;
    }

    public String getUploadAddress() {
        return uploadAddress;
    }

    @Override
    public String toString() {
        return "AliyunAuthResponse{uploadAddress=" + uploadAddress + "}";
    }
}
