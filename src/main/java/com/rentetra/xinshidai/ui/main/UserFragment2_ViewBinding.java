/*
 * Binds the second user fragment's head image, phone text and user recycler view to its fields,
 * with no click handling. unbind() nulls those three fields and the target, and throws if it is
 * called a second time.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;

public class UserFragment2_ViewBinding<T extends UserFragment2> implements Unbinder {
  protected T target;

  @UiThread
  public UserFragment2_ViewBinding(T target, View source) {
    this.target = target;

    // The head image must be a SimpleDraweeView in the layout, or this cast throws during
    // construction.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.rvUser = Utils.findRequiredViewAsType(source, R.id.rv_user, "field 'rvUser'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Since target is cleared at the end of unbind, this check is what rejects a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.tvUserPhone = null;
    target.rvUser = null;

    this.target = null;
  }
}
