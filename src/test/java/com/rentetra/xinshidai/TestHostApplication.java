package com.rentetra.xinshidai;

import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.io.File;

/**
 * The test host's application: a device always sets nativeLibraryDir, which Fresco.initialize
 * needs and Robolectric leaves null; each test's new app gets its own preferences (the app keeps
 * the first app's in a static); everything else is the app's own BaseApplication.
 */
public class TestHostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "xinshidai-native-libs");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        SharedPreferencesManager.instance = null;
        Host.server();
        super.onCreate();
    }
}
