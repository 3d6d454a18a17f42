/*
 * Binds the help-center and feedback rows of a HelpFeedBackActivity layout to the activity's
 * fields after the parent binding has run. Clicks on either row go to the activity's single
 * onViewClicked. Both row views are kept in fields so that unbind can detach their listeners and
 * drop every reference this class set.
 */
package com.rentetra.xinshidai.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class HelpFeedBackActivity_ViewBinding<T extends HelpFeedBackActivity> extends AbstractContainerActivity_ViewBinding<T> {
    private View llHelpCenterView;
    private View llFeedbackView;

    @UiThread
    public HelpFeedBackActivity_ViewBinding(final T target, View source) {
        super(target, source);

        View view;
        // findRequiredView fails if the layout lacks this id, so a renamed row id breaks the
        // screen when it is bound rather than later.
        view = Utils.findRequiredView(source, R.id.ll_help_center, "field 'llHelpCenter' and method 'onViewClicked'");
        target.llHelpCenter = Utils.castView(view, R.id.ll_help_center, "field 'llHelpCenter'", LinearLayout.class);
        llHelpCenterView = view;
        // Both rows share one handler that receives the clicked view. The debouncing listener
        // drops a quick repeat click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback' and method 'onViewClicked'");
        target.llFeedback = Utils.castView(view, R.id.ll_feedback, "field 'llFeedback'", LinearLayout.class);
        llFeedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;

        // The parent clears its own bindings first. This class then nulls its two fields and
        // detaches the listeners, so the rows no longer hold the activity.
        super.unbind();

        target.llHelpCenter = null;
        target.llFeedback = null;

        llHelpCenterView.setOnClickListener(null);
        llHelpCenterView = null;
        llFeedbackView.setOnClickListener(null);
        llFeedbackView = null;
    }
}
