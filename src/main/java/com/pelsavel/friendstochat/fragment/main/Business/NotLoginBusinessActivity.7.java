package com.pelsavel.friendstochat.fragment.main.Business;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.TabView.SlidingTabLayout;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity covering the form blocks the server requires, the hobby selection lists and their pager,
 * the countdown timer, permission checks, and camera or gallery photo capture.
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {

    Thread CutTimeThread;

    EditText editDeclaration;//自我描述

    LinearLayout llBaseview1;
    LinearLayout llBaseview2;
    LinearLayout llBaseview3;
    LinearLayout llBaseview3Check;
    LinearLayout llBaseview4;
    LinearLayout llBaseview5;
    LinearLayout llByyxv;
    LinearLayout llClqkv;
    LinearLayout llDfsrv;
    LinearLayout llDqyqv;
    LinearLayout llEmail;
    LinearLayout llFcqkv;
    LinearLayout llFcyqPartyv;
    LinearLayout llGzzdv;
    LinearLayout llHyv;
    LinearLayout llHyzkv;
    LinearLayout llJtlxv;
    LinearLayout llMVerCode;
    LinearLayout llNlyqv;
    LinearLayout llSfz;
    LinearLayout llSrqkv;
    LinearLayout llSxzy;
    LinearLayout llTqgztv;
    LinearLayout llTzv;
    LinearLayout llWrokeduv;
    LinearLayout llXjzdv;
    LinearLayout llXlpicv;
    LinearLayout llXlv;
    LinearLayout llXlyqv;
    LinearLayout llXxv;
    LinearLayout llXywtv;
    LinearLayout llYjwtv;
    LinearLayout llZnqkPartyv;
    LinearLayout llZnqkv;
    LinearLayout llZsxm;
    LinearLayout llZyv;
    MyPagerAdapter mAdapter;
    ViewPager mViewPager;
    SlidingTabLayout slideHobbit;
    TextView tvCheckNum;
    TextView tvTextnum;
    SimpleDateFormat sdf;
    Handler mHandler;

    /**
     * Title order must match the list order used in setHobbitFragment and the scope keys "0" to
     * "7".
     */
    private final String[] mTitles;
    private ArrayList<SimpleCardFragment> mFragments = new ArrayList<>();
    private String UserDicDetail;


    Context mContext;
    /**************************
     * 服务器必填项控制
     **********************************/
    MandatoryDataEntity mMandatoryDataEntity;

    int index0;
    int index1;
    int index2;
    int index3;
    int index4;

    int index5;
    int index6;
    int index7;

    /**
     * Seconds left in the countdown. It is written by the countdown thread and read by
     * setOrderDate.
     */
    long midTime;// 倒计时时间

    String sports;
    String music;
    String comic;
    String movies;
    String delicious;
    String games;
    String livestyle;
    String senseofworth;
    /***************控制必填项显示隐藏******************/

    private void setVisitView() {

        if (mMandatoryDataEntity.getNickName().equals("1")) {
            llZsxm.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIdCode().equals("1")) {
            llSfz.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWeight().equals("1")) {
            llTzv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getMarriage().equals("1")) {
            llHyzkv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getChildren().equals("1")) {
            llZnqkv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getLiveAddress().equals("1")) {
            llXjzdv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getBlood().equals("1")) {
            llXxv.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEmail().equals("1")) {
            llEmail.setVisibility(View.VISIBLE);
            llBaseview1.setVisibility(View.VISIBLE);
        }

        if (mMandatoryDataEntity.getWorkUnit().equals("1")) {
            llWrokeduv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWorkUnitAddress().equals("1")) {
            llGzzdv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIndustry().equals("1")) {
            llHyv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getOccupation().equals("1")) {
            llZyv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIncome().equals("1")) {
            llSrqkv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getFamily().equals("1")) {
            llJtlxv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getGraduate().equals("1")) {
            llByyxv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getMajor().equals("1")) {
            llSxzy.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getMajor().equals("1")) {
            llXlv.setVisibility(View.VISIBLE);
            llXlpicv.setVisibility(View.VISIBLE);
            llBaseview2.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getDeclaration().equals("1")) {
            llBaseview3.setVisibility(View.VISIBLE);
        }
        // The hobby pages are built only when hobbies are required, before the block becomes
        // visible.
        if (mMandatoryDataEntity.getHobbys().equals("1")) {
            setHobbitFragment();
            llBaseview3Check.setVisibility(View.VISIBLE);
        }

        if (mMandatoryDataEntity.getAgeRequire().equals("1")) {
            llNlyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getIncomeRequire().equals("1")) {
            llDfsrv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getCarHouseRequire().equals("1")) {
            llFcyqPartyv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getAreaRequire().equals("1")) {
            llDqyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEduRequire().equals("1")) {
            llXlyqv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getWineRequire().equals("1")) {
            llYjwtv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getEmotionRequire().equals("1")) {
            llTqgztv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getSmokeRequire().equals("1")) {
            llXywtv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getChildRequire().equals("1")) {
            llZnqkPartyv.setVisibility(View.VISIBLE);
            llBaseview4.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getCars().equals("1")) {
            llClqkv.setVisibility(View.VISIBLE);
            llBaseview5.setVisibility(View.VISIBLE);
        }
        if (mMandatoryDataEntity.getHouse().equals("1")) {
            llFcqkv.setVisibility(View.VISIBLE);
            llBaseview5.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    @Override
    public void isReset(boolean flag) {
        llMVerCode.setClickable(true);
    }

    String XlPhotoPath;
    String HousePhotosPath1;
    String HousePhotosPath2;
    String CarsPhotosPath1;
    String CarsPhotosPath2;

    /**
     * Camera and both storage permissions are checked together. The outcome arrives in
     * onDenyPermissions or onAllPermissonGranted.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        CommonDialog.showPermission(this);
    }

    String PickType;
    String PicType;

    /**
     * Does nothing when external storage is not mounted. The photo goes to photoPath_Temp under a
     * generated name with a .JPEG suffix.
     */
    public void photo() {
        if (PicFileUtils.isSDCARDMounted()) {
            String sdcardPath = WorkConstants.photoPath_Temp;
            String name = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(sdcardPath);
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mCurrentPhotoFile = new File(sdcardPath, name + ".JPEG");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, mCurrentPhotoFile.getAbsolutePath());
                Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mCurrentPhotoFile));//保存路径
            }
            takePictureIntent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            takePictureIntent.putExtra("autofocus", true); // 自动对焦
            takePictureIntent.putExtra("fullScreen", false); // 全屏
            takePictureIntent.putExtra("showActionIcons", false);
            // The target path is stored by PicType before launch, so the result for request code 1
            // can be matched to its slot. Values other than "1" to "5" store no path but still
            // open the camera. A null PicType throws.
            if (PicType.equals("1")) {
                XlPhotoPath = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("2")) {
                HousePhotosPath1 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("3")) {
                HousePhotosPath2 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("4")) {
                CarsPhotosPath1 = mCurrentPhotoFile.getAbsolutePath();
            } else if (PicType.equals("5")) {
                CarsPhotosPath2 = mCurrentPhotoFile.getAbsolutePath();
            }
            startActivityForResult(takePictureIntent, 1);
        }
    }

    /**
     * Runs the same way whatever allGranted says; the flag is only logged. PicType and PickType
     * must be set before setPromission leads here.
     */
    @Override
    public void onAllPermissonGranted(boolean allGranted) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + allGranted);
        // PicType "0" opens ScreenPicActivity with request code 999 and passes PickType on.
        // Otherwise PickType "1" opens the camera and any other value opens the gallery.
        if (PicType.equals("0")) {
            Intent picId = new Intent(mContext, ScreenPicActivity.class);
            picId.putExtra("PickType", PickType);
            startActivityForResult(picId, 999);
        } else {
            if (PickType.equals("1")) {
                photo();
            } else {
                pickFromGallery();
            }
        }

    }

    /**
     * Request code 11 marks the gallery result apart from the camera's 1 and ScreenPicActivity's
     * 999.
     */
    private void pickFromGallery() {
        PicFileUtils.openGalleryPic(this, 11);
    }

    /**
     * Page count comes from mFragments and titles from mTitles at the same position, so mTitles
     * must be at least as long as mFragments.
     */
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
            return mTitles[position];
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * A new countdown thread starts only when none was ever created or the last countdown has
     * reached 0. While midTime is above 0, repeated calls do nothing.
     */
    private void setOrderDate() {
        if (CutTimeThread == null || midTime == 0) {
            CutTimeThread = new Thread() {
                @Override
                public void run() {
                    super.run();
                    Calendar c = Calendar.getInstance();
                    c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1,
                            c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.HOUR_OF_DAY),
                            c.get(Calendar.MINUTE), c.get(Calendar.SECOND));
                    Date date = new Date();
                    // The time is formatted with sdf and parsed back in SetDate, so sdf must be
                    // set before this thread runs.
                    String nowdate = sdf.format(date.getTime());
                    SetDate(nowdate);
                }
            };
            CutTimeThread.start();
        }
    }


    /**
     * Clears every selection in the shared app hobby lists before building the pages. The counts
     * shown later therefore start from these cleared lists. Fragments are appended to mFragments
     * without clearing it first, so this should run once per activity.
     */
    private void setHobbitFragment() {
        for (int i = 0; i < app.sports.size(); i++) {
            app.sports.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.music.size(); i++) {
            app.music.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.comic.size(); i++) {
            app.comic.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.movies.size(); i++) {
            app.movies.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.delicious.size(); i++) {
            app.delicious.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.games.size(); i++) {
            app.games.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.livestyle.size(); i++) {
            app.livestyle.get(i).setIsCheck("0");
        }
        for (int i = 0; i < app.senseofworth.size(); i++) {
            app.senseofworth.get(i).setIsCheck("0");
        }

        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length against 25 but does not limit the input.
                tvTextnum.setText(s.length() + " / 25");
            }
        });

        // Page position i gets the list in a fixed order, sports through senseofworth, and i as
        // its scope key. The click callback uses the same key-to-list mapping. Titles past index 7
        // get no fragment.
        for (int i = 0; i < mTitles.length; i++) {
            if (i == 0) {
                mFragments.add(SimpleCardFragment.getInstance(app.sports, i + ""));
            } else if (i == 1) {
                mFragments.add(SimpleCardFragment.getInstance(app.music, i + ""));
            } else if (i == 2) {
                mFragments.add(SimpleCardFragment.getInstance(app.comic, i + ""));
            } else if (i == 3) {
                mFragments.add(SimpleCardFragment.getInstance(app.movies, i + ""));
            } else if (i == 4) {
                mFragments.add(SimpleCardFragment.getInstance(app.delicious, i + ""));
            } else if (i == 5) {
                mFragments.add(SimpleCardFragment.getInstance(app.games, i + ""));
            } else if (i == 6) {
                mFragments.add(SimpleCardFragment.getInstance(app.livestyle, i + ""));
            } else if (i == 7) {
                mFragments.add(SimpleCardFragment.getInstance(app.senseofworth, i + ""));
            }
        }

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        slideHobbit.setViewPager(mViewPager);
        slideHobbit.setOnTabSelectListener(this);
        for (int i = 0; i < mFragments.size(); i++) {
            // Every page shares one callback. scopeKey picks the list and type is the index of the
            // tapped item inside that list.
            mFragments.get(i).onLabelClick(new BackDatainterface() {

                @Override
                public void setBackData(UserDicDetail userDicDetail, int type, String scopeKey) {
                    // 点击标签变化
                    Log.e("TAG", "---------------" + userDicDetail.getDicKey() + "--------------" + userDicDetail.getDicValue() + "--------------" + scopeKey);
                    // A tap flips "0" to "1"; any other value becomes "0". The count is then
                    // rebuilt by scanning the whole list rather than adding or subtracting one, so
                    // it matches the flags even after repeated taps.
                    if (scopeKey.equals("0")) {
                        if (app.sports.get(type).getIsCheck().equals("0")) {
                            app.sports.get(type).setIsCheck("1");
                        } else {
                            app.sports.get(type).setIsCheck("0");
                        }
                        index0 = 0;
                        for (int i = 0; i < app.sports.size(); i++) {
                            if (app.sports.get(i).getIsCheck().equals("1")) {
                                index0++;
                            }
                        }
                    }
                    if (scopeKey.equals("1")) {
                        if (app.music.get(type).getIsCheck().equals("0")) {
                            app.music.get(type).setIsCheck("1");
                        } else {
                            app.music.get(type).setIsCheck("0");
                        }
                        index1 = 0;
                        for (int i = 0; i < app.music.size(); i++) {
                            if (app.music.get(i).getIsCheck().equals("1")) {
                                index1++;
                            }
                        }
                    }
                    if (scopeKey.equals("2")) {
                        if (app.comic.get(type).getIsCheck().equals("0")) {
                            app.comic.get(type).setIsCheck("1");
                        } else {
                            app.comic.get(type).setIsCheck("0");
                        }
                        index2 = 0;
                        for (int i = 0; i < app.comic.size(); i++) {
                            if (app.comic.get(i).getIsCheck().equals("1")) {
                                index2++;
                            }
                        }
                    }
                    if (scopeKey.equals("3")) {
                        if (app.movies.get(type).getIsCheck().equals("0")) {
                            app.movies.get(type).setIsCheck("1");
                        } else {
                            app.movies.get(type).setIsCheck("0");
                        }
                        index3 = 0;
                        for (int i = 0; i < app.movies.size(); i++) {
                            if (app.movies.get(i).getIsCheck().equals("1")) {
                                index3++;
                            }
                        }
                    }
                    if (scopeKey.equals("4")) {
                        if (app.delicious.get(type).getIsCheck().equals("0")) {
                            app.delicious.get(type).setIsCheck("1");
                        } else {
                            app.delicious.get(type).setIsCheck("0");
                        }
                        index4 = 0;
                        for (int i = 0; i < app.delicious.size(); i++) {
                            if (app.delicious.get(i).getIsCheck().equals("1")) {
                                index4++;
                            }
                        }
                    }
                    if (scopeKey.equals("5")) {
                        if (app.games.get(type).getIsCheck().equals("0")) {
                            app.games.get(type).setIsCheck("1");
                        } else {
                            app.games.get(type).setIsCheck("0");
                        }
                        index5 = 0;
                        for (int i = 0; i < app.games.size(); i++) {
                            if (app.games.get(i).getIsCheck().equals("1")) {
                                index5++;
                            }
                        }
                    }
                    if (scopeKey.equals("6")) {
                        if (app.livestyle.get(type).getIsCheck().equals("0")) {
                            app.livestyle.get(type).setIsCheck("1");
                        } else {
                            app.livestyle.get(type).setIsCheck("0");
                        }
                        index6 = 0;
                        for (int i = 0; i < app.livestyle.size(); i++) {
                            if (app.livestyle.get(i).getIsCheck().equals("1")) {
                                index6++;
                            }
                        }
                    }
                    if (scopeKey.equals("7")) {
                        if (app.senseofworth.get(type).getIsCheck().equals("0")) {
                            app.senseofworth.get(type).setIsCheck("1");
                        } else {
                            app.senseofworth.get(type).setIsCheck("0");
                        }
                        index7 = 0;
                        for (int i = 0; i < app.senseofworth.size(); i++) {
                            if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                                index7++;
                            }
                        }
                    }

                    // The total is the sum of the eight per-list counts. A count changes only when
                    // its own list was last tapped. For example, 2 sports and 1 music selected
                    // shows 已选(3).
                    int check_sume = index0 + index1 + index2 + index3
                            + index4 + index5 + index6 + index7;
                    tvCheckNum.setText("已选(" + check_sume + ")");
                }
            });
        }
    }

    /**
     * Blocks the calling thread for the whole countdown, so it must only run off the UI thread, as
     * the thread from setOrderDate does. The time is parsed twice from one string, so both values
     * are equal and the 300000 ms offset alone sets the length.
     */
    private void SetDate(String nowdate) {
        try {
            long edate;
            // 300000 ms is five minutes, so midTime starts at (300000) / 1000 = 300 seconds.
            edate = sdf.parse(nowdate).getTime() + 300000L;
            long nowDate = sdf.parse(nowdate).getTime();
            midTime = (edate - nowDate) / 1000;

            // midTime is a field counted down in place, one step per one-second sleep.
            // setOrderDate reads it to decide whether a new thread may start, and it is 0 again
            // only once this loop ends.
            while (midTime > 0) {
                midTime--;
                try {
                    // executed every 1 second
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace(); // prints out exception
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        // This runs after the catch, so mHandler gets message 0x72 even when parsing fails and no
        // countdown took place.
        Message msg = new Message();
        msg.what = 0x72;
        mHandler.sendMessage(msg);
    }


}
