/*
 * Stores and reads string values in three private preference files, one save and get pair per
 * file, so a value saved through one pair is visible only to the getter of the same pair. Saves
 * call commit(), which writes synchronously on the calling thread, and its result is ignored.
 */
package com.pelsavel.friendstochat.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class MySharedPreferences {
    //保存
    public static void saveSharedPreferences(Context mContext, String key, String mData) {
        SharedPreferences preferences = mContext.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        preferences.edit().putString(key, mData).commit();
    }

    //获取
    public static String getPreferencesData(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences("USERINFO", Context.MODE_PRIVATE);
        // A missing key returns "", so callers cannot tell an absent value from a saved empty
        // string.
        return preferences.getString(key, "");
    }

    //保存
    public static void saveAmnassadorSharedPreferences(Context mContext, String key, String mData) {
        // Same pattern as above but on the file USERASPFINFO, separate from USERINFO.
        SharedPreferences preferences = mContext.getSharedPreferences("USERASPFINFO", Context.MODE_PRIVATE);
        preferences.edit().putString(key, mData).commit();
    }

    //获取
    public static String getAmnassadorPreferencesData(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences("USERASPFINFO", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
    //保存
    public static void saveWXSharedPreferences(Context mContext, String key, String mData) {
        SharedPreferences preferences = mContext.getSharedPreferences("WXUSERINFO", Context.MODE_PRIVATE);
        preferences.edit().putString(key, mData).commit();
    }
    //获取
    public static String getWXPreferencesData(Context mContext, String key) {
        SharedPreferences preferences = mContext.getSharedPreferences("WXUSERINFO", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }
}
