/*
 * Delays a fragment's one-time view setup until the base class has passed in the created view
 * through initViews and the fragment has been marked visible. Whichever of these comes second
 * calls SInitView, and only once. onDestroyView clears the flags so that a recreated view is set
 * up again.
 */
package com.pelsavel.friendstochat.base;

import android.os.Bundle;
import android.view.View;

public abstract class SFragment extends BaseFragment {

    public static final String TAG = SFragment.class.getSimpleName();

    private boolean hasLoaded = false;
    private boolean isCreated = false;
    private boolean isVisibleToUser = false;
    private View view ;

    public abstract void SInitView(View mainview,Bundle savedInstanceState);

    @Override
    protected void initViews(View mainview,Bundle savedInstanceState) {
        isCreated = true;
        view = mainview;
        lazyLoad(view,savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        this.isVisibleToUser = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        // Passes no Bundle, because a visibility change carries no saved state.
        lazyLoad(view,null);
    }

    private void lazyLoad(View view, Bundle savedInstanceState) {
        if (isVisibleToUser && !hasLoaded && isCreated) {
            SInitView(view,savedInstanceState);
            hasLoaded = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreated = false;
        hasLoaded = false;
    }
}
