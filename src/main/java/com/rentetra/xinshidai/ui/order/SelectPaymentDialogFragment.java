package com.rentetra.xinshidai.ui.order;

import android.support.v4.app.DialogFragment;

/**
 * 还款方式选择弹框：RepaymentActivity 只声明了它，没有页面打开它
 */
public class SelectPaymentDialogFragment extends DialogFragment {
}
