// Device stand-in for the AMap location SDK (can't be had): a fix from Android's LocationManager, with the city Geocoder gave, or an error code when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    public static final int LOCATION_SUCCESS = 0;
    //没有可用的定位结果（无权限或设备没有位置）
    public static final int ERROR_CODE_FAILURE_LOCATION = 12;

    private String city = "";
    private int errorCode = LOCATION_SUCCESS;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }
}
