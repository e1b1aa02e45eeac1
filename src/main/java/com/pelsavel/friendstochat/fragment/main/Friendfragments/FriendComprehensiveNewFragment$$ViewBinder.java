/*
 * ButterKnife binder for FriendComprehensiveNewFragment. bind looks up the recycler container and
 * the empty-state layout by id in the inflated view, casts them and stores them in the fragment's
 * package-private fields. findRequiredView fails when either id is absent.
 */
package com.pelsavel.friendstochat.fragment.main.Friendfragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.view.XRecyclerView.XRecyclerContentLayout;

/**
 * 新版缘分布局显示
 */
public class FriendComprehensiveNewFragment$$ViewBinder<T extends FriendComprehensiveNewFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        target.contentLayout = ((XRecyclerContentLayout) finder.castView((View) finder.findRequiredView(source, R.id.recyclerViews, "field 'contentLayout'"), R.id.recyclerViews, "field 'contentLayout'"));
        target.rl_root_view = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_root_view, "field 'rl_root_view'"), R.id.rl_root_view, "field 'rl_root_view'"));
    }

    /**
     * Clears both view fields so the fragment stops pointing at a destroyed view; the fragment's
     * handler looks them up again if it finds them null.
     */
    @Override
    public void unbind(T target) {
        target.contentLayout = null;
        target.rl_root_view = null;
    }
}
