/*
 * Binds the ID-card check screen on top of AbstractContainerActivity_ViewBinding, whose
 * constructor runs first. Twenty views are stored on the target, among them the front and back
 * card images (SimpleDraweeViews), their text labels, the info sections, and the live-city,
 * education and marital selection rows with their text fields. Six of them, the two card images,
 * the three selection rows and the next button, send clicks with the clicked view to one
 * onViewClicked, which therefore has to branch on view id. unbind clears all twenty fields and the
 * six listeners after the superclass has unbound.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.InputTextView;

public class CreditIDCardCheckActivity_ViewBinding<T extends CreditIDCardCheckActivity> extends AbstractContainerActivity_ViewBinding<T> {
  /**
   * Each clickable view is kept here so unbind can detach its listener after the matching target
   * field has been nulled.
   */
  private View ivFrontView;
  private View ivBackView;
  private View llSelectLiveCityView;
  private View llSelectEducationView;
  private View llSelectMaritalView;
  private View btnNextView;

  @UiThread
  public CreditIDCardCheckActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Lookups throw with the quoted field name if an id is missing or the view's class does not
    // match, so a layout change that drops or retypes a view fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", SimpleDraweeView.class);
    ivFrontView = view;
    // The debouncing listener lets one click through and drops further taps until the main thread
    // runs again, so a double tap on a card image reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llScanEmblemSide must be a RelativeLayout both in the layout and in the target's field type;
    // if either side changes alone, the cast fails.
    target.llScanEmblemSide = Utils.findRequiredViewAsType(source, R.id.ll_scan_emblem_side, "field 'llScanEmblemSide'", RelativeLayout.class);
    target.tvFront = Utils.findRequiredViewAsType(source, R.id.tv_front, "field 'tvFront'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", SimpleDraweeView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", TextView.class);
    target.layoutPersonalInfo = Utils.findRequiredViewAsType(source, R.id.layout_personal_info, "field 'layoutPersonalInfo'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_select_live_city, "field 'llSelectLiveCity' and method 'onViewClicked'");
    target.llSelectLiveCity = Utils.castView(view, R.id.ll_select_live_city, "field 'llSelectLiveCity'", LinearLayout.class);
    llSelectLiveCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_education, "field 'llSelectEducation' and method 'onViewClicked'");
    target.llSelectEducation = Utils.castView(view, R.id.ll_select_education, "field 'llSelectEducation'", LinearLayout.class);
    llSelectEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_marital, "field 'llSelectMarital' and method 'onViewClicked'");
    target.llSelectMarital = Utils.castView(view, R.id.ll_select_marital, "field 'llSelectMarital'", LinearLayout.class);
    llSelectMaritalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvCardNum and tvName are display-only TextViews; no listener is attached to them.
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLiveCity = Utils.findRequiredViewAsType(source, R.id.tv_live_city, "field 'tvLiveCity'", TextView.class);
    // etHomeAddress is the app's own InputTextView, not an EditText, so the target field must keep
    // that type.
    target.etHomeAddress = Utils.findRequiredViewAsType(source, R.id.et_home_address, "field 'etHomeAddress'", InputTextView.class);
    // etEducation and etMarital are bound as EditTexts with no listener of their own; only the
    // llSelect rows above receive clicks.
    target.etEducation = Utils.findRequiredViewAsType(source, R.id.et_education, "field 'etEducation'", EditText.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.etMarital = Utils.findRequiredViewAsType(source, R.id.et_marital, "field 'etMarital'", EditText.class);
    target.llIdCardInfo = Utils.findRequiredViewAsType(source, R.id.ll_id_card_info, "field 'llIdCardInfo'", LinearLayout.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.llIdCardInfo0 = Utils.findRequiredViewAsType(source, R.id.ll_id_card_info0, "field 'llIdCardInfo0'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before super.unbind(), so the fields below can still be cleared whatever
    // the superclass does with this.target.
    T target = this.target;
    super.unbind();

    target.ivFront = null;
    target.llScanEmblemSide = null;
    target.tvFront = null;
    target.ivBack = null;
    target.tvBack = null;
    target.layoutPersonalInfo = null;
    target.llSelectLiveCity = null;
    target.llSelectEducation = null;
    target.llSelectMarital = null;
    target.tvCardNum = null;
    target.tvName = null;
    target.btnNext = null;
    target.tvLiveCity = null;
    target.etHomeAddress = null;
    target.etEducation = null;
    target.textView = null;
    target.etMarital = null;
    target.llIdCardInfo = null;
    target.llContainer = null;
    target.llIdCardInfo0 = null;

    // Listeners come off through the saved views, since the target fields were nulled just above.
    ivFrontView.setOnClickListener(null);
    ivFrontView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSelectLiveCityView.setOnClickListener(null);
    llSelectLiveCityView = null;
    llSelectEducationView.setOnClickListener(null);
    llSelectEducationView = null;
    llSelectMaritalView.setOnClickListener(null);
    llSelectMaritalView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
