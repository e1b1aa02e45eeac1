// Stand-in backend paths for the mine tab: the user's counters, matchmaking history, activities joined, visits and likes lists.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiPredicate;

import static backend.SquareRoutes.list;

class MineRoutes {

    static void add(Backend b) {
        b.route("rest/userDetail/userCountInfo", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            String id = me.getString("userId");
            JSONObject data = new JSONObject(true);
            data.put("infoCount", String.valueOf(b.messages.stream().filter(m -> "1".equals(m.getString("isHello")) && id.equals(m.getString("toId"))).count()));
            data.put("fateCount", String.valueOf(list(me, "pullWires").size()));
            data.put("myFoot", String.valueOf(people(b, me, MineRoutes::visited).size()));
            data.put("footMy", String.valueOf(people(b, me, (x, y) -> visited(y, x)).size()));
            data.put("myAttention", String.valueOf(people(b, me, MineRoutes::likes).size()));
            data.put("attentionMe", String.valueOf(people(b, me, (x, y) -> likes(y, x)).size()));
            data.put("attention", String.valueOf(people(b, me, (x, y) -> likes(x, y) && likes(y, x)).size()));
            data.put("myActivity", String.valueOf(joined(b, me).size()));
            data.put("dateMe", "0");
            data.put("blackName", String.valueOf(list(me, "blacks").size()));
            return Backend.answer("0", data);
        });
        b.route("rest/pullWires/selectPullWires", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object item : list(me, "pullWires")) {
                JSONObject wire = (JSONObject) item;
                JSONObject user = b.users.get(wire.getString("toUserId"));
                if (user != null && wire.getString("serviceResult").equals(r.get("serviceResult"))) {
                    found.add(0, new JSONObject(true).fluentPut("inTime", wire.getString("inTime")).fluentPut("nickName", user.getString("nickName"))
                            .fluentPut("photo", user.getString("photo")).fluentPut("userNo", user.getString("userNo")));
                }
            }
            JSONObject data = new JSONObject(true);
            JSONObject set = me.getJSONObject("lineSet");
            data.put("oddTimes", set == null ? "0次" : set.getIntValue("times") + "次");
            data.put("endTime", set == null ? "" : LocalDate.now().plusDays(set.getIntValue("days")).toString());
            data.put("page", SquareRoutes.page(found, r));
            return Backend.answer("0", data);
        });
        b.route("api/activity/selectMyActivityPage", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject activity : joined(b, me)) {
                List<String> photos = new ArrayList<>();
                for (Object sign : list(activity, "signs")) {
                    JSONObject user = b.users.get(((JSONObject) sign).getString("userId"));
                    if (user != null && "1".equals(((JSONObject) sign).getString("signState"))) {
                        photos.add(user.getString("photo"));
                    }
                }
                found.add(SquareRoutes.row(b, activity, me).fluentPut("photoAbris", photos));
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        people(b, "rest/userDetail/myFoot", MineRoutes::visited);
        people(b, "rest/userDetail/footMy", (me, other) -> visited(other, me));
        people(b, "rest/userDetail/myAttentionList", MineRoutes::likes);
        people(b, "rest/userDetail/attentionMeList", (me, other) -> likes(other, me));
        people(b, "rest/userDetail/attentionList", (me, other) -> likes(me, other) && likes(other, me));
    }

    /** A page of the members that stand in the given relation to the user, as the mine lists read them. */
    static void people(Backend b, String path, BiPredicate<JSONObject, JSONObject> relation) {
        b.route(path, r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject user : people(b, me, relation)) {
                JSONObject visit = visit(me, user) != null ? visit(me, user) : visit(user, me);
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"userId", "nickName", "age", "industryLogo"}) {
                    row.put(key, user.getString(key));
                }
                row.put("photoAbri", user.getString("photo"));
                row.put("updateTime", visit == null ? "" : visit.getString("updateTime"));
                found.add(row);
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
    }

    static List<JSONObject> people(Backend b, JSONObject me, BiPredicate<JSONObject, JSONObject> relation) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : b.users.values()) {
            if (user != me && relation.test(me, user)) {
                found.add(user);
            }
        }
        found.sort((x, y) -> x.getString("userId").compareTo(y.getString("userId")));
        return found;
    }

    static boolean likes(JSONObject from, JSONObject to) {
        return list(from, "attentions").contains(to.getString("userId"));
    }

    static boolean visited(JSONObject from, JSONObject to) {
        return visit(from, to) != null;
    }

    static JSONObject visit(JSONObject from, JSONObject to) {
        return SquareRoutes.find(list(from, "visits"), v -> v.getString("userId").equals(to.getString("userId")));
    }

    /** The activities the user signed up for. */
    static List<JSONObject> joined(Backend b, JSONObject me) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject activity : b.activities) {
            if (SquareRoutes.find(list(activity, "signs"), s -> s.getString("userId").equals(me.getString("userId")) && "1".equals(s.getString("signState"))) != null) {
                found.add(activity);
            }
        }
        return found;
    }
}
