package com.rentetra.xinshidai;

import android.widget.TextView;

import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Host.server().reset();
    }

    @Test
    public void splashCountsDownThenOpensMain() {
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        final TextView jump = splash.findViewById(R.id.tv_jump);
        Host.await(() -> "跳过\n2 s".contentEquals(jump.getText()));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        Host.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals("跳过\n0 s", jump.getText().toString());
        MainActivity main = Host.next(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
    }
}
