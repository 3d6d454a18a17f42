/*
 * Settings screen with two rows: one opens the password change screen, the other asks for logout
 * confirmation. Clicks reach onViewClicked through the binding that ButterKnife.bind installs. A
 * confirmed logout records an analytics event, blanks the stored token and starts MainActivity.
 */
package com.rentetra.xinshidai.ui.user;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.ui.account.ChangePasswordActivity;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.util.SharedPreferencesManager;

/*设置*/
public class SettingActivity extends AbstractContainerActivity {

    @BindView(R.id.ll_change_login_psw)
    LinearLayout llChangeLoginPsw;
    @BindView(R.id.ll_logout)
    LinearLayout llLogout;

    SharedPreferencesManager preferencesManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // bind must follow setContentView, because it looks up ll_change_login_psw and ll_logout
        // in the inflated layout and throws if either is missing.
        ButterKnife.bind(this);
        setTitle("设置");
        preferencesManager=SharedPreferencesManager.getInstance();
    }

    @OnClick({R.id.ll_change_login_psw, R.id.ll_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_change_login_psw://修改登陆密码
                TCAgent.onEvent(BaseApplication.getContext(),"点击修改密码");
                Intent in = new Intent(this, ChangePasswordActivity.class);
                startActivity(in);
                break;
            case R.id.ll_logout://退出登录
                showLogoutDialog();
                break;
        }
    }

    //退出登录确认弹框，确认后清空token
    public void showLogoutDialog() {
        // setCancelable(false) stops the back key and outside taps from closing the dialog, so
        // only one of the two buttons can close it.
        final Dialog dialog = new Dialog(this, R.style.localDialog);
        dialog.setCancelable(false);
        View view = View.inflate(this, R.layout.layout_local_dialog, null);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText("确定要退出登录吗?");
        final Button btn_ok = view.findViewById(R.id.btn_ok);
        final Button btn_cancel = view.findViewById(R.id.btn_cancel);

        // The labels are crossed relative to the ids: btn_ok shows the cancel text and only
        // dismisses, while btn_cancel shows the confirm text and runs logout. Any change to the
        // layout or the labels must keep this pairing.
        btn_ok.setText("取消");
        btn_cancel.setText("确认");

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
                logout();
            }
        });
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }

    private void logout() {
        TCAgent.onEvent(BaseApplication.getContext(),"退出登录");
        // This stores an empty string under the same key as SharedPreferencesManager.TOKEN instead
        // of removing it, so contains("token") still returns true afterwards.
        SharedPreferencesManager.getInstance().put("token", "");
        Intent in = new Intent(this, MainActivity.class);
        startActivity(in);
    }
}
