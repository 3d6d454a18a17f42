/*
 * Binds LoanDetailActivity's RecyclerView field from the layout after the base binding runs, and
 * clears it on unbind after the base unbind.
 */
package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class LoanDetailActivity_ViewBinding<T extends LoanDetailActivity>
        extends AbstractContainerActivity_ViewBinding<T> {
    @UiThread
    public LoanDetailActivity_ViewBinding(T target, View source) {
        super(target, source);

        // Throws if the view with this id is missing or is not a RecyclerView.
        target.rvOrderDetail = Utils.findRequiredViewAsType(source, R.id.rv_order_detail, "field 'rvOrderDetail'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.rvOrderDetail = null;
    }
}
