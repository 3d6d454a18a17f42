/*
 * Connects PersonalInformationActivityNew to its layout. The constructor looks up each view by id,
 * stores it in the activity's field and gives the four tappable views a DebouncingOnClickListener
 * that forwards to onViewClicked, which tells them apart by view id. unbind reverses this: it
 * clears the activity's fields, then detaches and drops the listeners. Every lookup is required,
 * so construction needs the inflated layout in source.
 */
package com.rentetra.xinshidai.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.InputTextView;

public class PersonalInformationActivityNew_ViewBinding<T extends PersonalInformationActivityNew> extends AbstractContainerActivity_ViewBinding<T> {
  /**
   * The views with listeners are kept here because unbind must remove their listeners after the
   * activity's own fields are cleared.
   */
  private View llSelectLiveCityView;

  private View llSelectEducationView;

  private View llSelectMaritalView;

  private View btnCommitView;

  @UiThread
  public PersonalInformationActivityNew_ViewBinding(final T target, View source) {
    super(target, source);

    // The required lookups throw if the id is absent from source, and the description string names
    // the field in that error.
    target.tvLiveCity = Utils.findRequiredViewAsType(source, R.id.tv_live_city, "field 'tvLiveCity'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.ll_select_live_city, "field 'llSelectLiveCity' and method 'onViewClicked'");
    target.llSelectLiveCity = Utils.castView(view, R.id.ll_select_live_city, "field 'llSelectLiveCity'", LinearLayout.class);
    llSelectLiveCityView = view;
    // The debouncing listener drops clicks that arrive right after one it has just passed on, so a
    // rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", InputTextView.class);
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_education, "field 'llSelectEducation' and method 'onViewClicked'");
    target.llSelectEducation = Utils.castView(view, R.id.ll_select_education, "field 'llSelectEducation'", LinearLayout.class);
    llSelectEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMarital = Utils.findRequiredViewAsType(source, R.id.et_marital, "field 'etMarital'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_select_marital, "field 'llSelectMarital' and method 'onViewClicked'");
    target.llSelectMarital = Utils.castView(view, R.id.ll_select_marital, "field 'llSelectMarital'", LinearLayout.class);
    llSelectMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the target is still at hand for clearing the
    // fields below.
    T target = this.target;
    super.unbind();

    target.tvLiveCity = null;
    target.llSelectLiveCity = null;
    target.etHomeAddress = null;
    target.etEducation = null;
    target.llSelectEducation = null;
    target.etMarital = null;
    target.llSelectMarital = null;
    target.btnCommit = null;

    // Meant to run once: after this these references are null, and a second unbind would throw
    // NullPointerException.
    llSelectLiveCityView.setOnClickListener(null);
    llSelectLiveCityView = null;
    llSelectEducationView.setOnClickListener(null);
    llSelectEducationView = null;
    llSelectMaritalView.setOnClickListener(null);
    llSelectMaritalView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
