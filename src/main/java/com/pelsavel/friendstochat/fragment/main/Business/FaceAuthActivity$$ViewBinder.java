/*
 * Finds the seven views of FaceAuthActivity's layout by id and stores them in the activity's
 * fields, then clears those fields again on unbind. Each lookup is required, so ButterKnife's
 * finder reports a missing or mistyped view, using the field description passed with it.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.faceview.CircleCameraLayout;
import com.pelsavel.friendstochat.view.faceview.DrawFacesView;

public class FaceAuthActivity$$ViewBinder<T extends com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is found by id and then cast to the field's declared type. The description string
   * names the field, so a failure points at the right one. FaceAuthActivity reaches this through
   * ButterKnife.bind(this) in init, which runs before any listener is set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      target.craivView = (CustomRoundAngleImageView) finder.castView((View) finder.findRequiredView(source, R.id.craiv_view, "field 'craivView'"), R.id.craiv_view, "field 'craivView'");
      target.rootLayout = (CircleCameraLayout) finder.castView((View) finder.findRequiredView(source, R.id.surface, "field 'rootLayout'"), R.id.surface, "field 'rootLayout'");
      target.facesView = (DrawFacesView) finder.castView((View) finder.findRequiredView(source, R.id.face, "field 'facesView'"), R.id.face, "field 'facesView'");
      target.frameLl = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.frame_ll, "field 'frameLl'"), R.id.frame_ll, "field 'frameLl'");
      target.tvStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'"), R.id.tv_start, "field 'tvStart'");
      target.saveData = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.save_data, "field 'saveData'"), R.id.save_data, "field 'saveData'");
      target.scanLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.scan_line, "field 'scanLine'"), R.id.scan_line, "field 'scanLine'");
  }

  /**
   * Drops all seven view references so the activity stops holding them. Any access to these fields
   * after this point yields null.
   */
  @Override public void unbind(T target) {
      target.craivView = null;
      target.rootLayout = null;
      target.facesView = null;
      target.frameLl = null;
      target.tvStart = null;
      target.saveData = null;
      target.scanLine = null;
  }
}
