package com.rentetra.xinshidai.ui.order.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.entity.QuickPayInfoResponse;
import com.rentetra.xinshidai.ui.bankCard.BindQuickPayCardActivity;

import java.util.List;

/**
 * 快捷支付银行卡列表：点一行选中该卡；需要重新绑定快捷支付的卡（purpose 3）转到绑卡页面
 */
public class QuickPayBankListRecyclerAdapter extends RecyclerView.Adapter<QuickPayBankListRecyclerAdapter.BankViewHolder> {
    /**
     * BindQuickPayCardActivity reads a known card to bind again under this flag.
     */
    public static final int FLAG_REBIND_QUICK_PAY = 1001;

    private Context context;
    private List<QuickPayInfoResponse.ContentBean> bankList;
    private String orderId;
    private String repaymentAmount;
    private int checkPosition = -1;

    public QuickPayBankListRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setRepaymentAmount(String repaymentAmount) {
        this.repaymentAmount = repaymentAmount;
    }

    /**
     * A new list clears the choice.
     */
    public void setBankList(List<QuickPayInfoResponse.ContentBean> bankList) {
        this.bankList = bankList;
        checkPosition = -1;
    }

    /**
     * @return the chosen row, or -1 when none is chosen
     */
    public int getCheckPosition() {
        return checkPosition;
    }

    @Override
    @NonNull
    public BankViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_quick_pay_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BankViewHolder holder, int position) {
        final int index = position;
        final QuickPayInfoResponse.ContentBean bankBean = bankList.get(position);
        final boolean needBind = bankBean.getPurpose() == 3;
        String number = bankBean.getNumber();
        holder.tvBankName.setText(bankBean.getBank());
        holder.tvCardNumber.setText("尾号" + (number.length() > 4 ? number.substring(number.length() - 4) : number));
        holder.tvToBind.setVisibility(needBind ? View.VISIBLE : View.GONE);
        holder.rbCheck.setVisibility(needBind ? View.GONE : View.VISIBLE);
        holder.rbCheck.setChecked(position == checkPosition);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (needBind) {
                    Intent intent = new Intent(context, BindQuickPayCardActivity.class);
                    intent.putExtra("flag", FLAG_REBIND_QUICK_PAY);
                    intent.putExtra("bankBean", bankBean);
                    intent.putExtra("orderId", orderId);
                    intent.putExtra("repaymentAmount", repaymentAmount);
                    context.startActivity(intent);
                } else {
                    checkPosition = index;
                    notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return bankList == null ? 0 : bankList.size();
    }

    static class BankViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;
        TextView tvCardNumber;
        TextView tvToBind;
        RadioButton rbCheck;

        BankViewHolder(View view) {
            super(view);
            tvBankName = view.findViewById(R.id.tv_bank_name);
            tvCardNumber = view.findViewById(R.id.tv_card_number);
            tvToBind = view.findViewById(R.id.tv_to_bind);
            rbCheck = view.findViewById(R.id.rb_check);
        }
    }
}
