package com.rentetra.xinshidai.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

/**
 * Binds the title back button to the target's onClickBack. unbind may run only once; a second call
 * throws IllegalStateException.
 */
public class AbstractContainerActivity_ViewBinding<T extends AbstractContainerActivity> implements Unbinder {
  protected T target;

  private View titleBackView;

  @UiThread
  public AbstractContainerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no iv_title_back view, so every layout used with this base class
    // must contain it.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onClickBack'");
    titleBackView = view;
    // The debouncing listener drops a quick second tap, so onClickBack is not called twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    titleBackView.setOnClickListener(null);
    titleBackView = null;

    this.target = null;
  }
}
