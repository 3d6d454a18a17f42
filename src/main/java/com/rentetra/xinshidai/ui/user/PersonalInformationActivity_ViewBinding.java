/*
 * Connects PersonalInformationActivity to a larger layout in the same way as the new activity's
 * binding. The constructor assigns twenty view fields on the target. Seven of them get a
 * DebouncingOnClickListener, and all seven forward to the single onViewClicked, which tells them
 * apart by view id. unbind clears all twenty fields, then detaches the seven listeners and drops
 * the saved views. Every lookup is required, so a layout missing any of these ids fails at
 * construction.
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

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> extends AbstractContainerActivity_ViewBinding<T> {
  /**
   * One field for each view that gets a listener. The other thirteen bound views need nothing
   * beyond having their target field nulled.
   */
  private View etCharacterView;

  private View llSelectSituationView;

  private View llSelectWorkCityView;

  private View llSelectLiveCityView;

  private View btnCommitView;

  private View llSelectEducationView;

  private View llSelectMaritalView;

  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    super(target, source);

    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", InputTextView.class);
    // Here the listener goes on the et_character view itself, not on the ll_select_character row
    // that holds it.
    View view = Utils.findRequiredView(source, R.id.et_character, "field 'etCharacter' and method 'onViewClicked'");
    target.etCharacter = Utils.castView(view, R.id.et_character, "field 'etCharacter'", TextView.class);
    etCharacterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This row is bound as a field only, with no listener, so through this binding only
    // et_character reacts to taps.
    target.llSelectCharacter = Utils.findRequiredViewAsType(source, R.id.ll_select_character, "field 'llSelectCharacter'", LinearLayout.class);
    target.tvSituation = Utils.findRequiredViewAsType(source, R.id.tv_situation, "field 'tvSituation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_situation, "field 'llSelectSituation' and method 'onViewClicked'");
    target.llSelectSituation = Utils.castView(view, R.id.ll_select_situation, "field 'llSelectSituation'", LinearLayout.class);
    llSelectSituationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyDuty = Utils.findRequiredViewAsType(source, R.id.et_company_duty, "field 'etCompanyDuty'", InputTextView.class);
    target.etCompanyMobile = Utils.findRequiredViewAsType(source, R.id.et_company_mobile, "field 'etCompanyMobile'", InputTextView.class);
    target.etIncome = Utils.findRequiredViewAsType(source, R.id.et_income, "field 'etIncome'", InputTextView.class);
    target.tvWorkCity = Utils.findRequiredViewAsType(source, R.id.tv_work_city, "field 'tvWorkCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_work_city, "field 'llSelectWorkCity' and method 'onViewClicked'");
    target.llSelectWorkCity = Utils.castView(view, R.id.ll_select_work_city, "field 'llSelectWorkCity'", LinearLayout.class);
    llSelectWorkCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etCompanyAddress = Utils.findRequiredViewAsType(source, R.id.et_company_address, "field 'etCompanyAddress'", InputTextView.class);
    // These use the same R.id constants as the new activity's binding, so both layouts must define
    // them.
    target.tvLiveCity = Utils.findRequiredViewAsType(source, R.id.tv_live_city, "field 'tvLiveCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_live_city, "field 'llSelectLiveCity' and method 'onViewClicked'");
    target.llSelectLiveCity = Utils.castView(view, R.id.ll_select_live_city, "field 'llSelectLiveCity'", LinearLayout.class);
    llSelectLiveCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", InputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    btnCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click handling.
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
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
  }

  @Override
  public void unbind() {
    // A local copy is taken before the superclass unbinds, so the fields below can still be
    // cleared afterwards.
    T target = this.target;
    super.unbind();

    target.etCompanyName = null;
    target.etCharacter = null;
    target.llSelectCharacter = null;
    target.tvSituation = null;
    target.llSelectSituation = null;
    target.etCompanyDuty = null;
    target.etCompanyMobile = null;
    target.etIncome = null;
    target.tvWorkCity = null;
    target.llSelectWorkCity = null;
    target.etCompanyAddress = null;
    target.tvLiveCity = null;
    target.llSelectLiveCity = null;
    target.etHomeAddress = null;
    target.btnCommit = null;
    target.textView2 = null;
    target.etEducation = null;
    target.llSelectEducation = null;
    target.etMarital = null;
    target.llSelectMarital = null;

    // The target's fields are already null here; the listeners are reached through the private
    // references saved in the constructor.
    etCharacterView.setOnClickListener(null);
    etCharacterView = null;
    llSelectSituationView.setOnClickListener(null);
    llSelectSituationView = null;
    llSelectWorkCityView.setOnClickListener(null);
    llSelectWorkCityView = null;
    llSelectLiveCityView.setOnClickListener(null);
    llSelectLiveCityView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
    llSelectEducationView.setOnClickListener(null);
    llSelectEducationView = null;
    llSelectMaritalView.setOnClickListener(null);
    llSelectMaritalView = null;
  }
}
