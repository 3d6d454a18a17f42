/*
 * Shows a five-row summary of a loan from values passed in by ConfirmLoanActivity: the borrowing
 * bean, the bank name and the card tail. init reads the extras, builds one title/value map per
 * entry of itemTitle and hands the finished list to the adapter in one go.
 */
package com.rentetra.xinshidai.ui.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.OrderInfoResponse;
import com.rentetra.xinshidai.ui.main.Adapter.OrderDetailRecyclerAdapter;
import com.rentetra.xinshidai.util.RegularUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LoanDetailActivity extends AbstractContainerActivity {
    @BindView(R.id.rv_order_detail)
    RecyclerView rvOrderDetail;

    /**
     * Row order here must match the switch cases in init, which use the array index to choose each
     * value; a title with no matching case gets no value key.
     */
    public static final String[] itemTitle = {"借款金额（元）：", "到账金额（元）：", "借款期限：", "还款金额：", "收款、还款银行卡："};
    private OrderDetailRecyclerAdapter adapter;
    private List<HashMap<String, String>> listMap;
    private OrderInfoResponse.ContentBean.BorrowingBean borrowingBean;
    String tailNum;
    String bankName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        init();
        TCAgent.onEvent(BaseApplication.getContext(), "借款详情界面");
    }

    private void init() {
        setTitle("借款详情");

        tailNum = getIntent().getStringExtra("tailNum");
        bankName = getIntent().getStringExtra("bank");
        // The bean must arrive as a Serializable extra under this key, since every value row
        // except the last reads from it.
        borrowingBean = (OrderInfoResponse.ContentBean.BorrowingBean) getIntent().getSerializableExtra("borrowingBean");
        listMap = new ArrayList<>();
        adapter = new OrderDetailRecyclerAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        rvOrderDetail.setLayoutManager(manager);
        rvOrderDetail.setAdapter(adapter);

        for (int i = 0; i < itemTitle.length; i++) {
            HashMap<String, String> map = new HashMap<>();
            map.put("title", itemTitle[i]);
            switch (i) {
                case 0:
                    map.put("value", RegularUtil.getInstance().MoneyDecimalFormat(borrowingBean.getCapital()));

                    break;

                case 1:
                    map.put("value", RegularUtil.getInstance().MoneyDecimalFormat(borrowingBean.getPaymentAmount()));
                    break;

                case 2:
                    // Period number plus unit: period 14 with type "day" gives "14" followed by
                    // the day character.
                    map.put("value", borrowingBean.getPeriod() + getPeriodType(borrowingBean.getPeriodType()));
                    break;

                case 3:
                    // The repayment row uses the capital amount, as the confirmation screen does.
                    map.put("value", RegularUtil.getInstance().MoneyDecimalFormat(borrowingBean.getCapital()));
                    break;

                case 4:
                    // A bank name B and tail "5678" give "B(5678)".
                    map.put("value", bankName + "(" + tailNum + ")");
                    break;
            }

            listMap.add(map);
        }

        // The adapter receives the full list once, after all rows are built.
        adapter.setListMap(listMap);
        adapter.notifyDataSetChanged();

    }

    /**
     * Maps "day", "month" and "year" to their unit characters; any other value yields an empty
     * string, so only the number shows.
     */
    private String getPeriodType(String periodType) {
        String type = "";
        if (periodType.equals("day"))
            type = "天";
        if (periodType.equals("month"))
            type = "月";
        if (periodType.equals("year"))
            type = "年";

        return type;
    }
}
