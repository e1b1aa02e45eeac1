// Stand-in for Android-PickerView's builder.TimePickerBuilder: collects the settings of a date/time picker, build() makes it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.PickerStyle;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {

    private final Context context;
    private final OnTimeSelectListener listener;
    private final PickerStyle style = new PickerStyle();
    private Calendar date = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    /**
     * All six columns show by default in this stub, unlike Android-PickerView, which shows only
     * year, month and day unless setType is called.
     */
    private boolean[] type = {true, true, true, true, true, true};
    private String[] labels = {"年", "月", "日", "时", "分", "秒"};
    private int[] xOffsets = new int[6];

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
        startDate = Calendar.getInstance();
        startDate.set(1900, Calendar.JANUARY, 1, 0, 0, 0);
        endDate = Calendar.getInstance();
        endDate.set(2100, Calendar.DECEMBER, 31, 23, 59, 59);
    }

    public TimePickerBuilder setLayoutRes(int res, CustomListener customListener) {
        style.layoutRes = res;
        style.customListener = customListener;
        return this;
    }

    /** 初始选中的时间 */
    public TimePickerBuilder setDate(Calendar date) {
        this.date = date;
        return this;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    /** 年、月、日、时、分、秒各列是否显示 */
    public TimePickerBuilder setType(boolean[] type) {
        this.type = type;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setTextXOffset(int year, int month, int day, int hours, int mins, int seconds) {
        xOffsets = new int[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder setContentTextSize(int sizeSp) {
        style.contentTextSize = sizeSp;
        return this;
    }

    public TimePickerBuilder setItemVisibleCount(int count) {
        style.itemVisibleCount = count;
        return this;
    }

    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) {
        style.lineSpacingMultiplier = multiplier;
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) {
        style.centerLabel = centerLabel;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(context, style, listener, date, startDate, endDate, type, labels, xOffsets);
    }
}
