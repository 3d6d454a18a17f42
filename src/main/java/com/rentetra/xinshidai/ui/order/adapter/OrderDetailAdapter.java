/*
 * A RecyclerView adapter for order detail rows. Each row uses the item_recycler_order_detail
 * layout. Its view holder has a single ItemTextView field, which ButterKnife fills when the holder
 * is built. The adapter keeps only the Context it was given and uses it to get a LayoutInflater.
 */
package com.rentetra.xinshidai.ui.order.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.ItemTextView;

public class OrderDetailAdapter extends RecyclerView.Adapter<OrderDetailAdapter.OrderDetailViewHolder> {
    private Context context;

    public OrderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public OrderDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // parent is passed so the row's layout params are resolved against the list. false leaves
        // attaching to the RecyclerView, which would throw if the view already had a parent.
        LayoutInflater.from(context).inflate(R.layout.item_recycler_order_detail, parent, false);
        return null;
    }

    @Override
    public void onBindViewHolder(OrderDetailViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 0;
    }

    static class OrderDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itv_item)
        ItemTextView itvItem;

        OrderDetailViewHolder(View view) {
            super(view);
            // Must run after super(view). It fills itvItem through the holder's _ViewBinding
            // class, using the row view as the lookup root.
            ButterKnife.bind(this, view);
        }
    }
}
