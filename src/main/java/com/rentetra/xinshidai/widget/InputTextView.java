/*
 * A form row that pairs a label TextView with an EditText, both inflated from a layout and moved
 * directly into this LinearLayout. init reads XML attributes for the label, initial text, hint,
 * left and right icons, editability and an input-type code. It maps that code to an Android
 * InputType and keeps it in mDefaultInputType. setEnableEdit relies on that stored type to restore
 * editing after switching to TYPE_NULL, so init must set it before calling that method. The public
 * methods forward text, filters and watchers straight to the two child views.
 */
package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetra.xinshidai.R;

public class InputTextView extends LinearLayout {

    /**
     * Values of the input_a_type attribute; init maps each one to an InputType.
     */
    private static final int INPUT_TYPE_TEXT = 1;
    private static final int INPUT_TYPE_NUMBER_NORMAL = 2;
    private static final int INPUT_TYPE_PASSWORD = 3;
    private static final int INPUT_TYPE_PHONE = 4;

    private TextView tv_input_name;
    private EditText et_input_text;

    private String mInputName;
    private String mInputText;
    private boolean mEnableEdit;
    private Drawable mLeftDrawable;
    private Drawable mRightDrawable;
    private String mInputHint;
    /**
     * Input type used while editing is enabled; setEnableEdit swaps between this and TYPE_NULL, so
     * it must hold the real type before that method first runs.
     */
    private int mDefaultInputType;

    public InputTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public InputTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public InputTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // The layout is inflated without attaching, and its children are then moved into this
        // view, so no extra layout level is created; their layout params still come from the XML.
        ViewGroup temp = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ui_input_text_view, this, false);
        View[] views = new View[temp.getChildCount()];
        for (int i = 0; i < temp.getChildCount(); i++) {
            views[i] = temp.getChildAt(i);
        }
        // A view that still has a parent cannot be added to another, so the children are detached
        // here before addView.
        temp.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            addView(views[i], views[i].getLayoutParams());
        }
        // These lookups only succeed once the children have been moved into this view.
        tv_input_name = findViewById(R.id.ui_tv_input_name);
        et_input_text = findViewById(R.id.ui_et_input_text);

        // Load attributes
        final TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.InputTextView, defStyle, 0);

        mInputName = typedArray.getString(R.styleable.InputTextView_input_b_name);
        mInputText = typedArray.getString(R.styleable.InputTextView_input_c_text);
        mEnableEdit = typedArray.getBoolean(R.styleable.InputTextView_input_f_enable_edit, true);

        // When the hint, drawable or other optional attributes are absent, their fields stay null
        // and the null checks further down skip them.
        if (typedArray.hasValue(R.styleable.InputTextView_input_g_hint)) {
            mInputHint = typedArray.getString(R.styleable.InputTextView_input_g_hint);
        }

        if (typedArray.hasValue(R.styleable.InputTextView_input_d_right_drawable)) {
            mRightDrawable = typedArray.getDrawable(R.styleable.InputTextView_input_d_right_drawable);
        }
        if (typedArray.hasValue(R.styleable.InputTextView_input_e_left_drawable)) {
            mLeftDrawable = typedArray.getDrawable(R.styleable.InputTextView_input_e_left_drawable);
        }

        // Falls back to INPUT_TYPE_TEXT when the attribute is not set.
        int inputTextType = typedArray.getInt(R.styleable.InputTextView_input_a_type, INPUT_TYPE_TEXT);

        typedArray.recycle();

        switch (inputTextType) {
            case INPUT_TYPE_NUMBER_NORMAL:
                et_input_text.setInputType(InputType.TYPE_CLASS_NUMBER);
                mDefaultInputType = InputType.TYPE_CLASS_NUMBER;
                break;
            case INPUT_TYPE_PASSWORD:
                et_input_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                mDefaultInputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case INPUT_TYPE_PHONE:
                et_input_text.setInputType(InputType.TYPE_CLASS_PHONE);
                mDefaultInputType = InputType.TYPE_CLASS_PHONE;
                break;
            case INPUT_TYPE_TEXT:
                et_input_text.setInputType(InputType.TYPE_CLASS_TEXT);
                mDefaultInputType = InputType.TYPE_CLASS_TEXT;
                break;
            // An unknown code still gets a plain text type, which reaches the EditText through the
            // setEnableEdit call below.
            default:
                mDefaultInputType = InputType.TYPE_CLASS_TEXT;
        }

        tv_input_name.setText(mInputName != null? mInputName : "");
        et_input_text.setText(mInputText != null ? mInputText : "");
        if (mRightDrawable != null) {
            // setCompoundDrawables uses the bounds as given, so they are set to the drawable's
            // minimum size to draw it at its own dimensions.
            mRightDrawable.setBounds(0, 0, mRightDrawable.getMinimumWidth(), mRightDrawable.getMinimumHeight());
            et_input_text.setCompoundDrawables(null, null, mRightDrawable, null);
        }
        if (mLeftDrawable != null) {
            mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
            tv_input_name.setCompoundDrawables(mLeftDrawable, null, null, null);
        }
        // Runs after the switch and replaces the type set there: with editing disabled, the
        // EditText ends up with TYPE_NULL even though mDefaultInputType keeps, for example,
        // TYPE_CLASS_PHONE for code 4.
        setEnableEdit(mEnableEdit);
        if (mInputHint != null) {
            et_input_text.setHint(mInputHint);
        }
        et_input_text.setHintTextColor(Color.LTGRAY);
    }
    public void setInputName(String name) {
        tv_input_name.setText(name);
    }
    public String getInputName() {
        return tv_input_name.getText().toString();
    }
    public void setInputText(String text) {
        et_input_text.setText(text);
    }

    public String getInputText() {
        return et_input_text.getText().toString();
    }
    /**
     * Disabling sets TYPE_NULL, so the soft keyboard does not open for input, and turns the text
     * grey; enabling restores the type chosen in init and black text.
     */
    public void setEnableEdit(boolean enable) {
        et_input_text.setInputType(enable ? mDefaultInputType : InputType.TYPE_NULL);
        et_input_text.setTextColor(enable ? Color.BLACK : Color.GRAY);
    }
    public void addTextChangedListener(TextWatcher watcher) {
        et_input_text.addTextChangedListener(watcher);
    }

    /**
     * Replaces every filter on the EditText, so any existing filters that should stay must be
     * fetched with getFilters and passed back in.
     */
    public void setFilters(InputFilter[] filters) {
        et_input_text.setFilters(filters);
    }
    public InputFilter[] getFilters() {
        return et_input_text.getFilters();
    }

    public void removeTextChangeListener(TextWatcher watcher) {
        et_input_text.removeTextChangedListener(watcher);
    }
}
