/*
 * Finds the bank-card form's views in the activity's inflated layout and stores each one in a
 * field of the BindQuickPayCardActivity. Clicks on four of those views go to the activity's single
 * onViewClicked(View), which has to tell them apart by the view passed in. The parent binding's
 * constructor runs first, and this class then adds the form's own views. unbind() first runs the
 * parent's unbind, then nulls every field set here and detaches the four listeners.
 */
package com.rentetra.xinshidai.ui.bankCard;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.InputTextView;

public class BindQuickPayCardActivity_ViewBinding<T extends BindQuickPayCardActivity> extends AbstractContainerActivity_ViewBinding<T> {
  /**
   * These four references are kept here, apart from the activity's fields, so that unbind() can
   * detach their listeners without reading them back through the target.
   */
  private View llSelectOpeningView;
  private View btnGetSmsCodeView;
  private View btnNextView;
  private View llCardTypeView;

  @UiThread
  public BindQuickPayCardActivity_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws straight away, naming the quoted field, if the id is missing from the
    // layout or the view has another type. A layout change that drops or retypes one of these
    // views therefore breaks construction instead of leaving a null field.
    target.tvBankcardOwner = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_owner, "field 'tvBankcardOwner'", TextView.class);
    target.etBankcardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankcard_number, "field 'etBankcardNumber'", EditText.class);
    target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
    target.tvOpening = Utils.findRequiredViewAsType(source, R.id.tv_opening, "field 'tvOpening'", TextView.class);
    View view;
    // A view that is both a field and a click source is looked up once as a plain View. It is cast
    // separately for the field, and the uncast reference is saved for unbind().
    view = Utils.findRequiredView(source, R.id.ll_select_opening, "field 'llSelectOpening' and method 'onViewClicked'");
    target.llSelectOpening = Utils.castView(view, R.id.ll_select_opening, "field 'llSelectOpening'", LinearLayout.class);
    llSelectOpeningView = view;
    // ButterKnife's debouncing listener ignores further clicks on any debounced view until it has
    // re-enabled itself on the main thread, so a fast double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOpeningAddress = Utils.findRequiredViewAsType(source, R.id.tv_opening_address, "field 'tvOpeningAddress'", TextView.class);
    // llSelectAddress is bound only as a field; unlike llSelectOpening, no listener is attached to
    // it here.
    target.llSelectAddress = Utils.findRequiredViewAsType(source, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
    target.etBankcardSubbranch = Utils.findRequiredViewAsType(source, R.id.et_bankcard_subbranch, "field 'etBankcardSubbranch'", EditText.class);
    // The cast goes to the app's InputTextView here and to CountDownButton for btnGetSmsCode, so a
    // layout that declares plain widgets for these ids fails at this point.
    target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", InputTextView.class);
    view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
    target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", CountDownButton.class);
    btnGetSmsCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four click sources forward to the same onViewClicked, so any new clickable view also
    // needs its id handled there.
    view = Utils.findRequiredView(source, R.id.ll_card_type, "field 'llCardType' and method 'onViewClicked'");
    target.llCardType = Utils.castView(view, R.id.ll_card_type, "field 'llCardType'", LinearLayout.class);
    llCardTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llValidity = Utils.findRequiredViewAsType(source, R.id.ll_validity, "field 'llValidity'", LinearLayout.class);
    target.tvBankcardType = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_type, "field 'tvBankcardType'", TextView.class);
    target.tvValidity = Utils.findRequiredViewAsType(source, R.id.tv_validity, "field 'tvValidity'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local before super.unbind() runs, so the lines below keep their
    // reference whatever the parent does to this.target.
    T target = this.target;
    super.unbind();

    target.tvBankcardOwner = null;
    target.etBankcardNumber = null;
    target.textView2 = null;
    target.tvOpening = null;
    target.llSelectOpening = null;
    target.tvOpeningAddress = null;
    target.llSelectAddress = null;
    target.etBankcardSubbranch = null;
    target.etSmsCode = null;
    target.btnGetSmsCode = null;
    target.etPhoneNumber = null;
    target.btnNext = null;
    target.llCardType = null;
    target.llValidity = null;
    target.tvBankcardType = null;
    target.tvValidity = null;
    target.ivArrow = null;

    // Detaching each listener removes the views' hold on the activity, because every anonymous
    // listener captures target.
    llSelectOpeningView.setOnClickListener(null);
    llSelectOpeningView = null;
    btnGetSmsCodeView.setOnClickListener(null);
    btnGetSmsCodeView = null;
    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llCardTypeView.setOnClickListener(null);
    llCardTypeView = null;
  }
}
