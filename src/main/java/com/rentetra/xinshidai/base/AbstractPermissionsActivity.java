/*
 * Runtime permission requests that end in one of two overridable hooks. requestPermission drops
 * permissions that are already granted. It then either answers at once or asks the system, whose
 * reply comes back through onRequestPermissionsResult with the same request code.
 */
package com.rentetra.xinshidai.base;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar screen that asks for runtime permissions: requestPermission answers through
 * permissionSuccess or permissionFail with the same request code.
 */
public class AbstractPermissionsActivity extends AbstractContainerActivity {

    /**
     * Only denied permissions are requested. If none remain, which includes an empty array,
     * permissionSuccess runs synchronously and no dialog appears.
     */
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
        // One denial is enough: results [GRANTED, DENIED] call permissionFail once and stop the
        // loop.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                permissionFail(requestCode);
                return;
            }
        }
        // An empty result array, which Android sends when the request is cancelled, counts as
        // failure.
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
}
