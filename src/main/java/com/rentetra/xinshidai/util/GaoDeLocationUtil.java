/*
 * Wraps the AMap location client. The constructor creates a client with a high-accuracy option and
 * a listener, and startLocation applies the option and restarts the client. A successful fix saves
 * city, latitude and longitude through SharedPreferencesManager and then calls locationSuccess. A
 * nonzero error code calls locationFail and saves nothing.
 */
package com.rentetra.xinshidai.util;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.rentetra.xinshidai.base.BaseApplication;

public class GaoDeLocationUtil {

    private SharedPreferencesManager preferencesManager;
    //    定位
    public AMapLocationClientOption option = null;
    public AMapLocationClient mLocationClient = null;
    public AMapLocationListener mLocationListener = null;
    private static GaoDeLocationUtil instance = null;

    public GaoDeLocationUtil(final OnLocationResponse response) {
        mLocationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation.getErrorCode() != 0) {
                    //没有定位：不保存，告诉调用方
                    response.locationFail();
                    return;
                }
                double lat = aMapLocation.getLatitude();
                double lng = aMapLocation.getLongitude();
                String city = aMapLocation.getCity();
                // lat and lng are doubles, which put stores as strings through its toString
                // fallback. For example 31.23 is read back as "31.23" only through get with a
                // String or null default.
                preferencesManager.put(SharedPreferencesManager.LOGIN_ADDRESS,city);
                preferencesManager.put(SharedPreferencesManager.LAT,lat);
                preferencesManager.put(SharedPreferencesManager.LNG,lng);
                response.locationSuccess();
            }
        };
        // This is assigned after the listener is built, which works because the listener reads the
        // field only when a fix arrives, after startLocation.
        preferencesManager=SharedPreferencesManager.getInstance();
        mLocationClient = new AMapLocationClient(BaseApplication.getContext());
        mLocationClient.setLocationListener(mLocationListener);

        //初始化定位参数
        option = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    }

    public void startLocation() {
        // The purpose is set on each call, and the option reaches the client only in this method,
        // not in the constructor.
        option.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (null != mLocationClient) {
            mLocationClient.setLocationOption(option);
            //设置场景模式后最好调用一次stop，再调用start以保证场景模式生效
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    public interface OnLocationResponse {
        void locationSuccess();

        void locationFail();
    }
}
