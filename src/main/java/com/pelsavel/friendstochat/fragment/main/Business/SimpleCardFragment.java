/*
 * A page that shows a scrollable set of clickable labels built from a list of dictionary entries.
 * getInstance stores the list and a scope key in fields of that instance. onLabelClick registers
 * the callback, and each label click passes the entry, its position and the scope key to it.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.view.LabelsView;

import java.util.List;

/**
 * 兴趣标签页: 显示一组标签(isCheck "1" 为选中), 点击时回调 BackDatainterface(标签, 位置, scopeKey)
 */
public class SimpleCardFragment extends Fragment {

    private List<UserDicDetail> mLabels;
    private String mScopeKey;
    private BackDatainterface mBackData;

    public static SimpleCardFragment getInstance(List<UserDicDetail> labels, String scopeKey) {
        SimpleCardFragment fragment = new SimpleCardFragment();
        fragment.mLabels = labels;
        fragment.mScopeKey = scopeKey;
        return fragment;
    }

    /**
     * The callback is read only when a label is clicked, so it can be registered before or after
     * the view is created.
     */
    public void onLabelClick(BackDatainterface backData) {
        mBackData = backData;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LabelsView labelsView = new LabelsView(getContext());
        // 15dp of padding converted to pixels.
        int padding = (int) (15 * getResources().getDisplayMetrics().density);
        labelsView.setPadding(padding, padding, padding, padding);
        labelsView.setCheckLabels(mLabels, new LabelsView.CheckTextProvider<UserDicDetail>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, UserDicDetail data) {
                return data.getDicValue();
            }

            @Override
            public boolean setCheckText(TextView label, int position, UserDicDetail data) {
                // An entry starts checked only when isCheck is exactly "1"; any other value leaves
                // it unchecked.
                return "1".equals(data.getIsCheck());
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Clicks that arrive before a callback is registered are dropped.
                if (mBackData != null) {
                    // The click data is cast back to UserDicDetail, the same type as the list
                    // given to setCheckLabels.
                    mBackData.setBackData((UserDicDetail) data, position, mScopeKey);
                }
            }
        });
        // The labels are wrapped in a ScrollView so a list taller than the page can scroll.
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(labelsView);
        return scrollView;
    }
}
