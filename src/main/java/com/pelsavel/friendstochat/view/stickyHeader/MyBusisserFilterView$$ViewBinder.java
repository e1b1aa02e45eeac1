/*
 * Copies references to twelve views from an inflated layout into the matching package-private
 * fields of a MyBusisserFilterView, and clears them again. bind does one lookup per field:
 * findRequiredView by resource id, then castView to the field's declared type. The layout must
 * therefore contain every id listed here, each with a compatible view class. unbind sets the same
 * twelve fields back to null.
 */
package com.pelsavel.friendstochat.view.stickyHeader;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;

public class MyBusisserFilterView$$ViewBinder<T extends com.pelsavel.friendstochat.view.stickyHeader.MyBusisserFilterView> implements ButterKnife.ViewBinder<T> {
    /**
     * Called through ButterKnife.bind after the layout is inflated, with source as the inflated
     * root. The quoted string passed with each lookup only names the field in the error raised
     * when an id is absent or its view has the wrong type. Because that error is thrown, binding
     * stops at the first failure and later fields stay unset.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_loc, "field 'tvLoc'");
        target.tvLoc = (TextView) finder.castView(view, R.id.tv_loc, "field 'tvLoc'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_business, "field 'tvBusiness'");
        target.tvBusiness = (TextView) finder.castView(view, R.id.tv_business, "field 'tvBusiness'");
        view = finder.findRequiredView(source, R.id.tv_toll, "field 'tvToll'");
        target.tvToll = (TextView) finder.castView(view, R.id.tv_toll, "field 'tvToll'");
        view = finder.findRequiredView(source, R.id.include_toolbar_business, "field 'includeToolbarBusiness'");
        target.includeToolbarBusiness = (LinearLayout) finder.castView(view, R.id.include_toolbar_business, "field 'includeToolbarBusiness'");
        view = finder.findRequiredView(source, R.id.ll_head_layout, "field 'llHeadLayout'");
        target.llHeadLayout = (LinearLayout) finder.castView(view, R.id.ll_head_layout, "field 'llHeadLayout'");
        view = finder.findRequiredView(source, R.id.view_mask_bg, "field 'viewMaskBg'");
        // viewMaskBg is declared as a plain View, so it is assigned without a cast.
        target.viewMaskBg = view;
        view = finder.findRequiredView(source, R.id.lv_left, "field 'lvLeft'");
        target.lvLeft = (ListView) finder.castView(view, R.id.lv_left, "field 'lvLeft'");
        view = finder.findRequiredView(source, R.id.lv_right, "field 'lvRight'");
        target.lvRight = (ListView) finder.castView(view, R.id.lv_right, "field 'lvRight'");
        view = finder.findRequiredView(source, R.id.lv_right2, "field 'lvRight2'");
        target.lvRight2 = (ListView) finder.castView(view, R.id.lv_right2, "field 'lvRight2'");
        view = finder.findRequiredView(source, R.id.ll_content_list_view, "field 'llContentListView'");
        target.llContentListView = (LinearLayout) finder.castView(view, R.id.ll_content_list_view, "field 'llContentListView'");
        view = finder.findRequiredView(source, R.id.ll_content_list_view2, "field 'llContentListView2'");
        target.llContentListView2 = (LinearLayout) finder.castView(view, R.id.ll_content_list_view2, "field 'llContentListView2'");
    }

    /**
     * Mirrors bind field for field. A field added to bind needs a matching null here so the target
     * stops holding views after unbinding.
     */
    @Override public void unbind(T target) {
        target.tvLoc = null;
        target.tvTime = null;
        target.tvBusiness = null;
        target.tvToll = null;
        target.includeToolbarBusiness = null;
        target.llHeadLayout = null;
        target.viewMaskBg = null;
        target.lvLeft = null;
        target.lvRight = null;
        target.lvRight2 = null;
        target.llContentListView = null;
        target.llContentListView2 = null;
    }
}
