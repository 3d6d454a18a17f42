/*
 * Binds the loading4 image and tvJump label of SplashActivity from the given view hierarchy, and
 * makes taps on tvJump call the activity's no-argument onViewClicked. The tvJump view is also kept
 * privately, so unbind can remove its listener after the target fields are nulled. target serves
 * as the bound flag, so a second unbind throws IllegalStateException.
 */
package com.rentetra.xinshidai.ui.splash;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class SplashActivity_ViewBinding<T extends SplashActivity> implements Unbinder {
    protected T target;

    private View tvJumpView;

    @UiThread
    public SplashActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.loading4 = Utils.findRequiredViewAsType(source, R.id.loading4, "field 'loading4'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
        target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
        tvJumpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is not passed on because onViewClicked takes no arguments. The
                // debouncing base class filters out rapid repeat taps before this runs.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.loading4 = null;
        target.tvJump = null;

        tvJumpView.setOnClickListener(null);
        tvJumpView = null;

        this.target = null;
    }
}
