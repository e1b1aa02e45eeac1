/*
 * Dialog built in code as a white vertical stack of three tappable text rows, pinned full-width to
 * the bottom of the screen. The dialog is its own click listener. onClick matches the tapped row
 * by identity, runs the matching abstract hook, and then cancels the dialog on every tap,
 * including the cancel row. Subclasses supply the two actions.
 */
package com.pelsavel.friendstochat.view.popWindowView;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Bottom sheet with "take a photo", "pick from the album" and "cancel" rows. An action row calls
 * its callback and then closes the sheet.
 */
public abstract class Dialogchoosephoto extends Dialog implements View.OnClickListener {
    private TextView btnPickByTake, btnPickBySelect, btnPickByCancel;

    public Dialogchoosephoto(Activity activity) {
        super(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before setContentView, so this comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        btnPickByTake = addRow(root, "拍照");
        btnPickBySelect = addRow(root, "从相册选择");
        btnPickByCancel = addRow(root, "取消");
        setContentView(root);
        Window window = getWindow();
        // A transparent window background removes the default dialog frame around the rows.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(Gravity.BOTTOM);
        // Set after setContentView so the window spans the screen width and wraps the rows'
        // height.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
    }

    private TextView addRow(LinearLayout root, String text) {
        TextView row = new TextView(getContext());
        row.setText(text);
        row.setTextSize(16);
        row.setTextColor(Color.parseColor("#333333"));
        row.setGravity(Gravity.CENTER);
        row.setOnClickListener(this);
        // Rows are 50dp tall, which is 150px at density 3.
        int height = (int) (50 * getContext().getResources().getDisplayMetrics().density);
        root.addView(row, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
        return row;
    }

    @Override
    public void onClick(View v) {
        if (v == btnPickByTake) {
            btnPickByTake();
        } else if (v == btnPickBySelect) {
            btnPickBySelect();
        }
        // Runs for every row; for the cancel row it is the only effect. cancel, unlike dismiss,
        // also fires any cancel listener.
        cancel();
    }

    public abstract void btnPickByTake();

    public abstract void btnPickBySelect();
}
