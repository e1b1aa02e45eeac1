/*
 * Shows a vertical list of twenty locally built business entries inside a pull-to-refresh layout.
 * The inflated view is cached in a field, so inflation, filling the data and setting up the
 * adapter happen only on the first onCreateView. Later calls just rebind the ButterKnife fields
 * that onDestroyView cleared. mData is filled before initView hands it to the adapter.
 */
package com.pelsavel.friendstochat.fragment.ambassador.square;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.ambassadoradapter.BusinessAmbassadorAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.ListBusinessPageEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class TaskSquareDetailFragment extends Fragment implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    View view;
    @Bind(R.id.rv_chat_list)
    RecyclerView rvChatList;
    @Bind(R.id.swipe_chat)
    SwipeRefreshLayout swipeChat;
    Context mContext;
    UserInfo mUserInfo;
    String accessTokens = "";
    BusinessAmbassadorAdapter adapter;
    List<ListBusinessPageEntity> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only the first call inflates; a recreated view reuses the cached tree, so initData does
        // not append another twenty entries.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_task_square_detail, null);
            // Binding must come before initView, which dereferences rvChatList and swipeChat.
            ButterKnife.bind(this, view);
            initData();
            initView();
        }
        // Runs on every call so that fields nulled by onDestroyView point at the cached views
        // again.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initData() {
        // Adds entries 0 to 19, and each one carries only a city value built from its index.
        for (int i = 0; i < 20; i++) {
            ListBusinessPageEntity entity = new ListBusinessPageEntity();
            entity.setAddressCity("标题:" + i);
            mData.add(entity);
        }
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        adapter = new BusinessAmbassadorAdapter(mContext, mData);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rvChatList.setLayoutManager(mLayoutManager);
        rvChatList.setAdapter(adapter);
        adapter.setData(mData);
        swipeChat.setOnRefreshListener(this);

        // totalDy belongs to this listener instance; each scroll event subtracts dy from it and
        // logs the raw dy.
        rvChatList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            private int totalDy = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                totalDy -= dy;
                Log.e("TAG", "-------------获取滚动:" + dy);
            }
        });

    }

    @Override
    public void onClick(View view) {
    }


    //下拉刷新
    @Override
    public void onRefresh() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
