package com.rentetra.xinshidai.ui.user;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class UserVerificationInfoActivity_ViewBinding<T extends UserVerificationInfoActivity> extends AbstractContainerActivity_ViewBinding<T> {
  private View btnNextView;

  private View llLinkmanView;

  private View llAccreditView;

  private View llOcrView;

  private View tvTitleRightView;

  private View ivTitleBackView;

  @UiThread
  public UserVerificationInfoActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.tvInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_info_status, "field 'tvInfoStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvLinkmanStatus = Utils.findRequiredViewAsType(source, R.id.tv_linkman_status, "field 'tvLinkmanStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_linkman, "field 'llLinkman' and method 'onViewClicked'");
    target.llLinkman = Utils.castView(view, R.id.ll_linkman, "field 'llLinkman'", LinearLayout.class);
    llLinkmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_accredit, "field 'llAccredit' and method 'onViewClicked'");
    target.llAccredit = Utils.castView(view, R.id.ll_accredit, "field 'llAccredit'", LinearLayout.class);
    llAccreditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPersonalInfo = Utils.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
    target.llSignature = Utils.findRequiredViewAsType(source, R.id.ll_signature, "field 'llSignature'", LinearLayout.class);
    target.tvSignatureStatus = Utils.findRequiredViewAsType(source, R.id.tv_signature_status, "field 'tvSignatureStatus'", TextView.class);
    target.llProtocol = Utils.findRequiredViewAsType(source, R.id.ll_protocol, "field 'llProtocol'", LinearLayout.class);
    target.tvAccreditStatus = Utils.findRequiredViewAsType(source, R.id.tv_accredit_status, "field 'tvAccreditStatus'", TextView.class);
    target.tvOcrStatus = Utils.findRequiredViewAsType(source, R.id.tv_ocr_status, "field 'tvOcrStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_ocr, "field 'llOcr' and method 'onViewClicked'");
    target.llOcr = Utils.castView(view, R.id.ll_ocr, "field 'llOcr'", LinearLayout.class);
    llOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title_right, "method 'onViewClicked'");
    tvTitleRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onViewClicked'");
    ivTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.tvInfoStatus = null;
    target.btnNext = null;
    target.tvAgreement = null;
    target.cbAgreement = null;
    target.tvLinkmanStatus = null;
    target.llLinkman = null;
    target.llAccredit = null;
    target.llPersonalInfo = null;
    target.llSignature = null;
    target.tvSignatureStatus = null;
    target.llProtocol = null;
    target.tvAccreditStatus = null;
    target.tvOcrStatus = null;
    target.llOcr = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    llLinkmanView.setOnClickListener(null);
    llLinkmanView = null;
    llAccreditView.setOnClickListener(null);
    llAccreditView = null;
    llOcrView.setOnClickListener(null);
    llOcrView = null;
    tvTitleRightView.setOnClickListener(null);
    tvTitleRightView = null;
    ivTitleBackView.setOnClickListener(null);
    ivTitleBackView = null;
  }
}
