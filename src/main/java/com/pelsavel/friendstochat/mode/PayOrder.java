/*
 * Holds four payment fields with getters that map null to "", and genSign turns a filled PayOrder
 * into the signature string sent along with them. The signature covers every field, so all four
 * must be set before signing, and a field changed afterwards makes the signature no longer match.
 */
package com.pelsavel.friendstochat.mode;

import com.pelsavel.friendstochat.tools.WorkConstants;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

public class PayOrder {
    //商户API密钥（在微信商户平台设置），用于本地签名
    private static final String API_KEY = "YOUR_WX_API_KEY";

    private String appId;
    private String nonceStr;
    private String prepay_id;
    private String timeStamp;

    public String getAppId() {
        return appId == null ? "" : appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getNonceStr() {
        return nonceStr == null ? "" : nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getPrepay_id() {
        return prepay_id == null ? "" : prepay_id;
    }

    public void setPrepay_id(String prepay_id) {
        this.prepay_id = prepay_id;
    }

    public String getTimeStamp() {
        return timeStamp == null ? "" : timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * 微信支付签名：把调起支付的参数（appid、noncestr、package、partnerid、prepayid、timestamp）按参数名排序，
     * 拼成 k=v&...&key=商户密钥，取MD5并转大写。
     */
    public String genSign(PayOrder info) {
        // TreeMap sorts keys in natural String order, giving appid, noncestr, package, partnerid,
        // prepayid, timestamp; the join below depends on that order.
        Map<String, String> params = new TreeMap<>();
        // Reads the argument's getters, not this object's fields, so a null field enters as an
        // empty value, e.g. "appid=&".
        params.put("appid", info.getAppId());
        params.put("noncestr", info.getNonceStr());
        params.put("package", "Sign=WXPay");
        params.put("partnerid", WorkConstants.WX_Merchants);
        params.put("prepayid", info.getPrepay_id());
        params.put("timestamp", info.getTimeStamp());
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        }
        sb.append("key=").append(API_KEY);
        try {
            // The MD5 digest is 16 bytes and %02X writes each as two uppercase hex digits, so the
            // result is always 32 characters; byte -1 prints as FF.
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : md5) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Checked exceptions from getInstance or getBytes come out as a RuntimeException with
            // the cause attached.
            throw new RuntimeException(e);
        }
    }
}
