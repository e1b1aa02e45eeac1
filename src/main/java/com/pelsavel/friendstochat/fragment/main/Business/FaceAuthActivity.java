/*
 * Runs a face verification screen. The first tap on the save area asks for camera and storage
 * permissions and shows the face overlay. Once permission arrives, a camera preview is created
 * whose face detection keeps the overlay updated. A later tap captures a photo, which is rotated,
 * compressed and saved; a scan-line animation then plays, and three seconds later the handler
 * uploads the file. The image address returned by the upload opens a prompt dialog, whose setData
 * callback posts name, ID card number and that address for verification. Worker threads do the
 * network calls and report to the main-thread handler by message code, leaving text and outcome in
 * shared fields that the handler reads.
 */
package com.pelsavel.friendstochat.fragment.main.Business;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.Display;
import android.view.View;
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FaceAuthActivity extends BaseActivity implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, MyPromptDialog.setBackData {

    /**
     * Message codes for mHandler: worker threads send them, and the handler's switch picks the
     * toast, dialog or finish. The scan animation uses a separate code, 666.
     */
    public static final int Get_DataSussces = 0;
    public static final int Get_DataFailed = 1;
    public static final int Post_UpLoadPicSussces = 2;
    public static final int Post_UpLoadPicFaild = 3;

    @Bind(R.id.frame_ll)
    LinearLayout frameLl;
    @Bind(R.id.tv_start)
    TextView tvStart;
    @Bind(R.id.save_data)
    RelativeLayout saveData;
    @Bind(R.id.surface)
    CircleCameraLayout rootLayout;
    @Bind(R.id.face)
    DrawFacesView facesView;
    @Bind(R.id.scan_line)
    ImageView scanLine;
    @Bind(R.id.craiv_view)
    CustomRoundAngleImageView craivView;

    Context mContext;
    private CameraPreview cameraPreview;
    private static final int PERMISSION_REQUEST_CODE = 0x0a;
    private static final int TAKE_PICTURE = 1;
    /**
     * Set once permission is known to be granted. onResume rebuilds the camera only when this is
     * true.
     */
    private boolean hasPermissions;
    String accessTokens = "";
    private String mPermissions[] = {Manifest.permission.CAMERA};
    /**
     * Becomes true after onResume has started the camera. From then on, every startCamera call
     * also calls rootLayout.startView.
     */
    private boolean resume = false;
    /**
     * True between a successful capture and the next tap, so that tap restarts the preview instead
     * of capturing again.
     */
    private boolean hasTake = false;
    String photoPath = "";
    String idCardNumber = "";
    String name = "";
    /**
     * Image address from the upload reply. UpLoadData sends it as faceImageUrl.
     */
    String PicPath_NetWork = "";
    /**
     * Toast text for failures. Worker threads overwrite it before sending a failure code, and the
     * handler shows it.
     */
    String TipError = "身份认证失败";
    CustomProgressDialog progressDialog = null;
    String TipErrorTitle = "姓名和身份证不一致";
    MyPromptDialog mPromptdialog;
    /**
     * Outcome code handed to MyPromptDialog. "1" starts a verification, "2" to "11" name the
     * matched failure, and "99" makes the handler open MainFragmentActivity instead of the dialog.
     */
    String Type = "1";


    /**
     * Binding must come first, because initEvent sets listeners on the bound views.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        initView();
        initEvent();
    }

    /**
     * Endpoint used by UpLoadData for the verification post.
     */
    private String UploadFaceAuthFacePic = "http://203.0.113.10:8085/yd-app//rest/verifyFace/faceAuth";

    private void initView() {
        mContext = this;
        // The token is sent with both the photo upload and the verification post.
        accessTokens = app.getToken();
    }


    private void initEvent() {
        saveData.setOnClickListener(this);
        craivView.setOnClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_face_auth;
    }

    @Override
    public void setTopColor(int id) {

    }

    /**
     * Taps pass through Utils.isMultiClick before anything else. The save area then works in two
     * phases, chosen by whether the face overlay is still hidden.
     */
    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(FaceAuthActivity.this);
        if (!Utils.isMultiClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.save_data:
                // First phase: the overlay is still GONE. This starts the permission request and
                // swaps the round image for the overlay, so later taps take the else branch.
                if (facesView.getVisibility() == View.GONE) {
                    setPromission();
                    craivView.setVisibility(View.GONE);
                    facesView.setVisibility(View.VISIBLE);
                    tvStart.setText("点击拍照,验证人脸");
                } else {

                    // Later phase: camera permission is checked again, and a denied permission is
                    // requested once more through the system dialog.
                    if (Utils.checkPermissionAllGranted(
                            this, mPermissions)) {
                        hasPermissions = true;
                    } else {
                        ActivityCompat.requestPermissions(this, mPermissions,
                                PERMISSION_REQUEST_CODE);
                    }
                    // The preview is null before permission is granted and after onPause, so a tap
                    // does nothing in those states.
                    if (cameraPreview == null) {
                        break;
                    }
                    // A tap after a capture returns to the live preview and clears hasTake. The
                    // tap after that captures again.
                    if (hasTake) {
                        cameraPreview.startPreview();
                        hasTake = false;
                    } else
                        cameraPreview.captureImage();
                }
                break;

        }

    }

    Animation mTop2Bottom;
    Animation mBottom2Top;

    /**
     * Plays a scan line over the preview. Three seconds later it posts code 666, and the handler
     * uploads the captured photo on receiving it.
     */
    private void AnimTranslate() {
        // Moves the line from its own position down by 40% of the parent's height over 1.5 s. With
        // a 1000 px parent, that is 400 px. Fill-after keeps the line at the lower end when the
        // pass finishes.
        mTop2Bottom = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, (float) 0.4);
        mBottom2Top = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.RELATIVE_TO_PARENT, (float) 0.4,
                TranslateAnimation.RELATIVE_TO_PARENT, 0);
        //设置重复模式
        mBottom2Top.setRepeatMode(Animation.RESTART);
        mBottom2Top.setInterpolator(new LinearInterpolator());
        mBottom2Top.setDuration(1500);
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
        mTop2Bottom.setRepeatMode(Animation.RESTART);
        mTop2Bottom.setInterpolator(new LinearInterpolator());
        mTop2Bottom.setDuration(1500);
        mTop2Bottom.setFillEnabled(true);
        mTop2Bottom.setFillAfter(true);
        mTop2Bottom.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Attaching mBottom2Top, which runs from 40% back to 0, sends the line back upward
                // after the downward pass.
                scanLine.setAnimation(mBottom2Top);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scanLine.setVisibility(View.VISIBLE);
        scanLine.setAnimation(mTop2Bottom);
        // The 3000 ms wait covers the 1500 ms downward pass. The result goes through mHandler, so
        // the view changes in case 666 run on the main thread.
        Thread thread = new Thread() {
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
        };
        thread.start();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case RESULT_OK:
                break;
            // For TAKE_PICTURE with RESULT_OK, the file at photoPath is opened and decoded into a
            // reduced bitmap. An IOException, including a missing file, is only printed.
            case TAKE_PICTURE:
                if (resultCode == RESULT_OK) {
                    try {
                        FileInputStream fis = new FileInputStream(photoPath);
                        Bitmap headbitMap = PicFileUtils.getSmallBitmap(photoPath);
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    Map<String, Object> FilesUpDate;
    /**
     * Created on the main thread, so every case runs there. Every code except 666 falls out of the
     * switch to stopProgressDialog, which closes the dialog opened by the upload or the
     * verification call.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Post_UpLoadPicFaild:
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                // Returns login_success = "true" with RESULT_OK to the calling screen, then closes
                // this one.
                case Get_DataSussces:
                    Toast.makeText(mContext, "身份认证成功", Toast.LENGTH_LONG).show();
                    Intent i = new Intent();
                    i.putExtra("login_success", "true");
                    // 设置结果，并回退
                    setResult(RESULT_OK, i);
                    finish();
                    break;
                // Type 99 (the ID card is already verified) leaves for the main screen. Any other
                // Type reopens the prompt dialog with the matching title so the user can retry.
                // The toast shows TipError in both cases.
                case Get_DataFailed:
                    if (Type.equals("99")) {
                        startActivity(new Intent(mContext, MainFragmentActivity.class));
                        finish();
                    } else {
                        ShowPromptDialog(Type, TipErrorTitle);
                    }
                    Toast.makeText(mContext, TipError, Toast.LENGTH_LONG).show();
                    break;
                // Resetting Type to "1" makes the dialog start a fresh verification for the new
                // photo. Confirming the dialog calls setData.
                case Post_UpLoadPicSussces:
                    Toast.makeText(mContext, "人脸照上传成功", Toast.LENGTH_LONG).show();
                    Type = "1";//新的人脸照重新开始认证
                    ShowPromptDialog(Type, "请确认您的身份信息");
                    break;
                // The scan has finished: the line is hidden, and the saved photo is uploaded if
                // onCaptured stored a path. Returning here skips stopProgressDialog, because
                // upLoadFilePic has just opened the dialog.
                case 666:
                    // The delayed message can arrive after the user has left, so the view work is
                    // skipped once the activity is finishing.
                    if (isFinishing()) break;
                    scanLine.setVisibility(View.GONE);
                    scanLine.clearAnimation();
                    scanLine.setVisibility(View.GONE);
                    scanLine.clearAnimation();
                    if (photoPath != null && !photoPath.equals("")) {
                        upLoadFilePic(photoPath);
                    } else {
                        Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
                    }
                    Log.e("TRAG", "-------------关闭动画");
                    return;
            }
            stopProgressDialog();
        }
    };
    File file;

    /**
     * Opens the progress dialog, then uploads the file on a worker thread with an empty form map
     * and the token. Success needs status "0" and a non-empty data field, which becomes
     * PicPath_NetWork. Any other reply, or an exception, sets TipError and sends
     * Post_UpLoadPicFaild.
     */
    private void upLoadFilePic(final String path) {
        startProgressDialog(this);
        // A new empty map is made on each call, so no form fields carry over between uploads.
        FilesUpDate = new HashMap<>();
        Thread thread = new Thread() {
            public void run() {
                super.run();
                try {
                    File file = new File(path);
                    String result = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/yd-app//rest/verifyFace/upload", FilesUpDate, file, accessTokens);
                    JSONObject jsonResult = JSONObject.parseObject(result);
                    if (jsonResult.containsKey("status") && jsonResult.get("status").toString().equals("0")) {
                        if (jsonResult.containsKey("data") && !jsonResult.get("data").toString().equals("")) {
                            PicPath_NetWork = jsonResult.get("data").toString();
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

    String param;

    /**
     * Reads name and ID number from the app globals that setData has just written. It builds a
     * JSON body holding them, the uploaded image address and a fixed progress value, then posts it
     * on a worker thread.
     */
    public void UpLoadData() {
        idCardNumber = app.IDCard;
        name = app.UserName;
        startProgressDialog(this);
        Map<String, Object> requestMap = new HashMap<>();
        requestMap.put("faceImageUrl", PicPath_NetWork);
        requestMap.put("idCardNumber", idCardNumber);
        requestMap.put("name", name);
        requestMap.put("progress", "8");
        param = JSON.toJSONString(requestMap);

        Thread thread = new Thread() {
            @Override
            public void run() {
                try {
                    String postResult = OKHTTPUtitls.post(UploadFaceAuthFacePic, param, accessTokens);
                    JSONObject js = JSONObject.parseObject(postResult);
                    Log.e("TAG", "----------------" + js.toString());
                    // Status "0": the data object supplies app.sex and is parsed into the global
                    // UserInfo before the success code is sent.
                    if (js.containsKey("status") && js.get("status").toString().equals("0")) {
                        Type = "1";
                        app.sex = js.getJSONObject("data").getString("sex");
                        UserInfo temp = JSONObject.parseObject(js.getJSONObject("data").toJSONString(), UserInfo.class);
                        app.mUserInfo = temp;
                        mHandler.sendEmptyMessage(Get_DataSussces);
                    } else {
                        // Failure replies are mapped to a Type and a dialog title. For status "1",
                        // the server message is matched against known phrases; if none matches,
                        // Type and TipErrorTitle keep their previous values. Statuses "2" and "3"
                        // are the daily and the overall attempt limits. With no status at all,
                        // only the toast text changes.
                        if (js.containsKey("status")) {

                            if (js.getString("status").equals("1")) {
                                TipError = js.getString("message");
                                if (TipError.contains("姓名和身份证不一致")) {
                                    Type = "2";
                                    TipErrorTitle = "姓名和身份证不一致";
                                } else if (TipError.contains("查询不到身份信息")) {
                                    Type = "3";
                                    TipErrorTitle = "查询不到身份信息";
                                } else if (TipError.contains("查询不到照片或照片不可用")) {
                                    Type = "4";
                                    TipErrorTitle = "查询不到照片或照片不可用";
                                } else if (TipError.contains("人脸比对不一致") && !TipError.contains("人脸与身份证人脸比对不一致")) {
                                    Type = "5";
                                    TipErrorTitle = "人脸比对不一致";
                                } else if (TipError.contains("活体检测存在风险")) {
                                    Type = "6";
                                    TipErrorTitle = "活体检测存在风险";
                                } else if (TipError.contains("业务策略限制")) {
                                    Type = "7";
                                    TipErrorTitle = "业务策略限制";
                                } else if (TipError.contains("人脸与身份证人脸比对不一致")) {
                                    Type = "8";
                                    TipErrorTitle = "人脸与身份证人脸比对不一致";
                                } else if (TipError.contains("认证不通过,传入图片过大")) {
                                    Type = "11";
                                    TipErrorTitle = "认证不通过,传入图片过大";
                                } else if (TipError.contains("该身份证信息已经进行了实名认证")) {
                                    Type = "99";
                                    TipErrorTitle = "该身份证信息已经进行了实名认证";
                                }
                            } else  if (js.getString("status").equals("2")) {
                                Type = "9";
                                TipErrorTitle = "当日认证已到上限";
                            } else if(js.getString("status").equals("3")){
                                Type = "10";
                                TipErrorTitle = "认证已到上限";
                            }


                        } else {
                            TipError = "人脸认证失败";
                        }
                        mHandler.sendEmptyMessage(Get_DataFailed);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    TipError = "身份认证失败";
                    mHandler.sendEmptyMessage(Get_DataFailed);
                }
            }
        };
        thread.start();
    }

    /**
     * Builds a new MyPromptDialog from the code, the title and the current name and ID number, on
     * a transparent background, sized from the default display. On a screen 1920 px tall, the
     * height becomes 1536 px.
     */
    private void ShowPromptDialog(String errCode, String Title) {
        mPromptdialog = new MyPromptDialog(this, R.style.Dialog, errCode, Title, app.IDCard, app.UserName);
        Window window = mPromptdialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent); //设置透明
        Display d = this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); //获取对话框当前的参数值
        p.height = (int) (d.getHeight() * 0.8); //高度设置为屏幕的0.8  可根据实际情况调整！！！
        p.width = (int) (d.getWidth() * 1.5); //宽度设置为屏幕的1.5  可根据实际情况调整！！！
        window.setAttributes(p);
        mPromptdialog.show();
    }


    /**
     * onPause discards the camera, so it is rebuilt here, but only once permission has been
     * granted.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (hasPermissions) {
            startCamera();
            resume = true;
        }
    }

    /**
     * Releasing and nulling the preview frees the camera while paused. It also makes onClick
     * ignore taps until onResume creates a new preview.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
            cameraPreview = null;
        }
    }

    /**
     * After a normal onPause the preview is already null, so usually only rootLayout is released
     * here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (cameraPreview != null) {
            cameraPreview.releaseCamera();
        }
        if (rootLayout != null) {
            rootLayout.release();
        }
    }

    /**
     * Releases any previous preview first, so only one preview holds the camera, then attaches a
     * fresh one to rootLayout. startView runs when permission is not yet recorded or resume is
     * already true. On the first onResume with permission, resume is still false, so startView is
     * skipped.
     */
    private void startCamera() {
        if (cameraPreview != null)
            cameraPreview.releaseCamera();

        cameraPreview = new CameraPreview(this);
        rootLayout.setCameraPreview(cameraPreview);
        if (!hasPermissions || resume) {
            rootLayout.startView();
        }
        cameraPreview.setCameraListener(new CameraListener() {
            @Override
            public void onCaptured(Bitmap data) {
                // The capture is turned 180 degrees, compressed with the setting 50 and saved
                // under "FaceAuth". The returned path is what case 666 uploads once the animation
                // ends.
                if (data != null) {
                    hasTake = true;
                    photoPath = PicFileUtils.saveBitmap(PictureUtils.comPressBitMap(PicFileUtils.adjustPhotoRotation(data, 180), 50), "FaceAuth");
                    AnimTranslate();

                } else {
                    Toast.makeText(FaceAuthActivity.this, "拍照失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
        cameraPreview.setFaceDetectionListener(new Camera.FaceDetectionListener() {
            @Override
            public void onFaceDetection(Camera.Face[] faces, Camera camera) {
                // Details are read from the first face only, but the overlay receives every
                // detected face together with the matrix that maps camera coordinates into
                // rootLayout.
                if (faces.length > 0) {
                    Camera.Face face = faces[0];
                    Rect rect = face.rect;
                    StringBuffer sb = new StringBuffer();
                    sb.append("可信度：" + (face.score) + "\n");
                    sb.append("face detected: " + faces.length + "\n");
                    sb.append(" Face 1 Location X: " + rect.centerX() + "\n");
                    sb.append("Y: " + rect.centerY() + "   " + rect.left + " " + rect.top + " " + rect.right + " " + rect.bottom);
                    Matrix mtx = updateFaceRect();
                    facesView.updateFaces(mtx, faces);
                } else {
                    // With no face in the frame, a toast appears on each such callback and the
                    // overlay rectangle is removed.
                    Toast.makeText(FaceAuthActivity.this, "未检测到人脸", Toast.LENGTH_SHORT).show();
                    facesView.removeRect();
                }

            }
        });
    }

    /**
     * Maps camera face coordinates, which span -1000 to 1000 on each axis, into rootLayout pixels.
     * It rotates by the 90-degree display orientation, scales by size/2000, then shifts by half
     * the size. For a layout 1080 px wide, x = -1000 becomes -540 and then 0, and x = 1000 becomes
     * 1080.
     */
    private Matrix updateFaceRect() {
        Camera.CameraInfo info =
                new Camera.CameraInfo();
        boolean mirror = (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Need mirror for front camera.
        Matrix matrix = new Matrix();
        matrix.setScale(mirror ? -1 : 1, 1);
        // This is the value for android.hardware.Camera.setDisplayOrientation.
        int displayOrientation = 90;

        // For back camera.
        matrix.postRotate(displayOrientation);

        matrix.postScale(rootLayout.getWidth() / 2000f, rootLayout.getHeight() / 2000f);
        matrix.postTranslate(rootLayout.getWidth() / 2f, rootLayout.getHeight() / 2f);
        return matrix;
    }


    /**
     * Asks PermissionHelper for camera and storage access. The answer comes back through
     * onDenyPermissions or onAllPermissonGranted.
     */
    private void setPromission() {
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this)
                .setmRequestCallback(this).checkPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

    }

    @Override
    public void onDenyPermissions(List<String> deniedPermission) {
        CommonDialog.showPermission(this);
    }

    /**
     * The tap that triggered the request came after onResume, so the camera is started here
     * directly rather than waiting for the next resume.
     */
    @Override
    public void onAllPermissonGranted(boolean isGranted) {
        Log.e("qhh", "---------------onAllPermissonGranted = " + isGranted);
        hasPermissions = true;
        startCamera();
    }

    /**
     * Callback from MyPromptDialog with the confirmed name and ID number. They are stored in the
     * app globals, which UpLoadData then reads back.
     */
    @Override
    public void setData(String name, String cardNum) {
        app.IDCard = cardNum;
        app.UserName = name;
        UpLoadData();
    }

    /**
     * Reuses the existing dialog if there is one. stopProgressDialog nulls the field, so the next
     * call creates a new dialog.
     */
    public void startProgressDialog(Context mContext) {//打开进度条
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        progressDialog.show();

    }

    /**
     * Does nothing when no dialog is showing, so calling it again after the dialog has closed has
     * no effect.
     */
    public void stopProgressDialog() {//关闭进度条
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }

    }


    /**
     * Loads the image at the URI into bitmap; if loading fails, bitmap keeps the value passed in.
     * The image is written as JPEG at quality 50 to /Pic on external storage, in a .png-named file
     * named after the current time in milliseconds. If the output file cannot be opened, the
     * method returns without writing.
     */
    public void bitmapCompress(Uri imageUrlString, Bitmap bitmap) {
        try {
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), imageUrlString);
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        String location = Environment.getExternalStorageDirectory().getPath() + "/Pic";
        file = new File(location);
        file.mkdirs();
        long time = System.currentTimeMillis();
        file = new File(file.toString() + "/" + time + ".png");
        Log.e("fileNew", file.getPath());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file.getPath());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            MediaStore.Images.Media.getBitmap(this.getContentResolver(), Uri.fromFile(file));
        } catch (IOException e) {

            e.printStackTrace();
        }

    }
}
