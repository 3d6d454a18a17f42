// Device stand-in for the AMap location SDK (can't be had): startLocation() takes one fix from Android's LocationManager, asks Geocoder for the city and tells the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class AMapLocationClient {

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;
    //每次start/stop加一，只送出最近一次start的结果
    private volatile int generation;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() == null ? context : context.getApplicationContext();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final int current = ++generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final AMapLocation location = locate();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (current == generation && listener != null) {
                            listener.onLocationChanged(location);
                        }
                    }
                });
            }
        }).start();
    }

    public void stopLocation() {
        generation++;
    }

    /**
     * 取各定位源中最新的已知位置，再用Geocoder查城市
     */
    private AMapLocation locate() {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            best = null;
        }
        if (best == null) {
            AMapLocation none = new AMapLocation(LocationManager.PASSIVE_PROVIDER);
            none.setErrorCode(1);
            return none;
        }
        AMapLocation location = new AMapLocation(best);
        if (Geocoder.isPresent()) {
            try {
                List<Address> addresses = new Geocoder(context, Locale.CHINA)
                        .getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.setCity(addresses.get(0).getLocality());
                }
            } catch (IOException e) {
                //Geocoder没有应答时城市留空
            }
        }
        return location;
    }
}
