/*
 * Shows one repayment order: it reads the order passed in the launching intent and builds
 * title/value rows from its first repayment phase for the RecyclerView adapter. It also fills the
 * status, due-date and total-amount views. init() runs once from onCreate after ButterKnife has
 * bound the views, so every view field is usable there. The total at the top comes from the money
 * field, which init() sets while building the rows. Tapping the repay button passes the same order
 * object on to RepaymentActivity.
 */
package com.rentetra.xinshidai.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.ui.main.Adapter.OrderDetailRecyclerAdapter;
import com.rentetra.xinshidai.util.RegularUtil;
import com.rentetra.xinshidai.widget.ItemTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OrderDetailActivity extends AbstractContainerActivity {

    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;
    @BindView(R.id.tv_status)
    ItemTextView tvStatus;
    @BindView(R.id.tv_repayment_time)
    ItemTextView tvRepaymentTime;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_repay)
    TextView tvRepay;

    /**
     * Order read from the intent extra "orderList". Every value shown comes from its first
     * repayment phase or its borrowing record, and it is passed on unchanged when repaying.
     */
    private RepaymentOrderResponse.ContentBeanX.ContentBean repaymentPhasesBean;

    private OrderDetailRecyclerAdapter adapter;
    private List<HashMap<String, String>> listMap;
    /**
     * Row titles in display order. Each title's index is the switch case in init() that fills its
     * value, so reordering this array means changing the switch too.
     */
    public final static String[] itemTitle = {"账单编号：", "罚息：", "违约金：", "减免金额", "待还款金额：", "借款时间：", "借款期限："};
    /**
     * Amount still to pay. It is set only when the row loop reaches index 4, and read again for
     * the total text.
     */
    private double money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail2);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        setTitle("账单详情");
        TCAgent.onEvent(BaseApplication.getContext(), "到账单详情页");
        // Assumes the extra is present and holds at least one repayment phase, since each get(0)
        // below reads that phase.
        repaymentPhasesBean = (RepaymentOrderResponse.ContentBeanX.ContentBean) getIntent().getSerializableExtra("orderList");

        listMap = new ArrayList<>();
        adapter = new OrderDetailRecyclerAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvOrderDetail.setLayoutManager(manager);
        rvOrderDetail.setAdapter(adapter);

        RegularUtil.getInstance();
        // Each pass builds one map with the keys "title" and "value"; the adapter receives the
        // finished list through setListMap.
        for (int i = 0; i < OrderDetailActivity.itemTitle.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", OrderDetailActivity.itemTitle[i]);
            switch (i) {
                case 0:
                    map.put("value", repaymentPhasesBean.getRepaymentPhases().get(0).getId() + "");
                    break;
                case 1:
                    map.put("value", RegularUtil.MoneyDecimalFormat(repaymentPhasesBean.getRepaymentPhases().get(0).getLagInterest()));
                    break;
                case 2:
                    map.put("value", RegularUtil.MoneyDecimalFormat(repaymentPhasesBean.getRepaymentPhases().get(0).getPenalty()));
                    break;
                case 3:
                    map.put("value", RegularUtil.MoneyDecimalFormat(repaymentPhasesBean.getRepaymentPhases().get(0).getJmAmount()));
                    break;
                case 4:
                    // Capital plus overdue interest plus penalty minus the reduction, e.g. 1000 +
                    // 20 + 5 - 10 = 1015.
                    money = repaymentPhasesBean.getRepaymentPhases().get(0).getBorrowingCapital()
                                + repaymentPhasesBean.getRepaymentPhases().get(0).getLagInterest()
                                        + repaymentPhasesBean.getRepaymentPhases().get(0).getPenalty() -
                                                repaymentPhasesBean.getRepaymentPhases().get(0).getJmAmount();
                    map.put("value", RegularUtil.MoneyDecimalFormat(money));
                    break;
                case 5:
                    map.put("value", repaymentPhasesBean.getRepaymentPhases().get(0).getStartDate() + "");
                    break;
                case 6:
                    map.put("value", repaymentPhasesBean.getBorrowing().getPeriod() + "" + "天");
                    break;
                default:
                    break;
            }
            listMap.add(map);
        }

        //判断减免费用是否0，0则移除列表对应减免费用参数
        if (repaymentPhasesBean.getRepaymentPhases().get(0).getJmAmount() == 0){
            listMap.remove(3);
        }
        adapter.setListMap(listMap);
        adapter.notifyDataSetChanged();

        String paymentStatus = repaymentPhasesBean.getRepaymentPhases().get(0).getPaymentStatus();
        String str;
        // INITIALIZED splits on isPastDue: overdue phases show the lag days in the label, others a
        // plain pending label. It is the only status that makes the repay button visible, and any
        // status not listed falls to the last label.
        if ("INITIALIZED".equals(paymentStatus)) {
            int lagDays = repaymentPhasesBean.getRepaymentPhases().get(0).getLagDays();
            boolean isPastDue = repaymentPhasesBean.getRepaymentPhases().get(0).isPastDue();
            if (isPastDue) {
                str = "已逾期" + lagDays + "天";
            } else {
                str = "待还款";
            }
            tvRepay.setVisibility(View.VISIBLE);
        } else if ("PENDING_PAYMENT".equals(paymentStatus)) {
            str = "处理中";
        } else if ("PAYMENT".equals(paymentStatus)) {
            str = "已还款";
        } else if ("CANCELLATION".equals(paymentStatus)) {
            str = "已取消";
        } else {
            str = "还款失败";
        }

        // Uses the money value set in the row loop, so this must stay after it.
        tvTotalAmount.setText(RegularUtil.MoneyDecimalFormat(money));
        tvStatus.setValue(str);
        tvRepaymentTime.setValue(repaymentPhasesBean.getRepaymentPhases().get(0).getEndDate() + "");
    }


    /**
     * Opens the repayment screen with the same bean under the same "orderList" key this screen
     * read it from.
     */
    @OnClick(R.id.tv_repay)
    public void onViewClicked() {
        TCAgent.onEvent(BaseApplication.getContext(), "点击还款按钮");
        Intent intent = new Intent(this, RepaymentActivity.class);
        intent.putExtra("orderList", repaymentPhasesBean);
        startActivity(intent);
    }
}
