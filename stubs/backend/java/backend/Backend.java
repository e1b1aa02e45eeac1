// Stand-in for the app's backend, which can't be had: one loopback port serves its HTTP paths and its socket.io chat (netty-socketio).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import javax.imageio.ImageIO;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelPipeline;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.FullHttpResponse;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpMethod;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.handler.codec.http.multipart.Attribute;
import io.netty.handler.codec.http.multipart.FileUpload;
import io.netty.handler.codec.http.multipart.HttpPostRequestDecoder;
import io.netty.handler.codec.http.multipart.InterfaceHttpData;

public class Backend {

    /** What a route gets: the path's parameters (query, form or JSON body), the token, the uploaded file. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public JSONObject body = new JSONObject();
        public String token;
        public byte[] file;

        Request(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = params.get(name);
            return value != null ? value : body.getString(name);
        }
    }

    final Map<String, Function<Request, Object>> routes = new HashMap<>();
    public final Map<String, JSONObject> users = new ConcurrentHashMap<>();
    public final Map<String, String> tokens = new ConcurrentHashMap<>();
    public final Map<String, String> captchas = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final Map<String, SocketIOClient> online = new ConcurrentHashMap<>();
    public final List<JSONObject> messages = new CopyOnWriteArrayList<>();
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public final List<JSONObject> activities = new CopyOnWriteArrayList<>();
    public final List<JSONObject> notices = new CopyOnWriteArrayList<>();
    public final List<JSONObject> applies = new CopyOnWriteArrayList<>();
    public final List<JSONObject> likes = new CopyOnWriteArrayList<>();
    final Map<String, Set<String>> groups = new ConcurrentHashMap<>();
    final JSONObject dictionaries = seed("dictionaries.json");
    final Random random = new Random();
    SocketIOServer server;

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        Backend backend = new Backend().start(port);
        System.out.println("backend stand-in on http://127.0.0.1:" + backend.port());
    }

    public static JSONObject seed(String name) {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/" + name)) {
            return JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8), Feature.OrderedField);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int freePort() {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public Backend start(int port) {
        UserRoutes.add(this);
        SquareRoutes.add(this);
        RegisterRoutes.add(this);
        ChatRoutes.add(this);
        MineRoutes.add(this);
        OrderRoutes.add(this);
        MessageRoutes.add(this);
        AmbassadorRoutes.add(this);
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port == 0 ? freePort() : port);
        config.setAllowCustomRequests(true);
        server = new SocketIOServer(config);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addBefore(WRONG_URL_HANDLER, "rest", new Rest());
            }
        });
        Chat.add(this);
        server.start();
        return this;
    }

    public int port() {
        return server.getConfiguration().getPort();
    }

    public void stop() {
        server.stop();
    }

    public void route(String path, Function<Request, Object> handler) {
        routes.put(path, handler);
    }

    /** The user that a token was given to, or null. */
    public JSONObject user(Request request) {
        String userId = request.token == null ? null : tokens.get(request.token);
        return userId == null ? null : users.get(userId);
    }

    public static JSONObject answer(String status, Object data) {
        JSONObject answer = new JSONObject();
        answer.put("status", status);
        answer.put("data", data);
        return answer;
    }

    public static JSONObject fail(String message) {
        JSONObject answer = answer("-1", null);
        answer.put("message", message);
        return answer;
    }

    public String code(int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        return code.toString();
    }

    /** A JPEG with the text drawn on it, as "data:image/jpeg;base64,...". */
    public static String picture(String text) {
        BufferedImage image = new BufferedImage(120, 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 40);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 26));
        g.drawString(text, 12, 30);
        g.dispose();
        return "data:image/jpeg;base64," + Base64.getEncoder().encodeToString(encode(image, "jpg"));
    }

    /** The image as a file of the format ("jpg", "png"). */
    static byte[] encode(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** "/yd-app//rest/x", "/app/rest/x" and "/chat-app/rest/x" are one path, "rest/x"; so are the IM hosts' "/yd-im/im/x", "/im-api/im/x" and "/chat-im/im/x", "im/x". */
    static String normalize(String path) {
        return clean(path).replaceFirst("^(yd-app|app|chat-app|yd-im|im-api|chat-im)/(?=.)", "");
    }

    /** The path without doubled, leading or trailing slashes. */
    static String clean(String path) {
        return path.replaceAll("/+", "/").replaceAll("^/|/$", "");
    }

    class Rest extends SimpleChannelInboundHandler<FullHttpRequest> {
        Rest() {
            super(false);
        }

        @Override
        protected void channelRead0(ChannelHandlerContext ctx, FullHttpRequest http) throws Exception {
            QueryStringDecoder query = new QueryStringDecoder(http.uri());
            // A route registered with its prefix ("app/rest/x") answers that path alone; "dir/*" answers each file of dir; a stored upload's path answers its bytes.
            String full = clean(query.path());
            String path = routes.containsKey(full) ? full : normalize(full);
            Function<Request, Object> route = routes.getOrDefault(path, routes.get(path.replaceFirst("[^/]+$", "*")));
            if (route == null && files.containsKey(full)) {
                route = r -> files.get(full);
            }
            if (route == null) {
                ctx.fireChannelRead(http);
                return;
            }
            Request request = new Request(path);
            query.parameters().forEach((k, v) -> request.params.put(k, v.get(0)));
            String type = http.headers().get(HttpHeaderNames.CONTENT_TYPE, "");
            if (http.method() == HttpMethod.POST && (type.contains("form") || type.contains("multipart"))) {
                HttpPostRequestDecoder decoder = new HttpPostRequestDecoder(http);
                for (InterfaceHttpData data : decoder.getBodyHttpDatas()) {
                    if (data instanceof FileUpload) {
                        request.file = ((FileUpload) data).get();
                    } else if (data instanceof Attribute) {
                        request.params.put(data.getName(), ((Attribute) data).getValue());
                    }
                }
                decoder.destroy();
            } else if (http.content().readableBytes() > 0) {
                String text = http.content().toString(StandardCharsets.UTF_8);
                if (text.trim().startsWith("{")) {
                    request.body = JSON.parseObject(text);
                }
            }
            request.token = http.headers().get("token", request.get("token"));
            Object result;
            synchronized (Backend.this) {
                result = route.apply(request);
            }
            http.release();
            byte[] bytes = result instanceof byte[] ? (byte[]) result : JSON.toJSONString(result).getBytes(StandardCharsets.UTF_8);
            FullHttpResponse response = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1, HttpResponseStatus.OK, Unpooled.wrappedBuffer(bytes));
            response.headers().set(HttpHeaderNames.CONTENT_TYPE, result instanceof byte[] ? "image/png" : "application/json;charset=UTF-8");
            response.headers().setInt(HttpHeaderNames.CONTENT_LENGTH, bytes.length);
            ctx.writeAndFlush(response).addListener(ChannelFutureListener.CLOSE);
        }
    }

    public static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
