package com.rentetra.xinshidai.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

/*帮助与反馈*/
public class HelpFeedBackActivity extends AbstractContainerActivity {

    @BindView(R.id.ll_help_center)
    LinearLayout llHelpCenter;
    @BindView(R.id.ll_feedback)
    LinearLayout llFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_feedback);
        ButterKnife.bind(this);
        setTitle("帮助与反馈");
    }

    @OnClick({R.id.ll_help_center, R.id.ll_feedback})
    public void onViewClicked(View view) {
    }
}
