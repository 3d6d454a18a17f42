package com.rentetra.xinshidai.entity;

/**
 * The key and IV the server hands out for encryption.
 */
public class HttpKeyInfo {

    private String key;
    private String iv;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getIv() {
        return iv;
    }

    public void setIv(String iv) {
        this.iv = iv;
    }
}
