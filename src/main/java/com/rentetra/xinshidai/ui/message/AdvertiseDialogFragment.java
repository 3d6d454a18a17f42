/*
 * Shows a dialog with a title and body taken from a content bean passed in the fragment arguments
 * under the key "contentBean". onCreate reads the bean before onCreateView fills the two text
 * views, so the arguments must be set before the fragment is created. Tapping the close view only
 * calls back the listener registered through setOnADDialogClickListener, which must be set before
 * that tap.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.rentetra.xinshidai.R;
import com.rentetra.xinshidai.entity.AdvertiseBean;

public class AdvertiseDialogFragment extends DialogFragment{
    private ADDialogClickListener listener;
    @BindView(R.id.ll_ad_container)
    LinearLayout llAdContainer;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_close)
    TextView tvClose;
    Unbinder unbinder;

    AdvertiseBean.ContentBean contentBean;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_advertise, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A transparent window background leaves only the inflated layout visible, not the
        // dialog's default frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       tvTitle.setText(contentBean.getTitle());
       tvContent.setText(contentBean.getContent());
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.style_dialog);
        // Stores the bean in a field because the text views it fills do not exist until
        // onCreateView runs later.
        contentBean= (AdvertiseBean.ContentBean) getArguments().getSerializable("contentBean");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
     // Releases the bound view references, since the views are gone after onDestroyView.
     unbinder.unbind();
    }


    @OnClick(R.id.tv_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
                // The dialog is not dismissed here; closing is left entirely to the listener.
                listener.close();
                break;
        }
    }

    public interface ADDialogClickListener{
        void close();
    }

    public void setOnADDialogClickListener(ADDialogClickListener listener){
        this.listener = listener;
    }
}
