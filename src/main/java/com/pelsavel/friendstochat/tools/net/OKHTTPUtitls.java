/*
 * Blocking POST helpers for use off the main thread. The JSON post and the multipart upload each
 * build a body and pass it to execute. execute rewrites the URL through OKHttpUtils.serverUrl,
 * adds an optional token header, and runs the call on OKHttpUtils' shared client.
 */
package com.pelsavel.friendstochat.tools.net;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 同步请求(在子线程调用)
 */
public class OKHTTPUtitls {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final MediaType FILE = MediaType.parse("application/octet-stream");

    /**
     * POST json, token 放在请求头 token 中, 返回响应内容
     */
    public static String post(String url, String json, String token) throws IOException {
        return execute(url, RequestBody.create(JSON, json), token);
    }

    /**
     * 上传文件: params 作为表单字段, 文件字段名 file
     */
    public static String upLoadFile(String url, Map<String, Object> params, File file) throws IOException {
        return upLoadFile(url, params, file, null);
    }

    public static String upLoadFile(String url, Map<String, Object> params, File file, String token) throws IOException {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (Map.Entry<String, Object> param : params.entrySet()) {
            body.addFormDataPart(param.getKey(), String.valueOf(param.getValue()));
        }
        // The file part is always named "file" and follows the form fields; String.valueOf turns
        // each field value into text, so a null value is sent as "null".
        body.addFormDataPart("file", file.getName(), RequestBody.create(FILE, file));
        return execute(url, body.build(), token);
    }

    private static String execute(String url, RequestBody body, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(OKHttpUtils.serverUrl(url)).post(body);
        if (token != null) {
            request.header("token", token);
        }
        try (Response response = OKHttpUtils.client.newCall(request.build()).execute()) {
            // The body text is returned whatever the status code, and try-with-resources closes
            // the response after reading it.
            return response.body().string();
        }
    }
}
