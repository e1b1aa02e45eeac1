// Stand-in for Android-PickerView's common picker part: a bottom dialog with a top bar (the caller's custom layout, or cancel/title/confirm) over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

abstract class BasePickerView {

    final Context context;
    final PickerStyle style;
    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout wheels;

    BasePickerView(Context context, PickerStyle style) {
        this.context = context;
        this.style = style;
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(style.bgColor);
        if (style.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(style.layoutRes, container, false);
            container.addView(custom, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            if (style.customListener != null) {
                style.customListener.customLayout(custom);
            }
        } else {
            container.addView(topBar());
        }
        wheels = new LinearLayout(context);
        container.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Every picker here lives in a Dialog, so getDialog never returns null; Android-PickerView
        // by default adds the picker to the activity's decor view and creates a Dialog only in
        // dialog mode.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private View topBar() {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        TextView title = barText(style.titleText);
        title.setTextColor(style.titleColor);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);
        return bar;
    }

    private TextView barText(String text) {
        TextView view = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
        return view;
    }

    WheelView addWheel(String label, int xOffset) {
        WheelView wheel = new WheelView(context, style);
        wheel.setLabel(label, xOffset);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    void addText(String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(style.textColorCenter);
        view.setGravity(Gravity.CENTER);
        wheels.addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void clearWheels() {
        wheels.removeAllViews();
    }

    /** 把当前选中的值交给监听器 */
    public abstract void returnData();

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public Dialog getDialog() {
        return dialog;
    }

    public ViewGroup getDialogContainerLayout() {
        return container;
    }
}
