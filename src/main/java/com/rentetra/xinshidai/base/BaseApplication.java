package com.rentetra.xinshidai.base;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.rentetra.xinshidai.util.LogUtil;

import java.net.InetAddress;
import java.net.Inet4Address;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The application: keeps the context for the rest of the app, sets the device's IP and id that
 * every request sends as headers, and starts Fresco.
 */
public class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Constant.ANDROID_ID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        Constant.IP = getIpAddress();
        Fresco.initialize(this);
    }

    /**
     * The first IPv4 address of the device that is not a loopback one, "" when there is none.
     */
    private static String getIpAddress() {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("BaseApplication", e + "");
        }
        return "";
    }
}
