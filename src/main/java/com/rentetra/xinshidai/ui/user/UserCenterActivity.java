/*
 * Personal center screen that inflates its layout, binds the header row, avatar and item icon
 * views, and sets the title. Clicks on ll_head are routed to onViewClicked.
 */
package com.rentetra.xinshidai.ui.user;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;

public class UserCenterActivity extends AbstractContainerActivity {

    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.iv_head)
    SimpleDraweeView ivHead;
    @BindView(R.id.iv_item_icon)
    ImageView ivItemIcon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        ButterKnife.bind(this);
        setTitle("个人中心");
    }

    @OnClick(R.id.ll_head)
    public void onViewClicked() {
    }
}
