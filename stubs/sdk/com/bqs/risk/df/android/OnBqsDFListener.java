// Plain stand-in for the BQS device-fingerprint SDK (can't be had): told the token key of this device, or why there is none.
package com.bqs.risk.df.android;

public interface OnBqsDFListener {

    void onSuccess(String tokenKey);

    void onFailure(String resultCode, String resultDesc);
}
