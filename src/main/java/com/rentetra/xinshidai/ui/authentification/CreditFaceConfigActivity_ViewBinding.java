/*
 * Binds the title bar of a CreditFaceConfigActivity: the back image and title text are looked up
 * in source and stored on the target, with no click listeners. unbind nulls both and then target,
 * so a repeat call throws.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;

public class CreditFaceConfigActivity_ViewBinding<T extends CreditFaceConfigActivity> implements Unbinder {
  protected T target;

  @UiThread
  public CreditFaceConfigActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if either id is missing or of another type.
    target.ivTitleBack = Utils.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivTitleBack = null;
    target.tvTitle = null;

    this.target = null;
  }
}
