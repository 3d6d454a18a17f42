// Device stand-in for the AMap location SDK (can't be had): told the fix a client took.
package com.amap.api.location;

public interface AMapLocationListener {

    void onLocationChanged(AMapLocation aMapLocation);
}
