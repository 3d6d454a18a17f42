package com.rentetra.xinshidai.ui.order;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity_ViewBinding;

public class QuickPayCardListActivity_ViewBinding<T extends QuickPayCardListActivity> extends AbstractContainerActivity_ViewBinding<T> {
  private View btnNextView;

  @UiThread
  public QuickPayCardListActivity_ViewBinding(final T target, View source) {
    super(target, source);

    View view;
    target.rvQuickPayCardList = Utils.findRequiredViewAsType(source, R.id.rv_quick_pay_card_list, "field 'rvQuickPayCardList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    btnNextView = view;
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

    target.rvQuickPayCardList = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
