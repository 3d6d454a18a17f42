/*
 * Binds the change-password screen's views on top of AbstractContainerActivity_ViewBinding, whose
 * constructor runs first through super. The three password inputs are looked up as plain fields.
 * The show-password icon and the commit button also send their clicks, with the clicked view, to
 * the target's onViewClicked.
 */
package com.rentetra.xinshidai.ui.account;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding<T extends ChangePasswordActivity> extends AbstractContainerActivity_ViewBinding<T> {
  private View ivOrgPasswordInvisibleView;

  private View btnCommitView;

  @UiThread
  public ChangePasswordActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    // Lookups throw with the quoted field name if the id is missing or the view has the wrong
    // type.
    view = Utils.findRequiredView(source, R.id.iv_org_password_invisible, "field 'ivOrgPasswordInvisible' and method 'onViewClicked'");
    target.ivOrgPasswordInvisible = Utils.castView(view, R.id.iv_org_password_invisible, "field 'ivOrgPasswordInvisible'", ImageView.class);
    ivOrgPasswordInvisibleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etOrgPassword = Utils.findRequiredViewAsType(source, R.id.et_org_password, "field 'etOrgPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etConfirmPassword'", EditText.class);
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
    // target is read into a local before super.unbind(), so the fields below can still be cleared
    // whatever the superclass does with this.target.
    T target = this.target;

    super.unbind();

    target.ivOrgPasswordInvisible = null;
    target.etOrgPassword = null;
    target.etNewPassword = null;
    target.etConfirmPassword = null;
    target.btnCommit = null;

    // Listeners are removed through the saved views because the target's own fields were just set
    // to null.
    ivOrgPasswordInvisibleView.setOnClickListener(null);
    ivOrgPasswordInvisibleView = null;
    btnCommitView.setOnClickListener(null);
    btnCommitView = null;
  }
}
