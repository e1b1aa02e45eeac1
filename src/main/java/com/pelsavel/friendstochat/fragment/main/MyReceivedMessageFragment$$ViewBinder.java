/*
 * Copies the views of the message screen into the fields of a MyReceivedMessageFragment and clears
 * those fields again. bind looks up each view by its layout id in the given source and casts it to
 * the declared type of the matching field. unbind sets the same twelve fields to null. The
 * fragment calls bind from onCreateView and from its event handler, and calls unbind from
 * onDestroyView, so the fields hold views only while the view is in use.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.BounceCircle.BounceCircle;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class MyReceivedMessageFragment$$ViewBinder<T extends MyReceivedMessageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One temporary is reused for every lookup. Each lookup is paired with a cast to the field's
    // own type, and the quoted text names that field in ButterKnife's error if the id is missing
    // or the type differs.
    View view;
    view = finder.findRequiredView(source, R.id.iv_topview, "field 'ivTopview'");
    target.ivTopview = finder.castView(view, R.id.iv_topview, "field 'ivTopview'");
    view = finder.findRequiredView(source, R.id.tv_address_list, "field 'tvAddressList'");
    target.tvAddressList = finder.castView(view, R.id.tv_address_list, "field 'tvAddressList'");
    view = finder.findRequiredView(source, R.id.ll_address_list, "field 'llAddressList'");
    target.llAddressList = finder.castView(view, R.id.ll_address_list, "field 'llAddressList'");
    view = finder.findRequiredView(source, R.id.tv_likeme_list, "field 'tvLikemeList'");
    target.tvLikemeList = finder.castView(view, R.id.tv_likeme_list, "field 'tvLikemeList'");
    view = finder.findRequiredView(source, R.id.ll_likeme_list, "field 'llLikemeList'");
    target.llLikemeList = finder.castView(view, R.id.ll_likeme_list, "field 'llLikemeList'");
    view = finder.findRequiredView(source, R.id.tv_lookme_list, "field 'tvLookmeList'");
    target.tvLookmeList = finder.castView(view, R.id.tv_lookme_list, "field 'tvLookmeList'");
    view = finder.findRequiredView(source, R.id.ll_lookme_list, "field 'llLookmeList'");
    target.llLookmeList = finder.castView(view, R.id.ll_lookme_list, "field 'llLookmeList'");
    view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
    target.recyclerViews = finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
    view = finder.findRequiredView(source, R.id.mlist_group, "field 'mlist_group'");
    target.mlist_group = finder.castView(view, R.id.mlist_group, "field 'mlist_group'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'mRefreshLayout'");
    target.mRefreshLayout = finder.castView(view, R.id.refreshLayout, "field 'mRefreshLayout'");
    view = finder.findRequiredView(source, R.id.circle, "field 'circle'");
    target.circle = finder.castView(view, R.id.circle, "field 'circle'");
    view = finder.findRequiredView(source, R.id.mlist_chat, "field 'mlist_chat'");
    target.mlist_chat = finder.castView(view, R.id.mlist_chat, "field 'mlist_chat'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the twelve fields that bind sets, so the fragment keeps no hold on views after
    // its view is destroyed. Its Handler therefore looks the views up again when a field is null.
    target.ivTopview = null;
    target.tvAddressList = null;
    target.llAddressList = null;
    target.tvLikemeList = null;
    target.llLikemeList = null;
    target.tvLookmeList = null;
    target.llLookmeList = null;
    target.recyclerViews = null;
    target.mlist_group = null;
    target.mRefreshLayout = null;
    target.circle = null;
    target.mlist_chat = null;
  }
}
