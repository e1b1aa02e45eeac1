/*
 * Copies the views of the ambassador profile layout into the 23 view fields of
 * MineAmbassadorFragment and clears them again. ButterKnife.bind(this, view) in the fragment
 * reaches bind, which looks up each id inside the given source view and casts it to the field's
 * declared type. ButterKnife.unbind, called from onDestroyView, reaches unbind, which nulls the
 * same fields. The two methods must list the same fields, so a view newly given @Bind in the
 * fragment needs a lookup here and a matching null in unbind.
 */
package com.pelsavel.friendstochat.fragment.ambassador;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;

/**
 * Generic over T so the fragment class and any subclass of it share this one binder; all writes go
 * straight to the package-visible fields of the target.
 */
@SuppressWarnings("all")
public class MineAmbassadorFragment$$ViewBinder<T extends MineAmbassadorFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds one required view and assigns it after a checked cast.
   * findRequiredView throws, naming the quoted field, when the id is absent from source, and
   * castView throws when the view's class does not fit the field, so a layout change shows up here
   * at bind time rather than as a later null pointer.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup; it only carries the found view to the next
    // castView call.
    View view;
    view = finder.findRequiredView(source, R.id.iv_minebg, "field 'ivMinebg'");
    target.ivMinebg = finder.castView(view, R.id.iv_minebg, "field 'ivMinebg'");
    view = finder.findRequiredView(source, R.id.tv_top_pic, "field 'tvTopPic'");
    target.tvTopPic = finder.castView(view, R.id.tv_top_pic, "field 'tvTopPic'");
    view = finder.findRequiredView(source, R.id.ll_top_pic, "field 'llTopPic'");
    target.llTopPic = finder.castView(view, R.id.ll_top_pic, "field 'llTopPic'");
    view = finder.findRequiredView(source, R.id.iv_qrcode, "field 'iv_qrcode'");
    target.iv_qrcode = finder.castView(view, R.id.iv_qrcode, "field 'iv_qrcode'");
    view = finder.findRequiredView(source, R.id.tv_nameAge, "field 'tvNameAge'");
    target.tvNameAge = finder.castView(view, R.id.tv_nameAge, "field 'tvNameAge'");
    view = finder.findRequiredView(source, R.id.tv_userName, "field 'tv_userName'");
    target.tv_userName = finder.castView(view, R.id.tv_userName, "field 'tv_userName'");
    view = finder.findRequiredView(source, R.id.tv_liveAddress, "field 'tvLiveAddress'");
    target.tvLiveAddress = finder.castView(view, R.id.tv_liveAddress, "field 'tvLiveAddress'");
    view = finder.findRequiredView(source, R.id.tv_personalpage, "field 'tvPersonalpage'");
    target.tvPersonalpage = finder.castView(view, R.id.tv_personalpage, "field 'tvPersonalpage'");
    view = finder.findRequiredView(source, R.id.ll_detail, "field 'llDetail'");
    target.llDetail = finder.castView(view, R.id.ll_detail, "field 'llDetail'");
    view = finder.findRequiredView(source, R.id.rv_top, "field 'rvTop'");
    target.rvTop = finder.castView(view, R.id.rv_top, "field 'rvTop'");
    view = finder.findRequiredView(source, R.id.tv_fragment, "field 'tvFragment'");
    target.tvFragment = finder.castView(view, R.id.tv_fragment, "field 'tvFragment'");
    view = finder.findRequiredView(source, R.id.tv_historyaccess, "field 'tvHistoryaccess'");
    target.tvHistoryaccess = finder.castView(view, R.id.tv_historyaccess, "field 'tvHistoryaccess'");
    view = finder.findRequiredView(source, R.id.ll_histroryfoot, "field 'llHistroryfoot'");
    target.llHistroryfoot = finder.castView(view, R.id.ll_histroryfoot, "field 'llHistroryfoot'");
    view = finder.findRequiredView(source, R.id.ll_xgmh, "field 'llXgmh'");
    target.llXgmh = finder.castView(view, R.id.ll_xgmh, "field 'llXgmh'");
    view = finder.findRequiredView(source, R.id.tv_qgsj, "field 'tvQgsj'");
    target.tvQgsj = finder.castView(view, R.id.tv_qgsj, "field 'tvQgsj'");
    // The chart is cast to the charting library's BarChart, so the layout must declare that widget
    // class or a subclass under this id.
    view = finder.findRequiredView(source, R.id.mBarChart, "field 'mBarChart'");
    target.mBarChart = finder.castView(view, R.id.mBarChart, "field 'mBarChart'");
    view = finder.findRequiredView(source, R.id.tv_consumption_month, "field 'tvConsumptionMonth'");
    target.tvConsumptionMonth = finder.castView(view, R.id.tv_consumption_month, "field 'tvConsumptionMonth'");
    view = finder.findRequiredView(source, R.id.tv_sequential_month, "field 'tvSequentialMonth'");
    target.tvSequentialMonth = finder.castView(view, R.id.tv_sequential_month, "field 'tvSequentialMonth'");
    view = finder.findRequiredView(source, R.id.ll_loveme, "field 'llLoveme'");
    target.llLoveme = finder.castView(view, R.id.ll_loveme, "field 'llLoveme'");
    view = finder.findRequiredView(source, R.id.ll_qgsj, "field 'llQgsj'");
    target.llQgsj = finder.castView(view, R.id.ll_qgsj, "field 'llQgsj'");
    // The pull-to-refresh container whose listener and header the fragment sets in initView, which
    // therefore has to run after this bind.
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.ll_business_view, "field 'll_business_view'");
    target.ll_business_view = finder.castView(view, R.id.ll_business_view, "field 'll_business_view'");
    view = finder.findRequiredView(source, R.id.tv_withdrawal, "field 'tv_withdrawal'");
    target.tv_withdrawal = finder.castView(view, R.id.tv_withdrawal, "field 'tv_withdrawal'");
  }

  /**
   * Nulls all 23 fields so the fragment stops referencing the destroyed view tree; the fragment's
   * handler notices this through tvTopPic being null and binds again.
   */
  @Override
  public void unbind(T target) {
    target.ivMinebg = null;
    target.tvTopPic = null;
    target.llTopPic = null;
    target.iv_qrcode = null;
    target.tvNameAge = null;
    target.tv_userName = null;
    target.tvLiveAddress = null;
    target.tvPersonalpage = null;
    target.llDetail = null;
    target.rvTop = null;
    target.tvFragment = null;
    target.tvHistoryaccess = null;
    target.llHistroryfoot = null;
    target.llXgmh = null;
    target.tvQgsj = null;
    target.mBarChart = null;
    target.tvConsumptionMonth = null;
    target.tvSequentialMonth = null;
    target.llLoveme = null;
    target.llQgsj = null;
    target.refreshLayout = null;
    target.ll_business_view = null;
    target.tv_withdrawal = null;
  }
}
