/*
 * Connects the six view fields of FavorateListFragment to views in its inflated layout and
 * releases them afterwards. bind looks up each id through the finder as a required view, then
 * casts it to the field's declared type, so a missing id or a wrong view type fails during binding
 * rather than later. unbind nulls the same six fields. The fragment triggers binding from
 * onCreateView and initViews, and unbinding from onDestroyView.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

public class FavorateListFragment$$ViewBinder<T extends FavorateListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted description names the target field, so a failed lookup or cast says which
        // field could not be bound.
        view = finder.findRequiredView(source, R.id.recyclerViews, "field 'recyclerViews'");
        target.recyclerViews = (XRecyclerContentLayout) finder.castView(view, R.id.recyclerViews, "field 'recyclerViews'");
        view = finder.findRequiredView(source, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
        target.ivPlaceholderImage = (ImageView) finder.castView(view, R.id.iv_placeholder_image, "field 'ivPlaceholderImage'");
        view = finder.findRequiredView(source, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
        target.tvPlaceholderTip = (TextView) finder.castView(view, R.id.tv_placeholder_tip, "field 'tvPlaceholderTip'");
        view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
        target.rlRootView = (RelativeLayout) finder.castView(view, R.id.rl_root_view, "field 'rlRootView'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = (LinearLayout) finder.castView(view, R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
        target.refreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears every field set in bind; FavorateListFragment's handler looks up rlRootView and
        // recyclerViews again from its saved root view if they are null.
        target.recyclerViews = null;
        target.ivPlaceholderImage = null;
        target.tvPlaceholderTip = null;
        target.rlRootView = null;
        target.loading = null;
        target.refreshLayout = null;
    }
}
