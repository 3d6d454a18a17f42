/*
 * Runs the same loan application flow as the seek-bar screen, but the user picks the amount from a
 * list of fixed options. The product fetch fills the period list and builds amount options that
 * start at the customer's amount and step down toward the product minimum by the product's
 * multiple. changePeriod and changeMoney are public hooks that record the chosen period label and
 * amount. The next button posts these values with the rate at the checked period's position. On
 * success it opens the verification screen with the new form id and closes itself.
 */
package com.rentetra.xinshidai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.ApplyProductionRequest;
import com.rentetra.xinshidai.entity.ApplyProductionResponse;
import com.rentetra.xinshidai.entity.ProductDetailResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.order.adapter.ProductDetailAdapter;
import com.rentetra.xinshidai.ui.order.adapter.SelectMoneyAdapter;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;
import com.rentetra.xinshidai.widget.ShifterLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前类:贷款金额选择
 */

public class ApplyLoanActivityNew extends AbstractContainerActivity {

    /**
     * The tag is built from ApplyLoanActivity, so its value matches the seek-bar screen's tag.
     */
    public static final String TAG = ApplyLoanActivity.class.getSimpleName();


    @BindView(R.id.tv_days)
    TextView tvDays;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_loan_money)
    TextView tvLoanMoney;

    @BindView(R.id.btn_next)
    Button btnNext;

    @BindView(R.id.rv_periods)
    RecyclerView rvPeriods;


    @BindView(R.id.rv_money)
    RecyclerView rvMoney;

    private ProductDetailAdapter adapter;

    private ProductDetailResponse productDetailResponse;
    private String[] periods;
    private int borrowingFormId;
    /**
     * Written only by changeMoney. It starts at 0 and is sent as the capital.
     */
    private int money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the seek-bar screen's layout, so the same view ids are bound here.
        setContentView(R.layout.activity_apply_loan2);
        ButterKnife.bind(this);
        TCAgent.onEvent(BaseApplication.getContext(), "到借款金额期限页面");
        initView();
        // initView creates both adapters before the fetch callback fills them.
        initData();
    }


    private void initData() {
        getProduct();
    }

    private void initView() {
        setTitle("申请借款");
        adapter = new ProductDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeriods.setLayoutManager(linearLayoutManager);
        rvPeriods.setAdapter(adapter);


        moneyAdapter=new SelectMoneyAdapter(this);
        ShifterLayoutManager shifterLayoutManager=new ShifterLayoutManager(this,false);
        rvMoney.setLayoutManager(shifterLayoutManager);
        rvMoney.setAdapter(moneyAdapter);

    }
    private SelectMoneyAdapter moneyAdapter;

    private void getProduct() {
        showLoading();
        String url= "http://203.0.113.10:8080/consumption/api/borrowing_product/44";
        httpUtil.get(url, null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String results, Gson gson) {
                dismissLoading();
                productDetailResponse = gson.fromJson(results, ProductDetailResponse.class);
                //TODO:是否显示增长额
                boolean showAddAmount=productDetailResponse.getContent().isShowAddAmount();
                // The top option is the customer's own amount, not the product maximum. All values
                // are truncated to int.
                int maxCapital = (int) productDetailResponse.getContent().getCustomerAmount();
                int minCapital = (int) productDetailResponse.getContent().getMinCapital();
                int productMaxCapital = (int) productDetailResponse.getContent().getMaxCapital();
                int capitalMultiple = productDetailResponse.getContent().getCapitalMultiple();
                String periodStr = productDetailResponse.getContent().getPeriodStr();
                String periodType = productDetailResponse.getContent().getPeriodType();
                periods = periodStr.split("/");
                adapter.setPeriodType(periodType);
                notifyPeriods();

                // Amount options from the customer's amount down to the minimum, in steps of capitalMultiple
                List<Integer> moneyOptions=new ArrayList<>();
                // With a customer amount of 5000, a minimum of 1000 and a step of 500, count is 8.
                // With 4800, count is 7 because the division rounds down.
                int count=(maxCapital-minCapital)/capitalMultiple;
                // The loop adds count + 1 options in descending order: 5000, 4500, ... 1000 in the
                // first example, and 4800 ... 1300 in the second, never below the minimum. If the
                // customer amount is 500, count is -1 and the list is empty. If it is 700, count
                // is 0 and the only option is 700.
                for(int i=0;i<count+1;i++){
                    moneyOptions.add(maxCapital-i*capitalMultiple);
                }
                // The amount list is filled only after the product loads.
                moneyAdapter.setMoneyOptions(moneyOptions);
                moneyAdapter.notifyDataSetChanged();

            }

            @Override
            public void onError(String des) {
                dismissLoading();
                showToast(des);
            }
        });
    }

    public void changePeriod(String text) {
        tvDays.setText(text);
    }

    /**
     * Public hook that records a chosen amount and shows it as plain integer text, so 2500 shows
     * "2500".
     */
    public void changeMoney(int money){
        this.money=money;
        tvMoney.setText(money+"");
    }

    private void applyProduction() {
        if (productDetailResponse == null) {
            // the product has not come yet (or its request failed): ask for it again
            getProduct();
            return;
        }
        showLoading();
        ApplyProductionRequest applyProductionRequest = new ApplyProductionRequest();
        applyProductionRequest.setBorrowingProduct("44");
        // The capital comes from the money field, not from screen text, so it is whatever
        // changeMoney last set.
        applyProductionRequest.setCapital(money+"");
        applyProductionRequest.setDescription("");
        applyProductionRequest.setInterestMethod(productDetailResponse.getContent().getInterestMethod());
        String period = tvDays.getText().toString();

        // The index comes from the period adapter's checked position, so the per-period rate list
        // is read in the same order as the period labels.
        String rate = productDetailResponse.getContent().getPeriodInterestRates()
                .get(adapter.getCheckedPosition())
                .getRate() + "";
        applyProductionRequest.setInterestRate(rate);
        applyProductionRequest.setPeriod(period);
        applyProductionRequest.setPurpose("");
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/apply_now", applyProductionRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String results, Gson gson) {
                dismissLoading();
                final ApplyProductionResponse applyProductionResponse = gson.fromJson(results, ApplyProductionResponse.class);
                TCAgent.onEvent(BaseApplication.getContext(), "申请借款下一步通过");
                borrowingFormId = applyProductionResponse.getContent().getBorrowingFormId();

                Intent intent = new Intent(ApplyLoanActivityNew.this, UserVerificationInfoActivity.class);
                intent.putExtra("borrowingFormId", borrowingFormId);
                startActivity(intent);
                // Finishing keeps Back on the verification screen from returning to this one.
                finish();
            }

            @Override
            public void onError(String des) {
                showToast(des);
                dismissLoading();
            }
        });
    }

    private void notifyPeriods() {
        adapter.setPeriods(periods);
        adapter.notifyDataSetChanged();
    }

    /**
     * Back closes the screen; next logs an analytics event and then submits.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back://返回
                finish();
                break;
            case R.id.btn_next:
                TCAgent.onEvent(BaseApplication.getContext(), "申请借款下一步");
                applyProduction();
                break;
        }
    }
}
