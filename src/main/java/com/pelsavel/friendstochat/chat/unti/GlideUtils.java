/*
 * Static helpers that hand an image path to Glide with a set of request options and load it into
 * an ImageView; each call builds its own options, so calls share nothing.
 */
package com.pelsavel.friendstochat.chat.unti;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelsavel.friendstochat.R;

/**
 * 聊天图片加载
 */
public class GlideUtils {

    //聊天气泡里的图片，加载中和失败时显示默认图
    public static void loadChatImage(Context context, String path, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.default_picture)
                .error(R.drawable.default_picture);
        Glide.with(context).load(path).apply(options).into(imageView);
    }

    //本地选取的图片缩略图，裁剪铺满
    public static void loadChatImaged(Context context, String path, ImageView imageView) {
        // There is no placeholder here, so the view keeps its old content while the image loads,
        // and only a failed load shows the default picture.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .error(R.drawable.default_picture);
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
