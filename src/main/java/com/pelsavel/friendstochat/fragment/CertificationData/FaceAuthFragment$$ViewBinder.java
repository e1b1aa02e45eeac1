/*
 * Binds the seven view fields of the face-authentication fragment to the views with matching ids
 * in an inflated layout, and clears them again on unbind. bind looks up each id as a required
 * view, so a missing id fails at once with the quoted field name in the message. It then casts the
 * view to the field's declared widget type.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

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

public class FaceAuthFragment$$ViewBinder<T extends FaceAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines finds the view and then casts it. The quoted string only names the target
    // field in any error raised.
    view = finder.findRequiredView(source, R.id.craiv_view, "field 'craivView'");
    target.craivView = finder.<CustomRoundAngleImageView>castView(view, R.id.craiv_view, "field 'craivView'");
    view = finder.findRequiredView(source, R.id.surface, "field 'rootLayout'");
    target.rootLayout = finder.<CircleCameraLayout>castView(view, R.id.surface, "field 'rootLayout'");
    view = finder.findRequiredView(source, R.id.face, "field 'facesView'");
    target.facesView = finder.<DrawFacesView>castView(view, R.id.face, "field 'facesView'");
    view = finder.findRequiredView(source, R.id.frame_ll, "field 'frameLl'");
    target.frameLl = finder.<LinearLayout>castView(view, R.id.frame_ll, "field 'frameLl'");
    view = finder.findRequiredView(source, R.id.tv_start, "field 'tvStart'");
    target.tvStart = finder.<TextView>castView(view, R.id.tv_start, "field 'tvStart'");
    view = finder.findRequiredView(source, R.id.save_data, "field 'saveData'");
    target.saveData = finder.<RelativeLayout>castView(view, R.id.save_data, "field 'saveData'");
    view = finder.findRequiredView(source, R.id.scan_line, "field 'scanLine'");
    target.scanLine = finder.<ImageView>castView(view, R.id.scan_line, "field 'scanLine'");
  }

  /**
   * Every field that bind set is nulled here, so the fragment keeps no references to views once
   * its layout is gone.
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
