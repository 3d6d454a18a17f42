// Plain stand-in for the TalkingData analytics SDK (can't be had): events and logins are only logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TCAgent {

    private static final String TAG = "TCAgent";

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event: " + eventId);
    }

    public static void onLogin(String accountId, TDAccount.AccountType type, String name) {
        Log.i(TAG, "login: " + accountId + " (" + type + ", " + name + ")");
    }
}
