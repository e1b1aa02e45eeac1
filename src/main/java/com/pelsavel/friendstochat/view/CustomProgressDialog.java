/*
 * Builds an untitled loading dialog through createDialog, the only way to get one because the
 * constructor is private.
 */
package com.pelsavel.friendstochat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog: a spinner on a transparent, untitled window.
 */
public class CustomProgressDialog extends Dialog {

    private CustomProgressDialog(Context context) {
        super(context);
    }

    public static CustomProgressDialog createDialog(Context context) {
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The no-title feature must be requested before setContentView, or the window rejects it.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(context));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touching outside does not close the dialog, though the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
