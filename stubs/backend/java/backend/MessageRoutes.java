// Stand-in backend paths for the messages tab and the message centre: chat list, groups, who is online, notices, friend requests, likes and matchmaking packages.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import static backend.SquareRoutes.find;
import static backend.SquareRoutes.list;

class MessageRoutes {

    static void add(Backend b) {
        JSONObject goods = Backend.seed("goods.json");
        for (Object seed : Backend.seed("notices.json").getJSONArray("notices")) {
            JSONObject notice = (JSONObject) seed;
            notice.put("id", String.valueOf(b.notices.size() + 1));
            notice.put("readBy", new JSONArray());
            b.notices.add(notice);
        }

        b.route("rest/userDetail/fAndLSum", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            String id = me.getString("userId");
            JSONObject data = new JSONObject(true);
            data.put("showLikeCount", b.likes.stream().filter(l -> id.equals(l.getString("toUserId")) && "0".equals(l.getString("read"))).count());
            data.put("friendApplyCount", b.applies.stream().filter(a -> id.equals(a.getString("friendId")) && pending(a)).count());
            return Backend.answer("0", data);
        });
        b.route("rest/imUserFriend/selectAllFriends", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            String id = me.getString("userId");
            Set<String> others = new LinkedHashSet<>();
            for (JSONObject message : ChatRoutes.newestFirst(b, m -> m.getString("groupId") == null && (id.equals(m.getString("fromId")) || id.equals(m.getString("toId"))))) {
                others.add(id.equals(message.getString("fromId")) ? message.getString("toId") : message.getString("fromId"));
            }
            for (Object friend : list(me, "friends")) {
                others.add((String) friend);
            }
            List<JSONObject> found = new ArrayList<>();
            for (String other : others) {
                JSONObject user = other == null ? null : b.users.get(other);
                boolean friend = list(me, "friends").contains(other);
                if (user != null && (!friend || "1".equals(r.get("isFreeChat")))) {
                    found.add(new JSONObject(true).fluentPut("userId", id).fluentPut("friendId", other).fluentPut("photoPath", user.getString("photo"))
                            .fluentPut("nickName", user.getString("nickName")).fluentPut("userName", user.getString("userName")).fluentPut("isFreeChat", friend ? "1" : "0"));
                }
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("rest/imGroup/getGroupListPage", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject activity : b.activities) {
                if (!activity.getString("groupId").isEmpty() && "1".equals(activity.getString("groupChat"))
                        && find(list(activity, "signs"), s -> s.getString("userId").equals(me.getString("userId")) && "1".equals(s.getString("signState"))) != null) {
                    JSONObject row = new JSONObject(true);
                    for (String key : new String[]{"groupId", "activityId", "subject", "addFriend"}) {
                        row.put(key, activity.getString(key));
                    }
                    found.add(row);
                }
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("im/notice/getOnlineUserPage", r -> {
            List<JSONObject> found = new ArrayList<>();
            for (String member : new TreeSet<>(b.groups.getOrDefault(r.get("groupId"), Set.of()))) {
                JSONObject user = b.users.get(member);
                JSONObject row = new JSONObject(true);
                for (String key : new String[]{"userId", "nickName", "userName", "sex", "age", "photo"}) {
                    row.put(key, user.getString(key));
                }
                found.add(row);
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });

        b.route("rest/sysNoticeRest/mySysNotice", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject notice : b.notices) {
                if (mine(notice, me) && notice.getString("mesType").equals(r.get("mesType"))) {
                    found.add(row(notice, me));
                }
            }
            found.sort((x, y) -> y.getString("inTime").compareTo(x.getString("inTime")));
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("rest/sysNoticeRest/getSysNotice", r -> {
            JSONObject me = b.user(r);
            JSONObject notice = me == null ? null : find(b.notices, n -> n.getString("id").equals(r.get("id")) && mine(n, me));
            if (notice == null) {
                return Backend.fail(me == null ? "请先登录" : "消息不存在");
            }
            if (!notice.getJSONArray("readBy").contains(me.getString("userId"))) {
                notice.getJSONArray("readBy").add(me.getString("userId"));
            }
            return Backend.answer("0", row(notice, me));
        });

        b.route("im/notice/addFriend", r -> {
            JSONObject me = b.user(r);
            JSONObject friend = b.users.get(String.valueOf(r.get("friendId")));
            if (me == null || friend == null) {
                return Backend.fail(me == null ? "请先登录" : "用户不存在");
            }
            String id = me.getString("userId");
            String friendId = friend.getString("userId");
            if (list(me, "friends").contains(friendId)) {
                return Backend.fail("你们已经是好友了");
            }
            if (find(b.applies, a -> id.equals(a.getString("userId")) && friendId.equals(a.getString("friendId")) && pending(a)) != null) {
                return Backend.fail("已发送好友申请");
            }
            b.applies.add(new JSONObject(true).fluentPut("id", String.valueOf(b.applies.size() + 1)).fluentPut("userId", id).fluentPut("friendId", friendId)
                    .fluentPut("activityId", r.get("activityId")).fluentPut("applyTime", SquareRoutes.time(System.currentTimeMillis()))
                    .fluentPut("applyStatus", "0").fluentPut("delFlag", "0"));
            notify(b, friendId, "好友申请", me.getString("nickName") + "请求添加你为好友");
            return Backend.answer("0", null);
        });
        b.route("rest/imUserFriendApply/selectFriendsApply", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject apply : b.applies) {
                JSONObject user = b.users.get(apply.getString("userId"));
                if (me.getString("userId").equals(apply.getString("friendId")) && user != null) {
                    found.add(0, apply.clone().fluentPut("userName", user.getString("userName")).fluentPut("nickName", user.getString("nickName"))
                            .fluentPut("photoPath", user.getString("photo")));
                }
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("rest/imUserFriendApply/approveFriend", r -> {
            JSONObject me = b.user(r);
            JSONObject apply = me == null ? null : find(b.applies, a -> a.getString("id").equals(r.get("id")) && me.getString("userId").equals(a.getString("friendId")));
            if (apply == null) {
                return Backend.fail(me == null ? "请先登录" : "申请不存在");
            }
            if (pending(apply) && "1".equals(r.get("applyStatus"))) {
                apply.put("applyStatus", "1");
                apply.put("approveTime", SquareRoutes.time(System.currentTimeMillis()));
                list(me, "friends").add(apply.getString("userId"));
                list(b.users.get(apply.getString("userId")), "friends").add(me.getString("userId"));
            } else if (pending(apply)) {
                apply.put("delFlag", "1");
            }
            return Backend.answer("0", null);
        });

        b.route("im/notice/showLike", r -> {
            JSONObject me = b.user(r);
            JSONObject user = b.users.get(String.valueOf(r.get("toUserId")));
            if (me == null || user == null) {
                return Backend.fail(me == null ? "请先登录" : "用户不存在");
            }
            if (find(b.likes, l -> me.getString("userId").equals(l.getString("userId")) && user.getString("userId").equals(l.getString("toUserId"))) != null) {
                return Backend.fail("已向对象表好感");
            }
            b.likes.add(new JSONObject(true).fluentPut("userId", me.getString("userId")).fluentPut("toUserId", user.getString("userId"))
                    .fluentPut("activityId", r.get("activityId")).fluentPut("inTime", SquareRoutes.time(System.currentTimeMillis())).fluentPut("read", "0"));
            notify(b, user.getString("userId"), "好感通知", me.getString("nickName") + "对你表达了好感");
            return Backend.answer("0", null);
        });
        b.route("rest/userDetail/selectShowLikePage", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            boolean mine = "1".equals(r.get("isMyLike"));
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject like : b.likes) {
                JSONObject other = b.users.get(like.getString(mine ? "toUserId" : "userId"));
                if (me.getString("userId").equals(like.getString(mine ? "userId" : "toUserId")) && other != null) {
                    found.add(0, new JSONObject(true).fluentPut("userId", other.getString("userId")).fluentPut("userName", other.getString("userName"))
                            .fluentPut("photo", other.getString("photo")).fluentPut("inTime", like.getString("inTime")));
                    like.put("read", mine ? like.getString("read") : "1");
                }
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("rest/imUserFriend/isFriend", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            String id = me.getString("userId");
            String friendId = r.get("friendId");
            JSONObject data = new JSONObject(true);
            data.put("isFriend", list(me, "friends").contains(friendId));
            data.put("isFriendApply", find(b.applies, a -> id.equals(a.getString("userId")) && friendId.equals(a.getString("friendId")) && pending(a)) != null);
            data.put("showLike", find(b.likes, l -> id.equals(l.getString("userId")) && friendId.equals(l.getString("toUserId"))) != null);
            return Backend.answer("0", data);
        });

        b.route("rest/pullWires/buyPullWires", r -> {
            JSONObject me = b.user(r);
            JSONObject friend = b.users.get(String.valueOf(r.get("toUserId")));
            JSONObject good = find(goods.getJSONArray("line"), g -> g.getString("goodsId").equals(r.get("goodId")));
            if (me == null || friend == null || good == null) {
                return Backend.fail(me == null ? "请先登录" : friend == null ? "用户不存在" : "商品不存在");
            }
            if (find(list(me, "orders"), o -> "0".equals(o.getString("isPay")) && find(goods.getJSONArray("line"), g -> g.getString("goodsId").equals(o.getString("goodsId"))) != null) != null) {
                return Backend.fail("您有待支付的订单，请支付或者取消订单");
            }
            JSONObject order = new JSONObject(true).fluentPut("orderId", "PW" + System.currentTimeMillis() + b.code(3)).fluentPut("orderTypes", "1")
                    .fluentPut("goodsId", good.getString("goodsId")).fluentPut("goodsName", good.getString("goodsName"))
                    .fluentPut("goodsPrice", good.getString("goodsPrice")).fluentPut("originalCost", good.getString("originalCost"))
                    .fluentPut("cost", good.getString("goodsPrice")).fluentPut("carriageCost", "0").fluentPut("oddUMoney", "0").fluentPut("oddUd", "0")
                    .fluentPut("payUb", "0").fluentPut("payUd", "0").fluentPut("toUserId", friend.getString("userId")).fluentPut("isPay", "0")
                    .fluentPut("createTime", SquareRoutes.time(System.currentTimeMillis()));
            list(me, "orders").add(order);
            return Backend.answer("0", OrderRoutes.row(b, order));
        });
    }

    static boolean pending(JSONObject apply) {
        return "0".equals(apply.getString("applyStatus")) && "0".equals(apply.getString("delFlag"));
    }

    static boolean mine(JSONObject notice, JSONObject me) {
        return notice.getString("userId").isEmpty() || notice.getString("userId").equals(me.getString("userId"));
    }

    /** The notice as the lists read it, with the user's read status. */
    static JSONObject row(JSONObject notice, JSONObject me) {
        JSONObject row = notice.clone();
        row.remove("readBy");
        row.put("readStatus", notice.getJSONArray("readBy").contains(me.getString("userId")) ? "1" : "0");
        return row;
    }

    /** A messenger notice for the user, kept for the notice list and pushed as "receiveNotice". */
    static void notify(Backend b, String userId, String title, String message) {
        JSONObject notice = new JSONObject(true).fluentPut("id", String.valueOf(b.notices.size() + 1)).fluentPut("userId", userId).fluentPut("mesType", "1")
                .fluentPut("mesTitle", title).fluentPut("message", message).fluentPut("inTime", SquareRoutes.time(System.currentTimeMillis()));
        b.notices.add(notice.clone().fluentPut("readBy", new JSONArray()));
        Chat.send(b, userId, "receiveNotice", notice);
    }
}
