/*
 * Drives the account flows end to end under Robolectric. Each test starts from MainActivity or
 * from a logged-in state, fills the real views, clicks them and follows the screens each one
 * starts, checking toasts, stored preferences and intent extras on the way. The private helpers at
 * the bottom do the shared steps. click and enterCode settle the app after acting, while results
 * that come later are waited on with Host.await. The phone numbers choose the path: the tests
 * expect the 138 numbers to be registered and the 139 and 199 ones to be new.
 */
package com.rentetra.xinshidai;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import com.rentetra.xinshidai.ui.account.AuthCodeDialogFragment;
import com.rentetra.xinshidai.ui.account.ChangePasswordActivity;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.account.LoginActivity;
import com.rentetra.xinshidai.ui.account.SetLoginPasswordActivity;
import com.rentetra.xinshidai.ui.account.VerifyCodeActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.user.SettingActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.VerificationCodeInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Account: phone check, login, register, forgot password, change password, logout, from MainActivity on. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void setUp() {
        // Runs before each test, so no test depends on accounts, passwords or codes that another
        // test changed.
        Host.server().reset();
    }

    @Test
    public void phoneCheckSpacesTheNumberAndSendsNewToRegisterKnownToLoginAndRefusesMalformed() {
        CheckPhoneRegisteredActivity check = phoneCheck(main());
        EditText phone = check.findViewById(R.id.et_phone);
        Button next = check.findViewById(R.id.btn_next);
        // Ten digits are spaced 3-4-4 as they are typed but leave the button off; the eleventh
        // digit enables it.
        type(phone, "1390000000");
        assertEquals("139 0000 000", phone.getText().toString());
        assertFalse(next.isEnabled());
        type(phone, "1");
        assertEquals("139 0000 0001", phone.getText().toString());
        assertTrue(next.isEnabled());
        // Index 5 is the second 0 of the middle group. The ten digits left, 1390000001, are spaced
        // again as 139 0000 001, and the button goes off.
        phone.getText().delete(5, 6);   // a digit out of the middle: spaced again
        assertEquals("139 0000 001", phone.getText().toString());
        assertFalse(next.isEnabled());
        // A new number goes to the verify screen for registration, with the bare digits and no
        // spaces in the extra.
        retype(phone, "13900000001");
        click(next);
        VerifyCodeActivity verify = Host.next(check, VerifyCodeActivity.class);
        assertEquals("register", verify.getIntent().getStringExtra("purposeSmsCode"));
        assertEquals("13900000001", verify.getIntent().getStringExtra("phoneNum"));

        // A number the server knows goes to the login screen instead.
        retype(phone, "13800000001");
        click(next);
        assertEquals("13800000001", Host.next(check, LoginActivity.class).getIntent().getStringExtra("phoneNum"));

        retype(phone, "19900000001");
        click(next);
        assertEquals("19900000001", Host.next(check, VerifyCodeActivity.class).getIntent().getStringExtra("phoneNum"));

        // Empties the record of started screens first, so the null check below sees only what this
        // click started: the malformed number gets a toast and no screen.
        retype(phone, "12345678901");
        drain(check);
        click(next);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(check).getNextStartedActivity());
    }

    @Test
    public void loginLocatesFirstThenStoresTheTokenAndOpensTheGatedTabs() {
        LoginActivity login = login("13800000001");
        // The login screen asks for storage permission as soon as it opens.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(login).getLastRequestedPermission().requestedPermissions[0]);
        EditText password = login.findViewById(R.id.et_password);
        Button button = login.findViewById(R.id.btn_login);
        assertFalse(button.isEnabled());
        type(password, "wrong1234");
        assertTrue(button.isEnabled());
        // The eye icon toggles the password between masked and plain, and two taps restore the
        // mask.
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
        click(login.findViewById(R.id.iv_password_invisible));
        assertNotSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());
        click(login.findViewById(R.id.iv_password_invisible));
        assertSame(PasswordTransformationMethod.getInstance(), password.getTransformationMethod());

        // The device has no fix yet: nothing is stored, and the user is told.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        click(button);
        Host.await(() -> "定位失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", pref("lng"));
        // With a fix, the address is already stored when the server refuses the password, so a
        // failed login records it while the token stays empty.
        allowLocation();
        click(button);
        Host.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("杭州市", pref("login_address"));
        assertEquals("", pref("token"));

        retype(password, "abc123456");
        click(button);
        // Success saves the mobile and a non-empty token, finishes the login screen and starts
        // MainActivity.
        Host.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals("13800000001", pref("login_mobile"));
        assertNotEquals("", pref("token"));
        assertTrue(login.isFinishing());
        MainActivity main = Host.next(login, MainActivity.class);
        drain(main);
        // Logged in, the order and mine tabs open in place with no screen started, and the mine
        // tab shows the number with its middle four digits masked.
        click(main.findViewById(R.id.rb_tab_order));
        click(main.findViewById(R.id.rb_tab_mine));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("138****0001", ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
    }

    @Test
    public void registerPassesCaptchaAndSmsCodeThenSetsThePasswordAndLogsIn() {
        String mobile = "13900000001";
        CheckPhoneRegisteredActivity check = phoneCheck(main());
        type(check.<EditText>findViewById(R.id.et_phone), mobile);
        click(check.findViewById(R.id.btn_next));
        VerifyCodeActivity verify = Host.next(check, VerifyCodeActivity.class);
        // Closing the captcha dialog abandons the verify screen as well.
        click(captchaDialog(verify).getView().findViewById(R.id.tv_close));
        assertTrue(verify.isFinishing());

        click(check.findViewById(R.id.btn_next));
        verify = Host.next(check, VerifyCodeActivity.class);
        AuthCodeDialogFragment dialog = captchaDialog(verify);
        ImageView image = dialog.getView().findViewById(R.id.iv_verification_code);
        // The change link must bring both a new image and a new server code, which makes the first
        // code stale.
        Object firstImage = ((BitmapDrawable) image.getDrawable()).getBitmap();
        String firstCode = Host.server().captchaCode(mobile);
        click(dialog.getView().findViewById(R.id.tv_change));
        assertNotSame(firstImage, ((BitmapDrawable) image.getDrawable()).getBitmap());
        assertNotEquals(firstCode, Host.server().captchaCode(mobile));
        // The stale code is refused, and no SMS code is issued for the number.
        dialog.getView().<EditText>findViewById(R.id.et_verify_code).setText(firstCode);
        click(dialog.getView().findViewById(R.id.tv_next));
        assertEquals("图形验证码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Host.server().lastSmsCode(mobile, "register"));

        // Fetched again, so the steps below act on whichever captcha dialog is currently added.
        dialog = captchaDialog(verify);
        dialog.getView().<EditText>findViewById(R.id.et_verify_code).setText(Host.server().captchaCode(mobile));
        click(dialog.getView().findViewById(R.id.tv_next));
        // The right captcha sends the SMS code. The notice shows the number after +86, and resend
        // is disabled with a 60s countdown.
        assertEquals("验证码已发送至：+86 " + mobile, verify.<TextView>findViewById(R.id.tv_notice_sent).getText().toString());
        Button resend = verify.findViewById(R.id.btn_get_verification_code);
        assertFalse(resend.isEnabled());
        assertEquals("60s", resend.getText().toString());
        String sms = Host.server().lastSmsCode(mobile, "register");
        // wrong changes only the last digit, so the refused code differs from the real one in a
        // single place.
        enterCode(verify, wrong(sms));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        enterCode(verify, sms);
        SetLoginPasswordActivity set = Host.next(verify, SetLoginPasswordActivity.class);

        // Registration shows the agreement row; the forgot-password path below expects it
        // INVISIBLE.
        assertEquals(View.VISIBLE, set.findViewById(R.id.ll_protocol).getVisibility());
        click(set.findViewById(R.id.tv_agreement));
        WebViewActivity agreement = Host.next(set, WebViewActivity.class);
        assertTrue(shadowOf(agreement.<WebView>findViewById(R.id.web_view)).getLastLoadedUrl()
                .endsWith("/consumption/api/customer/register_agreement"));
        allowLocation();
        // A letters-only password is refused by the screen. Matching valid passwords are then
        // refused until the agreement box is checked, and nothing is started.
        setPasswords(set, "abcdefgh", "abcdefgh");
        assertEquals("密码必须由6位以上字母和数字组成", ShadowToast.getTextOfLatestToast());
        setPasswords(set, "new123456", "new123456");
        assertEquals("请阅读并同意注册协议", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(set).getNextStartedActivity());
        set.<CheckBox>findViewById(R.id.cb_agreement).setChecked(true);
        click(set.findViewById(R.id.btn_login));
        // Waits for the next screen to be started. Then the success toast, the saved mobile and
        // token, and the masked 139 number on the mine tab are checked.
        Host.await(() -> shadowOf(set).peekNextStartedActivity() != null);
        assertEquals("恭喜您,注册成功!!!", ShadowToast.getTextOfLatestToast());
        assertEquals(mobile, pref("login_mobile"));
        assertNotEquals("", pref("token"));
        MainActivity main = Host.next(set, MainActivity.class);
        click(main.findViewById(R.id.rb_tab_mine));
        assertEquals("139****0001", ((TextView) main.findViewById(R.id.tv_user_phone)).getText().toString());
        Host.loggedIn(mobile, "new123456");
    }

    @Test
    public void forgotPasswordResetsItWithAnSmsCodeAndOnlyTheNewOneLogsIn() {
        LoginActivity login = login("13800000002");
        // From login, the forgot-password link opens the verify screen with the SMS already sent,
        // with no captcha step. The code is read under the findPassword purpose.
        click(login.findViewById(R.id.tv_forget_password));
        VerifyCodeActivity verify = Host.next(login, VerifyCodeActivity.class);
        assertEquals("验证码已发送至：+86 13800000002", verify.<TextView>findViewById(R.id.tv_notice_sent).getText().toString());
        enterCode(verify, Host.server().lastSmsCode("13800000002", "findPassword"));
        SetLoginPasswordActivity set = Host.next(verify, SetLoginPasswordActivity.class);
        assertEquals(View.INVISIBLE, set.findViewById(R.id.ll_protocol).getVisibility());
        // A confirmation that differs from the password is refused on screen.
        setPasswords(set, "new123456", "new12345");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        setPasswords(set, "new123456", "new123456");
        assertEquals("密码重置成功，请使用新密码登录", ShadowToast.getTextOfLatestToast());
        Host.next(set, MainActivity.class);

        // Back on the login screen, which is still open, the old password now fails and only the
        // new one reaches MainActivity.
        allowLocation();
        EditText password = login.findViewById(R.id.et_password);
        type(password, "abc123456");
        click(login.findViewById(R.id.btn_login));
        Host.await(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        retype(password, "new123456");
        click(login.findViewById(R.id.btn_login));
        Host.next(login, MainActivity.class);
        assertEquals("13800000002", pref("login_mobile"));
    }

    @Test
    public void changePasswordStopsBadInputOnScreenRefusesAWrongOldOneThenChangesIt() {
        Host.loggedIn("13800000003", "abc123456");
        SettingActivity setting = setting();
        click(setting.findViewById(R.id.ll_change_login_psw));
        ChangePasswordActivity change = Host.next(setting, ChangePasswordActivity.class);
        // Each row holds the old password, the new one, the confirmation and the expected toast.
        // The first three rows break a rule the screen checks; the last passes those rules but has
        // a wrong old password. No row may start a screen.
        String[][] stopped = {
                {"abc123456", "abcdefgh", "abcdefgh", "密码必须由6位以上字母和数字组成"},
                {"abc123456", "new123456", "new12345", "请确认两次输入的新密码相同"},
                {"abc123456", "abc123456", "abc123456", "新密码不能跟原密码相同"},
                {"abc654321", "new123456", "new123456", "原密码错误"}};
        for (String[] input : stopped) {
            changePassword(change, input);
            assertEquals(input[3], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(change).getNextStartedActivity());
        }
        // changePassword reads only the first three entries, so no toast entry is needed here.
        changePassword(change, new String[]{"abc123456", "new123456", "new123456"});
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        Host.next(change, MainActivity.class);
        Host.loggedIn("13800000003", "new123456");
    }

    @Test
    public void logoutAfterConfirmingClearsTheTokenAndGatesTheTabsAgain() {
        Host.loggedIn("13800000002", "abc123456");
        SettingActivity setting = setting();
        click(setting.findViewById(R.id.ll_logout));
        // The confirmation dialog is taken as the latest dialog shown.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定要退出登录吗?", ((TextView) confirm.findViewById(R.id.tv_name)).getText().toString());
        click(confirm.findViewById(R.id.btn_ok));
        assertFalse(confirm.isShowing());
        assertNotEquals("", pref("token"));

        click(setting.findViewById(R.id.ll_logout));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertEquals("", pref("token"));
        MainActivity main = Host.next(setting, MainActivity.class);
        // Logged out again, each gated tab leads back to the phone check.
        for (int tab : new int[]{R.id.rb_tab_order, R.id.rb_tab_mine}) {
            click(main.findViewById(tab));
            Host.next(main, CheckPhoneRegisteredActivity.class);
        }
    }

    // ---------------------------------------------------------------- the app's paths

    private static MainActivity main() {
        // setup() takes the activity through create, start and resume, and the settle lets its
        // first work finish before the caller touches the views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle();
        return main;
    }

    /** Logged out, the mine tab leads to the phone check. */
    private static CheckPhoneRegisteredActivity phoneCheck(MainActivity main) {
        click(main.findViewById(R.id.rb_tab_mine));
        return Host.next(main, CheckPhoneRegisteredActivity.class);
    }

    /**
     * The number must be one the server knows; otherwise the phone check starts registration and
     * no LoginActivity follows.
     */
    private static LoginActivity login(String mobile) {
        CheckPhoneRegisteredActivity check = phoneCheck(main());
        type(check.<EditText>findViewById(R.id.et_phone), mobile);
        click(check.findViewById(R.id.btn_next));
        return Host.next(check, LoginActivity.class);
    }

    /** Logged in: mine tab → 设置. */
    private static SettingActivity setting() {
        MainActivity main = main();
        click(main.findViewById(R.id.rb_tab_mine));
        RecyclerView menu = main.findViewById(R.id.rv_user);
        // The settings entry is expected at adapter position 4. Its label is checked before the
        // click, so a moved entry fails here with a clear assertion.
        View item = menu.findViewHolderForAdapterPosition(4).itemView;
        assertEquals("设置", ((TextView) item.findViewById(R.id.tv_item)).getText().toString());
        click(item);
        return Host.next(main, SettingActivity.class);
    }

    private static AuthCodeDialogFragment captchaDialog(VerifyCodeActivity verify) {
        AuthCodeDialogFragment shown = null;
        // Keeps the last AuthCodeDialogFragment that is added and not being removed, which skips a
        // dismissed dialog still in the list. Its image must already be loaded.
        for (Fragment fragment : verify.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AuthCodeDialogFragment && fragment.isAdded() && !fragment.isRemoving()) {
                shown = (AuthCodeDialogFragment) fragment;
            }
        }
        assertNotNull("captcha dialog", shown);
        assertNotNull(((ImageView) shown.getView().findViewById(R.id.iv_verification_code)).getDrawable());
        return shown;
    }

    private static void enterCode(VerifyCodeActivity verify, String code) {
        VerificationCodeInput input = verify.findViewById(R.id.et_verify_code);
        // The code length must equal the box count. All boxes are cleared before any digit goes
        // in, so the widget's scan finds an empty box until the last digit is set, and the code is
        // reported once. setText does not go through the delete-key handling.
        assertEquals(input.getChildCount(), code.length());
        for (int i = 0; i < input.getChildCount(); i++) {
            ((EditText) input.getChildAt(i)).setText("");
        }
        for (int i = 0; i < code.length(); i++) {
            ((EditText) input.getChildAt(i)).setText(code.substring(i, i + 1));
        }
        Host.settle();
    }

    private static void setPasswords(SetLoginPasswordActivity set, String password, String again) {
        // retype clears each field first, so text from an earlier try does not mix in.
        retype(set.<EditText>findViewById(R.id.et_password), password);
        retype(set.<EditText>findViewById(R.id.et_confirm_password), again);
        click(set.findViewById(R.id.btn_login));
    }

    private static void changePassword(ChangePasswordActivity change, String[] input) {
        retype(change.<EditText>findViewById(R.id.et_org_password), input[0]);
        retype(change.<EditText>findViewById(R.id.et_new_password), input[1]);
        retype(change.<EditText>findViewById(R.id.et_password), input[2]);
        click(change.findViewById(R.id.btn_commit));
    }

    /** A location the device has and may give: permission, an enabled provider with a fix. */
    private static void allowLocation() {
        // Grants both location permissions, enables the GPS provider and gives it a last-known fix
        // stamped with the current time. The login test shows that granted permission alone, with
        // no fix, is refused.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    // ---------------------------------------------------------------- input

    /** Types key by key, as a person does (the phone field spaces itself as it goes). */
    private static void type(EditText field, String text) {
        // Appends each character separately so text watchers see every step; for example, the
        // phone field adds its first space when the fourth digit arrives.
        for (char c : text.toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    private static void retype(EditText field, String text) {
        field.setText("");
        type(field, text);
    }

    private static void click(View view) {
        // Every click is followed by a settle, so the checks after it see what the click caused.
        view.performClick();
        Host.settle();
    }

    /** Forgets what was started so far (the record is the app's, newest first). */
    private static void drain(Activity activity) {
        // getNextStartedActivity removes the entry it returns, so looping until null empties the
        // record; peekNextStartedActivity would leave it in place.
        while (shadowOf(activity).getNextStartedActivity() != null) {
            continue;
        }
    }

    private static String wrong(String code) {
        // Raises the last digit by one modulo 10, so 482519 becomes 482510. The code must end in a
        // digit.
        char last = code.charAt(code.length() - 1);
        return code.substring(0, code.length() - 1) + (char) ('0' + (last - '0' + 1) % 10);
    }

    private static Object pref(String key) {
        // Missing keys come back as "", which the tests read as nothing stored.
        return SharedPreferencesManager.getInstance().get(key, "");
    }
}
