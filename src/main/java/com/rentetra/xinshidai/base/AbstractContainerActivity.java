/*
 * Helpers for a title bar. Each looks its view up by id on every call, so it works only after a
 * layout holding those ids is set, and it does nothing when the view is absent.
 */
package com.rentetra.xinshidai.base;

import android.view.View;
import android.widget.TextView;

import com.rentetra.xinshidai.R;

/**
 * A screen with the title bar (layout_title_bar): back button, title and a right-hand text.
 */
public class AbstractContainerActivity extends BaseActivity {

    public interface onRightClick {
        void click();
    }

    public void onClickBack() {
        finish();
    }

    /**
     * A String argument picks this overload over Activity.setTitle(CharSequence), so it fills
     * tv_title instead of the window title.
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    public void setTvTitleRight(String text) {
        setTvTitleRight(text, null);
    }

    public void setTvTitleRight(String text, final onRightClick rightClick) {
        TextView tvTitleRight = findViewById(R.id.tv_title_right);
        if (tvTitleRight == null) {
            return;
        }
        tvTitleRight.setVisibility(View.VISIBLE);
        tvTitleRight.setText(text);
        // A null listener leaves any earlier one attached, so the one-argument form does not clear
        // it.
        if (rightClick != null) {
            tvTitleRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClick.click();
                }
            });
        }
    }
}
