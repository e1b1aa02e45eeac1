/*
 * Shows one picture full screen with a caption and a back button. The launching intent picks the
 * source: type 1 loads a bitmap from the given file path, and types 2 to 5 show fixed bundled
 * images. The info extra becomes the caption text.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.view.photo.PhotoView;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class PhotoActivity extends Activity {

    PhotoView mPhotoView;
    ImageView btn_back_pic;

    String path = "";
    String type = "";//1 本地相册  2-5 内置图片

    TextView bz_info;
    String bz = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window settings come before setContentView, because window features must be
        // requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // 设置无标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_photo);
        btn_back_pic = (ImageView) findViewById(R.id.btn_back_pic);
        mPhotoView = (PhotoView) findViewById(R.id.mPhotoView);

        btn_back_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bz_info = (TextView) findViewById(R.id.bz_info);

        Intent intent = getIntent();
        // When the intent lacks an extra, the field becomes null. A null type makes the equals
        // call below throw, which the catch swallows, leaving the image empty.
        if (intent != null) {
            type = intent.getStringExtra("type");
            path = intent.getStringExtra("path");
            bz = intent.getStringExtra("info");
        }
        bz_info.setText(bz);
        try {
            // Any type other than 1 to 5 leaves the view without an image.
            if (type.equals("1")) { //本地相册
                Bitmap bitmap = PicFileUtils.getSmallBitmap(path);
                mPhotoView.setImageBitmap(bitmap);
            } else if (type.equals("2")) {  //本地 图片
                mPhotoView.setImageResource(R.mipmap.icon_tab_person_detail_head);
            } else if (type.equals("3")) {  //本地 图片
                mPhotoView.setImageResource(R.mipmap.cert_icon_xl);
            } else if (type.equals("4")) {  //本地 图片
                mPhotoView.setImageResource(R.mipmap.cert_icon_fcz);
            } else if (type.equals("5")) {  //本地 图片
                mPhotoView.setImageResource(R.mipmap.cert_icon_xsz);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decodes the whole file at the path into a bitmap, and returns null when the file cannot be
     * opened; BitmapFactory also returns null for data it cannot decode.
     */
    public Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(url);
            return BitmapFactory.decodeStream(fis);  //把流转化为Bitmap图片

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } finally {
            // The stream is closed in finally on both the success and the failure path, and a
            // close error is only logged.
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
