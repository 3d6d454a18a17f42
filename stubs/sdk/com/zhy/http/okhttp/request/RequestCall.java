// Replacement for the okhttputils library (not served for OkHttp 2): one built request; execute() sends it on the shared client and answers on the main thread.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class RequestCall {

    private final Request request;
    /**
     * Only a connection timeout is kept here; okhttputils' RequestCall also takes read and write
     * timeouts.
     */
    private long connTimeOut;
    private Call call;
    private volatile boolean canceled;

    public RequestCall(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    /**
     * @param connTimeOut 连接超时，毫秒
     */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    public void cancel() {
        canceled = true;
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * 异步执行，结果在主线程回调；取消后不再回调
     */
    public void execute(Callback callback) {
        // Nothing runs on the callback until the answer is delivered, unlike okhttputils, which
        // calls the callback's onBefore with the request before sending it.
        final Callback finalCallback = callback == null ? Callback.CALLBACK_DEFAULT : callback;
        final Handler delivery = new Handler(Looper.getMainLooper());
        final OkHttpUtils okHttpUtils = OkHttpUtils.getInstance();
        OkHttpClient client = okHttpUtils.getOkHttpClient();
        if (connTimeOut > 0) {
            //clone共用同一个Dispatcher，cancelTag仍然有效
            client = client.clone();
            client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        okHttpUtils.addPending(this);
        call = client.newCall(request);
        if (canceled) {
            call.cancel();
        }
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliver(delivery, finalCallback, null, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (response.code() >= 400 && response.code() <= 599) {
                        deliver(delivery, finalCallback, null, new RuntimeException(response.body().string()));
                    } else {
                        deliver(delivery, finalCallback, finalCallback.parseNetworkResponse(response), null);
                    }
                } catch (Exception e) {
                    deliver(delivery, finalCallback, null, e);
                }
            }
        });
    }

    private void deliver(Handler delivery, final Callback callback, final Object result, final Exception e) {
        delivery.post(new Runnable() {
            @Override
            public void run() {
                OkHttpUtils.getInstance().removePending(RequestCall.this);
                if (canceled || call.isCanceled()) {
                    return;
                }
                if (e != null) {
                    callback.onError(request, e);
                } else {
                    callback.onResponse(result);
                }
                callback.onAfter();
            }
        });
    }
}
