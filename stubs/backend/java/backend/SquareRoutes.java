// Stand-in backend paths for the friend square, member profiles, say-hello, matchmaking lines, activities and their fate wall.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

class SquareRoutes {

    static final String[] PRIVATE = {"phone", "lineSet", "attentions", "pullWires", "orders", "friends", "visits"};
    static final String[] MASKED = {"idCodeAddress", "income", "graduate"};
    static final JSONObject NOTICES = JSONObject.parseObject("{'0':'报名尚未开始','1':'','3':'报名已截止','5':'活动进行中','7':'活动已结束'}");

    static void add(Backend b) {
        for (Object seed : Backend.seed("members.json").getJSONArray("users")) {
            JSONObject user = (JSONObject) seed;
            b.users.put(user.getString("userId"), user);
        }
        JSONObject goods = Backend.seed("goods.json");
        List<JSONObject> activities = b.activities;
        for (Object seed : Backend.seed("activities.json").getJSONArray("activities")) {
            JSONObject activity = (JSONObject) seed;
            JSONObject days = (JSONObject) activity.remove("days");
            for (String key : days.keySet()) {
                String[] day = days.getString(key).split(" ");
                activity.put(key, LocalDate.now().plusDays(Integer.parseInt(day[0])) + " " + day[1] + ":00");
            }
            JSONArray signs = new JSONArray();
            for (Object userId : (JSONArray) activity.remove("joined")) {
                signs.add(new JSONObject().fluentPut("userId", userId).fluentPut("signState", "1").fluentPut("audited", "1"));
            }
            activity.put("signs", signs);
            activities.add(activity);
        }

        b.route("api/baseUser/mobileIndex", r -> {
            JSONObject viewer = b.user(r);
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject user : b.users.values()) {
                if (user == viewer || !"1".equals(user.getString("state")) || text(r.params, "sex").equals(user.getString("sex"))
                        || !text(user, "nickName").contains(text(r.params, "nickName")) || !text(user, "liveAddress").startsWith(text(r.params, "liveAddress"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"userId", "nickName", "photo", "age", "height", "marriageExpire", "industryLogo"}) {
                    row.put(key, user.getString(key));
                }
                row.put("hasHello", viewer != null && helloed(b, viewer.getString("userId"), user.getString("userId")) ? "1" : "0");
                row.put("isAttention", viewer != null && list(viewer, "attentions").contains(user.getString("userId")) ? "1" : "0");
                row.put("distance", distance(r.get("latitude"), r.get("longitude"), user));
                found.add(row);
            }
            found.sort((x, y) -> x.getString("userId").compareTo(y.getString("userId")));
            return Backend.answer("0", page(found, r));
        });
        b.route("api/baseUser/appGetDetailByUserId", r -> {
            JSONObject user = b.users.get(String.valueOf(r.get("userId")));
            if (user == null) {
                return Backend.fail("用户不存在");
            }
            JSONObject viewer = b.user(r);
            if (viewer != null && viewer != user) {
                list(viewer, "visits").removeIf(v -> ((JSONObject) v).getString("userId").equals(user.getString("userId")));
                list(viewer, "visits").add(new JSONObject(true).fluentPut("userId", user.getString("userId")).fluentPut("updateTime", time(System.currentTimeMillis())));
            }
            JSONObject profile = user.clone();
            for (String key : PRIVATE) {
                profile.remove(key);
            }
            String mask = viewer == null ? "注册后可见" : "200".equals(viewer.getString("faceAuthResult")) ? null : "认证后可见";
            for (String key : MASKED) {
                if (mask != null && profile.containsKey(key)) {
                    profile.put(key, mask);
                }
            }
            int followers = 0;
            for (JSONObject other : b.users.values()) {
                followers += list(other, "attentions").contains(user.getString("userId")) ? 1 : 0;
            }
            profile.put("attentionNum", String.valueOf(followers));
            profile.put("attention", viewer != null && list(viewer, "attentions").contains(user.getString("userId")) ? "1" : "0");
            profile.put("hasHello", viewer != null && helloed(b, viewer.getString("userId"), user.getString("userId")) ? "1" : "0");
            return Backend.answer("0", profile);
        });
        b.route("rest/userDetail/payAttention", r -> {
            JSONObject viewer = b.user(r);
            JSONObject user = b.users.get(String.valueOf(r.get("userId")));
            if (viewer == null || user == null) {
                return Backend.fail(viewer == null ? "请先登录" : "用户不存在");
            }
            JSONArray attentions = list(viewer, "attentions");
            if (!attentions.remove(user.getString("userId"))) {
                attentions.add(user.getString("userId"));
            }
            return Backend.answer("0", attentions.contains(user.getString("userId")) ? "1" : "0");
        });
        b.route("rest/imUserFriend/selectFriendChat", r -> {
            JSONObject viewer = b.user(r);
            return viewer == null ? Backend.fail("请先登录") : Backend.answer("0", list(viewer, "friends").contains(r.get("friendId")) ? "1" : "0");
        });
        b.route("rest/goods/findGoodsByType", r -> Backend.answer("0", goods.getJSONArray("1".equals(r.get("isHello")) ? "hello" : "chat")));
        b.route("rest/userGoods/findOddTime", r -> {
            JSONObject viewer = b.user(r);
            JSONObject friend = b.users.get(String.valueOf(r.get("friendId")));
            if (viewer == null || friend == null) {
                return Backend.fail(viewer == null ? "请先登录" : "用户不存在");
            }
            JSONObject data = new JSONObject(true);
            for (String key : new String[]{"occupation", "sex", "marriageExpire", "age", "liveAddress"}) {
                data.put(key, friend.getString(key));
            }
            String me = viewer.getString("userId");
            String them = friend.getString("userId");
            boolean toAnswer = helloed(b, them, me) && b.messages.stream().noneMatch(m -> me.equals(m.getString("fromId")) && them.equals(m.getString("toId")));
            data.put("time", toAnswer ? "1" : "0");
            data.put("unit", "条");
            data.put("orderId", toAnswer ? "hello" : "");
            return Backend.answer("0", data);
        });
        b.route("im/notice/sayHello", r -> {
            JSONObject viewer = b.user(r);
            JSONObject friend = b.users.get(String.valueOf(r.get("toId")));
            if (viewer == null || friend == null) {
                return Backend.fail(viewer == null ? "请先登录" : "用户不存在");
            }
            if (helloed(b, viewer.getString("userId"), friend.getString("userId"))) {
                return Backend.fail("您已经和ta打过招呼了");
            }
            JSONObject message = r.body.clone();
            message.put("fromId", viewer.getString("userId"));
            message.put("toId", friend.getString("userId"));
            message.put("nickName", viewer.getString("nickName"));
            message.put("avatar", viewer.getString("photo"));
            message.put("isHello", "1");
            message.put("mesId", String.valueOf(b.messages.size() + 1));
            message.put("audited", "0");
            message.put("read", "0");
            message.put("createTime", System.currentTimeMillis());
            b.messages.add(message);
            Chat.send(b, message.getString("toId"), "receiveMessage", message);
            Chat.send(b, message.getString("fromId"), "receiveMessage", message);
            return Backend.answer("0", null).fluentPut("message", "打招呼成功");
        });
        b.route("rest/pullWires/pullWiresGoods", r -> {
            JSONObject viewer = b.user(r);
            if (viewer == null) {
                return Backend.fail("请先登录");
            }
            JSONObject data = new JSONObject(true);
            JSONObject set = viewer.getJSONObject("lineSet");
            if (find(list(viewer, "pullWires"), w -> w.getString("toUserId").equals(r.get("toUserId"))) != null) {
                data.put("type", "2");
            } else if (set != null && set.getIntValue("times") > 0) {
                data.put("type", "1");
                data.put("setId", set.getString("setId"));
                data.put("oddTimes", set.getIntValue("times") + "次,");
                data.put("endTime", set.getString("days"));
            } else {
                data.put("type", "0");
            }
            data.put("list", goods.getJSONArray("line"));
            return Backend.answer("0", data).fluentPut("message", "2".equals(data.getString("type")) ? "已向ta发起过牵线，请在牵线记录中查看" : "");
        });
        b.route("rest/pullWires/directPullWires", r -> {
            JSONObject viewer = b.user(r);
            if (viewer == null || !b.users.containsKey(String.valueOf(r.get("toUserId")))) {
                return Backend.fail(viewer == null ? "请先登录" : "用户不存在");
            }
            JSONObject set = viewer.getJSONObject("lineSet");
            if (set == null || !set.getString("setId").equals(r.get("setId")) || set.getIntValue("times") <= 0) {
                return Backend.fail("牵线套餐不可用");
            }
            JSONArray wires = list(viewer, "pullWires");
            if (find(wires, w -> w.getString("toUserId").equals(r.get("toUserId"))) != null) {
                return Backend.fail("已向ta发起过牵线");
            }
            set.put("times", set.getIntValue("times") - 1);
            wires.add(new JSONObject(true).fluentPut("toUserId", r.get("toUserId")).fluentPut("setId", set.getString("setId"))
                    .fluentPut("serviceResult", "0").fluentPut("inTime", time(System.currentTimeMillis())));
            return Backend.answer("0", null).fluentPut("message", "牵线申请已提交");
        });

        b.route("api/activity/selectActivityBanner", r -> {
            List<JSONObject> banners = new ArrayList<>();
            for (JSONObject activity : activities) {
                if ("1".equals(activity.getString("banner"))) {
                    banners.add(row(b, activity, b.user(r)));
                }
            }
            return Backend.answer("0", page(banners, r).getJSONArray("records"));
        });
        b.route("api/activity/selectActivityPage", r -> {
            JSONObject viewer = b.user(r);
            String fee = r.get("feeType");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject activity : activities) {
                boolean free = "3".equals(activity.getString("feeType"));
                if (("1".equals(fee) && !free) || ("0".equals(fee) && free) || !activity.getString("activityType").startsWith(text(r.params, "activityType"))
                        || !activity.getString("addressCity").startsWith(text(r.params, "addressCity")) || !when(r.get("timeType"), activity.getString("activityStart"))) {
                    continue;
                }
                found.add(row(b, activity, viewer));
            }
            return Backend.answer("0", page(found, r));
        });
        b.route("api/activity/selectActivityById", r -> {
            JSONObject activity = activity(activities, r.get("id"));
            return activity == null ? Backend.fail("活动不存在") : Backend.answer("0", row(b, activity, b.user(r)));
        });
        b.route("api/activity/selectSwitchById", r -> {
            JSONObject activity = activity(activities, r.get("activityId"));
            return activity == null ? Backend.fail("活动不存在") : Backend.answer("0", activity.getJSONObject("switches"));
        });
        b.route("rest/activity/activityPro", r -> {
            JSONObject activity = activity(activities, r.get("activityId"));
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            JSONObject data = new JSONObject(true);
            data.put("manSign", full(b, activity, "0") ? "0" : "1");
            data.put("womanSign", full(b, activity, "1") ? "0" : "1");
            for (String key : new String[]{"activityId", "subject", "luckWall", "groupChat", "addFriend"}) {
                data.put(key, activity.getString(key));
            }
            return Backend.answer("0", data);
        });
        b.route("api/activity/applyActivity", r -> {
            JSONObject viewer = b.user(r);
            JSONObject activity = activity(activities, r.get("activityId"));
            if (viewer == null || activity == null) {
                return Backend.fail(viewer == null ? "请先登录" : "活动不存在");
            }
            String userId = viewer.getString("userId");
            JSONObject sign = find(list(activity, "signs"), s -> s.getString("userId").equals(userId));
            if (sign != null && "1".equals(sign.getString("signState"))) {
                return Backend.fail("您已报名该活动");
            }
            if (!"1".equals(status(activity))) {
                return Backend.fail("当前不在报名时间");
            }
            if (full(b, activity, viewer.getString("sex"))) {
                return Backend.fail("活动报名人数已满");
            }
            JSONObject data = new JSONObject(true);
            if ("3".equals(activity.getString("feeType"))) {
                list(activity, "signs").add(new JSONObject(true).fluentPut("userId", userId).fluentPut("signState", "1").fluentPut("audited", "0"));
                return Backend.answer("0", data);
            }
            JSONArray orders = list(viewer, "orders");
            JSONObject order = find(orders, o -> activity.getString("activityId").equals(o.getString("activityId")) && "0".equals(o.getString("isPay")));
            if (order == null) {
                String cost = "2".equals(activity.getString("feeRule"))
                        ? activity.getString("0".equals(viewer.getString("sex")) ? "feeBoy" : "feeGirl") : activity.getString("fee");
                order = new JSONObject(true).fluentPut("orderId", "AO" + System.currentTimeMillis() + b.code(3)).fluentPut("orderTypes", "2")
                        .fluentPut("activityId", activity.getString("activityId")).fluentPut("goodsName", activity.getString("subject"))
                        .fluentPut("subject", activity.getString("subject")).fluentPut("goodsPrice", cost).fluentPut("originalCost", cost)
                        .fluentPut("cost", cost).fluentPut("carriageCost", "0").fluentPut("oddUMoney", "0").fluentPut("oddUd", "0")
                        .fluentPut("payUb", "0").fluentPut("payUd", "0").fluentPut("isPay", "0").fluentPut("createTime", time(System.currentTimeMillis()));
                orders.add(order);
            }
            data.put("orderInfo", order);
            return Backend.answer("0", data);
        });
        b.route("api/activity/selectActivityIsomerismPage", r -> {
            JSONObject activity = activity(activities, r.get("activityId"));
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object item : list(activity, "signs")) {
                JSONObject user = b.users.get(((JSONObject) item).getString("userId"));
                if (!"1".equals(((JSONObject) item).getString("signState")) || user == null
                        || !text(user, "userNo").contains(text(r.params, "userNo")) || !text(user, "userName").contains(text(r.params, "userName"))
                        || !within(user.getString("age"), r.get("ageStart"), r.get("ageEnd"))
                        || !within(user.getString("height"), r.get("heightStart"), r.get("heightEnd"))) {
                    continue;
                }
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"userId", "userNo", "nickName", "userName", "sex", "age", "height", "photo", "idCode", "faceAuthResult"}) {
                    row.put(key, user.getString(key));
                }
                row.put("id", user.getString("userId"));
                row.put("state", user.getString("state"));
                row.put("smallLogo", user.getString("industryLogo"));
                found.add(row);
            }
            return Backend.answer("0", page(found, r));
        });
        b.route("rest/imGroup/getGroup", r -> {
            JSONObject activity = activity(activities, r.get("activityId"));
            if (activity == null) {
                return Backend.fail("活动不存在");
            }
            JSONObject data = new JSONObject(true);
            if (!activity.getString("groupId").isEmpty()) {
                data.put("groupId", activity.getString("groupId"));
                data.put("activityId", activity.getString("activityId"));
                data.put("subject", activity.getString("subject"));
            }
            return Backend.answer("0", data);
        });
    }

    /** The activity as the list and the detail read it, with the viewer's sign-up state and the guests counted by sex. */
    static JSONObject row(Backend b, JSONObject activity, JSONObject viewer) {
        JSONObject row = activity.clone();
        row.remove("signs");
        row.remove("switches");
        JSONObject sign = viewer == null ? null : find(list(activity, "signs"), s -> s.getString("userId").equals(viewer.getString("userId")));
        JSONObject order = viewer == null ? null : find(list(viewer, "orders"), o -> activity.getString("activityId").equals(o.getString("activityId")));
        row.put("activityStatus", status(activity));
        row.put("signState", sign == null ? "0" : sign.getString("signState"));
        row.put("audited", sign == null ? "" : sign.getString("audited"));
        row.put("orderId", order == null ? "" : order.getString("orderId"));
        row.put("isUseSwitch", activity.getJSONObject("switches").size() > 1 ? "1" : "0");
        row.put("address", activity.getString("addressCity") + activity.getString("addressDesc"));
        row.put("belongName", String.join(",", list(activity, "activityHoldUnits").stream().map(u -> (JSONObject) u)
                .filter(u -> "3".equals(u.getString("unitType"))).map(u -> u.getString("unitName")).toArray(String[]::new)));
        String start = activity.getString("activityStart");
        String end = activity.getString("activityEnd");
        row.put("actTimeFormatter", start.substring(5, 16) + " - " + end.substring(start.startsWith(end.substring(0, 10)) ? 11 : 5, 16));
        row.put("signUpendFormatter", activity.getString("signUpEnd").substring(5, 16));
        row.put("notPassMessage", NOTICES.getString(status(activity)));
        int boys = 0;
        int girls = 0;
        for (Object item : list(activity, "signs")) {
            JSONObject user = b.users.get(((JSONObject) item).getString("userId"));
            String sex = user != null && "1".equals(((JSONObject) item).getString("signState")) ? user.getString("sex") : null;
            boys += "0".equals(sex) ? 1 : 0;
            girls += "1".equals(sex) ? 1 : 0;
        }
        row.put("boys", String.valueOf(boys));
        row.put("girls", String.valueOf(girls));
        return row;
    }

    /** "0" sign-up not open yet, "1" sign-up open, "3" waiting to start, "5" under way, "7" ended. */
    static String status(JSONObject activity) {
        String now = time(System.currentTimeMillis());
        String[] steps = {"signUpStart", "signUpEnd", "activityStart", "activityEnd"};
        String[] states = {"0", "1", "3", "5"};
        for (int i = 0; i < steps.length; i++) {
            if (now.compareTo(activity.getString(steps[i])) < 0) {
                return states[i];
            }
        }
        return "7";
    }

    static boolean full(Backend b, JSONObject activity, String sex) {
        int taken = 0;
        for (Object item : list(activity, "signs")) {
            JSONObject user = b.users.get(((JSONObject) item).getString("userId"));
            taken += user != null && Objects.equals(sex, user.getString("sex")) && "1".equals(((JSONObject) item).getString("signState")) ? 1 : 0;
        }
        return taken >= Integer.parseInt(activity.getString("0".equals(sex) ? "takeBoy" : "takeGril"));
    }

    /** timeType "1" today, "2" tomorrow, "3" this weekend, "4" within a week; anything else takes all. */
    static boolean when(String timeType, String start) {
        LocalDate today = LocalDate.now();
        LocalDate date = LocalDate.parse(start.substring(0, 10));
        if ("1".equals(timeType)) {
            return date.equals(today);
        }
        if ("2".equals(timeType)) {
            return date.equals(today.plusDays(1));
        }
        if ("3".equals(timeType)) {
            LocalDate first = today.getDayOfWeek() == DayOfWeek.SUNDAY ? today : today.with(TemporalAdjusters.nextOrSame(DayOfWeek.SATURDAY));
            return !date.isBefore(first) && !date.isAfter(first.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)));
        }
        if ("4".equals(timeType)) {
            return !date.isBefore(today) && !date.isAfter(today.plusDays(7));
        }
        return true;
    }

    static boolean within(String value, String from, String to) {
        int number = value == null || value.isEmpty() ? -1 : Integer.parseInt(value);
        return (from == null || from.isEmpty() || number >= Integer.parseInt(from)) && (to == null || to.isEmpty() || number <= Integer.parseInt(to));
    }

    static boolean helloed(Backend b, String fromId, String toId) {
        return b.messages.stream().anyMatch(m -> "1".equals(m.getString("isHello")) && fromId.equals(m.getString("fromId")) && toId.equals(m.getString("toId")));
    }

    /** The distance from the asked point to the member, "" when no point was sent. */
    static String distance(String latitude, String longitude, JSONObject user) {
        if (latitude == null || longitude == null || latitude.isEmpty() || longitude.isEmpty()) {
            return "";
        }
        double lat1 = Math.toRadians(Double.parseDouble(latitude));
        double lat2 = Math.toRadians(user.getDoubleValue("latitude"));
        double dLon = Math.toRadians(user.getDoubleValue("longitude") - Double.parseDouble(longitude));
        double km = 6371 * Math.acos(Math.min(1, Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLon)));
        return String.format("%.1fkm", km);
    }

    static JSONObject page(List<JSONObject> all, Backend.Request r) {
        int rows = r.get("rows") == null ? 10 : Integer.parseInt(r.get("rows"));
        int page = r.get("page") == null ? 1 : Math.max(1, Integer.parseInt(r.get("page")));
        JSONObject data = new JSONObject(true);
        data.put("records", new JSONArray(new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * rows), Math.min(all.size(), page * rows)))));
        data.put("total", all.size());
        data.put("size", rows);
        data.put("current", page);
        data.put("pages", (all.size() + rows - 1) / rows);
        return data;
    }

    static String text(java.util.Map<String, ?> values, String key) {
        return values.get(key) == null ? "" : String.valueOf(values.get(key));
    }

    static JSONObject activity(List<JSONObject> activities, String id) {
        return find(activities, a -> a.getString("activityId").equals(id));
    }

    static JSONArray list(JSONObject owner, String key) {
        if (!owner.containsKey(key)) {
            owner.put(key, new JSONArray());
        }
        return owner.getJSONArray(key);
    }

    static JSONObject find(List<?> items, Predicate<JSONObject> test) {
        for (Object item : items) {
            if (test.test((JSONObject) item)) {
                return (JSONObject) item;
            }
        }
        return null;
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }
}
