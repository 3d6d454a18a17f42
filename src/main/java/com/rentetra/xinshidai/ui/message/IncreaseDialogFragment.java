/*
 * Shows a prompt dialog with a transparent window background and a close text. Tapping the close
 * text only calls the registered listener's close() and leaves dismissing the dialog to that
 * listener. With no listener set, the tap does nothing.
 */
package com.rentetra.xinshidai.ui.message;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rentetra.xinshidai.R;

/**
 * 提额提示框：关闭按钮只通知监听者，由监听者关闭对话框
 */
public class IncreaseDialogFragment extends DialogFragment {
    /**
     * This is null until setOnDialogClickListener is called, and onClick checks it on every tap.
     */
    private OnDialogClickListener listener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_increase, container, false);
        // The window background is replaced with a transparent one, so only the inflated layout is
        // drawn and not the dialog frame's default fill.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        view.findViewById(R.id.tv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read when the tap happens, not when the view is created, so a
                // listener set after onCreateView still receives close().
                if (listener != null) {
                    listener.close();
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it is called in
        // onCreate and not in onCreateView.
        setStyle(STYLE_NORMAL, R.style.style_dialog);
    }

    public interface OnDialogClickListener {
        void close();
    }

    public void setOnDialogClickListener(OnDialogClickListener listener) {
        this.listener = listener;
    }
}
