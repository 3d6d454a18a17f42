package com.rentetra.xinshidai;

import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.io.File;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * The test host's application: a device always sets nativeLibraryDir, which Fresco.initialize
 * needs and Robolectric leaves null; each test's new app gets its own preferences (the app keeps
 * the first app's in a static) and takes clicks; everything else is the app's own BaseApplication.
 */
public class TestHostApplication extends BaseApplication {
    @Override
    public void onCreate() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "xinshidai-native-libs");
        dir.mkdirs();
        getApplicationInfo().nativeLibraryDir = dir.getAbsolutePath();
        SharedPreferencesManager.instance = null;
        // ButterKnife drops clicks until a main-looper post enables them again; a post lost with an
        // earlier test's looper would drop every click of the next test
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Host.server();
        Host.sent.clear();
        super.onCreate();
    }
}
