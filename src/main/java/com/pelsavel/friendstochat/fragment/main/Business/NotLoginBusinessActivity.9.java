package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {

    Context mContext;

    CustomRoundAngleImageView ivCraivXl;
    RelativeLayout ivXlView;
    TextView tvXjzddata;
    TextView tvWroklocation;
    CustomRoundAngleImageView ivCraivFcz1;
    RelativeLayout ivFczView1;

    CustomRoundAngleImageView ivCraivFcz2;
    RelativeLayout ivFczView2;

    RelativeLayout ivXlViewv;
    RelativeLayout ivFczViewv;
    RelativeLayout ivFczViewv2;
    RelativeLayout ivXszViewv;
    RelativeLayout ivXszViewv2;

    CustomRoundAngleImageView ivCraivXsz1;
    RelativeLayout ivXszView;

    CustomRoundAngleImageView ivCraivXsz2;
    RelativeLayout ivXszView2;

    TextView tvDqyq;

    CustomProgressDialog progressDialog;

    private String showPickerViewType;

    String XlPhotoPath;
    String HousePhotosPath1;//房产照片path1
    String HousePhotosPath2;//房产照片path2
    String CarsPhotosPath1;//汽车照片path1
    String CarsPhotosPath2;//汽车照片path2
    String PicType;
    SimpleDateFormat sdf;//计算剩余时间
    private ArrayList<SimpleCardFragment> mFragments;

    private final String[] mTitles;
    @Override
    public int getLayoutId() {
        return R.layout.activity_not_login_business;
    }

    private void showPickerView(boolean isOne, int[] SelectorNum) {
        // 城市选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(NotLoginBusinessActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                //返回的分别是三个级别的选中位置
                String str = "";
                if (app.ProvincesItems.size() > 0) {
                    str = app.ProvincesItems.get(options1).getPickerViewText();
                }
                // Each level is appended only when its list has entries, so an empty level is
                // skipped instead of indexing into it.
                if (app.CityItems.size() > 0 && app.CityItems.get(options1).size() > 0) {
                    str += app.CityItems.get(options1).get(option2);
                }
                if (app.CityItems.size() > 0 && app.options3Items.get(options1).size() > 0 && app.options3Items.get(options1).get(option2).size() > 0) {
                    str += app.options3Items.get(options1 + 1).get(option2).get(options3);
                }
                // showPickerViewType must be set before the picker is shown, or this comparison
                // throws on null. Values other than "1", "2" and "3" build the text but store it
                // nowhere.
                if (showPickerViewType.equals("1")) {
                    tvXjzddata.setText(str);
                    liveAddress = str;
                } else if (showPickerViewType.equals("2")) {
                    tvWroklocation.setText(str);
                    workUnitAddress = str;
                } else if (showPickerViewType.equals("3")) {
                    tvDqyq.setText(str);
                    areaRequireAddress = str;
                }
            }
        })
                .setLineSpacingMultiplier((float) 2.5)
                .setTitleText("城市选择")
                .setDividerColor(0xffcccccc)
                .setBgColor(0xffffffff)
                .setTextColorCenter(0xff000000)
                .setContentTextSize(20)
                .setSelectOptions(SelectorNum[0], SelectorNum[1], SelectorNum[2])
                .build();
        if (isOne) {
            // subList returns views that leave out index 0 of each list. The picker then shows
            // everything after the first entry.
            pvOptions.setPicker(app.ProvincesItems.subList(1, app.ProvincesItems.size()), app.CityItems.subList(1, app.CityItems.size()), app.options3Items.subList(1, app.options3Items.size())); //三级选择器
        } else {
            pvOptions.setPicker(app.ProvincesItems, app.CityItems, app.options3Items);//三级选择器
        }

        pvOptions.show();
    }

    public void setTakePicture(LocalMedia media) {
        String paths = media.getPath();
                LogUtil.e("获取图片路径成功:" + media.getPath());
        // PicType selects the slot: "1" is Xl, "2"/"3" are the two house photos, "4"/"5" are the
        // two Xsz photos. Any other value still uploads but updates no view or path. A null
        // PicType throws here.
        if (PicType.equals("1")) {
            ivXlView.setVisibility(View.VISIBLE);
            ivCraivXl.setVisibility(View.VISIBLE);
            // Once a picture is shown, the take-photo button for that slot is hidden.
            ivXlViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXl);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("2")) {
            ivFczView1.setVisibility(View.VISIBLE);
            ivCraivFcz1.setVisibility(View.VISIBLE);
            ivFczViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivFcz1);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("3")) {
            ivFczView2.setVisibility(View.VISIBLE);
            ivCraivFcz2.setVisibility(View.VISIBLE);
            ivFczViewv2.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivFcz2);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("4")) {
            ivXszView.setVisibility(View.VISIBLE);
            ivCraivXsz1.setVisibility(View.VISIBLE);
            ivXszViewv.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXsz1);
            LogUtil.e("获取图片路径成功:" + paths);
        } else if (PicType.equals("5")) {
            ivXszView2.setVisibility(View.VISIBLE);
            ivCraivXsz2.setVisibility(View.VISIBLE);
            ivXszViewv2.setVisibility(View.GONE);//隐藏拍照按钮
            Glide.with(mContext).load(paths).into(ivCraivXsz2);
            LogUtil.e("获取图片路径成功:" + paths);
        }

        if (PicType.equals("1")) {
            XlPhotoPath = paths;
        } else if (PicType.equals("2")) {
            HousePhotosPath1 = paths;
        } else if (PicType.equals("3")) {
            HousePhotosPath2 = paths;
        } else if (PicType.equals("4")) {
            CarsPhotosPath1 = paths;
        } else if (PicType.equals("5")) {
            CarsPhotosPath2 = paths;
        }

        // The upload runs after the path field is stored, whatever the PicType.
        upLoadFilePic(paths);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // midTime2 drives the SetDate loop. Zeroing it here stops that loop after its current
        // sleep, so at most one more message goes to mHandler.
        midTime = 0;
        midTime2 = 0;
    }

    public void startProgressDialog(Context context) {
        // The context is used only when the dialog is first created. Later calls reuse the same
        // dialog until stopProgressDialog clears it.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }

        // Skips showing the dialog over an activity that is already finishing.
        if (!NotLoginBusinessActivity.this.isFinishing()) {
            progressDialog.show();
        }
    }

    public void stopProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Clearing the reference makes the next startProgressDialog build a new dialog.
            progressDialog = null;
        }
    }

    long midTime;
    Handler mHandler;
    String liveAddress;
    String workUnitAddress;
    String areaRequireAddress;
    long midTime2;
    StringBuffer Countdown;//倒计时文本

    // 计算两个时间的差值，每秒递减一次并把倒计时文本发给 mHandler
    private void SetDate(String fdate, String bdate) {
        long from = 0;
        long to = 0;
        try {
            from = sdf.parse(bdate).getTime();
            to = sdf.parse(fdate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // If either date fails to parse, both stay 0, the difference is 0 and no message is sent.
        // A later bdate than fdate gives a negative value, which also sends nothing.
        midTime2 = (to - from) / 1000;
        // Each pass takes one second off before formatting, so the first text is one second short
        // of the full difference. For example, a difference of 90062 s first shows 90061 s as
        // "01天01小时01分01秒". The loop blocks the calling thread for about one second per remaining
        // second.
        for (; midTime2 > 0; ) {
            midTime2 -= 1;
            long day = midTime2 / 24 / 60 / 60;//天
            long hour = midTime2 / 60 / 60 % 24;//时
            long minute = midTime2 / 60 % 60;//分
            long second = midTime2 % 60;//秒
            if (day > 0) {
                Countdown = new StringBuffer().append((day < 10 ? "0" + day : day) + "天")
                        .append((hour < 10 ? "0" + hour : hour) + "小时")
                        .append((minute < 10 ? "0" + minute : minute) + "分")
                        .append((second < 10 ? "0" + second : second) + "秒");
            } else {
                Countdown = new StringBuffer().append((hour < 10 ? "0" + hour : hour) + "小时")
                        .append((minute < 10 ? "0" + minute : minute) + "分")
                        .append((second < 10 ? "0" + second : second) + "秒");
            }
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // Each message carries a new StringBuffer with what = 120, so mHandler must be
            // non-null before the loop starts.
            Message msg = new Message();
            msg.what = 120;
            msg.obj = Countdown;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void setTopColor(int color) {
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // mTitles must hold at least as many entries as mFragments, because every page index
            // is looked up here.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
