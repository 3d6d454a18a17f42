/*
 * Binds the view with id ll_content in source to the adapter's clickItem through a debouncing
 * click listener. It keeps a reference to that view so unbind can remove the listener later.
 * unbind clears the listener, the view and the target, and throws if called again.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class RequirementRecyclerViewAdapter_ViewBinding<T extends RequirementRecyclerViewAdapter> implements Unbinder {
  protected T target;

  private View llContent;

  @UiThread
  public RequirementRecyclerViewAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickItem'");
    llContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickItem();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    // Target is null only after a completed unbind, so this check stops a second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    llContent.setOnClickListener(null);
    llContent = null;

    this.target = null;
  }
}
