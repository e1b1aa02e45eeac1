/*
 * Attaches the five view fields of ScreenPhotoActivity to the views found by resource id in the
 * given source, and clears those fields again on unbind.
 */
package com.pelsavel.friendstochat.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.MyTitleView;

public class ScreenPhotoActivity$$ViewBinder<T extends com.pelsavel.friendstochat.activity.ScreenPhotoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // For each field the view is looked up and then cast; the quoted description names the
        // field in the error Butter Knife raises when the view is missing or has the wrong type.
        view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
        target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
        view = finder.findRequiredView(source, R.id.iv_main_frag_picture, "field 'ivMainFragPicture'");
        target.ivMainFragPicture = (ImageView) finder.castView(view, R.id.iv_main_frag_picture, "field 'ivMainFragPicture'");
        view = finder.findRequiredView(source, R.id.iv_small_pic, "field 'ivSmallPic'");
        target.ivSmallPic = (ImageView) finder.castView(view, R.id.iv_small_pic, "field 'ivSmallPic'");
        view = finder.findRequiredView(source, R.id.iv_big_pic, "field 'ivBigPic'");
        target.ivBigPic = (ImageView) finder.castView(view, R.id.iv_big_pic, "field 'ivBigPic'");
        view = finder.findRequiredView(source, R.id.btn_upload, "field 'btnUpload'");
        target.btnUpload = (Button) finder.castView(view, R.id.btn_upload, "field 'btnUpload'");
    }

    /**
     * Setting each field to null drops the activity's references to its views, so every field must
     * be rebound before it is used again.
     */
    @Override
    public void unbind(T target) {
        target.MyTitle = null;
        target.ivMainFragPicture = null;
        target.ivSmallPic = null;
        target.ivBigPic = null;
        target.btnUpload = null;
    }
}
