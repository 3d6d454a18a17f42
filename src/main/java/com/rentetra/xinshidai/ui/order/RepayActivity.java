/*
 * Shows the repayment layout; it adds nothing else to the base activity.
 */
package com.rentetra.xinshidai.ui.order;

import android.os.Bundle;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

/**
 * 还款
 */
public class RepayActivity extends AbstractContainerActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repay);
    }
}
