/*
 * Shows one picture, given as a URL or a file path, in a dialog whose only content is a PhotoView
 * loaded by Glide; tapping the picture dismisses the dialog.
 */
package com.pelsavel.friendstochat.view.DialogView.Imagedialog.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.view.photo.PhotoView;

/**
 * Full-screen preview of one picture (a URL or a file path) on black; pinch to zoom, tap to close.
 */
public class MyImageDialog extends Dialog {
    private final String path;

    public MyImageDialog(Context context, String path) {
        super(context);
        this.path = path;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before any content is set, so it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        PhotoView image = new PhotoView(getContext());
        setContentView(image);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        // Glide loads the picture asynchronously, so the black background shows until the image
        // arrives.
        Glide.with(getContext()).load(path).into(image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
