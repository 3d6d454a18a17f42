/*
 * Shows a QR code image with save and cancel actions. Save requests the two storage permissions
 * under request code 1, and the outcome is handled in the permissionSuccess and permissionFail
 * overrides. On success the image's bitmap is saved and the user goes to MainActivity. Cancel goes
 * there directly, and a denied permission just closes this screen. The back key is intercepted to
 * open MainActivity as well.
 */
package com.rentetra.xinshidai.ui.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BasePermissionsActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.util.BitmapSaveUtil;

public class OrderResultActivity extends BasePermissionsActivity {

    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private BitmapSaveUtil bitmapSaveUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_result);
        ButterKnife.bind(this);
        bitmapSaveUtil =  new BitmapSaveUtil();
    }

    @OnClick({R.id.tv_save, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:
                TCAgent.onEvent(getApplicationContext(), "保存二维码");
                requestPermission(PERMISSIONS, 1);
                break;
            case R.id.tv_cancel:
                TCAgent.onEvent(getApplicationContext(), "不保存二维码");
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Initialised when the activity is constructed, so it is ready before any click even though it
     * is declared below the click handler.
     */
    String[] PERMISSIONS = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        // Only request code 1, the one the save action uses, triggers the save and navigation.
        if (requestCode == 1) {
            // Expects the ImageView to hold a BitmapDrawable; the cast fails for any other
            // drawable type.
            Bitmap bitmap = ((BitmapDrawable)ivQrCode.getDrawable()).getBitmap();
            bitmapSaveUtil.saveBitmap(bitmap, "借点儿");
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens MainActivity and returns true, so the default back handling does not run and
        // this screen is not finished here. Other keys return false without calling super.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: {
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                return true;
            }
            default:
                return false;
        }
    }
}
