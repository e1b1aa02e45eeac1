package com.pelsavel.friendstochat.fragment.main.Business;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.MyEditText;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;
import java.io.IOException;

import okhttp3.Call;

public class NotLoginBusinessActivity extends BaseActivity implements View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback, ICallbackManager.IRequestCallback, OnTabSelectListener {
    Context mContext;
    String userName, idCode, weight, marriage, children, liveAddress, blood, workUnit, workUnitAddress, industry, occupation,
            income, family, graduate, major, education, educationPhotos, areaRequire, incomeRequire, eduRequire, emotionRequire, childRequire, carHouseRequire,
            wineRequire, smokeRequire, house, cars, housePhotos, carsPhotos, TipError,
            sports, music, movies, comic, delicious, games, livestyle, senseofworth, character,validateCode,Base64PicStr,imgToken;
    String housePhoto1, housePhoto2, carPhoto1, carPhoto2;
    MandatoryDataEntity mMandatoryDataEntity;
    Handler mHandler;
    MyEditText editUserName;
    MyEditText editIDcard;
    MyEditText editWrokunit;
    MyEditText editSxzy;
    TextView tvWroklocation;
    TextView tvDqyq;
    //房车情况
    TextView tvFcqk;
    TextView tvClqk;
    private String HostClent;
    private String SMSCheckurl;
    private String SendSMSurl;
    private String ValidateCreatePic;
    private String strPhone;
    private String strCode;
    private String accessTokens;
    private String progress;

    /**
     * 下面为网络部分
     */

    /**
     * 获取验证码
     */
    public void SMSForPhone() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(SendSMSurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("validateCode", validateCode)
                .addParam("imgToken", imgToken)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "----------------" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                if (jsonObject.containsKey("data") && jsonObject.getString("data") != null) {
                                    // 从短信内容中截取“验证码是”之后的6位验证码
                                    String str = jsonObject.getString("data");
                                    int index = str.indexOf("验证码是");
                                    strCode = jsonObject.getString("data").substring(index + 4, index + 10);
                                }
                                mHandler.sendEmptyMessage(2);
                            } else {
                                if (jsonObject.containsKey("errmsg") && !jsonObject.getString("errmsg").equals("")) {
                                    TipError = "短信发送失败!";
                                } else {
                                    TipError = "发送短信异常";
                                }
                                if (jsonObject.containsKey("message")) {
                                    TipError = jsonObject.getString("message");
                                }
                                mHandler.sendEmptyMessage(3);
                            }
                        } catch (JSONException e) {
                            TipError = "短信信息返回异常";
                            mHandler.sendEmptyMessage(3);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        TipError = "短信发送异常";
                        Log.e("TAG", "-----------------异常" + errorCode);
                        mHandler.sendEmptyMessage(3);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "短信发送失败";
                        mHandler.sendEmptyMessage(3);
                        super.onFailure(call, e);
                    }
                }, null);
    }

    /**
     * 校验验证码
     */
    public void SMSCheckYZM() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(SMSCheckurl)
                .get()
                .addParam("phone", strPhone)
                .addParam("client", HostClent)
                .addParam("code", strCode)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "----------------" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                accessTokens = jsonObject.getJSONObject("auth").getString("token");
                                progress = jsonObject.getJSONObject("data").getString("progress");
                                app.sex = jsonObject.getJSONObject("data").getString("sex");
                                app.UserName = jsonObject.getJSONObject("data").getString("userName");
                                app.IDCard = jsonObject.getJSONObject("data").getString("idCode");
                                app.mUserInfo = JSONObject.parseObject(jsonObject.getJSONObject("data").toJSONString(), UserInfo.class);
                                mHandler.sendEmptyMessage(4);
                            } else {
                                TipError = "验证码不对或已失效";
                                mHandler.sendEmptyMessage(5);
                            }
                        } catch (JSONException e) {
                            TipError = "验证码不对";
                            mHandler.sendEmptyMessage(5);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int errorCode) {
                        TipError = "验证码校验错误";
                        Log.e("TAG", "-----------------异常" + errorCode);
                        mHandler.sendEmptyMessage(5);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "验证码校验失败";
                        mHandler.sendEmptyMessage(5);
                        super.onFailure(call, e);
                    }
                }, null);
    }
    public void GetValidateCreatePic() {
        startProgressDialog(this);
        OKHttpUtils.newBuilder()
                .url(ValidateCreatePic)
                .get()
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        try {
                            JSONObject jsonObject = JSONObject.parseObject(object.toString());
                            Log.e("TAG", "--------------GetValidateCreatePic--" + object.toString());
                            if (jsonObject.containsKey("status") && jsonObject.getString("status").equals("0")) {
                                Base64PicStr = jsonObject.getJSONObject("data").getString("img");
                                imgToken = jsonObject.getJSONObject("data").getString("imgToken");
                                mHandler.sendEmptyMessage(0);
                            } else {
                                TipError = "验证图片获取异常";
                                mHandler.sendEmptyMessage(1);
                            }
                        } catch (JSONException e) {
                            TipError = "验证图片获取异常";
                            mHandler.sendEmptyMessage(1);
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int errorCode) {
                        TipError = "图片验证获取异常失败";
                        Log.e("TAG", "-----------------验证图片异常" + errorCode);
                        mHandler.sendEmptyMessage(1);
                        super.onError(errorCode);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "验证图片获取错误";
                        mHandler.sendEmptyMessage(1);
                        super.onFailure(call, e);
                    }
                }, null);
    }


    /**
     * 验证核实数据
     * mMandatoryDataEntity.getCars() 车辆要求
     * mMandatoryDataEntity.getHouse() 房产要求
     * mMandatoryDataEntity.getAreaRequire() 地区要求
     */
    private boolean GetEnptyDealWith() {
        userName = editUserName.getText().toString();
        idCode = editIDcard.getText().toString();
        if (mMandatoryDataEntity.getCars().equals("1")) {
            if (userName.isEmpty()) {
                Toast.makeText(mContext, "用户名不能为空", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        app.UserName = userName;
        app.IDCard = idCode;
        if (mMandatoryDataEntity.getCars().equals("1")) {
            if (idCode.isEmpty()) {
                Toast.makeText(mContext, "身份证不能为空", Toast.LENGTH_LONG).show();
                return false;
            }
            if (!idCode.matches("(^\\d{15}$)|(^\\d{18}$)|(^\\d{17}(\\d|X|x)$)")) {
                Toast.makeText(mContext, "身份证格式异常", Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (mMandatoryDataEntity.getWeight().equals("1")) {
            if (weight.isEmpty()) {
                Toast.makeText(mContext, "请点击选择体重", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getMarriage().equals("1")) {
            if (marriage.isEmpty()) {
                Toast.makeText(mContext, "请点击选择婚姻状态", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getChildren().equals("1")) {
            if (children.isEmpty()) {
                Toast.makeText(mContext, "请点击选择子女情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getLiveAddress().equals("1")) {
            if (liveAddress.isEmpty()) {
                Toast.makeText(mContext, "请点击选择现居住地", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getBlood().equals("1")) {
            if (blood.isEmpty()) {
                Toast.makeText(mContext, "请点击选择血型", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        workUnit = editWrokunit.getText().toString();
        workUnitAddress = tvWroklocation.getText().toString();
        major = editSxzy.getText().toString();
        if (mMandatoryDataEntity.getWorkUnit().equals("1")) {
            if (workUnit.isEmpty()) {
                Toast.makeText(mContext, "请输入您的工作单位", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getWorkUnitAddress().equals("1")) {
            if (workUnitAddress.isEmpty()) {
                Toast.makeText(mContext, "请选择您的工作所在地", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getIndustry().equals("1")) {
            if (industry.isEmpty()) {
                Toast.makeText(mContext, "请选择您的行业", Toast.LENGTH_LONG).show();
                industry = "";
                return false;
            }
        }
        if (mMandatoryDataEntity.getOccupation().equals("1")) {
            if (occupation.isEmpty()) {
                Toast.makeText(mContext, "请选择您的职业", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getIncome().equals("1")) {
            if (income.isEmpty()) {
                Toast.makeText(mContext, "请选择您的收入情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getFamily().equals("1")) {
            if (family.isEmpty()) {
                Toast.makeText(mContext, "请选择您的家庭类型", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getGraduate().equals("1")) {
            if (graduate.isEmpty()) {
                Toast.makeText(mContext, "请选择您的毕业院校", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getMajor().equals("1")) {
            if (major.isEmpty()) {
                Toast.makeText(mContext, "请输入您的专业", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEducation().equals("1")) {
            if (education.isEmpty()) {
                Toast.makeText(mContext, "请选择您的学历", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEducationCredentials().equals("1")) {
            if (educationPhotos.isEmpty()) {
                Toast.makeText(mContext, "请上传你的学历照片", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        /**
         * 拼接多选项中已选中的key
         */
        sports = "";
        music = "";
        movies = "";
        comic = "";
        delicious = "";
        games = "";
        livestyle = "";
        senseofworth = "";
        character = "";

        for (int i = 0; i < app.sports.size(); i++) {
            if (app.sports.get(i).getIsCheck().equals("1")) {
                sports += app.sports.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.music.size(); i++) {
            if (app.music.get(i).getIsCheck().equals("1")) {
                music += app.music.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.movies.size(); i++) {
            if (app.movies.get(i).getIsCheck().equals("1")) {
                movies += app.movies.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.comic.size(); i++) {
            if (app.comic.get(i).getIsCheck().equals("1")) {
                comic += app.comic.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.delicious.size(); i++) {
            if (app.delicious.get(i).getIsCheck().equals("1")) {
                delicious += app.delicious.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.games.size(); i++) {
            if (app.games.get(i).getIsCheck().equals("1")) {
                games += app.games.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.livestyle.size(); i++) {
            if (app.livestyle.get(i).getIsCheck().equals("1")) {
                livestyle += app.livestyle.get(i).getDicKey() + ",";
            }
        }
        for (int i = 0; i < app.senseofworth.size(); i++) {
            if (app.senseofworth.get(i).getIsCheck().equals("1")) {
                senseofworth += app.senseofworth.get(i).getDicKey() + ",";
            }
        }
        areaRequire = tvDqyq.getText().toString();
        if (mMandatoryDataEntity.getAreaRequire().equals("1")) {
            if (areaRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择对象的地域要求", Toast.LENGTH_LONG).show();
                return false;

            }
        }
        if (mMandatoryDataEntity.getIncomeRequire().equals("1")) {
            if (incomeRequire.isEmpty()) {
                Toast.makeText(mContext, "请输入需求对方的收入", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEduRequire().equals("1")) {
            if (eduRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的学历", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getEmotionRequire().equals("1")) {
            if (emotionRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的情感状态", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getChildRequire().equals("1")) {
            if (childRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的子女情况", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getCarHouseRequire().equals("1")) {
            if (carHouseRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的房车要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getWineRequire().equals("1")) {
            if (wineRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的喝酒要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (mMandatoryDataEntity.getSmokeRequire().equals("1")) {
            if (smokeRequire.isEmpty()) {
                Toast.makeText(mContext, "请选择需求对方的抽烟要求", Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // 根据房产情况拼接房产照片
        if (mMandatoryDataEntity.getHouse().equals("1")) {
            house.isEmpty();
            String strHouse=tvFcqk.getText().toString();
            if (strHouse.equals("无购房")){
                housePhotos="";
            }else  if (strHouse.equals("已购房") ||strHouse.equals("已购房,有房贷") ) {
                if (!housePhoto1.equals("")) {
                    housePhotos = housePhoto1;
                }
            } else  if (strHouse.equals("多套房,有房贷") || strHouse.equals("多套房")   ) {
                if (!housePhoto1.equals("") && !housePhoto2.equals("")) {
                    housePhotos = housePhoto1 + "," + housePhoto2;
                }
            }
        }
        // 根据车辆情况拼接车辆照片
        if (mMandatoryDataEntity.getCars().equals("1")) {
            cars.isEmpty();
            String strCars=tvClqk.getText().toString();
            if (strCars.equals("无购车")){
                carsPhotos="";
            }else  if (strCars.equals("已购车") ||strCars.equals("已购车，有车贷") ) {
                if (!carPhoto1.equals("")) {
                    carsPhotos = carPhoto1;
                }
            } else  if (strCars.equals("多辆车，有车贷") || strCars.equals("多辆车")   ) {
                if (!carPhoto1.equals("") && !carPhoto2.equals("")) {
                    carsPhotos = carPhoto1 + "," + carPhoto2;
                }
            }
        }
        return true;
    }
}
