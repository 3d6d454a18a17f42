/*
 * Tests strings for blankness.
 */
package com.rentetra.xinshidai.push;

import android.text.TextUtils;

/**
 * 推送用的小工具
 */
public class ExampleUtil {

    /**
     * 字符串为空或只有空白时为true
     */
    public static boolean isEmpty(String s) {
        // TextUtils.isEmpty catches null first, so trim() is never called on null.
        return TextUtils.isEmpty(s) || s.trim().length() == 0;
    }
}
