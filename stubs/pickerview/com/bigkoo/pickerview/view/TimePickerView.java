// Stand-in for Android-PickerView's view.TimePickerView: year/month/day/hour/minute/second columns (those asked for) within a date range, in a bottom dialog; on confirm the chosen Date goes to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] MAX = {9999, 11, 31, 23, 59, 59};
    private static final int[] MIN = {0, 0, 1, 0, 0, 0};

    private final OnTimeSelectListener listener;
    private final int[] values = new int[6];
    private final int[] start = new int[6];
    private final int[] end = new int[6];
    private final int[] lows = new int[6];
    private final WheelView[] wheels = new WheelView[6];

    public TimePickerView(Context context, PickerStyle style, OnTimeSelectListener listener, Calendar date,
                          Calendar startDate, Calendar endDate, boolean[] type, String[] labels, int[] xOffsets) {
        super(context, style);
        this.listener = listener;
        for (int k = 0; k < 6; k++) {
            values[k] = date.get(FIELDS[k]);
            start[k] = startDate.get(FIELDS[k]);
            end[k] = endDate.get(FIELDS[k]);
            if (type[k]) {
                final int field = k;
                wheels[k] = addWheel(labels[k], xOffsets[k]);
                wheels[k].setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int index) {
                        values[field] = lows[field] + index;
                        refresh();
                    }
                });
            }
        }
        refresh();
    }

    /** 按起止日期和当月天数限定每列的范围，再填充各列 */
    private void refresh() {
        boolean atStart = true;
        boolean atEnd = true;
        Calendar calendar = Calendar.getInstance();
        for (int k = 0; k < 6; k++) {
            int low = MIN[k];
            int high = MAX[k];
            if (FIELDS[k] == Calendar.DAY_OF_MONTH) {
                calendar.clear();
                calendar.set(values[0], values[1], 1);
                high = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            }
            if (atStart) {
                low = Math.max(low, start[k]);
            }
            if (atEnd) {
                high = Math.min(high, end[k]);
            }
            values[k] = Math.max(low, Math.min(values[k], high));
            lows[k] = low;
            atStart &= values[k] == start[k];
            atEnd &= values[k] == end[k];
            if (wheels[k] != null) {
                List<String> items = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    items.add(String.valueOf(FIELDS[k] == Calendar.MONTH ? v + 1 : v));
                }
                wheels[k].setItems(items, values[k] - low);
            }
        }
    }

    @Override
    public void returnData() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(values[0], values[1], values[2], values[3], values[4], values[5]);
        // The View argument passed here is null; Android-PickerView passes the view that was
        // clicked to confirm.
        listener.onTimeSelect(calendar.getTime(), null);
    }
}
