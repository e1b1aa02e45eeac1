/*
 * Makes RadioButtons anywhere inside a RelativeLayout behave as one radio group. Each directly
 * added child is searched by hook, which gives every RadioButton it finds the shared
 * childListener. When a button becomes checked, that listener clears every other RadioButton in
 * the tree through uncheckOthers and then tells the outside listener.
 */
package com.pelsavel.friendstochat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that keeps the RadioButtons anywhere inside it mutually exclusive and reports
 * the one that becomes checked.
 */
public class RelativeRadioGroup extends RelativeLayout {
    private CompoundButton.OnCheckedChangeListener listener;
    /**
     * True while uncheckOthers runs, so callbacks raised by the buttons being unchecked return
     * without starting another sweep.
     */
    private boolean updating = false;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            // Unchecks are never reported, so the outside listener only ever receives isChecked as
            // true.
            if (updating || !isChecked) {
                return;
            }
            updating = true;
            uncheckOthers(RelativeRadioGroup.this, button);
            updating = false;
            if (listener != null) {
                listener.onCheckedChanged(button, true);
            }
        }
    };

    public RelativeRadioGroup(Context context) {
        super(context);
    }

    public RelativeRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // Only the RadioButtons inside the child when it is added are reached. Hooking replaces
        // any checked-change listener that was set on them earlier.
        hook(child);
    }

    private void hook(View view) {
        if (view instanceof RadioButton) {
            ((RadioButton) view).setOnCheckedChangeListener(childListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hook(group.getChildAt(i));
            }
        }
    }

    private void uncheckOthers(View view, CompoundButton checked) {
        if (view instanceof RadioButton) {
            if (view != checked) {
                ((RadioButton) view).setChecked(false);
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                uncheckOthers(group.getChildAt(i), checked);
            }
        }
    }
}
