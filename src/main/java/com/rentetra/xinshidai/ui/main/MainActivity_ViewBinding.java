/*
 * ButterKnife binding for MainActivity: the constructor looks up the pager, the three tab buttons
 * and the radio group by id and expected type and assigns them to the activity's fields. unbind
 * sets those fields and the stored target to null.
 */
package com.rentetra.xinshidai.ui.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.widget.TabikeViewPager;

public class MainActivity_ViewBinding<T extends MainActivity> implements Unbinder {
  protected T target;

  @UiThread
  public MainActivity_ViewBinding(T target, View source) {
    this.target = target;

    // The required lookup fails at binding time if the view is missing or has a different type.
    target.fragmentViewPager = Utils.findRequiredViewAsType(source, R.id.fragmentViewPager, "field 'fragmentViewPager'", TabikeViewPager.class);
    target.rbTabHome = Utils.findRequiredViewAsType(source, R.id.rb_tab_home, "field 'rbTabHome'", RadioButton.class);
    target.rbTabOrder = Utils.findRequiredViewAsType(source, R.id.rb_tab_order, "field 'rbTabOrder'", RadioButton.class);
    target.rbTabMine = Utils.findRequiredViewAsType(source, R.id.rb_tab_mine, "field 'rbTabMine'", RadioButton.class);
    target.rgTabContainer = Utils.findRequiredViewAsType(source, R.id.rg_tab_container, "field 'rgTabContainer'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.fragmentViewPager = null;
    target.rbTabHome = null;
    target.rbTabOrder = null;
    target.rbTabMine = null;
    target.rgTabContainer = null;

    this.target = null;
  }
}
