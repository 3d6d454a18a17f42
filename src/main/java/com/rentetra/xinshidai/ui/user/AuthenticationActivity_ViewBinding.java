/*
 * Binds the status labels and the three clickable rows of AuthenticationActivity, on top of the
 * fields the AbstractContainerActivity binding fills. Taps on the zhima, accredit and operator
 * rows all go to the one onViewClicked(View), which tells them apart by id. Each clickable row is
 * also kept in a private field, so unbind can remove its listener after the target fields are
 * nulled.
 */
package com.rentetra.xinshidai.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding<T extends AuthenticationActivity> extends AbstractContainerActivity_ViewBinding<T> {
    /**
     * Kept apart from target.llZhima because unbind nulls that field before it removes the
     * listener.
     */
    private View llZhimaView;
    private View llAccreditView;
    private View llOperatorView;

    @UiThread
    public AuthenticationActivity_ViewBinding(final T target, View source) {
        // The parent binding runs first and holds target, which unbind reads back.
        super(target, source);

        target.tvZhimaStatus = Utils.findRequiredViewAsType(source, R.id.tv_zhima_status, "field 'tvZhimaStatus'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_zhima, "field 'llZhima' and method 'onViewClicked'");
        target.llZhima = Utils.castView(view, R.id.ll_zhima, "field 'llZhima'", LinearLayout.class);
        llZhimaView = view;
        // Each anonymous listener captures target, which is why the parameter is final. Passing p0
        // lets the activity's switch identify the row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAccreditStatus = Utils.findRequiredViewAsType(source, R.id.tv_accredit_status, "field 'tvAccreditStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_accredit, "field 'llAccredit' and method 'onViewClicked'");
        target.llAccredit = Utils.castView(view, R.id.ll_accredit, "field 'llAccredit'", LinearLayout.class);
        llAccreditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
        target.tvOperatorStatus = Utils.findRequiredViewAsType(source, R.id.tv_operator_status, "field 'tvOperatorStatus'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_operator, "field 'llOperator' and method 'onViewClicked'");
        target.llOperator = Utils.castView(view, R.id.ll_operator, "field 'llOperator'", LinearLayout.class);
        llOperatorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Saved to a local before super.unbind() so the clearing below does not depend on what the
        // parent leaves in this.target.
        T target = this.target;

        super.unbind();

        target.tvZhimaStatus = null;
        target.llZhima = null;
        target.tvAccreditStatus = null;
        target.llAccredit = null;
        target.tvItemText = null;
        target.tvOperatorStatus = null;
        target.llOperator = null;

        // Removing the listeners drops the references to target that the views held through the
        // anonymous listener classes.
        llZhimaView.setOnClickListener(null);
        llZhimaView = null;
        llAccreditView.setOnClickListener(null);
        llAccreditView = null;
        llOperatorView.setOnClickListener(null);
        llOperatorView = null;
    }
}
