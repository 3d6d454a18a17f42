/*
 * Binds the list view and the refresh layout of MessageCenterActivity by view ID after the base
 * class has done its own binding, and clears those two fields again in unbind.
 * findRequiredViewAsType needs each view to be present with the given type and uses the quoted
 * field name when reporting a failure.
 */
package com.rentetra.xinshidai.ui.message;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.SuperSwipeRefreshLayout;

public class MessageCenterActivity_ViewBinding<T extends MessageCenterActivity> extends AbstractContainerActivity_ViewBinding<T> {
  @UiThread
  public MessageCenterActivity_ViewBinding(T target, View source) {
    super(target, source);

    target.lvMessage = Utils.findRequiredViewAsType(source, R.id.MyCoupon_used_Lv, "field 'lvMessage'", ListView.class);
    target.FragmentMyCouponSuperRefresh = Utils.findRequiredViewAsType(source, R.id.Fragment_MyCoupon_Super_Refresh, "field 'FragmentMyCouponSuperRefresh'", SuperSwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    // Nulling the fields keeps the activity from holding on to the views after unbinding.
    target.lvMessage = null;
    target.FragmentMyCouponSuperRefresh = null;
  }
}
