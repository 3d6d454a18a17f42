/*
 * Robolectric tests that drive the bills tab, history list, bill detail, repayment screen and
 * quick-pay card flow end to end, with a server reset before each test and reached through Host.
 * Each test logs a customer in via billsTab, opens screens by clicking views, and reads the
 * intents they start with started, which pops them from the activity's queue in start order.
 * Helpers send touch drags for pull-to-refresh and load-more, type pay codes into the dialog's
 * boxes, and advance the main looper so rows are laid out. The fields carry controllers between a
 * test and its helpers, so billsTab and quickPay must run before anything that reads main or
 * cardsShown.
 */
package com.rentetra.xinshidai;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.ui.bankCard.BindQuickPayCardActivity;
import com.rentetra.xinshidai.ui.main.Adapter.OrderRecyclerAdapter;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.main.OrderFragment;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;
import com.rentetra.xinshidai.ui.order.HistoryOrderActivity;
import com.rentetra.xinshidai.ui.order.OrderDetailActivity;
import com.rentetra.xinshidai.ui.order.QuickPayCardListActivity;
import com.rentetra.xinshidai.ui.order.RepayVerifyCodeDialogFragment;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.ui.user.WebViewActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Issue 7: the bills tab, history, bill detail, repayment and quick pay, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    /** 13800000002: phase 1 (1000 + 20) 3 days overdue: late interest 15.30, penalty 20.40, reduction 5; phase 2 due in 11 days. */
    private static final String OWES = "13800000002";
    /**
     * Set by billsTab and reassigned by tests that build a fresh main screen; started, Host.next
     * and pause/resume calls read whichever controller is current.
     */
    private ActivityController<MainActivity> main;
    /**
     * Set by quickPay so a test can recreate the card list screen and read the rebuilt activity
     * afterwards.
     */
    private ActivityController<QuickPayCardListActivity> cardsShown;

    /**
     * Resets the server before every test, so phases lent, payments made and SMS codes sent in one
     * test do not reach the next.
     */
    @Before
    public void setUp() {
        Host.server().reset();
    }

    /**
     * Checks row texts for an overdue and a due phase, then refresh paging at ten rows per page.
     * The overdue total 1055.70 is 1000 + 20 + late interest 15.30 + penalty 20.40; the 5
     * reduction is not taken off on the tab.
     */
    @Test
    public void billsTabListsPhasesRefreshesAndLoadsMore() {
        View tab = billsTab(OWES);
        RecyclerView rv = tab.findViewById(R.id.rv_order);
        assertEquals(2, rv.getAdapter().getItemCount());
        View overdue = row(rv, 0);
        assertEquals("已逾期3天", text(overdue, R.id.tv_status));
        assertEquals("1055.70", text(overdue, R.id.tv_total_amount));
        assertEquals("20.40", text(overdue, R.id.tv_penalty));
        assertEquals("15.30", text(overdue, R.id.tv_delay_extra));
        ViewGroup amounts = overdue.findViewById(R.id.ll_loan_detail);
        // Children 0 and 2 of the amounts group are the label views for penalty and late interest,
        // so their order in the layout matters here.
        assertEquals("违约金：", ((TextView) amounts.getChildAt(0)).getText().toString());
        assertEquals("罚息：", ((TextView) amounts.getChildAt(2)).getText().toString());
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.ll_loan_detail).getVisibility());
        assertEquals(View.VISIBLE, overdue.findViewById(R.id.btn_repay).getVisibility());
        View due = row(rv, 1);
        assertEquals("待还款", text(due, R.id.tv_status));
        assertEquals("1020.00", text(due, R.id.tv_total_amount));
        assertEquals("还款日" + LocalDate.now().plusDays(11), text(due, R.id.tv_bill_date));
        assertEquals(View.INVISIBLE, due.findViewById(R.id.ll_loan_detail).getVisibility());

        click(due.findViewById(R.id.rl_detail));
        // The detail intent's serialized bill supplies the loan id used below to lend further
        // phases.
        Intent detail = started(main.get(), OrderDetailActivity.class);
        RepaymentOrderResponse.ContentBeanX.ContentBean bean = (RepaymentOrderResponse.ContentBeanX.ContentBean) detail.getSerializableExtra("orderList");
        // These three starts are popped in the order they were made, so each started call must
        // match the click just before it.
        click(overdue.findViewById(R.id.btn_repay));
        started(main.get(), RepaymentActivity.class);
        click(tab.findViewById(R.id.tv_title_right));
        started(main.get(), HistoryOrderActivity.class);

        // Nine more phases of the same loan: two pages. Pull shows page 1, push adds page 2, then no more.
        for (int i = 0; i < 9; i++) Host.server().lend(bean.getId());
        View layout = tab.findViewById(R.id.refresh_layout);
        // Scrolling to row 0 first puts the list at its top, so the pull that follows is taken as
        // a refresh rather than a scroll.
        row(rv, 0);
        drag(layout, true);
        // Eleven phases now exist but a refresh returns only the first page of ten.
        assertEquals(10, rv.getAdapter().getItemCount());
        // Scrolling to the last loaded row puts the list at its bottom, so the push asks for the
        // next page.
        row(rv, 9);
        drag(layout, false);
        assertEquals(11, rv.getAdapter().getItemCount());
        assertEquals("已逾期3天", text(row(rv, 0), R.id.tv_status));
        assertEquals("待还款", text(row(rv, 10), R.id.tv_status));
        // A second push after the last page leaves the count at 11.
        drag(layout, false);
        assertEquals(11, rv.getAdapter().getItemCount());

        // A session that ended meanwhile: the tab's first page is refused, and a push asks for nothing.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // The token is replaced only after the new screen settles, so only the bills tab's own
        // request sees the ended session.
        Host.settle();
        SharedPreferencesManager.getInstance().put("token", "ended");
        click(main.get().findViewById(R.id.rb_tab_order));
        View ended = null;
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            // If no bills fragment is found, ended stays null and the drag below throws.
            if (f instanceof OrderFragment) ended = f.getView();
        }
        // Host.sent is read before and after the push; an equal size shows the push sent no
        // request.
        int calls = Host.sent.size();
        drag(ended.findViewById(R.id.refresh_layout), false);
        assertEquals(calls, Host.sent.size());
    }

    @Test
    public void repaidCustomerHasNoBillsAndTwoPagesOfHistory() {
        View tab = billsTab("13800000003");
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_none_order).getVisibility());
        click(tab.findViewById(R.id.tv_to_apply));
        started(main.get(), ApplyLoanActivity.class);
        click(tab.findViewById(R.id.tv_title_right));
        // The history screen is built from the intent the tab started, so any extras that intent
        // carries reach it.
        ActivityController<HistoryOrderActivity> shown = Robolectric.buildActivity(HistoryOrderActivity.class,
                started(main.get(), HistoryOrderActivity.class)).setup();
        Host.settle();
        HistoryOrderActivity history = shown.get();
        RecyclerView rv = history.findViewById(R.id.rv_order);
        View layout = history.findViewById(R.id.refresh_layout);
        assertEquals(10, rv.getAdapter().getItemCount());
        View paid = row(rv, 0);
        assertEquals("已还款", text(paid, R.id.tv_status));
        assertEquals("204.00", text(paid, R.id.tv_total_amount));
        // A paid row hides its repay button entirely (GONE), not merely INVISIBLE.
        assertEquals(View.GONE, paid.findViewById(R.id.btn_repay).getVisibility());
        row(rv, 9);
        drag(layout, false);
        assertEquals(12, rv.getAdapter().getItemCount());
        row(rv, 11);
        drag(layout, false);
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(12, rv.getAdapter().getItemCount());
        // A bill's detail and back: the list starts again from page 1, and page 2 follows it.
        click(row(rv, 11).findViewById(R.id.rl_detail));
        started(history, OrderDetailActivity.class);
        // Pausing and resuming after the detail screen makes the list reload from page 1, so the
        // count drops back from 12 to 10.
        shown.pause().resume();
        Host.settle();
        assertEquals(10, rv.getAdapter().getItemCount());
        row(rv, 9);
        drag(layout, false);
        assertEquals(12, rv.getAdapter().getItemCount());
        row(rv, 0);
        drag(layout, true);
        assertEquals(10, rv.getAdapter().getItemCount());

        // Logged out, the first page is refused: a push asks for nothing.
        SharedPreferencesManager.getInstance().put("token", "");
        history = Robolectric.buildActivity(HistoryOrderActivity.class).setup().get();
        Host.settle();
        int calls = Host.sent.size();
        drag(history.findViewById(R.id.refresh_layout), false);
        // The push shows the no-more toast without sending a request, as the unchanged Host.sent
        // size shows.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());
        assertEquals(calls, Host.sent.size());
    }

    @Test
    public void billDetailShowsItsRowsAndLeadsToRepayment() {
        RecyclerView bills = billsTab(OWES).findViewById(R.id.rv_order);
        click(row(bills, 0).findViewById(R.id.rl_detail));
        OrderDetailActivity detail = Host.next(main.get(), OrderDetailActivity.class);
        RecyclerView rv = detail.findViewById(R.id.rv_order_detail);
        // A null value means only the row name is checked, for rows whose value the test does not
        // fix. The amount due 1050.70 is the tab total 1055.70 minus the 5 reduction.
        String[][] rows = {{"账单编号：", null}, {"罚息：", "15.30"}, {"违约金：", "20.40"}, {"减免金额", "5.00"},
                {"待还款金额：", "1050.70"}, {"借款时间：", LocalDate.now().minusDays(18).toString()}, {"借款期限：", "14天"}};
        // The row count must equal the table's length, so an extra or missing detail row fails
        // here before the per-row checks.
        assertEquals(rows.length, rv.getAdapter().getItemCount());
        for (int i = 0; i < rows.length; i++) {
            View item = row(rv, i);
            assertEquals(rows[i][0], text(item, R.id.ui_tv_item_name));
            if (rows[i][1] != null) assertEquals(rows[i][1], text(item, R.id.ui_tv_item_value));
        }
        assertEquals("1050.70", text(detail, R.id.tv_total_amount));
        // tv_status and tv_repayment_time are included rows, so their value is read from the inner
        // ui_tv_item_value view.
        assertEquals("已逾期3天", text(detail.findViewById(R.id.tv_status), R.id.ui_tv_item_value));
        assertEquals(LocalDate.now().minusDays(3).toString(), text(detail.findViewById(R.id.tv_repayment_time), R.id.ui_tv_item_value));
        click(detail.findViewById(R.id.tv_repay));
        started(detail, RepaymentActivity.class);

        // No reduction: no reduction row; not yet due: 待还款.
        click(row(bills, 1).findViewById(R.id.rl_detail));
        detail = Host.next(main.get(), OrderDetailActivity.class);
        rv = detail.findViewById(R.id.rv_order_detail);
        // Without a reduction the detail has six rows, so the amount due moves up to index 3.
        assertEquals(6, rv.getAdapter().getItemCount());
        assertEquals("待还款金额：", text(row(rv, 3), R.id.ui_tv_item_name));
        assertEquals("1020.00", text(row(rv, 3), R.id.ui_tv_item_value));
        assertEquals("待还款", text(detail.findViewById(R.id.tv_status), R.id.ui_tv_item_value));
    }

    @Test
    public void repaymentShowsTheSumsAndHandsThemToQuickPay() {
        RecyclerView bills = billsTab(OWES).findViewById(R.id.rv_order);
        click(row(bills, 0).findViewById(R.id.btn_repay));
        RepaymentActivity repayment = Host.next(main.get(), RepaymentActivity.class);
        assertEquals("1020.00", text(repayment, R.id.tv_total_amount));
        assertEquals("15.30", text(repayment, R.id.tv_interest));
        assertEquals("20.40", text(repayment, R.id.tv_delay_extra));
        assertEquals(View.VISIBLE, repayment.findViewById(R.id.tv_jm_amount).getVisibility());
        assertEquals("5.00", text(repayment, R.id.tv_jm_amount));
        assertEquals("1050.70", text(repayment, R.id.tv_bottom_total));
        click(repayment.findViewById(R.id.ll_order_detail));
        started(repayment, OrderDetailActivity.class);
        click(repayment.findViewById(R.id.tv_next));
        Intent quickPay = started(repayment, QuickPayCardListActivity.class);
        // The order id passed to quick pay must equal the text shown in tv_order_count, and the
        // amount must be the bottom total.
        assertEquals(text(repayment, R.id.tv_order_count), quickPay.getStringExtra("orderId"));
        assertEquals("1050.70", quickPay.getStringExtra("repaymentAmount"));

        click(row(bills, 1).findViewById(R.id.btn_repay));
        repayment = Host.next(main.get(), RepaymentActivity.class);
        // The due phase has no reduction, so the reduction line is hidden and the bottom total
        // equals 1020.00.
        assertEquals(View.GONE, repayment.findViewById(R.id.tv_jm_amount).getVisibility());
        assertEquals("1020.00", text(repayment, R.id.tv_bottom_total));
    }

    @Test
    public void quickPayWithAChosenCardPaysThePhase() {
        View tab = billsTab(OWES);
        QuickPayCardListActivity cards = quickPay(tab);
        RecyclerView rv = cards.findViewById(R.id.rv_quick_pay_card_list);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 0 is a card that must be bound first, so it has a bind link and no radio button; row
        // 1 can be chosen.
        View toBind = row(rv, 0), ready = row(rv, 1);
        assertEquals("中国工商银行", text(toBind, R.id.tv_bank_name));
        assertEquals(View.VISIBLE, toBind.findViewById(R.id.tv_to_bind).getVisibility());
        assertEquals(View.GONE, toBind.findViewById(R.id.rb_check).getVisibility());
        assertEquals("尾号4567", text(ready, R.id.tv_card_number));
        click(cards.findViewById(R.id.btn_next));
        assertEquals("请选择一张银行卡", ShadowToast.getTextOfLatestToast());
        click(ready);
        // The row is fetched again after the click so the check reads the view currently bound at
        // position 1.
        assertTrue(((CompoundButton) row(rv, 1).findViewById(R.id.rb_check)).isChecked());
        click(cards.findViewById(R.id.btn_next));

        View dialog = payDialog(cards).getView();
        String right = Host.server().lastSmsCode(OWES, "pay");
        // The first digit is swapped for one that surely differs: a code starting with 9 gets 0,
        // any other gets 9, so 123456 becomes 923456 and 923456 becomes 023456.
        type(dialog, (right.charAt(0) == '9' ? "0" : "9") + right.substring(1));
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After a wrong code the dialog stays open so the customer can try again.
        assertTrue(payDialog(cards).getDialog().isShowing());
        // Rebuilt by the system (a rotation), the screen drops the dialog, whose listener it can't rebuild.
        cardsShown.recreate();
        Host.settle();
        cards = cardsShown.get();
        // The rebuilt screen no longer holds the dialog fragment, and its card choice is gone, so
        // the card is picked and Next pressed again.
        assertNull(payDialog(cards));
        click(row((RecyclerView) cards.findViewById(R.id.rv_quick_pay_card_list), 1));
        click(cards.findViewById(R.id.btn_next));
        pay(cards, "1050.70");

        // The phase leaves the bills tab and shows in history.
        main.pause().resume();
        Host.settle();
        // The tab view taken before both payments is reused, so it must stay attached to the
        // resumed main screen.
        RecyclerView bills = tab.findViewById(R.id.rv_order);
        assertEquals(1, bills.getAdapter().getItemCount());
        assertEquals("待还款", text(row(bills, 0), R.id.tv_status));
        click(tab.findViewById(R.id.tv_title_right));
        HistoryOrderActivity history = Host.next(main.get(), HistoryOrderActivity.class);
        RecyclerView paid = history.findViewById(R.id.rv_order);
        assertEquals(1, paid.getAdapter().getItemCount());
        assertEquals("已还款", text(row(paid, 0), R.id.tv_status));

        // The last bill paid: the home tab offers a new application, the bills tab 去申请.
        cards = quickPay(tab);
        click(row((RecyclerView) cards.findViewById(R.id.rv_quick_pay_card_list), 1));
        click(cards.findViewById(R.id.btn_next));
        pay(cards, "1020.00");
        main.pause().resume();
        click(main.get().findViewById(R.id.rb_tab_home));
        TextView apply = main.get().findViewById(R.id.btn_apply_limit);
        assertEquals("申请额度", apply.getText().toString());
        click(apply);
        started(main.get(), ApplyLoanActivityNew.class);
        // A default of -100 tells a stored -1 apart from a missing key.
        assertEquals(-1, SharedPreferencesManager.getInstance().get("order_status", -100));
        click(main.get().findViewById(R.id.rb_tab_order));
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_to_apply).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.ll_none_order).getVisibility());
        assertEquals(0, bills.getAdapter().getItemCount());
    }

    @Test
    public void newQuickPayCardIsBoundThenPays() {
        QuickPayCardListActivity cards = quickPay(billsTab(OWES));
        click(cards.findViewById(R.id.tv_title_right));
        BindQuickPayCardActivity bind = Host.next(cards, BindQuickPayCardActivity.class);
        assertEquals(OWES, text(bind, R.id.et_phone_number));
        View getCode = bind.findViewById(R.id.btn_get_sms_code);
        click(getCode);
        // Each press of the code button reports the first missing field: card number, then opening
        // bank, then validity for a credit card.
        assertEquals("请输入银行卡号", ShadowToast.getTextOfLatestToast());
        ((EditText) bind.findViewById(R.id.et_bankcard_number)).setText("6228480010999988887");
        click(getCode);
        assertEquals("请选择开户行", ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.ll_select_opening));
        choose("中国农业银行");
        assertEquals("中国农业银行", text(bind, R.id.tv_opening));
        click(bind.findViewById(R.id.ll_card_type));
        choose("信用卡");
        // Choosing a credit card shows the validity field, which then becomes required; switching
        // back to debit hides it and drops that check.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_validity).getVisibility());
        click(getCode);
        assertEquals("请输入有效期", ShadowToast.getTextOfLatestToast());
        click(bind.findViewById(R.id.ll_card_type));
        choose("借记卡");
        assertEquals(View.GONE, bind.findViewById(R.id.ll_validity).getVisibility());
        click(getCode);
        // Once a code is sent the button is disabled, which the test reads as a sign the request
        // went out.
        assertFalse(getCode.isEnabled());
        ((EditText) bind.findViewById(R.id.et_sms_code).findViewById(R.id.ui_et_input_text))
                .setText(Host.server().lastSmsCode(OWES, "bindingBankcard"));
        click(bind.findViewById(R.id.btn_next));
        pay(bind, "1050.70");
    }

    @Test
    public void cardToOpenForQuickPayIsBoundAgainThenPays() {
        QuickPayCardListActivity cards = quickPay(billsTab(OWES));
        click(row((RecyclerView) cards.findViewById(R.id.rv_quick_pay_card_list), 0));
        BindQuickPayCardActivity bind = Host.next(cards, BindQuickPayCardActivity.class);
        EditText number = bind.findViewById(R.id.et_bankcard_number);
        assertEquals("6222020200112233445", number.getText().toString());
        // The locked card number and hidden arrow show that neither the number nor the bank can be
        // changed for this card.
        assertFalse(number.isEnabled());
        assertEquals("中国工商银行", text(bind, R.id.tv_opening));
        assertEquals(View.GONE, bind.findViewById(R.id.iv_arrow).getVisibility());
        click(bind.findViewById(R.id.btn_get_sms_code));
        ((EditText) bind.findViewById(R.id.et_sms_code).findViewById(R.id.ui_et_input_text))
                .setText(Host.server().lastSmsCode(OWES, "bindingBankcard"));
        click(bind.findViewById(R.id.btn_next));
        pay(bind, "1050.70");
    }

    @Test
    public void billRowsTellEachPaymentStatus() {
        // Four bills are built directly in JSON and fed to the adapter outside the app, so each
        // status can be shown without a server.
        String json = "{\"type\":\"success\",\"content\":{\"total\":4,\"totalPages\":1,\"content\":["
                + bill("PENDING_PAYMENT", 3) + "," + bill("CANCELLATION", 0) + "," + bill("FAILED", 0) + ","
                + bill("INITIALIZED", 0) + "]}}";
        RepaymentOrderResponse response = new Gson().fromJson(json, RepaymentOrderResponse.class);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        OrderRecyclerAdapter adapter = new OrderRecyclerAdapter(host);
        adapter.setData(response.getContent().getContent());
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(adapter);
        host.setContentView(rv);
        // Only the first three rows are checked here; the INITIALIZED row at index 3 is used below
        // as the one that keeps its repay button.
        String[] status = {"处理中", "已取消", "还款失败"};
        for (int i = 0; i < status.length; i++) {
            View item = row(rv, i);
            assertEquals(status[i], text(item, R.id.tv_status));
            assertEquals(View.GONE, item.findViewById(R.id.btn_repay).getVisibility());
        }
        // Late interest alone keeps the penalty and late-interest lines shown.
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.ll_loan_detail).getVisibility());
        // 103.00 matches the phase's capital 100 plus its lagInterest 3.
        assertEquals("103.00", text(row(rv, 0), R.id.tv_total_amount));
        assertEquals(View.INVISIBLE, row(rv, 1).findViewById(R.id.ll_loan_detail).getVisibility());
        // A row that showed an unpaid bill, bound again to a bill being processed, hides its repay button.
        RecyclerView.Adapter reused = adapter;
        RecyclerView.ViewHolder holder = reused.createViewHolder(rv, 0);
        // Binding position 3 (INITIALIZED) shows the repay button and binding position 0
        // (PENDING_PAYMENT) to the same holder must hide it again, so a bind has to reset
        // visibility each time.
        reused.bindViewHolder(holder, 3);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.btn_repay).getVisibility());
        reused.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.btn_repay).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    private static String bill(String status, double lagInterest) {
        // Builds one bill with one phase; only the payment status and late interest vary, while
        // ids, batch amounts, capital 100 and end date are fixed.
        return "{\"id\":1,\"batchRepayment\":{\"LagPenaltys\":20.4,\"discountAmount\":5.5,\"prepaymentInterest\":1.25},"
                + "\"repaymentPhases\":[{\"id\":2,\"borrowingCapital\":100,\"lagInterest\":" + lagInterest
                + ",\"paymentStatus\":\"" + status + "\",\"endDateF\":\"2020-01-01\"}]}";
    }

    /** Logs in, starts the app and opens the bills tab; returns the tab's view. */
    private View billsTab(String mobile) {
        // Stores main so later clicks and started calls use this screen; frame lets the tab's
        // fragment lay out before its view is read.
        Host.loggedIn(mobile, "abc123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settle();
        click(main.get().findViewById(R.id.rb_tab_order));
        frame();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof OrderFragment) return f.getView();
        }
        throw new AssertionError("no bills tab");
    }

    /** The overdue phase's repay button, then Next on the repayment screen. */
    private QuickPayCardListActivity quickPay(View tab) {
        // Always repays row 0, which is the overdue phase while it is unpaid and the remaining
        // phase after it is paid.
        click(row((RecyclerView) tab.findViewById(R.id.rv_order), 0).findViewById(R.id.btn_repay));
        RepaymentActivity repayment = Host.next(main.get(), RepaymentActivity.class);
        click(repayment.findViewById(R.id.tv_next));
        // The card list is built from the intent the repayment screen started, so the order id and
        // amount extras reach it.
        cardsShown = Robolectric.buildActivity(QuickPayCardListActivity.class, started(repayment, QuickPayCardListActivity.class)).setup();
        Host.settle();
        return cardsShown.get();
    }

    /** The pay-code dialog shows amount and masked phone and counts down; the code sent pays; OK opens 还款成功. */
    private static void pay(FragmentActivity screen, String amount) {
        // The dialog is expected on the given screen, which is the card list or the bind screen
        // depending on the flow.
        View dialog = payDialog(screen).getView();
        assertEquals("支付金额 " + amount, text(dialog, R.id.tv_total_amount));
        // The code is always read for OWES, so this helper works only for that customer.
        assertEquals("验证码已发送至138****0002", text(dialog, R.id.tv_phone_number));
        assertFalse(dialog.findViewById(R.id.btn_get_verification_code).isEnabled());
        type(dialog, Host.server().lastSmsCode(OWES, "pay"));
        // The dialog fragment is gone once the right code is typed, and a plain dialog takes its
        // place.
        assertNull(payDialog(screen));
        Dialog success = ShadowDialog.getLatestDialog();
        assertTrue(success.isShowing());
        click(success.findViewById(R.id.btn_ok));
        assertEquals("还款成功", started(screen, WebViewActivity.class).getStringExtra("title"));
    }

    /**
     * Returns the first pay-code dialog fragment on the screen, or null when none is attached.
     */
    private static RepayVerifyCodeDialogFragment payDialog(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepayVerifyCodeDialogFragment) return (RepayVerifyCodeDialogFragment) f;
        }
        return null;
    }

    /**
     * Clears every box before typing so a retry never keeps digits from an earlier code; then each
     * character goes into its own box, so a code longer than the box count throws.
     */
    private static void type(View dialog, String code) {
        ViewGroup boxes = dialog.findViewById(R.id.et_verify_code);
        for (int i = 0; i < boxes.getChildCount(); i++) ((EditText) boxes.getChildAt(i)).setText("");
        for (int i = 0; i < code.length(); i++) ((EditText) boxes.getChildAt(i)).setText(code.substring(i, i + 1));
        Host.settle();
    }

    /** Picks an item of the single-choice dialog shown last. */
    private static void choose(String item) {
        // Clicks every item whose text matches; when none matches nothing is clicked and the
        // caller's next assertion fails.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        for (int i = 0; i < dialog.getListView().getCount(); i++) {
            if (item.equals(dialog.getListView().getItemAtPosition(i).toString())) {
                dialog.getListView().performItemClick(null, i, i);
            }
        }
        Host.settle();
    }

    /** A person's drag on the refresh layout: down from its top (pull), or up from its bottom (push). */
    private static void drag(View layout, boolean pull) {
        // Starts 10 px inside the top or bottom edge at the horizontal centre and moves 40 px per
        // step over eight moves, 16 ms apart. On a 600 px layout a push runs from y 590 to 270.
        float x = layout.getWidth() / 2f, from = pull ? 10 : layout.getHeight() - 10, step = pull ? 40 : -40;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 8; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 16 * i, MotionEvent.ACTION_MOVE, x, from + step * i, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, x, from + step * 8, 0));
        // Frames around settling let the layout react to the release, then draw rows loaded by any
        // request it sent.
        frame();
        Host.settle();
        frame();
    }

    /** The row at the position, scrolled into view. */
    private static View row(RecyclerView rv, int position) {
        // Scrolling and one frame make the row laid out; without them the holder lookup returns
        // null and the caller gets a NullPointerException.
        rv.scrollToPosition(position);
        frame();
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Pops the next started intent, so a second call for the same start finds the following one or
     * none, which throws.
     */
    private static Intent started(Activity from, Class<?> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Settles after each click so requests and screen updates it set off finish before the caller
     * asserts.
     */
    private static void click(View view) {
        view.performClick();
        Host.settle();
    }

    /**
     * Advances the main looper by 50 ms, running pending layout and posted tasks.
     */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Reads a TextView's text from the activity; a view of another type makes the cast throw.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same as above but searches within a given view, such as a row or a dialog.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
