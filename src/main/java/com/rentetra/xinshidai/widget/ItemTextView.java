/*
 * A read-only name/value row. init inflates a layout and moves its two TextViews into this
 * LinearLayout. It then applies XML attributes for name, value, value colour and optional left and
 * right icons, and sets a white background. After init, the getters and setters only read or
 * replace the two texts.
 */
package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rentetra.xinshidai.R;

public class ItemTextView extends LinearLayout {

    private TextView tv_item_name;
    private TextView tv_item_value;
    private Drawable mRightDrawable;
    private Drawable mLeftDrawable;
    private int mValueColor;

    public ItemTextView(Context context) {
        super(context);
        init(null, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public ItemTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflated without attaching; the children are detached from the temporary parent and
        // re-added here with their own layout params, which avoids an extra nesting level.
        ViewGroup temp = (ViewGroup) LayoutInflater.from(getContext()).inflate(R.layout.ui_item_text_view, this, false);
        View[] views = new View[temp.getChildCount()];
        for (int i = 0; i < temp.getChildCount(); i++) {
            views[i] = temp.getChildAt(i);
        }
        temp.removeAllViews();
        for (int i = 0; i < views.length; i++) {
            addView(views[i], views[i].getLayoutParams());
        }

        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.ItemTextView, defStyle, 0);
        String name = typedArray.getString(R.styleable.ItemTextView_item_a_name);
        String value = typedArray.getString(R.styleable.ItemTextView_item_b_value);

        if (typedArray.hasValue(R.styleable.ItemTextView_item_d_right_drawable)) {
            mRightDrawable = typedArray.getDrawable(R.styleable.ItemTextView_item_d_right_drawable);
        }
        if (typedArray.hasValue(R.styleable.ItemTextView_item_e_left_drawable)) {
            mLeftDrawable = typedArray.getDrawable(R.styleable.ItemTextView_item_e_left_drawable);
        }

        // mValueColor stays 0 when the attribute is absent; the check further down reads 0 as
        // "keep the layout's colour".
        if (typedArray.hasValue(R.styleable.ItemTextView_item_c_value_color)) {
            mValueColor = typedArray.getColor(R.styleable.ItemTextView_item_c_value_color, Color.BLACK);
        }

        typedArray.recycle();

        tv_item_name = findViewById(R.id.ui_tv_item_name);
        tv_item_value = findViewById(R.id.ui_tv_item_value);

        // Missing name or value attributes show as empty text instead of null.
        tv_item_name.setText(name != null? name : "");
        tv_item_value.setText(value != null? value : "");
        if (mRightDrawable != null) {
            // Bounds are required by setCompoundDrawables; the minimum size draws each icon at its
            // own dimensions.
            mRightDrawable.setBounds(0, 0, mRightDrawable.getMinimumWidth(), mRightDrawable.getMinimumHeight());
            tv_item_value.setCompoundDrawables(null, null, mRightDrawable, null);
        }
        if (mLeftDrawable != null) {
            mLeftDrawable.setBounds(0, 0, mLeftDrawable.getMinimumWidth(), mLeftDrawable.getMinimumHeight());
            tv_item_name.setCompoundDrawables(mLeftDrawable, null, null, null);
        }

        // Because 0 means "no colour given", an explicit fully transparent colour (also 0) is not
        // applied either.
        if (mValueColor != 0) {
            tv_item_value.setTextColor(mValueColor);
        }

        // Runs after the superclass constructor has applied the XML attributes, so it replaces any
        // background set on this view in XML.
        setBackgroundColor(getResources().getColor(R.color.white));
    }
    public String getValue() {
        return tv_item_value.getText().toString();
    }
    public void setValue(String value) {
        tv_item_value.setText(value);
    }
    public String getName() {
        return tv_item_name.getText().toString();
    }
    public void setName(String name) {
        tv_item_name.setText(name);
    }
}
