/*
 * Builds a screen with an auto-playing image banner above a grid. onCreateView inflates and binds
 * the layout once, sets up the banner, and fills the list of grid labels. Finally it hands those
 * labels, plus a fixed array of image URLs, to the grid adapter. That last step depends on the
 * labels already being in the list.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.adapter.MyGridviewAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class MatchMakerFragment extends Fragment {
    Context mContext;
    String accessTokens;
     Banner bannerImage;
     MyGridView gv_view;
    View view;
    int[] images2 = {R.mipmap.icon_main_business_toppic, R.mipmap.icon_main_business_toppic
            , R.mipmap.icon_main_business_toppic};

    MyGridviewAdapter myAdapter;

    String[] images = {"https://cdn.example/static/image/lz.jpg", "https://cdn.example/static/image/mm.jpg", "https://cdn.example/static/image/ll.jpg", "https://cdn.example/static/image/ff.jpg"};

    List<String> datas = new ArrayList<>();
    List<String> mDATA = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is kept in a field, so inflation, binding and setup run only on the first call;
        // later calls return the same view with its banner and grid as they were.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_main_match_maker, null);
            ButterKnife.bind(this, view);

            initView();
            initEvent();
            initData();

            changeGridView();

        }
        return view;
    }

    private void changeGridView() {
        myAdapter = new MyGridviewAdapter(getActivity(),mDATA,images);
        gv_view.setAdapter(myAdapter);
    }

    private void initData() {
        // Only indexes 0 to 3 add an entry, so the list ends with four labels, one for each of the
        // four URLs in images.
        for (int i = 0; i < 6; i++) {
            if (i==0){
                mDATA.add("小雨老师");
            }
            if (i==1){
                mDATA.add("小云老师");
            }
            if (i==2){
                mDATA.add("小星老师");
            }
            if (i==3){
                mDATA.add("小月老师");
            }
        }

    }


    private void initView() {
        // mContext is set first because the Glide callback below reads it whenever the banner
        // loads a slide.
        mContext = getContext();
        accessTokens = app.getToken();

        /**设置轮播*/
        bannerImage.setBannerStyle(1);
        bannerImage.setIndicatorGravity(6);
        bannerImage.isAutoPlay(true);
        // Auto-play waits 5000 ms between slides.
        bannerImage.setDelayTime(5000);

        bannerImage.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });
        /**设置轮播的图片*/
        final List<Integer> list = new ArrayList<>();
        // Boxes the three resource ids of images2 into a list; Glide loads each Integer as a
        // drawable resource rather than as a URL.
        for (int i = 0; i < images2.length; i++) {
            list.add(images2[i]);
        }
        bannerImage.setImages(list, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView view, Object path) {
                Glide.with(mContext).load(path).into(view);
            }
        });

    }

    private void initEvent() {

    }
}
