/*
 * Shows a home screen with an auto-playing image banner, a login button, a list and a grid, all
 * filled with fixed text and images. onCreateView builds everything once into a cached view, in a
 * set order: context and token, then banner and click setup, then list data, then the two
 * adapters. The adapters are therefore created only after initData has filled their lists. The
 * login button opens LoginActivity.
 */
package com.pelsavel.friendstochat.fragment.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.adapter.MyGridviewAdapter;
import com.pelsavel.friendstochat.adapter.MyHomeCourseAdapter;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.view.MyGridView;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends Fragment implements View.OnClickListener{

    @Bind(R.id.banner_image)
    Banner bannerImage;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.gv_view2)
    ListView gv_view2;
    @Bind(R.id.gv_view)
    MyGridView gv_view;

    Context mContext;
    View view;
    String accessTokens;

    MyHomeCourseAdapter homeadapter;
    MyGridviewAdapter myAdapter;
    String[] images={"https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA",
            "https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA",
            "https://imgconvert.csdnimg.cn/aHR0cDovL3VwbG9hZC1pbWFnZXMuamlhbnNodS5pby91cGxvYWRfaW1hZ2VzLzk0NDM2NS1mY2UwNjA5NzU5Y2FkODQyLnBuZz9pbWFnZU1vZ3IyL2F1dG8tb3JpZW50L3N0cmlwJTdDaW1hZ2VWaWV3Mi8yL3cvMTI0MA"};
    int[] images2={R.mipmap.icon_main_business_toppic,R.mipmap.icon_main_business_toppic,R.mipmap.icon_main_business_toppic};

    List<String> datas = new ArrayList<String>();
    List<String> mDATA = new ArrayList<>();
    List<String> mDATA2 = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        if(view==null){
            view = inflater.inflate(R.layout.fragment_main_home, null);
            ButterKnife.bind(this,view);
            initView();
            initEvent();
            initData();
            initAdapter();
            changeGridView();
        }
        // Unlike the one-time setup above, binding runs on every call. Fields cleared by
        // onDestroyView's unbind are thus restored whenever the cached view is shown again.
        ButterKnife.bind(this,view);
        return view;
    }

    /**
     * Runs first so that mContext is set before the banner's Glide loader, registered in
     * initEvent, uses it.
     */
    private void initView() {
        mContext=getContext();
        accessTokens=app.getToken();
    }

    private void initEvent() {
        btnLogin.setOnClickListener(this);

        // 设置banner样式
        bannerImage.setBannerStyle(1);
        //  设置指示器位置（当banner模式中有指示器时）
        bannerImage.setIndicatorGravity(6);
        bannerImage.isAutoPlay(true);
        bannerImage.setDelayTime(5000); //设置时间
        // 设置点击事件
        bannerImage.setOnBannerClickListener(new Banner.OnBannerClickListener() {
            @Override
            public void OnBannerClick(View view, int position) {

            }
        });

        // Copies the three drawable ids into a List because setImages takes a list. The loader
        // then hands each id to Glide, which loads that resource into the banner's ImageView.
        List<Integer> list = new ArrayList<>();
        for(int i = 0; i< images2.length; i++){
            list.add(images2[i]);
        }

        bannerImage.setImages(list, new Banner.OnLoadImageListener() {
            @Override
            public void OnLoadImage(ImageView imageView, Object image) {
                    Glide.with(mContext).load(image).into(imageView);
            }
        });
    }

    private void changeGridView() {
        // The grid adapter gets the three names and an empty string array.
        myAdapter = new MyGridviewAdapter(getActivity(), mDATA2, new String[]{});
        gv_view.setAdapter(myAdapter);
    }


    private void initAdapter() {
        homeadapter=new MyHomeCourseAdapter(mContext,mDATA);
        gv_view2.setAdapter(homeadapter);

    }

    private void initData() {
       // Two placeholder rows, "i0" and "i1", for the list adapter.
       for(int i=0;i<2;i++){
            mDATA.add("i"+i);
        }
        // Each pass adds exactly one name, so the grid gets three entries in loop order.
        for(int i=0;i<3;i++){
            if(i==0){
                mDATA2.add("晓云");
            }
            if(i==1){
                mDATA2.add("安妮");
            }
            if(i==2){
                mDATA2.add("雨柔");
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        // Only the login button is registered with this listener, so the switch has a single case.
        switch (v.getId()){
            case R.id.btn_login:
              startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
        }
    }
}
