/*
 * Lets a user correct the profile items that review rejected. It fetches the rejected items, shows
 * only those sections (prefilled with the old value and the reviewer's remark) and posts the
 * corrected values back. Photos for six slots (head, education, two house, two car) are taken or
 * picked, previewed and uploaded one at a time on a worker thread, and the server URL returned for
 * each slot is kept. Network results come back through one Handler by message code; every message
 * updates views or shows a toast, then hides the shared progress dialog. Per-field flags set from
 * the rejected list decide both which fields the save button checks and which keys the final JSON
 * carries.
 */
package com.pelsavel.friendstochat.fragment.modifyData;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MyModifyDataActivity;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.unti.GlideUtils;
import com.pelsavel.friendstochat.fragment.ScreenPhoto.ScreenFragment;
import com.pelsavel.friendstochat.mode.ModifyUserInfo;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.UnderLineEditText;
import com.pelsavel.friendstochat.view.popWindowView.DialogSearch;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Acts as its own click listener: initEvents registers this for every tappable view, and onClick
 * dispatches on the view id.
 */
public class ModifyDataFragment extends ScreenFragment implements View.OnClickListener {
    /**
     * Bound by ButterKnife from fragment_modify_data; they can be used only after bind, and unbind
     * in onDestroyView sets them to null again, so callbacks arriving later must not reach them.
     */
    @Bind(R.id.title)
    MyTitleView MyTitle;
    @Bind(R.id.tv_name)
    UnderLineEditText tvName;
    @Bind(R.id.ll_nameview)
    LinearLayout llNameview;
    /**
     * Each photo slot N uses ivCraivXlN as the thumbnail, ivXlViewN as the frame shown when a
     * photo is present and ivXlViewvN as the empty add placeholder; the code switches the frame
     * and the placeholder opposite to each other.
     */
    @Bind(R.id.iv_craiv_xl1)
    CustomRoundAngleImageView ivCraivXl1;
    @Bind(R.id.iv_xl_viewv1)
    RelativeLayout ivXlViewv1;
    @Bind(R.id.iv_close1)
    ImageView ivClose1;
    @Bind(R.id.iv_xl_view1)
    RelativeLayout ivXlView1;
    @Bind(R.id.ll_headview)
    LinearLayout llHeadview;
    @Bind(R.id.edit_declaration)
    EditText editDeclaration;
    @Bind(R.id.ll_declarationview)
    LinearLayout llDeclarationview;
    @Bind(R.id.ll_byyx)
    LinearLayout llByyx;
    @Bind(R.id.tv_byyx)
    TextView tvByyx;
    @Bind(R.id.ll_graduateview)
    LinearLayout llGraduateview;
    @Bind(R.id.view_setImage1)
    LinearLayout viewSetImage1;
    @Bind(R.id.iv_craiv_xl2)
    CustomRoundAngleImageView ivCraivXl2;
    @Bind(R.id.iv_xl_viewv2)
    RelativeLayout ivXlViewv2;
    @Bind(R.id.iv_close2)
    ImageView ivClose2;
    @Bind(R.id.iv_xl_view2)
    RelativeLayout ivXlView2;
    @Bind(R.id.ll_certificateview)
    LinearLayout llCertificateview;
    @Bind(R.id.tv_occupation)
    UnderLineEditText tvOccupation;
    @Bind(R.id.view_setImage2)
    LinearLayout viewSetImage2;
    @Bind(R.id.ll_occupationview)
    LinearLayout llOccupationview;
    @Bind(R.id.tv_workunit)
    UnderLineEditText tvWorkunit;
    @Bind(R.id.view_setImage3)
    LinearLayout viewSetImage3;
    @Bind(R.id.ll_workunitview)
    LinearLayout llWorkunitview;
    @Bind(R.id.ll_houseview)
    LinearLayout llHouseview;
    @Bind(R.id.ll_fcqk)
    LinearLayout llFcqk;
    @Bind(R.id.iv_craiv_xl3)
    CustomRoundAngleImageView ivCraivXl3;
    @Bind(R.id.iv_xl_viewv3)
    RelativeLayout ivXlViewv3;
    @Bind(R.id.iv_close3)
    ImageView ivClose3;
    @Bind(R.id.iv_xl_view3)
    RelativeLayout ivXlView3;
    @Bind(R.id.iv_craiv_xl5)
    CustomRoundAngleImageView ivCraivXl5;
    @Bind(R.id.iv_xl_viewv5)
    RelativeLayout ivXlViewv5;
    @Bind(R.id.iv_close5)
    ImageView ivClose5;
    @Bind(R.id.iv_xl_view5)
    RelativeLayout ivXlView5;
    @Bind(R.id.view_setImage4)
    LinearLayout viewSetImage4;
    /**
     * Rows for the first and second house certificate photo; llXsz1/llXsz2 further down are the
     * same for cars, and the picker and the rejected-item handler show zero, one or both rows
     * depending on the chosen label.
     */
    @Bind(R.id.ll_fcz1)
    LinearLayout llFcz1;
    @Bind(R.id.ll_fcz2)
    LinearLayout llFcz2;
    @Bind(R.id.ll_carview)
    LinearLayout llCarview;
    @Bind(R.id.ll_clqk)
    LinearLayout llClqk;
    @Bind(R.id.tv_clqk)
    TextView tvClqk;
    @Bind(R.id.iv_craiv_xl4)
    CustomRoundAngleImageView ivCraivXl4;
    @Bind(R.id.iv_xl_viewv4)
    RelativeLayout ivXlViewv4;
    @Bind(R.id.iv_close4)
    ImageView ivClose4;
    @Bind(R.id.iv_xl_view4)
    RelativeLayout ivXlView4;
    @Bind(R.id.iv_craiv_xl6)
    CustomRoundAngleImageView ivCraivXl6;
    @Bind(R.id.iv_xl_viewv6)
    RelativeLayout ivXlViewv6;
    @Bind(R.id.iv_close6)
    ImageView ivClose6;
    @Bind(R.id.iv_xl_view6)
    RelativeLayout ivXlView6;
    @Bind(R.id.view_setImage5)
    LinearLayout viewSetImage5;
    @Bind(R.id.view_setImage6)
    LinearLayout viewSetImage6;
    @Bind(R.id.ll_Xsz1)
    LinearLayout llXsz1;
    @Bind(R.id.ll_Xsz2)
    LinearLayout llXsz2;
    /**
     * Each error label shows the reviewer's remark for its section, filled from getAuditRemark
     * when the rejected items arrive.
     */
    @Bind(R.id.tv_error_name)
    TextView tvErrorName;
    @Bind(R.id.tv_error_head)
    TextView tvErrorHead;
    @Bind(R.id.tv_errorDeclaration)
    TextView tvErrorDeclaration;
    @Bind(R.id.tv_error_Graduateview)
    TextView tvErrorGraduateview;
    @Bind(R.id.tv_error_Certificateview)
    TextView tvErrorCertificateview;
    @Bind(R.id.tv_error_Occupation)
    TextView tvErrorOccupation;
    @Bind(R.id.tv_error_Workunit)
    TextView tvErrorWorkunit;
    @Bind(R.id.tv_error_House)
    TextView tvErrorHouse;
    @Bind(R.id.tv_error_Car)
    TextView tvErrorCar;
    /**
     * Shows the declaration length as "n / 25", kept current by the text watchers.
     */
    @Bind(R.id.tv_textnum)
    TextView tvTextnum;
    @Bind(R.id.save_data)
    RelativeLayout saveData;
    @Bind(R.id.tv_fcqk)
    TextView tvFcqk;
    @Bind(R.id.bt_maps)
    ImageView bt_maps;
    /**
     * Tapping one of these opens PhotoActivity in mode "2" for the head slot and mode "3" for the
     * other slots, with an empty path.
     */
    @Bind(R.id.iv_setImage1)
    ImageView ivSetImage1;
    @Bind(R.id.iv_setImage2)
    ImageView ivSetImage2;
    @Bind(R.id.iv_setImage3)
    ImageView ivSetImage3;
    @Bind(R.id.iv_setImage4)
    ImageView ivSetImage4;
    @Bind(R.id.iv_setImage5)
    ImageView ivSetImage5;
    @Bind(R.id.iv_setImage6)
    ImageView ivSetImage6;
    @Bind(R.id.iv_takepic_xl1)
    ImageView ivTakepicXl1;
    @Bind(R.id.iv_takepic_xl2)
    ImageView ivTakepicXl2;
    @Bind(R.id.iv_takepic_xl3)
    ImageView ivTakepicXl3;
    @Bind(R.id.iv_takepic_xl4)
    ImageView ivTakepicXl4;
    @Bind(R.id.iv_takepic_xl5)
    ImageView ivTakepicXl5;
    @Bind(R.id.iv_takepic_xl6)
    ImageView ivTakepicXl6;
    @Bind(R.id.ll_takepic1)
    LinearLayout llTakepic1;
    @Bind(R.id.ll_takepic2)
    LinearLayout llTakepic2;
    @Bind(R.id.ll_takepic3)
    LinearLayout llTakepic3;
    @Bind(R.id.ll_takepic4)
    LinearLayout llTakepic4;
    @Bind(R.id.ll_takepic5)
    LinearLayout llTakepic5;
    @Bind(R.id.ll_takepic6)
    LinearLayout llTakepic6;
    @Bind(R.id.itemImageGridText1)
    TextView itemImageGridText1;
    @Bind(R.id.itemImageGridText2)
    TextView itemImageGridText2;
    @Bind(R.id.itemImageGridText3)
    TextView itemImageGridText3;
    @Bind(R.id.itemImageGridText4)
    TextView itemImageGridText4;
    @Bind(R.id.itemImageGridText5)
    TextView itemImageGridText5;
    @Bind(R.id.itemImageGridText6)
    TextView itemImageGridText6;
    /**
     * Inflated layout kept across view recreation, so onCreateView inflates only the first time
     * and later rebinds the same view.
     */
    View view;
    /**
     * Raw token from app; tokens stays null when the token is null or empty, and that null map is
     * what getUserAuditFailDetail then passes on.
     */
    String accessTokens = "";
    Map<String, String> tokens = null;
    /**
     * Message codes for mHandler; all codes from 0 to 9 share that one handler, so each must stay
     * distinct from the others.
     */
    public static final int Get_RegisteredSussces = 6;
    public static final int Get_RegisteredFailed = 7;
    public static final int Post_UpLoadPicSussces = 2;//图片上传成功
    public static final int Post_UpLoadPicFaild = 3;//图片上传失败
    public static final int Post_UpLoadDataSussces = 4;//数据上传成功
    public static final int Post_UpLoadDataFaild = 5;//数据上传失败
    final int GetUserAuditSussces = 0;//审核结果获取成功
    final int GetUserAuditFailed = 1;//审核结果获取失败
    final int GetQueryCollegeSussces = 8;//返回大学数据获取成功
    final int GetQueryCollegeFailed = 9;//返回大学数据获取失败
    Context mContext;
    String logId = "";
    /**
     * Rebuilt on every open by initCustomOptionPicker; the submit and cancel buttons in its custom
     * layout refer to whatever instance is current.
     */
    OptionsPickerView pvCustomOptions;
    /**
     * Display labels copied once from app.house and app.cars in the same order, so a picker index
     * is also an index into those dictionaries when looking up the key.
     */
    List<String> houseData = new ArrayList<>();
    List<String> carsData = new ArrayList<>();
    /**
     * Records which list the picker last opened with; the select listener itself switches on the
     * captured type argument, not on this field.
     */
    String DataType = "1";//1 住房情况 2.车辆情况
    /**
     * Dictionary keys sent as "house" and "cars"; set from getContent of the rejected item and
     * replaced when the user picks a new label.
     */
    String house = "";
    String cars = "";
    /**
     * Current photo slot: "1" head, "2" education, "3" first house, "4" first car, "5" second
     * house, "6" second car. A tap on a placeholder sets it, and capture, preview and upload all
     * read it to know which slot to fill.
     */
    String photoType = "1";
    /**
     * Remembers whether the last choice in the photo dialog was the camera or the gallery.
     */
    String CheckPhotoType = "takephoto";

    /**
     * Local file paths per slot, written when a photo is captured or picked and passed to
     * PhotoActivity when the thumbnail is tapped; a slot that only shows a server image keeps an
     * empty path.
     */
    String CutPhotosBackPath = "";
    String eduPhotosPath = "";
    String HousePhotosPath1 = "";
    String HousePhotosPath2 = "";
    String CarsPhotosPath1 = "";
    String CarsPhotosPath2 = "";

    private String UserAuditFailDetail = "http://203.0.113.10:8085/app//rest/userDetail/getUserAuditFailDetail";
    public static final int Pick_IMAGE = 0;
    /**
     * Message text shared between threads: network callbacks write it before sending a failure
     * code, and the handler shows it in a toast.
     */
    String TipError = "个人资料获取失败";
    /**
     * Rejected items from the last successful fetch; replaced wholesale by each parse and read
     * only by the GetUserAuditSussces case.
     */
    List<ModifyUserInfo> mModifyUserInfo = new ArrayList<>();
    /**
     * Static, so the school list outlives this fragment; it is also copied into app.Schools, which
     * is the list the school search dialog reads.
     */
    public static List<SchoolDetail> mSchools = new ArrayList<>();//列表数据
    private String QueryCollegeDetail = "http://203.0.113.10:8085/app//rest/baseCollege/queryCollege";
    /**
     * Request code for the camera intent, 33 in decimal, matched in onActivityResult.
     */
    private static final int TAKE_PICTURE = 0x21;
    Request request;
    public static ModifyDataFragment newInstance() {
        return new ModifyDataFragment();
    }

    /**
     * Used only for the college request; the other requests go through the OKHttpUtils and
     * OKHTTPUtitls helpers.
     */
    OkHttpClient client = new OkHttpClient();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate only on the first call; a recreated view hierarchy reuses the cached view and
        // just rebinds it.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_modify_data, container, false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding again here makes sure the fields point into the view the framework passes in
        // before anything below uses them.
        ButterKnife.bind(this, view);
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        MyTitle.setTitle(true, "资料修改");
        // The token must be read before the two requests below, since both send it.
        accessTokens = app.getToken();
        if (accessTokens != null && !accessTokens.equals(""))
            tokens = app.getMapToken(accessTokens);
        // The rejected-item fetch, the listener setup and the college fetch all start here; both
        // fetches show the same progress dialog, and whichever reply the handler processes first
        // hides it.
        getUserAuditFailDetail();
        initEvents();
        getQueryCollegeDetail();
        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only reports the length; for example 7 characters shows "7 / 25".
                tvTextnum.setText(s.length() + " / 25");
            }
        });
    }

    public ModifyDataFragment() {
        super();
    }

    public void initEvents() {
        ivCraivXl1.setOnClickListener(this);
        ivCraivXl2.setOnClickListener(this);
        ivCraivXl3.setOnClickListener(this);
        ivCraivXl4.setOnClickListener(this);
        ivCraivXl5.setOnClickListener(this);
        ivCraivXl6.setOnClickListener(this);

        ivXlViewv1.setOnClickListener(this);
        ivXlViewv2.setOnClickListener(this);
        ivXlViewv3.setOnClickListener(this);
        ivXlViewv4.setOnClickListener(this);
        ivXlViewv5.setOnClickListener(this);
        ivXlViewv6.setOnClickListener(this);

        viewSetImage1.setOnClickListener(this);
        viewSetImage2.setOnClickListener(this);
        viewSetImage3.setOnClickListener(this);
        viewSetImage4.setOnClickListener(this);
        viewSetImage5.setOnClickListener(this);
        viewSetImage6.setOnClickListener(this);

        ivClose1.setOnClickListener(this);
        ivClose2.setOnClickListener(this);
        ivClose3.setOnClickListener(this);
        ivClose4.setOnClickListener(this);
        ivClose5.setOnClickListener(this);
        ivClose6.setOnClickListener(this);

        llByyx.setOnClickListener(this);
        saveData.setOnClickListener(this);
        llFcqk.setOnClickListener(this);
        llClqk.setOnClickListener(this);
        // This callback always fills the head slot: it shows the picture in ivCraivXl1 and uploads
        // it, and the upload stores the returned URL under the slot in photoType, which a tap on
        // the head placeholder sets to "1".
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri pictureUri, Bitmap bitmap) {
                // getEncodedPath is the raw path part of the Uri, so any percent-escapes stay as
                // they are in the file path handed to Glide and the upload.
                String path = pictureUri.getEncodedPath();
                ivXlView1.setVisibility(View.VISIBLE);
                ivCraivXl1.setVisibility(View.VISIBLE);
                ivXlViewv1.setVisibility(View.GONE);
                Glide.with(mContext).load(path).into(ivCraivXl1);
                upLoadFilePic(path, "2");
            }
        });
        editDeclaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same counter update as in onViewCreated, based on the length after each edit.
                tvTextnum.setText(s.length() + " / 25");
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any action so dialogs and pickers are not covered by it.
        Utils.hideSoftKeyboard(getActivity());
        switch (v.getId()) {
            case R.id.save_data:
                // Each block runs only for a field flagged for correction (flag false); fields not
                // under correction are neither checked nor sent.
                if (!isnick_name) {
                    Log.e("TAG  ", "---------------" + tvName.getText().toString());
                    nickName = tvName.getText().toString();
                    if (nickName.isEmpty()) {
                        Toast.makeText(mContext, "请填写你的昵称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!ishead_img) {
                    // The head URL is cleared by the close button and set only by a successful
                    // upload, so an empty value means no new head photo is ready yet.
                    if (faceImageUrl.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的头像", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!isdeclaration) {
                    // Resubmitting exactly the rejected text is refused; otherwise the text must
                    // not be empty. For example, a rejected "abc" left unchanged stops the save
                    // with a toast.
                    if (declarationK.equals(editDeclaration.getText().toString())) {
                        Toast.makeText(mContext, "爱情宣言可能含有违规内容,请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        declaration = editDeclaration.getText().toString();
                        if (declaration.isEmpty()) {
                            Toast.makeText(mContext, "请填写你的爱情宣言", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (!isgraduate) {
                    if (graduateK.equals(tvByyx.getText().toString())) {
                        Toast.makeText(mContext, "毕业院校可能含有违规内容,请重新选择", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        graduate = tvByyx.getText().toString();
                        if (graduate.isEmpty()) {
                            Toast.makeText(mContext, "请选择毕业院校", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (!iseducation) {
                    // Same rule as the head photo: only an uploaded education photo URL counts.
                    if (educationPhotos.equals("")) {
                        Toast.makeText(mContext, "请重新上传你的学历", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (!ismajor) {
                    if (majorK.equals(tvOccupation.getText().toString())) {
                        Toast.makeText(mContext, "专业可能含有违规内容,请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        major = tvOccupation.getText().toString();
                        if (major.isEmpty()) {
                            Toast.makeText(mContext, "请填写你的专业", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (!iswork_unit) {
                    if (workUnitK.equals(tvWorkunit.getText().toString())) {
                        Toast.makeText(mContext, "工作地点可能含有违规内容,请重新输入", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        workUnit = tvWorkunit.getText().toString();
                        if (workUnit.isEmpty()) {
                            Toast.makeText(mContext, "请填写你的工作地点", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
                if (!ishouse) {
                    // The chosen house label decides how many photos are required: none for the
                    // no-house label, the first photo for the two single-house labels, and both
                    // photos joined as "url1,url2" for the two multi-house labels. A label
                    // matching none of these leaves housePhotos as it was.
                    String housename = tvFcqk.getText().toString();
                    if (housename.equals("无购房")) {
                        housePhotos = "";
                    } else if (housename.equals("已购房") || housename.equals("已购房,有房贷")) {
                        if (housePhoto1.equals("")) {
                            Toast.makeText(mContext, "请重新上传你的房产证", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            housePhotos = housePhoto1;
                        }
                    } else if (housename.equals("多套房,有房贷") || housename.equals("多套房")) {
                        if (housePhoto1.equals("") || housePhoto2.equals("")) {
                            Toast.makeText(mContext, "请重新上传你的房产证", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            housePhotos = housePhoto1 + "," + housePhoto2;
                        }
                    }
                }
                if (!iscar) {
                    // Same scheme as the house check, but these car labels use a full-width comma,
                    // so they must match the picker labels exactly, including the comma form.
                    String cars_name = tvClqk.getText().toString();
                    if (cars_name.equals("无购车")) {
                        carsPhotos = "";
                    } else if (cars_name.equals("已购车") || cars_name.equals("已购车，有车贷")) {
                        if (carPhoto1.equals("")) {
                            Toast.makeText(mContext, "请重新上传你的行驶证", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            carsPhotos = carPhoto1;
                        }
                    } else if (cars_name.equals("多辆车，有车贷") || cars_name.equals("多辆车")) {
                        if (carPhoto1.equals("") || carPhoto2.equals("")) {
                            Toast.makeText(mContext, "请重新上传你的行驶证", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            carsPhotos = carPhoto1 + "," + carPhoto2;
                        }
                    }
                }
                // All checks passed; the first one that fails returns with a toast before this
                // call.
                UpLoadData();
                break;
            case R.id.iv_xl_viewv1:
                photoType = "1";
                // The head slot goes through the inherited selectPicture flow, while the other
                // slots open the take-or-pick dialog below.
                selectPicture();
                break;
            case R.id.iv_xl_viewv2:
                photoType = "2";
                showDialog(photoType);
                break;
            case R.id.iv_xl_viewv3:
                photoType = "3";
                showDialog(photoType);
                break;
            case R.id.iv_xl_viewv4:
                photoType = "4";
                showDialog(photoType);
                break;
            case R.id.iv_xl_viewv5:
                photoType = "5";
                showDialog(photoType);
                break;
            case R.id.iv_xl_viewv6:
                photoType = "6";
                showDialog(photoType);
                break;
            // Each close button hides its thumbnail frame, shows the placeholder again and clears
            // that slot's server URL, so a save that needs this photo asks for a new upload.
            case R.id.iv_close1://关闭头像
                ivXlView1.setVisibility(View.GONE);
                ivCraivXl1.setVisibility(View.GONE);
                ivXlViewv1.setVisibility(View.VISIBLE);
                faceImageUrl = "";
                break;
            case R.id.iv_close2://关闭学历
                ivXlView2.setVisibility(View.GONE);
                ivCraivXl2.setVisibility(View.GONE);
                ivXlViewv2.setVisibility(View.VISIBLE);
                educationPhotos = "";
                break;
            case R.id.iv_close3://关闭房产
                ivXlView3.setVisibility(View.GONE);
                ivCraivXl3.setVisibility(View.GONE);
                ivXlViewv3.setVisibility(View.VISIBLE);
                housePhoto1 = "";
                break;
            case R.id.iv_close4://关闭车子1
                ivXlView4.setVisibility(View.GONE);
                ivCraivXl4.setVisibility(View.GONE);
                ivXlViewv4.setVisibility(View.VISIBLE);
                carPhoto1 = "";
                break;
            case R.id.iv_close5://关闭房产2
                ivXlView5.setVisibility(View.GONE);
                ivCraivXl5.setVisibility(View.GONE);
                ivXlViewv5.setVisibility(View.VISIBLE);
                housePhoto2 = "";
                break;
            case R.id.iv_close6://关闭车子2
                ivXlView6.setVisibility(View.GONE);
                ivCraivXl6.setVisibility(View.GONE);
                ivXlViewv6.setVisibility(View.VISIBLE);
                carPhoto2 = "";
                break;
            case R.id.ll_clqk:
                getCarsDialog();
                break;
            case R.id.ll_fcqk:
                getHouseDialog();
                break;
            case R.id.ll_byyx:
                showSelectSchool();
                break;
            case R.id.btn_upload:
                Log.e("TAG", "----------------点击");
                break;
            // Tapping a thumbnail previews the local file for its slot in PhotoActivity; the path
            // is empty if this session has not captured or picked a photo for that slot.
            case R.id.iv_craiv_xl1:
                setImageToCheck("1", CutPhotosBackPath);
                break;
            case R.id.iv_craiv_xl2:
                setImageToCheck("1", eduPhotosPath);
                break;
            case R.id.iv_craiv_xl3:
                setImageToCheck("1", HousePhotosPath1);
                break;
            case R.id.iv_craiv_xl4:
                setImageToCheck("1", CarsPhotosPath1);
                break;
            case R.id.iv_craiv_xl5:
                setImageToCheck("1", HousePhotosPath2);
                break;
            case R.id.iv_craiv_xl6:
                setImageToCheck("1", CarsPhotosPath2);
                break;
            case R.id.view_setImage1:
                setImageToCheck("2", "");
                break;
            case R.id.view_setImage2:
                setImageToCheck("3", "");
                break;
            case R.id.view_setImage3:
                setImageToCheck("3", "");
                break;
            case R.id.view_setImage4:
                setImageToCheck("3", "");
                break;
            case R.id.view_setImage5:
                setImageToCheck("3", "");
                break;
            case R.id.view_setImage6:
                setImageToCheck("3", "");
                break;
            case R.id.iv_main_frag_picture:
                selectPicture();
                break;

        }
    }

    String faceImageUrl = "";//用户头像
    String nickName = "";//昵称
    String declaration = "";//爱情宣言
    String graduate = "";//毕业院校
    String major = "";//专业
    String workUnit = "";//工作单位
    String educationPhotos = "";//学历证
    String housePhotos = "";//房产证
    String carsPhotos = "";//行驶证

    /**
     * True means the field is not under correction; the GetUserAuditSussces case sets a flag to
     * false for each returned content type, and both the save checks and UpLoadData only look at
     * the false ones.
     */
    boolean isnick_name = true;
    boolean ishead_img = true;//头像
    boolean isdeclaration = true;//爱情宣言
    boolean isgraduate = true;//毕业学校
    boolean iseducation = true;//学历证
    boolean ishouse = true;//房产证
    boolean iscar = true;//行驶证
    boolean ismajor = true;//专业
    boolean iswork_unit = true;//工作单位

    /**
     * Values as rejected by review, kept so the save checks can refuse them if submitted again
     * unchanged.
     */
    String nickNameK = "";//修改前的对应的字段值
    String declarationK = "";//爱情宣言
    String graduateK = "";//毕业院校
    String majorK = "";//专业
    String workUnitK = "";//工作单位

    /**
     * GET with the token map; status "1" gives the list of rejected items, while status "0" with
     * an empty data array turns the error into a "nothing to review" message. JSON errors and
     * transport failures also end in GetUserAuditFailed, each with its own text.
     */
    public void getUserAuditFailDetail() {
        startProgressDialog(getActivity());
        OKHttpUtils.newBuilder()
                .url(UserAuditFailDetail)
                .get().build()
                .enqueue(new OKHttpCallBack() {
            @Override
            public void onSuccess(Object result) {
                try {
                    JSONObject object = JSONObject.parseObject(result.toString());
                    Log.e("TAG", "----------------getUserAuditFailDetail:" + result.toString());

                    // Checking containsKey first keeps a reply without a status field from
                    // reaching getString on a missing key; such a reply goes to the failure
                    // branch.
                    if (object.containsKey("status")&&object.getString("status").equals("1")) {
                        // The data array is reserialized and parsed into ModifyUserInfo objects;
                        // the handler, not this callback, applies them to the views.
                        mModifyUserInfo = JSON.parseArray(object.getJSONArray("data").toString(), ModifyUserInfo.class);
                        mHandler.sendEmptyMessage(GetUserAuditSussces);
                    } else {
                        if(object.containsKey("status")&&object.getString("status").equals("0")){
                            if(object.getJSONArray("data").size()<=0)
                                TipError="当前无未审核项目";
                        }
                        mHandler.sendEmptyMessage(GetUserAuditFailed);
                    }
                } catch (JSONException e) {
                    TipError = "获取异常";
                    mHandler.sendEmptyMessage(GetUserAuditFailed);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int code) {
                TipError = "获取异常onError" + code;
                mHandler.sendEmptyMessage(GetUserAuditFailed);
                super.onError(code);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "获取失败";
                mHandler.sendEmptyMessage(GetUserAuditFailed);
                super.onFailure(call, e);
            }
        }, tokens);

    }

    /**
     * Asks for up to 10000 colleges in one page with the raw token as a header, so that the search
     * dialog can filter them locally.
     */
    public void getQueryCollegeDetail() {
        startProgressDialog(getActivity());
        request = new Request.Builder()
                .url(OKHttpUtils.serverUrl(QueryCollegeDetail + "?rows=10000"))
                .addHeader("token", accessTokens)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                e.printStackTrace();
                TipError = "高校数据获取失败";
                mHandler.sendEmptyMessage(Get_RegisteredFailed);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    // The body can be read only once, so it is copied to a string here, before the
                    // parse runs on the handler's thread.
                    final String result = response.body().string();
                    //这里不能直接对ui操作，提示必须在主线程中操作UI
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject jsonObject = JSONObject.parseObject(result);
                            // Status "1001" counts as failure; any other status is treated as
                            // success and data.records is parsed. The handler has no case for
                            // codes 8 and 9, so processing them only hides the progress dialog.
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("1001")) {
                                mHandler.sendEmptyMessage(GetQueryCollegeFailed);
                            } else {
                                mSchools = JSONObject.parseArray(jsonObject.getJSONObject("data").getString("records"), SchoolDetail.class);
                                app.Schools = mSchools;
                                mHandler.sendEmptyMessage(GetQueryCollegeSussces);
                            }

                            Log.e("TAG", "-------------返回高校数据:" + result);


                        }
                    });

                } else {
                    // Closing the unsuccessful response releases its connection, because its body
                    // is never read.
                    response.close();
                    TipError = "高校数据获取失败";
                    mHandler.sendEmptyMessage(Get_RegisteredFailed);
                }
            }
        });

    }

    // Shows the labels of the stored house and car keys from their dictionaries.
    private void showCarHouseLabels() {
        // A later matching entry overwrites an earlier one, and no match leaves the shown label
        // unchanged.
        for (int i = 0; app.cars != null && i < app.cars.size(); i++) {
            if (app.cars.get(i).getDicKey().equals(cars)) {
                tvClqk.setText(app.cars.get(i).getDicValue());
            }
        }
        for (int i = 0; app.house != null && i < app.house.size(); i++) {
            if (app.house.get(i).getDicKey().equals(house)) {
                tvFcqk.setText(app.house.get(i).getDicValue());
            }
        }
    }

    /**
     * Created with no Looper argument, so it binds to the looper of the thread that constructs the
     * fragment; background threads send codes here so that all view work happens on that thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_RegisteredSussces:
                    // jb holds the dictionary reply stored by getUserDicDetailData's thread; app
                    // parses it into the house and car dictionaries before the labels are
                    // resolved.
                    app.ParsingData(jb);
                    showCarHouseLabels();
                    break;
                case Get_RegisteredFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Post_UpLoadPicSussces:

                    Toast.makeText(mContext, "上传成功", Toast.LENGTH_SHORT).show();
                    break;
                case Post_UpLoadPicFaild:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
                case Post_UpLoadDataSussces:
                    // The host activity is told first, then the toast is shown.
                    setBackActivity();
                    Toast.makeText(mContext, "数据上传成功", Toast.LENGTH_SHORT).show();
                    break;
                case Post_UpLoadDataFaild:
                    Toast.makeText(mContext, "数据上传失败", Toast.LENGTH_SHORT).show();
                    break;
                case GetUserAuditSussces:
                    for (int i = 0; i < mModifyUserInfo.size(); i++) {
                        ModifyUserInfo info = mModifyUserInfo.get(i);
                        Log.e("TAG", "------------" + info.getLogId() + "-------------" + info.getLogId().contains(logId)+"---------------"+logId);
                        // Wrapping both sides in commas compares whole ids rather than substrings.
                        // Example: logId "" gets "12" to become "12,"; then "7" is absent from
                        // ",12,," so it becomes "12,7,"; a second "12" is found in ",12,7,," and
                        // skipped.
                        if (!("," + logId + ",").contains("," + info.getLogId() + ",")) {
                            logId = logId + info.getLogId() + ",";
                        }
                        // Each content type shows its section, prefills the rejected value, shows
                        // the remark and clears its flag so save will check and send that field.
                        if (info.getContentType().equals("nick_name")) {

                            llNameview.setVisibility(View.VISIBLE);
                            tvName.setText(info.getContentValue());
                            nickNameK = info.getContentValue();
                            tvErrorName.setText(info.getAuditRemark());
                            isnick_name = false;
                        } else if (info.getContentType().equals("head_img")) {
                            llHeadview.setVisibility(View.VISIBLE);
                            // The server image is only displayed; faceImageUrl stays empty until a
                            // new upload, so saving still asks for a new head photo.
                            Glide.with(mContext).load(info.getContentValue()).into(ivCraivXl1);
                            ivXlView1.setVisibility(View.VISIBLE);
                            ivXlViewv1.setVisibility(View.GONE);
                            tvErrorHead.setText(info.getAuditRemark());
                            // With an empty remark the placeholder is shown instead of the loaded
                            // image frame.
                            if (info.getAuditRemark().equals("")) {
                                ivXlView1.setVisibility(View.GONE);
                                ivXlViewv1.setVisibility(View.VISIBLE);
                            }
                            ishead_img = false;
                        } else if (info.getContentType().equals("declaration")) {
                            llDeclarationview.setVisibility(View.VISIBLE);
                            editDeclaration.setText(info.getContentValue());
                            tvErrorDeclaration.setText(info.getAuditRemark());
                            declarationK = info.getContentValue();
                            isdeclaration = false;
                        } else if (info.getContentType().equals("graduate")) {
                            llGraduateview.setVisibility(View.VISIBLE);
                            tvByyx.setText(info.getContentValue());
                            graduateK = info.getContentValue();
                            tvErrorGraduateview.setText(info.getAuditRemark());
                            isgraduate = false;
                        } else if (info.getContentType().equals("education")) {
                            llCertificateview.setVisibility(View.VISIBLE);
                            Glide.with(mContext).load(info.getContentValue()).into(ivCraivXl2);
                            ivXlView2.setVisibility(View.VISIBLE);
                            ivXlViewv2.setVisibility(View.GONE);
                            tvErrorCertificateview.setText(info.getAuditRemark());
                            if (info.getAuditRemark().equals("")) {
                                ivXlView2.setVisibility(View.GONE);
                                ivXlViewv2.setVisibility(View.VISIBLE);
                            }
                            iseducation = false;
                        } else if (info.getContentType().equals("house")) {
                            llHouseview.setVisibility(View.VISIBLE);//弹出房产详情信息
                            tvErrorHouse.setText(info.getAuditRemark());//显示问题描述
                            ivXlView3.setVisibility(View.VISIBLE);
                            ivXlViewv3.setVisibility(View.GONE);
                            // getContent carries the dictionary key for house; keys "4" and "5"
                            // mean the value may hold two comma-separated photo URLs.
                            house = info.getContent();
                            if (info.getContent().equals("4") || info.getContent().equals("5")) {
                                // Examples: "u1,u2" fills both frames (u1 first, u2 second); "u1"
                                // shows only the first row; "" splits to one empty element, so
                                // both placeholders are shown.
                                String[] photos = info.getContentValue().split(",");
                                if (photos != null && photos.length >= 2 && !photos[1].equals("")) {
                                    Glide.with(mContext).load(photos[1]).into(ivCraivXl5);
                                    Glide.with(mContext).load(photos[0]).into(ivCraivXl3);
                                    llFcz1.setVisibility(View.VISIBLE);
                                    llFcz2.setVisibility(View.VISIBLE);
                                    ivXlView5.setVisibility(View.VISIBLE);
                                    ivXlViewv5.setVisibility(View.GONE);
                                } else if (photos != null && photos.length >= 1 && !photos[0].equals("")) {
                                    llFcz1.setVisibility(View.VISIBLE);
                                    llFcz2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(photos[0]).into(ivCraivXl3);
                                } else {
                                    llFcz1.setVisibility(View.VISIBLE);
                                    llFcz2.setVisibility(View.VISIBLE);
                                    ivXlView3.setVisibility(View.GONE);
                                    ivXlViewv3.setVisibility(View.VISIBLE);
                                    ivXlView5.setVisibility(View.GONE);
                                    ivXlViewv5.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // Other keys treat the whole value as a single photo URL for the
                                // first frame.
                                Glide.with(mContext).load(info.getContentValue()).into(ivCraivXl3);
                            }
                            ishouse = false;
                        } else if (info.getContentType().equals("car")) {
                            llCarview.setVisibility(View.VISIBLE);
                            tvErrorCar.setText(info.getAuditRemark());
                            ivXlView4.setVisibility(View.VISIBLE);
                            ivXlViewv4.setVisibility(View.GONE);
                            cars = info.getContent();
                            // Car values follow the same "4"/"5" two-photo rule as house.
                            if (info.getContent().equals("4") || info.getContent().equals("5")) {
                                String[] photos = info.getContentValue().split(",");
                                if (photos != null && photos.length >= 2 && !photos[1].equals("")) {
                                    llXsz1.setVisibility(View.VISIBLE);
                                    llXsz2.setVisibility(View.VISIBLE);
                                    Glide.with(mContext).load(photos[1]).into(ivCraivXl6);
                                    Glide.with(mContext).load(photos[0]).into(ivCraivXl4);
                                    ivXlView6.setVisibility(View.VISIBLE);
                                    ivXlViewv6.setVisibility(View.GONE);
                                } else if (photos != null && photos.length >= 1 && !photos[0].equals("")) {
                                    llXsz1.setVisibility(View.VISIBLE);
                                    llXsz2.setVisibility(View.GONE);
                                    Glide.with(mContext).load(photos[0]).into(ivCraivXl4);
                                } else {
                                    llXsz1.setVisibility(View.VISIBLE);
                                    llXsz2.setVisibility(View.VISIBLE);
                                    ivXlView4.setVisibility(View.GONE);
                                    ivXlViewv4.setVisibility(View.VISIBLE);
                                    ivXlView6.setVisibility(View.GONE);
                                    ivXlViewv6.setVisibility(View.VISIBLE);
                                }
                            } else {
                                Glide.with(mContext).load(info.getContentValue()).into(ivCraivXl4);
                            }
                            iscar = false;
                        } else if (info.getContentType().equals("major")) {
                            llOccupationview.setVisibility(View.VISIBLE);
                            tvOccupation.setText(info.getContentValue());
                            majorK = info.getContentValue();
                            tvErrorOccupation.setText(info.getAuditRemark());
                            ismajor = false;
                        } else if (info.getContentType().equals("work_unit")) {
                            llWorkunitview.setVisibility(View.VISIBLE);
                            tvWorkunit.setText(info.getContentValue());
                            workUnitK = info.getContentValue();
                            tvErrorWorkunit.setText(info.getAuditRemark());
                            iswork_unit = false;
                        }
                    }
                    //修改停留在住房或车辆的，需要进入判断对应数据是否错误并回显地址
                    if (llCarview.getVisibility() == View.VISIBLE || llHouseview.getVisibility() == View.VISIBLE) {
                        if (app.cars == null || app.house == null || app.cars.size() <= 0 || app.house.size() <= 0) {
                            getUserDicDetailData();
                        } else {
                            showCarHouseLabels();
                        }
                    }
                    break;
                case GetUserAuditFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_SHORT).show();
                    break;
            }
            // Runs for every message code, including ones without a case, so each request path
            // ends by hiding the progress dialog.
            stopProgressDialog();
        }
    };
    /**
     * Form fields for the next upload, recreated per upload; it holds only the token.
     */
    Map<String, Object> FilesUpDate;
    String PicPath_NetWork = "";
    /**
     * Server URLs per photo slot, written by the upload thread, cleared by the close buttons and
     * the picker, and read by the save checks.
     */
    String housePhoto1 = "";
    String carPhoto1 = "";
    String housePhoto2 = "";
    String carPhoto2 = "";

    /**
     * Mode "1" passes the local path to preview; modes "2" and "3" send empty path and info
     * extras. Any other type opens nothing.
     */
    private void setImageToCheck(String type, String path) {
        if (type.equals("1")) {
            Intent intent = new Intent(mContext, PhotoActivity.class);
            intent.putExtra("type", "1");
            intent.putExtra("path", path);
            intent.putExtra("info", "");
            startActivity(intent);
        } else if (type.equals("2")) {
            Intent intent = new Intent(mContext, PhotoActivity.class);
            intent.putExtra("type", "2");
            intent.putExtra("path", "");
            intent.putExtra("info", "");
            startActivity(intent);
        } else if (type.equals("3")) {
            Intent intent = new Intent(mContext, PhotoActivity.class);
            intent.putExtra("type", "3");
            intent.putExtra("path", "");
            intent.putExtra("info", "");
            startActivity(intent);
        }
    }

    /**
     * The screen size in pixels is passed to DialogSearch, together with app.Schools as the list
     * to search.
     */
    private void showSelectSchool() {
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenWidth = dm.widthPixels;
        int screenheight = dm.heightPixels;
        DialogSearch dialog = new DialogSearch(
                getActivity(),app.Schools, screenWidth, screenheight) {

            @Override
            public void btnPickBySelect(String editResult) {
                Utils.hideSoftKeyboard(getActivity());
                tvByyx.setText(editResult);
                // Setting graduate here too keeps it in step with the label, although save reads
                // the label again anyway.
                graduate = editResult;
            }

            @Override
            public void btnPickByTake() {
                Utils.hideSoftKeyboard(getActivity());
            }
        };
        dialog.show();
    }

    private void showDialog(String type) {
        Dialogchoosephoto dialog = new Dialogchoosephoto(getActivity()) {
            @Override
            public void btnPickByTake() {
                // Remembering the choice before launching lets later code tell camera results from
                // gallery results.
                CheckPhotoType = "takephoto";
                photo();
            }

            @Override
            public void btnPickBySelect() {
                CheckPhotoType = "selectphoto";
                pickFromGallery();
            }
        };
        dialog.show();
    }

    private void pickFromGallery() {
        // Uses request code Pick_IMAGE, for which onActivityResult does nothing; a picked image is
        // handled by setTakePicture.
        PicFileUtils.openGalleryPic(getActivity(), Pick_IMAGE);
    }

    public void photo() {
        // Without mounted external storage nothing is launched and no path is recorded.
        if (PicFileUtils.isSDCARDMounted()) {
            String filePath = WorkConstants.photoPath_Temp;
            String fileName = PicFileUtils.getPicFileName("");
            String file_Path = filePath;
            PicFileUtils.createSDCardDir(file_Path);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri;
            File file = new File(file_Path, fileName + ".JPEG");

            // From API 24 a file Uri can't be handed to another app, so a MediaStore entry
            // pointing at the file supplies a content Uri; older versions use the file Uri
            // directly.
            if (Build.VERSION.SDK_INT >= 24) {
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
                uri = mContext.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                uri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 2);
            intent.putExtra("autofocus", true);
            intent.putExtra("fullScreen", false);
            intent.putExtra("showActionIcons", false);
            // The target path is stored for the current slot before launch, because the camera
            // result carries no path and onActivityResult reads it back by slot.
            if (photoType.equals("1")) {
                CutPhotosBackPath = file.getAbsolutePath();
            } else if (photoType.equals("2")) {
                eduPhotosPath = file.getAbsolutePath();
            } else if (photoType.equals("3")) {
                HousePhotosPath1 = file.getAbsolutePath();
            } else if (photoType.equals("4")) {
                CarsPhotosPath1 = file.getAbsolutePath();
            } else if (photoType.equals("5")) {
                HousePhotosPath2 = file.getAbsolutePath();
            } else if (photoType.equals("6")) {
                CarsPhotosPath2 = file.getAbsolutePath();
            }
            startActivityForResult(intent, TAKE_PICTURE);
        }
    }

    //修改点击获取图片事件
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed capture leaves the slot as it was; no preview and no upload.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case Pick_IMAGE:
                break;
            case TAKE_PICTURE:

                String path = "";
                // photoType still holds the slot chosen before launch, so it picks the path stored
                // in photo().
                if (photoType.equals("1")) {
                    path = CutPhotosBackPath;
                } else if (photoType.equals("2")) {
                    path = eduPhotosPath;
                } else if (photoType.equals("3")) {
                    path = HousePhotosPath1;
                } else if (photoType.equals("4")) {
                    path = CarsPhotosPath1;
                } else if (photoType.equals("5")) {
                    path = HousePhotosPath2;
                } else if (photoType.equals("6")) {
                    path = CarsPhotosPath2;
                }
                if (photoType.equals("1")) {
                    Glide.with(mContext).load(path).into(ivCraivXl1);
                    ivXlView1.setVisibility(View.VISIBLE);
                    ivCraivXl1.setVisibility(View.VISIBLE);
                    ivXlViewv1.setVisibility(View.GONE);
                    LogUtil.e("获取图片路径成功:" + path);
                } else if (photoType.equals("2")) {
                    ivXlView2.setVisibility(View.VISIBLE);
                    ivCraivXl2.setVisibility(View.VISIBLE);
                    ivXlViewv2.setVisibility(View.GONE);
                    Glide.with(mContext).load(path).into(ivCraivXl2);
                    LogUtil.e("获取图片路径成功:" + path);
                } else if (photoType.equals("3")) {
                    ivXlView3.setVisibility(View.VISIBLE);
                    ivCraivXl3.setVisibility(View.VISIBLE);
                    ivXlViewv3.setVisibility(View.GONE);
                    Glide.with(mContext).load(path).into(ivCraivXl3);
                    LogUtil.e("获取图片路径成功:" + path);
                } else if (photoType.equals("4")) {
                    ivXlView4.setVisibility(View.VISIBLE);
                    ivCraivXl4.setVisibility(View.VISIBLE);
                    ivXlViewv4.setVisibility(View.GONE);
                    Glide.with(mContext).load(path).into(ivCraivXl4);
                    LogUtil.e("获取图片路径成功:" + path);
                } else if (photoType.equals("5")) {
                    ivXlView5.setVisibility(View.VISIBLE);
                    ivCraivXl5.setVisibility(View.VISIBLE);
                    ivXlViewv5.setVisibility(View.GONE);
                    Glide.with(mContext).load(path).into(ivCraivXl5);
                    LogUtil.e("获取图片路径成功:" + path);
                } else if (photoType.equals("6")) {
                    ivXlView6.setVisibility(View.VISIBLE);
                    ivCraivXl6.setVisibility(View.VISIBLE);
                    ivXlViewv6.setVisibility(View.GONE);
                    Glide.with(mContext).load(path).into(ivCraivXl6);
                    LogUtil.e("获取图片路径成功:" + path);
                }
                // Upload starts right after the preview, and the returned URL goes to the same
                // slot.
                upLoadFilePic(path, "1");
                break;
            default:
                break;
        }
    }

    /**
     * Takes a picked image: the thumbnail shows the compressed file, while the stored path and the
     * upload use the original path from getPath.
     */
    public void setTakePicture(LocalMedia media) {
        //定义路径
        String path = media.getPath();
        LogUtil.e("获取图片路径成功:" + media.getPath());
        if (photoType.equals("1")) {
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl1);
            ivXlView1.setVisibility(View.VISIBLE);
            ivCraivXl1.setVisibility(View.VISIBLE);
            ivXlViewv1.setVisibility(View.GONE);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (photoType.equals("2")) {
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl2);
            ivXlView2.setVisibility(View.VISIBLE);
            ivCraivXl2.setVisibility(View.VISIBLE);
            ivXlViewv2.setVisibility(View.GONE);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (photoType.equals("3")) {
            ivXlView3.setVisibility(View.VISIBLE);
            ivCraivXl3.setVisibility(View.VISIBLE);
            ivXlViewv3.setVisibility(View.GONE);
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl3);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (photoType.equals("4")) {

            ivXlView4.setVisibility(View.VISIBLE);
            ivCraivXl4.setVisibility(View.VISIBLE);
            ivXlViewv4.setVisibility(View.GONE);
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl4);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (photoType.equals("5")) {
            ivXlView5.setVisibility(View.VISIBLE);
            ivCraivXl5.setVisibility(View.VISIBLE);
            ivXlViewv5.setVisibility(View.GONE);
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl5);
            LogUtil.e("获取图片路径成功:" + path);
        } else if (photoType.equals("6")) {
            ivXlView6.setVisibility(View.VISIBLE);
            ivCraivXl6.setVisibility(View.VISIBLE);
            ivXlViewv6.setVisibility(View.GONE);
            GlideUtils.loadChatImaged(mContext, media.getCompressPath(), ivCraivXl6);
            LogUtil.e("获取图片路径成功:" + path);
        }
        if (photoType.equals("1")) {
            CutPhotosBackPath = path;
        } else if (photoType.equals("2")) {
            eduPhotosPath = path;
        } else if (photoType.equals("3")) {
            HousePhotosPath1 = path;
        } else if (photoType.equals("4")) {
            CarsPhotosPath1 = path;
        } else if (photoType.equals("5")) {
            HousePhotosPath2 = path;
        } else if (photoType.equals("6")) {
            CarsPhotosPath2 = path;
        }
        // The slot path is recorded before the upload, so a thumbnail tap previews this file even
        // if the upload fails.
        upLoadFilePic(path, "0");
    }

    /**
     * Uploads one file on a new thread with the token as a form field. Status "0" with non-empty
     * data stores that data as the server URL of the slot; any other reply or exception sets
     * TipError and sends Post_UpLoadPicFaild.
     */
    public void upLoadFilePic(final String path, final String type) {
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);//token
        // The dialog is shown on the calling thread, before the worker starts.
        startProgressDialog(getActivity());
        // Captured now so a slot change made while the upload runs can't move the result to
        // another slot.
        final String slot = photoType;
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                File file = null;
                try {
                    file = new File(path);
                    String result = "";
                    result = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload", FilesUpDate, file);
                    JSONObject object = JSONObject.parseObject(result);
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        if (object.containsKey("data") && !object.get("data").toString().equals("")) {
                            String pic_path = object.get("data").toString();
                            if (slot.equals("1")) {
                                faceImageUrl = pic_path;
                            } else if (slot.equals("2")) {
                                educationPhotos = pic_path;
                            } else if (slot.equals("3")) {
                                housePhoto1 = pic_path;
                            } else if (slot.equals("4")) {
                                carPhoto1 = pic_path;
                            } else if (slot.equals("5")) {
                                housePhoto2 = pic_path;
                            } else if (slot.equals("6")) {
                                carPhoto2 = pic_path;
                            }
                            Log.e("TAG", "----------------" + faceImageUrl + "-------" + educationPhotos + "-----------" + housePhoto1 + "-------" + carPhoto1 + "----------" + housePhoto2);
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
        };
        thread.start();
    }

    private String SaceDetail = "http://203.0.113.10:8085/app//rest/userDetail/saveDetail";

    //上传数据
    public void UpLoadData() {
        // Builds a JSON object holding only the corrected fields plus "submit" = "1" and "logIds",
        // and posts it with the token on a worker thread; status "0" sends the success code.
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        //判断当前哪些数据做了修改,没修改则不上传
        if (!isnick_name) {
            map.put("nickName", nickName);
        }
        if (!ishead_img) {
            map.put("photo", faceImageUrl);
        }
        if (!isdeclaration) {
            map.put("declaration", declaration);
        }
        if (!isgraduate) {
            map.put("graduate", graduate);
        }
        if (!ismajor) {
            map.put("major", major);
        }
        if (!iseducation) {
            map.put("educationPhotos", educationPhotos);
        }
        // House and car always go with both their photo string and their dictionary key.
        if (!ishouse) {
            map.put("housePhotos", housePhotos);
            map.put("house", house);
        }
        if (!iscar) {
            map.put("carsPhotos", carsPhotos);
            map.put("cars", cars);
        }
        if (!iswork_unit) {
            map.put("workUnit", workUnit);
        }
        map.put("submit", "1");
        //去掉末尾的逗号
        if(logId.endsWith(","))
        logId = logId.substring(0, logId.length() - 1);
        map.put("logIds", logId);
        // param is shared with getUserDicDetailData; each method overwrites it right before
        // starting its own thread.
        param = JSON.toJSONString(map);
        Thread t = new Thread() {
            public void run() {
                try {
                    // Parsed on the worker thread; only the message code crosses back to the
                    // handler.
                    JSONObject object = JSONObject.parseObject(OKHTTPUtitls.post(SaceDetail, param, accessTokens));
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {

                        mHandler.sendEmptyMessage(Post_UpLoadDataSussces);
                    } else {
                        mHandler.sendEmptyMessage(Post_UpLoadDataFaild);
                        TipError = "数据保存失败";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Post_UpLoadDataFaild);
                }
            }
        };
        t.start();

    }

    private String UserDicDetail = "http://203.0.113.10:8085/app//api/baseDicDetail/getUserDicDetail";
    String param;
    String paramDetail;

    String PostData = "";

    /**
     * Posts an empty JSON object ("{}") with the token; a status "0" reply is kept in jb for the
     * handler, which turns it into the app dictionaries.
     */
    public void getUserDicDetailData() {
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        param = JSON.toJSONString(map);
        Thread t = new Thread() {
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(UserDicDetail, param, accessTokens);
                    // jb is assigned before the success code is sent, so the handler always sees
                    // this reply when it handles Get_RegisteredSussces.
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_RegisteredSussces);
                    } else {
                        TipError = "数据获取失败";
                        mHandler.sendEmptyMessage(Get_RegisteredFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "数据获取失败";
                    mHandler.sendEmptyMessage(Get_RegisteredFailed);
                }
            }
        };
        t.start();
    }

    JSONObject jb;

    public void getHouseDialog() {//显示房产信息
        // Filled only once; later opens reuse the list, so entries added to app.house later are
        // not shown.
        if (houseData.size() <= 0) {
            for (int i = 0; i < app.house.size(); i++) {
                houseData.add(app.house.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(houseData, "1");


    }

    public void getCarsDialog() {//显示车辆信息
        if (carsData.size() <= 0) {
            for (int i = 0; i < app.cars.size(); i++) {
                carsData.add(app.cars.get(i).getDicValue());
            }
        }
        initCustomOptionPicker(carsData, "2");

    }

    /**
     * Builds a new bottom sheet picker for the given labels; type "1" updates house state and type
     * "2" car state, mapping the chosen index back to the dictionary key.
     */
    private void initCustomOptionPicker(List<String> listData, String type) {//条件选择器初始化，带选项2
        List<String> mData;
        mData = listData;
        DataType = type;
        pvCustomOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {

                // options1 indexes mData, which mirrors app.house or app.cars, so the same index
                // gives the dictionary key below.
                String tx = mData.get(options1);
                Log.e("TAG", "-----------------" + tx);
                switch (type) {
                    case "1":
                        // The no-house label hides both rows and clears both URLs; single-house
                        // labels hide the second row and clear its URL; multi-house labels show
                        // both rows and keep existing URLs.
                        if (tx.equals("无购房")) {
                            llFcz1.setVisibility(View.GONE);
                            llFcz2.setVisibility(View.GONE);
                            housePhoto1 = "";
                            housePhoto2 = "";
                        } else if (tx.equals("已购房")) {
                            llFcz1.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                            housePhoto2 = "";
                        } else if (tx.equals("已购房,有房贷")) {
                            llFcz1.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.GONE);
                            housePhoto2 = "";
                        } else if (tx.equals("多套房,有房贷")) {
                            llFcz1.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        } else if (tx.equals("多套房")) {
                            llFcz1.setVisibility(View.VISIBLE);
                            llFcz2.setVisibility(View.VISIBLE);
                        }
                        house = app.house.get(options1).getDicKey();
                        tvFcqk.setText(tx);
                        break;
                    case "2":
                        tvClqk.setText(tx);
                        // Same scheme for cars, with the label shown before the rows change.
                        if (tx.equals("无购车")) {
                            llXsz1.setVisibility(View.GONE);
                            llXsz2.setVisibility(View.GONE);
                            carPhoto1 = "";
                            carPhoto2 = "";
                        } else if (tx.equals("已购车")) {
                            llXsz1.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                            carPhoto2 = "";
                        } else if (tx.equals("已购车，有车贷")) {
                            llXsz1.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.GONE);
                            carPhoto2 = "";
                        } else if (tx.equals("多辆车，有车贷")) {
                            llXsz1.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        } else if (tx.equals("多辆车")) {
                            llXsz1.setVisibility(View.VISIBLE);
                            llXsz2.setVisibility(View.VISIBLE);
                        }
                        cars = app.cars.get(options1).getDicKey();
                        break;
                    default:
                        break;

                }

            }
        }).setLayoutRes(R.layout.view_pickerview_custom_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                final TextView tvSubmit = (TextView) v.findViewById(R.id.btnSubmit);
                TextView ivCancel = (TextView) v.findViewById(R.id.btnCancel);

                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData delivers the current wheel position to the select listener
                        // above, and then the sheet closes.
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
        })
                .setContentTextSize(18)//设置滚轮文字大小
                .setItemVisibleCount(8)//设置可见条目数量
                .setLineSpacingMultiplier(2.5f)
                .isAlphaGradient(true)
                .build();

        Dialog mDialog = pvCustomOptions.getDialog();
        if (mDialog != null) {

            // The picker content fills the width with no side margins and sits at the bottom of
            // the dialog.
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
                // The window behind is dimmed to 30%.
                dialogWindow.setDimAmount(0.3f);
            }
        }
        // Data must be set after build and before show so that the wheels have items.
        pvCustomOptions.setPicker(mData);//添加数据源
        pvCustomOptions.show();
    }

    /**
     * Precondition: the host activity must be MyModifyDataActivity, or the cast throws.
     */
    public void setBackActivity() {
        ((MyModifyDataActivity) (getActivity())).setResultBack();
    }

    CustomProgressDialog progressDialog;

    public void startProgressDialog(Context context) {
        // One dialog is shared by every request; a second start while it shows just calls show
        // again.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------"+(progressDialog!= null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Dropping the instance means the next start builds a new dialog with the context
            // passed then.
            progressDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the superclass call releases the view fields; the cached view is kept
        // for reuse by onCreateView.
        ButterKnife.unbind(this);
    }
}
