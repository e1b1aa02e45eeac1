/*
 * Builds an untitled dialog in code, with Cancel and Confirm buttons above three NumberPicker
 * wheels for year, month and day. The wheels start at the constructor's date. Changing the year or
 * month wheel calls updateDays, which caps the day wheel at that month's real length. Confirm
 * passes the picked values to the PriorityListener as strings, and either button dismisses the
 * dialog.
 */
package com.pelsavel.friendstochat.view.whileView.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * Date picker dialog: year, month and day wheels starting at the given date (month 0-based, as
 * Calendar gives it). Confirm hands back "yyyy", "MM", "dd".
 */
public class ChioseDateDialog extends Dialog implements View.OnClickListener {
    private final PriorityListener lis;
    /**
     * month is 0-based and is shown as month + 1; width and height size only the wheel row.
     */
    private final int year, month, day, width, height;
    private NumberPicker yearView, monthView, dayView;
    private Button btnSure, btnCancel;

    public ChioseDateDialog(Context context, PriorityListener lis, int year, int month, int day, int width, int height) {
        super(context);
        this.lis = lis;
        this.year = year;
        this.month = month;
        this.day = day;
        this.width = width;
        this.height = height;
    }

    public interface PriorityListener {
        void refreshPriorityUI(String year, String month, String day);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The title must be dropped before any content is set, since the window refuses that
        // request once content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(getContext());
        btnCancel = new Button(getContext());
        btnCancel.setText("取消");
        btnSure = new Button(getContext());
        btnSure.setText("确定");
        buttons.addView(btnCancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(btnSure, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        btnCancel.setOnClickListener(this);
        btnSure.setOnClickListener(this);
        root.addView(buttons);

        LinearLayout wheels = new LinearLayout(getContext());
        wheels.setGravity(Gravity.CENTER);
        // The year wheel runs from 100 years before the start year up to it, so no later year can
        // be picked.
        yearView = picker(wheels, year - 100, year, year);
        monthView = picker(wheels, 1, 12, month + 1);
        // The day wheel starts at 31 and is trimmed by updateDays just below; if the start day is
        // past the month's end, NumberPicker lowers the value when its maximum drops.
        dayView = picker(wheels, 1, 31, day);
        NumberPicker.OnValueChangeListener fixDays = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDays();
            }
        };
        yearView.setOnValueChangedListener(fixDays);
        monthView.setOnValueChangedListener(fixDays);
        // Called once so the starting month already has its correct day range before the user
        // touches a wheel.
        updateDays();
        // Like the other wheel dialogs, the wheel area is a third of the screen height.
        root.addView(wheels, new LinearLayout.LayoutParams(width, height / 3 + 10));
        setContentView(root);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private NumberPicker picker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        // Blocking descendant focus keeps the wheel's inner edit field from taking focus, so
        // values change by scrolling rather than typing.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    // 按所选年月限制日的最大值(含闰年二月)
    private void updateDays() {
        // Calendar months are 0-based, hence the minus one; getActualMaximum on day 1 of that
        // month gives its true length, e.g. 29 for February of a leap year.
        Calendar c = new GregorianCalendar(yearView.getValue(), monthView.getValue() - 1, 1);
        dayView.setMaxValue(c.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    @Override
    public void onClick(View v) {
        // Only Confirm reports, with month and day zero-padded under Locale.US (3 becomes "03")
        // and the year unpadded; Cancel just closes.
        if (v == btnSure) {
            lis.refreshPriorityUI(String.valueOf(yearView.getValue()),
                    String.format(Locale.US, "%02d", monthView.getValue()), String.format(Locale.US, "%02d", dayView.getValue()));
        }
        dismiss();
    }
}
