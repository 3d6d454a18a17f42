// Device stand-in for the AMap location SDK (can't be had): a fix from Android's LocationManager, with the city Geocoder gave; no coordinates and a non-zero error code when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city = "";
    //0：定位成功；其他：没有定位
    private int errorCode;

    public AMapLocation(Location location) {
        super(location);
    }

    public AMapLocation(String provider) {
        super(provider);
    }

    public String getCity() {
        return city;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setCity(String city) {
        this.city = city == null ? "" : city;
    }
}
