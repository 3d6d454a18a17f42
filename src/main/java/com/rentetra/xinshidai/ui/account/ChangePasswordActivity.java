/*
 * Screen for changing the account password. It reads the original, new and confirmation fields,
 * validates them locally, encrypts the original and new passwords and posts both to the password
 * endpoint. On success it shows the server's message and opens MainActivity; on failure it shows
 * the error text. TCAgent records the commit click, the success and the failure, and the eye icon
 * toggles masking of the original-password field.
 */
package com.rentetra.xinshidai.ui.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tendcloud.tenddata.TCAgent;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.base.AbstractContainerActivity;
import com.rentetra.xinshidai.base.BaseApplication;
import com.rentetra.xinshidai.entity.ChangePasswordRequest;
import com.rentetra.xinshidai.entity.ErrorResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.ui.main.MainActivity;
import com.rentetra.xinshidai.util.Encryption;
import com.rentetra.xinshidai.util.RegularUtil;

public class ChangePasswordActivity extends AbstractContainerActivity {

    @BindView(R.id.iv_org_password_invisible)
    ImageView ivOrgPasswordInvisible;
    @BindView(R.id.et_org_password)
    EditText etOrgPassword;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;
    @BindView(R.id.et_password)
    EditText etConfirmPassword;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    /**
     * Created in init, where getDataKey is called on it; the same instance later encrypts both
     * passwords.
     */
    private Encryption encryption;
    private String orgPassword;
    private String newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        setTitle("修改密码");
        init();
    }

    private void init() {
        encryption = new Encryption();
        // Invoked once at creation, before any commit click can reach confirmChange.
        encryption.getDataKey();
    }

    @OnClick({R.id.iv_org_password_invisible, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_org_password_invisible:
                setPasswordVisible();
                break;
            case R.id.btn_commit:
                TCAgent.onEvent(BaseApplication.getContext(),"点击确认修改密码");
                orgPassword = etOrgPassword.getText().toString();
                newPassword = etNewPassword.getText().toString();
                String confirmPassword = etConfirmPassword.getText().toString();
                // Checks run in order: format, then match, then difference. If RegularUtil rejects
                // the format, this method ends the click without a toast of its own.
                if (!RegularUtil.getInstance().checkPsw(newPassword)) {
                    return;
                }
                if (!newPassword.equals(confirmPassword)) {
                    showToast("请确认两次输入的新密码相同");
                    return;
                }
                // E.g. original "abc12345" with new and confirm both "abc12345" passes the first
                // two checks and stops here.
                if (orgPassword.equals(newPassword)) {
                    showToast("新密码不能跟原密码相同");
                    return;
                }
                confirmChange();
                break;
            default:
                break;
        }
    }

    /**
     * 设置原密码隐藏或可见
     */
    private void setPasswordVisible() {
        // Hidden only when the field uses the shared PasswordTransformationMethod instance; any
        // other method counts as visible, so the tap masks it.
        boolean isHidden =
                etOrgPassword.getTransformationMethod() == PasswordTransformationMethod.getInstance();
        TransformationMethod method = isHidden ? HideReturnsTransformationMethod.getInstance()
                : PasswordTransformationMethod.getInstance();
        etOrgPassword.setTransformationMethod(method);
        //光标的位置
        etOrgPassword.setSelection(etOrgPassword.getText().length());
    }

    /**
     * 验证原密码，确认修改
     */
    private void confirmChange() {
        // The loading indicator shown here is dismissed in both callbacks.
        showLoading();
        ChangePasswordRequest changePasswordRequest =
                new ChangePasswordRequest();

        // Both the original and the new password are sent encrypted, never as plain text.
        changePasswordRequest.setPassword(encryption.passwordEncryption(orgPassword));
        changePasswordRequest.setNewPassword(encryption.passwordEncryption(newPassword));
        // httpUtil is inherited from AbstractContainerActivity.
        httpUtil.post("http://203.0.113.10:8080/consumption/api/customer/password", changePasswordRequest, this,
                new HttpUtil.HttpListener() {
                    @Override
                    public void onSuccess(String response, Gson gson) {
                        TCAgent.onEvent(BaseApplication.getContext(),"修改密码成功");
                        // The success body is parsed as ErrorResponse only to read its content
                        // message for the toast.
                        ErrorResponse errorResponse =
                                gson.fromJson(response, ErrorResponse.class);
                        showToast(errorResponse.getContent());
                        dismissLoading();
                        // MainActivity is started without flags, and this activity is not
                        // finished.
                        Intent intent = new Intent(ChangePasswordActivity.this, MainActivity.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(String errorContent) {
                        dismissLoading();
                        TCAgent.onEvent(BaseApplication.getContext(),"修改密码失败");
                        showToast(errorContent);
                    }
                });
    }
}
