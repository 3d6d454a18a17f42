/*
 * Stateless static helpers: an exact-match search in a string array, masking of a mobile number,
 * reading a hardware address from the network interfaces, and checking a fixed list of paths for
 * an su binary. No method keeps state between calls.
 */
package com.rentetra.xinshidai.util;

import java.io.File;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Small device and text helpers.
 */
public class SystemUtils {

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sbin/su", "/vendor/bin/su", "/su/bin/su"};

    public static boolean inArray(String s, String[] array) {
        // A null string or null array gives false instead of throwing; null items never match,
        // because s.equals(null) is false.
        if (s == null || array == null) {
            return false;
        }
        for (String item : array) {
            if (s.equals(item)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A mobile number with its middle four digits hidden, e.g. 138****5678.
     */
    public static String getProtectedMobile(String mobile) {
        // A null value or one under 11 characters comes back unchanged. Otherwise the first 3 and
        // last 4 are kept: "13812345678" becomes "138****5678".
        if (mobile == null || mobile.length() < 11) {
            return mobile;
        }
        return mobile.substring(0, 3) + "****" + mobile.substring(mobile.length() - 4);
    }

    /**
     * The MAC address of wlan0 (or of the first interface that has one), "" when there is none.
     */
    public static String getMac() {
        String mac = "";
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] address = networkInterface.getHardwareAddress();
                if (address == null || address.length == 0) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : address) {
                    // Each byte is written as upper-case hex with a trailing colon, and the last
                    // colon is removed after the loop.
                    sb.append(String.format("%02X:", b));
                }
                sb.deleteCharAt(sb.length() - 1);
                // wlan0 is returned as soon as it is seen; until then the first interface that has
                // an address is kept.
                if ("wlan0".equals(networkInterface.getName())) {
                    return sb.toString();
                }
                if (mac.isEmpty()) {
                    mac = sb.toString();
                }
            }
        } catch (Exception e) {
            // On any failure, whatever was found so far is returned, which may be "".
            LogUtil.e("SystemUtils", e + "");
        }
        return mac;
    }

    /**
     * Whether an su binary is present.
     */
    public static boolean isRoot() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
