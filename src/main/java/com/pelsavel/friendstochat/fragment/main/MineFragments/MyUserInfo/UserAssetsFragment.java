/*
 * Shows and saves the user's house and car status together with up to two proof photos for each.
 * The two statuses come from the app-wide dictionaries app.house and app.cars through a bottom
 * options picker, which also toggles how many photo rows are visible. Each photo slot is filled by
 * camera or gallery after a permission check, previewed with Glide and uploaded at once on a
 * worker thread, and the string the server returns is kept per slot. Pressing save checks the
 * chosen status against the photos held, joins them with commas and posts everything as JSON;
 * worker threads report back only through mHandler, which shows the outcome and always closes the
 * progress dialog.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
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
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements both permission callbacks itself so setPromission can register this instance, and its
 * own onClick handles every view wired in initEvent.
 */
public class  UserAssetsFragment extends Fragment implements View.OnClickListener,ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {

    String accessTokens;
    Context mContext;
    View view;
    CustomProgressDialog progressDialog;
    TextView tvFcqk;
    LinearLayout llFcqk;
    TextView tvClqk;
    LinearLayout llClqk;
    ImageView ivTakepicFcz;
    RelativeLayout ivFczViewv;
    TextView itemImageGridText;
    CustomRoundAngleImageView ivCraivFcz1;
    ImageView ivClose1;
    RelativeLayout ivFczView1;
    ImageView ivSetImage;
    LinearLayout viewSetImage1;
    LinearLayout llFcz;
    ImageView ivTakepicFcz2;
    RelativeLayout ivFczViewv2;
    CustomRoundAngleImageView ivCraivFcz2;
    ImageView ivClose2;
    RelativeLayout ivFczView2;
    LinearLayout viewSetImage2;
    LinearLayout llFcz2;
    ImageView ivTakepicXsz;
    RelativeLayout ivXszViewv;
    CustomRoundAngleImageView ivCraivXsz1;
    ImageView ivClose3;
    RelativeLayout ivXszView;
    LinearLayout viewSetImage3;
    LinearLayout llXsz;
    ImageView ivTakepicXsz2;
    RelativeLayout ivXszViewv2;
    CustomRoundAngleImageView ivCraivXsz2;
    ImageView ivClose4;
    RelativeLayout ivXszView2;
    LinearLayout viewSetImage4;
    LinearLayout llXsz2;
    Button btnSave;

    /**
     * How the next picture is taken: "1" launches the camera, "2" opens the gallery; set by the
     * buttons of the dialog in selectPicture and read once permissions are granted.
     */
    String PickType = "1";

    OptionsPickerView pvCustomOptions;
    /**
     * Gallery request code taken from MainUserInfoActivity so the host activity and this fragment
     * agree on it.
     */
    final int Pick_IMAGE = MainUserInfoActivity.Assets_Pick_IMAGE;
    String PicPath_NetWork = "";
    private final int Post_UpLoadPicSussces = 68;
    private final int Post_UpLoadPicFalied = 69;
    /**
     * Failure text written by worker threads just before they send a failure message, then read by
     * mHandler on the handler's thread.
     */
    String TipError = "数据错误";
    /**
     * Local file paths per slot, filled by photo() before the camera starts or by setTakePicture,
     * and cleared when that slot's upload fails.
     */
    String HousePhotosPath1 = "";
    String HousePhotosPath2 = "";
    String CarsPhotosPath1 = "";
    String CarsPhotosPath2 = "";
    /**
     * Current photo slot: "0" and "1" are the two house photos, "2" and "3" the two car photos;
     * every later step (camera path, preview, upload result, failure reset) picks its fields by
     * this value.
     */
    String PicType = "0";


    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;


    /**
     * house and cars hold the dicKey of the chosen entry; an empty string means nothing chosen yet
     * and makes save stop with a toast.
     */
    String cars = "", house = "";
    int carsIdx = 0, houseIdx = 0;
    /**
     * Comma-joined photo values sent on save, rebuilt from the per-slot server values on every
     * save press.
     */
    String housePhotos = "";
    String carsPhotos = "";
    private String SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail";

    /**
     * Picker labels, copied once from the dictionaries on the first picker opening and reused
     * afterwards.
     */
    List<String> houseData = new ArrayList<>();
    List<String> carsData = new ArrayList<>();
    String DataType = "1";
    /**
     * Values the upload endpoint returned for each slot; save requires the ones its label demands,
     * and the close buttons empty them.
     */
    String housePhoto1 = "";
    String carPhoto1 = "";
    String housePhoto2 = "";
    String carPhoto2 = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept across view re-creation, so inflation, initView and initEvent
        // run only the first time.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_work_assets, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();

        }
        // Bind again on every call because onDestroyView unbinds, which nulls the fields even when
        // the cached view is returned again.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Looks up the user's stored car and house keys in the dictionaries to preset the labels. If
     * no entry matches, the index stays 0 and cars or house stays empty, so the first entry's
     * label is shown yet save still asks for a choice; both dictionaries need at least one entry
     * for the get calls below.
     */
    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        for (int i = 0; i < app.cars.size(); i++) {
            if (app.cars.get(i).getDicKey().equals(app.mUserInfo.getCars())) {
                cars = app.mUserInfo.getCars();
                carsIdx = i;
                break;
            }
        }
        for (int i = 0; i < app.house.size(); i++) {
            if (app.house.get(i).getDicKey().equals(app.mUserInfo.getHouse())) {
                house = app.mUserInfo.getHouse();
                houseIdx = i;
                break;
            }
        }

        tvClqk.setText(app.cars.get(carsIdx).getDicValue());
        tvFcqk.setText(app.house.get(houseIdx).getDicValue());

    }

    /**
     * Routes every clickable row, picture button, sample link and close button to onClick.
     */
    private void initEvent() {
        llFcqk.setOnClickListener(this);
        llClqk.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ivTakepicFcz.setOnClickListener(this);
        ivTakepicXsz.setOnClickListener(this);
        ivTakepicFcz2.setOnClickListener(this);
        ivTakepicXsz2.setOnClickListener(this);

        viewSetImage1.setOnClickListener(this);
        viewSetImage2.setOnClickListener(this);
        viewSetImage3.setOnClickListener(this);
        viewSetImage4.setOnClickListener(this);
        ivClose1.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivClose3.setOnClickListener(this);
        ivClose4.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.ll_fcqk://选择房产情况
                getHouseDialog();
                break;
            case R.id.ll_clqk://选择车辆情况
                getCarsDialog();
                break;
            // The four sample links open PhotoActivity with empty path and info; the two house
            // links pass type "4" and the two car links "5".
            case R.id.view_setImage1:
                intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("path", "");
                intent.putExtra("info", "");
                startActivity(intent);


                break;
            case R.id.view_setImage2:
                intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putExtra("type", "4");
                intent.putExtra("path", "");
                intent.putExtra("info", "");
                startActivity(intent);


                break;
            case R.id.view_setImage3:
                intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("path", "");
                intent.putExtra("info", "");
                startActivity(intent);


                break;
            case R.id.view_setImage4:
                intent = new Intent(getActivity(), PhotoActivity.class);
                intent.putExtra("type", "5");
                intent.putExtra("path", "");
                intent.putExtra("info", "");
                startActivity(intent);

                break;
            // Each picture button fixes the slot key, from "0" for the first house photo to "3"
            // for the second car photo.
            case R.id.iv_takepic_fcz:
                selectPicture("0");
                break;
            case R.id.iv_takepic_fcz2:
                selectPicture("1");
                break;
            case R.id.iv_takepic_xsz:
                selectPicture("2");
                break;
            case R.id.iv_takepic_xsz2:
                selectPicture("3");
                break;
            // Close buttons hide the preview, bring back the placeholder and empty the slot's
            // server value, so save refuses until that slot is uploaded again; the local path is
            // left as it was.
            case R.id.iv_close1:
                ivFczView1.setVisibility(View.GONE);
                ivCraivFcz1.setVisibility(View.GONE);
                ivFczViewv.setVisibility(View.VISIBLE);
                housePhoto1 = "";
                break;
            case R.id.iv_close2:
                ivFczView2.setVisibility(View.GONE);
                ivCraivFcz2.setVisibility(View.GONE);
                ivFczViewv2.setVisibility(View.VISIBLE);
                housePhoto2 = "";
                break;
            case R.id.iv_close3:
                ivXszView.setVisibility(View.GONE);
                ivCraivXsz1.setVisibility(View.GONE);
                ivXszViewv.setVisibility(View.VISIBLE);
                carPhoto1 = "";
                break;
            case R.id.iv_close4:
                ivXszView2.setVisibility(View.GONE);
                ivCraivXsz2.setVisibility(View.GONE);
                ivXszViewv2.setVisibility(View.VISIBLE);
                carPhoto2 = "";
                break;
            case R.id.btn_save://保存
                // Both joined values are reset first, so a label that matches no branch below
                // sends an empty photo list.
                housePhotos = "";
                carsPhotos = "";
                if (house.isEmpty()) {
                    Toast.makeText(mContext, "请选择自己的房产情况", Toast.LENGTH_LONG).show();
                    return;
                }
                // Checks are keyed on the displayed label text, not on the stored key, so these
                // strings must match the dictionary labels exactly.
                String tvFc = tvFcqk.getText().toString();
                if (tvFc.equals("无购房")) {
                    housePhotos = "";
                } else if (tvFc.equals("已购房") || tvFc.equals("已购房,有房贷")) {
                    if (housePhoto1.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的房产证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        housePhotos = housePhoto1;
                    }
                } else if (tvFc.equals("多套房,有房贷") || tvFc.equals("多套房")) {
                    if (housePhoto1.equals("") || housePhoto2.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的房产证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        housePhotos = housePhoto1 + "," + housePhoto2;
                    }
                }

                if (cars.isEmpty()) {
                    Toast.makeText(mContext, "请选择自己的车辆情况", Toast.LENGTH_LONG).show();
                    return;
                }
                // Car labels are matched the same way; they use the full-width comma "，", as do
                // the picker's car branches, while the house labels use ",".
                String tvCar = tvClqk.getText().toString();
                if (tvCar.equals("无购车")) {
                    carsPhotos = "";
                } else if (tvCar.equals("已购车") || tvCar.equals("已购车，有车贷")) {
                    if (carPhoto1.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的行驶证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        carsPhotos = carPhoto1;
                    }
                } else if (tvCar.equals("多辆车，有车贷") || tvCar.equals("多辆车")) {
                    if (carPhoto1.equals("") || carPhoto2.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的行驶证", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        carsPhotos = carPhoto1 + "," + carPhoto2;
                    }
                }

                // Reached only when both statuses are chosen and every required photo slot holds a
                // server value.
                UpLoadData();
                break;
        }
    }

    /**
     * Shows the progress dialog, serialises the two keys, the joined photo values and the fixed
     * progress "7" and submit "1" fields into param, then posts them on a new thread. A status of
     * "0" replaces app.mUserInfo with the returned data object and reports success; any other
     * status, a missing status, or any exception while posting or parsing reports failure with the
     * same message.
     */
    public void UpLoadData() {
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("house", house);
        map.put("cars", cars);
        map.put("housePhotos", housePhotos);
        map.put("carsPhotos", carsPhotos);
        map.put("progress", "7");
        map.put("submit", "1");
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    String port = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject json = JSONObject.parseObject(port);
                    if (json.containsKey("status") && json.get("status").toString().equals("0")) {
                        app.mUserInfo = JSONObject.parseObject(json.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "数据保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }

    /**
     * Request body built on the main thread in UpLoadData and read by its worker thread.
     */
    String param;

    /**
     * Labels are copied in app.house order, so picker index i corresponds to app.house.get(i),
     * which the picker's listener relies on when it stores the key.
     */
    public void getHouseDialog() {
        if (houseData.size() <= 0) {
            for (int i = 0; i < app.house.size(); i++) {
                houseData.add(app.house.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(houseData, "1");
    }

    /**
     * Same as getHouseDialog for the car dictionary; the list is filled only while empty, so later
     * changes to app.cars are not picked up.
     */
    public void getCarsDialog() {
        if (carsData.size() <= 0) {
            for (int i = 0; i < app.cars.size(); i++) {
                carsData.add(app.cars.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(carsData, "2");
    }

    /**
     * 条件选择器
     */
    private void initCustomOptionPicker(List<String> data, String type) {//条件选择器初始化，自定义布局
        // Builds a new picker on every call. Type "1" updates the house fields, "2" the car
        // fields; the selected index is mapped back to app.house or app.cars, so data must be in
        // that list's order.
        DataType = type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = data.get(options1);
                Log.e("TAG", "-----------------" + tx);
                // Labels with no house or car hide both photo rows, single ones show only the
                // first row, multiple ones show both; a label matching none leaves visibility
                // unchanged but its key is still stored.
                switch (type) {
                    case "1":
                        if (tx.equals("无购房")) {
                            llFcz.setVisibility(View.GONE);
                            llFcz2.setVisibility(View.GONE);
                        } else if (tx.equals("已购房")) {
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        } else if (tx.equals("已购房,有房贷")) {
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                        } else if (tx.equals("多套房,有房贷")) {
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        } else if (tx.equals("多套房")) {
                            llFcz.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }
                        house = app.house.get(options1).getDicKey();
                        tvFcqk.setText(tx);
                        break;
                    case "2":
                        tvClqk.setText(tx);
                        if (tx.equals("无购车")) {
                            llXsz.setVisibility(View.GONE);
                            llXsz2.setVisibility(View.GONE);
                        } else if (tx.equals("已购车")) {
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        } else if (tx.equals("已购车，有车贷")) {
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                        } else if (tx.equals("多辆车，有车贷")) {
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        } else if (tx.equals("多辆车")) {
                            llXsz.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }
                        cars = app.cars.get(options1).getDicKey();

                        break;
                }
            }
        }).setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                // The custom layout supplies its own buttons: submit calls returnData, which
                // delivers the selection to onOptionsSelect, and then dismisses; cancel dismisses
                // without changing anything.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setContentTextSize(18).setItemVisibleCount(8).setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true).build();


        // The dialog exists only when the picker is built in dialog mode; its container is
        // stretched to full width and the window is anchored to the bottom with a slide animation
        // and light dimming.
        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomOptions.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
            }
        }

        // Data is set after building and before show, so the wheel opens on the current label
        // list.
        pvCustomOptions.setPicker(data);//条件选择器
        pvCustomOptions.show();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Creates the dialog lazily and shows it only while the host is not finishing. mContext is
     * cast to MainUserInfoActivity, so this fragment must be hosted by that activity.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        if ((MainUserInfoActivity) mContext != null && !((MainUserInfoActivity) mContext).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses and drops the dialog so the next start creates a fresh one; a dialog that is not
     * showing is kept.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so worker threads use it to
     * get their results back onto that thread before touching views or toasts.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces://提交成功

                    // Save succeeded: sets the shared EventDealWith flag, calls Utils.loadData
                    // with an empty argument and confirms with a toast.
                    WorkConstants.EventDealWith = 60;
                    Utils.loadData("");
                    MyShowToast.showShortToast(mContext, "保存成功");
                    break;
                case Get_DataFailed://提交失败
                    MyShowToast.showShortToast(mContext, TipError);
                    break;
                // Upload succeeded; the server value was already stored by the worker thread, so
                // only a log line is needed.
                case Post_UpLoadPicSussces://图片上传成功
                    Log.e("TAG", "---------------图片上传成功");
                    break;
                // Upload failed: for the slot named by PicType when the message is handled, the
                // local path is cleared and the placeholder shown again; the slot's server value
                // is not touched.
                case Post_UpLoadPicFalied://图片上传失败
                    if (PicType.equals("0")) {
                        HousePhotosPath1 = "";
                    } else if (PicType.equals("1")) {
                        HousePhotosPath2 = "";
                    } else if (PicType.equals("2")) {
                        CarsPhotosPath1 = "";
                    } else if (PicType.equals("3")) {
                        CarsPhotosPath2 = "";
                    }
                    if (PicType.equals("0")) {
                        ivFczView1.setVisibility(View.GONE);
                        ivCraivFcz1.setVisibility(View.GONE);
                        ivFczViewv.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("1")) {
                        ivFczView2.setVisibility(View.GONE);
                        ivCraivFcz2.setVisibility(View.GONE);
                        ivFczViewv2.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("2")) {
                        ivXszView.setVisibility(View.GONE);
                        ivCraivXsz1.setVisibility(View.GONE);
                        ivXszViewv.setVisibility(View.VISIBLE);
                    } else if (PicType.equals("3")) {
                        ivXszView2.setVisibility(View.GONE);
                        ivCraivXsz2.setVisibility(View.GONE);
                        ivXszViewv2.setVisibility(View.VISIBLE);
                    }
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }

            // Runs after every message, so each start of the progress dialog is paired with a
            // close.
            stopProgressDialog();
        }
    };

    Map<String, Object> FilesUpDate;


    //相机
    public void photo() {
        // Does nothing when external storage is not mounted. Otherwise it names a new JPEG file in
        // the temporary photo directory and asks a camera app to write into it.
        if (PicFileUtils.isSDCARDMounted()) {
            String photopath_temp = WorkConstants.photoPath_Temp;
            String picFileName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(photopath_temp);
            Intent cameraintent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File vFile = new File(photopath_temp, picFileName + ".JPEG");
            if (Build.VERSION.SDK_INT >= 24) {
                // 通过 MediaStore 生成输出 Uri
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, vFile.getAbsolutePath());
                Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            } else {
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(vFile));
            }
            // Extra hints for camera apps about facing, focus and screen mode; apps may ignore
            // them.
            cameraintent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            cameraintent.putExtra("autofocus", true); // 自动对焦
            cameraintent.putExtra("fullScreen", false); // 全屏
            cameraintent.putExtra("showActionIcons", false);
            // The target path is stored in the slot before launching, because onActivityResult
            // only receives the request code and must read the path back from this field.
            if (PicType.equals("0")) {
                HousePhotosPath1 = vFile.getAbsolutePath();
            } else if (PicType.equals("1")) {
                HousePhotosPath2 = vFile.getAbsolutePath();
            } else if (PicType.equals("2")) {
                CarsPhotosPath1 = vFile.getAbsolutePath();
            } else if (PicType.equals("3")) {
                CarsPhotosPath2 = vFile.getAbsolutePath();
            }
            startActivityForResult(cameraintent, 1);
        }
    }

    @Override
    public void onAllPermissonGranted(boolean grantResult) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + grantResult);
        if (PickType.equals("1")) {
            photo();
        } else {
            pickFromGallery();
        }
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {
        // Any denial shows the permission dialog and nothing is picked.
        CommonDialog.showPermission(getActivity());
    }

    /**
     * Sets the slot key before the dialog opens, so whichever source is chosen, every later step
     * fills this slot.
     */
    private void selectPicture(String type) {//选择相片弹框展示
        PicType = type;
        new Dialogchoosephoto(getActivity()) {
            @Override
            public void btnPickByTake() {
                PickType = "1";
                setPromission();
            }

            @Override
            public void btnPickBySelect() {
                PickType = "2";
                setPromission();
            }
        }.show();
    }

    /**
     * Both camera and gallery go through the same check for camera and storage read and write
     * permissions, which calls back into onAllPermissonGranted or onDenyPermissions.
     */
    private void setPromission() {
        PermissionHelper.getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA
                        , Manifest.permission.READ_EXTERNAL_STORAGE
                        , Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Started through the activity, so the result for Pick_IMAGE goes to the activity rather than
     * to this fragment's onActivityResult.
     */
    private void pickFromGallery() {
        PicFileUtils.openGalleryPic(getActivity(), Pick_IMAGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String ImagePath = "";
        if (resultCode == Activity.RESULT_OK && requestCode == 1) {
            if (PicType.equals("0")) {
                ImagePath = HousePhotosPath1;
            } else if (PicType.equals("1")) {
                ImagePath = HousePhotosPath2;
            } else if (PicType.equals("2")) {
                ImagePath = CarsPhotosPath1;
            } else if (PicType.equals("3")) {
                ImagePath = CarsPhotosPath2;
            }
            // For the current slot, swaps the placeholder for the preview container, loads the
            // photo with Glide, then starts the upload.
            if (PicType.equals("0")) {
                ivFczView1.setVisibility(View.VISIBLE);
                ivCraivFcz1.setVisibility(View.VISIBLE);
                ivFczViewv.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(ImagePath)
                        .into(ivCraivFcz1);
                LogUtil.e("获取图片路径成功:" + ImagePath);

            } else if (PicType.equals("1")) {
                ivFczView2.setVisibility(View.VISIBLE);
                ivCraivFcz2.setVisibility(View.VISIBLE);
                ivFczViewv2.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(ImagePath)
                        .into(ivCraivFcz2);
                LogUtil.e("获取图片路径成功:" + ImagePath);
            } else if (PicType.equals("2")) {
                ivXszView.setVisibility(View.VISIBLE);
                ivCraivXsz1.setVisibility(View.VISIBLE);
                ivXszViewv.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(ImagePath)
                        .into(ivCraivXsz1);
                LogUtil.e("获取图片路径成功:" + ImagePath);
            } else if (PicType.equals("3")) {
                ivXszView2.setVisibility(View.VISIBLE);
                ivCraivXsz2.setVisibility(View.VISIBLE);
                ivXszViewv2.setVisibility(View.GONE);
                Glide.with(mContext)
                        .load(ImagePath)
                        .into(ivCraivXsz2);
                LogUtil.e("获取图片路径成功:" + ImagePath);
            }
            upLoadFilePic(ImagePath);
        }

    }

    /**
     * Entry point for a picture chosen as LocalMedia: previews it in the current slot, records its
     * path and uploads it, following the same slot mapping as the camera path.
     */
    public void setTakePicture(LocalMedia ImagePath) {
        //图片路径
        String path = ImagePath.getPath();
        LogUtil.e("获取图片路径成功:" + ImagePath.getPath());
        if (PicType.equals("0")) {
            ivFczView1.setVisibility(View.VISIBLE);
            ivCraivFcz1.setVisibility(View.VISIBLE);
            ivFczViewv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(path)
                    .into(ivCraivFcz1);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (PicType.equals("1")) {
            ivFczView2.setVisibility(View.VISIBLE);
            ivCraivFcz2.setVisibility(View.VISIBLE);
            ivFczViewv2.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(path)
                    .into(ivCraivFcz2);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (PicType.equals("2")) {
            ivXszView.setVisibility(View.VISIBLE);
            ivCraivXsz1.setVisibility(View.VISIBLE);
            ivXszViewv.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(path)
                    .into(ivCraivXsz1);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (PicType.equals("3")) {
            ivXszView2.setVisibility(View.VISIBLE);
            ivCraivXsz2.setVisibility(View.VISIBLE);
            ivXszViewv2.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(path)
                    .into(ivCraivXsz2);
            LogUtil.e("获取图片路径成功:" + path);
        }
        if (PicType.equals("0")) {
            HousePhotosPath1 = path;
        } else if (PicType.equals("1")) {
            HousePhotosPath2 = path;
        } else if (PicType.equals("2")) {
            CarsPhotosPath1 = path;
        } else if (PicType.equals("3")) {
            CarsPhotosPath2 = path;
        }
        upLoadFilePic(path);
    }

    //上传图片
    private void upLoadFilePic(String filePic) {
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(getActivity());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(filePic);
                    String port = OKHTTPUtitls.upLoadFile("http://203.0.113.1:8085/yd-app//api/baseUser/upload", FilesUpDate, file);
                    JSONObject jsonObject = JSONObject.parseObject(port);
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {

                        if (jsonObject.containsKey("data") && !jsonObject.get("data").toString().equals("")) {
                            if (PicType.equals("0")) {
                                housePhoto1 = jsonObject.get("data").toString();
                            } else if (PicType.equals("1")) {
                                housePhoto2 = jsonObject.get("data").toString();
                            } else if (PicType.equals("2")) {
                                carPhoto1 = jsonObject.get("data").toString();
                            } else if (PicType.equals("3")) {
                                carPhoto2 = jsonObject.get("data").toString();
                            }
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            TipError = "图片上传失败,请重新上传";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                        }
                    } else {
                        TipError = "图片上传失败,请重新上传";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                    }
                    // Logs the raw response after the result message has been sent.
                    Log.e("TAG", "---------文件上传:" + port);
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "图片上传失败,请重新上传";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                }

            }
        }.start();
    }
}
