package com.rentetra.xinshidai;

import com.rentetra.xinshidai.base.BaseApplication;

import java.io.File;

/**
 * The test host's application: a device always sets nativeLibraryDir, which Fresco.initialize
 * needs and Robolectric leaves null; everything else is the app's own BaseApplication.
 */
public class TestHostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "xinshidai-native-libs");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        Host.server();
        super.onCreate();
    }
}
