// Plain stand-in for the JPush push SDK (can't be had): setting the alias is only logged; no push arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public class JPushInterface {

    private static final String TAG = "JPushInterface";

    public static void setAlias(Context context, int sequence, String alias) {
        Log.i(TAG, "setAlias " + sequence + ": " + alias);
    }
}
