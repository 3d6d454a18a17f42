package com.rentetra.xinshidai.base;

import android.text.TextUtils;

import com.bqs.risk.df.android.BqsDF;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

/**
 * A screen that asks for runtime permissions (AbstractPermissionsActivity) and starts the BQS device
 * fingerprint, whose token key BaseActivity stores.
 */
public class BasePermissionsActivity extends AbstractPermissionsActivity {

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
        String tokenKey = (String) SharedPreferencesManager.getInstance().get(SharedPreferencesManager.BQS_TOKEN_KEY, "");
        if (TextUtils.isEmpty(tokenKey)) {
            initBqsDFSDK();
        }
    }
}
