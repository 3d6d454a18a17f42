/*
 * Checks how the app starts under Robolectric: the splash countdown against a real clock, skipping
 * or leaving it, MainActivity's three tab fragments and the login gate on two of them, the double
 * back press that ends MainActivity, and that every activity in the manifest can be built from one
 * shared set of extras. Server state is reset before each test.
 */
package com.rentetra.xinshidai;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.main.HomeFragment2;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.main.OrderFragment;
import com.rentetra.xinshidai.ui.main.UserFragment2;
import com.rentetra.xinshidai.ui.order.LoanDetailActivity;
import com.rentetra.xinshidai.ui.order.OrderDetailActivity;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.ui.splash.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: splash, the three tabs, the logged-out gate, leaving; every screen opens. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void setUp() {
        Host.server().reset();
    }

    @Test
    public void splashCountsDownThenMainShowsThreeTabsAndGatesThemWhileLoggedOut() {
        long start = System.currentTimeMillis();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView jump = splash.findViewById(R.id.tv_jump);
        // the countdown runs on a real timer: the texts shown from here on, the first maybe already
        final List<String> shown = new ArrayList<>(Collections.singletonList(jump.getText().toString()));
        jump.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                shown.add(s.toString());
            }
        });
        // Waits until the splash starts the next screen. At least 2900 ms must have passed,
        // roughly the three one-second steps from 3 s down to 0 s.
        Host.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertTrue(System.currentTimeMillis() - start >= 2900);
        List<String> countdown = Arrays.asList("跳过\n3 s", "跳过\n2 s", "跳过\n1 s", "跳过\n0 s");
        // Other texts are dropped, and what is left must be a tail of the countdown in order. If 3
        // s was already gone before the watcher was added, shown is [2 s, 1 s, 0 s], which equals
        // the last three entries.
        shown.retainAll(countdown);
        assertEquals("跳过\n0 s", jump.getText().toString());
        assertEquals(countdown.subList(countdown.size() - shown.size(), countdown.size()), shown);
        assertTrue(splash.isFinishing());

        MainActivity main = Host.next(splash, MainActivity.class);
        List<Class<?>> tabs = new ArrayList<>();
        // Only the set of fragment classes is checked, not their order.
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tabs.add(fragment.getClass());
        }
        assertTrue(tabs.contains(HomeFragment2.class) && tabs.contains(OrderFragment.class)
                && tabs.contains(UserFragment2.class));

        RadioButton home = main.findViewById(R.id.rb_tab_home);
        // Logged out, the order and mine tabs each start the phone check, and the selection goes
        // back to home.
        for (int tab : new int[]{R.id.rb_tab_order, R.id.rb_tab_mine}) {
            main.findViewById(tab).performClick();
            Host.settle();
            Host.next(main, CheckPhoneRegisteredActivity.class);
            assertTrue(home.isChecked());
        }
    }

    @Test
    public void aTapOnTheCountdownSkipsItAndBackStopsIt() throws InterruptedException {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // A tap on the countdown opens MainActivity at once.
        splash.findViewById(R.id.tv_jump).performClick();
        Host.next(splash, MainActivity.class);

        // Back during the countdown: the splash closes, and nothing opens once the count would end.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup();
        left.get().onBackPressed();
        left.pause().stop().destroy();
        // Sleeps past the countdown and then runs what the main looper has queued. A timer that
        // outlived the back press would have started a screen by now.
        Thread.sleep(3500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void backTwiceWithinTwoSecondsEndsMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        // Two back presses in a row: the first leaves MainActivity open, and the second finishes
        // it.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        // The screens that show a bill or a loan handed on by their callers open in BillsTest and
        // BankCardTest, with those beans.
        List<String> handedABean = Arrays.asList(LoanDetailActivity.class.getName(),
                OrderDetailActivity.class.getName(), RepaymentActivity.class.getName());
        PackageManager packageManager = BaseApplication.getContext().getPackageManager();
        ActivityInfo[] activities = packageManager.getPackageInfo(BaseApplication.getContext().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        // A floor on the count, so an empty or unread activity list cannot pass with no screens
        // built.
        assertTrue(activities.length > 30);
        for (ActivityInfo info : activities) {
            if (handedABean.contains(info.name)) {
                continue;
            }
            // Every screen gets this same intent, which carries the extras that the account and
            // web screens read elsewhere in these tests.
            Intent intent = new Intent().setClassName(BaseApplication.getContext(), info.name)
                    .putExtra("purposeSmsCode", "register").putExtra("mobile", "13900000009").putExtra("phoneNum", "13900000009")
                    .putExtra("result", "{\"result\":\"活体检测失败\"}")
                    .putExtra("title", "标题").putExtra("url", "http://203.0.113.1:8080/consumption/api/customer/register_agreement");
            // setup() takes each screen from create to resume, so a screen that throws on the way
            // fails the test.
            Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class), intent).setup();
            Host.settle();
        }
    }
}
