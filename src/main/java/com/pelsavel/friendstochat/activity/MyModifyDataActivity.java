/*
 * Hosts the edit-my-profile screen as a single ModifyDataFragment and passes picked images on to
 * it. init binds the views, places the fragment in main_act_container, then looks up bt_maps and
 * makes the window resize for the soft keyboard. When the picture picker returns with request code
 * 0 and RESULT_OK, each selected LocalMedia goes to the fragment in list order. setResultBack ends
 * the screen and hands the caller a success flag.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.fragment.modifyData.ModifyDataFragment;
import com.pelsavel.friendstochat.tools.LogUtil;

import java.util.List;

/**
 * desc   :  我的-修改个人信息
 */

public class MyModifyDataActivity extends BaseActivity implements View.OnClickListener {


    ImageView bt_maps;

    Context mContext;

    /**
     * Set in initMainFragment, and used by onActivityResult to deliver picked images to the
     * fragment.
     */
    ModifyDataFragment mFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_modify_data;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        ButterKnife.bind(this);

        initView();
        initListener();

        bt_maps = (ImageView) findViewById(R.id.bt_maps);

        // ADJUST_RESIZE shrinks the window when the keyboard opens, so that the fragment's content
        // is laid out in the space left above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initView() {
        mContext = this;
        //显示主页
        initMainFragment();
    }

    public void initMainFragment() {
        //默认显示主页
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();

        mFragment = ModifyDataFragment.newInstance();
        // replace first removes any fragment already in main_act_container. The class's simple
        // name serves as the tag, so the fragment can later be looked up by that tag.
        beginTransaction.replace(R.id.main_act_container, mFragment, mFragment.getClass().getSimpleName());

        beginTransaction.commit();

    }


    @Override
    public void setTopColor(int color) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 返回-选中的图片
     *
     * @param requestCode 请求标识码
     * @param resultCode  返回标识码
     * @param data        返回的数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                // Only request code 0 is handled. Other codes, and any result that is not
                // RESULT_OK, are ignored.
                case 0:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia layMedia : selectList) {

                        LogUtil.e("---------------------选中图片:" + layMedia.getPath() + "------------" + layMedia.getCompressPath());
                        // The fragment is called once per selected image, so picking three images
                        // means three calls in list order.
                        mFragment.setTakePicture(layMedia);
                    }
                    break;
            }
        }

    }

    public void setResultBack() {
        Intent data = new Intent();
        // The caller receives RESULT_OK with "success" set to the string "1".
        data.putExtra("success", "1");
        setResult(RESULT_OK, data);
        finish();
    }


    @Override
    public void onBackPressed() {
        // This finishes without calling setResult, so the caller gets the default RESULT_CANCELED
        // rather than the success flag that setResultBack sets.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initListener() {
    }

}
