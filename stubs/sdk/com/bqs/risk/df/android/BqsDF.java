// Plain stand-in for the BQS device-fingerprint SDK (can't be had): initialize() hands a random token key to the listener on the main thread.
package com.bqs.risk.df.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

public final class BqsDF {

    private static final String TAG = "BqsDF";

    private static OnBqsDFListener listener;

    private BqsDF() {
    }

    public static void setOnBqsDFListener(OnBqsDFListener onBqsDFListener) {
        listener = onBqsDFListener;
    }

    /**
     * 采集设备指纹：此处不采集，给出一个随机的tokenKey
     */
    public static void initialize(Context context, String partnerId) {
        final String tokenKey = UUID.randomUUID().toString();
        Log.i(TAG, "partner " + partnerId + ", tokenKey " + tokenKey);
        final OnBqsDFListener current = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (current != null) {
                    current.onSuccess(tokenKey);
                }
            }
        });
    }
}
