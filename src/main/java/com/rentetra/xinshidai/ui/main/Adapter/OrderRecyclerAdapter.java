/*
 * Lists repayment orders using only the first repayment phase of each order. Each row shows the
 * due date, the total owed, any penalty and late interest, and a status label, and a repay button
 * appears only for unpaid phases. Tapping the detail area opens OrderDetailActivity and tapping
 * the button opens RepaymentActivity, each with the order put in the intent as "orderList".
 * setData stores the list without notifying the adapter, and a null list gives zero rows.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.RepaymentOrderResponse;
import com.rentetra.xinshidai.ui.order.OrderDetailActivity;
import com.rentetra.xinshidai.ui.order.RepaymentActivity;
import com.rentetra.xinshidai.util.RegularUtil;

import java.util.List;

public class OrderRecyclerAdapter extends RecyclerView.Adapter<OrderRecyclerAdapter.OrderListViewHolder> {
    private Context context;
    /**
     * Each element must hold at least one repayment phase, because every bound row reads
     * getRepaymentPhases().get(0).
     */
    private List<RepaymentOrderResponse.ContentBeanX.ContentBean> orderList;

    public void setData(List<RepaymentOrderResponse.ContentBeanX.ContentBean> orderList) {
        this.orderList = orderList;
    }

    /**
     * The context both inflates rows and starts the two activities from the click listeners.
     */
    public OrderRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public OrderListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_order2, parent, false);
        return new OrderListViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull final OrderListViewHolder holder, final int position) {
        // Every branch below sets both text and visibility because RecyclerView reuses holders.
        // Otherwise a row with no penalty would keep the previous row's values.
        double penalty = orderList.get(position).getRepaymentPhases().get(0).getPenalty();
        if (penalty != 0) {
            holder.tvPenalty.setText(RegularUtil.MoneyDecimalFormat(penalty));
            holder.llLoanDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvPenalty.setText("");
            // INVISIBLE, unlike GONE, keeps the detail block's space in the layout.
            holder.llLoanDetail.setVisibility(View.INVISIBLE);
        }
        double delayExtra = orderList.get(position).getRepaymentPhases().get(0).getLagInterest();
        if (delayExtra != 0) {
            holder.tvDelayExtra.setText(RegularUtil.MoneyDecimalFormat(delayExtra));
            holder.llLoanDetail.setVisibility(View.VISIBLE);
        } else {
            holder.tvDelayExtra.setText("");
            // The block is hidden only when both amounts are zero. A penalty with no late interest
            // leaves it visible from the branch above.
            if (penalty == 0) {
                holder.llLoanDetail.setVisibility(View.INVISIBLE);
            }
        }
        holder.tvBillDate.setText( "还款日" + orderList.get(position).getRepaymentPhases().get(0).getEndDateF());//设置还款日
        // The total adds capital, penalty and late interest. For example, 1000 capital, 20 penalty
        // and 5 late interest show as 1025 formatted by MoneyDecimalFormat.
        holder.tvTotalAmount.setText(RegularUtil.MoneyDecimalFormat(orderList.get(position).getRepaymentPhases().get(0).getBorrowingCapital() + penalty + delayExtra));//设置还款总金额
        String paymentStatus = orderList.get(position).getRepaymentPhases().get(0).getPaymentStatus();  //获取当前这个订单的还款状态
        // Resetting the button to GONE first stops a recycled holder from an unpaid row from
        // keeping the button on a paid one.
        holder.btnRepay.setVisibility(View.GONE);
        if ("INITIALIZED".equals(paymentStatus)) {
            holder.btnRepay.setVisibility(View.VISIBLE);
            int lagDays = orderList.get(position).getRepaymentPhases().get(0).getLagDays();  //获取逾期天数
            // For an unpaid phase that is past due, the label includes lagDays, so 3 days gives
            // 已逾期3天. Otherwise the row shows the awaiting-payment label.
            if (orderList.get(position).getRepaymentPhases().get(0).isPastDue()) {
                holder.tvStatus.setText("已逾期" + lagDays + "天");
            } else {
                holder.tvStatus.setText("待还款");
            }
        } else if ("PENDING_PAYMENT".equals(paymentStatus)) {
            holder.tvStatus.setText("处理中");
        } else if ("PAYMENT".equals(paymentStatus)) {
            holder.tvStatus.setText("已还款");
        } else if ("CANCELLATION".equals(paymentStatus)) {
            holder.tvStatus.setText("已取消");
        } else {
            holder.tvStatus.setText("还款失败");
        }
        // A new listener is set on each bind and replaces the one from the holder's previous row.
        // The order is read from the list at click time using the position captured here.
        holder.rlDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderList", orderList.get(position));
                context.startActivity(intent);
            }
        });
        holder.btnRepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records a TCAgent analytics event before opening the repayment screen.
                TCAgent.onEvent(BaseApplication.getContext(), "点击还款按钮");
                Intent intent = new Intent(context, RepaymentActivity.class);
                intent.putExtra("orderList", orderList.get(position));
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderList == null ? 0 : orderList.size();
    }

    static class OrderListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money_title)
        TextView tvMoneyTitle;
        @BindView(R.id.tv_bill_date)
        TextView tvBillDate;
        @BindView(R.id.tv_total_amount)
        TextView tvTotalAmount;
        @BindView(R.id.iv_arrow)
        ImageView ivArrow;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_penalty)
        TextView tvPenalty;
        @BindView(R.id.tv_delay_extra)
        TextView tvDelayExtra;
        @BindView(R.id.ll_loan_detail)
        LinearLayout llLoanDetail;
        @BindView(R.id.btn_repay)
        Button btnRepay;
        @BindView(R.id.rl_detail)
        RelativeLayout rlDetail;

        OrderListViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
