/*
 * Fills the view holder's itvItem field with the ItemTextView whose id is itv_item in the given
 * row view, and clears it again on unbind.
 */
package com.rentetra.xinshidai.ui.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.ItemTextView;

public class OrderDetailAdapter$OrderDetailViewHolder_ViewBinding<T extends OrderDetailAdapter.OrderDetailViewHolder> implements Unbinder {
    protected T target;

    @UiThread
    public OrderDetailAdapter$OrderDetailViewHolder_ViewBinding(T target, View source) {
        this.target = target;

        target.itvItem = Utils.findRequiredViewAsType(source, R.id.itv_item, "field 'itvItem'", ItemTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // target doubles as the bound flag: null means unbind already ran, so a second call throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.itvItem = null;

        this.target = null;
    }
}
