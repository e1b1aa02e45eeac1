// Stand-in backend paths for the user's orders (list, detail, create, cancel), WeChat pay (never paid), feedback and logging out.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static backend.SquareRoutes.find;
import static backend.SquareRoutes.list;

class OrderRoutes {

    static void add(Backend b) {
        JSONObject goods = Backend.seed("goods.json");

        b.route("rest/goodsOrder/selectOrderPage", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            List<JSONObject> found = new ArrayList<>();
            for (Object item : list(me, "orders")) {
                JSONObject order = (JSONObject) item;
                if (order.getString("isPay").equals(r.get("isPay"))) {
                    found.add(0, row(b, order));
                }
            }
            return Backend.answer("0", SquareRoutes.page(found, r));
        });
        b.route("rest/goodsOrder/selectOrderByUserId", r -> {
            JSONObject me = b.user(r);
            JSONObject order = me == null ? null : find(list(me, "orders"), o -> o.getString("orderId").equals(r.get("orderId")));
            return order == null ? Backend.fail(me == null ? "请先登录" : "订单不存在") : Backend.answer("0", row(b, order));
        });
        b.route("rest/goodsOrder/createOrCancelOrder", r -> {
            JSONObject me = b.user(r);
            if (me == null) {
                return Backend.fail("请先登录");
            }
            if ("1".equals(r.get("orderType"))) {
                JSONObject order = find(list(me, "orders"), o -> o.getString("orderId").equals(r.get("orderId")));
                if (order == null || !"0".equals(order.getString("isPay"))) {
                    return Backend.fail(order == null ? "订单不存在" : "订单不能取消");
                }
                order.put("isPay", "2");
                order.put("cancelReason", r.get("cancelReason"));
                return Backend.answer("0", null).fluentPut("message", "订单已取消");
            }
            JSONObject good = null;
            for (String type : goods.keySet()) {
                good = good != null ? good : find(goods.getJSONArray(type), g -> g.getString("goodsId").equals(r.get("goodId")));
            }
            JSONObject friend = b.users.get(String.valueOf(r.get("toUserId")));
            if (good == null || friend == null) {
                return Backend.fail(good == null ? "商品不存在" : "用户不存在");
            }
            JSONObject order = new JSONObject(true).fluentPut("orderId", "GO" + System.currentTimeMillis() + b.code(3)).fluentPut("orderTypes", "1")
                    .fluentPut("goodsId", good.getString("goodsId")).fluentPut("goodsName", good.getString("goodsName"))
                    .fluentPut("goodsPrice", good.getString("goodsPrice")).fluentPut("originalCost", good.getString("originalCost"))
                    .fluentPut("cost", good.getString("goodsPrice")).fluentPut("carriageCost", "0").fluentPut("oddUMoney", "0").fluentPut("oddUd", "0")
                    .fluentPut("payUb", "0").fluentPut("payUd", "0").fluentPut("toUserId", friend.getString("userId")).fluentPut("msgDesc", r.get("msgDesc"))
                    .fluentPut("audited", r.get("audited")).fluentPut("isPay", "0").fluentPut("createTime", SquareRoutes.time(System.currentTimeMillis()));
            list(me, "orders").add(order);
            return Backend.answer("0", row(b, order));
        });
        b.route("rest/wxPay/wxPayOrder", r -> {
            JSONObject me = b.user(r);
            JSONObject order = me == null ? null : find(list(me, "orders"), o -> o.getString("orderId").equals(r.get("orderId")));
            if (order == null || !"0".equals(order.getString("isPay"))) {
                return Backend.fail(me == null ? "请先登录" : order == null ? "订单不存在" : "订单不能支付");
            }
            String prepayId = "wx" + Backend.newToken().substring(0, 28);
            order.put("prepayId", prepayId);
            JSONObject data = new JSONObject(true);
            data.put("nonceStr", Backend.newToken());
            data.put("order_id", order.getString("orderId"));
            data.put("package", "prepay_id=" + prepayId);
            data.put("prepay_id", prepayId);
            data.put("signType", "MD5");
            data.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("tradeType", r.get("tradeType"));
            return Backend.answer("0", data).fluentPut("message", "下单成功");
        });
        b.route("rest/wxPay/wxQueryOrder", r -> {
            JSONObject me = b.user(r);
            JSONObject order = me == null ? null : find(list(me, "orders"), o -> o.getString("orderId").equals(r.get("orderId")));
            if (order == null) {
                return Backend.fail(me == null ? "请先登录" : "订单不存在");
            }
            return Backend.answer("0", new JSONObject(true).fluentPut("orderId", order.getString("orderId")).fluentPut("trade_state", "NOTPAY"));
        });
        b.route("rest/sysFeedback/add", r -> {
            JSONObject me = b.user(r);
            if (me == null || r.get("feedback") == null || r.get("feedback").trim().isEmpty()) {
                return Backend.fail(me == null ? "请先登录" : "反馈内容不能为空");
            }
            list(me, "feedbacks").add(new JSONObject(true).fluentPut("feedback", r.get("feedback")).fluentPut("createTime", SquareRoutes.time(System.currentTimeMillis())));
            return Backend.answer("0", null);
        });
        b.route("rest/userDetail/logout", r -> {
            if (r.token != null) {
                b.tokens.remove(r.token);
            }
            return Backend.answer("0", null);
        });
    }

    /** The order as the lists and the detail pages read it, with its counterpart's name, age and photo or its activity's picture. */
    static JSONObject row(Backend b, JSONObject order) {
        JSONObject row = order.clone();
        JSONObject friend = order.getString("toUserId") == null ? null : b.users.get(order.getString("toUserId"));
        if (friend != null) {
            row.put("toUserName", friend.getString("nickName"));
            row.put("toUserAge", friend.getString("age"));
            row.put("marriageExpire", friend.getString("marriageExpire"));
            row.put("toUserPhoto", friend.getString("photo"));
            row.put("smallIcon", friend.getString("photo"));
        }
        JSONObject activity = order.getString("activityId") == null ? null : find(b.activities, a -> a.getString("activityId").equals(order.getString("activityId")));
        if (activity != null) {
            row.put("activityLogo", activity.getString("picture"));
        }
        return row;
    }
}
