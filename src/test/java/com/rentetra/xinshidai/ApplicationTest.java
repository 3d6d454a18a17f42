/*
 * Drives the home tab, the loan application, the verification list and its contacts,
 * authorisation, ID-card and face steps through Robolectric, checking what each screen shows,
 * which activity it starts and what the server then holds. Each test resets the server, logs in as
 * one of the seeded mobiles with Host.loggedIn, builds MainActivity through home() and walks
 * forward screen by screen. started() consumes the next started intent and checks its class,
 * next() builds that activity from the intent, and click() and resume() call Host.settle() after
 * each step before anything is asserted. Server state is read back over HTTP by content() with the
 * token saved in SharedPreferencesManager, so login must come before any such read.
 */
package com.rentetra.xinshidai;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.livenessdetection.bean.FaceIDDataStruct;
import com.megvii.livenesslib.LivenessActivity;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.ui.account.CheckPhoneRegisteredActivity;
import com.rentetra.xinshidai.ui.authentification.CreditFaceConfigActivity;
import com.rentetra.xinshidai.ui.authentification.CreditFaceResultActivity;
import com.rentetra.xinshidai.ui.authentification.CreditIDCardCheckActivity;
import com.rentetra.xinshidai.ui.authentification.IDCardFailActivity;
import com.rentetra.xinshidai.ui.bankCard.AddBankcardActivity;
import com.rentetra.xinshidai.ui.main.HomeFragment2;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.main.OrderFragment;
import com.rentetra.xinshidai.ui.main.UserFragment2;
import com.rentetra.xinshidai.ui.message.IncreaseDialogFragment;
import com.rentetra.xinshidai.ui.message.MessageCenterActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.ui.user.AuthenticationActivity;
import com.rentetra.xinshidai.ui.user.ContactsActivity;
import com.rentetra.xinshidai.ui.user.PersonalInformationActivity;
import com.rentetra.xinshidai.ui.user.PersonalInformationActivityNew;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.util.addressSelector.ShenShiList;
import com.rentetra.xinshidai.widget.InputTextView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 5: the home tab and the loan application, through the app's screens against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    /** Seed: registered only; paid-out loan owing; all repaid; application in progress (form 0, amount 2000). */
    private static final String NEW = "13800000001", OWES = "13800000002", REPAID = "13800000003", APPLYING = "13800000004";
    /**
     * Replaced by every home() call; fragment() and the tests' main.get() read the MainActivity
     * built most recently, so home() must run first.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // Tests change form status, contacts, cards and basic info on the server, so each one
        // starts again from the seed.
        Host.server().reset();
    }

    @Test
    public void homeTabLoggedOutSendsToLoginAndItsBannersOpenPages() {
        // Passing null skips login, so the tab loads in its logged-out state and both the button
        // and the message icon lead to the phone check.
        MainActivity home = home(null);
        assertEquals("申请额度", text(home, R.id.btn_apply_limit));
        click(home, R.id.btn_apply_limit);
        // started() consumes the intent, so the check after the next click sees only what that
        // click started.
        started(main.get(), CheckPhoneRegisteredActivity.class);
        click(home, R.id.iv_msg);
        started(main.get(), CheckPhoneRegisteredActivity.class);
        // The banner's first child is read as the container of its pages; child 0 and child 1 are
        // the first two pages.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        click(pages.getChildAt(0));
        assertEquals("借款攻略", started(main.get(), WebViewActivity.class).getStringExtra("title"));
        click(pages.getChildAt(1));
        assertEquals("资费说明", started(main.get(), WebViewActivity.class).getStringExtra("title"));
    }

    @Test
    public void homeTabFollowsTheFormStateAndRoutesItsButton() {
        MainActivity home = home(APPLYING);
        TextView apply = home.findViewById(R.id.btn_apply_limit);
        SharedPreferencesManager prefs = SharedPreferencesManager.getInstance();
        assertEquals("继续申请", apply.getText().toString());
        // The home tab's load stores these four values in preferences; they are joined into one
        // string so a failure shows all of them at once.
        assertEquals("陈静|310101199507072026|false|true", prefs.get("name", "") + "|" + prefs.get("id_card", "")
                + "|" + prefs.get("have_bankcard", true) + "|" + prefs.get("is_borrowing", false));
        // Index 0 is the first log line under that tag, written once the logged-in customer's data
        // has arrived.
        assertEquals("setAlias 1004: 1004", ShadowLog.getLogsForTag("JPushInterface").get(0).msg);
        // Read after login because content() sends the stored token.
        int formId = formId();
        click(home, R.id.iv_msg);
        started(main.get(), MessageCenterActivity.class);

        // Both arrays are indexed by status + 1, so status -1 maps to index 0; for example status
        // 2 gives texts[3] and routes[3], which is null, meaning a tap starts nothing.
        String[] texts = {"借款申请", "继续申请", "风控审核中", "授信审核中", "借款审核中", "等待放款"};
        Class<?>[] routes = {ApplyLoanActivityNew.class, UserVerificationInfoActivity.class, ConfirmLoanActivity.class, null, null, null};
        for (int status = -1; status <= 4; status++) {
            Host.server().setFormStatus(formId, status);
            // Pausing and resuming makes the tab ask the server again, so the label follows the
            // status that was just set.
            main.pause().resume();
            Host.settle();
            assertEquals(texts[status + 1], apply.getText().toString());
            // The default of -100 lies outside -1..4, so a missing key cannot pass as a status.
            assertEquals(status, prefs.get("order_status", -100));
            click(apply);
            // Null when the tap started nothing, which is what the null routes expect.
            Intent next = shadowOf(main.get()).getNextStartedActivity();
            Class<?> route = routes[status + 1];
            assertEquals(route == null ? null : route.getName(), next == null ? null : next.getComponent().getClassName());
            // Only statuses from 0 up are checked for the form id; status -1 leads to the apply
            // screen, which starts a new form.
            if (status >= 0 && next != null) assertEquals(formId, next.getIntExtra("borrowingFormId", -1));
        }

        // No form yet: the button applies.
        home = home(NEW);
        assertEquals("申请额度", text(home, R.id.btn_apply_limit));
        click(home, R.id.btn_apply_limit);
        started(main.get(), ApplyLoanActivityNew.class);

        // A raised amount is announced once; unpaid bills make the button lead to the first bill.
        home = home(OWES);
        // fragment() returns null once the dialog fragment has left the fragment manager, which
        // the assertNull after closing relies on.
        IncreaseDialogFragment increase = fragment(IncreaseDialogFragment.class);
        assertTrue(increase.getDialog().isShowing());
        click(increase.getView().findViewById(R.id.tv_close));
        assertNull(fragment(IncreaseDialogFragment.class));
        assertEquals("待还款", text(home, R.id.btn_apply_limit));
        click(home, R.id.btn_apply_limit);
        RepaymentOrderResponse.ContentBeanX.ContentBean bill = (RepaymentOrderResponse.ContentBeanX.ContentBean)
                started(main.get(), RepaymentActivity.class).getSerializableExtra("orderList");
        // Compared with a date computed from today, so the check holds whatever day the test runs.
        assertEquals(LocalDate.now().minusDays(3).toString(), bill.getRepaymentPhases().get(0).getEndDate());
    }

    @Test
    public void applyFromHomeOffersTheCustomersAmountsAndCreatesAForm() {
        Host.loggedIn(APPLYING, "abc123456");
        // formId() needs the token that loggedIn stored; status -1 then makes the button read as a
        // fresh application.
        Host.server().setFormStatus(formId(), -1);
        MainActivity home = home(APPLYING);
        assertEquals("借款申请", text(home, R.id.btn_apply_limit));
        click(home, R.id.btn_apply_limit);
        ApplyLoanActivityNew apply = tappedBeforeTheProduct(main.get(), ApplyLoanActivityNew.class);
        RecyclerView amounts = apply.findViewById(R.id.rv_money), periods = apply.findViewById(R.id.rv_periods);
        // 16 amount rows and 2 period rows; the first selection shown is 2000 over 7 days.
        assertEquals(16, amounts.getAdapter().getItemCount());
        assertEquals(2, periods.getAdapter().getItemCount());
        check(apply, R.id.tv_money, "2000", R.id.tv_days, "7");
        assertEquals("500", ((TextView) row(amounts, 15).findViewById(R.id.tv_money_option)).getText().toString());
        // Row 10 of the amounts and row 1 of the periods select 1000 over 14 days, as the check
        // below shows.
        click(row(amounts, 10));
        click(row(periods, 1));
        check(apply, R.id.tv_money, "1000", R.id.tv_days, "14");

        click(apply, R.id.btn_next);
        // A successful Next creates the form, passes its id on and finishes the apply screen.
        int formId = started(apply, UserVerificationInfoActivity.class).getIntExtra("borrowingFormId", -1);
        assertTrue(apply.isFinishing());
        // The id handed to the next screen is the one the server now reports for the customer.
        assertEquals(formId, formId());
        assertForm(formId, 1000, 14);
        // Tapping Next again while a form is open is refused with a toast instead of creating a
        // second form.
        click(apply, R.id.btn_next);
        toast("您已有进行中的借款申请");
    }

    @Test
    public void applyFromTheBillsTabThenAllVerifiedLeadsToConfirmation() {
        home(REPAID);
        click(main.get(), R.id.rb_tab_order);
        click(fragment(OrderFragment.class).getView().findViewById(R.id.tv_to_apply));
        ApplyLoanActivity apply = tappedBeforeTheProduct(main.get(), ApplyLoanActivity.class);
        assertEquals("3000.0", text(apply, R.id.tv_loan_money));
        SeekBar seekBar = apply.findViewById(R.id.seek_bar);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand, as it
        // would be when a finger is lifted.
        seekBar.setProgress(33);
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        // The screen snaps progress 33 to 30 and shows 900 against the 3000 limit shown before.
        check(apply, R.id.tv_money, "900.00", R.id.tv_loan_money, "900");
        assertEquals(30, seekBar.getProgress());
        click(row((RecyclerView) apply.findViewById(R.id.rv_periods), 1));
        click(apply, R.id.btn_next);
        ActivityController<UserVerificationInfoActivity> list = next(apply, UserVerificationInfoActivity.class);
        int formId = list.get().getIntent().getIntExtra("borrowingFormId", -1);
        assertForm(formId, 900, 14);
        // The repaid customer has all three modules done, so Next is enabled at once.
        check(list.get(), R.id.tv_ocr_status, "已认证", R.id.tv_linkman_status, "已认证", R.id.tv_accredit_status, "已认证");
        assertTrue(list.get().findViewById(R.id.btn_next).isEnabled());
        click(list.get(), R.id.btn_next);
        assertEquals(formId, started(list.get(), ConfirmLoanActivity.class).getIntExtra("borrowingFormId", -1));
    }

    @Test
    public void verificationListGatesItsRowsShowsTheSavedIdentityAndCancels() {
        // This customer's ID step is done but contacts and authorisation are not, so the rows open
        // only in order: authorisation is refused until contacts exist.
        click(home(APPLYING), R.id.btn_apply_limit);
        UserVerificationInfoActivity screen = next(main.get(), UserVerificationInfoActivity.class).get();
        check(screen, R.id.tv_ocr_status, "已认证", R.id.tv_linkman_status, "未认证", R.id.tv_accredit_status, "未认证",
                R.id.tv_title_right, "取消申请");
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        click(screen, R.id.ll_accredit);
        toast("请先完成联系人信息填写");
        click(screen, R.id.ll_linkman);
        started(screen, ContactsActivity.class);

        // The ID row: the saved card pictures and basic info fill the screen; 完成 saves without a face check.
        click(screen, R.id.ll_ocr);
        // The status is passed in the intent so the card screen shows the saved data instead of
        // asking for a scan.
        CreditIDCardCheckActivity card = next(screen, CreditIDCardCheckActivity.class).get();
        assertEquals("已认证", card.getIntent().getStringExtra("IDCardStatus"));
        check(card, R.id.tv_name, "陈静", R.id.tv_card_num, "310101199507072026", R.id.tv_live_city, "上海市",
                R.id.et_home_address, "南京东路1号", R.id.et_education, "研究生", R.id.et_marital, "未婚", R.id.btn_next, "完成");
        // The pictures are asked for from file/down (Fresco's native decoder is not in the test host).
        JsonObject images = content("customer/basic_info/getIdCardImg");
        for (String side : new String[]{"Front", "Back"}) {
            SimpleDraweeView picture = card.findViewById(side.equals("Front") ? R.id.iv_front : R.id.iv_back);
            assertTrue(String.valueOf(picture.getController()).contains("http://203.0.113.1:8080/consumption/api//file/down?file="
                    + images.get("idCard" + side).getAsString()));
        }
        click(card, R.id.ll_select_marital);
        choose("已婚");
        click(card, R.id.btn_next);
        assertTrue(card.isFinishing());
        // The server stores the marital choice as a code rather than the label picked.
        assertSaved("marital", "married");

        // Cancelling needs a reason.
        click(screen, R.id.tv_title_right);
        // The first dialog's OK closes it without cancelling anything.
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_ok));
        assertFalse(dialog.isShowing());
        click(screen, R.id.tv_title_right);
        dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.btn_cancel));
        // Confirming with no checkbox ticked is refused; ticking one reason lets the cancel go
        // through.
        toast("请至少选择一项原因");
        ((CheckBox) dialog.findViewById(R.id.cb3)).setChecked(true);
        click(dialog.findViewById(R.id.btn_cancel));
        toast("借款申请已取消");
        started(screen, MainActivity.class);
        // The form itself is marked cancelled on the server, not only the screen closed.
        assertEquals("CANCELLED", content("customer/borrowing_form/" + screen.getIntent().getIntExtra("borrowingFormId", -1))
                .get("borrowingStatus").getAsString());
    }

    @Test
    public void contactsAndAuthorisationCompleteTheListThenABankCardIsAsked() {
        click(home(APPLYING), R.id.btn_apply_limit);
        ActivityController<UserVerificationInfoActivity> list = next(main.get(), UserVerificationInfoActivity.class);
        UserVerificationInfoActivity screen = list.get();
        click(screen, R.id.ll_linkman);
        ContactsActivity contacts = next(screen, ContactsActivity.class).get();
        // An empty contacts form is refused before any permission is asked for.
        click(contacts, R.id.btn_commit);
        toast("请完善联系人信息");
        click(contacts, R.id.tv_relation1);
        choose("配偶");
        click(contacts, R.id.tv_relation2);
        choose("同事");
        input(contacts, R.id.et_name1, "周明", R.id.et_mobile1, "13900000011", R.id.et_name2, "吴芳", R.id.et_mobile2, "13900000012");
        // The contacts permission is granted before the second commit so the save can go ahead.
        shadowOf(contacts.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        click(contacts, R.id.btn_commit);
        toast("保存成功");
        assertTrue(contacts.isFinishing());
        // Leaving contacts resumes the list, which asks again for the module states.
        resume(list);
        assertEquals("已认证", text(screen, R.id.tv_linkman_status));
        click(screen, R.id.ll_linkman);
        contacts = next(screen, ContactsActivity.class).get();
        // Reopening contacts shows what was just saved.
        check(contacts, R.id.tv_relation1, "配偶", R.id.et_name2, "吴芳", R.id.et_mobile2, "13900000012");

        // Authorisation: asking for a page puts the module in authentication; the next answer finds it done.
        click(screen, R.id.ll_accredit);
        ActivityController<AuthenticationActivity> auth = next(screen, AuthenticationActivity.class);
        check(auth.get(), R.id.tv_operator_status, "未认证", R.id.tv_zhima_status, "未认证");
        click(auth.get(), R.id.ll_zhima);
        // The page URL carries the customer's id and mobile.
        assertEquals("http://203.0.113.10:8080/consumption/auth/zhimascore?customer=1004&mobile=13800000004", page(auth.get(), "芝麻信用"));
        // Each resume asks the server again; the first answer shows the module in progress, the
        // second shows it done.
        resume(auth);
        assertEquals("认证中", text(auth.get(), R.id.tv_zhima_status));
        resume(auth);
        assertEquals("已认证", text(auth.get(), R.id.tv_zhima_status));
        click(auth.get(), R.id.ll_operator);
        assertEquals("http://203.0.113.10:8080/consumption/auth/operator?customer=1004&mobile=13800000004", page(auth.get(), "运营商授权"));

        // The list polls while the operator is in authentication.
        resume(list);
        assertEquals("认证中", text(screen, R.id.tv_accredit_status));
        assertFalse(screen.findViewById(R.id.btn_next).isEnabled());
        // Ten seconds on the main looper let the list's polling run and fetch the state again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle();
        assertEquals("已认证", text(screen, R.id.tv_accredit_status));
        // With all three rows verified, Next is enabled and leads to adding a bank card for the
        // same form.
        assertTrue(screen.findViewById(R.id.btn_next).isEnabled());
        click(screen, R.id.btn_next);
        assertEquals(formId(), started(screen, AddBankcardActivity.class).getIntExtra("borrowingFormId", -1));
    }

    @Test
    public void idCardAndFaceBehindTheLicenceThenBasicInfo() {
        // Opens the user tab; its first row leads to the verification list for a customer with no
        // form.
        mine(NEW);
        RecyclerView entries = fragment(UserFragment2.class).getView().findViewById(R.id.rv_user);
        click(row(entries, 0));
        ActivityController<UserVerificationInfoActivity> list = next(main.get(), UserVerificationInfoActivity.class);
        UserVerificationInfoActivity screen = list.get();
        // Opened this way the list hides Next, and the ID row is still unverified.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.btn_next).getVisibility());
        assertEquals("未认证", text(screen, R.id.tv_ocr_status));
        click(screen, R.id.ll_linkman);
        // Contacts cannot open before the ID step is done.
        toast("请先完成身份验证");
        click(screen, R.id.ll_ocr);
        CreditIDCardCheckActivity card = next(screen, CreditIDCardCheckActivity.class).get();

        // The scan licence is refused: the failure screen, whose retry opens the check again.
        Host.await(() -> shadowOf(card).peekNextStartedActivity() != null);
        IDCardFailActivity fail = next(card, IDCardFailActivity.class).get();
        click(fail.findViewById(R.id.loading_layout_againWarrantyBtn));
        started(fail, CreditIDCardCheckActivity.class);

        // Behind the licence: the scan screen hands back each side's picture.
        click(card, R.id.btn_next);
        toast("请上传身份证正面");
        shadowOf(card.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Side 0 is the front and side 1 the back; each scan is answered with the side number and
        // an encoded picture.
        for (int side = 0; side < 2; side++) {
            click(card.findViewById(side == 0 ? R.id.iv_front : R.id.iv_back));
            Intent scan = started(card, IDCardScanActivity.class);
            assertEquals(side, scan.getIntExtra("side", -1));
            shadowOf(card).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("side", side).putExtra("idcardImg", png()));
            Host.settle();
        }
        // The name and number come back from the server after the pictures are sent, and the
        // number is also stored in preferences.
        check(card, R.id.tv_name, "王小明", R.id.tv_card_num, "110101199001011234");
        assertEquals("110101199001011234", SharedPreferencesManager.getInstance().get("id_card", ""));
        click(card, R.id.btn_next);
        // Next is refused until a current city is picked.
        toast("请选择现居住城市");
        click(card, R.id.ll_select_live_city);
        pickArea(card, "广东省", "广州市", "天河区");
        assertEquals("广东省广州市天河区", text(card, R.id.tv_live_city));
        input(card, R.id.et_home_address, "体育西路9号");
        click(card, R.id.ll_select_education);
        choose("高中");
        click(card, R.id.ll_select_marital);
        choose("离异");
        click(card, R.id.btn_next);
        // With the form complete, Next starts the face step instead of saving straight away,
        // unlike the saved-card case above.
        Intent faceStep = started(card, CreditFaceConfigActivity.class);

        // The liveness licence is refused: the failure text and the retry.
        CreditFaceConfigActivity face = Robolectric.buildActivity(CreditFaceConfigActivity.class, faceStep).setup().get();
        String refused = "联网授权失败！请检查网络或找服务商";
        Host.await(() -> refused.equals(text(face, R.id.loading_layout_WarrantyText)));
        assertEquals(View.VISIBLE, face.findViewById(R.id.loading_layout_againWarrantyBtn).getVisibility());
        assertEquals(View.GONE, face.findViewById(R.id.ll_die).getVisibility());
        // The retry restarts the licence request, shown by the in-progress text, and ends in the
        // same refusal.
        face.findViewById(R.id.loading_layout_againWarrantyBtn).performClick();
        assertEquals("正在联网授权中...", text(face, R.id.loading_layout_WarrantyText));
        Host.await(() -> refused.equals(text(face, R.id.loading_layout_WarrantyText)));

        // Behind it: the liveness results. A failed check offers a redo, which starts the check again.
        LivenessActivity.idDataStruct = new FaceIDDataStruct();
        LivenessActivity.idDataStruct.images.put("image_best", png());
        // Request code 100 with a failed result: the result screen shows a failure, and its redo
        // starts the liveness screen again.
        shadowOf(face).callOnActivityResult(100, Activity.RESULT_OK, liveness("活体检测失败", "d1"));
        Intent live = faceResult(face, "人脸检测失败", false);
        // The server refuses a result without its delta.
        shadowOf(face).receiveResult(live, Activity.RESULT_OK, liveness("验证成功", null));
        live = faceResult(face, "人脸识别失败", false);
        toast("缺少活体检测数据");
        shadowOf(face).receiveResult(live, Activity.RESULT_OK, liveness("验证成功", "d2"));
        // Only a passing result with its delta shows Next, after which the face screen finishes
        // with RESULT_OK.
        faceResult(face, "验证成功", true);
        assertTrue(face.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(face).getResultCode());
        // The card screen receives the face step's success and only then saves the basic info and
        // finishes.
        shadowOf(card).receiveResult(faceStep, Activity.RESULT_OK, null);
        Host.settle();
        assertTrue(card.isFinishing());
        // Education and marital status are saved as codes; the county and address are saved as
        // typed.
        assertSaved("addressCounty", "天河区", "addressDetail", "体育西路9号", "education", "HIGHSCHOOL", "marital", "divorce");
        resume(list);
        assertEquals("已认证", text(screen, R.id.tv_ocr_status));
    }

    @Test
    public void olderPersonalInformationScreensFillFromAndSaveToTheServer() {
        Host.loggedIn(APPLYING, "abc123456");
        // Built directly after login; it fills from the basic info the server holds for this
        // customer.
        PersonalInformationActivityNew info = Robolectric.buildActivity(PersonalInformationActivityNew.class).setup().get();
        Host.settle();
        check(info, R.id.tv_live_city, "上海市", R.id.et_home_address, "南京东路1号", R.id.et_education, "研究生", R.id.et_marital, "未婚");
        // Emptying the address makes the commit fail with a toast before anything is sent.
        input(info, R.id.et_home_address, "");
        click(info, R.id.btn_commit);
        toast("请输入居住地详细地址");
        input(info, R.id.et_home_address, "中关村大街5号");
        click(info, R.id.ll_select_live_city);
        pickArea(info, "北京市", "北京市", "海淀区");
        click(info, R.id.ll_select_education);
        choose("高中");
        click(info, R.id.btn_commit);
        assertTrue(info.isFinishing());
        assertSaved("addressCounty", "海淀区", "addressDetail", "中关村大街5号", "education", "HIGHSCHOOL");

        PersonalInformationActivity full = Robolectric.buildActivity(PersonalInformationActivity.class).setup().get();
        Host.settle();
        // The full screen shows the city and education the first screen just saved, plus the
        // income already held.
        check(full, R.id.tv_live_city, "北京市", R.id.et_income, "12000.00", R.id.et_education, "高中");
        click(full, R.id.btn_commit);
        // Commit is refused until the company details are filled.
        toast("请输入单位名称");
        click(full, R.id.et_character);
        choose("民营企业");
        click(full, R.id.ll_select_situation);
        choose("在职");
        click(full, R.id.ll_select_work_city);
        pickArea(full, "上海市", "上海市", "浦东新区");
        // The work city shows the three picked names joined.
        assertEquals("上海市上海市浦东新区", text(full, R.id.tv_work_city));
        input(full, R.id.et_company_name, "蓝天科技", R.id.et_company_duty, "工程师", R.id.et_company_mobile, "02155556666",
                R.id.et_company_address, "世纪大道8号");
        click(full, R.id.btn_commit);
        assertTrue(full.isFinishing());
        // Company property and status are stored as codes, the income as a number string although
        // the screen shows two decimals, and the home county from the first screen is kept.
        assertSaved("corpName", "蓝天科技", "corpProperty", "HZ", "status", "OFFICEWORK", "corpCounty", "浦东新区",
                "corpDetail", "世纪大道8号", "incomes", "12000.0", "addressCounty", "海淀区");
    }

    // ---------------------------------------------------------------- helpers

    /** MainActivity from the start, logged in as the mobile (none: logged out); its home tab. */
    private MainActivity home(String mobile) {
        // Logging in before the activity is built means its first load already carries the token.
        if (mobile != null) {
            Host.loggedIn(mobile, "abc123456");
        }
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        // Fails early if setup did not land on the home tab.
        assertTrue(fragment(HomeFragment2.class).isVisible());
        return main.get();
    }

    private void mine(String mobile) {
        home(mobile);
        click(main.get(), R.id.rb_tab_mine);
    }

    /**
     * Returns the first fragment of that type in MainActivity's manager, or null when none is
     * attached.
     */
    private <T extends Fragment> T fragment(Class<T> type) {
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    /** The form id the server gives the logged-in customer (customer/customer). */
    private static int formId() {
        // Needs a logged-in token, since content() sends it with the request.
        return content("customer/customer").get("formId").getAsInt();
    }

    /** A GET of the server stand-in as the logged-in customer: the answer's content. */
    private static JsonObject content(String path) {
        // A blocking call on the test thread; any failure, including a non-JSON answer, becomes an
        // IllegalStateException so the test stops there.
        try {
            Request request = new Request.Builder().url("http://203.0.113.10:8080/consumption/api/" + path)
                    .header("token", (String) SharedPreferencesManager.getInstance().get("token", "")).build();
            String body = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
            // Only the content object is returned; an answer without one makes getAsJsonObject
            // return null.
            return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("content");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The apply screen just opened, its Next tapped before the product has come: the product is asked for again. */
    private static <T extends Activity> T tappedBeforeTheProduct(Activity from, Class<T> type) {
        // Only create() runs first, so Next is tapped before the screen has asked for its product.
        ActivityController<T> controller = Robolectric.buildActivity(type, started(from, type)).create();
        controller.get().findViewById(R.id.btn_next).performClick();
        // The rest of the lifecycle then runs and the product request is made; settling lets it be
        // answered.
        controller.start().postCreate(null).resume().visible();
        Host.settle();
        // The early tap must not have started anything.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        return controller.get();
    }

    /** Picks province, city and county on the area list the screen opened, and hands the result back. */
    private static void pickArea(Activity from, String... names) {
        // The area list is opened from the intent the screen started, so it gets that screen's
        // extras.
        Intent intent = started(from, ShenShiList.class);
        ShenShiList areas = Robolectric.buildActivity(ShenShiList.class, intent).setup().get();
        Host.settle();
        ListView lv = areas.findViewById(R.id.lv_area);
        for (String name : names) {
            // at stays -1 when a name is not listed, and if a name appears twice the last match is
            // clicked.
            int at = -1;
            for (int i = 0; i < lv.getAdapter().getCount(); i++) {
                if (name.equals(lv.getAdapter().getItem(i))) at = i;
            }
            // Each click moves the list to the next level: province, then city, then county.
            lv.performItemClick(null, at, at);
        }
        assertTrue(areas.isFinishing());
        // The area list finishing does not deliver a result here, so it is handed to the opening
        // screen by hand.
        shadowOf(from).receiveResult(intent, Activity.RESULT_OK, null);
        Host.settle();
    }

    /** The liveness screen's result extras: the result JSON and the delta. */
    private static Intent liveness(String result, String delta) {
        // A null delta still puts the key with a null value, which the face tests use for the
        // missing-delta case.
        return new Intent().putExtra("result", "{\"result\":\"" + result + "\"}").putExtra("delta", delta);
    }

    /** The result screen the face step opened shows the text; Next (passed) or redo hands its result back. */
    private static Intent faceResult(CreditFaceConfigActivity face, String text, boolean passed) {
        // Consumes the intent that opened the result screen and builds that screen from it.
        Intent intent = started(face, CreditFaceResultActivity.class);
        CreditFaceResultActivity result = Robolectric.buildActivity(CreditFaceResultActivity.class, intent).setup().get();
        Host.settle();
        assertEquals(text, text(result, R.id.result_text_result));
        View next = result.findViewById(R.id.result_next), redo = result.findViewById(R.id.result_redolivenessdetection);
        // A pass shows only Next, a failure only redo.
        assertEquals(passed ? View.VISIBLE : View.GONE, next.getVisibility());
        assertEquals(passed ? View.GONE : View.VISIBLE, redo.getVisibility());
        click(passed ? next : redo);
        assertTrue(result.isFinishing());
        // The result code is copied from the result screen so the face screen reacts as it would
        // on its own.
        shadowOf(face).receiveResult(intent, shadowOf(result).getResultCode(), null);
        Host.settle();
        // After a redo the liveness screen must have been started again, and its intent is
        // returned for the next result.
        return passed ? null : started(face, LivenessActivity.class);
    }

    /** The page the authorisation row opened: its title is checked, the URL it loads returned. */
    private static String page(Activity from, String title) {
        WebViewActivity web = next(from, WebViewActivity.class).get();
        assertEquals(title, web.getIntent().getStringExtra("title"));
        // Returns the URL the WebView last loaded so callers can compare it.
        return shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl();
    }

    private static byte[] png() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A small 8 by 8 picture compressed to PNG, enough for the screens that expect image
        // bytes.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Picks an item of the single-choice dialog shown last. */
    private static void choose(String item) {
        // Takes the most recent dialog, so it must be called right after the tap that shows it.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView lv = dialog.getListView();
        // Clicks every item whose text matches; with unique labels that is one click.
        for (int i = 0; i < lv.getCount(); i++) {
            if (item.equals(lv.getItemAtPosition(i).toString())) lv.performItemClick(null, i, i);
        }
        Host.settle();
    }

    /** The screen shown again when the one it opened is left. */
    private static void resume(ActivityController<?> controller) {
        // Pausing then resuming runs the screen's onResume work again, such as reloading statuses.
        controller.pause().resume();
        Host.settle();
    }

    private static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        // setup() runs the full lifecycle, and settling lets the screen's first requests finish.
        ActivityController<T> controller = Robolectric.buildActivity(type, started(from, type)).setup();
        Host.settle();
        return controller;
    }

    private static Intent started(Activity from, Class<?> type) {
        // Consumes the intent, so each started activity is checked only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        // A null intent gives null, which fails against the class name with both names shown.
        assertEquals(type.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    private static View row(RecyclerView rv, int position) {
        // The row must be scrolled into view and laid out, or findViewHolderForAdapterPosition
        // would return null.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    private static void toast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static void click(View view) {
        view.performClick();
        // Settling lets server answers arrive; the 50 ms on the main looper then run what was
        // posted to it.
        Host.settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Asserts the texts shown: view id, text, ... (an InputTextView's input). */
    private static void check(Activity screen, Object... idAndText) {
        // Arguments come in pairs, id then expected text; the text is read through text(), so an
        // InputTextView's input counts.
        for (int i = 0; i < idAndText.length; i += 2) assertEquals(idAndText[i + 1], text(screen, (Integer) idAndText[i]));
    }

    /** Types into the views: view id, text, ... */
    private static void input(Activity screen, Object... idAndText) {
        for (int i = 0; i < idAndText.length; i += 2) {
            View view = screen.findViewById((Integer) idAndText[i]);
            // An InputTextView takes its input through setInputText; any other view is treated as
            // a TextView.
            if (view instanceof InputTextView) ((InputTextView) view).setInputText((String) idAndText[i + 1]);
            else ((TextView) view).setText((String) idAndText[i + 1]);
        }
    }

    /** The customer's basic info at the server holds these: key, value, ... */
    private static void assertSaved(String... keyAndValue) {
        // Fetches the basic info once and compares each key's value as a string.
        JsonObject info = content("customer/basic_info/getBasicInfo");
        for (int i = 0; i < keyAndValue.length; i += 2) assertEquals(keyAndValue[i + 1], info.get(keyAndValue[i]).getAsString());
    }

    private static void assertForm(int formId, int capital, int period) {
        JsonObject borrowing = content("customer/borrowing_form/" + formId).getAsJsonObject("borrowing");
        // Capital and period are joined so a failure shows both values.
        assertEquals(capital + "/" + period, borrowing.get("capital").getAsInt() + "/" + borrowing.get("period").getAsInt());
    }

    private static String text(Activity activity, int id) {
        View view = activity.findViewById(id);
        // An InputTextView reports its input field, any other view its text.
        return view instanceof InputTextView ? ((InputTextView) view).getInputText() : ((TextView) view).getText().toString();
    }

}
