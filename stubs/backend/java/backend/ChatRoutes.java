// Stand-in backend paths for the chat screens: message history of a pair or a group, read marks, picture upload and the greeting reply template.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

class ChatRoutes {

    static void add(Backend b) {
        JSONObject goods = Backend.seed("goods.json");

        b.route("rest/imMessage/selectFriendsMessage", r -> {
            JSONObject viewer = b.user(r);
            if (viewer == null) {
                return Backend.fail("请先登录");
            }
            String me = viewer.getString("userId");
            String them = r.get("toId");
            return Backend.answer("0", SquareRoutes.page(newestFirst(b, m -> m.getString("groupId") == null
                    && (me.equals(m.getString("fromId")) && them.equals(m.getString("toId")) || them.equals(m.getString("fromId")) && me.equals(m.getString("toId")))), r));
        });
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
