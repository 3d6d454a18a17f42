/*
 * Key-value store on one private SharedPreferences file, reached through a lazily created
 * singleton. put picks the typed editor method from the value's runtime class and commits at once.
 * get picks the typed getter from the default's class, so the default must match how the value was
 * stored. The constants name shared entries such as the token and the saved location.
 */
package com.rentetra.xinshidai.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.rentetra.xinshidai.base.BaseApplication;

import java.util.Map;

public class SharedPreferencesManager {

    public static final String FILE_NAME = "夏花花_data";
    public static final String TOKEN = "token";
    public static final String LOGIN_PSW = "login_psw";
    public static final String NAME = "name";
    public static final String MOBILE = "mobile";
    public static final String LOGIN_ADDRESS = "login_address";
    public static final String ID_CARD = "id_card";
    public static final String IDCARD_FRONT = "idcard_front";
    public static final String IDCARD_BACK = "idcard_back";
    public static final String IDCARD_AUTHORIZED = "IdCard_authorized";
    public static final String IS_BORROWING = "is_borrowing";
    public static final String HAVE_ID_CARD = "have_id_card";
    public static final String HAVE_BANKCARD = "have_bankcard";
    public static final String LAT="lat";
    public static final String LNG="lng";
    public static final String LOGIN_MOBILE="login_mobile";
    public static final String BALANCE="balance";
    public static final String ORDER_STATUS="order_status";
    public static final String BQS_TOKEN_KEY="bqs_token_key";
    public static final String FIRST_OPEN_APP="first_open_app";

    /**
     * These are static, so every construction replaces the preferences and editor used by all
     * instances, including the singleton.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    public static SharedPreferencesManager instance = null;


    /**
     * Lazy creation without locking; the first call needs BaseApplication.getContext to return a
     * context already.
     */
    public static SharedPreferencesManager getInstance() {
        if (instance == null) {
            instance = new SharedPreferencesManager(BaseApplication.getContext());
        }
        return instance;
    }

    public SharedPreferencesManager(Context context) {
        sharedPreferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

    }

    public void put(String key, Object object) {
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type, such as Double, is stored as its toString text, so put(LAT, 31.23)
            // saves "31.23". A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        // commit writes synchronously on the calling thread, and its boolean result is ignored.
        editor.commit();
    }

    public Object get(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sharedPreferences.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sharedPreferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sharedPreferences.getBoolean(key, (boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sharedPreferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sharedPreferences.getLong(key, (Long) defaultObject);
        } else {
            // A null or unhandled default reads the key as a String with a null fallback, so
            // get(LAT, null) returns the "31.23" text. A default whose type differs from the
            // stored one makes the typed getters throw ClassCastException.
            return sharedPreferences.getString(key, null);
        }
    }

    /**
     * 移除key值
     *
     * @param key
     */
    public void remove(String key) {
        editor.remove(key);
        editor.commit();
    }

    /**
     * 清空所有数据
     */
    public void clear() {
        // This removes every key in this file, including the token and the saved location.
        editor.clear().commit();
    }


    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public Map<String, ?> getAll() {
        return sharedPreferences.getAll();
    }
}
