/*
 * Connects HistoryOrderActivity's two view fields to the inflated layout and releases them on
 * unbind. The base binding handles the inherited fields first, both when binding and when
 * unbinding.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

public class HistoryOrderActivity_ViewBinding<T extends HistoryOrderActivity>
        extends AbstractContainerActivity_ViewBinding<T> {
    @UiThread
    public HistoryOrderActivity_ViewBinding(T target, View source) {
        super(target, source);
        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name goes into that error message.
        target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SuperSwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // The target is kept in a local so the two fields below are cleared on the same instance
        // after the base unbind has run.
        T target = this.target;

        super.unbind();

        target.rvOrder = null;
        target.refreshLayout = null;
    }
}
