// Replacement for the okhttputils library (not served for OkHttp 2): what every request builder holds (url, tag, headers).
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {

    protected String url;
    protected Object tag;
    protected Map<String, String> headers;

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T tag(Object tag) {
        this.tag = tag;
        return self();
    }

    /**
     * Only a whole header map is taken; okhttputils also has addHeader for adding one header at a
     * time.
     */
    public T headers(Map<String, String> headers) {
        this.headers = headers;
        return self();
    }

    public abstract RequestCall build();

    /**
     * 带上tag和请求头的Request.Builder，url由子类设置
     */
    protected Request.Builder requestBuilder() {
        Request.Builder builder = new Request.Builder();
        if (tag != null) {
            builder.tag(tag);
        }
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        return builder;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
