/*
 * Screen where the user declares house and car ownership, attaches up to two photos for each, and
 * submits the result. Picking an option in the bottom picker stores the dictionary key and shows
 * or hides the photo slots. Tapping a slot opens a camera/gallery chooser, checks permissions, and
 * then either launches the camera or the gallery; the returned image is previewed and uploaded on
 * a background thread, and the server's returned value is kept for that slot. Saving joins the
 * kept slot values, posts them with the chosen keys, and the Handler then routes the user onward
 * from the main thread. PicType is shared state naming the current slot, so it must be set before
 * any capture, preview or upload step reads it.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.pelsavel.friendstochat.activity.MainPageView;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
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
 * 资产情况
 */
public class AssetsSituationFragment extends Fragment implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {
    /**
     * Handler message codes: the background threads post these, and mHandler switches on them on
     * the main thread.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    /**
     * Request code passed to PicFileUtils.openGalleryPic; it shares the value 2 with the
     * upload-success message code, but the two are used in separate channels (activity results
     * versus Handler messages).
     */
    public static final int Assets_Pick_IMAGE = 2;
    public static final int Post_UpLoadPicSussces = 2;
    public static final int Post_UpLoadPicFaild = 3;
    /**
     * View fields filled by AssetsSituationFragment$$ViewBinder; they are null before bind and
     * after onDestroyView.
     */
    TextView tvFragment;
    TextView tvToJump;
    TextView tvFcqk;
    LinearLayout llFcqk;
    TextView tvClqk;
    LinearLayout llClqk;
    RadioButton etc;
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
    RelativeLayout ivXszView1;
    LinearLayout viewSetImage3;
    LinearLayout llXsz;
    ImageView ivTakepicXsz2;
    RelativeLayout ivXszViewv2;
    CustomRoundAngleImageView ivCraivXsz2;
    ImageView ivClose4;
    RelativeLayout ivXszView2;
    LinearLayout viewSetImage4;
    LinearLayout llXsz2;
    RelativeLayout saveData;
    /**
     * Root view kept across onCreateView calls so the layout is inflated and listeners attached
     * only once per fragment instance.
     */
    View view;
    Context mContext;
    OptionsPickerView pvCustomOptions;//下拉弹窗
    /**
     * Form fields for the multipart upload, rebuilt on each upload call with the current token.
     */
    Map<String, Object> FilesUpDate;
    String accessTokens = "";
    /**
     * Request code for the skip-to-main-page flow, matched in onActivityResult to finish the host
     * activity when that screen returns OK.
     */
    private final int toJumpTos = 1994;
    private Dialogchoosephoto mSelectPictureDialog;
    CustomProgressDialog progressDialog;
    /**
     * Request code for the camera capture launched by photo(), matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 1;
    /**
     * Current photo slot: "0" and "1" are the first and second house slots, "2" and "3" the first
     * and second car slots. Set on slot tap and read by photo(), onActivityResult, setTakePicture
     * and the upload thread.
     */
    String PicType = "0";
    /**
     * Values returned by the upload endpoint for each slot; an empty string means no photo is held
     * for that slot, and the close buttons reset them to empty.
     */
    String housePhoto1 = "", carPhoto1 = "";
    String housePhoto2 = "", carPhoto2 = "";
    /**
     * house and cars hold the selected dictionary keys and must be non-empty to save; housePhotos
     * and carsPhotos are the comma-joined slot values built at save time.
     */
    String house = "", cars = "", housePhotos = "", carsPhotos = "";
    /**
     * Option labels shown in the pickers, filled lazily from app.house and app.cars in the same
     * order so that a picker index also indexes the app lists.
     */
    List<String> houseData = new ArrayList<>();
    List<String> carsData = new ArrayList<>();
    String DataType = "1";
    String PicPath_NetWork = "";
    /**
     * Receives the results of the upload and save threads on the main thread, where views, toasts
     * and activity navigation can be touched.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // Fragment already detached; break leaves the switch only, so the progress
                    // dialog is still dismissed below.
                    if (getActivity() == null) {
                        break;
                    }
                    // Finishes the host unless some entry is "8", in which case FaceAuthActivity
                    // is started first. E.g. ["3","8"]: index 0 is neither "8" nor last, index 1
                    // is "8", so face auth opens. ["3"]: index 0 is last, so the host just
                    // finishes. An empty list runs no iteration and the host stays open.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if (app.IndexMissProgress.get(i).equals("8")) {
                            Intent intent = new Intent(mContext, FaceAuthActivity.class);
                            startActivityForResult(intent, 999);
                            getActivity().finish();
                            break;
                        }
                        if (i == app.IndexMissProgress.size() - 1) {
                            getActivity().finish();
                        }
                    }
                    break;
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                // Only the first house slot shows a success toast; the other slots upload
                // silently.
                case Post_UpLoadPicSussces:
                    if (PicType.equals("0")) {
                        Toast.makeText(mContext, "图片上传成功", Toast.LENGTH_LONG).show();
                    }
                    break;
                case Post_UpLoadPicFaild:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every message code, so every started background request ends with the
            // progress dialog dismissed.
            stopProgressDialog();
        }
    };
    /**
     * Message text for failure toasts; the threads overwrite it just before posting a failure
     * code, and the Handler reads it when showing the toast.
     */
    String TipError = "图片上传失败", param;
    private String SaceDetail = "http://203.0.113.10:8085/app//rest/userDetail/saveDetail";
    /**
     * Local file paths per slot, recorded before the camera launches so onActivityResult can find
     * the captured file for the slot.
     */
    String photoPath = "", HousePhotosPath1 = "", HousePhotosPath2 = "", CarsPhotosPath1 = "", CarsPhotosPath2 = "";
    private final int PICK_IMG_REQUEST = 0;

    /**
     * Inflates and wires the layout only on the first call; later calls reuse the cached view and
     * only bind again, because onDestroyView unbound the fields while the view itself stayed
     * cached.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_assests_situa, null);
            ButterKnife.bind(this, view);
            initView(view);
            initEvent();
            // Chooser dialog: each button records the source in photoType ("1" camera, "2"
            // gallery) and then requests permissions; the actual launch happens in
            // onAllPermissonGranted.
            mSelectPictureDialog = new Dialogchoosephoto(getActivity()) {
                @Override
                public void btnPickByTake() {
                    photoType = "1";
                    setPromission();
                }

                @Override
                public void btnPickBySelect() {
                    photoType = "2";
                    setPromission();
                }
            };
        }
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Context and token are captured once here; the token is reused for every upload and save made
     * by this instance.
     */
    private void initView(View view) {
        mContext = getContext();
        accessTokens = app.getToken();
    }

    /**
     * Every listener is this fragment, so onClick dispatches on the view id.
     */
    private void initEvent() {
        llFcqk.setOnClickListener(this);
        llClqk.setOnClickListener(this);
        saveData.setOnClickListener(this);
        tvToJump.setOnClickListener(this);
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

    /**
     * Close buttons restore the empty slot and clear the uploaded value; take-picture buttons set
     * PicType before opening the chooser; the rest open pickers, save, skip or show a sample
     * image.
     */
    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            // Clearing housePhoto1 keeps the removed image out of the next save; the local path
            // field is left as it was.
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
                ivXszView1.setVisibility(View.GONE);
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
            case R.id.iv_takepic_fcz:
                PicType = "0";
                selectPicture();
                break;
            case R.id.iv_takepic_fcz2:
                PicType = "1";
                selectPicture();
                break;
            case R.id.iv_takepic_xsz:
                PicType = "2";
                selectPicture();
                break;
            case R.id.iv_takepic_xsz2:
                PicType = "3";
                selectPicture();
                break;
            case R.id.ll_clqk:
                getCarsDialog();
                break;
            case R.id.ll_fcqk:
                getHouseDialog();
                break;
            // Both joined fields are reset first so values from an earlier save attempt never leak
            // into this one.
            case R.id.save_data:
                housePhotos = "";
                carsPhotos = "";
                if (house.isEmpty()) {
                    Toast.makeText(mContext, "请选择自己的房产情况", Toast.LENGTH_LONG).show();
                    return;
                }
                // The required photo count follows the label shown: none for no house, slot 1 for
                // a single house, both slots for multiple houses. E.g. multiple houses with only
                // slot 1 uploaded leaves housePhotos empty, so the key is omitted from the
                // request.
                String fcqk = tvFcqk.getText().toString();
                if (fcqk.equals("无购房")) {
                    housePhotos = "";
                } else if (fcqk.equals("已购房") || fcqk.equals("已购房,有房贷")) {
                    if (!housePhoto1.equals("")) {
                        housePhotos = housePhoto1;
                    }
                } else if (fcqk.equals("多套房,有房贷") || fcqk.equals("多套房")) {
                    if (!housePhoto1.equals("") && !housePhoto2.equals("")) {
                        housePhotos = housePhoto1 + "," + housePhoto2;
                    }
                }
                if (cars.isEmpty()) {
                    Toast.makeText(mContext, "请选择自己的车辆情况", Toast.LENGTH_LONG).show();
                    return;
                }
                // Same rule as for houses, using the car slots; the label comparisons must match
                // the dictionary texts exactly, including their punctuation.
                String clqk = tvClqk.getText().toString();
                if (clqk.equals("无购车")) {
                    carsPhotos = "";
                } else if (clqk.equals("已购车") || clqk.equals("已购车，有车贷")) {
                    if (!carPhoto1.equals("")) {
                        carsPhotos = carPhoto1;
                    }
                } else if (clqk.equals("多辆车，有车贷") || clqk.equals("多辆车")) {
                    if (!carPhoto1.equals("") && !carPhoto2.equals("")) {
                        carsPhotos = carPhoto1 + "," + carPhoto2;
                    }
                }
                // Reached only when both a house key and a car key are chosen.
                UpLoadData();
                break;
            case R.id.tv_toJump:
                String isToJump = MySharedPreferences.getPreferencesData(getActivity(), "isToJump");
                // A missing, empty or "0" preference opens the main page and waits for its result;
                // any other value just finishes the host.
                if (isToJump == null || isToJump.equals("") || isToJump.equals("0")) {
                    Intent intent = new Intent(getActivity(), MainPageView.class);
                    startActivityForResult(intent, toJumpTos);
                } else {
                    getActivity().finish();
                }
                break;
            // Opens PhotoActivity with type "4" for the house slots and "5" for the car slots,
            // with empty path and info extras.
            case R.id.view_setImage1:
                Intent ivintent1 = new Intent(getActivity(), PhotoActivity.class);
                ivintent1.putExtra("type", "4");
                ivintent1.putExtra("path", "");
                ivintent1.putExtra("info", "");
                startActivity(ivintent1);
                break;
            case R.id.view_setImage2:
                Intent ivintent2 = new Intent(getActivity(), PhotoActivity.class);
                ivintent2.putExtra("type", "4");
                ivintent2.putExtra("path", "");
                ivintent2.putExtra("info", "");
                startActivity(ivintent2);
                break;
            case R.id.view_setImage3:
                Intent ivintent3 = new Intent(getActivity(), PhotoActivity.class);
                ivintent3.putExtra("type", "5");
                ivintent3.putExtra("path", "");
                ivintent3.putExtra("info", "");
                startActivity(ivintent3);
                break;
            case R.id.view_setImage4:
                Intent ivintent4 = new Intent(getActivity(), PhotoActivity.class);
                ivintent4.putExtra("type", "5");
                ivintent4.putExtra("path", "");
                ivintent4.putExtra("info", "");
                startActivity(ivintent4);
                break;
            default:
                break;
        }
    }

    /**
     * 获取枚举
     */
    public void getHouseDialog() {
        if (houseData.size() <= 0) {
            for (int i = 0; i < app.house.size(); i++) {
                houseData.add(app.house.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(houseData, "1");
    }

    public void getCarsDialog() {
        if (carsData.size() <= 0) {
            for (int i = 0; i < app.cars.size(); i++) {
                carsData.add(app.cars.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(carsData, "2");
    }

    /**
     * Builds a new bottom picker for each open. type "1" applies the pick to the house fields, "2"
     * to the car fields; options1 indexes data and the matching app list alike.
     */
    private void initCustomOptionPicker(final List<String> data, final String type) {
        DataType = type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // options1 is the selected row, valid for data because setPicker below used the
                // same list.
                String tx = data.get(options1);
                Log.e("TAG", "-----------------" + tx);
                switch (type) {
                    case "1":
                        // Label controls which photo slots are visible: zero, one or two rows. A
                        // label not in this chain leaves visibility unchanged but is still stored.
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
                        // Uses the same index in app.house, which lines up with houseData because
                        // getHouseDialog copied it in order.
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
        })
                .setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                        TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvCustomOptions.dismiss();
                            }
                        });
                    }
                })
                .setContentTextSize(18)
                .setItemVisibleCount(8)//Optional
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();
        // A dialog exists only when the picker is built in dialog mode; otherwise the default
        // placement is kept.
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
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // The list must be set before show so the wheel has rows and the confirm index maps into
        // data.
        pvCustomOptions.setPicker(data);
        pvCustomOptions.show();
    }

    /**
     * 上传图片
     */
    public void upLoadFilePic(final String path, String IsSatus) {
        photoPath = path;
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(getActivity());
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(path);
                    String result = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload", FilesUpDate, file);
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    // Success requires status "0" and a non-empty data value; any other response,
                    // or any exception such as a null or unparsable result, posts the failure
                    // code.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        if (jsonObject.containsKey("data") && !jsonObject.get("data").toString().equals("")) {
                            // PicType is read when the response is handled, so switching slots
                            // while an upload is pending stores the result in the newly chosen
                            // slot.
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
                            TipError = "图片上传失败";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        }
                    } else {
                        TipError = "图片上传失败";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    }
                    Log.e("TAG", "---------文件上传:" + result);
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "图片上传失败";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                }
            }

        }.start();
    }

    /**
     * 资产详情
     */
    public void UpLoadData() {
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("house", house);
        map.put("cars", cars);
        // Empty photo lists are left out of the body rather than sent as empty strings.
        if (!housePhotos.equals("")) {
            map.put("housePhotos", housePhotos);
        }
        if (!carsPhotos.equals("")) {
            map.put("carsPhotos", carsPhotos);
        }
        map.put("progress", "7");
        map.put("submit", "0");
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    String result = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject jsonObject = JSONObject.parseObject(result);
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        // A success response without data still posts the success code;
                        // app.mUserInfo is then left unchanged.
                        JSONObject data = jsonObject.getJSONObject("data");
                        if (data != null) {
                            app.mUserInfo = JSONObject.parseObject(data.toJSONString(), UserInfo.class);
                        }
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
     * Launches the camera writing to a new JPEG in the temp directory, recording that file's path
     * for the current slot. Nothing happens when external storage is not mounted.
     */
    public void photo() {
        //调用系统相机
        if (PicFileUtils.isSDCARDMounted()) {
            // Local variable shadowing the photoPath field; it names the directory, not the file.
            String photoPath = WorkConstants.photoPath_Temp;
            String fileName = PicFileUtils.getPicFileName("");
            PicFileUtils.createSDCardDir(photoPath);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            File mTmpFile = new File(photoPath, fileName + ".JPEG");
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){     //Android 7.0及以上通过MediaStore获取Uri
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, mTmpFile.getAbsolutePath());
                Uri uri = getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            }else{
                intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mTmpFile));
            }
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true);
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            // The path is stored before launch because, with EXTRA_OUTPUT set, the camera writes
            // the image to the Uri and the result intent need not carry it.
            if (PicType.equals("0")) {
                HousePhotosPath1 = mTmpFile.getAbsolutePath();
            } else if (PicType.equals("1")) {
                HousePhotosPath2 = mTmpFile.getAbsolutePath();
            } else if (PicType.equals("2")) {
                CarsPhotosPath1 = mTmpFile.getAbsolutePath();
            } else if (PicType.equals("3")) {
                CarsPhotosPath2 = mTmpFile.getAbsolutePath();
            }
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    private static final int GALLERY_REQUEST_CODE = 0;

    /**
     * Gallery result is delivered with Assets_Pick_IMAGE as request code.
     */
    private void pickFromGallery() {
        PicFileUtils.openGalleryPic(getActivity(), Assets_Pick_IMAGE);
    }

    /**
     * Handles only RESULT_OK: camera capture for the current slot, and returns from the main page
     * or face authentication, which finish the host.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            // The path for the slot is the one photo() stored, then the slot's preview is shown
            // and the file is uploaded.
            if (requestCode == TAKE_PICTURE) {
                String PicPath = "";
                if (PicType.equals("0")) {
                    PicPath = HousePhotosPath1;
                } else if (PicType.equals("1")) {
                    PicPath = HousePhotosPath2;
                } else if (PicType.equals("2")) {
                    PicPath = CarsPhotosPath1;
                } else if (PicType.equals("3")) {
                    PicPath = CarsPhotosPath2;
                }
                if (PicType.equals("0")) {
                    ivFczView1.setVisibility(View.VISIBLE);
                    ivCraivFcz1.setVisibility(View.VISIBLE);
                    ivFczViewv.setVisibility(View.GONE);
                    Glide.with(mContext).load(PicPath).into(ivCraivFcz1);
                    LogUtil.e("获取图片路径成功:" + PicPath);
                } else if (PicType.equals("1")) {
                    ivFczView2.setVisibility(View.VISIBLE);
                    ivCraivFcz2.setVisibility(View.VISIBLE);
                    ivFczViewv2.setVisibility(View.GONE);
                    Glide.with(mContext).load(PicPath).into(ivCraivFcz2);
                    LogUtil.e("获取图片路径成功:" + PicPath);
                } else if (PicType.equals("2")) {
                    ivXszView1.setVisibility(View.VISIBLE);
                    ivCraivXsz1.setVisibility(View.VISIBLE);
                    ivXszViewv.setVisibility(View.GONE);
                    Glide.with(mContext).load(PicPath).into(ivCraivXsz1);
                    LogUtil.e("获取图片路径成功:" + PicPath);
                } else if (PicType.equals("3")) {
                    ivXszView2.setVisibility(View.VISIBLE);
                    ivCraivXsz2.setVisibility(View.VISIBLE);
                    ivXszViewv2.setVisibility(View.GONE);
                    Glide.with(mContext).load(PicPath).into(ivCraivXsz2);
                    LogUtil.e("获取图片路径成功:" + PicPath);
                }
                upLoadFilePic(PicPath,"1");
            } else if (requestCode == toJumpTos) {    //跳过主页面返回
                getActivity().finish();
            } else if (requestCode == 999) {
                getActivity().finish();
            }
        }
    }

    protected void selectPicture() {
        mSelectPictureDialog.show();
    }

    String photoType = "";

    /**
     * Checks camera and storage permissions; the helper reports back through onDenyPermissions or
     * onAllPermissonGranted on this fragment.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    public void onDenyPermissions(List<String> denyPermissions) {
        CommonDialog.showPermission(getActivity());
    }

    /**
     * photoType "1" launches the camera; any other value, including "2" from the gallery button,
     * opens the gallery.
     */
    @Override
    public void onAllPermissonGranted(boolean allGranted) {
        Log.e("TAG", "---------------onAllPermissonGranted = " + allGranted);
        if (photoType.equals("1")) {
            photo();
        } else {
            pickFromGallery();
        }
    }

    /**
     * Shows a picked image in the slot named by PicType, records its path for that slot and
     * uploads it with status "0".
     */
    public void setTakePicture(LocalMedia data) {
        String PicPath = data.getPath();
        LogUtil.e("获取图片路径成功:" + data.getPath());
        if (PicType.equals("0")) {
            ivFczView1.setVisibility(View.VISIBLE);
            ivCraivFcz1.setVisibility(View.VISIBLE);
            ivFczViewv.setVisibility(View.GONE);
            Glide.with(mContext).load(PicPath).into(ivCraivFcz1);
            LogUtil.e("获取图片路径成功:" + PicPath);
        } else if (PicType.equals("1")) {
            ivFczView2.setVisibility(View.VISIBLE);
            ivCraivFcz2.setVisibility(View.VISIBLE);
            ivFczViewv2.setVisibility(View.GONE);
            Glide.with(mContext).load(PicPath).into(ivCraivFcz2);
            LogUtil.e("获取图片路径成功:" + PicPath);
        } else if (PicType.equals("2")) {
            ivXszView1.setVisibility(View.VISIBLE);
            ivCraivXsz1.setVisibility(View.VISIBLE);
            ivXszViewv.setVisibility(View.GONE);
            Glide.with(mContext).load(PicPath).into(ivCraivXsz1);
            LogUtil.e("获取图片路径成功:" + PicPath);
        } else if (PicType.equals("3")) {
            ivXszView2.setVisibility(View.VISIBLE);
            ivCraivXsz2.setVisibility(View.VISIBLE);
            ivXszViewv2.setVisibility(View.GONE);
            Glide.with(mContext).load(PicPath).into(ivCraivXsz2);
            LogUtil.e("获取图片路径成功:" + PicPath);
        }
        if (PicType.equals("0")) {
            HousePhotosPath1 = PicPath;
        } else if (PicType.equals("1")) {
            HousePhotosPath2 = PicPath;
        } else if (PicType.equals("2")) {
            CarsPhotosPath1 = PicPath;
        } else if (PicType.equals("3")) {
            CarsPhotosPath2 = PicPath;
        }
        upLoadFilePic(PicPath, "0");
    }

    /**
     * 显示Dialog
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * 隐藏Dialog
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }


}
