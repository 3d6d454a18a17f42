/*
 * Builds its own BOX_COUNT single-character EditText children at equal width, and wires each one
 * to a text watcher and a key listener through the index captured when the box is made. Apart from
 * the listener, the children's text is the only state: focus moves and the completion scan read
 * and write those boxes directly, with no separate buffer. A filled box pushes focus forward and
 * then scans the whole row, which reports the joined digits only when no box is empty.
 */
package com.rentetra.xinshidai.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of BOX_COUNT one-digit boxes (its children, box 0 first). A digit typed into a box moves
 * the focus to the next one, delete in an empty box goes back one; when every box holds a digit
 * the listener gets the whole code.
 */
public class VerificationCodeInput extends LinearLayout {

    /** Number of digits in an SMS code. */
    public static final int BOX_COUNT = 6;

    private Listener listener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < BOX_COUNT; i++) {
            // Width 0 with weight 1 gives every box an equal share of the row. Boxes are added in
            // index order, so getChildAt(i) below is always box i.
            addView(createBox(i), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    private EditText createBox(final int index) {
        EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        box.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Caps each box at one character, so a box's length is 0 or 1 and six full boxes make a
        // six-character code.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box, such as one cleared by the delete handling below, neither moves
                // focus nor checks completion.
                if (s.length() == 0) {
                    return;
                }
                // The last box keeps the focus once it is filled.
                if (index + 1 < BOX_COUNT) {
                    getChildAt(index + 1).requestFocus();
                }
                // Runs on every non-empty change, so a full row reports again if any of its boxes
                // is typed into again.
                checkComplete();
            }
        });
        box.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete, in an already empty box other than box 0, steps
                // back: it clears the previous box, focuses it and returns true to consume the
                // key. A delete in a filled box is left to the EditText.
                if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                        && ((EditText) v).length() == 0 && index > 0) {
                    EditText previous = (EditText) getChildAt(index - 1);
                    previous.setText("");
                    previous.requestFocus();
                    return true;
                }
                return false;
            }
        });
        return box;
    }

    private void checkComplete() {
        // Joins the boxes in order and stops at the first empty one, so 1,2,3,_,5,6 reports
        // nothing. With no listener set, a full row is ignored.
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < BOX_COUNT; i++) {
            EditText box = (EditText) getChildAt(i);
            if (box.length() == 0) {
                return;
            }
            code.append(box.getText());
        }
        if (listener != null) {
            listener.onComplete(code.toString());
        }
    }

    public void setOnCompleteListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onComplete(String content);
    }
}
