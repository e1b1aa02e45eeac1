/*
 * Binds the UserStandardFragment's eight requirement TextViews and its save Button to views in the
 * inflated layout by resource id, and clears them again. ButterKnife calls bind with the root view
 * as source: findRequiredView throws if an id is absent, and castView hands the view back typed
 * for the field. unbind nulls the same nine fields, so the fragment keeps no view references once
 * its view is destroyed.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class UserStandardFragment$$ViewBinder<T extends UserStandardFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for each lookup-then-cast pair; the quoted field name only appears
    // in the error raised for a missing or wrongly typed view.
    View view;
    view = finder.findRequiredView(source, R.id.tv_agerequire, "field 'tvAgerequire'");
    target.tvAgerequire = finder.castView(view, R.id.tv_agerequire, "field 'tvAgerequire'");
    view = finder.findRequiredView(source, R.id.tv_incomerequire, "field 'tvIncomerequire'");
    target.tvIncomerequire = finder.castView(view, R.id.tv_incomerequire, "field 'tvIncomerequire'");
    view = finder.findRequiredView(source, R.id.tv_edurequire, "field 'tvEdurequire'");
    target.tvEdurequire = finder.castView(view, R.id.tv_edurequire, "field 'tvEdurequire'");
    view = finder.findRequiredView(source, R.id.tv_marriageexpectrequire, "field 'tvMarriageexpectrequire'");
    target.tvMarriageexpectrequire = finder.castView(view, R.id.tv_marriageexpectrequire, "field 'tvMarriageexpectrequire'");
    view = finder.findRequiredView(source, R.id.tv_childrentrequire, "field 'tvChildrentrequire'");
    target.tvChildrentrequire = finder.castView(view, R.id.tv_childrentrequire, "field 'tvChildrentrequire'");
    view = finder.findRequiredView(source, R.id.tv_carhouserequire, "field 'tvCarhouserequire'");
    target.tvCarhouserequire = finder.castView(view, R.id.tv_carhouserequire, "field 'tvCarhouserequire'");
    view = finder.findRequiredView(source, R.id.tv_drinkrequire, "field 'tvDrinkrequire'");
    target.tvDrinkrequire = finder.castView(view, R.id.tv_drinkrequire, "field 'tvDrinkrequire'");
    view = finder.findRequiredView(source, R.id.tv_smokerequire, "field 'tvSmokerequire'");
    target.tvSmokerequire = finder.castView(view, R.id.tv_smokerequire, "field 'tvSmokerequire'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // Must null exactly the fields bind sets; the fragment calls unbind from onDestroyView and
    // binds again in onCreateView on its cached view.
    target.tvAgerequire = null;
    target.tvIncomerequire = null;
    target.tvEdurequire = null;
    target.tvMarriageexpectrequire = null;
    target.tvChildrentrequire = null;
    target.tvCarhouserequire = null;
    target.tvDrinkrequire = null;
    target.tvSmokerequire = null;
    target.btnSave = null;
  }
}
