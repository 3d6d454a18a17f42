// Plain stand-in for the Megvii SDK (can't be had): the liveness screen; without a licence it checks nothing and finishes RESULT_CANCELED.
package com.megvii.livenesslib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;

public class LivenessActivity extends Activity {

    //最近一次活体检测得到的图片
    public static FaceIDDataStruct idDataStruct;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new LivenessLicenseManager(this).checkCachedLicense() <= 0) {
            Log.w("LivenessActivity", "no liveness licence");
        }
        setResult(RESULT_CANCELED);
        finish();
    }
}
