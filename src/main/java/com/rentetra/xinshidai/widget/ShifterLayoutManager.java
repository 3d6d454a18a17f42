package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * Lays out the amount options (ApplyLoanActivityNew) in one horizontal row that shifts sideways;
 * reverseLayout starts the row from the right end.
 */
public class ShifterLayoutManager extends LinearLayoutManager {

    public ShifterLayoutManager(Context context, boolean reverseLayout) {
        super(context, HORIZONTAL, reverseLayout);
    }
}
