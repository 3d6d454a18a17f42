/*
 * Binds IDCardFailActivity's retry button by resource id, routes its debounced clicks to
 * onViewClicked, and in unbind clears both the field and the listener so the view no longer refers
 * to the activity.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class IDCardFailActivity_ViewBinding<T extends IDCardFailActivity> extends AbstractContainerActivity_ViewBinding<T> {
  private View loadingLayoutAgainWarrantyBtnView;

  @UiThread
  public IDCardFailActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // findRequiredView fails with this description if the layout lacks the id; the same view is
    // both cast into the field and kept for unbinding.
    View view = Utils.findRequiredView(source, R.id.loading_layout_againWarrantyBtn, "field 'loadingLayoutAgainWarrantyBtn' and method 'onViewClicked'");
    target.loadingLayoutAgainWarrantyBtn = Utils.castView(view, R.id.loading_layout_againWarrantyBtn, "field 'loadingLayoutAgainWarrantyBtn'", Button.class);
    loadingLayoutAgainWarrantyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first, so the field clearing below does not depend on what super.unbind()
    // does to this.target.
    T target = this.target;
    super.unbind();

    target.loadingLayoutAgainWarrantyBtn = null;

    // Detaching the listener drops the anonymous class's reference to the target activity.
    loadingLayoutAgainWarrantyBtnView.setOnClickListener(null);
    loadingLayoutAgainWarrantyBtnView = null;
  }
}
