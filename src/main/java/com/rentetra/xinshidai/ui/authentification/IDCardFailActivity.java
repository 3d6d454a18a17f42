/*
 * Shown when ID-card verification has failed; its only action is a retry button that opens
 * CreditIDCardCheckActivity so the user can redo the check.
 */
package com.rentetra.xinshidai.ui.authentification;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

public class IDCardFailActivity extends AbstractContainerActivity {

    @BindView(R.id.loading_layout_againWarrantyBtn)
    Button loadingLayoutAgainWarrantyBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idcard_fail);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.loading_layout_againWarrantyBtn)
    public void onViewClicked() {
        // A new check screen is started, but this one is not finished, so pressing back from the
        // check screen returns here.
        Intent intent = new Intent(IDCardFailActivity.this, CreditIDCardCheckActivity.class);
        startActivity(intent);
    }
}
