// Stand-in backend paths for the chat screens: message history of a pair or a group, read marks, picture upload, the greeting reply template
// and the emoji pictures.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ChatRoutes {

    static void add(Backend b) {
        JSONObject goods = Backend.seed("goods.json");

        // The pair's whole history; under /app/ (the older chat, which keeps the rest itself) only the offline messages: the peer's
        // messages that the viewer's socket was not handed, each answered once.
        for (String path : new String[]{"rest/imMessage/selectFriendsMessage", "app/rest/imMessage/selectFriendsMessage"}) {
            boolean offline = path.startsWith("app/");
            b.route(path, r -> {
                JSONObject viewer = b.user(r);
                if (viewer == null) {
                    return Backend.fail("请先登录");
                }
                String me = viewer.getString("userId");
                String them = r.get("toId");
                Predicate<JSONObject> toMe = m -> m.getString("groupId") == null && them.equals(m.getString("fromId")) && me.equals(m.getString("toId"));
                Predicate<JSONObject> toThem = m -> m.getString("groupId") == null && me.equals(m.getString("fromId")) && them.equals(m.getString("toId"));
                JSONObject page = SquareRoutes.page(newestFirst(b, offline ? toMe.and(m -> !"1".equals(m.getString("received"))) : toMe.or(toThem)), r);
                if (offline) {
                    page.getJSONArray("records").forEach(message -> ((JSONObject) message).put("received", "1"));
                }
                return Backend.answer("0", page);
            });
        }
        b.route("rest/imMessage/updateReadStatus", r -> {
            JSONObject viewer = b.user(r);
            if (viewer == null) {
                return Backend.fail("请先登录");
            }
            for (JSONObject message : b.messages) {
                if (viewer.getString("userId").equals(message.getString("toId")) && String.valueOf(r.get("toId")).equals(message.getString("fromId"))) {
                    message.put("read", "1");
                }
            }
            return Backend.answer("0", null);
        });
        b.route("rest/imGroup/getGroupMessagePage", r -> {
            if (b.user(r) == null) {
                return Backend.fail("请先登录");
            }
            return Backend.answer("0", SquareRoutes.page(newestFirst(b, m -> String.valueOf(r.get("groupId")).equals(m.getString("groupId"))), r));
        });
        b.route("rest/goods/findHelloTemplate", r -> {
            List<?> templates = goods.getJSONArray("hello").getJSONObject(0).getJSONArray("list");
            return Backend.answer("0", ((JSONObject) templates.get(b.random.nextInt(templates.size()))).getString("mesTemplate"));
        });
        b.route("api/baseUser/upload", r -> {
            if (b.user(r) == null || r.file == null) {
                return Backend.fail(r.file == null ? "没有文件" : "请先登录");
            }
            String path = "upload/" + Backend.newToken() + ".jpg";
            b.files.put(path, r.file);
            return Backend.answer("0", path);
        });
        b.route("emoji/*", r -> emoji(Integer.parseInt(r.path.replaceAll("\\D", ""))));
    }

    /** The emoji list's picture number n: a placeholder, one solid circle in a colour of its own. */
    static byte[] emoji(int n) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(n * 0.618f, 0.8f, 0.9f));
        g.fillOval(4, 4, 56, 56);
        g.dispose();
        return Backend.encode(image, "png");
    }

    static List<JSONObject> newestFirst(Backend b, Predicate<JSONObject> test) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject message : b.messages) {
            if (test.test(message)) {
                found.add(0, message);
            }
        }
        return found;
    }
}
