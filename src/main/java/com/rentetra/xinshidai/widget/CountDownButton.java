package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A "get code" button. start() disables it and counts down once a second ("60s" ... "1s"), then
 * enables it again showing the default text (setDefaultText; the layout's text until then).
 * By default a tap starts the count itself; ifStartAuto(false) leaves that to start().
 */
public class CountDownButton extends AppCompatButton {

    /** Seconds counted down by start(). */
    public static final int COUNT_SECONDS = 60;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence defaultText;
    private boolean startAuto = true;
    private int secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (secondsLeft > 0) {
                setText(secondsLeft + "s");
                secondsLeft--;
                handler.postDelayed(this, 1000);
            } else {
                setEnabled(true);
                setText(defaultText);
            }
        }
    };

    public CountDownButton(Context context) {
        this(context, null);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        defaultText = getText();
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultText = getText();
    }

    /** The text shown once a count has ended. */
    public void setDefaultText(String text) {
        defaultText = text;
    }

    /** Whether a tap starts the count by itself. */
    public void ifStartAuto(boolean startAuto) {
        this.startAuto = startAuto;
    }

    /** Starts (or restarts) the count. */
    public void start() {
        handler.removeCallbacks(tick);
        setEnabled(false);
        secondsLeft = COUNT_SECONDS;
        tick.run();
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (startAuto) {
            start();
        }
        return handled;
    }
}
