/*
 * Sends the app's HTTP calls through OkHttp and turns each reply into one of two listener calls.
 * get, post and postString use BaseOkHttpUtil's request builders. put and delete build raw OkHttp
 * requests and run them through the private execute, which enqueues the call and posts results
 * back through a main-thread Handler. Every request carries headers rebuilt from SharedPreferences
 * at call time. A reply body is read as BaseResponse: a type of "success" goes to onSuccess with
 * the raw text, and any other type goes to onError with the ErrorResponse content. Transport
 * failures and empty bodies become NETWORK_ERROR. get and post also clear the stored token when
 * the server's message is the login-required text.
 */
package com.rentetra.xinshidai.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.StringCallback;
import com.rentetra.xinshidai.base.Constant;
import com.rentetra.xinshidai.entity.BaseRequest;
import com.rentetra.xinshidai.entity.BaseResponse;
import com.rentetra.xinshidai.entity.ErrorResponse;
import com.rentetra.xinshidai.util.BeanUtil;
import com.rentetra.xinshidai.util.LogUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * @Description: 网络请求框架
 */
public final class HttpUtil {

    private Context context;
    //访问过期时间
    public static final int TIME_OUT = 20000;
    //常用的请求类型常量
    public static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");
    public static final MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json;charset=utf-8");
    public static final MediaType MEDIA_TYPE_STREAM = MediaType.parse("application/octet-stream");
    //主线程回调
    private Handler mDelivery;
    //成功返回为success
    public static final String SUCCESS = "success";
    //请求失败（网络不通、超时、服务器出错、无应答内容）时交给onError的提示
    public static final String NETWORK_ERROR = "网络异常，请稍后重试";
    /**
     * Shared instance created lazily by getInstance through the no-argument constructor. It is
     * public, so other code can also assign it directly.
     */
    public static HttpUtil instance;

    /**
     * Gives a separate object, not the shared instance. Both constructors bind mDelivery to the
     * main Looper, so results posted through it run on the UI thread whichever thread started the
     * call.
     */
    public HttpUtil(Context context) {
        this.context = new WeakReference<>(context).get();
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * The first null check skips locking once the instance exists. The second check, inside the
     * lock, stops a thread that was waiting for the lock from creating another instance after a
     * different thread already made one.
     */
    public static HttpUtil getInstance() {
        if (instance == null) {
            synchronized (HttpUtil.class) {
                if (instance == null) {
                    instance = new HttpUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Leaves context null. This is the constructor getInstance uses.
     */
    public HttpUtil() {
        mDelivery = new Handler(Looper.getMainLooper());
    }

    /**
     * get请求
     *
     */
    public void get(final String URL, BaseRequest request, final Object tag, final HttpListener listener) {
        LogUtil.e("URL", URL);
        // The request object is flattened into a string map and sent as query parameters.
        Map<String, String> prams = BeanUtil.objectToMap(request);

        // getHeaders is called per request, so a token saved or cleared since the last call is
        // picked up. The tag lets cancel(tag) abort the call. The connect timeout is TIME_OUT,
        // 20000 ms.
        BaseOkHttpUtil.get().headers(getHeaders()).params(prams).url(URL).tag(tag).build().connTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e(request + "", e + "");
                        // The exception is only logged; the listener always gets the fixed
                        // NETWORK_ERROR text.
                        listener.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(String response) {
                        // An empty body is reported the same way as a failed connection.
                        if (TextUtils.isEmpty(response)) {
                            listener.onError(NETWORK_ERROR);
                            return;
                        }
                        LogUtil.e("response", response);
                        Gson gson = new Gson();
                        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                        // Only get does this: JSON with neither type nor code, for example
                        // {"list":[]}, is passed to onSuccess as-is. The other methods would send
                        // that same body to the error branch, because its type is not "success".
                        if (baseResponse.getType() == null && baseResponse.getCode() == null) {

                            listener.onSuccess(response, gson);
                        } else {
                            // The match is exact and case-sensitive: "SUCCESS" or "ok" goes to the
                            // error branch.
                            if (SUCCESS.equals(baseResponse.getType())) {
                                listener.onSuccess(response, gson);
                            } else {
                                ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                                // Exact match on the login-required message. The token is cleared
                                // before onError fires, so any request the listener starts next
                                // goes out without a token header.
                                if ("请先登录".equals(errorResponse.getContent())) {
                                    loginLose();
                                }
                                listener.onError(errorResponse.getContent());
                            }
                        }
                    }
                });

    }


    /**
     * post请求，以JSON作为请求体
     *
     */
    public void postString(final String URL, BaseRequest request, Object tag, final HttpListener listener) {
        LogUtil.e("requestURL", URL);
        final Gson gson = new Gson();
        // The whole request object is serialised as the JSON body. post, by contrast, form-encodes
        // the fields.
        String requestBody = gson.toJson(request);
        LogUtil.e("requestBody", requestBody);
        BaseOkHttpUtil.postString().headers(getHeaders()).content(requestBody).url(URL)
                .tag(tag).mediaType(MediaType.parse("application/json;charset=utf-8"))
                .build().connTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e(request + "", e + "");
                        listener.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(String response) {
                        if (TextUtils.isEmpty(response)) {
                            listener.onError(NETWORK_ERROR);
                            return;
                        }
                        LogUtil.e("response", response);
                        BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                        // Unlike get and post, this path never clears the token on the
                        // login-required message; it only forwards the text.
                        if (SUCCESS.equals(baseResponse.getType())) {
                            listener.onSuccess(response, gson);
                        } else {
                            ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                            listener.onError(errorResponse.getContent());
                        }
                    }
                });
    }

    /**
     * post请求
     *
     */
    public void post(final String URL, BaseRequest request, final Object tag, final HttpListener listener) {
        LogUtil.e("requestURL", URL);
        final Gson gson = new Gson();

        // This JSON is only logged. The body actually sent is the form map built on the next line.
        String requestJson = gson.toJson(request);
        LogUtil.e("request", requestJson);
        Map<String, String> resultMap = BeanUtil.objectToMap(request);
        BaseOkHttpUtil.post().headers(getHeaders()).url(URL).params(resultMap)
                .tag(tag).build().connTimeOut(TIME_OUT)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        LogUtil.e(request + "", e + "");
                        listener.onError(NETWORK_ERROR);
                    }

                    @Override
                    public void onResponse(String response) {
                        // For UPDATE_LOCATION alone an empty body counts as success, and onSuccess
                        // receives the empty string. The URL must equal the constant exactly, so
                        // an address with extra query text falls through to the error branch.
                        if (TextUtils.isEmpty(response) && URL.equals(AppNetConfig.UPDATE_LOCATION)) {
                            listener.onSuccess(response, gson);
                        } else if (TextUtils.isEmpty(response)) {
                            listener.onError(NETWORK_ERROR);
                        } else {
                            LogUtil.e("response", response);
                            BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                            if (SUCCESS.equals(baseResponse.getType())) {
                                listener.onSuccess(response, gson);
                            } else {
                                ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                                if ("请先登录".equals(errorResponse.getContent())) {
                                    loginLose();
                                }
                                listener.onError(errorResponse.getContent());
                            }
                        }
                    }
                });
    }

    /**
     * Stores an empty token. getHeaders skips empty values, so later requests carry no token
     * header until one is saved again.
     */
    private void loginLose() {
        SharedPreferencesManager.getInstance().put("token", "");
    }

    /**
     * The request is built by hand and sent through execute rather than a BaseOkHttpUtil builder.
     * The fields travel as a form-encoded PUT body.
     */
    public void put(String url, BaseRequest IORequest, Object tag, final HttpListener listener) {
        final Gson gson = new Gson();

        Map<String,String> prams = BeanUtil.objectToMap(IORequest);
        Request.Builder builder = new Request.Builder();
        FormEncodingBuilder formEncodingBuilder = new FormEncodingBuilder();
        // A null map produces an empty form body rather than failing.
        if (prams != null) {
            Iterator<Map.Entry<String, String>> iterator = prams.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = iterator.next();
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                formEncodingBuilder.add(key, value);
            }
        }
        RequestBody requestBody = formEncodingBuilder.build();
        Request request = builder
                .put(requestBody)
                .url(url).tag(tag)
                .headers(Headers.of(getHeaders())).build();
        // execute sends the reply to the callback on the main thread, so listener code may touch
        // UI directly.
        execute(request, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.e(request + "", e + "");
                listener.onError(NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    listener.onError(NETWORK_ERROR);
                    return;
                }
                LogUtil.e("response", response);
                BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                if (HttpUtil.SUCCESS.equals(baseResponse.getType())) {
                    listener.onSuccess(response, gson);
                } else {
                    ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                    listener.onError(errorResponse.getContent());
                }
            }
        });
    }

    /**
     * No body and no tag are set, so cancel(tag) has nothing to match this request by.
     */
    public void delete(String url, final HttpListener listener) {
        final Gson gson = new Gson();
        Request request = new Request.Builder().delete().url(url).headers(Headers.of(getHeaders())).build();
        execute(request, new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtil.e(request + "", e + "");
                listener.onError(NETWORK_ERROR);
            }

            @Override
            public void onResponse(String response) {
                if (TextUtils.isEmpty(response)) {
                    listener.onError(NETWORK_ERROR);
                    return;
                }
                LogUtil.e("response", response);
                BaseResponse baseResponse = gson.fromJson(response, BaseResponse.class);
                if (HttpUtil.SUCCESS.equals(baseResponse.getType())) {
                    listener.onSuccess(response, gson);
                } else {
                    ErrorResponse errorResponse = gson.fromJson(response, ErrorResponse.class);
                    listener.onError(errorResponse.getContent());
                }
            }
        });
    }


    /**
     * 异步执行请求，结果在主线程回调
     */
    private void execute(Request request, Callback callback) {
        // A null callback is swapped for the library default, so the later steps never have to
        // check for null.
        if (callback == null)
            callback = Callback.CALLBACK_DEFAULT;
        final Callback finalCallback = callback;
        // Uses the OkHttpClient held by BaseOkHttpUtil rather than creating a new one.
        Call requestCall = BaseOkHttpUtil.getInstance().getOkHttpClient().newCall(request);
        // enqueue runs the call on an OkHttp worker thread. Each outcome below is handed back
        // through mDelivery, never invoked directly.
        requestCall.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(final Request request, final IOException e) {
                sendFailResultCallback(request, e, finalCallback);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                // Any status from 400 to 599 is treated as failure, with the body wrapped in a
                // RuntimeException. put and delete discard that exception and show NETWORK_ERROR,
                // so a 404 never reaches onSuccess.
                if (response.code() >= 400 && response.code() <= 599) {
                    try {
                        sendFailResultCallback(request,
                                new RuntimeException(response.body().string()), finalCallback);
                    } catch (IOException e) {
                        // If the error body cannot be read, the read exception is reported instead
                        // of the status.
                        e.printStackTrace();
                        sendFailResultCallback(request, e, finalCallback);
                    }
                    return;
                }
                try {
                    // parseNetworkResponse reads the body on the worker thread. Only the parsed
                    // result is posted to the main thread.
                    sendSuccessResultCallback(finalCallback.parseNetworkResponse(response), finalCallback);
                } catch (final IOException e) {
                    sendFailResultCallback(response.request(), e, finalCallback);
                }
            }
        });
    }

    /**
     * 公共请求头
     */
    private static Map<String, String> getHeaders() {
        // Values are read fresh on every request; absent keys fall back to empty strings.
        SharedPreferencesManager sharedPreferencesManager = SharedPreferencesManager.getInstance();
        String tokenKey = (String) sharedPreferencesManager.get("bqs_token_key", "");
        String lat = (String) sharedPreferencesManager.get("lat", "");
        String lng = (String) sharedPreferencesManager.get("lng", "");
        String token = (String) sharedPreferencesManager.get("token", "");

        Map<String, String> headerMap = new HashMap<>();
        // Empty values are left out, so a blank tokenKey sends no header at all.
        if (!TextUtils.isEmpty(tokenKey)) {
            headerMap.put("tokenKey", tokenKey);
        }
        // lat is added only when lng is present and is not checked itself. For example, lng
        // "121.4" with lat "" sends both headers, the lat header being empty.
        if (!TextUtils.isEmpty(lng)) {
            headerMap.put("lng", lng);
            headerMap.put("lat", lat);
        }
        // Unlike the other headers, deviceType and ip go on every request.
        headerMap.put("deviceType", "android");
        headerMap.put("ip", Constant.IP);
        if (!TextUtils.isEmpty(Constant.ANDROID_ID)) {
            headerMap.put("deviceId", Constant.ANDROID_ID);
        }
        if (!TextUtils.isEmpty(token)) {
            headerMap.put("token", token);
        }
        return headerMap;

    }

    /**
     * HttpListener的回调接口，成功返回json则全部在此处理
     */
    public interface HttpListener {
        /**
         * The listener receives the raw JSON text plus the Gson used to check it, and parses the
         * text into its own type.
         */
        void onSuccess(String response, Gson gson);

        /**
         * Receives either NETWORK_ERROR or the server's error content, in both cases on the main
         * thread.
         */
        void onError(String content);
    }

    /**
     * 默认回调发送错误信息
     *
     * @param e
     * @param callback
     */
    public void sendFailResultCallback(final Request request, final Exception e, final Callback callback) {
        // A null callback drops the result silently; nothing is posted.
        if (callback == null) return;
        // onError always runs before onAfter, in the same main-thread task.
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
                callback.onAfter();
            }
        });
    }

    /**
     * 默认回调发送成功输出
     *
     * @param object
     * @param callback
     */
    public void sendSuccessResultCallback(final Object object, final Callback callback) {
        if (callback == null) return;
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                // onResponse and then onAfter run in one main-thread task, in that order.
                callback.onResponse(object);
                callback.onAfter();
            }
        });
    }


    /**
     * 取消请求
     * @param tag
     */
    public void cancel(Object tag){
            // get, post, postString and put attach the caller's tag; delete sets none, so it
            // cannot be matched here.
            BaseOkHttpUtil.getInstance().cancelTag(tag);
    }
}
