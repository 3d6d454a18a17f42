package com.rentetra.xinshidai.net;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;

/**
 * The app's entry to OkHttpUtils: every request goes through its one client, so a tag cancelled
 * here or through OkHttpUtils cancels the same calls.
 */
public class BaseOkHttpUtil {

    private static final BaseOkHttpUtil instance = new BaseOkHttpUtil();

    private BaseOkHttpUtil() {
    }

    public static BaseOkHttpUtil getInstance() {
        return instance;
    }

    public static GetBuilder get() {
        return OkHttpUtils.get();
    }

    public static PostFormBuilder post() {
        return OkHttpUtils.post();
    }

    public static PostStringBuilder postString() {
        return OkHttpUtils.postString();
    }

    public OkHttpClient getOkHttpClient() {
        return OkHttpUtils.getInstance().getOkHttpClient();
    }

    public void cancelTag(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
}
