// Replacement for the okhttputils library (not served for OkHttp 2): the callback of a RequestCall; its on* methods run on the main thread.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

public abstract class Callback<T> {

    /**
     * 在网络线程中把应答转成结果
     */
    public abstract T parseNetworkResponse(Response response) throws IOException;

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);

    public void onAfter() {
    }

    public static Callback CALLBACK_DEFAULT = new Callback() {
        @Override
        public Object parseNetworkResponse(Response response) throws IOException {
            return null;
        }

        @Override
        public void onError(Request request, Exception e) {
        }

        @Override
        public void onResponse(Object response) {
        }
    };
}
