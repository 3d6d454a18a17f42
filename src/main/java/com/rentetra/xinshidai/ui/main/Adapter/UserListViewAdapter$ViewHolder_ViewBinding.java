/*
 * Looks up the icon, text, container and divider views of a user list row inside source and stores
 * them in the ViewHolder's fields. unbind nulls all four fields and then the target.
 * UserListViewAdapter uses these fields right after creating each holder.
 */
package com.rentetra.xinshidai.ui.main.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class UserListViewAdapter$ViewHolder_ViewBinding<T extends UserListViewAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public UserListViewAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.ivItemIcon = Utils.findRequiredViewAsType(source, R.id.iv_item_icon, "field 'ivItemIcon'", ImageView.class);
    target.tvItemText = Utils.findRequiredViewAsType(source, R.id.tv_item_text, "field 'tvItemText'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    // The divider is bound as a plain View, so unlike the three lookups above it gets no type
    // check.
    target.vDivider = Utils.findRequiredView(source, R.id.v_divider, "field 'vDivider'");
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivItemIcon = null;
    target.tvItemText = null;
    target.llContainer = null;
    target.vDivider = null;

    this.target = null;
  }
}
