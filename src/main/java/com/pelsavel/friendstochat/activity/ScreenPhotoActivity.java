/*
 * Lets the user take or choose a photo, uploads it, and then saves the returned server path as
 * part of the user's details before moving to the next step. Tapping the picture opens a chooser
 * dialog and asks for permissions. The granted callback starts ScreenPicActivity for a result. The
 * returned local path is uploaded on a background thread. Background threads never touch views:
 * they set the shared fields PicPath_NetWork and TipError and send a numbered message to mHandler.
 * mHandler updates the screen on the main thread, enables the upload button, and after a
 * successful save routes to the next screen. A progress dialog is shown before each request and
 * dismissed after each handled message.
 */
package com.pelsavel.friendstochat.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ScreenPhotoActivity extends BaseActivity implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {

    /**
     * These codes match the literal message numbers 0 to 3 that the background threads send and
     * that mHandler switches on.
     */
    public static final int Get_DataFailed = 1;
    public static final int Get_DataSussces = 0;
    public static final int Post_UpLoadPicFaild = 3;
    public static final int Post_UpLoadPicSussces = 2;

    MyTitleView MyTitle;
    ImageView ivMainFragPicture;
    ImageView ivSmallPic;
    ImageView ivBigPic;
    Button btnUpload;

    Context mContext;
    Dialogchoosephoto mSelectPictureDialog1;
    CustomProgressDialog progressDialog;

    /**
     * Filled from app.getToken() in initView and sent with both the upload and the save request.
     */
    String accessTokens = "";
    String PicPath_Local = "";
    /**
     * Set from the upload response's "data" value and sent as "photo" by UpLoadData, so it stays
     * empty until an upload succeeds.
     */
    String PicPath_NetWork = "";
    /**
     * A background thread overwrites this just before sending a failure message, and mHandler
     * shows it as the toast text.
     */
    String TipError = "数据错误";

    private String SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail";
    String param;//保存的参数

    /**
     * Built as a field initializer while the activity is constructed, so it is tied to the main
     * looper and every case runs on the UI thread.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0://数据保存成功
                    // Sets the shared flag to 20 and broadcasts an empty string through EventBus
                    // (see loadData) so that other screens can react to the save.
                    WorkConstants.EventDealWith = 20;
                    loadData("");
                    // Only the first matching entry decides the next screen. Entries "3" through
                    // "7" open CertificationActivity and "8" opens FaceAuthActivity. For example,
                    // ["8","4"] opens FaceAuthActivity. With no match, the activity just closes.
                    for (int i = 0; i < app.IndexMissProgress.size(); i++) {
                        if (app.IndexMissProgress.get(i).equals("3") || app.IndexMissProgress.get(i).equals("4") || app.IndexMissProgress.get(i).equals("5") || app.IndexMissProgress.get(i).equals("6") || app.IndexMissProgress.get(i).equals("7")) {
                            startActivity(new Intent(mContext, CertificationActivity.class));
                            break;
                        } else if (app.IndexMissProgress.get(i).equals("8")) {
                            startActivity(new Intent(mContext, FaceAuthActivity.class));
                            break;
                        }
                    }
                    // Runs whether or not another screen was started, so this activity always
                    // leaves the stack after a successful save.
                    finish();
                    break;
                case 1://数据保存失败
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case 2://文件上传成功
                    try {
                        // fails with FileNotFoundException when the local picture is missing
                        new FileInputStream(PicPath_Local).close();
                        // The same reduced bitmap fills all three previews, and the upload button
                        // is enabled only when decoding produced a bitmap.
                        Bitmap bitmap = PicFileUtils.getSmallBitmap(PicPath_Local);
                        ivMainFragPicture.setImageBitmap(bitmap);
                        ivSmallPic.setImageBitmap(bitmap);
                        ivBigPic.setImageBitmap(bitmap);
                        if (bitmap != null) {
                            btnUpload.setClickable(true);
                            btnUpload.setBackgroundResource(R.drawable.shape_user_pop_btn_bg);
                        } else {
                            btnUpload.setClickable(false);
                            btnUpload.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                        }
                    } catch (IOException e) {
                        Toast.makeText(mContext, "图片处理失败", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    break;
                case 3://文件上传失败
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // Runs after every message, including unknown codes, so the dialog from
            // startProgressDialog is always closed.
            stopProgressDialog();
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        // Pushes the title bar down by the status bar height.
        setMargin(MyTitle, getStatusBarHeight(this));
        initView();
    }

    private void initView() {
        mContext = ScreenPhotoActivity.this;
        MyTitle = (MyTitleView) findViewById(R.id.MyTitle);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScreenPhotoActivity.this.finish();
            }
        });
        MyTitle.setTitle(true, getResources().getString(R.string.name_pelsavel));
        // The token is read once here, so a token that changes later is not picked up by this
        // screen.
        accessTokens = app.getToken();
        initEvents();
    }

    public void initEvents() {
        btnUpload.setOnClickListener(this);
        // setOnClickListener itself makes a view clickable, so this call must come after it to
        // keep the button disabled until a picture is uploaded.
        btnUpload.setClickable(false);
        ivMainFragPicture.setOnClickListener(this);
    }


    /**
     * "1" means take a photo and "2" means pick an existing one; the value is passed to
     * ScreenPicActivity as the "PickType" extra.
     */
    String PickType = "1";

    protected void selectPicture() {
        // The dialog is created on first use and reused afterwards; each button records the pick
        // mode before asking for permissions.
        if (mSelectPictureDialog1 == null) {
            mSelectPictureDialog1 = new Dialogchoosephoto(ScreenPhotoActivity.this) {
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
        mSelectPictureDialog1.show();
    }

    /**
     * Requests camera and storage access, with this activity receiving both the denial and the
     * granted callbacks.
     */
    private void setPromission() {
        PermissionHelper.getInstance()
                .init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * On denial nothing happens, so the picker does not open.
     */
    @Override
    public void onDenyPermissions(List<String> deniedPermissions) {

    }


    @Override
    public void onAllPermissonGranted(boolean isGranted) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + isGranted);
        Intent intent = new Intent(mContext, ScreenPicActivity.class);
        intent.putExtra("PickType", PickType);
        startActivityForResult(intent, CropImage);
    }


    /**
     * Holds only the token and is rebuilt on every upload call.
     */
    Map<String, Object> FilesUpDate;
    String PicType = "0";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for CropImage is handled; that result must carry the file path
        // in the "result" extra.
        if (resultCode == RESULT_OK) {
            if (requestCode == CropImage) {
                PicPath_Local = data.getStringExtra("result");
                upLoadFilePic(PicPath_Local);
            }
        }
    }

    /**
     * Sends the file and the token map through OKHTTPUtitls.upLoadFile off the main thread.
     * Network IOExceptions and parse RuntimeExceptions (for example, a null parse result) both end
     * in message 3.
     */
    private void upLoadFilePic(final String path) {
        FilesUpDate = new HashMap<String, Object>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(path);
                    String dataBack = OKHTTPUtitls.upLoadFile("http://203.0.113.1:8085/yd-app//api/baseUser/upload", FilesUpDate, file);
                    JSONObject resultObject = JSONObject.parseObject(dataBack);

                    // {"status":"0","data":"a.jpg"} stores "a.jpg" and sends 2;
                    // {"status":"0","data":""} or a missing or non-zero status sends 3.
                    if (resultObject.containsKey("status") && resultObject.get("status").toString().equals("0")) {
                        if (resultObject.containsKey("data") && !resultObject.get("data").toString().equals("")) {
                            PicPath_NetWork = resultObject.get("data").toString();
                            mHandler.sendEmptyMessage(2);
                        } else {
                            TipError = "图片上传失败";
                            mHandler.sendEmptyMessage(3);
                        }
                    } else {
                        TipError = "图片上传失败";
                        mHandler.sendEmptyMessage(3);
                    }
                    Log.e("TAG", "---------文件上传:" + dataBack);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "图片上传失败";
                    mHandler.sendEmptyMessage(3);
                }
            }
        }.start();
    }

    /**
     * Saves the uploaded photo path as the JSON body
     * {"photo":PicPath_NetWork,"submit":"0","progress":"2"}, posted with the token. The param
     * field is written before the thread starts and only read inside it.
     */
    public void UpLoadData() {
        startProgressDialog(this);
        Map<String, String> dataMap = new HashMap<>();
        dataMap.put("photo", PicPath_NetWork);
        dataMap.put("submit", "0");
        dataMap.put("progress", "2");
        param = JSON.toJSONString(dataMap);
        new Thread() {
            @Override
            public void run() {
                try {
                    String dataBack = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject resultObject = JSONObject.parseObject(dataBack);
                    Log.e("TAG", "--------------返回数据-" + resultObject);
                    Log.e("TAG", "------------------" + resultObject.containsKey("status"));
                    Log.e("TAG", "------------------" + "0".equals(resultObject.getString("status")));
                    // Only status "0" counts as saved (message 0). Any other status, a missing
                    // status, or an exception sends message 1 with TipError set first.
                    if (resultObject.containsKey("status") && resultObject.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(0);
                    } else {
                        TipError = "保存失败";
                        mHandler.sendEmptyMessage(1);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "保存失败";
                    mHandler.sendEmptyMessage(1);
                }
            }
        }.start();

    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isMultiClick() returns true.
        if (Utils.isMultiClick()) {
            switch (v.getId()) {
                case R.id.iv_main_frag_picture:
                    selectPicture();
                    break;
                case R.id.btn_upload:
                    UpLoadData();
                    break;
            }
        }
    }

    /**
     * A new dialog is created whenever the previous one was cleared by stopProgressDialog, so each
     * request gets a fresh dialog bound to the given context.
     */
    public void startProgressDialog(Context context) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Clearing the reference after dismissing is what makes the next startProgressDialog build
        // a new dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Posts type to EventBus from a new thread; mHandler calls this with an empty string after a
     * successful save.
     */
    public void loadData(final String type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                EventBus.getDefault().post(type);
            }
        }.start();
    }

    /**
     * The same request code is used to start the picker and to recognise its result.
     */
    private final int CropImage = 999;

    @Override
    public int getLayoutId() {
        return R.layout.activity_screen_photo;
    }


    @Override
    public void setTopColor(int colorid) {

    }
}
