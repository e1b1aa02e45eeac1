/*
 * Runs a face-verification screen. The first button press asks for camera and storage permissions
 * and shows a live preview. A later press captures a still, which is rotated, compressed and saved
 * to a file. After the capture a scan-line animation plays, and a worker thread posts message 666
 * three seconds later, which uploads the saved photo. The public UpLoadData then sends the
 * returned image URL with the stored ID number and name to an authentication endpoint. Worker
 * threads report back only through mHandler, which shows toasts and dialogs or finishes the
 * activity. The shared fields photoPath, PicPath_NetWork, Type, TipError and TipErrorTitle are
 * written by workers and read by the handler.
 */
package com.pelsavel.friendstochat.fragment.CertificationData;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.PicFileUtils;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.tools.permission.PermissionHelper;
import com.pelsavel.friendstochat.tools.photo.PictureUtils;
import com.pelsavel.friendstochat.view.CommonDialog;
import com.pelsavel.friendstochat.view.CustomProgressDialog;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.dialog.MyPromptDialog;
import com.pelsavel.friendstochat.view.faceview.CameraListener;
import com.pelsavel.friendstochat.view.faceview.CameraPreview;
import com.pelsavel.friendstochat.view.faceview.CircleCameraLayout;
import com.pelsavel.friendstochat.view.faceview.DrawFacesView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceAuthFragment extends Fragment implements View.OnClickListener,
        ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {
    /**
     * Request code that onActivityResult matches before reloading the photo at photoPath.
     */
    private static final int TAKE_PICTURE = 1;    //相机拍摄
    //Handler 消息类型
    public static final int Get_DataSussces = 0;
    /**
     * Message codes posted by the worker threads and switched on in mHandler; 666 is posted
     * separately when the scan animation ends.
     */
    public static final int Get_DataFailed = 1;
    public static final int Post_UpLoadPicSussces = 2;
    public static final int Post_UpLoadPicFaild = 3;


    /**
     * The root view is kept across onCreateView calls, so inflation and listener setup happen once
     * per fragment instance.
     */
    View view;
    /**
     * These view fields are filled by ButterKnife.bind from the layout ids and set back to null by
     * unbind in onDestroyView.
     */
    CustomRoundAngleImageView craivView;
    CircleCameraLayout rootLayout;
    DrawFacesView facesView;
    LinearLayout frameLl;
    TextView tvStart;
    RelativeLayout saveData;      //点击马上认证
    ImageView scanLine;

    Context mContext;
    /**
     * Created anew in startCamera, which releases any previous preview first. It stays null until
     * the permissions are granted, which is why onClick checks it before capturing.
     */
    private CameraPreview cameraPreview;
    /**
     * Copied from app once in initView and passed with each upload and post request.
     */
    String accessTokens ="";
    private String[] mPermissions = new String[]{
            Manifest.permission.CAMERA};

    /**
     * Set to true when the permissions are granted, either by the check in onClick or by the
     * permission callback.
     */
    private boolean hasPermissions;
    private boolean resume = false;//是否从后台恢复的标志位
    /**
     * True after a successful capture; the next press restarts the preview instead of capturing
     * again.
     */
    private boolean hasTake = false;//是否已拍照
    Animation mTop2Bottom;
    Animation mBottom2Top;

    /**
     * Set by the capture callback to the path PicFileUtils.saveBitmap returns; it is checked for
     * null or empty before any upload.
     */
    String photoPath = "";  //人脸图片保存路径
    /**
     * Extra form fields for the photo upload; upLoadFilePic replaces it with an empty map on every
     * call.
     */
    Map<String, Object> FilesUpDate;
    String param;
    String idCardNumber = "";
    String name = "";
    /**
     * URL from the upload response's data field, later sent as faceImageUrl by UpLoadData.
     */
    String PicPath_NetWork = "";
    CustomProgressDialog progressDialog;

    /**
     * Toast text for failures. Worker threads overwrite it before posting a failure message, so
     * the handler always shows the latest value.
     */
    String TipError="身份认证失败";
    String TipErrorTitle="姓名和身份证不一致";
    MyPromptDialog mPromptdialog;
    /**
     * Code passed to MyPromptDialog. UpLoadData sets it to 1 on success and to 2 through 10 or 99
     * for known failures; 99 makes the handler close the activity instead of showing the dialog.
     */
    String Type="1";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the kept view is reused, so listeners are not attached twice.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_auth_face, null);
            ButterKnife.bind(this, view);
            initView();
            initEvent();
        }
        // Binding runs again on every call so the fields that onDestroyView cleared point at the
        // kept view once more.
        ButterKnife.bind(this, view);
        return view;
    }

    private void initView() {
        mContext = getContext();
        // The token is captured only here, so every later request in this fragment uses this
        // value.
        accessTokens = app.getToken();
        craivView.setOnClickListener(this);
    }

    private void initEvent() {
        saveData.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bound fields are cleared; view itself survives, so onCreateView can bind it
        // again.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {
        Utils.hideSoftKeyboard(getActivity());
        // Clicks are handled only when Utils.isMultiClick returns true.
        if (Utils.isMultiClick()) {
            switch (view.getId()) {
                case R.id.save_data:
                    // The button works in two phases. While facesView is hidden, a press requests
                    // permissions (the camera then starts from onAllPermissonGranted) and swaps
                    // the image for the face overlay. Later presses capture or retake.
                    if (facesView.getVisibility() == View.GONE) {
                        if (isAdded()) setPromission();
                        craivView.setVisibility(View.GONE);
                        facesView.setVisibility(View.VISIBLE);
                        tvStart.setText("点击拍照,验证人脸");
                    } else {
                        // Camera permission is checked again on each capture press. If it is
                        // missing, a system request is raised with PERMISSION_REQUEST_CODE, and
                        // the capture below still runs against any existing preview.
                        if (Utils.checkPermissionAllGranted(getActivity(), mPermissions)) {
                            hasPermissions = true;
                        } else {
                            ActivityCompat.requestPermissions(getActivity(), mPermissions, PERMISSION_REQUEST_CODE);
                        }
                        // hasTake alternates the actions: after a capture, one press restarts the
                        // preview and clears the flag, and the next press captures again.
                        if (hasTake) {
                            cameraPreview.startPreview();
                            hasTake = false;
                        } else if (cameraPreview != null) {
                            cameraPreview.captureImage();
                        }
                    }
                    break;

            }
        }
    }

    /**
     * 图片上下移动
     */
    private void AnimTranslate() {
        // Moves the scan line from offset 0 down to 40% of the parent's height over 1.5 s, with no
        // horizontal movement; in a 1000 px tall parent it ends 400 px down.
        mTop2Bottom = new TranslateAnimation(
                Animation.ABSOLUTE, 0.000f, Animation.ABSOLUTE,
                0.000f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.4f);
        // The reverse pass, from 40% of the parent's height back to 0.
        mBottom2Top = new TranslateAnimation(
                Animation.ABSOLUTE, 0.000f, Animation.ABSOLUTE,
                0.000f, Animation.RELATIVE_TO_PARENT, 0.4f,
                Animation.RELATIVE_TO_PARENT, 0.0f);
        mBottom2Top.setRepeatMode(Animation.RESTART);//从头开始重复播放
        mBottom2Top.setInterpolator(new LinearInterpolator());//匀速
        mBottom2Top.setDuration(1500L);
        mBottom2Top.setFillEnabled(false);
        mBottom2Top.setFillAfter(false);
        mBottom2Top.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mTop2Bottom.setRepeatMode(Animation.RESTART);//从头开始重复播放
        mTop2Bottom.setInterpolator(new LinearInterpolator());//匀速
        mTop2Bottom.setDuration(1500L);
        // Fill-after holds the line at the 40% position when the downward pass ends, until the
        // upward pass is attached.
        mTop2Bottom.setFillEnabled(true); //使其可以填充效果从而不回到原地
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Chains the upward pass onto the end of the downward one.
                scanLine.setAnimation(mBottom2Top);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scanLine.setVisibility(View.VISIBLE);
        scanLine.setAnimation(mTop2Bottom);
        // Ends the scan after 3000 ms by posting 666, so the upload starts about three seconds
        // after the capture; if the sleep is interrupted, no message is posted.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    sleep(3000);
                    mHandler.sendEmptyMessage(666);

                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
    //***************************************************************工具************************************//
    /**
     * 回调函数
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies are handled. For TAKE_PICTURE a stream is opened and closed on
        // photoPath and a reduced bitmap is decoded; an IOException, for example from a missing
        // file, is only logged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case TAKE_PICTURE:
                    /**
                     *解析拍照保存后的图片
                     */
                    FileInputStream fis;
                    try {
                        fis = new FileInputStream(photoPath);
                        Bitmap bitmap = PicFileUtils.getSmallBitmap(photoPath);
                        fis.close();
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    }
                    break;
            }
        }
    }

    private void upLoadFilePic(final String path) {
        // The progress dialog is shown on the calling thread, and the network work runs on a
        // worker thread that reports through mHandler.
        startProgressDialog(getActivity());
        FilesUpDate = new HashMap<>();
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    String Url = "http://203.0.113.10:8085/yd-app//rest/verifyFace/upload";
                    File file = new File(path);
                    String response = OKHTTPUtitls.upLoadFile(Url, FilesUpDate, file,accessTokens);
                    // Success needs status "0" and a non-empty data string, which is kept as the
                    // image URL. Any other reply, or any exception while uploading or reading the
                    // reply, sets the upload-failure text and posts Post_UpLoadPicFaild.
                    JSONObject jsonObject = JSONObject.parseObject(response);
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
                    // Logged after the result message has already been posted, so the handler may
                    // run before this line.
                    Log.e("TAG", "---------文件上传:" + response);

                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "图片上传失败";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFaild);
                }

            }
        }.start();
    }

    /*
  身份认证接口
   */
    private String UploadFaceAuthFacePic = "http://203.0.113.10:8085/yd-app//rest/verifyFace/faceAuth";
    /**
     * Builds a JSON body from the uploaded image URL, the ID number and name held in app, and a
     * fixed progress value of "8". It posts the body on a worker thread and reports the outcome
     * through mHandler.
     */
    public void UpLoadData() {
        idCardNumber = app.IDCard;
        name = app.UserName;
        startProgressDialog(getActivity());
        Map<String, Object> map = new HashMap<>();
        map.put("faceImageUrl", PicPath_NetWork);
        map.put("idCardNumber", idCardNumber);
        map.put("name", name);
        map.put("progress", "8");
        // Kept in a field so the worker thread below reads the body built here.
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject jsonObject = JSONObject.parseObject(OKHTTPUtitls.post(UploadFaceAuthFacePic, param, accessTokens));
                    Log.e("TAG", "----------------" + jsonObject.toString());
                    // On status "0" the data object is parsed into app.mUserInfo before success is
                    // posted, so the handler runs after the user info is replaced.
                    if (jsonObject.containsKey("status") && jsonObject.get("status").toString().equals("0")) {
                        Type="1";
                        app.mUserInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), UserInfo.class);
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        // Status "1" carries a message whose text picks Type and TipErrorTitle,
                        // and statuses "2" and "3" set Type 9 and 10. Any other status keeps the
                        // earlier Type and title, and a reply with no status only resets TipError.
                        if (jsonObject.containsKey("status")){
                            if (jsonObject.getString("status").equals("1")){
                                TipError=jsonObject.getString("message");
                                // Order matters here: the Type 5 check excludes the longer message
                                // tested for Type 8, because that message also contains the Type 5
                                // text. If no phrase matches, Type and the title keep their
                                // earlier values while TipError holds the server message.
                                if (TipError.contains("姓名和身份证不一致")){
                                    Type="2";
                                    TipErrorTitle="姓名和身份证不一致";
                                }else if (TipError.contains("查询不到身份信息")){
                                    Type="3";
                                    TipErrorTitle="查询不到身份信息";
                                }else if (TipError.contains("查询不到照片或照片不可用")){
                                    Type="4";
                                    TipErrorTitle="查询不到照片或照片不可用";
                                }else if (TipError.contains("人脸比对不一致") && !TipError.contains("人脸与身份证人脸比对不一致")){
                                    Type="5";
                                    TipErrorTitle="人脸比对不一致";
                                }else if (TipError.contains("活体检测存在风险")){
                                    Type="6";
                                    TipErrorTitle="活体检测存在风险";
                                }else if (TipError.contains("业务策略限制")){
                                    Type="7";
                                    TipErrorTitle="业务策略限制";
                                }else if (TipError.contains("人脸与身份证人脸比对不一致")){
                                    Type="8";
                                    TipErrorTitle="人脸与身份证人脸比对不一致";
                                }else if (TipError.contains("该身份证信息已经进行了实名认证")){
                                    Type="99";
                                    TipErrorTitle="该身份证信息已经进行了实名认证";
                                }

                            }else if (jsonObject.getString("status").equals("2")){
                                Type="9";
                                TipErrorTitle="当日认证已到上限";
                            }else if (jsonObject.getString("status").equals("3")){
                                Type="10";
                                TipErrorTitle="认证已到上限";
                            }
                        }else {
                            TipError="人脸认证失败";
                        }
                        // Failure is posted for every non-zero status, but only after Type and the
                        // texts have been updated for the handler to read.
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, including a success reply without a data object, ends here
                    // with the generic failure text; Type may already have been set to "1".
                    TipError="身份认证失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        }.start();
    }
    /**
     * android 主要线程
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The Handler is created with the fragment, so it runs on that thread's looper and
            // handles all UI updates for the worker threads. Every case except 666 falls through
            // to stopProgressDialog after the switch.
            switch (msg.what) {
                case Get_DataSussces://获取数据成功
                    Toast.makeText(mContext, "身份认证成功", Toast.LENGTH_LONG).show();
                    getActivity().finish();
                    break;
                case Get_DataFailed://获取数据失败
                    // Type 99 closes the screen without a dialog, and every other failure opens
                    // the prompt dialog; the TipError toast shows in both cases.
                    if (Type.equals("99")){
                        //直接关闭该界面
                        getActivity().finish();
                    }else {
                        ShowPromptDialog(Type,TipErrorTitle);
                    }
                    Toast.makeText(mContext,TipError,Toast.LENGTH_LONG).show();
                    break;
                case Post_UpLoadPicSussces://图片上传成功
                    Toast.makeText(mContext, "人脸照上传成功", Toast.LENGTH_LONG).show();
                    // The dialog opens with the current Type, which is "1" unless an earlier
                    // authentication reply changed it.
                    ShowPromptDialog(Type,"请确认您的身份信息");
                    break;
                case Post_UpLoadPicFaild:
                    //上传图片失败，弹出提示
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;

                case 666://动画
                    // Skipped once the fragment is detached, because upLoadFilePic needs
                    // getActivity for its progress dialog.
                    if (!isAdded()) break;
                    scanLine.setVisibility(View.GONE);
                    scanLine.clearAnimation();
                    scanLine.setVisibility(View.GONE);
                    scanLine.clearAnimation();
                    // Uploads only when the capture produced a saved file path.
                    if (photoPath != null && !photoPath.equals("")) {
                        upLoadFilePic(photoPath);
                    } else {
                        Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("TRAG", "-------------关闭动画");
                    // Returns early so the progress dialog that upLoadFilePic just opened is not
                    // dismissed below before the upload finishes.
                    return;
            }
            stopProgressDialog();
        }
    };

    //弹出对话框提示
    private void ShowPromptDialog(String type,String title) {
        // Besides the type and title, the dialog gets the ID number and name from app.
        mPromptdialog = new MyPromptDialog(getActivity(), R.style.Dialog,type,title,app.IDCard,app.UserName);
        Window dialogWindow = mPromptdialog.getWindow();
        //设置背景透明
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = dialogWindow.getAttributes();  //获取对话框当前的参数值
        // The size is scaled from the display; for a 1080x1920 screen the dialog asks for 1620 px
        // wide and 1536 px high.
        p.height = (int) (d.getHeight() * 0.8);   //高度设置为屏幕的0.8
        p.width = (int) (d.getWidth() * 1.5);    //宽度设置为屏幕的1.5
        dialogWindow.setAttributes(p);
        mPromptdialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();

    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // The camera and layout are released only when the fragment is destroyed, not when its
        // view is.
        if (cameraPreview != null) cameraPreview.releaseCamera();
        if (rootLayout != null) rootLayout.release();
    }

    private static final int PERMISSION_REQUEST_CODE = 10;

    /**
     * Replaces any existing preview, so a second call releases the first camera before creating a
     * new preview.
     */
    private void startCamera() {
        if (cameraPreview != null) cameraPreview.releaseCamera();
        cameraPreview = new CameraPreview(getActivity());
        rootLayout.setCameraPreview(cameraPreview);
        if (!hasPermissions || resume) {
            rootLayout.startView();
        }
        cameraPreview.setCameraListener(new CameraListener() {
            @Override
            public void onCaptured(Bitmap bitmap) {
                // A non-null capture sets hasTake, rotates the image 180 degrees, compresses it at
                // quality 50 and saves it, then starts the scan that leads to the upload. A null
                // bitmap only shows a toast.
                if (bitmap != null) {
                    hasTake = true;
                    bitmap = PicFileUtils.adjustPhotoRotation(bitmap, 180);
                    bitmap = PictureUtils.comPressBitMap(bitmap, 50);
                    photoPath = PicFileUtils.saveBitmap(bitmap, "FaceAuth");
                    AnimTranslate();
                } else {
                    Toast.makeText(getActivity(), "拍照失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cameraPreview.setFaceDetectionListener(new Camera.FaceDetectionListener() {
            @Override
            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                // With at least one face, the overlay is redrawn using a matrix from camera to
                // layout coordinates. With none, the box is removed and a toast is shown on each
                // such callback.
                if(faces.length>0){
                    Camera.Face face = faces[0];
                    Rect rect = face.rect;   // 获取人脸的区域
                    StringBuffer sb = new StringBuffer();
                    sb.append("可信度：" + face.score + "\n");
                    sb.append("face detected: " + faces.length +
                            "\n");
                    sb.append(" Face 1 Location X: " + rect.centerX() +
                            "\n");
                    sb.append("Y: " + rect.centerY()+ "   "+ rect.left +" "+ rect.top
                            +" " + rect.right +" " + rect.bottom);
                    Matrix matrix = updateFaceRect();
                    facesView.updateFaces(matrix, faces);
                }else{
                    Toast.makeText(getActivity(), "未检测到人脸", Toast.LENGTH_SHORT).show();
                    facesView.removeRect();
                }
            }
        });
    }

    /**
     * Maps camera face coordinates, which run from -1000 to 1000 on both axes, to rootLayout
     * pixels. It mirrors X for a front camera, rotates 90 degrees, scales by size over 2000, then
     * moves the origin to the centre. Without mirroring, in a 1000x1000 layout, point (1000, 0)
     * rotates to (0, 1000), scales to (0, 500) and moves to (500, 1000).
     */
    private Matrix updateFaceRect() {

        Camera.CameraInfo info = new Camera.CameraInfo();
        Matrix matrix = new Matrix();

        // Need mirror for front camera.
        boolean mirror = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        matrix.setScale(mirror ? -1 : 1, 1);
        //         This is the value for android.hardware.Camera.setDisplayOrientation.
        matrix.postRotate(90);
        // Camera driver coordinates range from (-1000, -1000) to (1000, 1000).
        // UI coordinates range from (0, 0) to (getWidth(), getHeight()).
        matrix.postScale(rootLayout.getWidth() / 2000f,
                rootLayout.getHeight() / 2000f);

        matrix.postTranslate(rootLayout.getWidth() / 2f, rootLayout.getHeight() / 2f);

        return matrix;
    }


    /**
     * Requests camera and both storage permissions through PermissionHelper. Success arrives in
     * onAllPermissonGranted, which starts the camera, and denial in onDenyPermissions, which shows
     * the permission dialog.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this)
                .checkPermission(Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
    }
    @Override
    public void onDenyPermissions(List<String> list) {
        CommonDialog.showPermission(getActivity());
    }

    @Override
    public void onAllPermissonGranted(boolean b) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + b);
        hasPermissions = true;
        // The preview is created here, so cameraPreview exists only after this callback.
        startCamera();
    }



    //***************************************加载动画************************************//
    public void startProgressDialog(Context context) {
        //对象不存在时才创建
        if (progressDialog == null) {
            // Created lazily and reused while it is non-null; the context is used only when the
            // dialog is created.
            progressDialog = CustomProgressDialog.createDialog(context);
        }
        progressDialog.show();
    }

    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            // Nulled after dismissal, so the next start builds a fresh dialog with the context it
            // is given.
            progressDialog = null;
        }
    }
}
