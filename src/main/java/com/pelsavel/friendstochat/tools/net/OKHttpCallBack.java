/*
 * Base callback for OKHttpUtils.enqueue: every caller must write onSuccess, while HTTP errors and
 * failed calls are only logged unless a subclass overrides them.
 */
package com.pelsavel.friendstochat.tools.net;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;

/**
 * OKHttpUtils 的回调, 在网络线程执行
 */
public abstract class OKHttpCallBack {

    private static final String TAG = "OKHttpCallBack";

    /**
     * @param response 响应内容(字符串)
     */
    public abstract void onSuccess(Object response);

    /**
     * @param code 非2xx的HTTP状态码
     */
    public void onError(int code) {
        Log.e(TAG, "HTTP error " + code);
    }

    public void onFailure(Call call, IOException e) {
        Log.e(TAG, "request failed: " + call.request().url(), e);
    }
}
