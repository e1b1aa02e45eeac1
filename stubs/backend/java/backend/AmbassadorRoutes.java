// Stand-in backend paths for the love ambassadors: their profile, invitation codes, developed members, VIP and recommended users, bank cards.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BiFunction;

class AmbassadorRoutes {

    static void add(Backend b) {
        JSONObject seed = Backend.seed("drp.json");
        JSONObject ambassador = seed.getJSONObject("ambassador");
        ambassador.put("applyTime", day(ambassador.getString("applyTime")));
        for (Object member : seed.getJSONArray("members")) {
            ((JSONObject) member).put("inTime", day(((JSONObject) member).getString("inTime")));
        }
        ambassador.put("drpMembers", seed.getJSONArray("members"));
        b.users.put(ambassador.getString("userId"), ambassador);

        b.route("rest/drp/getDrpUserByUserId", r -> ambassador(b, r, (me, members) -> {
            if (!me.containsKey("applyTime")) {
                me.put("applyTime", SquareRoutes.time(System.currentTimeMillis()));
            }
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"userName", "nickName", "phone", "idCode", "applyTime"}) {
                data.put(key, SquareRoutes.text(me, key));
            }
            data.put("face", me.containsKey("faceAuthResult") ? me.getString("faceAuthResult") : "0");
            data.put("photo", file(SquareRoutes.text(me, "photo")));
            data.put("drpHImg", file(SquareRoutes.text(me, "drpHImg")));
            return Backend.answer("0", data);
        }));
        b.route("rest/drp/saveDrpUser", r -> ambassador(b, r, (me, members) -> {
            for (String key : new String[]{"nickName", "photo"}) {
                if (r.get(key) != null) {
                    me.put(key, r.get(key));
                }
            }
            return Backend.answer("0", null);
        }));
        b.route("rest/drp/selectDrpQrCodeByType", r -> ambassador(b, r, (me, members) -> {
            String id = me.getString("userId");
            String code = r.get("codeType");
            // The poster and invite links use reserved ".example" hosts, so the app gets a
            // well-formed "poster,invite" pair that points nowhere reachable.
            return Backend.answer("0", SquareRoutes.text(me, "drpHImg").isEmpty() ? ""
                    : file("drp/poster/" + code + "_" + id + ".jpg") + ",https://m.example/drp/invite?codeType=" + code + "&drpId=" + id);
        }));
        b.route("rest/drp/selectUserFirstMember", r -> ambassador(b, r, (me, members) -> {
            LocalDate today = LocalDate.now();
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject member : members) {
                LocalDate day = LocalDate.parse(member.getString("inTime").substring(0, 10));
                if (!member.getString("level").equals(r.get("level")) || ("0".equals(r.get("timeType")) && !day.equals(today))
                        || ("1".equals(r.get("timeType")) && day.isBefore(today.minusDays(6)))) {
                    continue;
                }
                JSONObject row = member.clone();
                JSONObject user = b.users.get(SquareRoutes.text(member, "userId"));
                if (user != null) {
                    row.put("userName", user.getString("userName"));
                }
                found.add(row);
            }
            found.sort((x, y) -> y.getString("inTime").compareTo(x.getString("inTime")));
            return Backend.answer("0", SquareRoutes.page(found, r)).fluentPut("total", found.size());
        }));
        b.route("rest/drp/queryVip", r -> ambassador(b, r, (me, members) -> Backend.answer("0", SquareRoutes.page(users(b, members, true), r))));
        b.route("rest/drp/recommend", r -> ambassador(b, r, (me, members) -> Backend.answer("0", SquareRoutes.page(users(b, members, false), r))));
        b.route("rest/drp/selectDrpBankInfo", r -> ambassador(b, r, (me, members) -> {
            JSONObject data = SquareRoutes.page(SquareRoutes.list(me, "bankCards").toJavaList(JSONObject.class), r);
            return Backend.answer("0", data.getJSONArray("records"));
        }));
        b.route("rest/drp/saveOrUpdateDrpBankInfo", r -> ambassador(b, r, (me, members) -> {
            JSONArray cards = SquareRoutes.list(me, "bankCards");
            JSONObject card = SquareRoutes.find(cards, c -> c.getString("bankNo").equals(r.get("bankNo")));
            if ("1".equals(r.get("type")) && card == null) {
                return Backend.fail("银行卡不存在");
            }
            if (card == null) {
                card = new JSONObject(true);
                cards.add(card);
            }
            for (String key : new String[]{"bankName", "bankNo", "defaultUse", "deposit"}) {
                card.put(key, r.get(key));
            }
            if ("1".equals(card.getString("defaultUse"))) {
                for (Object other : cards) {
                    if (other != card) {
                        ((JSONObject) other).put("defaultUse", "0");
                    }
                }
            }
            return Backend.answer("0", null);
        }));
    }

    /** Runs the route for the ambassador that the token belongs to, with the members they developed. */
    static Object ambassador(Backend b, Backend.Request r, BiFunction<JSONObject, List<JSONObject>, Object> route) {
        JSONObject me = b.user(r);
        if (me == null || !"1".equals(me.getString("ambassador"))) {
            return Backend.fail("请先登录爱情大使账号");
        }
        return route.apply(me, SquareRoutes.list(me, "drpMembers").toJavaList(JSONObject.class));
    }

    /** The public profiles of the ambassador's own members (VIPs), or of the other members on the square (recommended). */
    static List<JSONObject> users(Backend b, List<JSONObject> members, boolean vip) {
        List<JSONObject> found = new ArrayList<>();
        for (JSONObject user : b.users.values()) {
            boolean mine = SquareRoutes.find(members, m -> "1".equals(m.getString("level")) && user.getString("userId").equals(m.getString("userId"))) != null;
            if (mine == vip && (mine || "1".equals(user.getString("state")))) {
                JSONObject row = user.clone();
                for (String key : SquareRoutes.PRIVATE) {
                    row.remove(key);
                }
                found.add(row);
            }
        }
        found.sort((x, y) -> x.getString("userId").compareTo(y.getString("userId")));
        return found;
    }

    /**
     * Paths are turned into links on the reserved ".example" domain, so these photo and poster
     * links never load, unlike the files the app gets from its real backend; an empty path gives
     * "" instead.
     */
    static String file(String path) {
        return path.isEmpty() ? "" : "https://files.example/" + path;
    }

    /** "-3 14:20" is three days ago at 14:20. */
    static String day(String offset) {
        String[] day = offset.split(" ");
        return LocalDate.now().plusDays(Integer.parseInt(day[0])) + " " + day[1] + ":00";
    }
}
