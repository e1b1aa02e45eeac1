package com.pelsavel.friendstochat.fragment.main.Business;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.PhotoActivity;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.tools.LogUtil;
import com.pelsavel.friendstochat.tools.MyShowToast;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.CustomRoundAngleImageView;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import com.pelsavel.friendstochat.view.popWindowView.DialogSearch;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto;
import com.pelsavel.friendstochat.view.popWindowView.Dialogchoosephoto2;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.ThreeMenuDialog;
import com.pelsavel.friendstochat.view.threeMenuView.dialog.TwoMenuDialog;
import java.util.ArrayList;
import java.util.List;

/**
 * Step-by-step sign-up screen: phone and SMS login, then avatar, nickname and height, then profile
 * and partner requirements with certificate photos, then a video face check. It handles clicks,
 * permission callbacks and tab selection itself.
 */
public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener,TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {
    Context mContext;

    MandatoryDataEntity mMandatoryDataEntity;
    //点击选择头像
    private Dialogchoosephoto mSelectPictureDialog1;
    private Dialogchoosephoto2 mSelectPictureDialog2;

    //显示旧登录框
    LinearLayout llLoginview;
    //登录框：手机号
    EditText editUserPhone;
    //登录框：验证码
    EditText loginEtYzm;
    //刷新验证码
    RelativeLayout rv_refreshcodeviewv;
    //校验码
    EditText uletValidatecode;
    //显示补充资料
    LinearLayout llPerfectview;
    //显示完善头像和昵称
    LinearLayout llLoginfaceview;
    //昵称
    EditText editNickname;
    //身高
    EditText editHeight;
    //显示完善学历、工作单位资料
    TextView tvByyx,tvZy,tvHangye;
    //显示学历证图片
    RelativeLayout ivXlView;
    RelativeLayout ivXlViewv;
    CustomRoundAngleImageView ivCraivXl;
    //显示房产证1图片
    RelativeLayout ivFczView1;
    RelativeLayout ivFczViewv;
    CustomRoundAngleImageView ivCraivFcz1;
    //显示房产证2图片
    RelativeLayout ivFczView2;
    RelativeLayout ivFczViewv2;
    CustomRoundAngleImageView ivCraivFcz2;
    //显示行驶证1图片
    RelativeLayout ivXszView;
    RelativeLayout ivXszViewv;
    CustomRoundAngleImageView ivCraivXsz1;
    //显示行驶证2图片
    RelativeLayout ivXszView2;
    RelativeLayout ivXszViewv2;
    CustomRoundAngleImageView ivCraivXsz2;
    //留言
    EditText editDeclaration;

    //图片路径
    String PicPath_Local,PicPath_NetWork,XlPhotoPath,HousePhotosPath1,HousePhotosPath2,CarsPhotosPath1,CarsPhotosPath2;
    private String UserDicDetail;
    //拍照类型
    String PickType;
    //图片类型
    String PicType;
    /**
     * progress holds the comma-joined step numbers that the next upload reports.
     */
    private String strPhone,strCode,progress;
    String nickName,bodyheight,Declaration,validateCode,industry,occupation,graduate;
    //证件图片
    String XlPhoto,housePhoto1,carPhoto1,housePhoto2,carPhoto2;
    //选择地址
    int[] choiseLiveAddress,choiseWorkUnit,choiseAreaRequire;

    /**
     * Static, so the school list outlives this activity and is shared by all its instances.
     */
    public static List<SchoolDetail> mSchools = new ArrayList<>();

    //当前登录步骤
    int IndexPageIsLogin;

    //各指标数组下标
    int weightIdx,marriageIdx,childrenIdx,bloodIdx,incomeIdx,familyIdx,educationIdx;
    /**
     * Each index keeps the last chosen position for its option dialog, so the dialog opens at that
     * position again.
     */
    int IncomeRequireIdx,emotionRequireIdx,childRequireIdx,carHouseRequireIdx,wineRequireIdx,smokeRequireIdx,carsIdx,houseIdx;

    //年龄弹出框
    private OptionsPickerView pvOptionsAge;
    private String showPickerViewType;


    /**
     * Every click first hides the soft keyboard; the click is handled only when
     * Utils.isMultiClick() allows it, otherwise it is dropped with no feedback.
     */
    @Override
    public void onClick(View v) {
        Utils.hideSoftKeyboard(this);
        if (Utils.isMultiClick()){
            switch (v.getId()) {
                case R.id.iv_main_frag_picture://选择头像
                    // PicType records which slot a picture is for: "0" avatar, "1" education
                    // certificate, "2" and "3" house certificates, "4" and "5" vehicle licences.
                    // It must be set before the picker opens, because onActivityResult reads it to
                    // choose the target view.
                    PicType = "0";
                    selectPicture2();
                    break;
                case R.id.ll_mVerCode://获取验证码
                    strPhone = editUserPhone.getText().toString();
                    if (strPhone.equals("")) {
                        Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    } else if (!strPhone.matches("1[345789]\\d{9}")) {
                        Toast.makeText(mContext, "手机号格式不正确", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // The picture check code must be non-empty before an SMS code is requested.
                    validateCode = uletValidatecode.getText().toString();
                    if (validateCode.isEmpty() ){
                        Toast.makeText(mContext, "校验码不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Makes the SMS code field focusable before the code request is sent.
                    loginEtYzm.setFocusable(true);
                    SMSForPhone();

                    break;
                // One button drives every step, chosen by which panel is visible, checked in this
                // order: login, then avatar and nickname, then extra details, then video check.
                // The first match wins, so panel visibility must stay in step with
                // IndexPageIsLogin.
                case R.id.ll_auditData: //提交资料，判断当前步骤，如果登录框隐藏，则提交补充资料
                    if(llLoginview.getVisibility()==View.VISIBLE) {//手机号和验证码
                        strPhone = editUserPhone.getText().toString();
                        strCode = loginEtYzm.getText().toString();
                        if (strPhone.equals("")) {
                            Toast.makeText(mContext, "手机号不能为空", Toast.LENGTH_LONG).show();
                            return;
                        } else if (!strPhone.matches("1[345789]\\d{9}")) {
                            Toast.makeText(mContext, "手机号格式异常", Toast.LENGTH_LONG).show();
                            return;
                        } else if (strCode.equals("") || strCode.length() != 6) {
                            Toast.makeText(mContext, "验证码格式异常", Toast.LENGTH_LONG).show();
                            return;
                        }
                        SMSCheckYZM();
                    }else if(llLoginfaceview.getVisibility()==View.VISIBLE) {//头像和昵称
                        nickName = editNickname.getText().toString();
                        bodyheight = editHeight.getText().toString();

                        if(PicPath_NetWork.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请上传你的头像");
                            return;
                        }
                        if(nickName.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请输入昵称");
                            return;
                        }
                        if(bodyheight.isEmpty()){
                            MyShowToast.showShortToast(mContext,"请输入身高");
                            return;
                        }
                        // Accepted heights run from 90 to 230 inclusive, so 90 passes and 89 is
                        // rejected.
                        if(Integer.parseInt(bodyheight)<90 || Integer.parseInt(bodyheight)>230){
                            MyShowToast.showShortToast(mContext,"请输入合理的身高长度");
                            return;
                        }
                        // Progress is a comma-joined list of finished step numbers; this step
                        // reports "1,2".
                        progress = 1+","+2;
                        UpLoadData("0");
                    }else if(llPerfectview.getVisibility()==View.VISIBLE&&IndexPageIsLogin<=7){//补充信息
                        if (!GetEnptyDealWith()) return;
                        // The declaration text is sent only when the mandatory-data setting for it
                        // is "1"; otherwise Declaration keeps its earlier value.
                        if(mMandatoryDataEntity.getDeclaration().equals("1"))
                            Declaration = editDeclaration.getText().toString();
                        // This step reports "3,4,5,6,7".
                        progress =3+","+4+","+5+","+6+","+7;
                        UpLoadData("3");
                    }else if(IndexPageIsLogin <= 8){//视频认证
                        // Request code 198 must match the case in onActivityResult that marks step
                        // 8 done and finishes this screen.
                        startActivityForResult(new Intent(NotLoginBusinessActivity.this, FaceAuthActivity.class), 198);
                    }
                    break;
                case R.id.ll_nlyq://年龄要求
                    pvOptionsAge.show();
                    break;
                case R.id.view_setImage:
                    Intent intent1 = new Intent(this, PhotoActivity.class);
                    intent1.putExtra("type", "3");
                    startActivity(intent1);
                    break;
                case R.id.view_setImage1:
                case R.id.view_setImage2:
                    Intent intent3 = new Intent(this, PhotoActivity.class);
                    intent3.putExtra("type", "4");
                    startActivity(intent3);
                    break;
                case R.id.view_setImage3:
                case R.id.view_setImage4:
                    Intent intent4 = new Intent(this, PhotoActivity.class);
                    intent4.putExtra("type", "5");
                    startActivity(intent4);
                    break;
                // Removing a picture hides its preview, shows the empty placeholder again and
                // clears the stored value to "".
                case R.id.iv_close:
                    ivXlView.setVisibility(View.GONE);
                    ivCraivXl.setVisibility(View.GONE);
                    ivXlViewv.setVisibility(View.VISIBLE);
                    XlPhoto = "";
                    break;
                case R.id.iv_takepic_xl://点击选择相册或拍照图片
                    PicType = "1";
                    selectPicture();
                    break;
                case R.id.iv_close1:
                    ivFczView1.setVisibility(View.GONE);
                    ivCraivFcz1.setVisibility(View.GONE);
                    ivFczViewv.setVisibility(View.VISIBLE);
                    housePhoto1 = "";
                    break;
                case R.id.iv_takepic_fcz://点击选择相册或拍照图片
                    PicType = "2";
                    selectPicture();
                    break;
                case R.id.iv_close2:
                    ivFczView2.setVisibility(View.GONE);
                    ivCraivFcz2.setVisibility(View.GONE);
                    ivFczViewv2.setVisibility(View.VISIBLE);
                    housePhoto2 = "";
                    break;
                case R.id.iv_takepic_fcz2://点击选择相册或拍照图片
                    PicType = "3";
                    selectPicture();
                    break;
                case R.id.iv_close3:
                    ivXszView.setVisibility(View.GONE);
                    ivCraivXsz1.setVisibility(View.GONE);
                    ivXszViewv.setVisibility(View.VISIBLE);
                    carPhoto1 = "";
                    break;
                case R.id.iv_takepic_xsz://点击选择相册或拍照图片
                    PicType = "4";
                    selectPicture();
                    break;
                case R.id.iv_close4:
                    ivXszView2.setVisibility(View.GONE);
                    ivCraivXsz2.setVisibility(View.GONE);
                    ivXszViewv2.setVisibility(View.VISIBLE);
                    carPhoto2 = "";
                    break;
                case R.id.iv_takepic_xsz2://点击选择相册或拍照图片
                    PicType = "5";
                    selectPicture();
                    break;
                case R.id.ll_hyzk: //婚姻状况
                    getMarryDialog(marriageIdx);
                    break;
                case R.id.ll_tz://体重
                    getWeightDialog(weightIdx);
                    break;
                case R.id.ll_znqk://子女情况
                    getChildrenDialog("13", childrenIdx);
                    break;
                case R.id.ll_znqk_party://子女要求
                    getChildrenRequireDialog(childRequireIdx);
                    break;
                case R.id.ll_xx: //血型
                    getBloodDialog(bloodIdx);
                    break;
                case R.id.ll_srqk: //收入情况
                    getIncomeDialog("21", incomeIdx);
                    break;
                case R.id.ll_dfsr: //对方收入
                    getIncomeRequireDialog("41", IncomeRequireIdx);
                    break;
                case R.id.ll_jtlx: //家庭类型
                    getFamilyDialog(familyIdx);
                    break;
                case R.id.ll_xl: //学历
                    getEducationsDialog("23", educationIdx);
                    break;
                case R.id.ll_xlyq:
                    getEducationsDialog("42", IncomeRequireIdx);
                    break;
                case R.id.ll_tqgzt://情感要求
                    getEmotionRequire(emotionRequireIdx);
                    break;
                case R.id.ll_fcyq_party://房车要求
                    getCarHouseRequireDataDialog(carHouseRequireIdx);
                    break;
                case R.id.ll_yjwt://饮酒问题
                    getWineRequireDialog(wineRequireIdx);
                    break;
                case R.id.ll_xywt://吸烟问题
                    getSmokeRequireDialog(smokeRequireIdx);
                    break;
                case R.id.ll_fcqk://房产情况
                    getHouseDialog(houseIdx);
                    break;
                case R.id.ll_clqk://车辆情况
                    getCarsDialog(carsIdx);
                    break;
                // showPickerViewType tells the picker callback which field to fill: "1" home
                // address, "2" work location, "3" area requirement. The last passes false where
                // the other two pass true.
                case R.id.ll_xjzd:
                    showPickerViewType = "1";
                    showPickerView(true, choiseLiveAddress);
                    break;
                case R.id.tv_wroklocation:
                    showPickerViewType = "2";
                    showPickerView(true, choiseWorkUnit);
                    break;
                case R.id.ll_dqyq:
                    showPickerViewType = "3";
                    showPickerView(false, choiseAreaRequire);
                    break;
                case R.id.ll_byyx: //毕业院校
                    // mSchools is static, so every instance shares it. The search dialog opens
                    // only when the list has entries; otherwise a load-failure toast is shown.
                    if (mSchools.size() > 0){
                        DisplayMetrics dm = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(dm);
                        // The dialog receives the screen size in pixels.
                        int screenWidth = dm.widthPixels; //获取屏幕宽（px单位）
                        int screenHeight = dm.heightPixels; //获取屏幕高（px单位）
                        new DialogSearch(this, mSchools, screenWidth, screenHeight) {
                            public void btnPickBySelect(String s) {
                                Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                                tvByyx.setText(s);
                                graduate = s;
                            }

                            public void btnPickByTake() {
                                Utils.hideSoftKeyboard(NotLoginBusinessActivity.this);
                            }
                        }.show();
                    }else
                        MyShowToast.showShortToast(mContext,"加载高校数据失败");
                    break;
                case R.id.tv_hangye:
                    Log.e("TAG", "-------------点击行业a");
                    TwoMenuDialog dialog = new TwoMenuDialog(NotLoginBusinessActivity.this, app.industry,app.industry2);
                    dialog.setonItemClickListener(new TwoMenuDialog.MenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(UserDicDetail FirstMenu, UserDicDetail SecondMenu) {
                            tvHangye.setText(FirstMenu.getDicValue()+" / "+SecondMenu.getDicValue());
                            // Only the second-level dictionary key is kept; the label shows both
                            // levels, for example "A / B".
                            industry = SecondMenu.getDicKey();
                        }
                    });
                    dialog.show();
                    break;
                case R.id.ll_zy:
                    Log.e("TAG", "-------------点击职业");
                    ThreeMenuDialog dialog2 = new ThreeMenuDialog(NotLoginBusinessActivity.this, app.occupation,app.occupation2,app.occupation3);
                    // The three-level dialog's callback still receives only two menu entries, and
                    // only the second entry's key is stored.
                    dialog2.setonItemClickListener(new ThreeMenuDialog.MenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(UserDicDetail FirstMenu, UserDicDetail SecondMenu) {
                            tvZy.setText(FirstMenu.getDicValue()+" / "+SecondMenu.getDicValue());
                            occupation = SecondMenu.getDicKey();
                        }
                    });
                    dialog2.show();
                    break;
                case R.id.rv_refreshcodeviewv: //点击刷新验证码
                    GetValidateCreatePic();
                    break;

            }
        }
    }

    //选择相片拍照或从相册获取
    protected void selectPicture() {
        if (mSelectPictureDialog1 == null)
            mSelectPictureDialog1 = new Dialogchoosephoto(NotLoginBusinessActivity.this) {
                public void btnPickByTake() {
                    PickType = "1";
                    setPromission();
                }

                public void btnPickBySelect() {
                    PickType = "2";
                    setPromission();
                }
            };
        mSelectPictureDialog1.show();

    }

    //选择头像
    protected void selectPicture2() {
        if (mSelectPictureDialog2 == null)
            mSelectPictureDialog2 = new Dialogchoosephoto2(NotLoginBusinessActivity.this) {
                public void btnPickByTake() {
                    PickType = "1";
                    setPromission();
                }

                public void btnPickBySelect() {
                    PickType = "2";
                    setPromission();
                }
            };
        mSelectPictureDialog2.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK){
            switch (requestCode){
                // Camera return: the file path comes from the path field kept for the slot in
                // PicType. The preview for that slot replaces its placeholder, and the same path
                // is uploaded.
                case 1://拍照返回
                    String PicPath_Cache = "";
                    if (PicType.equals("1"))
                        PicPath_Cache = XlPhotoPath;
                    else if (PicType.equals("2"))
                        PicPath_Cache=HousePhotosPath1;
                    else if (PicType.equals("3"))
                        PicPath_Cache=HousePhotosPath2;
                    else if (PicType.equals("4"))
                        PicPath_Cache=CarsPhotosPath1;
                    else if (PicType.equals("5"))
                        PicPath_Cache=CarsPhotosPath2;
                    if (PicType.equals("1")){
                        ivXlView.setVisibility(View.VISIBLE);
                        ivCraivXl.setVisibility(View.VISIBLE);
                        ivXlViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXl);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("2")){
                        ivFczView1.setVisibility(View.VISIBLE);
                        ivCraivFcz1.setVisibility(View.VISIBLE);
                        ivFczViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivFcz1);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("3")){
                        ivFczView2.setVisibility(View.VISIBLE);
                        ivCraivFcz2.setVisibility(View.VISIBLE);
                        ivFczViewv2.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivFcz2);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("4")){
                        ivXszView.setVisibility(View.VISIBLE);
                        ivCraivXsz1.setVisibility(View.VISIBLE);
                        ivXszViewv.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXsz1);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }else if (PicType.equals("5")){
                        ivXszView2.setVisibility(View.VISIBLE);
                        ivCraivXsz2.setVisibility(View.VISIBLE);
                        ivXszViewv2.setVisibility(View.GONE);
                        Glide.with(mContext).load(PicPath_Cache).into(ivCraivXsz2);
                        LogUtil.e("获取图片路径成功:" + PicPath_Cache);
                    }
                    upLoadFilePic(PicPath_Cache);
                    break;
                // Crop result: the cropped avatar path arrives in the "result" extra and is
                // uploaded.
                case 999://头像裁剪成功
                    // 返回已经剪裁的图片
                    PicPath_Local = data.getStringExtra("result");
                    Log.e("TAG", "-----------裁剪图片-----PicPath_Local-:" + PicPath_Local);
                    upLoadFilePic(PicPath_Local);
                    break;
                case 198:
                    // Appends step 8 to the user's progress list, so a progress of "1,2,3,4,5,6,7"
                    // becomes "1,2,3,4,5,6,7,8".
                    app.mUserInfo.setProgress(app.mUserInfo.getProgress()+",8");
                    Intent intent1 = new Intent();
                    intent1.putExtra("login_success", "true");
                    setResult(RESULT_OK, intent1);
                    finish();
                    break;
                // Album return: each selected item goes to setTakePicture in the order
                // PictureSelector returns them.
                case 11://相册返回
                    // 图片选择后回调
                    List<LocalMedia> imagess = PictureSelector.obtainMultipleResult(data);
                    //获取到选择或拍摄的照片
                    for (LocalMedia media : imagess) {
                        LogUtil.e("---------------------选中图片:" + media.getPath() + "------------" + media.getCompressPath());
                        setTakePicture(media);
                    }
                    break;
            }
        }

    }

}
