/*
 * Shows a list of title/value pairs as rows. setListMap stores the list, getItemCount reports its
 * size, and onBindViewHolder copies each map's "title" and "value" entries into the row's
 * ItemTextView. Each holder gets its itvItem field through ButterKnife.bind when it is created.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.ItemTextView;

import java.util.HashMap;
import java.util.List;

public class OrderDetailRecyclerAdapter extends RecyclerView.Adapter<OrderDetailRecyclerAdapter.OrderDetailViewHolder> {
    Context context;
    private List<HashMap<String, String>> listMap;

    public OrderDetailRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the list without copying it or notifying the adapter, so rows change only after the
     * caller notifies the adapter.
     */
    public void setListMap(List<HashMap<String, String>> listMap) {
        this.listMap = listMap;
    }

    @Override
    @NonNull
    public OrderDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recycler_order_detail, parent, false);
        return new OrderDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OrderDetailViewHolder holder, int position) {
        // A map with no "title" or no "value" entry passes null to the ItemTextView.
        holder.itvItem.setName(listMap.get(position).get("title"));
        holder.itvItem.setValue(listMap.get(position).get("value"));
    }

    @Override
    public int getItemCount() {
        // A null list, which is the state before setListMap runs, counts as zero rows, so binding
        // never runs on it.
        return listMap == null ? 0 : listMap.size();
    }

    static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itv_item)
        ItemTextView itvItem;

        OrderDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
