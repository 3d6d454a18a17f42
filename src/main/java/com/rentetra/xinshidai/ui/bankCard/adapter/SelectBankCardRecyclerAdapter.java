/*
 * Shows a list of bank cards, one row per card, with the bank name and a masked card number.
 * setCardList only swaps the list reference and does not notify the RecyclerView. The row count
 * and row contents are read from that list whenever the RecyclerView next asks for them.
 */
package com.rentetra.xinshidai.ui.bankCard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.entity.BankCardResponse;

import java.util.List;

/**
 * 银行卡列表：一行一张卡，显示开户行和卡号
 */
public class SelectBankCardRecyclerAdapter extends RecyclerView.Adapter<SelectBankCardRecyclerAdapter.CardViewHolder> {
    private Context context;
    private List<BankCardResponse.ContentBeanX.ContentBean> cardList;

    public SelectBankCardRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void setCardList(List<BankCardResponse.ContentBeanX.ContentBean> cardList) {
        this.cardList = cardList;
    }

    @Override
    @NonNull
    public CardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_select_bankcard, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CardViewHolder holder, int position) {
        String number = cardList.get(position).getNumber();
        holder.tvBankName.setText(cardList.get(position).getBank());
        // Only the last four characters are kept when the number is longer than four. For example,
        // "6222021234567890" is shown as "**** **** **** 7890", while a number of four characters
        // or fewer is shown unchanged.
        holder.tvCardNumber.setText(number.length() > 4 ? "**** **** **** " + number.substring(number.length() - 4) : number);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setCardList is first called, counts as zero rows, so
        // onBindViewHolder is never reached with it.
        return cardList == null ? 0 : cardList.size();
    }

    static class CardViewHolder extends RecyclerView.ViewHolder {
        TextView tvBankName;
        TextView tvCardNumber;

        CardViewHolder(View view) {
            super(view);
            tvBankName = view.findViewById(R.id.tv_bank_name);
            tvCardNumber = view.findViewById(R.id.tv_card_number);
        }
    }
}
