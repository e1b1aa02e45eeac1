/*
 * A Fragment base that inflates its layout and runs initViews then initData only on the first
 * onCreateView, and returns that same view object on later calls. Subclasses supply the layout id
 * and the two init steps. Whatever initViews binds persists across the fragment's later view
 * recreations.
 */
package com.pelsavel.friendstochat.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment基类: 布局由 getLayoutId() 给出, 首次创建视图时调用 initViews() 和 initData(), 之后复用同一视图
 */
public abstract class BaseFragment extends Fragment {

    private View mRootView;

    protected abstract int getLayoutId();

    protected abstract void initViews(View mainview, Bundle savedInstanceState);

    protected abstract void initData();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Later calls reuse the cached root. A View can have only one parent, so it is first
        // detached from any old container, or adding it again would throw.
        if (mRootView == null) {
            mRootView = inflater.inflate(getLayoutId(), container, false);
            initViews(mRootView, savedInstanceState);
            initData();
        } else if (mRootView.getParent() != null) {
            ((ViewGroup) mRootView.getParent()).removeView(mRootView);
        }
        return mRootView;
    }
}
