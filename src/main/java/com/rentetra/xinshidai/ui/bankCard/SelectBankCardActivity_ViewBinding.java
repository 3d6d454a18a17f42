/*
 * ButterKnife binding for SelectBankCardActivity. The constructor lets the base binding attach its
 * views first, then looks up the list view; unbind releases the base bindings and then clears that
 * field.
 */
package com.rentetra.xinshidai.ui.bankCard;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.ParallaxRecyclerView;

public class SelectBankCardActivity_ViewBinding<T extends SelectBankCardActivity> extends AbstractContainerActivity_ViewBinding<T> {
  @UiThread
  public SelectBankCardActivity_ViewBinding(T target, View source) {
    super(target, source);

    // findRequiredViewAsType fails with an error naming rlBankcard if the view is absent or of
    // another type.
    target.rlBankcard = Utils.findRequiredViewAsType(source, R.id.rl_bankcard, "field 'rlBankcard'", ParallaxRecyclerView.class);
  }

  @Override
  public void unbind() {
    // target is copied to a local before super.unbind(), so the field can still be cleared after
    // the base unbind runs.
    T target = this.target;

    super.unbind();

    target.rlBankcard = null;
  }
}
