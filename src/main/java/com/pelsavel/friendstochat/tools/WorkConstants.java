/*
 * Holds app-wide static values: an event-type slot, the WeChat app id and merchant id, and picture
 * folders built under a friendstochat directory on external storage.
 */
package com.pelsavel.friendstochat.tools;

import android.os.Environment;

/**
 * 全局常量
 */
public class WorkConstants {
    // EventBus事件类型: 发送前设置, 接收方按值处理
    public static int EventDealWith = 0;

    // 微信开放平台AppID和商户号(此处未知, 需按应用的注册信息填写)
    public static String WX_APPID = "";
    public static String WX_Merchants = "";

    private static final String ROOT = Environment.getExternalStorageDirectory().getPath() + "/friendstochat/";
    // 表情包图片目录
    public static String emojiPath_Temp = ROOT + "emoji/";
    // 拍照图片目录
    public static String photoPath_Temp = ROOT + "photo/";
    // 剪切后图片目录
    public static String photoPath_cut = ROOT + "cut/";
}
