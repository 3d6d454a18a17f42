/*
 * Wires the view with id ll_content inside source so each click calls the adapter's clickItem.
 * unbind detaches that listener and clears both references, and it may run only once.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class CourseRecyclerViewAdapter_ViewBinding<T extends CourseRecyclerViewAdapter> implements Unbinder {
  protected T target;

  private View llContent;

  @UiThread
  public CourseRecyclerViewAdapter_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_content, "method 'clickItem'");
    llContent = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so
    // rapid taps do not each reach clickItem.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    llContent.setOnClickListener(null);
    llContent = null;

    this.target = null;
  }
}
