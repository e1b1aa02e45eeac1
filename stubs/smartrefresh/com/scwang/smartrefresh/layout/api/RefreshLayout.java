// Stand-in for SmartRefreshLayout's api.RefreshLayout: what a refresh callback may do with its layout.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

public interface RefreshLayout {

    ViewGroup getLayout();

    void finishRefresh();

    void finishRefresh(int delayed);

    void finishLoadMore();

    void finishLoadMore(int delayed);

    void resetNoMoreData();
}
