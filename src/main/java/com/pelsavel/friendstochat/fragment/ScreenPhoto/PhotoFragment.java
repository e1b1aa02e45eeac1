/*
 * Lets the user pick a cropped photo, uploads it, shows a preview, and then saves the server's
 * photo reference as a user detail before opening CertificationActivity. ScreenFragment supplies
 * the picture choice: its listener passes the crop output path to upLoadFilePic. That method's
 * worker thread posts a result code to mHandler, which fills the three image views and enables the
 * submit button. Pressing the button runs UpLoadData on another worker thread, which sends
 * PicPath_NetWork and posts success or failure back. Both background steps and the handler share
 * PicPath_Local, PicPath_NetWork and TipError, and every handled message closes the progress
 * dialog.
 */
package com.pelsavel.friendstochat.fragment.ScreenPhoto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.MyTitleView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class PhotoFragment extends ScreenFragment implements View.OnClickListener {
    /**
     * Message codes posted to mHandler. Each background request ends by sending one of them, and
     * handleMessage switches on them.
     */
    public static final int Get_DataFailed = 1;
    public static final int Get_DataSussces = 0;
    public static final int Post_UpLoadPicSussces = 2;
    public static final int Post_UpLoadPicFaild = 3;
    String accessTokens = "";
    Context mContext;
    ImageView iv_main_frag_picture;
    ImageView iv_small_pic;
    ImageView iv_big_pic;
    Button btn_upload;
    MyTitleView MyTitle;
    /**
     * Path of the cropped local file. It is used both as the upload source and to decode the
     * preview once the upload succeeds.
     */
    String PicPath_Local = "";
    /**
     * Holds the server's data value from the last successful upload, and UpLoadData saves it as
     * the photo field.
     */
    String PicPath_NetWork = "";
    /**
     * Text for the failure toasts. Worker threads overwrite it just before posting a failure code,
     * so the handler shows the text for that failure.
     */
    String TipError = "数据错误";
    Map<String, Object> FilesUpDate;
    CustomProgressDialog progressDialog;
    // 上传数据
    String param;
    /**
     * Endpoint UpLoadData posts the JSON in param to, together with the access token.
     */
    private String SaceDetail = "http://203.0.113.1:8085/yd-app//rest/userDetail/saveDetail";

    public static PhotoFragment newInstance() {
        return new PhotoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_screen_photo, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getContext();
        iv_main_frag_picture = view.findViewById(R.id.iv_main_frag_picture);
        iv_small_pic = view.findViewById(R.id.iv_small_pic);
        iv_big_pic = view.findViewById(R.id.iv_big_pic);
        btn_upload = view.findViewById(R.id.btn_upload);
        MyTitle = view.findViewById(R.id.MyTitle);
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭
                getActivity().finish();
            }
        });
        MyTitle.setTitle(true, getResources().getString(R.string.name_pelsavel));
        // Both the upload and the save request use this copy of the token, read once when the view
        // is created.
        accessTokens = app.getToken();
        // 添加事件
        initEvents();
    }

    public void initEvents() {
        btn_upload.setOnClickListener(PhotoFragment.this);
        // This must come after setOnClickListener, because Android's setOnClickListener marks the
        // view clickable. The button stays disabled until a preview bitmap is shown after a
        // successful upload.
        btn_upload.setClickable(false);
        iv_main_frag_picture.setOnClickListener(this);
        setOnPictureSelectedListener(new OnPictureSelectedListener() {
            @Override
            public void onPictureSelected(Uri fullPhotoUri, Bitmap bitmap) {
                // The crop output is a file Uri, so its path serves directly as the local file
                // path for the upload and the later preview.
                String encodedPath = fullPhotoUri.getEncodedPath();
                PicPath_Local = encodedPath;
                upLoadFilePic(PicPath_Local);
            }
        });
    }

    /**
     * 上传
     *
     * @param path
     */
    private void upLoadFilePic(final String path) {
        // A fresh form map is built for each upload, carrying only the token next to the file.
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(getActivity());
        // The network call cannot run on the main thread, so it runs here and reports back only
        // through mHandler.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(path);
                    String upLoadFile = OKHTTPUtitls.upLoadFile("http://203.0.113.1:8085/yd-app//api/baseUser/upload", FilesUpDate, file);
                    // 数据解析
                    JSONObject jsonObject = JSONObject.parseObject(upLoadFile);
                    // Success needs status "0" and a non-empty data field: for example
                    // {"status":"0","data":"x"} stores "x" in PicPath_NetWork. Any other status, a
                    // missing or empty data, or an exception from the request or parsing posts
                    // Post_UpLoadPicFaild instead.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        if (jsonObject.containsKey("data") && !jsonObject.get("data").toString().equals("")) {
                            PicPath_NetWork = jsonObject.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            TipError = "图片上传失败";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                        }
                    } else {
                        TipError = "图片上传失败";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                    }
                    Log.e("TAG", "---------文件上传:" + upLoadFile);
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "图片上传失败";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                }
            }
        }.start();
    }

    /**
     * 保存数据
     */
    public void UpLoadData() {
        startProgressDialog(getActivity());
        // 保存数据
        Map<String, String> mapinfo = new HashMap<String, String>();
        // The payload is a JSON object with photo set to the uploaded reference, submit "0" and
        // progress "2", built before the thread starts so the thread only sends it.
        mapinfo.put("photo", PicPath_NetWork);
        mapinfo.put("submit", "0");
        mapinfo.put("progress", "2");
        //jsonString
        param = JSON.toJSONString(mapinfo);
        new Thread() {
            @Override
            public void run() {
                try {
                    String post = OKHTTPUtitls.post(SaceDetail, param, accessTokens);
                    JSONObject jsonObject = JSONObject.parseObject(post);
                    Log.e("TAG", "--------------返回数据-" + jsonObject);
                    Log.e("TAG", "------------------" + jsonObject.containsKey("status"));
                    // A missing status makes this get(...).toString() throw, and the catch then
                    // reports it as a save failure, just like any status other than "0".
                    Log.e("TAG", "------------------" + jsonObject.get("status").toString().equals("0"));
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        TipError = "保存失败";
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "保存失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }

    /**
     * The Handler binds to the looper of the thread that builds the fragment, so the worker
     * threads' results are applied to views there.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Get_DataSussces:
                    // 跳转到另一个界面
                    WorkConstants.EventDealWith = 20;
                    Utils.loadData("");
                    // The fragment may be detached by the time this message arrives, in which case
                    // navigation is skipped.
                    if (getActivity() == null) {
                        break;
                    }
                    startActivity(new Intent(getActivity(), CertificationActivity.class));
                    getActivity().finish();
                    break;
                case Get_DataFailed:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                case Post_UpLoadPicSussces:
                    // 更新图片
                    try {
                        // Opening the stream checks that the local file exists: a missing file
                        // throws FileNotFoundException and shows the toast instead of updating the
                        // images.
                        FileInputStream fileInputStream = new FileInputStream(PicPath_Local);
                        Bitmap smallBitmap = PicFileUtils.getSmallBitmap(PicPath_Local);
                        iv_main_frag_picture.setImageBitmap(smallBitmap);
                        iv_small_pic.setImageBitmap(smallBitmap);
                        iv_big_pic.setImageBitmap(smallBitmap);
                        // The submit button is enabled only when the preview decoded, so a failed
                        // decode leaves it disabled with the default background.
                        if (smallBitmap != null) {
                            btn_upload.setClickable(true);
                            btn_upload.setBackgroundResource(R.drawable.shape_user_pop_btn_bg);
                        } else {
                            btn_upload.setClickable(false);
                            btn_upload.setBackgroundResource(R.drawable.shape_login_defult_btn_bg);
                        }
                    } catch (FileNotFoundException e) {
                        Toast.makeText(mContext, "图片处理失败", Toast.LENGTH_LONG).show();
                        e.printStackTrace();
                    }
                    break;
                case Post_UpLoadPicFaild:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
            }
            // This runs for every message, so each request's dialog is closed whatever the
            // outcome.
            stopProgressDialog();
        }
    };


    @Override
    public void onClick(View v) {
        // A click is acted on only when Utils.isMultiClick() returns true.
        if (Utils.isMultiClick()) {
            switch (v.getId()) {
                case R.id.btn_upload:
                    // 相关操作
                    UpLoadData();
                    Log.e("TAG", "----------------点击");
                    break;
                case R.id.iv_main_frag_picture:
                    // 选择图片
                    selectPicture();
                    break;
            }
        }
    }

    /**
     * 开启等待动画
     */
    public void startProgressDialog(Context mContext) {
        // The dialog is reused while it exists. stopProgressDialog nulls it, so the next request
        // builds a new one for the current activity.
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();
    }

    /**
     * 关闭对话框
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        // Clearing the reference after dismissing means a later stop call with no dialog showing
        // does nothing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
