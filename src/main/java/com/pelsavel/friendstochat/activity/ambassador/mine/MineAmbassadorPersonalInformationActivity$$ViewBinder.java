/*
 * Connects the personal-information activity's widget fields to views in its inflated layout and
 * later clears them. bind looks up each required view by resource id, casts it to the field's
 * declared type and stores it on the target. unbind sets the same eleven fields back to null. The
 * activity's code reads these fields, so bind must run before any use, and nothing should touch
 * them after unbind.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.MyTitleView;

public class MineAmbassadorPersonalInformationActivity$$ViewBinder<T extends com.pelsavel.friendstochat.activity.ambassador.mine.MineAmbassadorPersonalInformationActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is resolved in two steps. findRequiredView locates the view under source, and
   * castView converts it to the field's type. The string names the field for the error raised when
   * an id is absent or the view has the wrong type, so one missing or mismatched view stops
   * binding instead of leaving a null field.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.MyTitle, "field 'MyTitle'");
    target.MyTitle = (MyTitleView) finder.castView(view, R.id.MyTitle, "field 'MyTitle'");
    view = finder.findRequiredView(source, R.id.tv_nameAge, "field 'tvNameAge'");
    target.tvNameAge = (TextView) finder.castView(view, R.id.tv_nameAge, "field 'tvNameAge'");
    view = finder.findRequiredView(source, R.id.criv_picdetail, "field 'crivPicdetail'");
    target.crivPicdetail = (CustomRoundAngleImageView) finder.castView(view, R.id.criv_picdetail, "field 'crivPicdetail'");
    view = finder.findRequiredView(source, R.id.tv_personalpage, "field 'tvPersonalpage'");
    target.tvPersonalpage = (TextView) finder.castView(view, R.id.tv_personalpage, "field 'tvPersonalpage'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = (LinearLayout) finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.myedit_username, "field 'myeditUsername'");
    target.myeditUsername = (MyEditText) finder.castView(view, R.id.myedit_username, "field 'myeditUsername'");
    view = finder.findRequiredView(source, R.id.tv_realname, "field 'tvRealname'");
    target.tvRealname = (TextView) finder.castView(view, R.id.tv_realname, "field 'tvRealname'");
    view = finder.findRequiredView(source, R.id.tv_idcode, "field 'tvIdcode'");
    target.tvIdcode = (TextView) finder.castView(view, R.id.tv_idcode, "field 'tvIdcode'");
    view = finder.findRequiredView(source, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
    target.tvFaceAuthResult = (TextView) finder.castView(view, R.id.tv_faceAuthResult, "field 'tvFaceAuthResult'");
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = (TextView) finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btn_save'");
    target.btn_save = (Button) finder.castView(view, R.id.btn_save, "field 'btn_save'");
  }

  /**
   * Drops the target's references to every view set in bind, so the activity no longer holds its
   * view hierarchy through these fields. The target must bind again before using them.
   */
  @Override
  public void unbind(T target) {
    target.MyTitle = null;
    target.tvNameAge = null;
    target.crivPicdetail = null;
    target.tvPersonalpage = null;
    target.llDetail = null;
    target.myeditUsername = null;
    target.tvRealname = null;
    target.tvIdcode = null;
    target.tvFaceAuthResult = null;
    target.tvPhone = null;
    target.btn_save = null;
  }
}
