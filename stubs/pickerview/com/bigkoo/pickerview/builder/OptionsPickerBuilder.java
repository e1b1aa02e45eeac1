// Stand-in for Android-PickerView's builder.OptionsPickerBuilder: collects the settings of an options picker, build() makes it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.PickerStyle;

/**
 * Each setter writes one field of a single PickerStyle, or of the builder itself, and returns the
 * builder for chaining. build() then passes the style, listener, selected indexes, labels and
 * restore flag to a new OptionsPickerView.
 */
public class OptionsPickerBuilder {

    private final Context context;
    private final OnOptionsSelectListener listener;
    private final PickerStyle style = new PickerStyle();
    private final int[] selectOptions = new int[3];
    private String[] labels = {"", "", ""};
    private boolean restoreItem;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 自定义顶部布局，customListener 拿到布局去绑定按钮 */
    public OptionsPickerBuilder setLayoutRes(int res, CustomListener customListener) {
        style.layoutRes = res;
        style.customListener = customListener;
        return this;
    }

    public OptionsPickerBuilder setTitleText(String text) {
        style.titleText = text;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int color) {
        style.titleColor = color;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int color) {
        style.bgColor = color;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int color) {
        style.dividerColor = color;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int color) {
        style.textColorCenter = color;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int sizeSp) {
        style.contentTextSize = sizeSp;
        return this;
    }

    public OptionsPickerBuilder setItemVisibleCount(int count) {
        style.itemVisibleCount = count;
        return this;
    }

    public OptionsPickerBuilder setLineSpacingMultiplier(float multiplier) {
        style.lineSpacingMultiplier = multiplier;
        return this;
    }

    public OptionsPickerBuilder isAlphaGradient(boolean alphaGradient) {
        style.alphaGradient = alphaGradient;
        return this;
    }

    public OptionsPickerBuilder isCenterLabel(boolean centerLabel) {
        style.centerLabel = centerLabel;
        return this;
    }

    public OptionsPickerBuilder isRestoreItem(boolean restoreItem) {
        this.restoreItem = restoreItem;
        return this;
    }

    public OptionsPickerBuilder setLabels(String label1, String label2, String label3) {
        labels = new String[]{label1, label2, label3};
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1) {
        return setSelectOptions(option1, 0, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2) {
        return setSelectOptions(option1, option2, 0);
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        selectOptions[0] = option1;
        selectOptions[1] = option2;
        selectOptions[2] = option3;
        return this;
    }

    public OptionsPickerView build() {
        return new OptionsPickerView(context, style, listener, selectOptions, labels, restoreItem);
    }
}
