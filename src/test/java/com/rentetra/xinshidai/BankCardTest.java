/*
 * Tests the end of the loan path: binding a card on the add-card screen, the confirm screen and
 * its detail, the result screen after submitting, and the card list on the mine tab, against the
 * seeded server reset before each test. Unlike the application tests it prepares server state
 * directly with call(), which posts form fields with the stored token and fails unless the
 * answer's type is success, so Host.loggedIn must come first. finishModules() and bindCard() post
 * what the contacts, authorisation and add-card screens would post, so a test can start at a
 * verification list whose Next is already enabled. Screens are reached with main() and
 * Host.next(), and click() settles after every tap.
 */
package com.rentetra.xinshidai;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.ui.bankCard.AddBankcardActivity;
import com.rentetra.xinshidai.ui.bankCard.SelectBankCardActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.ui.order.LoanDetailActivity;
import com.rentetra.xinshidai.ui.order.OrderResultActivity;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;
import com.rentetra.xinshidai.widget.InputTextView;
import com.rentetra.xinshidai.widget.ItemTextView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan's end: add a card, confirm the loan, its detail, the result screen, the card list. */
@RunWith(RobolectricTestRunner.class)
public class BankCardTest {

    @Before
    public void setUp() {
        // Tests bind cards and change form status on the server, so each one starts again from the
        // seed.
        Host.server().reset();
    }

    @Test
    public void addCardFromTheVerificationListBindsItThenConfirmShowsItAndARefusal() {
        Host.loggedIn("13800000004", "abc123456");
        // With the modules done, the list's Next is enabled and, with no card yet, leads to the
        // add-card screen.
        finishModules();
        UserVerificationInfoActivity list = verificationList(main());
        list.findViewById(R.id.btn_next).performClick();
        AddBankcardActivity add = Host.next(list, AddBankcardActivity.class);
        // The owner's name and mobile are filled in from the logged-in customer.
        assertEquals("陈静", text(add, R.id.tv_bankcard_owner));
        assertEquals("13800000004", text(add, R.id.tv_phone_number));

        // Asking for a code checks the card number first, then the bank, before anything is sent.
        click(add, R.id.btn_get_sms_code);
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.et_bankcard_number)).setText("6222000011112222333");
        click(add, R.id.btn_get_sms_code);
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());

        click(add, R.id.ll_select_opening);
        android.support.v7.app.AlertDialog banks = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("选择开户行", ((TextView) banks.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString());
        // The first bank in the list is picked.
        banks.getListView().performItemClick(null, 0, 0);
        assertEquals("中国工商银行", text(add, R.id.tv_opening));

        click(add, R.id.ll_select_address);
        Activity areas = Host.next(add, com.rentetra.xinshidai.util.addressSelector.ShenShiList.class);
        // Position 0 at each of the three levels: province, city, county.
        for (int level = 0; level < 3; level++) {
            ((ListView) areas.findViewById(R.id.lv_area)).performItemClick(null, 0, 0);
        }
        assertTrue(areas.isFinishing());
        // The finishing area list does not deliver a result here, so it is handed back by hand.
        shadowOf(add).receiveResult(areas.getIntent(), Activity.RESULT_OK, null);
        assertEquals("北京市北京市东城区", text(add, R.id.tv_opening_address));

        click(add, R.id.btn_get_sms_code);
        // The server records the last code sent for a mobile and purpose, so the test can read it.
        String code = Host.server().lastSmsCode("13800000004", "bindingBankcard");
        assertNotNull(code);
        Button counter = add.findViewById(R.id.btn_get_sms_code);
        // The button becomes a disabled countdown from 60; one second on the main looper brings it
        // to 59.
        assertEquals("60s", counter.getText().toString());
        assertFalse(counter.isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", counter.getText().toString());

        InputTextView sms = add.findViewById(R.id.et_sms_code);
        // A wrong code is made by changing the first digit, 9 becoming 0 and any other digit
        // rising by one; for example 4821 becomes 5821, so it always differs.
        sms.setInputText(code.charAt(0) == '9' ? "0" + code.substring(1) : (char) (code.charAt(0) + 1) + code.substring(1));
        click(add, R.id.btn_next);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // peek does not consume, so nothing was started by the refused code.
        assertNull(shadowOf(add).peekNextStartedActivity());
        sms.setInputText(code);
        click(add, R.id.btn_next);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // A successful bind sets the card flag in preferences and finishes the screen.
        assertEquals(true, SharedPreferencesManager.getInstance().get("have_bankcard", false));
        assertTrue(add.isFinishing());

        ConfirmLoanActivity confirm = Host.next(add, ConfirmLoanActivity.class);
        int formId = confirm.getIntent().getIntExtra("borrowingFormId", -1);
        // The confirm screen gets the same form id the verification list was opened with.
        assertEquals(list.getIntent().getIntExtra("borrowingFormId", -2), formId);
        assertEquals("中国工商银行", text(confirm, R.id.tv_bank_name));
        // Only the last four digits of the card number are shown, in brackets.
        assertEquals("(2333)", text(confirm, R.id.tv_card_num));

        // the back office cancels the form meanwhile: submit_info refuses, OK opens the refuse page
        Host.server().setFormStatus(formId, -1);
        click(confirm, R.id.btn_next);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("借款申请状态有误", shadowOf(refusal).getMessage().toString());
        // The negative button of the refusal opens the refuse page and finishes the confirm
        // screen.
        refusal.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Host.settle();
        Intent refusePage = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), refusePage.getComponent().getClassName());
        assertEquals("http://loan.example/refuse.html", refusePage.getStringExtra("url"));
        assertTrue(confirm.isFinishing());
    }

    /**
     * A preferred card whose quick pay is still to be opened (purpose 3) is only in the seed of
     * 13800000002, who is repaying (the home button reads 待还款): the list is opened as the home
     * button opens it for an open form.
     */
    @Test
    public void rebindOfAQuickPayCardPostsBindCard() {
        Host.loggedIn("13800000002", "abc123456");
        main();
        // The form id is read as a string and parsed.
        int formId = Integer.parseInt(call("customer/customer").get("formId").getAsString());
        // Builds the list with the form id, as the home button would for an open form.
        Intent open = new Intent(BaseApplication.getContext(), UserVerificationInfoActivity.class).putExtra("borrowingFormId", formId);
        UserVerificationInfoActivity list = Robolectric.buildActivity(UserVerificationInfoActivity.class, open).setup().get();
        Host.settle();
        click(list, R.id.btn_next);
        AddBankcardActivity add = Host.next(list, AddBankcardActivity.class);
        // The card's quick pay is not yet open, so the list sends the rebind flag.
        assertEquals(UserVerificationInfoActivity.FLAG_REBIND, add.getIntent().getIntExtra("flag", 0));
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_top_tips).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.tv_top_tips).getVisibility());
        assertEquals("6222020200112233445", text(add, R.id.et_bankcard_number));
        // The number comes from the saved card and cannot be edited.
        assertFalse(add.findViewById(R.id.et_bankcard_number).isEnabled());
        assertEquals("中国工商银行", text(add, R.id.tv_opening));
        assertEquals("13900000020", text(add, R.id.tv_phone_number));   // the card's reserved mobile, not the login's

        click(add, R.id.btn_get_sms_code);
        ((InputTextView) add.findViewById(R.id.et_sms_code)).setInputText(Host.server().lastSmsCode("13900000020", "bindingBankcard"));
        click(add, R.id.btn_next);
        assertEquals("绑卡成功", ShadowToast.getTextOfLatestToast());
        // A rebind posts to bindCard and not to affirm_bankcard.
        assertNotNull(Host.sentTo("customer/quickPay/bindCard"));
        assertNull(Host.sentTo("customer/bankcard/affirm_bankcard"));
        ConfirmLoanActivity confirm = Host.next(add, ConfirmLoanActivity.class);
        assertEquals(formId, confirm.getIntent().getIntExtra("borrowingFormId", -1));
        // the payout card (purpose 1, 3, 5 or 7), not the quick-pay-only card of 建设
        assertEquals("中国工商银行", text(confirm, R.id.tv_bank_name));
        assertEquals("(3445)", text(confirm, R.id.tv_card_num));
        JsonObject card = call("customer/quickPay/info").getAsJsonArray("content").get(0).getAsJsonObject();
        // The saved card's purpose is read back from quick pay info; 5 is one of the payout values
        // named above.
        assertEquals(5, card.get("purpose").getAsInt());
    }

    @Test
    public void aPostalBankCardShowsTheNoticeBeforeAddingAnother() {
        Host.loggedIn("13800000004", "abc123456");
        // Modules done and a card bound with bank id 6 before the list is opened.
        finishModules();
        bindCard(6, "6221880011112222333");
        UserVerificationInfoActivity list = verificationList(main());
        click(list, R.id.btn_next);
        // Next shows a notice instead of starting a screen while that bank's card is bound.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("邮储银行正在维护，为保证您收款成功，请重新绑定银行卡", ((TextView) notice.findViewById(R.id.tv_name)).getText().toString());
        assertNull(shadowOf(list).peekNextStartedActivity());
        notice.findViewById(R.id.btn_ok).performClick();
        AddBankcardActivity add = Host.next(list, AddBankcardActivity.class);
        // OK opens the add-card screen with the rebind flag for this bank and the old number as an
        // extra.
        assertEquals(UserVerificationInfoActivity.FLAG_PSBC_REBIND, add.getIntent().getIntExtra("flag", 0));
        assertEquals("6221880011112222333", add.getIntent().getStringExtra("cardNumber"));
        assertEquals("", text(add, R.id.et_bankcard_number));
        // The number field starts empty and editable, so a different card must be typed.
        assertTrue(add.findViewById(R.id.et_bankcard_number).isEnabled());
    }

    @Test
    public void confirmShowsCardAndAmountsTheDetailThenSubmitsAndTheResultSavesThePicture() {
        Host.loggedIn("13800000004", "abc123456");
        finishModules();
        // A card with bank id 1 is bound, so Next goes straight to confirm.
        bindCard(1, "6222000011112222333");
        UserVerificationInfoActivity list = verificationList(main());
        click(list, R.id.btn_next);
        ConfirmLoanActivity confirm = Host.next(list, ConfirmLoanActivity.class);
        assertEquals("中国工商银行", text(confirm, R.id.tv_bank_name));
        assertEquals("(2333)", text(confirm, R.id.tv_card_num));
        assertEquals("1000.00", text(confirm, R.id.tv_borrowing));
        assertEquals("7天", text(confirm, R.id.tv_deadline));
        // The amount received is 100 less than the amount borrowed: 1000.00 - 900.00.
        assertEquals("900.00", text(confirm, R.id.tv_arrival));
        assertEquals("1000.00", text(confirm, R.id.tv_repay));

        click(confirm, R.id.rl_detail);
        LoanDetailActivity detail = Host.next(confirm, LoanDetailActivity.class);
        RecyclerView rows = detail.findViewById(R.id.rv_order_detail);
        String[] values = {"1000.00", "900.00", "7天", "1000.00", "中国工商银行(2333)"};
        // One row per value, titled in the order of LoanDetailActivity.itemTitle.
        assertEquals(values.length, rows.getAdapter().getItemCount());
        for (int i = 0; i < values.length; i++) {
            ItemTextView row = (ItemTextView) rows.getChildAt(i).findViewById(R.id.itv_item);
            assertEquals(LoanDetailActivity.itemTitle[i], row.getName());
            assertEquals(values[i], row.getValue());
        }

        click(confirm, R.id.btn_next);
        OrderResultActivity result = Host.next(confirm, OrderResultActivity.class);
        // Submitting moves the form to status 1 on the server.
        assertEquals("1", call("customer/customer").get("formStatus").getAsString());

        // Storage permissions are granted first, so saving writes the picture at once.
        shadowOf(result.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "借点儿.jpg");
        assertFalse(picture.exists());
        click(result, R.id.tv_save);
        // The picture exists and is not empty after saving, and the result screen then opens
        // MainActivity.
        assertTrue(picture.length() > 0);
        MainActivity main = Host.next(result, MainActivity.class);
        Button apply = main.findViewById(R.id.btn_apply_limit);
        assertEquals("风控审核中", apply.getText().toString());
        apply.performClick();
        ConfirmLoanActivity again = Host.next(main, ConfirmLoanActivity.class);
        Button submit = again.findViewById(R.id.btn_next);
        // With the form under review, the home button reopens confirm, whose submit shows the
        // review text and is disabled.
        assertEquals("风控审核中", submit.getText().toString());
        assertFalse(submit.isEnabled());
    }

    /** The screen the confirmed loan opens (reached in the test above): leaving without saving, and a refused permission. */
    @Test
    public void resultLeavesForMainWithoutSavingAndClosesOnARefusedPermission() {
        // Built with no extras, as the screen needs none for these two paths.
        OrderResultActivity result = Robolectric.buildActivity(OrderResultActivity.class).setup().get();
        click(result, R.id.tv_cancel);
        Host.next(result, MainActivity.class);
        assertTrue(result.isFinishing());

        OrderResultActivity denied = Robolectric.buildActivity(OrderResultActivity.class).setup().get();
        click(denied, R.id.tv_save);
        String[] asked = shadowOf(denied).getLastRequestedPermission().requestedPermissions;
        // The storage write permission is the last one requested.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked[asked.length - 1]);
        // Every permission is denied, as -1 is the denied result code.
        denied.onRequestPermissionsResult(1, asked, new int[]{-1, -1});
        assertTrue(denied.isFinishing());
        // The permission request is the only intent recorded; nothing else is started after the
        // denial.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(denied).getNextStartedActivity().getAction());
        assertNull(shadowOf(denied).getNextStartedActivity());
    }

    @Test
    public void cardListFromTheMineTabOrTheToastWithoutACard() {
        Host.loggedIn("13800000001", "abc123456");
        tapBankCards(main());
        // A customer with no card gets a toast and no card list.
        assertEquals("您还没有绑定银行卡，请填写完信息后绑定银行卡。", ShadowToast.getTextOfLatestToast());

        // Logging in again replaces the stored token before the second MainActivity is built.
        Host.loggedIn("13800000002", "abc123456");
        MainActivity main = main();
        tapBankCards(main);
        SelectBankCardActivity cards = Host.next(main, SelectBankCardActivity.class);
        RecyclerView rows = cards.findViewById(R.id.rl_bankcard);
        // Both of this customer's cards are listed, each showing only its last four digits.
        assertEquals(2, rows.getAdapter().getItemCount());
        String[][] shown = {{"中国工商银行", "**** **** **** 3445"}, {"中国建设银行", "**** **** **** 4567"}};
        for (int i = 0; i < shown.length; i++) {
            assertEquals(shown[i][0], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_bank_name)).getText().toString());
            assertEquals(shown[i][1], ((TextView) rows.getChildAt(i).findViewById(R.id.tv_card_number)).getText().toString());
        }
    }

    private static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Settling lets the home tab's first requests finish before callers read the button.
        Host.settle();
        return main;
    }

    private static UserVerificationInfoActivity verificationList(MainActivity main) {
        Button apply = main.findViewById(R.id.btn_apply_limit);
        // Only a customer with an open form sees this label; the list opened from it must already
        // have Next enabled.
        assertEquals("继续申请", apply.getText().toString());
        apply.performClick();
        UserVerificationInfoActivity list = Host.next(main, UserVerificationInfoActivity.class);
        assertTrue(list.findViewById(R.id.btn_next).isEnabled());
        return list;
    }

    private static void tapBankCards(MainActivity main) {
        click(main, R.id.rb_tab_mine);
        RecyclerView menu = main.findViewById(R.id.rv_user);
        // Row 1 of the mine menu is the bank-card entry; getChildAt needs the rows already laid
        // out.
        menu.getChildAt(1).findViewById(R.id.ll_recycler_mine).performClick();
        Host.settle();
    }

    /** Contacts saved and both authorisations done, as the contacts and authorisation screens leave them. */
    private static void finishModules() {
        // One contact is saved, and both authorisations are started for the customer's mobile.
        call("customer/linkMan/updateLinkMans", "linkManJson", "[{\"relation\":\"父母\",\"name\":\"陈父\",\"mobile\":\"13900000009\"}]");
        call("customer/tianji/collectUser", "mobile", "13800000004");
        call("customer/zhima/authorizeUrl", "mobile", "13800000004");
        call("customer/borrowing_form/credit_module", "id", "");
    }

    /** A card bound as the add-card screen binds it (payout card, quick pay open). */
    private static void bindCard(int bankId, String number) {
        // The code is sent first so the following affirm can use the last code the server
        // recorded.
        call("customer/quickPay/sendBindCardCode", "mobile", "13800000004", "bankcardNum", number, "bankId", "" + bankId);
        call("customer/bankcard/affirm_bankcard", "mobile", "13800000004", "bankcardNum", number, "bankId", "" + bankId,
                "verifyCode", Host.server().lastSmsCode("13800000004", "bindingBankcard"));
    }

    /** Posts to the server stand-in with the stored token; the answer's envelope must be a success. */
    private static JsonObject call(String path, String... form) {
        try {
            // The extra empty field keeps the form body non-empty even when no fields are given.
            FormEncodingBuilder body = new FormEncodingBuilder().add("_", "");
            for (int i = 0; i < form.length; i += 2) {
                body.add(form[i], form[i + 1]);
            }
            Request request = new Request.Builder().url("http://203.0.113.10:8080/consumption/api/" + path)
                    .header("token", SharedPreferencesManager.getInstance().get("token", "").toString()).post(body.build()).build();
            String answer = OkHttpUtils.getInstance().getOkHttpClient().newCall(request).execute().body().string();
            JsonObject envelope = JsonParser.parseString(answer).getAsJsonObject();
            // The whole answer is the failure message, so a refusal shows the server's reply.
            assertEquals(answer, "success", envelope.get("type").getAsString());
            // When content is not an object, such as the card list, the whole envelope is returned
            // for the caller to read content.
            return envelope.get("content").isJsonObject() ? envelope.getAsJsonObject("content") : envelope;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void click(Activity activity, int id) {
        // Settling after the tap lets the server answers it triggers arrive before anything is
        // checked.
        activity.findViewById(id).performClick();
        Host.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
