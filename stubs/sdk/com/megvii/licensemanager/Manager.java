// Licence-server stand-in for the Megvii SDK (can't be had): there is no licence server, so every request for a licence is refused.
package com.megvii.licensemanager;

import android.content.Context;
import android.util.Log;

public class Manager {

    private static final String TAG = "LicenseManager";

    public Manager(Context context) {
    }

    public void registerLicenseManager(ILicenseManager licenseManager) {
    }

    /**
     * 联网授权：没有授权服务器，总是拒绝，各授权仍为0
     */
    public void takeLicenseFromNetwork(String uuid) {
        Log.w(TAG, "licence refused for " + uuid);
    }
}
