package com.rentetra.xinshidai.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.bqs.risk.df.android.BqsDF;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen without the title bar that asks for runtime permissions (requestPermission answers
 * through permissionSuccess or permissionFail with the same request code) and starts the BQS
 * device fingerprint, whose token key BaseActivity stores.
 */
public class BasePermissionsActivity extends BaseActivity {

    public void requestPermission(String[] permissions, int requestCode) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionSuccess(requestCode);
        } else {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        if (grantResults.length > 0) {
            permissionSuccess(requestCode);
        } else {
            permissionFail(requestCode);
        }
    }

    public void permissionSuccess(int requestCode) {
    }

    public void permissionFail(int requestCode) {
    }

    /**
     * 初始化白骑士设备指纹，结果回到onSuccess / onFailure
     */
    protected void initBqsDFSDK() {
        BqsDF.setOnBqsDFListener(this);
        BqsDF.initialize(this, getPackageName());
    }

    /**
     * 本地还没有设备指纹的tokenKey时采集一次
     */
    protected void checkBQS() {
        String tokenKey = (String) SharedPreferencesManager.getInstance().get(SharedPreferencesManager.BQS_TOKEN_LEY, "");
        if (TextUtils.isEmpty(tokenKey)) {
            initBqsDFSDK();
        }
    }
}
