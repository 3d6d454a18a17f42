package com.rentetra.xinshidai.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;

import com.rentetra.xinshidai.net.HttpUtil;

/**
 * Calls onVisible only when the view has been created and the fragment is visible to the user.
 */
public class BaseFragment extends Fragment{
    private boolean isVisible;
    private boolean isViewInit;
    protected HttpUtil httpUtil;
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisible = isVisibleToUser;

        // If this runs before onViewCreated, nothing happens here. onResume makes the call later
        // instead.
        if (ifLoading()) {
            onVisible();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (ifLoading()) {
            onVisible();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewInit = true;
    }
    private boolean ifLoading(){
        return isVisible && isViewInit;
    }
    /**
     * This can run many times, on each resume and on each change to visible. Every run replaces
     * httpUtil with a new instance.
     */
    protected void onVisible() {
        Log.e("BaseFragment", "===== on Visible =====");
        httpUtil = new HttpUtil(getContext());
    }

}
