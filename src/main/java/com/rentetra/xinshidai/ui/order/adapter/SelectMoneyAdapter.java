package com.rentetra.xinshidai.ui.order.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;

import java.util.List;

/**
 * 借款金额选择：一行一个金额，选中的一行高亮，并把金额交给 changeMoney
 */
public class SelectMoneyAdapter extends RecyclerView.Adapter<SelectMoneyAdapter.MoneyViewHolder> {
    private ApplyLoanActivityNew activity;
    private List<Integer> moneyOptions;
    private int checkedPosition;

    public SelectMoneyAdapter(ApplyLoanActivityNew activity) {
        this.activity = activity;
    }

    /**
     * The first option (the largest amount) starts checked, and the screen shows it.
     */
    public void setMoneyOptions(List<Integer> moneyOptions) {
        this.moneyOptions = moneyOptions;
        checkedPosition = 0;
        if (moneyOptions != null && !moneyOptions.isEmpty()) {
            activity.changeMoney(moneyOptions.get(0));
        }
    }

    @Override
    @NonNull
    public MoneyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_recycler_select_money, parent, false);
        return new MoneyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoneyViewHolder holder, int position) {
        final int index = position;
        holder.tvMoney.setText(moneyOptions.get(position) + "");
        boolean checked = position == checkedPosition;
        holder.tvMoney.setBackgroundResource(checked ? R.color.colorPrimary : R.color.divider);
        holder.tvMoney.setTextColor(activity.getResources().getColor(checked ? R.color.white : R.color.textDark));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = index;
                notifyDataSetChanged();
                activity.changeMoney(moneyOptions.get(index));
            }
        });
    }

    @Override
    public int getItemCount() {
        return moneyOptions == null ? 0 : moneyOptions.size();
    }

    static class MoneyViewHolder extends RecyclerView.ViewHolder {
        TextView tvMoney;

        MoneyViewHolder(View view) {
            super(view);
            tvMoney = view.findViewById(R.id.tv_money_option);
        }
    }
}
