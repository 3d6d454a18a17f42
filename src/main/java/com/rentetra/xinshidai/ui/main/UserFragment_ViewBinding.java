/*
 * Binds the first user fragment's head image, list, image, phone text and user-centre row to its
 * fields. Only the user-centre row gets a click listener. unbind() nulls the fields, detaches that
 * listener and clears the target, and throws if it runs twice.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;

public class UserFragment_ViewBinding<T extends UserFragment> implements Unbinder {
  protected T target;

  /**
   * This is kept only so that unbind() can reach the user-centre row to remove its listener.
   */
  private View rlUserCenterView;

  @UiThread
  public UserFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", SimpleDraweeView.class);
    // The user entries here are a ListView, unlike the RecyclerView in the second user fragment's
    // binding.
    target.lvUser = Utils.findRequiredViewAsType(source, R.id.lv_user, "field 'lvUser'", ListView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_user_center, "field 'rlUserCenter' and method 'onViewClicked'");
    target.rlUserCenter = Utils.castView(view, R.id.rl_user_center, "field 'rlUserCenter'", RelativeLayout.class);
    rlUserCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler takes no argument, so the clicked view is dropped here, and any
        // further clickable view would need its own method.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivUserHead = null;
    target.lvUser = null;
    target.imageView = null;
    target.tvUserPhone = null;
    target.rlUserCenter = null;

    // Removing the listener breaks the row's reference to the fragment that the anonymous listener
    // holds through target.
    rlUserCenterView.setOnClickListener(null);
    rlUserCenterView = null;

    this.target = null;
  }
}
