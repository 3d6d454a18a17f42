/*
 * Dialog that shows an image captcha for the mobile number passed in its arguments under "mobile",
 * and reports the typed code through OnClickNextListener. When the view is created it binds the
 * widgets and requests the image, which arrives as base64 text and is decoded into the ImageView.
 * A failed request shows the error and retries once per fragment instance; after that, "tv_change"
 * refetches manually. Each onResume sets the window to resize and schedules a one-second timer
 * that opens the keyboard on the code field. setListener must be called before next or close is
 * tapped, since both call the listener directly.
 */
package com.rentetra.xinshidai.ui.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.entity.CheckAuthCoedRequest;
import com.rentetra.xinshidai.entity.ImageVerificationCodeResponse;
import com.rentetra.xinshidai.net.HttpUtil;
import com.rentetra.xinshidai.util.BitmapUtils;

import java.util.Timer;
import java.util.TimerTask;

public class AuthCodeDialogFragment extends DialogFragment {

    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.iv_verification_code)
    ImageView ivVerificationCode;
    @BindView(R.id.et_verify_code)
    EditText etVerifyCode;
    @BindView(R.id.tv_change)
    TextView tvChange;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Holds the ButterKnife binding made in onCreateView; it is released in onDestroyView.
     */
    Unbinder unbinder;
    String mobile;
    private Timer timer;
    /**
     * Never reset, so only the first failure in the fragment's life triggers an automatic retry,
     * including failures of manual "tv_change" fetches.
     */
    private boolean retried;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_register_verify, container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the style_dialog theme; this must happen in onCreate, before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.style_dialog);

    }

    @Override
    public void onResume() {
        super.onResume();
        showKeyboard();
    }

    private void initView() {
        // Requires an arguments bundle, since getArguments() is null without one; a bundle lacking
        // "mobile" leaves mobile null in the request.
        mobile = getArguments().getString("mobile");
        getImgVerify();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 获取图形验证码
     */
    private void getImgVerify() {

        CheckAuthCoedRequest checkAuthCoedRequest = new CheckAuthCoedRequest();
        checkAuthCoedRequest.setMobile(mobile);
        HttpUtil.getInstance().get("http://203.0.113.10:8080/consumption/api/customer/getAuthCode", checkAuthCoedRequest, this, new HttpUtil.HttpListener() {
            @Override
            public void onSuccess(String response, Gson gson) {

                ImageVerificationCodeResponse imageVerificationCodeResponse =
                        gson.fromJson(response, ImageVerificationCodeResponse.class);
                String imgStr = imageVerificationCodeResponse.getContent();
                // The response content is a base64-encoded image, which is decoded to a Bitmap for
                // display.
                Bitmap vCode = BitmapUtils.base64ToBitmap(imgStr);
                ivVerificationCode.setImageBitmap(vCode);
            }

            @Override
            public void onError(String errorContent) {
                Toast.makeText(getContext(), errorContent, Toast.LENGTH_SHORT).show();
                if (!retried) {     //自动重试一次，再失败由用户点"换一张"
                    retried = true;
                    getImgVerify();
                }
            }

        });

    }

    @OnClick({R.id.tv_next, R.id.tv_close, R.id.tv_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                // An empty field only shows a toast and keeps the dialog open.
                if (!TextUtils.isEmpty(etVerifyCode.getText().toString())) {
                    // The listener receives the code before the dialog is dismissed.
                    listener.onNext(etVerifyCode.getText().toString());
                    dismiss();
                } else {
                    Toast.makeText(getContext(), "请输入验证码", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_close:
                // Close dismisses first and then notifies the listener through cancel().
                dismiss();
                listener.cancel();
                break;
            case R.id.tv_change:
                getImgVerify();
                break;
            default:
                break;
        }
    }

    /**
     * 显示键盘
     */
    private void showKeyboard() {
        // ADJUST_RESIZE lets the dialog window shrink so the field stays visible above the
        // keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Cancels any earlier timer so repeated onResume calls leave only one pending keyboard
        // task.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        // Runs on the Timer's own thread 1000 ms later, giving the dialog time to attach before
        // showSoftInput is called on the code field.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {

                InputMethodManager inputManager = (InputMethodManager)
                        etVerifyCode.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etVerifyCode, 0);
            }

        }, 1000);
    }

    //监听
    public interface OnClickNextListener {
        void onNext(String verifyCode);

        void cancel();
    }

    /**
     * Set through setListener; used by the next and close buttons.
     */
    private OnClickNextListener listener;

    //设置接口
    public void setListener(OnClickNextListener listener) {
        this.listener = listener;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops a keyboard task still pending when the fragment is destroyed.
        if (timer != null) {
            timer.cancel();
        }
    }
}
