/*
 * Shows a full-screen popup with six text fields prefilled from the constructor arguments and
 * hands their edited values back through a callback. The confirm button reads all six fields,
 * passes them to the registered SelectCategory listener, then dismisses. The cancel button only
 * dismisses. A listener must be registered through SelectCategory before confirm is tapped.
 */
package com.pelsavel.friendstochat.view.popWindowView.ambassador;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.pelsavel.friendstochat.R;

public class FateWallWindow extends PopupWindow implements View.OnClickListener {
    private EditText edit_name;
    private EditText edit_code;
    private EditText edit_sage;
    private EditText edit_eage;
    private EditText edit_sheight;
    private EditText edit_eheight;
    private SelectCategory selectCategory;
    public FateWallWindow(Activity context, String name, String code, String sage, String eage, String sheight, String eheight) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_fate_wall_window, null);
        DisplayMetrics dm = new DisplayMetrics();
        // The window is sized to the default display's full pixel width and height, so it covers
        // the whole screen.
        context.getWindowManager().getDefaultDisplay().getMetrics(dm);
        setContentView(view);
        setWidth(dm.widthPixels);
        setHeight(dm.heightPixels);
        edit_name=view.findViewById(R.id.edit_name);
        edit_code=view.findViewById(R.id.edit_code);
        edit_sage=view.findViewById(R.id.edit_sage);
        edit_eage=view.findViewById(R.id.edit_eage);
        edit_sheight=view.findViewById(R.id.edit_sheight);
        edit_eheight=view.findViewById(R.id.edit_eheight);
        edit_name.setText(name);
        edit_code.setText(code);
        edit_sage.setText(sage);
        edit_eage.setText(eage);
        edit_sheight.setText(sheight);
        edit_eheight.setText(eheight);
        view.findViewById(R.id.ll_sure).setOnClickListener(this);
        view.findViewById(R.id.ll_cancle).setOnClickListener(this);
        // Touches outside the window do not close it, so only the two buttons dismiss it.
        // Focusable lets the fields receive keyboard input.
        setOutsideTouchable(false);
        setTouchable(true);
        setFocusable(true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_cancle:
                dismiss();
                break;
            // The values read here are the current field contents, which may differ from the
            // constructor values or be empty strings.
            case R.id.ll_sure:
                String name=edit_name.getText().toString();
                String code=edit_code.getText().toString();
                String sage=edit_sage.getText().toString();
                String eage=edit_eage.getText().toString();
                String sheight=edit_sheight.getText().toString();
                String eheight=edit_eheight.getText().toString();
                // The listener field stays null until the SelectCategory setter has been called.
                selectCategory.selectCategory(name,code,sage,eage,sheight,eheight);
                dismiss();
                break;
        }

    }

    /**
     * Each call replaces any previously registered listener.
     */
    public void SelectCategory(SelectCategory selectCategory) {
        this.selectCategory = selectCategory;
    }

    /**
     * The arguments arrive in the same order as the constructor's parameters.
     */
    public interface SelectCategory {
        void selectCategory(String name, String code, String sage, String eage, String sheight, String eheight);
    }
}
