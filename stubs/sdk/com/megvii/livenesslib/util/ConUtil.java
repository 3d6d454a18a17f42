// Plain stand-in for the Megvii SDK (can't be had): the device id a licence is asked for.
package com.megvii.livenesslib.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class ConUtil {

    /**
     * 本机的UUID，第一次生成后保存，之后不变
     */
    public static String getUUIDString(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("megvii_uuid", Context.MODE_PRIVATE);
        String uuid = preferences.getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("uuid", uuid).apply();
        }
        return uuid;
    }
}
