/*
 * Fills the holder's itvItem field from the view with id itv_item inside source. unbind nulls that
 * field and then the target so the view can be released.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.ItemTextView;

public class OrderDetailRecyclerAdapter$OrderDetailViewHolder_ViewBinding<T extends OrderDetailRecyclerAdapter.OrderDetailViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OrderDetailRecyclerAdapter$OrderDetailViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itvItem = Utils.findRequiredViewAsType(source, R.id.itv_item, "field 'itvItem'", ItemTextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itvItem = null;

    this.target = null;
  }
}
