/*
 * Shows and edits the signed-in user's profile, reading initial values from the shared
 * app.mUserInfo and the app-wide dictionary lists. Each row click opens a wheel picker that
 * updates a label and a pending field. Dictionary fields keep the dictionary key, while height and
 * address keep the displayed text. Saving validates the nickname and ID code, serialises the
 * pending fields to JSON and posts them on a worker thread. The avatar path runs permission
 * request, then the picker and crop activity, then onActivityResult, then a file upload on a
 * worker thread. Both worker threads report back through mHandler, which updates the UI and always
 * dismisses the shared progress dialog.
 */
package com.pelsavel.friendstochat.fragment.main.MineFragments.MyUserInfo;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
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
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
import com.pelsavel.friendstochat.mode.ProvincesDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 编辑资料
 */
public class UserInfoFragment extends Fragment implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {
    CustomRoundAngleImageView crivPicdetail;
    TextView tvPersonalpage;
    LinearLayout llDetail;
    MyEditText myeditUsername;
    TextView tvRealname;
    TextView tvIdcode;
    TextView tvFaceAuthResult;
    TextView tvPhone;
    TextView tvBorn;
    TextView tvSex;
    TextView tvHeight;
    TextView tvWeight;
    TextView tvBlood;
    TextView tvMarriagestate;
    TextView tvChildrenstate;
    TextView tvMarriageexpect;
    TextView tvLiveAddress;
    Button btnSave;

    String accessTokens;
    String nickName;

    LinearLayout llBorn;
    LinearLayout llSex;
    LinearLayout llHeight;
    LinearLayout llWeight;
    LinearLayout llBlood;
    LinearLayout llMarriagestate;
    LinearLayout llChildrenstate;
    LinearLayout llMarriageexpect;
    LinearLayout llLiveAddress;
    View view;
    Context mContext;
    /**
     * Message codes for the avatar upload results. They share the what space with Get_DataSussces
     * (0) and Get_DataFailed (1), so they must stay distinct from those.
     */
    private final int Post_UpLoadPicSussces = 68;
    private final int Post_UpLoadPicFalied = 69;
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    /**
     * The message shown on failure. Worker threads overwrite it before sending a failure message,
     * and the handler reads it when that message arrives.
     */
    String TipError = "数据错误";
    private String SaceDetail = "http://203.0.113.10:8085/yd-app//rest/userDetail/saveDetail";
    Map<String, Object> FilesUpDate;
    String param;
    /**
     * The height value, held as digits without the unit. It seeds the height picker position, so
     * it must parse as an integer of at least 90.
     */
    String bodyheight = "170";
    /**
     * Set to "1" for taking a photo or "2" for choosing one, and forwarded to the picture activity
     * once permissions are granted.
     */
    String PickType = "";
    /**
     * The request code for the picture/crop activity, matched in onActivityResult.
     */
    private final int CropImage = 999;
    Dialogchoosephoto mSelectPictureDialog;
    /**
     * Province, city and district indices for the address picker. They are overwritten when the
     * stored address matches the province lists, and after every selection, so the picker reopens
     * on the last choice.
     */
    int[] choiseLiveAddress = {17, 0, 0};
    /**
     * 处理保存结果并关闭进度框
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // After a successful save, sets the shared event code and triggers
                    // Utils.loadData before confirming with a toast.
                    WorkConstants.EventDealWith = 61;
                    Utils.loadData("");
                    MyShowToast.showShortToast(mContext, "保存成功");
                    break;
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case Post_UpLoadPicSussces:
                    // The upload can finish after onDestroyView has unbound the views, so the
                    // avatar is loaded only while the view still exists.
                    if (crivPicdetail == null) {
                        break;
                    }
                    Glide.with(UserInfoFragment.this).load(new File(PicPath_Local)).into(crivPicdetail);
                    break;
                case Post_UpLoadPicFalied:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs for every message code, so each request started with a progress dialog is
            // closed by its result message, whether it succeeded or failed.
            stopProgressDialog();
        }
    };
    int weightIdx = 0;
    String PicPath_Local = "";

    public UserInfoFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is inflated and initialised only once per fragment instance. When the
        // fragment returns from the back stack, the cached view keeps the user's unsaved edits.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_user_info, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binding again is required because onDestroyView unbinds and nulls every view field, even
        // though the cached view itself survives.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        accessTokens = app.getToken();
        myeditUsername.setText(app.mUserInfo.getNickName());
        tvRealname.setText(app.mUserInfo.getUserName());
        tvIdcode.setText(app.mUserInfo.getIdCode());
        // Displays the status as verified only when the face-auth result is "200". Sex "0" is
        // shown as male and any other value as female.
        tvFaceAuthResult.setText(app.mUserInfo.getFaceAuthResult().equals("200") ? "已认证" : "未认证");
        tvPhone.setText(app.mUserInfo.getPhone());
        tvBorn.setText(app.mUserInfo.getBirthDay());
        tvSex.setText(app.mUserInfo.getSex().equals("0") ? "男" : "女");
        tvHeight.setText(app.mUserInfo.getHeight() + "cm");
        String storedHeight = String.valueOf(app.mUserInfo.getHeight());
        // Accepts only a stored height of 2 or 3 digits in the range 90 to 219, which matches the
        // 130 entries of the height picker. For example, 175 becomes bodyheight "175" and picker
        // index 85, while 250 leaves the default "170".
        if (storedHeight.matches("\\d{2,3}") && Integer.parseInt(storedHeight) >= 90 && Integer.parseInt(storedHeight) < 90 + 90 + 40) {
            bodyheight = storedHeight;
        }
        // Remembers the stored photo path so UpLoadData can tell whether a new avatar was uploaded
        // since the screen opened.
        PicPath_NetWork = app.mUserInfo.getPhoto();
        Glide.with(this).load("https://oss.app-storage.example/" + app.mUserInfo.getPhoto()).into(crivPicdetail);

        // Each dictionary loop finds the entry whose key equals the stored value, shows its text
        // and keeps the key as the pending value. If no key matches, the label stays empty and the
        // pending value stays "".
        for (int i = 0; i < app.weight.size(); i++) {
            if (app.weight.get(i).getDicKey().equals(app.mUserInfo.getWeight())) {
                tvWeight.setText(app.weight.get(i).getDicValue());
                weight = app.mUserInfo.getWeight();
                break;
            }
        }
        for (int i = 0; i < app.blood.size(); i++) {
            if (app.blood.get(i).getDicKey().equals(app.mUserInfo.getBlood())) {
                tvBlood.setText(app.blood.get(i).getDicValue());
                blood = app.mUserInfo.getBlood();
                break;
            }
        }
        for (int i = 0; i < app.marry.size(); i++) {
            if (app.marry.get(i).getDicKey().equals(app.mUserInfo.getMarriage())) {
                tvMarriagestate.setText(app.marry.get(i).getDicValue());
                marriage = app.mUserInfo.getMarriage();
                break;
            }
        }
        for (int i = 0; i < app.children.size(); i++) {
            if (app.children.get(i).getDicKey().equals(app.mUserInfo.getChildren())) {
                tvChildrenstate.setText(app.children.get(i).getDicValue());
                children = app.mUserInfo.getChildren();
                break;
            }
        }
        for (int i = 0; i < app.marriageExpire.size(); i++) {
            if (app.marriageExpire.get(i).getDicKey().equals(app.mUserInfo.getMarriageExpire())) {
                tvMarriageexpect.setText(app.marriageExpire.get(i).getDicValue());
                marriageExpire = app.mUserInfo.getMarriageExpire();
                break;
            }
        }
        liveAddress = app.mUserInfo.getLiveAddress();
        tvLiveAddress.setText(liveAddress);
        // Matches the free-text address by substring against province, then city, then district
        // names to recover picker indices. The isFind check stops the city loop only, so the
        // province loop keeps scanning, and a later province that fully matches overwrites the
        // indices.
        for (int i = 0; i < app.ProvincesItems2.size(); i++) {
            if (app.mUserInfo.getLiveAddress().contains(app.ProvincesItems2.get(i).getName())) {
                boolean isFind = false;
                for (int j = 0; j < app.ProvincesItems2.get(i).getCityList().size(); j++) {
                    if (app.mUserInfo.getLiveAddress().contains(((ProvincesDetail.CityBean) app.ProvincesItems2.get(i).getCityList().get(j)).getName())) {
                        for (int k = 0; k < app.options3Items2.get(i).get(j).size(); k++) {
                            if (app.mUserInfo.getLiveAddress().contains(app.options3Items2.get(i).get(j).get(k))) {
                                choiseLiveAddress[0] = i;
                                choiseLiveAddress[1] = j;
                                choiseLiveAddress[2] = k;
                                isFind = true;
                                break;
                            }
                        }
                    }
                    if (isFind) {
                        break;
                    }
                }
            }
        }
    }

    private void initEvent() {
        llBlood.setOnClickListener(this);
        llBorn.setOnClickListener(this);
        llHeight.setOnClickListener(this);
        llWeight.setOnClickListener(this);
        llSex.setOnClickListener(this);
        llMarriagestate.setOnClickListener(this);
        llChildrenstate.setOnClickListener(this);
        llMarriageexpect.setOnClickListener(this);
        llLiveAddress.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        crivPicdetail.setOnClickListener(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    @Override
    public void onClick(View v) {
        // Hides the keyboard first so the nickname editor's keyboard does not cover the picker
        // dialogs.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.ll_liveAddress:
                showPickerView();
                break;
            case R.id.ll_marriageexpect:
                getMarriageExpireDialog();
                break;
            case R.id.ll_childrenstate:
                getChildrenDialog();
                break;
            case R.id.ll_marriagestate:
                getMarryDialog();
                break;
            case R.id.ll_weight:
                getWeightDialog();
                break;
            case R.id.ll_blood:
                getBloodDialog();
                break;
            case R.id.ll_height:
                getHeightDialog();
                break;
            case R.id.btn_save:
                userName = myeditUsername.getText().toString();
                idCode = tvIdcode.getText().toString();
                if (userName.isEmpty()) {
                    Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                if (idCode.isEmpty()) {
                    Toast.makeText(mContext, "身份证不能为空", Toast.LENGTH_LONG).show();
                    return;
                }
                // Accepts 15 digits, 18 digits, or 17 digits followed by a digit or X/x. For
                // example, "12345678901234567X" passes, while a 16-digit value is rejected before
                // any request is sent.
                if (!idCode.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)")) {
                    Toast.makeText(mContext, "身份证格式异常", Toast.LENGTH_LONG).show();
                    return;
                }
                UpLoadData();
                break;
            case R.id.criv_picdetail:
                selectPicture2();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so cancelled picks are ignored. The crop result supplies the
        // local file path under "result", which is then uploaded.
        if (resultCode == -1) {
            switch (requestCode) {
                case CropImage:
                    PicPath_Local = data.getStringExtra("result");
                    Log.e("TAG", "-----------裁剪图片-----PicPath_Local-:" + PicPath_Local);
                    upLoadFilePic(PicPath_Local);
                    break;
            }
        }
    }

    private void showPickerView() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = "";
                // Builds the label by concatenating the province, city and district texts at the
                // chosen indices. Each part is guarded by size checks so that empty lists
                // contribute "" instead of throwing.
                tx = app.ProvincesItems2.size() > 0 ? app.ProvincesItems2.get(options1).getPickerViewText() : "";
                tx += app.CityItems2.size() > 0 && app.CityItems2.get(options1).size() > 0 ? app.CityItems2.get(options1).get(options2) : "";
                Log.e("TAG", "------------" + options1 + "-------" + options2 + "------" + options3);
                choiseLiveAddress[0] = options1;
                choiseLiveAddress[1] = options2;
                choiseLiveAddress[2] = options3;
                tx += app.CityItems2.size() > 0 && app.options3Items2.get(options1).size() > 0 && app.options3Items2.get(options1).get(options2).size() > 0 ?
                        app.options3Items2.get(options1).get(options2).get(options3) : "";
                tvLiveAddress.setText(tx);
                liveAddress = tx;
            }
        }).setLineSpacingMultiplier(2.5f)
                .setTitleText("城市选择")
                .setDividerColor(Color.LTGRAY)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setBgColor(Color.WHITE)
                .setSelectOptions(choiseLiveAddress[0], choiseLiveAddress[1], choiseLiveAddress[2])

                .build();
        // The three lists are handed over as nested levels: provinces, then cities per province,
        // then districts per city. The indices stored in the callback refer to these same lists.
        pvOptions.setPicker(app.ProvincesItems2, app.CityItems2, app.options3Items2);//三级选择器
        pvOptions.show();
    }

    OptionsPickerView pvCustomOptions;

    /**
     * The type code selects which row the result updates: 1 weight, 2 marriage, 3 children, 4
     * blood, 5 marriage expectation, 6 height. defaultIdx is the wheel position shown first.
     */
    private void initCustomOptionPicker(List<String> data, String type, int defaultIdx) {
        DataType = type;
        //条件选择器初始化，自定义布局
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = data.get(options1);
                Log.e("TAG", "-----------------" + tx);
                switch (type) {
                    case "1":
                        tvWeight.setText(tx);
                        // The dictionary key is read from the app list at the same index as the
                        // chosen text. This works only because the data list was built from that
                        // app list in the same order.
                        weight = app.weight.get(options1).getDicKey();
                        break;
                    case "6":
                        tvHeight.setText(tx + "cm");
                        // Height stores the raw number text, so reopening the picker starts at
                        // this value through bodyheight.
                        bodyheight = tx;
                        break;
                    case "2":
                        tvMarriagestate.setText(tx);
                        marriage = app.marry.get(options1).getDicKey();
                        break;
                    case "3":
                        tvChildrenstate.setText(tx);
                        children = app.children.get(options1).getDicKey();
                        break;
                    case "4":
                        tvBlood.setText(tx);
                        blood = app.blood.get(options1).getDicKey();
                        break;
                    case "5":
                        tvMarriageexpect.setText(tx);
                        marriageExpire = app.marriageExpire.get(options1).getDicKey();
                        break;
                }
            }
        }).setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {

            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView btnCancel = (TextView) v.findViewById(R.id.btnCancel);
                tvSubmit.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker call onOptionsSelect with the current wheel
                        // positions. Cancel only dismisses, leaving the pending values unchanged.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });

                btnCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        pvCustomOptions.dismiss();
                    }
                });

            }
        }).setSelectOptions(defaultIdx).setContentTextSize(18).setItemVisibleCount(8).setLineSpacingMultiplier(2.5f).isAlphaGradient(true).build();

        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            // Stretches the dialog content across the full width and anchors it to the bottom. The
            // window settings below add the slide animation and a light dim behind it.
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

        pvCustomOptions.setPicker(data);//添加数据
        pvCustomOptions.show();
    }

    /**
     * Display lists for the pickers, filled lazily on first use and then reused. Later changes to
     * the app dictionaries are not reflected once a list is filled.
     */
    List<String> weightDate = new ArrayList<>();
    List<String> MarryDate = new ArrayList<>();
    List<String> ChildrenData = new ArrayList<>();
    List<String> heightDate = new ArrayList<>();
    List<String> BloodData = new ArrayList<>();
    List<String> marriageExpireData = new ArrayList<>();

    public void getWeightDialog() {
        if (weightDate.size() <= 0) {
            for (int i = 0; i < app.weight.size(); i++) {
                weightDate.add(app.weight.get(i).getDicValue());
            }
        }
        // Starts the weight wheel a quarter of the way down the list. For example, with 20 entries
        // it opens at index 5, whatever weight is currently saved.
        initCustomOptionPicker(weightDate, "1", app.weight.size() / 4);
    }

    public void getMarryDialog() {
        if (MarryDate.size() <= 0) {
            for (int i = 0; i < app.marry.size(); i++) {
                MarryDate.add(app.marry.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(MarryDate, "2", 0);
    }

    public void getChildrenDialog() {
        if (ChildrenData.size() <= 0) {
            for (int i = 0; i < app.children.size(); i++) {
                ChildrenData.add(app.children.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(ChildrenData, "3", 0);
    }

    public void getHeightDialog() {
        if (heightDate.size() <= 0) {
            // Generates 130 height options from "90" to "219", so a height's picker index is its
            // value minus 90.
            for (int i = 0; i < 90 + 40; i++) {
                heightDate.add("" + (i + 90));
            }
        }
        // Assumes bodyheight is an integer string of at least 90. The range check in initView and
        // the picker itself only ever supply values from 90 to 219.
        initCustomOptionPicker(heightDate, "6", Integer.parseInt(bodyheight) - 90);
    }

    public void getBloodDialog() {
        if (BloodData.size() <= 0) {
            for (int i = 0; i < app.blood.size(); i++) {
                BloodData.add(app.blood.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(BloodData, "4", 0);
    }

    public void getMarriageExpireDialog() {
        if (marriageExpireData.size() <= 0) {
            for (int i = 0; i < app.marriageExpire.size(); i++) {
                marriageExpireData.add(app.marriageExpire.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(marriageExpireData, "5", 0);
    }

    /**
     * The pending values sent on save. Dictionary fields hold keys, and an empty string means no
     * value was found or chosen. PicPath_NetWork holds the server path of the avatar.
     */
    String userName = "";
    String idCode = "";
    String weight = "";
    String marriage = "";
    String children = "";
    String liveAddress = "";
    String blood = "";
    String marriageExpire = "";
    String PicPath_NetWork = "";
    String DataType = "1";

    public void UpLoadData() {
        startProgressDialog(getActivity());

        Map<String, String> params = new HashMap<>();
        Log.e("TAG", "-------------");
        // The photo is sent only when an upload has replaced the path loaded at start-up. Every
        // other field is sent on each save.
        if (!PicPath_NetWork.equals(app.mUserInfo.getPhoto())) {
            params.put("photo", PicPath_NetWork);
        }
        params.put("nickName", userName);
        params.put("idCode", idCode);
        params.put("weight", weight);
        // Height is taken from the label rather than bodyheight, with the "cm" suffix stripped, so
        // "175cm" is sent as "175".
        params.put("height", tvHeight.getText().toString().replace("cm", ""));
        params.put("marriage", marriage);
        params.put("children", children);
        params.put("liveAddress", liveAddress);
        params.put("blood", blood);
        params.put("marriageExpire", marriageExpire);
        params.put("submit", "1");
        params.put("progress", "3");

        // Serialised on the calling thread before the worker starts. The worker reads the param
        // and accessTokens fields.
        param = JSON.toJSONString(params);
        new Thread() {
            @Override
            public void run() {
                try {
                    String resultJson = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject jsonObject = JSONObject.parseObject(resultJson);
                    // Success requires a "status" of "0". The returned "data" object then replaces
                    // the shared app.mUserInfo, so other screens reading it see the saved profile.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        app.mUserInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), UserInfo.class);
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

    CustomProgressDialog progressDialog;

    /**
     * The dialog is created lazily and reused until stopProgressDialog clears it. The host
     * activity must be a MainUserInfoActivity, or the cast throws, and the dialog is not shown
     * while that activity is finishing.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        MainUserInfoActivity mainUserInfoActivity = (MainUserInfoActivity) mContext;
        if (null != mainUserInfoActivity) {
            if (!mainUserInfoActivity.isFinishing()) {
                progressDialog.show();
            }

        }
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Dismisses and drops the dialog only if it is showing. Clearing the reference means the
        // next start creates a new dialog for the current context.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 请求相机和存储权限
     */
    private void setPromission() {
        // Requests camera and storage access. The helper reports back through onDenyPermissions or
        // onAllPermissonGranted on this fragment, which continue the avatar flow.
        PermissionHelper
                .getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }

    /**
     * 选择图片
     */
    protected void selectPicture2() {
        // The choice dialog is built once and reused. Both buttons record PickType before
        // requesting permissions, so the value is set by the time permission is granted.
        if (mSelectPictureDialog == null) {
            mSelectPictureDialog = new Dialogchoosephoto(getActivity()) {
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
            };
        }
        mSelectPictureDialog.show();
    }

    @Override
    public void onDenyPermissions(List<String> arrayList) {
        CommonDialog.showPermission(getActivity());
    }

    @Override
    public void onAllPermissonGranted(boolean isAllGranted) {
        // Launches the picture activity with the stored PickType for a result under CropImage. The
        // isAllGranted flag is only logged, not checked.
        Log.e("qhh", "---------------onAllPermissonGranted = " + isAllGranted);
        Intent intent = new Intent(mContext, ScreenPicActivity.class);
        intent.putExtra("PickType", PickType);
        startActivityForResult(intent, CropImage);
    }

    private void upLoadFilePic(String FilePath) {
        // The upload form carries only the token. The file is sent as its own part, and the dialog
        // is shown before the worker starts so the handler's result message can close it.
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(getActivity());
        new Thread() {// 创建线程去执行联网操作
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(FilePath);
                    String resultJson = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/yd-app//api/baseUser/upload", FilesUpDate, file);
                    JSONObject jsonObject = JSONObject.parseObject(resultJson);
                    // Success requires both a "status" of "0" and a non-empty "data" path. The
                    // path is stored for the next save, and the local file is what the handler
                    // displays.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        if (jsonObject.containsKey("data") && !jsonObject.get("data").toString().equals("")) {
                            PicPath_NetWork = jsonObject.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            TipError = "图片上传失败,请重新上传";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                        }
                    } else {
                        TipError = "图片上传失败,请重新上传";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                    }
                    Log.e("TAG", "---------文件上传:" + resultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "图片上传失败,请重新上传";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                }
            }
        }.start();
    }
}
