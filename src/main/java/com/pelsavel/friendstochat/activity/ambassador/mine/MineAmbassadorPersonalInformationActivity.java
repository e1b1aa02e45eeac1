/*
 * Lets an ambassador edit their nickname and avatar, and shows their other profile details
 * read-only. Tapping the avatar opens a camera-or-gallery choice, asks for camera and storage
 * permissions, and then starts ScreenPicActivity. The cropped file it returns is uploaded on a
 * worker thread. The server path from that upload is then posted with the nickname to the save
 * endpoint. Worker threads report back only through mHandler, passing integer codes plus the
 * shared TipError and PicPath_NetWork fields. One progress dialog stays open across the
 * upload-then-save chain.
 */
package com.pelsavel.friendstochat.activity.ambassador.mine;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.ScreenPicActivity;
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
import com.pelsavel.friendstochat.view.MyTitleView;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MineAmbassadorPersonalInformationActivity extends BaseActivity implements View.OnClickListener, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback {


    MyTitleView MyTitle;
    TextView tvNameAge;
    CustomRoundAngleImageView crivPicdetail;
    TextView tvPersonalpage;
    LinearLayout llDetail;
    MyEditText myeditUsername;
    TextView tvRealname;
    TextView tvIdcode;
    TextView tvFaceAuthResult;
    TextView tvPhone;
    //更新个人信息地址
    String saveDrpUser = "http://203.0.113.10:8085/yd-app/rest/drp/saveDrpUser";

    /**
     * Local path of the cropped image, returned by the picker under the "result" extra and passed
     * straight to upLoadFilePic.
     */
    String PicPath_Local = "";

     Button btn_save;
     CustomProgressDialog progressDialog;
      /**
       * Message codes the worker threads send to mHandler. Codes 0 and 1 come from the profile
       * save, and codes 2 and 3 from the image upload.
       */
      final int Post_ProgressSussces = 0;//获取数据成功
      /**
       * Form fields sent with the image upload. It is rebuilt for every upload and holds only the
       * access token.
       */
      Map<String, Object> FilesUpDate;

     final int Post_ProgressFalied = 1;//获取数据失败
     final int Post_UpLoadPicSussces = 2;//图片上传成功
     final int Post_UpLoadPicFalied = 3;//图片上传失败
     String param = "";//上传的json
    Map<String, String> head;
     /**
      * Worker threads write this just before sending a failure code, and mHandler reads it on the
      * main thread to show the toast.
      */
     String TipError = "数据获取失败";//数据获取失败时要显示的提示

    /**
     * The picture dialog sets this to "1" for the camera or "2" for the gallery. It is then
     * forwarded as the PickType extra to ScreenPicActivity.
     */
    String PickType = "1";

    /**
     * Request code that links startActivityForResult in onAllPermissonGranted to the check in
     * onActivityResult.
     */
    private final int CropImage = 999;//剪切

    String accessTokens = "";


     /**
      * While empty, UpLoadData omits "photo" and the success handler leaves the avatar as it is.
      */
     String PicPath_NetWork = "";//网络返回的图片地址

    /**
     * 图片使用选择器
     */
    private Dialogchoosephoto mSelectPictureDialog1;

     /**
      * Snapshot of the nickname field taken when Save is tapped. While it stays empty, UpLoadData
      * leaves nickName out, so a photo upload before any Save sends only the photo.
      */
     String NickName = "";

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_personal_information;
    }

    @Override
    public void setTopColor(int topColor) {

    }

    /**
     * The token is read before initView, because the click handlers that initView registers lead
     * to uploads that send accessTokens.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        ButterKnife.bind(this);
        setMargin(MyTitle, getStatusBarHeight(this));
        accessTokens = app.getAmbassadoraccessTokens();
        initView();
    }


    /**
     * Fills every field from app.mAmBassAdorfo. A face value of "200" shows the verified label,
     * and any other value shows the unverified one.
     */
    private void initView() {
        MyTitle.setTitle(true, "资料编辑");
        MyTitle.setLeftIconOnClickListener(true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn_save.setOnClickListener(this);
        crivPicdetail.setOnClickListener(this);
        Glide.with(this).load(app.mAmBassAdorfo.getPhoto()).into(crivPicdetail);
        myeditUsername.setText(app.mAmBassAdorfo.getNickName());
        tvRealname.setText(app.mAmBassAdorfo.getUserName());
        tvIdcode.setText(app.mAmBassAdorfo.getIdCode());
        tvFaceAuthResult.setText(app.mAmBassAdorfo.getFace().equals("200") ? "已认证" : "未认证");
        tvPhone.setText(app.mAmBassAdorfo.getPhone());
    }

   /**
    * Builds a body of at most two keys and posts it off the main thread. For example, a non-empty
    * NickName with the field reading "Ann" and PicPath_NetWork "a/b.jpg" gives
    * {"nickName":"Ann","photo":"a/b.jpg"}. With both empty, the body is {}.
    */
   public void UpLoadData() {

        startProgressDialog(MineAmbassadorPersonalInformationActivity.this);
        head = new HashMap<>();
        //构造put进去的json
        if (!NickName.equals("")) {
            head.put("nickName", myeditUsername.getText().toString());
        }
        if (!PicPath_NetWork.equals("")) {
            head.put("photo", PicPath_NetWork);
        }

       param = JSON.toJSONString(head);
        new Thread() {
            @Override
            public void run() {
                try {
                    String ResultInfo = OKHTTPUtitls.post(saveDrpUser, param, accessTokens);

                    JSONObject jsonObject = JSON.parseObject(ResultInfo);

                    // Success needs a status whose string form is "0", so both {"status":0} and
                    // {"status":"0"} pass. A reply like {"status":"1","message":"bad"} sets
                    // TipError to "bad". A reply with no message falls back to a fixed text.
                    if (!jsonObject.containsKey("status") || !jsonObject.get("status").toString().equals("0")) {//出错
                        if (jsonObject.containsKey("message")) {
                            TipError = jsonObject.get("message").toString();
                        } else {
                            TipError = "数据上传失败";
                        }
                        mHandler.sendEmptyMessage(Post_ProgressFalied);

                    } else {//成功
                        mHandler.sendEmptyMessage(Post_ProgressSussces);
                    }
                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "数据保存失败";
                    mHandler.sendEmptyMessage(Post_ProgressFalied);
                }
            }
        }.start();

    }

    /**
     * This handler is created with the activity on the main thread, so the view updates and toasts
     * here run there. On picture-upload success it returns early, keeping the dialog open through
     * the save that UpLoadData starts. Every other code falls through to dismiss it.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case Post_ProgressSussces://数据上传成功
                    // Sets the shared event code and broadcasts "true" through loadData. The
                    // avatar is reloaded from the fixed file prefix plus the returned path only
                    // when a new photo was uploaded.
                    WorkConstants.EventDealWith = 80;
                    loadData();
                    if (!PicPath_NetWork.equals("")) {
                        Glide.with(MineAmbassadorPersonalInformationActivity.this).load("https://files.example/" + PicPath_NetWork).into(crivPicdetail);//显示头像
                    }
                    break;
                case Post_ProgressFalied://数据上传失败
                    MyShowToast.showShortToast(MineAmbassadorPersonalInformationActivity.this, TipError);
                    break;
                case Post_UpLoadPicSussces:
                    UpLoadData();// 图片文件上传成功后再进行资料的保存
                    return;
                case Post_UpLoadPicFalied:
                    MyShowToast.showShortToast(MineAmbassadorPersonalInformationActivity.this, TipError);
                    break;
            }
            stopProgressDialog();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
    /**
     * Reuses an existing dialog, so the nested call from UpLoadData after a picture upload shows
     * the same one. The context is cast to this activity, so callers must pass this activity.
     * Nothing is shown once the activity is finishing.
     */
    public void startProgressDialog(Context mContext) {
        if (progressDialog == null) {
            progressDialog = CustomProgressDialog.createDialog(mContext);
        }
        if (mContext != null && !((MineAmbassadorPersonalInformationActivity) mContext).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Dismisses and discards the dialog only when it is showing, so the next startProgressDialog
     * builds a fresh one. An idle call does nothing.
     */
    public void stopProgressDialog() {
        Log.e("TAG", "------------------" + (progressDialog != null) + "-----------------" + (progressDialog != null && progressDialog.isShowing()));
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks are handled only when Utils.isMultiClick returns true. Save captures the nickname
        // into NickName before UpLoadData reads it.
        if (Utils.isMultiClick()) {
            switch (v.getId()) {
                case R.id.criv_picdetail:
                    selectPicture();//选择图片
                    break;
                case R.id.btn_save:
                    NickName = myeditUsername.getText().toString();
                    UpLoadData();
                    break;
            }
        }

    }

    //拍照的结果处理
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //剪切图片的结果
        if (resultCode == RESULT_OK && requestCode == CropImage) {//剪切图片
            PicPath_NetWork = "";
            PicPath_Local = data.getStringExtra("result");
            Log.e("TAG", "-----------裁剪图片-----PicPath_Local-:" + PicPath_Local);
            upLoadFilePic(PicPath_Local);
            return;


        }

        stopProgressDialog();

    }


    /**
     * The choice dialog is created once and reused. Both buttons record PickType and then request
     * permissions, and the picker opens only from onAllPermissonGranted.
     */
    protected void selectPicture() {
        if (mSelectPictureDialog1 == null) {
            mSelectPictureDialog1 = new Dialogchoosephoto(this) {
                @Override
                public void btnPickByTake() {
                    PickType = "1";//拍照
                    setPromission();
                }

                @Override
                public void btnPickBySelect() {
                    PickType = "2";//从相册选择
                    setPromission();

                }
            };
        }
        mSelectPictureDialog1.show();

    }

    /**
     * Requests camera and storage read/write together and registers this activity for both the
     * denial callback and the all-granted callback.
     */
    private void setPromission() {
        // 传入你的需要的权限的list，然后call check该方法，然后在回调中处理
        PermissionHelper.getInstance().init(this)
                .setmDenyPermissionCallback(this) // 设置禁止了某些权限的接口回调，自己处理或者在onresume中处理
                .setmRequestCallback(this) // 权限都允许了之后的回调
                .checkPermission(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
    }

    /**
     * Uploads the file with the token on a worker thread. Success needs status "0" and non-empty
     * data, and that data becomes PicPath_NetWork. A failed reply, an IOException or a
     * RuntimeException posts Post_UpLoadPicFalied with the same retry text.
     */
    private void upLoadFilePic(final String path) {

        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(MineAmbassadorPersonalInformationActivity.this);

        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    File file = new File(path);//转换为文件
                    String mUpLoadUrl = "http://203.0.113.10:8085/yd-app//api/baseUser/upload";
                    String ResultInfo = OKHTTPUtitls.upLoadFile(mUpLoadUrl, FilesUpDate, file);
                    JSONObject jsonObject = JSON.parseObject(ResultInfo);
                    if (!jsonObject.containsKey("status") || !jsonObject.get("status").toString().equals("0")) {//出错
                        TipError = "图片上传失败,请重新上传";
                        mHandler.sendEmptyMessage(Post_UpLoadPicFalied);

                    } else {//成功
                        if (jsonObject.containsKey("data")&&!jsonObject.get("data").toString().equals("")) {//头像上传成功
                            // Assigned before the message is sent, so the UpLoadData call that the
                            // handler makes sees the new path.
                            PicPath_NetWork = jsonObject.get("data").toString();
                            mHandler.sendEmptyMessage(Post_UpLoadPicSussces);
                        } else {
                            TipError = "图片上传失败,请重新上传";
                            mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                        }
                    }
                    Log.e("TAG", "---------文件上传:" + ResultInfo);

                } catch (IOException | RuntimeException e) {
                    e.printStackTrace();
                    TipError = "图片上传失败,请重新上传";
                    mHandler.sendEmptyMessage(Post_UpLoadPicFalied);
                }
            }
        }.start();
    }

    @Override
    public void onDenyPermissions(List<String> deniedPermission) {
        CommonDialog.showPermission(this);
    }

    @Override
    public void onAllPermissonGranted(boolean isAllPermissonGranted) {
        // Opens the picker with the chosen PickType. Its result comes back to onActivityResult
        // under CropImage.
        Intent intent1 = new Intent(MineAmbassadorPersonalInformationActivity.this, ScreenPicActivity.class);
        intent1.putExtra("PickType", PickType);
        startActivityForResult(intent1, CropImage);
    }
    /**
     * Posts the string "true" on the default EventBus from a new thread rather than from the
     * handler's thread.
     */
    public void loadData(){
        new Thread(){
            @Override
            public void run() {
                super.run();
                EventBus.getDefault().post("true");
            }
        }.start();
    }
     String Declaration = "";
}
