// Replacement for the okhttputils library (not served for OkHttp 2): a POST with the params form-encoded.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.Map;

public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private Map<String, String> params;

    /**
     * @param params 表单参数，null为空表单
     */
    public PostFormBuilder params(Map<String, String> params) {
        this.params = params;
        return this;
    }

    @Override
    public RequestCall build() {
        FormEncodingBuilder formBuilder = new FormEncodingBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                formBuilder.add(entry.getKey(), entry.getValue());
            }
        }
        return new RequestCall(requestBuilder().url(url).post(formBuilder.build()).build());
    }
}
