/*
 * Inflates the business main page layout on the first onCreateView and returns that same cached
 * view tree on every later call, binding ButterKnife to it each time.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.BusinessInfoData;
import com.pelsavel.friendstochat.view.stickyHeader.HeaderFilterView;
import com.pelsavel.friendstochat.view.stickyHeader.adapter.BusinessAdapterFilter;

import java.util.ArrayList;
import java.util.List;

public class BusinessFragmented extends Fragment {
    View view;
    private Context mContext;
    private Activity mActivity;
    private BusinessAdapterFilter mAdapter;
    private int titleViewHeight = 0;
    private int bannerViewHeight = 180;
    private View itemHeaderBannerView;
    private View itemHeaderFilterView;
    private HeaderFilterView headerFilterView;
    private int filterViewTopMargin;
    private int bannerViewTopMargin;
    private int filterViewPosition = 4;
    private boolean isScrollIdle = true;
    private boolean isStickyTop = false;
    private boolean isSmooth = false;
    private int filterPosition = -1;
    List<BusinessInfoData> Fatedatas = new ArrayList<>();
    private int mScreenHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            // With a null root, the layout's own root layout parameters are not resolved against
            // the container and the view is not attached here; the fragment manager attaches the
            // returned view.
            view = inflater.inflate(R.layout.fragment_main_businessd, null);
            ButterKnife.bind(this, view);
        }
        // The first call binds twice, once inside the branch and once here; later calls bind only
        // here.
        ButterKnife.bind(this, view);


        return view;
    }
}
