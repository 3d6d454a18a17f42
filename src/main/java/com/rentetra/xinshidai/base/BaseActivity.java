/*
 * Subclasses can use httpUtil once super.onCreate has run. One loading dialog is built on first
 * use, reused after that and closed in onDestroy. Login state and the fingerprint key are read
 * from and written to SharedPreferencesManager.
 */
package com.rentetra.xinshidai.base;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.bqs.risk.df.android.OnBqsDFListener;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

/**
 * Base of every screen: the request helper, a loading dialog, toasts, the login state and the
 * BQS device fingerprint answer.
 */
public class BaseActivity extends AppCompatActivity implements OnBqsDFListener {
    public static final String TAG = BaseActivity.class.getSimpleName();

    protected HttpUtil httpUtil;
    private Dialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        httpUtil = new HttpUtil(this);
    }

    /**
     * 显示加载框，已显示时不再重复显示
     */
    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this, R.style.localDialog);
            // The dialog is not cancelable, so the back key cannot close it; only dismissLoading
            // does.
            loadingDialog.setCancelable(false);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        // Showing is skipped while the activity is finishing, since its window may already be
        // going away.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 是否已登录：本地存有token
     */
    protected boolean isLogin() {
        // The empty default makes a missing token read as logged out.
        String token = (String) SharedPreferencesManager.getInstance().get(SharedPreferencesManager.TOKEN, "");
        return !TextUtils.isEmpty(token);
    }

    @Override
    public void onSuccess(String tokenKey) {
        // Once the key is stored, checkBQS finds it and does not start the fingerprint again.
        SharedPreferencesManager.getInstance().put(SharedPreferencesManager.BQS_TOKEN_KEY, tokenKey);
    }

    @Override
    public void onFailure(String resultCode, String resultDesc) {
        // Nothing is stored on failure, so the next checkBQS call starts collection again.
        Log.e(TAG, "BQS failure: " + resultCode + " " + resultDesc);
    }

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        dismissLoading();
        super.onDestroy();
    }
}
