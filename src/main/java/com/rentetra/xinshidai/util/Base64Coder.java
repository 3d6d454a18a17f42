package com.rentetra.xinshidai.util;

import android.util.Base64;

/**
 * Base64 for image uploads.
 */
public class Base64Coder {

    /**
     * Base64 text broken into lines of 76 characters.
     */
    public static String encodeLines(byte[] data) {
        return Base64.encodeToString(data, Base64.DEFAULT);
    }
}
