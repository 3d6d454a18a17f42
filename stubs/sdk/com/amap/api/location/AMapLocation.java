// Device stand-in for the AMap location SDK (can't be had): a fix from Android's LocationManager, with the city Geocoder gave; no coordinates when there is none.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {

    private String city = "";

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
}
