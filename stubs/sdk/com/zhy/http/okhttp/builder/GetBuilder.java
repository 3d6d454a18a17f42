// Replacement for the okhttputils library (not served for OkHttp 2): a GET whose params go into the query string.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.HttpUrl;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    private Map<String, String> params;

    /**
     * @param params 查询参数，null为无参数
     */
    public GetBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unexpected url: " + url);
        }
        HttpUrl.Builder urlBuilder = httpUrl.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(requestBuilder().url(urlBuilder.build()).get().build());
    }
}
