/*
 * Static helpers used across screens: device and app info, lenient number parsing, distance, click
 * throttling, VIP and quota texts, permissions, keyboard and window settings, EventBus posting,
 * and the prompt to log in or complete the profile. Its only state is lastClickTime; the VIP check
 * and the prompt read the app-wide app.mUserInfo, app.mLogins and app.IndexMissProgress. Both
 * getUnti forms and the prompt rely on isInts and plain string checks to turn text into numbers or
 * choices.
 */
package com.pelsavel.friendstochat.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.CertificationActivity;
import com.pelsavel.friendstochat.activity.LoginActivity;
import com.pelsavel.friendstochat.activity.ScreenPhotoActivity;
import com.pelsavel.friendstochat.activity.UserInfoActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.Business.FaceAuthActivity;
import com.pelsavel.friendstochat.view.DialogView.IsSupplementaryInformationDialog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Shared by every caller of isMultiClick, so an accepted tap on one button also blocks taps on
     * any other for a second.
     */
    private static long lastClickTime;

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSDKVersionNumber() {
        return Build.VERSION.SDK_INT;
    }

    public static int getScreenHeightPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppVersionName(Context context) {
        try {
            // Looks up this app's own package; "" comes back if the lookup throws.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * 整数, 不是数字时为0
     */
    public static int isInts(String str) {
        try {
            // Trimming lets " 12 " parse as 12; null, "", "1.5" and overflow such as "99999999999"
            // all throw and give 0, so 0 also stands for "not a number".
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 小数, 不是数字时为0
     */
    public static double isDouble(String str) {
        try {
            // Same lenient rules: "3.5 " gives 3.5, null or "abc" gives 0; Double.parseDouble also
            // accepts forms such as "NaN".
            return Double.parseDouble(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 两点间距离(米)
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        // distanceBetween writes the meters into results[0]; with an array of length 1 only the
        // distance is filled, not the bearings.
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }

    /**
     * 防止连续点击: 距上次点击超过1秒返回true
     */
    public static boolean isMultiClick() {
        long now = System.currentTimeMillis();
        // E.g. taps at t, t+600 and t+1200 ms: first true, second false and not recorded, third
        // true because it is 1200 ms after t. Rejected taps never move the mark.
        if (now - lastClickTime < 1000) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    /**
     * 当前登录用户不是VIP(用户资料的isVip不为"1")时为true, 走服务器流程
     */
    public static boolean isNotUserInfoVip() {
        // A missing user counts as not VIP; getIsVip never returns null, so equals cannot hit
        // null.
        return app.mUserInfo == null || !app.mUserInfo.getIsVip().equals("1");
    }

    /**
     * 剩余聊天额度: time 数量, unit 单位(条/天...)
     */
    public static String getUnti(String time, String unit) {
        // isInts makes "", null, "abc" and negatives all at most 0, so any of them gives the buy
        // prompt; e.g. ("3", "天") gives "剩3天".
        if (isInts(time) <= 0) {
            return "请先购买服务";
        }
        return "剩" + isInts(time) + (unit == null ? "" : unit);
    }

    /**
     * 商品价格说明: 价格 + 有效数量(effectTime, 为空时用days) + 单位
     */
    public static String getUnti(String price, String unit, String effectTime, String days) {
        // effectTime wins when non-empty; e.g. ("30", "天", "", "7") gives "30元/7天", and with both
        // counts empty just "30元".
        String count = effectTime == null || effectTime.equals("") ? days : effectTime;
        if (count == null || count.equals("")) {
            return price + "元";
        }
        return price + "元/" + count + (unit == null ? "" : unit);
    }

    public static void callPhone(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static boolean checkPermissionAllGranted(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 目录下所有文件名
     */
    public static List<String> getFilesAllName(Context context, String dirPath) {
        // Only regular files directly inside the folder are listed, not subfolders; a missing or
        // unreadable folder gives an empty list.
        List<String> names = new ArrayList<>();
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    names.add(file.getName());
                }
            }
        }
        return names;
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so there is still a window token to
        // pass.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void setAdjustPan(Activity activity) {
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * 发送EventBus事件, 接收方按 WorkConstants.EventDealWith 处理
     */
    public static void loadData(Object event) {
        // Delivered to subscribers for the event's type on the default bus.
        EventBus.getDefault().post(event);
    }

    /**
     * 提示登录("0")或完善资料("1"), 确认后打开登录页或第一个未完成的资料页
     */
    public static void setShowBackData(final Activity activity, String tip, String type) {
        IsSupplementaryInformationDialog dialog = new IsSupplementaryInformationDialog(activity, R.style.Dialog, tip, type);
        dialog.setBackDataOpration(new IsSupplementaryInformationDialog.BackDataOperation() {
            @Override
            public void setData(String result) {
                // Any result other than this exact string, as the dialog reports it, closes
                // without opening a page.
                if (!result.equals("suceeceful")) {
                    return;
                }
                // mLogins "0" sends the user to LoginActivity and takes priority over profile
                // progress.
                if (app.mLogins.equals("0")) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    intent.putExtra("Log", "FriendSquareIntroductionDetailFragment");
                    activity.startActivity(intent);
                } else if (app.IndexMissProgress.size() > 0) {
                    // Only the first entry is used; e.g. "5" falls in the 3 to 7 band and opens
                    // CertificationActivity, "" or other text becomes 0 and opens
                    // UserInfoActivity, and anything above 8 opens nothing.
                    int page = isInts(app.IndexMissProgress.get(0));
                    if (page <= 1) {
                        activity.startActivity(new Intent(activity, UserInfoActivity.class));
                    } else if (page <= 2) {
                        activity.startActivity(new Intent(activity, ScreenPhotoActivity.class));
                    } else if (page <= 7) {
                        activity.startActivity(new Intent(activity, CertificationActivity.class));
                    } else if (page <= 8) {
                        activity.startActivity(new Intent(activity, FaceAuthActivity.class));
                    }
                }
            }
        });
        dialog.show();
    }
}
