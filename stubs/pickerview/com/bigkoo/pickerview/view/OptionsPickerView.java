// Stand-in for Android-PickerView's view.OptionsPickerView: up to three linked option columns in a bottom dialog; on confirm the chosen indexes go to the listener.
package com.bigkoo.pickerview.view;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView extends BasePickerView {

    private final OnOptionsSelectListener listener;
    private final int[] selectOptions;
    private final String[] labels;
    private final boolean restoreItem;
    private List<? extends List<?>> options2;
    private List<? extends List<? extends List<?>>> options3;
    private WheelView wheel1, wheel2, wheel3;

    public OptionsPickerView(Context context, PickerStyle style, OnOptionsSelectListener listener,
                             int[] selectOptions, String[] labels, boolean restoreItem) {
        super(context, style);
        this.listener = listener;
        this.selectOptions = selectOptions;
        this.labels = labels;
        this.restoreItem = restoreItem;
    }

    public void setPicker(List<?> options1) {
        setPicker(options1, null, null, null);
    }

    public void setPicker(List<?> options1, List<? extends List<?>> options2, List<? extends List<? extends List<?>>> options3) {
        setPicker(options1, options2, options3, null);
    }

    /** 两级联动，两列中间显示 middleText(如"至") */
    public void setPicker(List<?> options1, List<? extends List<?>> options2, String middleText) {
        setPicker(options1, options2, null, middleText);
    }

    private void setPicker(List<?> options1, List<? extends List<?>> options2,
                           List<? extends List<? extends List<?>>> options3, String middleText) {
        this.options2 = options2;
        this.options3 = options3;
        clearWheels();
        wheel1 = addWheel(labels[0], 0);
        if (middleText != null) {
            addText(middleText);
        }
        wheel2 = options2 == null ? null : addWheel(labels[1], 0);
        wheel3 = options3 == null ? null : addWheel(labels[2], 0);
        wheel1.setItems(texts(options1), selectOptions[0]);
        fillWheel2(selectOptions[1]);
        fillWheel3(selectOptions[2]);
        wheel1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillWheel2(restoreItem || wheel2 == null ? 0 : wheel2.getSelected());
                fillWheel3(restoreItem || wheel3 == null ? 0 : wheel3.getSelected());
            }
        });
        if (wheel2 != null) {
            wheel2.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int index) {
                    fillWheel3(restoreItem || wheel3 == null ? 0 : wheel3.getSelected());
                }
            });
        }
    }

    private void fillWheel2(int selected) {
        if (wheel2 != null) {
            wheel2.setItems(texts(childAt(options2, wheel1.getSelected())), selected);
        }
    }

    private void fillWheel3(int selected) {
        if (wheel3 != null) {
            wheel3.setItems(texts(childAt(childAt(options3, wheel1.getSelected()), wheel2.getSelected())), selected);
        }
    }

    private static List<?> childAt(List<?> list, int index) {
        return index < list.size() ? (List<?>) list.get(index) : new ArrayList<>();
    }

    private static List<String> texts(List<?> items) {
        List<String> texts = new ArrayList<>();
        for (Object item : items) {
            // Each item is shown as its String.valueOf text; Android-PickerView shows
            // getPickerViewText() for items that implement its IPickerViewData.
            texts.add(String.valueOf(item));
        }
        return texts;
    }

    @Override
    public void returnData() {
        // The View argument passed here is null; Android-PickerView passes the view that was
        // clicked to confirm.
        listener.onOptionsSelect(wheel1.getSelected(), wheel2 == null ? 0 : wheel2.getSelected(),
                wheel3 == null ? 0 : wheel3.getSelected(), null);
    }
}
