/*
 * Holds the app's process-wide state in static fields and sets up services when the process
 * starts. onCreate records the application context, configures and starts Bugly's upgrade module
 * and installs a crash handler. When the friendstochat.server system property is set, it also
 * sends Glide image requests through an OkHttp client that rewrites their URLs. getToken and
 * getAmbassadoraccessTokens fall back to SharedPreferences through mContext, so onCreate must run
 * before they are called. ParsingData replaces the dictionary lists from a server JSON response,
 * and getSocket lazily creates one shared Socket.IO client.
 */
package com.pelsavel.friendstochat.base;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.tencent.bugly.beta.download.DownloadListener;
import com.tencent.bugly.beta.download.DownloadTask;
import com.tencent.bugly.beta.upgrade.UpgradeStateListener;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.MainFragmentActivity;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.ProvincesDetail;
import com.pelsavel.friendstochat.mode.SchoolDetail;
import com.pelsavel.friendstochat.mode.UserDicDetail;
import com.pelsavel.friendstochat.mode.UserInfoModel.AmBassAdorUserInfo;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.ExceptionUtils.CashHandler;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.net.OKHttpUtils;

import io.socket.client.IO;
import io.socket.client.Socket;
import okhttp3.OkHttpClient;

import java.io.InputStream;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc: 全局唯一Application
 */
public class app extends Application {
    /**
     * Set in onCreate; the token getters read preferences through it, so it must be set before
     * they are called.
     */
    public static Context mContext;
    public static Application mApplication;
    /**
     * An empty or null value means no token is held in memory, and getToken then reads the stored
     * one instead.
     */
    public static String accessTokens = ""; //token最高权限
    public static String AmbassadoraccessTokens = ""; //大使详情用户Token
    /**
     * getRegisteredProgress reads its progress string, so this must be assigned before that call.
     */
    public static UserInfo mUserInfo; //用户详情信息
    public static AmBassAdorUserInfo mAmBassAdorfo; //大使详情信息
    public static boolean isTouchable = true;
    public static String IDCard = "";   //用户IDCard
    public static String UserName = ""; //用户名
    public static String sex = "";      //用户性别
    public static String LocAddress = "";
    /**
     * ParsingData assigns new list objects to this and the other dictionary fields below instead
     * of filling the existing lists, so a reference kept from before that call still points at the
     * old contents.
     */
    public static List<UserDicDetail> weight = new ArrayList<>();//体重=待进一步处理
    public static List<UserDicDetail> marry = new ArrayList<>();//婚姻状况
    public static List<UserDicDetail> children = new ArrayList<>();//是否有小孩
    public static List<UserDicDetail> blood = new ArrayList<>();//血液型号
    public static List<UserDicDetail> marriageExpire = new ArrayList<>();//期许婚期
    public static List<UserDicDetail> industry = new ArrayList<>();//从事行业
    public static List<UserDicDetail> industry2 = new ArrayList<>();//从事行业=待处理
    public static List<UserDicDetail> occupation = new ArrayList<>();//所属职业
    public static List<UserDicDetail> occupation2 = new ArrayList<>();//所属职业=待处理
    public static List<UserDicDetail> occupation3 = new ArrayList<>();//所属职业=待处理
    public static List<UserDicDetail> jobs = new ArrayList<>();//工作岗位
    public static List<UserDicDetail> income = new ArrayList<>();//年收入
    public static List<UserDicDetail> family = new ArrayList<>();//家庭状况
    public static List<UserDicDetail> education = new ArrayList<>();//学历
    public static List<UserDicDetail> sports = new ArrayList<>();//体育
    public static List<UserDicDetail> music = new ArrayList<>();//音乐
    public static List<UserDicDetail> comic = new ArrayList<>();//漫画
    public static List<UserDicDetail> livestyle = new ArrayList<>();//生活方式
    public static List<UserDicDetail> movies = new ArrayList<>();//电影
    public static List<UserDicDetail> delicious = new ArrayList<>();//美食
    public static List<UserDicDetail> games = new ArrayList<>();//游戏
    public static List<UserDicDetail> girlLooks = new ArrayList<>();//女性外表
    public static List<UserDicDetail> boyLooks = new ArrayList<>();//男性外表
    public static List<UserDicDetail> boycharacter = new ArrayList<>();//男性性格
    public static List<UserDicDetail> girlcharacter = new ArrayList<>();//女性性格
    public static List<UserDicDetail> senseofworth = new ArrayList<>();//价值观=待进一步处理
    public static List<UserDicDetail> ageRequire = new ArrayList<>();//年龄要求
    public static List<UserDicDetail> educationRequire = new ArrayList<>();//学历要求
    public static List<UserDicDetail> incomeRequire = new ArrayList<>();//收入要求
    /**
     * ParsingData falls back to the children dictionary when the response has no childrenRequire
     * array.
     */
    public static List<UserDicDetail> childrenRequire = new ArrayList<>();//子女要求=待进一步处理
    public static List<UserDicDetail> emotionRequire = new ArrayList<>();//情感要求
    public static List<UserDicDetail> carHouseRequire = new ArrayList<>();//有房有车要求=待进一步处理
    public static List<UserDicDetail> areaRequire = new ArrayList<>();//所在地要求=待进一步处理
    public static List<UserDicDetail> smokeRequire = new ArrayList<>();//抽烟要求=待进一步处理
    public static List<UserDicDetail> wineRequire = new ArrayList<>();//喝酒要求=待进一步处理
    public static List<UserDicDetail> house = new ArrayList<>();//是否有房
    public static List<UserDicDetail> cars = new ArrayList<>();//是否有车
    public static List<SchoolDetail> Schools = new ArrayList<>();//所有学校
    /**
     * Starting coordinates; nothing in this class updates them.
     */
    public static double mlat = 28.229876;//用户所在纬度
    public static double mlon = 112.957228;//用户所在经度
    public static String mLogins = "0";//用户在线状态
    public static String mAmbassadorLogins = "0";
    public static List<String> IndexMissProgress = new ArrayList<>();//进度
    public static List<ProvincesDetail> ProvincesItems = new ArrayList<>();
    public static ArrayList<ArrayList<String>> CityItems = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    public static List<ProvincesDetail> ProvincesItems2 = new ArrayList<>();
    public static ArrayList<ArrayList<String>> CityItems2 = new ArrayList<>();
    public static ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();
    public static List<EmojiImageEntity> mEmojiData = new ArrayList<>();//表情包
    public static String isInitChat = "0";//是否已经申请过摄像聊天：默认否0
    public static String toIds = "";//当前单聊对象id
    public static String toGroupIds = "";//当前群聊id

    /**
     * Written only by getRegisteredProgress, which assigns it only on a nonzero result, so it
     * otherwise keeps its last value.
     */
    static int IndexPageIsLogin = 0; //为0说明进度在用户注册的第一步，也是默认值
    /**
     * Built once when the class is initialised, by prefixing values from Utils; nothing here
     * changes them later.
     */
    public static String deviceInfo = "MobileInfo:" + Utils.getSystemModel();
    public static String AppVer = "SysInfo:" + Utils.getSystemVersion();
    public static boolean IsToObtainMobile = true;//是否需要请求获取设备号


    /**
     * Created by the first getSocket call and returned by every later call.
     */
    private static Socket mSocket;
    /**
     * Holds the last map built by getMapToken; a null or empty argument leaves it as it was.
     */
    static Map<String, String> token = null;

    /**
     * Builds a two-entry map with "keys" set to the literal "token" and "values" set to the
     * argument, so "abc" gives {keys=token, values=abc}. The map is also stored in the static
     * token field. A null or empty argument returns null.
     */
    public static Map<String, String> getMapToken(String token2) {
        if (token2 != null && !token2.equals("")) {
            token = new HashMap<>();

            token.put("keys", "token");
            token.put("values", token2);
            return token;
        }
        return null;
    }

    /**
     * @assert 判断进度状态
     */
    public static int getRegisteredProgress() {
        // Uses the last comma-separated entry. Strings of length 0 or 1 are skipped, so a
        // one-character progress such as "3" leaves the earlier result in place.
        String str = mUserInfo.getProgress();
        if (str != null && str.length() > 1) {
            String[] array = str.split(",");
            // Only a nonzero result from Utils.isInts moves the page on. For "1,2,3", if isInts
            // returns 3 for the last entry, IndexPageIsLogin becomes 4, one past the last recorded
            // entry.
            if ((Utils.isInts("" + array[array.length - 1])) != 0) {
                IndexPageIsLogin = Integer.parseInt("" + (Utils.isInts("" + array[array.length - 1]))) + 1;
            }
        }
        // Returns the static field rather than a local, so when the progress is unusable the
        // caller gets the value from an earlier call, or 0 if there was none.
        return IndexPageIsLogin;
    }

    //Bugly热更新
    private String TAG = "Bugly Error";

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the other setup, so later steps that use mContext, including Bugly.init,
        // find it set.
        mContext = getApplicationContext();
        mApplication = this;
        initBugly();
        initTinker();
        // 程序崩溃时触发线程 以下用来捕获程序崩溃异常
        Thread.setDefaultUncaughtExceptionHandler(new CashHandler(this));
        // With the property set, each image request Glide makes goes through this OkHttp client.
        // Its interceptor rebuilds the request with the URL passed through OKHttpUtils.serverUrl,
        // the same mapping getSocket applies to its address.
        if (System.getProperty("friendstochat.server") != null) {
            // 设置了服务器地址时, 图片地址也换成该地址
            Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(new OkHttpClient.Builder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder().url(OKHttpUtils.serverUrl(chain.request().url().toString())).build()))
                    .build()));
        }
    }

    /**
     * Returns the in-memory token when it is non-empty, otherwise the value stored under the
     * "token" preference key. Null and "" both count as missing.
     */
    public static String getToken() {
        if (accessTokens != null && !accessTokens.equals("")) {
            return accessTokens;
        } else {
            return MySharedPreferences.getPreferencesData(mContext, "token");
        }
    }

    /**
     * Does the same lookup as getToken for the ambassador token, falling back to the "amtoken" key
     * through a separate preferences accessor.
     */
    public static String getAmbassadoraccessTokens() {
        if (AmbassadoraccessTokens != null && !AmbassadoraccessTokens.equals("")) {
            return AmbassadoraccessTokens;
        } else {
            return MySharedPreferences.getAmnassadorPreferencesData(mContext, "amtoken");
        }
    }

    private void initTinker() {
    }

    /**
     * Assigns the Beta options and both listeners first and calls Bugly.init last, so all of them
     * are in place when initialisation runs. The app's own icon is used for the large icon, the
     * small icon and the banner, and downloads are saved to the public Downloads directory.
     */
    private void initBugly() {
        /* Bugly SDK初始化
        * 参数1：上下文对象
        * 参数2：注册时申请的APPID
        * 参数3：是否开启调试模式，调试模式下会输出'CrashReport'tag的日志
        */
        // 设置是否自动初始化
        Beta.autoInit = true;
        // 设置是否开启自动检查更新
        Beta.autoCheckUpgrade = true;
        // 设置初始化延迟
        Beta.initDelay = 1 * 1000;

        // 设置通知栏大图标，largeIconId为项目中的图片资源;
        Beta.largeIconId = R.mipmap.icon_app;
        // 设置状态栏小图标，smallIconId为项目中的图片资源Id;
        Beta.smallIconId = R.mipmap.icon_app;
        //设置更新弹窗默认展示的banner，defaultBannerId为项目中的图片资源Id;
        Beta.defaultBannerId = R.mipmap.icon_app;
        // 设置sd卡的Download为更新资源保存目录
        Beta.storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Beta.showInterruptedStrategy = false;

        //只允许在主界面显示升级弹窗
        Beta.canShowUpgradeActs.add(MainFragmentActivity.class);

        /**
         * 这里设置了onDownloadListener，所以下载以及下载状态监听只能由开发者自己去处理
         */
        Beta.downloadListener = new DownloadListener() {

            // Each download callback only writes a log line under TAG. Receiving, completing or
            // failing a download takes no other action here.
            @Override
            public void onReceive(DownloadTask task) {
                Log.e(TAG, "downloadListener receive apk file");
            }

            @Override
            public void onCompleted(DownloadTask task) {
                Log.e(TAG, "downloadListener download apk file success");
            }

            @Override
            public void onFailed(DownloadTask task, int code, String extMsg) {
                Log.e(TAG, "downloadListener download apk file fail");
            }

        };

        //这里实现升级结果监听器，有需要的可以实现
        Beta.upgradeStateListener = new UpgradeStateListener() {

            // Like the download callbacks, these upgrade-state callbacks only log, and their
            // boolean argument is not read.
            @Override
            public void onUpgradeFailed(boolean b) {
                Log.e(TAG, "upgradeStateListener upgrade fail");
            }

            @Override
            public void onUpgradeSuccess(boolean b) {
                Log.e(TAG, "upgradeStateListener upgrade success");
            }

            @Override
            public void onUpgradeNoVersion(boolean b) {
                Log.e(TAG, "upgradeStateListener upgrade has no new version");
            }

            @Override
            public void onUpgrading(boolean b) {
                Log.e(TAG, "upgradeStateListener upgrading");
            }

            @Override
            public void onDownloadCompleted(boolean b) {
                Log.e(TAG, "upgradeStateListener download apk file success");
            }

        };
        // 初始化Bugly，开启调试模式
        Bugly.init(mContext, "YOUR_BUGLY_APP_ID", true);
    }

    /**
     * Returns this instance, which is the same object that onCreate stores in mApplication.
     */
    public Application getmApplication() {
        return this;
    }

    /**
     * The platform calls onTerminate only in emulated process environments, so on a real device
     * this release of Beta is normally not reached.
     */
    @Override
    public void onTerminate() {
        super.onTerminate();
        Beta.unInit();
    }

    /**
     * @assert 转化用户字典数据
     */
     public static void ParsingData(JSONObject object) {

        // All arrays are fetched from the response's "data" object first, and the fields are
        // assigned afterwards in the order below. fastjson returns null for a missing key, so a
        // missing array makes its toJSONString call throw. Fields earlier in the assignment order
        // are then already replaced and later ones stay unchanged. childrenRequire is the only key
        // with a fallback.
        JSONArray weightJsonArray = object.getJSONObject("data").getJSONArray("weight");
        JSONArray marryJsonArray = object.getJSONObject("data").getJSONArray("marry");
        JSONArray childrenJsonArray = object.getJSONObject("data").getJSONArray("children");
        JSONArray bloodJsonArray = object.getJSONObject("data").getJSONArray("blood");
        JSONArray marriageExpireJsonArray = object.getJSONObject("data").getJSONArray("marriageExpire");
        JSONArray industryJsonArray = object.getJSONObject("data").getJSONArray("industry");
        JSONArray industry2JsonArray = object.getJSONObject("data").getJSONArray("industry2");
        JSONArray occupationJsonArray = object.getJSONObject("data").getJSONArray("occupation");
        JSONArray occupation2JsonArray = object.getJSONObject("data").getJSONArray("occupation2");
        JSONArray occupation3JsonArray = object.getJSONObject("data").getJSONArray("occupation3");
        JSONArray jobsJsonArray = object.getJSONObject("data").getJSONArray("jobs");
        JSONArray incomeJsonArray = object.getJSONObject("data").getJSONArray("income");
        JSONArray familyJsonArray = object.getJSONObject("data").getJSONArray("family");
        JSONArray educationJsonArray = object.getJSONObject("data").getJSONArray("education");
        JSONArray sportsJsonArray = object.getJSONObject("data").getJSONArray("sports");
        JSONArray musicJsonArray = object.getJSONObject("data").getJSONArray("music");
        JSONArray comicJsonArray = object.getJSONObject("data").getJSONArray("comic");
        JSONArray livestyleJsonArray = object.getJSONObject("data").getJSONArray("livestyle");
        JSONArray moviesJsonArray = object.getJSONObject("data").getJSONArray("movies");
        JSONArray deliciousJsonArray = object.getJSONObject("data").getJSONArray("delicious");
        JSONArray gamesJsonArray = object.getJSONObject("data").getJSONArray("games");
        JSONArray girlLooksJsonArray = object.getJSONObject("data").getJSONArray("girlLooks");
        JSONArray boyLooksJsonArray = object.getJSONObject("data").getJSONArray("boyLooks");
        JSONArray boycharacterJsonArray = object.getJSONObject("data").getJSONArray("boycharacter");
        JSONArray girlcharacterJsonArray = object.getJSONObject("data").getJSONArray("girlcharacter");
        JSONArray senseofworthJsonArray = object.getJSONObject("data").getJSONArray("senseofworth");
        JSONArray ageRequireJsonArray = object.getJSONObject("data").getJSONArray("ageRequire");
        JSONArray incomeRequireJsonArray = object.getJSONObject("data").getJSONArray("incomeRequire");
        JSONArray childrenRequireJsonArray = object.getJSONObject("data").getJSONArray("childrenRequire");
        JSONArray emotionRequireJsonArray = object.getJSONObject("data").getJSONArray("emotionRequire");
        JSONArray houseJsonArray = object.getJSONObject("data").getJSONArray("house");
        JSONArray carsJsonArray = object.getJSONObject("data").getJSONArray("cars");
        JSONArray carHouseRequireJsonArray = object.getJSONObject("data").getJSONArray("carHouseRequire");
        JSONArray areaRequireJsonArray = object.getJSONObject("data").getJSONArray("areaRequire");
        JSONArray smokeRequireJsonArray = object.getJSONObject("data").getJSONArray("smokeRequire");
        JSONArray wineRequireJsonArray = object.getJSONObject("data").getJSONArray("wineRequire");
        JSONArray educationRequireArray = object.getJSONObject("data").getJSONArray("educationRequire");


        // Each array is turned back into JSON text and parsed again into a new List of
        // UserDicDetail, which replaces the field's previous list.
        weight = JSONObject.parseArray(weightJsonArray.toJSONString(), UserDicDetail.class);
        marry = JSONObject.parseArray(marryJsonArray.toJSONString(), UserDicDetail.class);
        children = JSONObject.parseArray(childrenJsonArray.toJSONString(), UserDicDetail.class);
        blood = JSONObject.parseArray(bloodJsonArray.toJSONString(), UserDicDetail.class);
        marriageExpire = JSONObject.parseArray(marriageExpireJsonArray.toJSONString(), UserDicDetail.class);
        industry = JSONObject.parseArray(industryJsonArray.toJSONString(), UserDicDetail.class);
        industry2 = JSONObject.parseArray(industry2JsonArray.toJSONString(), UserDicDetail.class);
        occupation = JSONObject.parseArray(occupationJsonArray.toJSONString(), UserDicDetail.class);
        occupation2 = JSONObject.parseArray(occupation2JsonArray.toJSONString(), UserDicDetail.class);
        occupation3 = JSONObject.parseArray(occupation3JsonArray.toJSONString(), UserDicDetail.class);
        jobs = JSONObject.parseArray(jobsJsonArray.toJSONString(), UserDicDetail.class);
        income = JSONObject.parseArray(incomeJsonArray.toJSONString(), UserDicDetail.class);
        family = JSONObject.parseArray(familyJsonArray.toJSONString(), UserDicDetail.class);
        education = JSONObject.parseArray(educationJsonArray.toJSONString(), UserDicDetail.class);
        sports = JSONObject.parseArray(sportsJsonArray.toJSONString(), UserDicDetail.class);
        music = JSONObject.parseArray(musicJsonArray.toJSONString(), UserDicDetail.class);
        comic = JSONObject.parseArray(comicJsonArray.toJSONString(), UserDicDetail.class);
        livestyle = JSONObject.parseArray(livestyleJsonArray.toJSONString(), UserDicDetail.class);
        movies = JSONObject.parseArray(moviesJsonArray.toJSONString(), UserDicDetail.class);
        delicious = JSONObject.parseArray(deliciousJsonArray.toJSONString(), UserDicDetail.class);
        games = JSONObject.parseArray(gamesJsonArray.toJSONString(), UserDicDetail.class);
        girlLooks = JSONObject.parseArray(girlLooksJsonArray.toJSONString(), UserDicDetail.class);
        boyLooks = JSONObject.parseArray(boyLooksJsonArray.toJSONString(), UserDicDetail.class);
        boycharacter = JSONObject.parseArray(boycharacterJsonArray.toJSONString(), UserDicDetail.class);
        girlcharacter = JSONObject.parseArray(girlcharacterJsonArray.toJSONString(), UserDicDetail.class);
        senseofworth = JSONObject.parseArray(senseofworthJsonArray.toJSONString(), UserDicDetail.class);
        ageRequire = JSONObject.parseArray(ageRequireJsonArray.toJSONString(), UserDicDetail.class);
        incomeRequire = JSONObject.parseArray(incomeRequireJsonArray.toJSONString(), UserDicDetail.class);
        // With no childrenRequire array, the children dictionary is parsed a second time. A
        // response that has children but no childrenRequire therefore gives both fields equal
        // contents in two separate lists.
        if(childrenRequireJsonArray==null){
            childrenRequire = JSONObject.parseArray(childrenJsonArray.toJSONString(), UserDicDetail.class);
        }
        else{
            childrenRequire = JSONObject.parseArray(childrenRequireJsonArray.toJSONString(), UserDicDetail.class);
        }
        emotionRequire = JSONObject.parseArray(emotionRequireJsonArray.toJSONString(), UserDicDetail.class);
        house = JSONObject.parseArray(houseJsonArray.toJSONString(), UserDicDetail.class);
        cars = JSONObject.parseArray(carsJsonArray.toJSONString(), UserDicDetail.class);
        carHouseRequire = JSONObject.parseArray(carHouseRequireJsonArray.toJSONString(), UserDicDetail.class);
        educationRequire = JSONObject.parseArray(educationRequireArray.toJSONString(), UserDicDetail.class);
        areaRequire = JSONObject.parseArray(areaRequireJsonArray.toJSONString(), UserDicDetail.class);
        smokeRequire = JSONObject.parseArray(smokeRequireJsonArray.toJSONString(), UserDicDetail.class);
        wineRequire = JSONObject.parseArray(wineRequireJsonArray.toJSONString(), UserDicDetail.class);
    }


    /**
     * 单例Socket，防止客户端发起多次重复的连接
     */
    public static Socket getSocket(String token) {
        try {
            // Created only when no socket exists yet, and later calls return the same instance.
            // IO.socket builds the client without connecting, so the caller must still connect it.
            if (mSocket == null) {
                // The base address goes through OKHttpUtils.serverUrl before IO.socket parses it,
                // the same mapping the Glide interceptor applies to image URLs.
                mSocket = IO.socket(OKHttpUtils.serverUrl("http://203.0.113.10:9099"));
            }
        } catch (URISyntaxException e) {
            // An address that IO.socket cannot parse is rethrown as an unchecked exception, so
            // callers need no catch block and the failure surfaces at the call.
            throw new RuntimeException(e);
        }
        return mSocket;
    }
}
