/*
 * Lazily created singleton that requests a key over HTTP and stores the parsed result in the
 * static Constant.keyinfo for other code to read.
 */
package com.rentetra.xinshidai.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.HttpKeyInfo;
import com.rentetra.xinshidai.entity.KeyResponse;
import com.rentetra.xinshidai.net.HttpUtil;

public class Encryption {

    private HttpUtil httpUtil;
    public static Encryption instance;

    public static Encryption getInstance() {
        if (instance == null) {
            instance = new Encryption();
        }
        return instance;
    }



    public void getDataKey() {
        // A new HttpUtil is created on each call and kept in the field, replacing any earlier one.
        httpUtil = new HttpUtil();
        httpUtil.get("http://203.0.113.1:8080/consumption/api/key", null, "key", new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String result, Gson gson) {
                KeyResponse keyResponse = gson.fromJson(result, KeyResponse.class);
                // The content is serialized back to JSON and parsed again with a TypeToken, so
                // whatever type KeyResponse holds it as becomes an HttpKeyInfo.
                Constant.keyinfo = gson.fromJson(gson.toJson(keyResponse.getContent()), new TypeToken<HttpKeyInfo>() {
                }.getType());

            }

            @Override
            public void onError(String errorString) {

            }
        });
    }


    //目前不做加密，直接返回原文
    public String passwordEncryption(String s) {
        return s;
    }
}
