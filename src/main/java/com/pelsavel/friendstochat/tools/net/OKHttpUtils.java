/*
 * Builds and sends asynchronous GET requests and holds the one OkHttpClient that OKHTTPUtitls also
 * uses. A Builder collects a URL and query parameters, and build() passes the URL through
 * serverUrl before appending them. enqueue() adds an optional header and sends the outcome to an
 * OKHttpCallBack. serverUrl lets a system property point every matching backend address at another
 * server.
 */
package com.pelsavel.friendstochat.tools.net;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 异步GET请求: newBuilder().url(..).get().addParam(..).build().enqueue(callBack, tokenMap)
 */
public class OKHttpUtils {

    static final OkHttpClient client = new OkHttpClient();

    // 后台固定地址: http://203.0.113.x[:port], http(s)://im.*.example[:port] 和图片地址 oss.*, cdn, files, media.example
    private static final Pattern BACKEND = Pattern.compile(
            "^(http://203\\.0\\.113\\.\\d+|https?://(im|oss|cdn|files|media)(\\.[^/?#:]+)?\\.example)(:\\d+)?(?=[/?#]|$)");

    /**
     * 设置了系统属性 friendstochat.server 时, 把后台地址换成该地址(路径和参数不变); 其他地址原样返回
     */
    public static String serverUrl(String url) {
        String server = System.getProperty("friendstochat.server");
        if (server == null || server.isEmpty() || url == null) {
            return url;
        }
        // The pattern is anchored at the start, and its lookahead ends the match at the end of the
        // host or port, so m.end() is where the path or query begins.
        Matcher m = BACKEND.matcher(url);
        if (!m.find()) {
            return url;
        }
        if (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        // Example: server "S/" and a matching "B:9000/api?x=1" give "S" plus "/api?x=1"; the port
        // belongs to the match, so it is replaced too.
        return server + url.substring(m.end());
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    private final HttpUrl url;

    private OKHttpUtils(Builder builder) {
        // The override is applied before parsing. Parameters follow insertion order in the
        // LinkedHashMap, and a repeated key keeps its first position but takes its last value.
        HttpUrl.Builder urlBuilder = HttpUrl.get(serverUrl(builder.url)).newBuilder();
        for (Map.Entry<String, String> param : builder.params.entrySet()) {
            urlBuilder.addQueryParameter(param.getKey(), param.getValue());
        }
        url = urlBuilder.build();
    }

    /**
     * tokenMap 为 {"keys": 头名称, "values": 值}, 作为请求头发送; 为null时不带token
     * 回调在网络线程执行
     */
    public void enqueue(final OKHttpCallBack callBack, Map<String, String> tokenMap) {
        Request.Builder request = new Request.Builder().url(url).get();
        if (tokenMap != null) {
            request.header(tokenMap.get("keys"), tokenMap.get("values"));
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Non-2xx responses go to onError with the status code, and finally closes the
                    // response even if a callback throws; all callbacks run on OkHttp's thread.
                    if (response.isSuccessful()) {
                        callBack.onSuccess(response.body().string());
                    } else {
                        callBack.onError(response.code());
                    }
                } finally {
                    response.close();
                }
            }
        });
    }

    public static class Builder {
        private String url;
        private final Map<String, String> params = new LinkedHashMap<>();

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        // 只有GET请求
        public Builder get() {
            return this;
        }

        public Builder addParam(String key, Object value) {
            params.put(key, String.valueOf(value));
            return this;
        }

        public OKHttpUtils build() {
            return new OKHttpUtils(this);
        }
    }
}
