/*
 * Looks up the views of the bank card form inside a given root view, stores them in the target
 * activity's fields, and attaches click handlers to four of them. unbind later reverses both
 * steps. The constructor has to run after the layout is inflated. Each lookup fails with an
 * exception if the id is absent or the view has another type. The four clickable views are also
 * kept in this object, so their listeners can still be removed after the target's fields are
 * cleared.
 */
package com.rentetra.xinshidai.ui.bankCard;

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
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.InputTextView;

public class AddBankcardActivity_ViewBinding<T extends AddBankcardActivity> extends AbstractContainerActivity_ViewBinding<T> {

    /**
     * Holds the opening-bank row. It and the three fields below are the only views that get
     * listeners, and they are kept so unbind can detach them.
     */
    private View view2131689618;
    private View view2131689622;
    private View view2131689627;
    private View view2131689628;

    /**
     * All four click handlers forward to the same target.onViewClicked, passing the clicked view,
     * so the target has to tell the rows and buttons apart by that argument.
     */
    @UiThread
    public AddBankcardActivity_ViewBinding(final T target, View source) {
        super(target, source);

        target.tvBankcardOwner = Utils.findRequiredViewAsType(source, R.id.tv_bankcard_owner, "field 'tvBankcardOwner'", TextView.class);
        target.etBankcardNumber = Utils.findRequiredViewAsType(source, R.id.et_bankcard_number, "field 'etBankcardNumber'", EditText.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.tvOpening = Utils.findRequiredViewAsType(source, R.id.tv_opening, "field 'tvOpening'", TextView.class);
        // One local View is reused for each clickable lookup. findRequiredView fetches it untyped,
        // castView checks its type for the field, and the same reference is stored for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.ll_select_opening, "field 'llSelectOpening' and method 'onViewClicked'");
        target.llSelectOpening = Utils.castView(view, R.id.ll_select_opening, "field 'llSelectOpening'", LinearLayout.class);
        view2131689618 = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread, so a quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvOpeningAddress = Utils.findRequiredViewAsType(source, R.id.tv_opening_address, "field 'tvOpeningAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        view2131689622 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etBankcardSubbranch = Utils.findRequiredViewAsType(source, R.id.et_bankcard_subbranch, "field 'etBankcardSubbranch'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_sms_code, "field 'etSmsCode'", InputTextView.class);
        view = Utils.findRequiredView(source, R.id.btn_get_sms_code, "field 'btnGetSmsCode' and method 'onViewClicked'");
        target.btnGetSmsCode = Utils.castView(view, R.id.btn_get_sms_code, "field 'btnGetSmsCode'", CountDownButton.class);
        view2131689627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The phone number field is bound as an EditText, so the layout view with this id must be
        // an EditText or binding throws.
        target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
        view2131689628 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTopTips = Utils.findRequiredViewAsType(source, R.id.tv_top_tips, "field 'tvTopTips'", TextView.class);
        target.llTopTips = Utils.findRequiredViewAsType(source, R.id.ll_top_tips, "field 'llTopTips'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The target is copied to a local before super.unbind(), and the nulling below goes
        // through that copy.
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
        target.tvPhoneNumber = null;
        target.btnNext = null;
        target.tvTopTips = null;
        target.llTopTips = null;

        // Removing each listener drops the anonymous handler that holds the target, so these views
        // no longer reach the activity. Because the fields are then nulled, unbind can run only
        // once per binding.
        view2131689618.setOnClickListener(null);
        view2131689618 = null;
        view2131689622.setOnClickListener(null);
        view2131689622 = null;
        view2131689627.setOnClickListener(null);
        view2131689627 = null;
        view2131689628.setOnClickListener(null);
        view2131689628 = null;
    }
}
