// Plain stand-in for the Megvii SDK (can't be had): the ID-card scan screen; without a licence it scans nothing and finishes RESULT_CANCELED.
package com.megvii.idcardlib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.megvii.idcardquality.IDCardQualityLicenseManager;

public class IDCardScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new IDCardQualityLicenseManager(this).checkCachedLicense() <= 0) {
            Log.w("IDCardScanActivity", "no ID-card scan licence");
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
