package com.pelsavel.friendstochat.fragment.main.Business;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.MandatoryDataEntity;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.TimeCount;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;
import com.pelsavel.friendstochat.tools.net.OKHttpCallBack;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;
import com.pelsavel.friendstochat.tools.permission.ICallbackManager;
import com.pelsavel.friendstochat.view.TabView.listener.OnTabSelectListener;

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

public class NotLoginBusinessActivity extends BaseActivity implements
        View.OnClickListener, TimeCount.isBackReset, ICallbackManager.IDenyPermissionCallback,
        ICallbackManager.IRequestCallback,
        OnTabSelectListener {
    public static List<SchoolDetail> mSchools = new ArrayList<>();
    Handler mHandler;
    int IndexPageIsLogin;
    String PicType;
    OkHttpClient client;
    Request request;
    JSONObject jb;
    Map<String, Object> FilesUpDate;
    String param;
    MandatoryDataEntity mMandatoryDataEntity;
    String TipError;
    //*****************表单收集******************
    //表单一收集;个人基本信息(account):
    String userName, idCode, weight, marriage, children, liveAddress, blood;

    String nickName, bodyheight;
    String BusinessId;
    String PicPath_NetWork;
    Map<String, String> tokens;
    private String accessTokens;
    private String progress;
    private String UserDicDetail;
    String PostData;
    private String SaceDetail;
    private String selectSwitchById;
    private String QueryCollegeDetail;
    //表单二：工作学习信息（career）
    String workUnit, workUnitAddress, industry, occupation, income, family, graduate, major, education, educationPhotos;
    //表单三：兴趣爱好
    String sports, music, comic, movies, delicious, games, livestyle, senseofworth, character;
    //表单三：签名
    String Declaration;
    //表单四：择偶要求
    String ageRequire, ageRequireEnd, incomeRequire, eduRequire, emotionRequire, childRequire, carHouseRequire, areaRequire, wineRequire, smokeRequire;
    //表单五：房产资产
    String house, cars;
    String housePhotos;
    String carsPhotos;
    String housePhoto1, carPhoto1, housePhoto2, carPhoto2;

    /*****************高校查询******************/
    public void getQueryCollegeDetail() {
        startProgressDialog(NotLoginBusinessActivity.this);
        request = new Request.Builder().url(QueryCollegeDetail+"?rows=10000")
                .addHeader("token", accessTokens)
                .build();
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (response.isSuccessful()) {
                    String result = response.body().string();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mSchools = JSONObject.parseArray(JSONObject.parseObject(result)
                                    .getJSONObject("data")
                                    .getString("records"), SchoolDetail.class);
                            app.Schools = mSchools;
                            mHandler.sendEmptyMessage(8);
                            Log.e("TAG", "-------------返回高校数据:" + result);
                        }
                    });
                }
            }
        });
    }

    /*****************获取用户注册类表字段******************/
    public void getRegistereData() {
        startProgressDialog(NotLoginBusinessActivity.this);
        param = JSON.toJSONString(new HashMap<String, String>());
        new Thread() {
            @Override
            public void run() {
                try {
                    PostData = OKHTTPUtitls.post(UserDicDetail, param, accessTokens);
                    jb = JSONObject.parseObject(PostData);
                    if (jb.containsKey("status") && jb.get("status").toString().equals("0")) {
                        mHandler.sendEmptyMessage(6);
                    } else {
                        mHandler.sendEmptyMessage(7);
                        TipError = "数据字段获取失败";
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    TipError = "数据字段获取失败";
                    mHandler.sendEmptyMessage(7);
                }
            }
        }.start();
    }

    /*****************获取必填项******************/
    public void GetSelectSwitchById() {
        startProgressDialog(NotLoginBusinessActivity.this);
        OKHttpUtils.newBuilder()
                .url(selectSwitchById)
                .get()
                .addParam("activityId", BusinessId)
                .build()
                .enqueue(new OKHttpCallBack() {
                    @Override
                    public void onSuccess(Object o) {
                        try {
                            JSONObject object = JSONObject.parseObject(o.toString());
                            Log.e("TAG", "---------查询上传-----:" + object.toString());
                            if (object.containsKey("status") && object.getString("status").equals("0") && object.containsKey("data")) {
                                mMandatoryDataEntity = JSONObject.parseObject(
                                        String.valueOf(object.getJSONObject("data").toJSONString()), MandatoryDataEntity.class
                                );
                                mHandler.sendEmptyMessage(10);
                            } else {
                                TipError = "必填项获取失败";
                                mHandler.sendEmptyMessage(11);
                            }
                        } catch (JSONException e) {
                            TipError = "必填项获取失败";
                            mHandler.sendEmptyMessage(11);
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int i) {
                        TipError = "必填项获取异常";
                        Log.e("TAG", "-----------------验证图片异常" + i);
                        mHandler.sendEmptyMessage(11);
                        super.onError(i);
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        Log.e("TAG", "-----------------失败");
                        e.printStackTrace();
                        TipError = "必填项获取错误";
                        mHandler.sendEmptyMessage(11);
                        super.onFailure(call, e);
                    }
                }, tokens);
    }

    /*****************数据上传******************/
    private void upLoadFilePic(String path) {
        FilesUpDate = new HashMap<>();
        FilesUpDate.put("token", accessTokens);
        startProgressDialog(NotLoginBusinessActivity.this);
        new Thread() {
            @Override
            public void run() {
                super.run();
                JSONObject object;
                try {
                    File file = new File(path);
                    String s = OKHTTPUtitls.upLoadFile("http://203.0.113.10:8085/app//api/baseUser/upload",
                            FilesUpDate, file);
                    object = JSONObject.parseObject(s);
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        if (object.containsKey("data") && !object.get("data").toString().equals("")) {
                            if (PicType.equals("0")) {
                                PicPath_NetWork = object.get("data").toString();
                            } else if (PicType.equals("1")) {
                                educationPhotos = object.get("data").toString();
                            } else if (PicType.equals("2")) {
                                housePhoto1 = object.get("data").toString() + ",";
                            } else if (PicType.equals("3")) {
                                housePhoto2 = object.get("data").toString();
                            } else if (PicType.equals("4")) {
                                carPhoto1 = object.get("data").toString();
                            } else if (PicType.equals("5")) {
                                carPhoto2 = object.get("data").toString();
                            }
                            mHandler.sendEmptyMessage(68);
                        } else {
                            mHandler.sendEmptyMessage(69);
                            TipError = "图片上传失败,请重新上传";
                        }
                    } else {
                        mHandler.sendEmptyMessage(69);
                        TipError = "图片上传失败,请重新上传";
                    }
                    Log.e("TAG", "---------文件上传:" + s);
                } catch (IOException e) {
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(69);
                    TipError = "图片上传失败,请重新上传";
                }
            }
        }.start();

    }

    /*****************数据上传******************/
    public void UpLoadData(String SubmitType) {
        startProgressDialog(NotLoginBusinessActivity.this);
        Map<String, String> map = new HashMap<>();
        if (SubmitType.equals("0")) {
            map.put("nickName", nickName);
            map.put("height", bodyheight);
            map.put("photo", PicPath_NetWork);
        } else if (SubmitType.equals("3")) {
            //表单一:录入账户信息
            if (IndexPageIsLogin >= 3) {
                if (mMandatoryDataEntity.getUserName().equals("1"))
                    map.put("userName", userName);
                if (mMandatoryDataEntity.getIdCode().equals("1"))
                    map.put("idCode", idCode);
                if (mMandatoryDataEntity.getWeight().equals("1"))
                    map.put("weight", weight);
                if (mMandatoryDataEntity.getMarriage().equals("1"))
                    map.put("marriage", marriage);
                if (mMandatoryDataEntity.getChildren().equals("1"))
                    map.put("children", children);
                if (mMandatoryDataEntity.getLiveAddress().equals("1"))
                    map.put("liveAddress", liveAddress);
                if (mMandatoryDataEntity.getBlood().equals("1"))
                    map.put("blood", blood);

            }
            //表单二:工作学习录入
            if (IndexPageIsLogin >= 4) {
                if (mMandatoryDataEntity.getWorkUnit().equals("1"))
                    map.put("workUnit", workUnit);
                if (mMandatoryDataEntity.getWorkUnitAddress().equals("1"))
                    map.put("workUnitAddress", workUnitAddress);
                if (mMandatoryDataEntity.getIndustry().equals("1")) {
                    map.put("industry", industry);
                    map.put("industry1", "industry1");
                }
                if (mMandatoryDataEntity.getOccupation().equals("1"))
                    map.put("occupation", occupation);
                if (mMandatoryDataEntity.getIncome().equals("1"))
                    map.put("income", income);
                if (mMandatoryDataEntity.getFamily().equals("1"))
                    map.put("family", family);
                if (mMandatoryDataEntity.getGraduate().equals("1"))
                    map.put("graduate", graduate);
                if (mMandatoryDataEntity.getMajor().equals("1"))
                    map.put("major", major);
                if (mMandatoryDataEntity.getEducation().equals("1"))
                    map.put("education", education);
                if (mMandatoryDataEntity.getEducationCredentials().equals("1"))
                    map.put("educationPhotos", educationPhotos);
            }
            //表单三:兴趣爱好录入
            if (IndexPageIsLogin >= 5) {
                if (mMandatoryDataEntity.getHobbys().equals("1")) {
                    String sports1 = "", music1 = "", comic1 = "", senseofworth1 = "", delicious1 = "",
                            livestyle1 = "", character1 = "", games1 = "", movies1 = "";
                    //去掉末尾的分隔符
                    if (sports.length() > 0)
                        sports1 = sports.substring(0, sports.length() - 1);
                    if (music.length() > 0)
                        music1 = music.substring(0, music.length() - 1);
                    if (comic.length() > 0)
                        comic1 = comic.substring(0, comic.length() - 1);
                    if (movies.length() > 0)
                        movies1 = movies.substring(0, movies.length() - 1);
                    if (delicious.length() > 0)
                        delicious1 = delicious.substring(0, delicious.length() - 1);
                    if (games.length() > 0)
                        games1 = games.substring(0, games.length() - 1);
                    if (livestyle.length() > 0)
                        livestyle1 = livestyle.substring(0, livestyle.length() - 1);
                    if (senseofworth.length() > 0)
                        senseofworth1 = senseofworth.substring(0, senseofworth.length() - 1);
                    if (character.length() > 0)
                        character1 = character.substring(0, character.length() - 1);

                    map.put("sports", sports1);
                    map.put("music", music1);
                    map.put("comic", comic1);
                    map.put("movies", movies1);
                    map.put("delicious", delicious1);
                    map.put("games", games1);
                    map.put("livestyle", livestyle1);
                    map.put("senseofworth", senseofworth1);
                    map.put("trait", character1);
                }
                if (mMandatoryDataEntity.getDeclaration().equals("1"))
                    map.put("declaration", Declaration);
            }
            //表单四:择偶要求录入
            if (IndexPageIsLogin >= 6) {
                if (mMandatoryDataEntity.getAgeRequire().equals("1")) {
                    map.put("ageRequire", ageRequire);
                    map.put("ageRequireEnd", ageRequireEnd);
                }
                if (mMandatoryDataEntity.getIncomeRequire().equals("1"))
                    map.put("incomeRequire", incomeRequire);
                if (mMandatoryDataEntity.getEduRequire().equals("1"))
                    map.put("eduRequire", eduRequire);
                if (mMandatoryDataEntity.getEmotionRequire().equals("1"))
                    map.put("emotionRequire", emotionRequire);
                if (mMandatoryDataEntity.getChildRequire().equals("1"))
                    map.put("childRequire", childRequire);
                if (mMandatoryDataEntity.getCarHouseRequire().equals("1"))
                    map.put("carHouseRequire", carHouseRequire);
                if (mMandatoryDataEntity.getAreaRequire().equals("1"))
                    map.put("areaRequire", areaRequire);
                if (mMandatoryDataEntity.getWineRequire().equals("1"))
                    map.put("wineRequire", wineRequire);
                if (mMandatoryDataEntity.getSmokeRequire().equals("1"))
                    map.put("smokeRequire", smokeRequire);
            }
            //表单五:房产车产录入
            if (IndexPageIsLogin >= 7) {
                if (mMandatoryDataEntity.getHouse().equals("1")) {
                    map.put("house", house);
                    if (!housePhoto1.equals("") && !housePhoto1.equals(",")) {
                        if (!housePhoto2.equals(""))
                            housePhotos = housePhoto1 + "," + housePhoto2;
                        else
                            housePhotos = housePhoto1;
                        map.put("housePhotos", housePhotos);
                    } else {
                        if (!housePhoto2.equals("")) {
                            housePhotos = housePhoto2;
                            map.put("housePhotos", housePhotos);
                        }
                    }
                }
                if (mMandatoryDataEntity.getCars().equals("1")) {
                    map.put("cars", cars);

                    if (!carPhoto1.equals("")) {
                        if (carPhoto2 != null && !carPhoto2.equals(""))
                            carsPhotos = carPhoto1 + "," + carPhoto2;
                        else
                            carsPhotos = carPhoto1;
                        map.put("carsPhotos", carsPhotos);
                    } else {
                        if (carPhoto2 != null && !carPhoto2.equals("")) {
                            carsPhotos = carPhoto2;
                            map.put("carsPhotos", carsPhotos);
                        }
                    }
                }
            }
        }
        map.put("submit", SubmitType);
        map.put("progress", progress);
        param = JSON.toJSONString(map);
        new Thread() {
            @Override
            public void run() {
                try {
                    JSONObject object = JSONObject.parseObject(OKHTTPUtitls.post(SaceDetail, param, accessTokens));
                    if (object.containsKey("status") && object.get("status").toString().equals("0")) {
                        app.UserName = object.getJSONObject("data").getString("userName");
                        app.IDCard = object.getJSONObject("data").getString("idCode");
                        app.mUserInfo= JSONObject.parseObject(object.getJSONObject("data").toJSONString(),
                                UserInfo.class);
                        mHandler.sendEmptyMessage(50);
                    } else {
                        if (object.containsKey("message")) {
                            TipError = object.get("message").toString();
                        } else {
                            TipError = "数据上传失败";
                        }
                        mHandler.sendEmptyMessage(51);
                    }
                } catch (IOException e) {
                    TipError = "数据保存失败";
                    e.printStackTrace();
                    mHandler.sendEmptyMessage(51);
                }
            }
        }.start();

    }

}
