package com.rentetra.xinshidai.ui.order.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivity;
import com.rentetra.xinshidai.ui.order.ApplyLoanActivityNew;

/**
 * 借款期限选择：一行一个期限，选中的一行高亮，并把期限交给申请页面的 changePeriod
 */
public class ProductDetailAdapter extends RecyclerView.Adapter<ProductDetailAdapter.PeriodViewHolder> {
    private Context context;
    private String[] periods;
    private String periodType;
    private int checkedPosition;

    public ProductDetailAdapter(Context context) {
        this.context = context;
    }

    public void setPeriodType(String periodType) {
        this.periodType = periodType;
    }

    /**
     * The shown period follows the checked row, so the screen's period is set here too.
     */
    public void setPeriods(String[] periods) {
        this.periods = periods;
        if (periods != null && checkedPosition < periods.length) {
            changePeriod(periods[checkedPosition]);
        }
    }

    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @Override
    @NonNull
    public PeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_product_period, parent, false);
        return new PeriodViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PeriodViewHolder holder, int position) {
        final int index = position;
        holder.tvPeriod.setText(periods[position] + getUnit());
        boolean checked = position == checkedPosition;
        holder.tvPeriod.setBackgroundResource(checked ? R.color.colorPrimary : R.color.divider);
        holder.tvPeriod.setTextColor(context.getResources().getColor(checked ? R.color.white : R.color.textDark));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkedPosition = index;
                notifyDataSetChanged();
                changePeriod(periods[index]);
            }
        });
    }

    @Override
    public int getItemCount() {
        return periods == null ? 0 : periods.length;
    }

    private void changePeriod(String period) {
        if (context instanceof ApplyLoanActivity) {
            ((ApplyLoanActivity) context).changePeriod(period);
        } else if (context instanceof ApplyLoanActivityNew) {
            ((ApplyLoanActivityNew) context).changePeriod(period);
        }
    }

    private String getUnit() {
        if ("month".equals(periodType)) {
            return "个月";
        } else if ("year".equals(periodType)) {
            return "年";
        }
        return "天";
    }

    static class PeriodViewHolder extends RecyclerView.ViewHolder {
        TextView tvPeriod;

        PeriodViewHolder(View view) {
            super(view);
            tvPeriod = view.findViewById(R.id.tv_period);
        }
    }
}
