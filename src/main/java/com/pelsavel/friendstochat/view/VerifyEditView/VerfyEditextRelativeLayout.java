/*
 * Holds a row of one-digit number boxes in a LinearLayout that setEditTextVisi rebuilds. Typing a
 * digit moves focus to the next box. getEditContent joins the boxes' text in order, and
 * setEditText spreads a string over the boxes one character each.
 */
package com.pelsavel.friendstochat.view.VerifyEditView;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * A row of one-digit boxes (as many as setEditTextVisi asks for) read and written as one string.
 */
public class VerfyEditextRelativeLayout extends RelativeLayout {
    private final LinearLayout boxes;

    public VerfyEditextRelativeLayout(Context context) {
        this(context, null);
    }

    public VerfyEditextRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        boxes = new LinearLayout(context);
        addView(boxes, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    // 显示几个输入框
    public void setEditTextVisi(int count) {
        boxes.removeAllViews();
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < count; i++) {
            EditText box = new EditText(getContext());
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Each box holds at most one character, and that limit is what makes the focus jump
            // after a single digit work.
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            // Each box captures the index of the box after it; the last box has no box to move to.
            final int next = i + 1;
            box.addTextChangedListener(new TextWatcher() {
                public void beforeTextChanged(CharSequence s, int start, int c, int after) {
                }

                public void onTextChanged(CharSequence s, int start, int before, int c) {
                }

                // 输入一位后跳到下一个输入框
                public void afterTextChanged(Editable s) {
                    if (s.length() == 1 && next < boxes.getChildCount()) {
                        boxes.getChildAt(next).requestFocus();
                    }
                }
            });
            boxes.addView(box, new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    public String getEditContent() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < boxes.getChildCount(); i++) {
            // Empty boxes add nothing, so boxes holding 1, nothing and 3 read back as "13".
            sb.append(((EditText) boxes.getChildAt(i)).getText().toString());
        }
        return sb.toString();
    }

    // 按位填入各输入框,多出的位丢弃
    public void setEditText(String text) {
        // With four boxes, "12" fills them with 1, 2, "" and "", and characters beyond the last
        // box are dropped. Each setText also fires that box's watcher, so focus moves along the
        // filled boxes.
        for (int i = 0; i < boxes.getChildCount(); i++) {
            ((EditText) boxes.getChildAt(i)).setText(i < text.length() ? String.valueOf(text.charAt(i)) : "");
        }
    }
}
