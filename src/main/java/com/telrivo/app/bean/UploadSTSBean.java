/*
 * Holds read-only temporary access values: the key id, the key secret, the security token and the
 * expiration string.
 */
package com.telrivo.app.bean;

/**
 * Temporary STS credentials for the VOD player and OSS uploads.
 */
public class UploadSTSBean {

    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    @Override
    public String toString() {
        // Prints only the key id and the expiration, so the secret and the token never appear in
        // text built from toString.
        return "UploadSTSBean{accessKeyId=" + accessKeyId + ", expiration=" + expiration + "}";
    }
}
