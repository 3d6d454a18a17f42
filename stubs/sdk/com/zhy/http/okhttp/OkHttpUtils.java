// Replacement for the okhttputils library (not served for OkHttp 2): a small working client on com.squareup.okhttp 2.7.5.
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

public class OkHttpUtils {

    private static OkHttpUtils instance;

    private final OkHttpClient okHttpClient = new OkHttpClient();
    //已发出、结果还未送到主线程的请求
    private final List<RequestCall> pendingCalls = new ArrayList<>();

    private OkHttpUtils() {
    }

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * 取消tag相同的请求：进行中的请求被中断，已完成但未回调的结果不再送出
     */
    public void cancelTag(Object tag) {
        okHttpClient.cancel(tag);
        synchronized (pendingCalls) {
            for (RequestCall call : pendingCalls) {
                if (tag != null && tag.equals(call.getRequest().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public void addPending(RequestCall call) {
        synchronized (pendingCalls) {
            pendingCalls.add(call);
        }
    }

    public void removePending(RequestCall call) {
        synchronized (pendingCalls) {
            pendingCalls.remove(call);
        }
    }
}
