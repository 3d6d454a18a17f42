/*
 * Shows a loan applicant's verification progress and routes them to the screen for each unfinished
 * step. getCreditInfo fetches the credit modules for the current borrowing form and maps each
 * state code to a label through getStatus. It stores the labels in the status fields and uses them
 * to fill the ID, contact and authorization rows. The click handlers read those same fields, so
 * they act on the labels from the last successful refresh. A row opens only after earlier steps
 * are verified: ID, then contacts, then authorization. While the operator module is in progress, a
 * Handler polls again every 10 seconds. The next button checks bank cards before continuing to
 * loan confirmation, and the title action cancels the application after the user picks a reason.
 */
package com.rentetra.xinshidai.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.CancelOrderRequest;
import com.rentetra.xinshidai.entity.CheckMobileRequest;
import com.rentetra.xinshidai.entity.CheckSignatureRequest;
import com.rentetra.xinshidai.entity.CreditModuleResponse;
import com.rentetra.xinshidai.entity.CrediteModuleRequest;
import com.rentetra.xinshidai.entity.CustomerResponse;
import com.rentetra.xinshidai.entity.ErrorResponse;
import com.rentetra.xinshidai.entity.GetGXBUrlResponse;
import com.rentetra.xinshidai.entity.QuickPayInfoResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.authentification.CreditIDCardCheckActivity;
import com.rentetra.xinshidai.ui.bankCard.AddBankcardActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.ui.order.ConfirmLoanActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.util.List;

/**
 * Verification information
 */
public class UserVerificationInfoActivity extends AbstractContainerActivity {

    @BindView(R.id.tv_info_status)
    TextView tvInfoStatus;
    @BindView(R.id.btn_next)
    Button btnNext;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    @BindView(R.id.tv_linkman_status)
    TextView tvLinkmanStatus;
    @BindView(R.id.ll_linkman)
    LinearLayout llLinkman;
    @BindView(R.id.ll_accredit)
    LinearLayout llAccredit;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_signature)
    LinearLayout llSignature;
    @BindView(R.id.tv_signature_status)
    TextView tvSignatureStatus;
    @BindView(R.id.ll_protocol)
    LinearLayout llProtocol;
    @BindView(R.id.tv_accredit_status)
    TextView tvAccreditStatus;
    @BindView(R.id.tv_ocr_status)
    TextView tvOcrStatus;
    @BindView(R.id.ll_ocr)
    LinearLayout llOcr;

    /**
     * Modules from the latest credit_module response. Each successful refresh replaces the list,
     * and only that callback reads it.
     */
    private List<CreditModuleResponse.ContentBean.ModulesBean> beanList;

    /**
     * Label for the IDCARD module, or null until a response contains one. Click handlers test it
     * with "已认证".equals, so null counts as not verified.
     */
    private String IDCardStatus;

    /**
     * Label for the PERSON module. It is merged with IDCardStatus into the single ID row.
     */
    private String personStatus;

    /**
     * Contacts label. It also gates the authorization row, which needs both ID and contacts
     * verified.
     */
    private String linkManStatus;
    /**
     * The OPERATOR and ZHIMASCORE labels share the authorization row. An in-progress operator
     * label drives polling and blocks the next button.
     */
    private String operatorStatus;

    private String zhimaStatus;

    /**
     * -1 means no "borrowingFormId" extra was passed. In that case the next button is hidden, the
     * refresh sends an empty id and checkSignatureSuccess posts nothing.
     */
    private int borrowingFormId = -1;
    /**
     * Reloaded in onResume from the "have_bankcard" preference, which defaults to false. It
     * decides whether the next button goes through getBankList or straight to AddBankcardActivity.
     */
    private boolean isHaveBankCard;
    /**
     * Sent as the "flag" extra to AddBankcardActivity. FLAG_REBIND is used for a preferred card
     * with purpose 3, and FLAG_PSBC_REBIND for the bank-name dialog in tipsDialog.
     */
    public static final int FLAG_REBIND = 8881;
    public static final int FLAG_PSBC_REBIND = 8888;
    /**
     * Created on the UI thread, so messages run there. Any message triggers a refresh, but only
     * what 0 is ever sent, and onDestroy clears it.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            getCreditInfo();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_verification_info);
        // The views must be bound before initView, because initView changes btnNext.
        ButterKnife.bind(this);
        initView();
        TCAgent.onEvent(BaseApplication.getContext(), "到了完善信息页面");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, because a card may have been added on AddBankcardActivity in
        // the meantime.
        isHaveBankCard = (boolean) SharedPreferencesManager.getInstance().get("have_bankcard", false);
        // Refreshing on every resume shows progress made in the child screens this activity
        // starts.
        getCreditInfo();
    }

    private void initView() {
        setTitle("信息认证");
        // An id from this extra decides both the next button's visibility and the cancel action.
        borrowingFormId = getIntent().getIntExtra("borrowingFormId", -1);
        if (borrowingFormId == -1) {
            btnNext.setVisibility(View.INVISIBLE);
        } else {
            // order_status defaults to -100. Any value other than 1 adds the cancel action to the
            // title. With no form id the action is never added.
            int orderStatus = (int) SharedPreferencesManager.getInstance().get("order_status", -100);
            if (orderStatus != 1) {
                setTvTitleRight("取消申请");
            }
        }

    }

    /**
     * Posts the form id, walks the returned modules to fill the status fields and rows, schedules
     * a poll if the operator is still in progress, and enables next once all five modules are
     * verified.
     */
    private void getCreditInfo() {
        CrediteModuleRequest request = new CrediteModuleRequest();
        if (borrowingFormId != -1) {
            request.setId(borrowingFormId + "");
        } else {
            request.setId("");
        }
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/credit_module/", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String o, Gson gson) {
                try {
                    CreditModuleResponse creditModuleResponse = gson.fromJson(o, CreditModuleResponse.class);
                    beanList = creditModuleResponse.getContent().getModules();
                    // Types not matched below are ignored. A later module of the same type
                    // overwrites the label from an earlier one.
                    for (int i = 0; i < beanList.size(); i++) {
                        if (beanList.get(i).getTypeX().equals("IDCARD")) {
                            // The ID row appears only if the response has an IDCARD module. Its
                            // text is set after the loop, once PERSON is known too.
                            llOcr.setVisibility(View.VISIBLE);
                            IDCardStatus = getStatus(beanList.get(i).getState());
                        }
                        if (beanList.get(i).getTypeX().equals("PERSON")) {
                            personStatus = getStatus(beanList.get(i).getState());
                        }
                        if (beanList.get(i).getTypeX().equals("LINKMAN")) {
                            llLinkman.setVisibility(View.VISIBLE);
                            linkManStatus = getStatus(beanList.get(i).getState());
                            // Only a verified label turns the row green. Other labels keep the
                            // layout's text color.
                            if (linkManStatus.equals("已认证")) {
                                tvLinkmanStatus.setTextColor(getResources().getColor(R.color.colorCompleteGreen));
                            }
                            tvLinkmanStatus.setText(linkManStatus);
                        }

                        if (beanList.get(i).getTypeX().equals("OPERATOR")) {
                            operatorStatus = getStatus(beanList.get(i).getState());
                            llAccredit.setVisibility(View.VISIBLE);
                        }
                        if (beanList.get(i).getTypeX().equals("ZHIMASCORE")) {
                            llAccredit.setVisibility(View.VISIBLE);
                            zhimaStatus = getStatus(beanList.get(i).getState());
                        }


                    }
                    // If both are verified, the row shows the verified label in green. If ID is
                    // verified but PERSON is not, PERSON's label is shown. Otherwise ID's label is
                    // shown. Example: IDCARD "authorized" and PERSON "unauthorized" give "未认证" in
                    // the default color.
                    if (IDCardStatus.equals("已认证") && personStatus.equals("已认证")) {
                        tvOcrStatus.setTextColor(getResources().getColor(R.color.colorCompleteGreen));
                        tvOcrStatus.setText(IDCardStatus);
                    } else if (IDCardStatus.equals("已认证") && !personStatus.equals("已认证")) {
                        tvOcrStatus.setText(personStatus);
                    } else {
                        tvOcrStatus.setText(IDCardStatus);
                    }
                    // If either module is unverified, ZHIMASCORE is checked last, so its label
                    // wins when both are unverified. Example: operator "认证中" and zhima "未认证" show
                    // "未认证".
                    if (zhimaStatus.equals("已认证") && operatorStatus.equals("已认证")) {
                        tvAccreditStatus.setTextColor(getResources().getColor(R.color.colorCompleteGreen));
                        tvAccreditStatus.setText("已认证");
                    } else {
                        if (!operatorStatus.equals("已认证")) {
                            tvAccreditStatus.setText(operatorStatus);
                        }
                        if (!zhimaStatus.equals("已认证")) {
                            tvAccreditStatus.setText(zhimaStatus);
                        }
                    }
                    // operator authorization still running: poll again in 10 seconds
                    if (operatorStatus.equals("认证中")) {
                        // Removing any pending poll first keeps at most one queued, so repeated
                        // resumes do not stack refreshes.
                        handler.removeMessages(0);
                        handler.sendEmptyMessageDelayed(0, 10000);
                    }

                    // Both branches need all five labels verified. This method only ever enables
                    // the button, so a later refresh does not disable it.
                    if (borrowingFormId == -1) {
                        if (IDCardStatus.equals("已认证") && personStatus.equals("已认证")&&linkManStatus.equals("已认证")&&
                                operatorStatus.equals("已认证")&&zhimaStatus.equals("已认证")) {
                            btnNext.setEnabled(true);
                        }
                    } else {
                        if (IDCardStatus.equals("已认证") && personStatus.equals("已认证")&&linkManStatus.equals("已认证")&&
                                operatorStatus.equals("已认证")&&zhimaStatus.equals("已认证")) {
                            btnNext.setEnabled(true);
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }

            // Failures are ignored. The rows keep their previous values and no poll is scheduled
            // from here.
            @Override
            public void onError(String errorMessage) {

            }
        });
    }

    /**
     * Loads the customer's name and ID number and passes them, with the current IDCardStatus, to
     * CreditIDCardCheckActivity. The ID row opens whatever its status is.
     */
    private void getData() {
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/customer", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String o, Gson gson) {
                dismissLoading();
                CustomerResponse customerResponse = gson.fromJson(o, CustomerResponse.class);
                String idCard = customerResponse.getContent().getIdCard();
                String name = customerResponse.getContent().getName();

                Intent intent = new Intent();
                intent.setClass(UserVerificationInfoActivity.this, CreditIDCardCheckActivity.class);
                intent.putExtra("IDCardStatus", IDCardStatus);
                intent.putExtra("idCard", idCard);
                intent.putExtra("name", name);
                startActivity(intent);


            }

            @Override
            public void onError(String errorMessage) {
                showToast(errorMessage);
                dismissLoading();
            }
        });
    }


    /**
     * Posts the form id and stored login mobile, then opens the returned URL in WebViewActivity
     * with request code 1 and the form id.
     */
    private void getSignatureUrl() {
        showLoading();
        CheckMobileRequest request = new CheckMobileRequest();
        request.setBorrowingFormId(borrowingFormId + "");
        // Appending "" turns the stored preference into a String. An absent value gives the empty
        // default.
        request.setMobile(SharedPreferencesManager.getInstance().get("login_mobile", "") + "");
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/ca/uploadContract", request, this, new HttpUtil.HttpListener() {

            @Override
            public void onSuccess(String o, Gson gson) {
                dismissLoading();
                GetGXBUrlResponse getGXBUrlResponse = gson.fromJson(o, GetGXBUrlResponse.class);
                Intent intent = new Intent(UserVerificationInfoActivity.this, WebViewActivity.class);
                intent.putExtra("title", "电子签章");
                intent.putExtra("url", getGXBUrlResponse.getContent());
                intent.putExtra("borrowingFormId", borrowingFormId);

                startActivityForResult(intent, 1);
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoading();
                showToast(errorMessage);
            }
        });

    }


    /**
     * On success, shows the server's message and starts MainActivity. This activity is not
     * finished here.
     */
    private void cancelOrder() {
        showLoading();
        CancelOrderRequest cancelOrderRequest = new CancelOrderRequest();
        cancelOrderRequest.setId(borrowingFormId + "");
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/cancel_form", cancelOrderRequest, this, new HttpUtil.HttpListener() {

            @Override
            public void onSuccess(String o, Gson gson) {
                dismissLoading();
                ErrorResponse errorResponse = gson.fromJson(o, ErrorResponse.class);
                showToast(errorResponse.getContent());
                startActivity(new Intent(UserVerificationInfoActivity.this, MainActivity.class));
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }


    /**
     * Posts finishContract for the current form, then refreshes so the rows reflect the result.
     * Without a form id no request is made.
     */
    private void checkSignatureSuccess() {
        showLoading();
        CheckSignatureRequest checkSignatureRequest = new CheckSignatureRequest();
        if (borrowingFormId == -1) {
        } else {
            checkSignatureRequest.setBorrowingFormId(borrowingFormId + "");
            httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/ca/finishContract", checkSignatureRequest, this, new HttpUtil.HttpListener() {
                @Override
                public void onSuccess(String o, Gson gson) {
                    dismissLoading();
                    ErrorResponse r = gson.fromJson(o, ErrorResponse.class);
                    showToast(r.getContent());
                    getCreditInfo();
                }

                @Override
                public void onError(String errorMessage) {
                    dismissLoading();
                    showToast(errorMessage);
                }
            });
        }
    }

    /**
     * Routes each click. The authorization and contacts rows check the stored labels, so they
     * follow the last successful refresh.
     */
    @OnClick({R.id.tv_title_right, R.id.ll_ocr, R.id.ll_linkman, R.id.btn_next, R.id.ll_accredit,R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_next:
                TCAgent.onEvent(BaseApplication.getContext(), "完善信息页面下一步按钮");
                // The label is checked again here because the button stays enabled even if a later
                // refresh reports the operator in progress.
                if (operatorStatus.equals("认证中")) {
                    showToast("运营商授权中，授权时间预计1分钟，请稍后再提交");
                } else {
                    // With no known card the user goes straight to adding one. Otherwise
                    // getBankList decides between a rebind and loan confirmation.
                    if (isHaveBankCard) {
                        getBankList();
                    } else {
                        Intent intent = new Intent(this, AddBankcardActivity.class);
                        intent.putExtra("borrowingFormId", borrowingFormId);
                        startActivity(intent);
                    }
                }

                break;
            case R.id.ll_accredit:
                // Authorization needs ID verified first, then contacts. Each missing step shows
                // its own toast.
                if ("已认证".equals(IDCardStatus)) {
                    if ("已认证".equals(linkManStatus)) {
                        TCAgent.onEvent(BaseApplication.getContext(), "点击授权信息");
                        Intent intentAccredit = new Intent(this, AuthenticationActivity.class);
                        intentAccredit.putExtra("borrowingFormId", borrowingFormId);
                        startActivity(intentAccredit);
                    } else {
                        showToast("请先完成联系人信息填写");
                    }
                } else {
                    showToast("请先完成身份验证");
                }

                break;
            case R.id.ll_ocr:
                TCAgent.onEvent(BaseApplication.getContext(), "点击身份信息");
                getData();
                break;
            case R.id.ll_linkman:
                // Contacts need only the ID step verified.
                if ("已认证".equals(IDCardStatus)) {
                    TCAgent.onEvent(BaseApplication.getContext(), "点击联系人信息");
                    Intent intent = new Intent(this, ContactsActivity.class);
                    startActivity(intent);
                } else {
                    showToast("请先完成身份验证");
                }
                break;
            case R.id.tv_title_right:
                TCAgent.onEvent(BaseApplication.getContext(), "取消借款");
                showCancelDialog();
                break;
        }
    }

    /**
     * Maps a server state code to its display label. Unlisted codes return null, and a null code
     * throws on equals, which the caller's catch absorbs.
     */
    private String getStatus(String statusCode) {
        String status = null;
        if (statusCode.equals("unauthorized")) {
            status = "未认证";
        } else if (statusCode.equals("inauthentication")) {
            status = "认证中";
        } else if (statusCode.equals("authorized")) {
            status = "已认证";
        } else if (statusCode.equals("loseefficacy")) {
            status = "已失效";
        } else if (statusCode.equals("failuer")) {
            status = "认证失败";
        }
        return status;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending poll so no refresh is posted after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Asks for at least one of four reasons before cancelling. btn_ok only closes the dialog and
     * logs that the user kept the loan.
     */
    private void showCancelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View v = LayoutInflater.from(this).inflate(R.layout.dialog_cancel_order, null);
        final CheckBox cb1 = v.findViewById(R.id.cb1);
        final CheckBox cb2 = v.findViewById(R.id.cb2);
        final CheckBox cb3 = v.findViewById(R.id.cb3);
        final CheckBox cb4 = v.findViewById(R.id.cb4);
        Button btn_ok = v.findViewById(R.id.btn_ok);
        Button btn_cancel = v.findViewById(R.id.btn_cancel);

        final Dialog dialog = builder.create();
        dialog.show();
        // The content is set after show() so it replaces the layout AlertDialog installs while
        // showing. The dialog is not made non-cancelable, so back or an outside tap closes it too.
        dialog.getWindow().setContentView(v);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TCAgent.onEvent(BaseApplication.getContext(), "继续借款");
                dialog.dismiss();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each checked reason is logged as its own event before cancelOrder runs. With
                // none checked, the dialog stays open.
                if (cb1.isChecked() || cb2.isChecked() || cb3.isChecked() || cb4.isChecked()) {
                    dialog.dismiss();
                    TCAgent.onEvent(BaseApplication.getContext(), "狠心取消");
                    if (cb1.isChecked()) {
                        TCAgent.onEvent(BaseApplication.getContext(), "不想借了");
                    }
                    if (cb2.isChecked()) {
                        TCAgent.onEvent(BaseApplication.getContext(), "借款期限选错了");
                    }
                    if (cb3.isChecked()) {
                        TCAgent.onEvent(BaseApplication.getContext(), "到账金额太少");
                    }
                    if (cb4.isChecked()) {
                        TCAgent.onEvent(BaseApplication.getContext(), "其他原因");
                    }
                    cancelOrder();
                } else {
                    showToast("请至少选择一项原因");
                }

            }
        });
    }


    /**
     * Fetches quick-pay cards and acts on the first preferred card that needs a rebind. If none
     * does, it continues to ConfirmLoanActivity with the form id.
     */
    private void getBankList() {
        showLoading();
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/quickPay/info", null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String o, Gson gson) {
                dismissLoading();
                QuickPayInfoResponse bankCardResponse = gson.fromJson(o, QuickPayInfoResponse.class);
                List<QuickPayInfoResponse.ContentBean> bankList = bankCardResponse.getContent();
                // A preferred card from another bank whose purpose is not 3 does not stop the
                // loop. Example: cards [preferred bank A purpose 1, preferred bank B purpose 3]
                // end at the second card with FLAG_REBIND.
                for (int i = 0; i < bankList.size(); i++) {
                    if (bankList.get(i).isPreferred()) {
                        // The bank name is matched before purpose, so a matching preferred card
                        // always gets the dialog, whatever its purpose.
                        if (bankList.get(i).getBank().contains("邮政储蓄银行")) {
                            tipsDialog(bankList, i);
                            return;
                        } else if (bankList.get(i).getPurpose() == 3) {
                            Intent intent = new Intent(UserVerificationInfoActivity.this, AddBankcardActivity.class);
                            intent.putExtra("borrowingFormId", borrowingFormId);
                            intent.putExtra("flag", FLAG_REBIND);
                            intent.putExtra("bankBean", bankList.get(i));
                            startActivity(intent);
                            return;
                        }
                    }
                }
                Intent intent = new Intent(UserVerificationInfoActivity.this, ConfirmLoanActivity.class);
                intent.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intent);
            }

            @Override
            public void onError(String errorMessage) {
                dismissLoading();
                showToast(errorMessage);
            }
        });
    }

    /**
     * Shows a non-cancelable notice, so its button is the only way out. The button opens
     * AddBankcardActivity in PSBC rebind mode with the card number and card bean at index i.
     */
    public void tipsDialog(final List<QuickPayInfoResponse.ContentBean> bankList, final int i) {
        final Dialog dialog = new Dialog(UserVerificationInfoActivity.this, R.style.localDialog);
        dialog.setCancelable(false);
        View view = View.inflate(UserVerificationInfoActivity.this, R.layout.dialog_confirm, null);
        Button btn_ok = view.findViewById(R.id.btn_ok);
        TextView textView = view.findViewById(R.id.tv_name);
        // This looks up the same R.id.btn_ok view as btn_ok, so the text set here and the listener
        // below apply to one button.
        TextView btn_ok1 = view.findViewById(R.id.btn_ok);
        btn_ok1.setText("确定");
        textView.setText("邮储银行正在维护，为保证您收款成功，请重新绑定银行卡");

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                Intent intent = new Intent(UserVerificationInfoActivity.this, AddBankcardActivity.class);
                intent.putExtra("borrowingFormId", borrowingFormId);
                intent.putExtra("cardNumber", bankList.get(i).getNumber());
                intent.putExtra("bankBean", bankList.get(i));
                intent.putExtra("flag", FLAG_PSBC_REBIND);
                startActivity(intent);
            }
        });
        dialog.setContentView(view);
        dialog.show();
    }


}
