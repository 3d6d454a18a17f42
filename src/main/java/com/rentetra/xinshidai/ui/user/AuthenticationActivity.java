/*
 * Shows the credit authorization screen. On each resume it posts the borrowing form id to the
 * server, and from the returned module list it shows the operator and ZHIMASCORE rows with their
 * status text. Tapping a row asks the server for an authorization page, sending the mobile number
 * stored under login_mobile, and opens the result in WebViewActivity. The borrowing form id is
 * read from the launching intent in onCreate, before the first onResume uses it. Requests go
 * through the inherited httpUtil along with the loading and toast helpers.
 */
package com.rentetra.xinshidai.ui.user;

import android.os.Bundle;
import android.view.View;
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
import com.rentetra.xinshidai.entity.CheckMobileRequest;
import com.rentetra.xinshidai.entity.CreditModuleResponse;
import com.rentetra.xinshidai.entity.CrediteModuleRequest;
import com.rentetra.xinshidai.entity.GetGXBUrlResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

import java.util.List;

public class AuthenticationActivity extends AbstractContainerActivity {

    @BindView(R.id.tv_item_text)
    TextView tvItemText;
    @BindView(R.id.tv_operator_status)
    TextView tvOperatorStatus;
    @BindView(R.id.ll_operator)
    LinearLayout llOperator;
    @BindView(R.id.tv_accredit_status)
    TextView tvAccreditStatus;
    @BindView(R.id.ll_accredit)
    LinearLayout llAccredit;
    @BindView(R.id.tv_zhima_status)
    TextView tvZhimaStatus;
    @BindView(R.id.ll_zhima)
    LinearLayout llZhima;

    /**
     * Display texts from getStatus for the latest response; each stays null until its module type
     * shows up.
     */
    private String zhimaStatus, operatorStatus;

    /**
     * Modules from the most recent credit_module response; replaced on every successful refresh.
     */
    private List<CreditModuleResponse.ContentBean.ModulesBean> beanList;

    /**
     * -1 means the intent carried no id; getCreditInfo then sends an empty id instead.
     */
    private int borrowingFormId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initData() {
        borrowingFormId = getIntent().getIntExtra("borrowingFormId",-1);
    }

    private void initView() {
        setTitle("信用授权");

        // Records a TCAgent event each time the page is created.
        TCAgent.onEvent(BaseApplication.getContext(), "到信用授权页面");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every resume, statuses are fetched again when the user comes back
        // from WebViewActivity.
        getCreditInfo();
    }

    private void getCreditInfo() {

        CrediteModuleRequest request = new CrediteModuleRequest();
        // Example: an intent extra of 42 sends the id "42"; no extra leaves -1 and sends an empty
        // id.
        if(borrowingFormId != -1){
            request.setId("" + borrowingFormId);
        }else {
            request.setId("");
        }

        // onError does nothing, so a failed request leaves the rows and statuses as they were.
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/credit_module/", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                CreditModuleResponse creditModuleResponse = gson.fromJson(response, CreditModuleResponse.class);
                beanList = creditModuleResponse.getContent().getModules();
                // Only OPERATOR and ZHIMASCORE modules are handled; each makes its row visible. If
                // a type appears twice, the later entry's status is what stays on screen.
                for (int i = 0; i < beanList.size(); i++) {
                    if (beanList.get(i).getTypeX().equals("OPERATOR")) {
                        llOperator.setVisibility(View.VISIBLE);
                        operatorStatus = getStatus(beanList.get(i).getState());
                        // Only the text that getStatus returns for "authorized" turns the label to
                        // the primary color; the other states leave the color unchanged.
                        if (operatorStatus.equals("已认证")) {
                            tvOperatorStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }
                        tvOperatorStatus.setText(operatorStatus);
                    }
                    if (beanList.get(i).getTypeX().equals("ZHIMASCORE")) {
                        llZhima.setVisibility(View.VISIBLE);
                        zhimaStatus = getStatus(beanList.get(i).getState());
                        if (zhimaStatus.equals("已认证")) {
                            tvZhimaStatus.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }

                        tvZhimaStatus.setText(zhimaStatus);
                    }

                }
            }

            @Override
            public void onError(String errorContent) {

            }
        });
    }

    private void getAccreditURL() {
        showLoading();
        CheckMobileRequest request = new CheckMobileRequest();
        // The stored value comes back as an Object, and appending "" turns it into the String the
        // request needs.
        Object mobile = SharedPreferencesManager.getInstance().get("login_mobile", "");
        request.setMobile(mobile + "");
        // On success, opens the response content in WebViewActivity under the accredit title. The
        // loading indicator is dismissed on both success and error.
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/gxb/zzxy", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                GetGXBUrlResponse getGXBUrlResponse = gson.fromJson(response, GetGXBUrlResponse.class);
                WebViewActivity.startActivity(AuthenticationActivity.this, "电商授权", getGXBUrlResponse.getContent());
            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void getOperatorUrl() {
        showLoading();
        CheckMobileRequest request = new CheckMobileRequest();
        Object mobile = SharedPreferencesManager.getInstance().get("login_mobile", "");
        request.setMobile(mobile + "");

        // Same flow as the accredit request, with a TCAgent event logged once the response
        // arrives.
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/tianji/collectUser", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(BaseApplication.getContext(), "获取到运营商授权地址");
                GetGXBUrlResponse getGXBUrlResponse = gson.fromJson(response, GetGXBUrlResponse.class);

                WebViewActivity.startActivity(AuthenticationActivity.this, "运营商授权", getGXBUrlResponse.getContent());

            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    private void getZhimaURL() {
        showLoading();
        CheckMobileRequest request = new CheckMobileRequest();
        Object mobile = SharedPreferencesManager.getInstance().get("login_mobile", "");
        request.setMobile(mobile + "");

        // Unlike the other two page requests, this one goes through httpUtil.get, though it
        // carries the same mobile number request object.
        httpUtil.get("http://203.0.113.10:8080/consumption/api/customer/zhima/authorizeUrl", request, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {
                dismissLoading();
                TCAgent.onEvent(BaseApplication.getContext(), "获取到芝麻信用授权地址");
                GetGXBUrlResponse getGXBUrlResponse = gson.fromJson(response, GetGXBUrlResponse.class);

                WebViewActivity.startActivity(AuthenticationActivity.this, "芝麻信用", getGXBUrlResponse.getContent());

            }

            @Override
            public void onError(String errorContent) {
                dismissLoading();
                showToast(errorContent);
            }
        });
    }

    /**
     * Maps server state codes to display text; for example, "inauthentication" gives "认证中" and
     * "failuer" gives "认证失败". Codes must match exactly, and any other code returns null.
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

    @OnClick({R.id.ll_zhima, R.id.ll_accredit, R.id.ll_operator})
    public void onViewClicked(View view) {
        // One handler serves all three rows and tells them apart by view id. The zhima and
        // operator taps log a TCAgent event first; the accredit tap does not.
        switch (view.getId()) {
            case R.id.ll_zhima:
                TCAgent.onEvent(BaseApplication.getContext(), "点击芝麻信用授权");
                getZhimaURL();
                break;
            case R.id.ll_accredit:
                getAccreditURL();
                break;
            case R.id.ll_operator:
                TCAgent.onEvent(BaseApplication.getContext(), "点击运营商授权");
                getOperatorUrl();
                break;
        }
    }

}
