/*
 * Bottom-anchored dialog that shows the amount and a masked phone number, takes an SMS code, and
 * reports back to its host through a listener. The host must set the listener, phone and amount
 * before the view is created; without a listener initView dismisses the dialog. Otherwise initView
 * asks for the first code right away and forwards the code each time the input reports completion.
 * The host calls startCountDown after a send succeeds. A timer opens the soft keyboard one second
 * after each resume and is cancelled when the view is destroyed.
 */
package com.rentetra.xinshidai.ui.order;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.util.SystemUtils;
import com.rentetra.xinshidai.widget.CountDownButton;
import com.rentetra.xinshidai.widget.VerificationCodeInput;

import java.util.Timer;
import java.util.TimerTask;

public class RepayVerifyCodeDialogFragment extends DialogFragment {
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_verify_code)
    VerificationCodeInput etVerifyCode;
    @BindView(R.id.btn_get_verification_code)
    CountDownButton btnGetVerificationCode;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    /**
     * Holds the pending keyboard task; it is replaced on each resume and cancelled in
     * onDestroyView.
     */
    private Timer timer;
    private String phoneNum;
    private String totalAmount;

    Unbinder unbinder;
    private VerifyCodeDialogListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_repayment_verifycode, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        if (listener == null) {
            // rebuilt by the system (a rotation, a restarted process) without its host's listener
            dismiss();
            return;
        }
        // The first code is requested automatically at the end of this method, so the button only
        // ever asks again and carries the resend label.
        btnGetVerificationCode.setDefaultText("重新获取验证码");
        tvTotalAmount.setText("支付金额 " + totalAmount);
        tvPhoneNumber.setText("验证码已发送至" + SystemUtils.getProtectedMobile(phoneNum));
        // Every completed input calls Deal, so retyping a full code submits again.
        etVerifyCode.setOnCompleteListener(new VerificationCodeInput.Listener() {
            @Override
            public void onComplete(String content) {
                listener.Deal(content);
            }
        });
        //获取验证码
        listener.getVerifyCode();
    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

    private void showKeyboard() {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Cancelling the earlier timer leaves only one pending keyboard task when the dialog
        // resumes more than once.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // After a one-second delay the task runs on the timer's own thread and requests the
        // keyboard for the input's first child view.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) etVerifyCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etVerifyCode.getChildAt(0), 0);
            }
        }, 1000);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog is built from it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        //获取Window对象
        Window window = getDialog().getWindow();
        //设置Window对象显示的属性
        WindowManager.LayoutParams params = window.getAttributes();
        // This runs in onStart because the dialog window exists by then; bottom gravity and full
        // width make the dialog span the bottom of the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        //销毁timer定时器
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick(R.id.btn_get_verification_code)
    public void onViewClicked() {
        //重新获取验证码
        listener.getVerifyCode();
    }

    /**
     * The host calls this only after the server accepts a send request.
     */
    public void startCountDown() {
        btnGetVerificationCode.start();
    }

    @OnClick(R.id.tv_cancel)
    public void clickCancel() {
        // Dismisses before notifying, so the listener runs with the dialog already closing.
        dismiss();
        listener.cancel();
    }

    /**
     * Deal receives the completed code, getVerifyCode asks the host to send a code, and cancel
     * follows a tap on the cancel text.
     */
    public interface VerifyCodeDialogListener {

        public void Deal(String data);

        public void cancel();

        public void getVerifyCode();
    }

    public void setVerifyCodeDialogListener(VerifyCodeDialogListener listener) {
        this.listener = listener;
    }

    public void showToast(String msg) {
        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
