/*
 * Lets the user pick a loan amount with a seek bar and a period from a horizontal list for one
 * fixed product, then submits the application. On creation it binds the views, logs an analytics
 * event and fetches the product; the response sets the amount bounds, the step size, the period
 * labels and the shown amount. Each drag snaps the amount to a step within the bounds and resets
 * the period choice to the first entry. The next button posts the shown amount, the period label
 * held in tvDays and the rate at the checked period's position. On success it opens the
 * verification screen with the returned form id and closes itself.
 */
package com.rentetra.xinshidai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bqs.risk.df.android.OnBqsDFListener;
import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.ApplyProductionRequest;
import com.rentetra.xinshidai.entity.ApplyProductionResponse;
import com.rentetra.xinshidai.entity.ProductDetailResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.order.adapter.ProductDetailAdapter;
import com.rentetra.xinshidai.ui.user.UserVerificationInfoActivity;

/**
 * 当前类:贷款金额选择
 */

public class ApplyLoanActivity extends BaseActivity implements OnBqsDFListener {

    public static final String TAG = ApplyLoanActivity.class.getSimpleName();

    @BindView(R.id.layout_title_bar)
    RelativeLayout layoutTitleBar;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.iv_title_right)
    ImageView ivTitleRight;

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

    @BindView(R.id.seek_bar)
    SeekBar mSeekBar;

    private ProductDetailAdapter adapter;

    private ProductDetailResponse productDetailResponse;
    /**
     * Amount bounds and step size are copied from the product response; until it arrives they are
     * 0.
     */
    private double maxCapital;
    private double minCapital;
    private double capitalMultiple;
    /**
     * Period labels come from splitting the product's period string on "/", so "7/14" gives {"7",
     * "14"}.
     */
    private String[] periods;
    private int borrowingFormId;
    /**
     * The seek bar's chosen amount in whole units: maxCapital after loading, then the snapped
     * value after each drag. applyProduction sends tvLoanMoney's text rather than this field.
     */
    private int money;

    private int failCount;

    private String tokenKey;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not exist.
        setContentView(R.layout.activity_apply_loan2);
        ButterKnife.bind(this);
        TCAgent.onEvent(BaseApplication.getContext(),"到借款金额期限页面");
        // initView must run first because the product callback writes into the adapter it creates.
        initView();
        initData();
    }




    private void initData() {
        getProduct();
    }

    private void initView() {
        tvTitle.setText("申请借款");
        adapter=new ProductDetailAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPeriods.setLayoutManager(linearLayoutManager);
        rvPeriods.setAdapter(adapter);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Snap the chosen amount to a multiple of capitalMultiple within [minCapital, maxCapital]
                int i = mSeekBar.getProgress();
                // Each progress step is worth a hundredth of maxCapital, so progress 100 stands
                // for the maximum; maxCapital 5000 gives a unit of 50.
                int unit= (int)(maxCapital/100);
                // With min 1000, max 5000 and unit 50, progress 10 means 500, which is at or below
                // the minimum, so the amount becomes 1000 and the thumb moves to 20.
                if(i*unit<=minCapital){
                    money =(int)minCapital;
                    mSeekBar.setProgress((int)(minCapital/unit));
                }else if(i*unit>minCapital&&i*unit<maxCapital){
                    // Whole steps above the minimum, rounded down: with progress 57, 2850 - 1000 =
                    // 1850, and 1850 / 500 gives 3, so the amount is 2500 and the thumb moves back
                    // to 50.
                    int unitCount=(int)((i*unit-minCapital)/capitalMultiple);
                    money =(int)(minCapital+unitCount*capitalMultiple);
                    mSeekBar.setProgress(money/unit);
                }else {
                    // At or past the maximum, the thumb is pinned to the end and the full
                    // maxCapital is used.
                    mSeekBar.setProgress(100);
                    money =(int) maxCapital;
                }
                tvMoney.setText(money +".00");
                tvLoanMoney.setText(""+money);
                // A new amount moves the period selection back to the first entry before the list
                // is redrawn.
                adapter.setCheckedPosition(0);

                notifyPeriods();
            }
        });

    }


    private void getProduct(){
        showLoading();
        String url= "http://203.0.113.10:8080/consumption/api/borrowing_product/44";
        httpUtil.get(url, null, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String results, Gson gson) {
                dismissLoading();
                // Everything below depends on getContent(), so the product fields are read only
                // after a successful response.
                productDetailResponse =gson.fromJson(results, ProductDetailResponse.class);
                minCapital= productDetailResponse.getContent().getMinCapital();
                maxCapital = productDetailResponse.getContent().getMaxCapital();
                capitalMultiple=productDetailResponse.getContent().getCapitalMultiple();
                String periodStr = productDetailResponse.getContent().getPeriodStr();
                String periodType=productDetailResponse.getContent().getPeriodType();
                periods = periodStr.split("/");
                // Both labels start at the maximum. Concatenating the double gives text such as
                // "5000.0" until the first drag replaces it with an integer.
                tvLoanMoney.setText(""+maxCapital);
                tvMoney.setText(""+maxCapital);
                mSeekBar.setFocusable(true);
                adapter.setPeriodType(periodType);
                money=(int)maxCapital;
                // The period list is filled only here and after drags, so it stays empty until the
                // product loads.
                notifyPeriods();
            }

            @Override
            public void onError(String des) {
                dismissLoading();
                showToast(des);
            }
        });
    }

    private void applyProduction(){
        if (productDetailResponse == null) {
            // the product has not come yet (or its request failed): ask for it again
            getProduct();
            return;
        }
        showLoading();
        ApplyProductionRequest applyProductionRequest = new ApplyProductionRequest();
        applyProductionRequest.setBorrowingProduct("44");
        // The capital is the text on screen, which is the load-time maximum or the last snapped
        // amount.
        applyProductionRequest.setCapital(tvLoanMoney.getText().toString());
        applyProductionRequest.setDescription("");
        applyProductionRequest.setInterestMethod(productDetailResponse.getContent().getInterestMethod());
        String period=tvDays.getText().toString();
        // The checked period's position is used as the index into the product's per-period rates,
        // so the two lists are read as being in the same order.
        String rate=productDetailResponse.getContent().getPeriodInterestRates()
                .get(adapter.getCheckedPosition())
                .getRate()+"";
        applyProductionRequest.setInterestRate(rate);
        applyProductionRequest.setPeriod(period);
        applyProductionRequest.setPurpose("");

        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/borrowing_form/apply_now", applyProductionRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String results, Gson gson) {
                dismissLoading();
                final ApplyProductionResponse applyProductionResponse = gson.fromJson(results, ApplyProductionResponse.class);
                TCAgent.onEvent(BaseApplication.getContext(),"申请借款下一步通过");
                borrowingFormId=applyProductionResponse.getContent().getBorrowingFormId();

                Intent intent = new Intent(ApplyLoanActivity.this, UserVerificationInfoActivity.class);
                intent.putExtra("borrowingFormId",borrowingFormId);
                startActivity(intent);
                // Finishing means Back from the verification screen does not return here.
                finish();
            }

            @Override
            public void onError(String des) {
                // On failure the screen stays open, so the user can press next again.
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
     * Public so the selected period label can be set from outside; applyProduction later reads it
     * back from tvDays as the period.
     */
    public void changePeriod(String text) {
        tvDays.setText(text);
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
                TCAgent.onEvent(BaseApplication.getContext(),"申请借款下一步");
                applyProduction();
                break;
        }
    }
}
