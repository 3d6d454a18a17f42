/*
 * Robolectric tests drive MainActivity, its tabs and fragments, the message centre, the push
 * receiver and web pages against the in-JVM stub server that Host provides, asserting on started
 * intents, shown dialogs, toasts, logs and the requests the app sent. setUp resets the server's
 * state before each test, so a version, login or form status set by one test does not carry into
 * the next. A test that needs a session calls Host.loggedIn before building its first activity, so
 * the token is already in preferences when the screen loads. Host.settle or Host.await follows
 * each action that makes a network call, so callbacks land on the main looper before the asserts
 * run. The private helpers at the end build activities, fake swipe gestures and find views,
 * fragments and dialogs.
 */
package com.rentetra.xinshidai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;


import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.account.LoginActivity;
import com.rentetra.xinshidai.ui.bankCard.SelectBankCardActivity;
import com.rentetra.xinshidai.ui.main.HomeFragment;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.main.UserFragment;
import com.rentetra.xinshidai.ui.message.AdvertiseDialogFragment;
import com.rentetra.xinshidai.ui.message.IncreaseDialogFragment;
import com.rentetra.xinshidai.ui.message.MessageCenterActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;
import com.rentetra.xinshidai.ui.user.HelpFeedBackActivity;
import com.rentetra.xinshidai.ui.user.SettingActivity;
import com.rentetra.xinshidai.ui.user.UserCenterActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;
import com.squareup.okhttp.Request;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import okio.Buffer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Update check, ads, location, the mine tab, messages, push, web pages and the older screens. */
@RunWith(RobolectricTestRunner.class)
public class RestTest {

    @Before
    public void setUp() throws Exception {
        // The first call starts the server and routes the app's client to it; each later call only
        // reloads the seeded data, so every test starts from the same server state.
        Host.server().reset();
    }

    @Test
    public void newerVersionAsksForInstallRightsThenDownloadsAndInstalls() throws Exception {
        // The second argument is the forced flag: false here gives the cancelable dialog with a
        // put-off button, while true at 291 gives one that cannot be dismissed.
        Host.server().setAppVersion("1.1", false);
        // Granted before the activity starts, because the flow below is checked with no permission
        // prompt between the dialogs.
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();
        // The install-rights prompt is a plain Dialog found by its button, not an AlertDialog,
        // which is why 261 can assert that no AlertDialog is showing yet.
        Dialog open = shownDialogWith(R.id.btn_ok);
        assertEquals("去开启", ((TextView) open.findViewById(R.id.btn_ok)).getText().toString());
        open.findViewById(R.id.btn_ok).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertFalse(open.isShowing());
        assertTrue(shownDialogs(AlertDialog.class).isEmpty());
        // Simulates a return from the settings screen with RESULT_OK; the update AlertDialog is
        // expected only after this result.
        shadowOf(main).receiveResult(settings, Activity.RESULT_OK, null);
        AlertDialog update = shownDialogs(AlertDialog.class).get(0);
        assertTrue(shadowOf(update).isCancelable());
        assertEquals("以后再说", update.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The download runs on the client's dispatcher, so await keeps settling until the install
        // intent is queued; peek leaves it in place for 268 to take.
        Host.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent install = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.rentetra.xinshidai.fileprovider", install.getData().getAuthority());
        File apk = new File(main.getExternalFilesDir("Download"), "update.apk");
        byte[] data = Files.readAllBytes(apk.toPath());
        // An APK is a zip archive, so the file must begin with the zip signature "PK"; ISO-8859-1
        // turns each byte into exactly one char.
        assertEquals("PK", new String(data, 0, 2, "ISO-8859-1"));
        assertTrue(noAd(main));   // a newer version skips the ads
    }

    @Test
    public void loginScreenUpdateComparesVersionsAndAForcedOneCannotBePutOff() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = main();
        main.findViewById(R.id.rb_tab_mine).performClick();
        // No session is stored in this test, so the mine tab is expected to start the phone check
        // screen and not show the tab.
        CheckPhoneRegisteredActivity check = Host.next(main, CheckPhoneRegisteredActivity.class);
        ((TextView) check.findViewById(R.id.et_phone)).setText("13800000001");
        check.findViewById(R.id.btn_next).performClick();
        // Peek instead of take, so the same login intent can build a second LoginActivity at 292
        // after Host.next has taken it at 288.
        Host.await(() -> shadowOf(check).peekNextStartedActivity() != null);
        Intent toLogin = shadowOf(check).peekNextStartedActivity();
        Host.next(check, LoginActivity.class);
        assertTrue(shownDialogs(AlertDialog.class).isEmpty());   // 1.0.0 is the app's own version

        // The server now offers a forced 1.1, and a fresh LoginActivity built from the same intent
        // runs its version check again.
        Host.server().setAppVersion("1.1", true);
        Robolectric.buildActivity(LoginActivity.class, toLogin).setup();
        Host.settle();
        AlertDialog update = shownDialogs(AlertDialog.class).get(0);
        assertFalse(shadowOf(update).isCancelable());
        // A forced update hides the put-off button, so the only way out of the dialog is the
        // positive button.
        assertFalse(update.getButton(DialogInterface.BUTTON_NEGATIVE).isShown());
        assertEquals("立即更新", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
    }

    @Test
    public void sameVersionShowsEachAdUntilClosed() {
        MainActivity main = main();
        // With the seeded version equal to the app's own, startup shows the ads; exactly one
        // AdvertiseDialogFragment is expected in the fragment manager.
        List<AdvertiseDialogFragment> ads = new ArrayList<>();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AdvertiseDialogFragment) ads.add((AdvertiseDialogFragment) f);
        }
        assertEquals(1, ads.size());
        View ad = ads.get(0).getView();
        assertEquals("新用户福利", ((TextView) ad.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(((TextView) ad.findViewById(R.id.tv_content)).getText().toString().startsWith("首次借款审核更快"));
        assertTrue(ads.get(0).getDialog().isShowing());
        // Closing removes the fragment, and settle lets that transaction run before noAd scans the
        // fragments again.
        ad.findViewById(R.id.tv_close).performClick();
        Host.settle();
        assertTrue(noAd(main));
    }

    @Test
    public void newIntentLocatesAndPostsTheCityThenSendsLatLng() throws Exception {
        // Logged in first, because the location post carries the session token stored by loggedIn.
        Host.loggedIn("13800000002", "abc123456");
        grant(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fresh GPS fix at 30.25, 120.5 set as the last known location; the test expects it to
        // resolve to the city checked at 334.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.5);
        fix.setTime(System.currentTimeMillis());
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // The first setup alone sends no location; only the new intent at 331 leads to the
        // updateLocation post.
        assertNull(Host.sentTo("customer/updateLocation"));
        controller.newIntent(new Intent(controller.get(), MainActivity.class));
        Host.await(() -> Host.sentTo("customer/updateLocation") != null);
        SharedPreferencesManager preferences = SharedPreferencesManager.getInstance();
        assertEquals("杭州市", preferences.get("login_address", ""));
        assertEquals("30.25", preferences.get("lat", ""));
        assertEquals("120.5", preferences.get("lng", ""));
        Request post = Host.sentTo("customer/updateLocation");
        Buffer body = new Buffer();
        post.body().writeTo(body);
        // The form encoder percent-escapes the Chinese city name, so the body is URL-decoded
        // before the compare.
        assertEquals("location=杭州市", URLDecoder.decode(body.readUtf8(), "UTF-8"));
        // Latitude and longitude travel as request headers, while the form body holds only the
        // city.
        assertEquals("30.25", post.header("lat"));
        assertEquals("120.5", post.header("lng"));
    }

    @Test
    public void mineTabShowsThePhoneAndOpensEachTile() {
        Host.loggedIn("13800000002", "abc123456");
        MainActivity main = main();
        main.findViewById(R.id.rb_tab_mine).performClick();
        Host.settle();
        // The middle four digits are masked: 13800000002 keeps 138 and 0002 around ****.
        assertEquals("138****0002", ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
        RecyclerView tiles = main.findViewById(R.id.rv_user);
        assertEquals("我的资料", ((TextView) tile(tiles, 0).findViewById(R.id.tv_item)).getText().toString());
        tile(tiles, 0).performClick();
        assertNextStarted(main, UserVerificationInfoActivity.class);
        // Each tile click queues one intent, and assertNextStarted takes it, so each check sees
        // only the intent from the click just before it.
        tile(tiles, 1).performClick();
        assertNextStarted(main, SelectBankCardActivity.class);   // the customer has a payout card
        tile(tiles, 4).performClick();
        assertNextStarted(main, SettingActivity.class);
        // Tile 2 starts no screen; it checks the order tab and moves the pager to page 1.
        tile(tiles, 2).performClick();
        assertTrue(((RadioButton) main.findViewById(R.id.rb_tab_order)).isChecked());
        assertEquals(1, ((ViewPager) main.findViewById(R.id.fragmentViewPager)).getCurrentItem());
        tile(tiles, 3).performClick();
        WebViewActivity about = Host.next(main, WebViewActivity.class);
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.tv_title)).getText().toString());
        // The about page URL carries the app version 1.0.0 as a query parameter.
        assertEquals("http://www.company.example/appaboutus.html?version=1.0.0",
                shadowOf((WebView) about.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void messagesPageOnPushAndStopAtTheLastPageAndRefreshFromTheFirst() {
        Host.loggedIn("13800000002", "abc123456");
        MainActivity main = main();
        main.findViewById(R.id.iv_msg).performClick();
        // The click only records the intent, so the test builds the message centre from it to see
        // the screen.
        ActivityController<MessageCenterActivity> shown = Robolectric.buildActivity(MessageCenterActivity.class,
                assertNextStarted(main, MessageCenterActivity.class)).setup();
        Host.settle();
        MessageCenterActivity center = shown.get();
        assertEquals("消息中心", ((TextView) center.findViewById(R.id.tv_title)).getText().toString());
        Request first = Host.sentTo("customer/notice");
        // The first load asks for page 1 of 10 personal notices.
        assertEquals("1", first.httpUrl().queryParameter("pageNumber"));
        assertEquals("10", first.httpUrl().queryParameter("pageSize"));
        assertEquals("personal", first.httpUrl().queryParameter("type"));
        ListView list = center.findViewById(R.id.MyCoupon_used_Lv);
        // The seed holds 12 notices: page 1 shows 10, newest first, so row 0 is number 12 and page
        // 2 ends with number 1.
        assertEquals(10, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("还款提醒12", text(row, R.id.tv_state));
        // The seeded notice is dated one day before today, and the row shows it as an ISO date.
        assertEquals(LocalDate.now().minusDays(1).toString(), text(row, R.id.tv_time));
        assertEquals("尊敬的用户\t\n您有一笔账单即将到期", text(row, R.id.tv_msg0));
        assertEquals("请按时还款，避免产生罚息", text(row, R.id.tv_msg));
        assertEquals("12", text(row, R.id.tv_codeid));

        SuperSwipeRefreshLayout swipe = center.findViewById(R.id.Fragment_MyCoupon_Super_Refresh);
        // Scrolling to the last row puts the list at its bottom, so an upward drag (negative dy)
        // pulls for the next page and does not refresh.
        list.setSelection(9);
        Host.settle();
        drag(swipe, -400);
        // Advances the main looper clock by 10 ms so tasks posted with a short delay after the
        // gesture run before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Host.settle();
        assertEquals("2", Host.sentTo("customer/notice").httpUrl().queryParameter("pageNumber"));
        // Page 2 is appended, not swapped in: 10 rows plus 2 gives 12.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals("还款提醒1", text(list.getAdapter().getView(11, null, list), R.id.tv_state));

        // Request count taken before the next push, so 410 can show that no further page was
        // fetched.
        int calls = Host.sent.size();
        list.setSelection(11);
        Host.settle();
        drag(swipe, -400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Host.settle();
        // After the last page only a toast appears, and the list stays at 12 rows.
        assertEquals("已到最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Host.sent.size());
        assertEquals(12, list.getAdapter().getCount());
        // Back on the screen: page 1 again, in place of the list.
        shown.pause().resume();
        Host.settle();
        assertEquals("1", Host.sentTo("customer/notice").httpUrl().queryParameter("pageNumber"));
        assertEquals(10, list.getAdapter().getCount());

        list.setSelection(0);
        Host.settle();
        // A downward drag from the top refreshes from page 1, and the spinner must be stopped once
        // the reply is in.
        drag(swipe, 400);
        Host.settle();
        assertEquals("1", Host.sentTo("customer/notice").httpUrl().queryParameter("pageNumber"));
        assertEquals(10, list.getAdapter().getCount());
        assertFalse(swipe.isRefreshing());

        // Logged out, the first page is refused: a push sends nothing.
        SharedPreferencesManager.getInstance().put("token", "");
        center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        Host.settle();
        // The first-page request is refused, shown by this toast.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        calls = Host.sent.size();
        // Even with no page loaded, the push shows the last-page toast and sends no request, as
        // 436 checks with the count taken at 431.
        drag(center.findViewById(R.id.Fragment_MyCoupon_Super_Refresh), -400);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        Host.settle();
        assertEquals("已到最后一页", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Host.sent.size());
    }

    @Test
    public void pushOpenedWithTypeWebOpensThePageOtherwiseMainAndTheRestIsLogged() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLog.clear();
        // Registration, custom message, notification and connection broadcasts are only logged and
        // start no activity, as 447 checks.
        push("cn.jpush.android.intent.REGISTRATION", "cn.jpush.android.REGISTRATION_ID", "reg-1");
        push("cn.jpush.android.intent.MESSAGE_RECEIVED", "cn.jpush.android.MESSAGE", "自定义消息");
        push("cn.jpush.android.intent.NOTIFICATION_RECEIVED", "cn.jpush.android.NOTIFICATION_ID", "7");
        push("cn.jpush.android.intent.CONNECTION", "cn.jpush.android.CONNECTION_CHANGE", "x");
        assertNull(shadowOf(app).getNextStartedActivity());
        // Each message is a separate log entry; logOf joins them so contains can match any one,
        // and the whole log is the failure text.
        String log = logOf("JPushReceiver");
        assertTrue(log, log.contains("接收Registration Id : reg-1"));
        assertTrue(log, log.contains("接收到推送下来的自定义消息: 自定义消息"));
        assertTrue(log, log.contains("接收到推送下来的通知"));
        assertTrue(log, log.contains("cn.jpush.android.intent.CONNECTION connected state change to false"));

        // A notification of type "01" opens MainActivity with exactly NEW_TASK and CLEAR_TOP and
        // no other flags.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA", "{\"type\":\"01\",\"title\":\"还款提醒\"}");
        Intent other = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), other.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, other.getFlags());

        // A notification of type "00" carrying a url opens the web page, with the title from the
        // extra shown in the header.
        push("cn.jpush.android.intent.NOTIFICATION_OPENED", "cn.jpush.android.EXTRA",
                "{\"type\":\"00\",\"title\":\"新品活动\",\"url\":\"http://www.company.example/activity.html\"}");
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue((web.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("新品活动", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = page.findViewById(R.id.web_view);
        assertEquals("http://www.company.example/activity.html", shadowOf(webView).getLastLoadedUrl());
        // a link in the page that is not http goes to the app that handles it
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "alipays://platformapi/startapp"));
        Intent outside = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("alipays://platformapi/startapp", outside.getDataString());
        // An http link returns false, so the WebView loads it itself and no intent is started.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "http://www.company.example/next.html"));
    }

    @Test
    public void olderHomeFragmentShowsItsStripsAndJoinsMessagesAndTheApplication() {
        Host.loggedIn("13800000004", "abc123456");
        MainActivity main = main();
        HomeFragment home = new HomeFragment();
        // The fragment is added straight onto the content view, and its visible hint is set by
        // hand so its loading runs here.
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.setUserVisibleHint(true);
        Host.settle();
        assertFalse(hasIncreaseNotice(main));   // no raised amount, no notice
        View view = home.getView();
        RecyclerView requirements = view.findViewById(R.id.rv_requirement);
        assertEquals(4, requirements.getAdapter().getItemCount());
        // Position 1 of the four requirement tiles shows the ID card item.
        assertEquals("本人身份证", text(tile(requirements, 1), R.id.tv_text));
        RecyclerView courses = view.findViewById(R.id.rv_course);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("借款攻略", text(tile(courses, 0), R.id.tv_title));
        assertEquals("继续申请", text(view, R.id.btn_apply_limit));
        view.findViewById(R.id.tv_message).performClick();
        assertNextStarted(main, MessageCenterActivity.class);
        // Runs pending main-looper work after the message click before the apply button is
        // pressed.
        shadowOf(Looper.getMainLooper()).idle();
        view.findViewById(R.id.btn_apply_limit).performClick();
        Host.settle();
        Intent apply = assertNextStarted(main, UserVerificationInfoActivity.class);
        // getIntExtra returns the default 0 when the extra is missing, so a positive id shows the
        // form id was passed on.
        int formId = apply.getIntExtra("borrowingFormId", 0);
        assertTrue(formId > 0);
        // a form under review may not be applied for again: the server's isCanApplay says why
        Host.server().setFormStatus(formId, 2);
        view.findViewById(R.id.btn_apply_limit).performClick();
        Host.settle();
        assertEquals("您的借款正在审核中，请耐心等待", ShadowToast.getTextOfLatestToast());
        // The refused apply starts no screen at all.
        assertNull(shadowOf(main).getNextStartedActivity());

        // Shown again for a customer with no form and nothing to repay: the button applies anew.
        Host.loggedIn("13800000003", "abc123456");
        // Setting the hint again reloads with the new customer's token, so the button text is
        // re-derived from that customer's state.
        home.setUserVisibleHint(true);
        Host.settle();
        assertEquals("申请额度", text(view, R.id.btn_apply_limit));
        view.findViewById(R.id.btn_apply_limit).performClick();
        Host.settle();
        assertNextStarted(main, ApplyLoanActivityNew.class);
    }

    @Test
    public void olderUserFragmentListsTheTilesAndItsHeaderOpensUserCenter() {
        Host.loggedIn("13800000003", "abc123456");
        MainActivity main = main();
        UserFragment user = new UserFragment();
        main.getSupportFragmentManager().beginTransaction().add(android.R.id.content, user).commitNow();
        // As with HomeFragment at 482, the visible hint is set by hand so the fragment loads its
        // data.
        user.setUserVisibleHint(true);
        Host.settle();
        View view = user.getView();
        assertEquals("138****0003", text(view, R.id.tv_user_phone));
        ListView list = view.findViewById(R.id.lv_user);
        // Five list rows; position 3 is the about row.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals("关于我们", text(list.getAdapter().getView(3, null, list), R.id.tv_item_text));
        // The clicked item view is null; position 1 and id 1 select the bank card row, which
        // starts SelectBankCardActivity.
        list.performItemClick(null, 1, 1);
        assertNextStarted(main, SelectBankCardActivity.class);
        view.findViewById(R.id.rl_user_center).performClick();
        UserCenterActivity center = Host.next(main, UserCenterActivity.class);
        assertEquals("个人中心", text(center.getWindow().getDecorView(), R.id.tv_title));
        // Built directly, without a starting intent, to check only its title.
        HelpFeedBackActivity help = Robolectric.buildActivity(HelpFeedBackActivity.class).setup().get();
        assertEquals("帮助与反馈", text(help.getWindow().getDecorView(), R.id.tv_title));
    }

    /**
     * The category is the app's package name, and idling the main looper lets the receiver run
     * before the caller asserts.
     */
    private void push(String action, String key, String value) {
        Intent intent = new Intent(action);
        intent.addCategory("com.rentetra.xinshidai");
        intent.putExtra(key, value);
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String logOf(String tag) {
        StringBuilder sb = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) sb.append(item.msg).append('\n');
        return sb.toString();
    }

    /**
     * Starts 10 px above the bottom for an upward drag and 10 px below the top for a downward one,
     * then makes four moves of a quarter of dy each, 10 ms apart; for height 800 and dy -400 the y
     * values are 790, 690, 590, 490, 390, with the up event at 390 at t+50.
     */
    private static void drag(View view, int dy) {
        long t = SystemClock.uptimeMillis();
        int x = view.getWidth() / 2, y = dy < 0 ? view.getHeight() - 10 : 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 4, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /**
     * The item must already be laid out and bound; findViewHolderForAdapterPosition returns null
     * for a position with no view holder.
     */
    private static View tile(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * Takes the next started intent off the activity and returns it, so callers can build the
     * screen from it or read its extras.
     */
    private static Intent assertNextStarted(Activity from, Class<? extends Activity> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static boolean hasIncreaseNotice(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof IncreaseDialogFragment) return true;
        }
        return false;
    }

    private static boolean noAd(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof AdvertiseDialogFragment) return false;
        }
        return true;
    }

    /**
     * setup runs create, start and resume, and settle then waits for the startup network calls and
     * their callbacks.
     */
    private MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /**
     * Returns the first showing dialog that contains the view; the isShowing check leaves out
     * dialogs dismissed since they were shown.
     */
    private static Dialog shownDialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) return d;
        }
        throw new AssertionError("no dialog shows view " + id);
    }

    /**
     * Keeps only the dialogs of the given class that are still showing, in the order they were
     * shown.
     */
    private static <T extends Dialog> List<T> shownDialogs(Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(d) && d.isShowing()) found.add(type.cast(d));
        }
        return found;
    }
}
