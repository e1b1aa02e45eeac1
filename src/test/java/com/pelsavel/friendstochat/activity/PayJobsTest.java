/*
 * Exercises the order confirmation screen and the payment screen, using orders created by
 * PersonalCenterJobsTest's login and order helpers on the user's backend record.
 * confirmActivityOrder builds MyOrderDetailsActivity with the extras of an activity order, and
 * text reads a TextView. Each test checks the rendered fields, the intent the pay button starts
 * and how the backend order changes. The chat-package and matchmaking tests cover the other
 * orderSourceType values. The last test walks PayOrderListActivity through its back dialog, a
 * WeChat payment that leaves isPay at "0" and the balance option.
 */
package com.pelsavel.friendstochat.activity;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.mode.OrderModel.OrderDetailEntity;
import com.pelsavel.friendstochat.tools.WorkConstants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static com.pelsavel.friendstochat.fragment.main.MineFragments.PersonalCenterJobsTest.login;
import static com.pelsavel.friendstochat.fragment.main.MineFragments.PersonalCenterJobsTest.order;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Confirming an order before paying, and paying it with WeChat Pay, which leaves it unpaid. */
public class PayJobsTest extends AppTest {

    /**
     * Builds the screen as an activity order: BusinessId and orderid come from the order,
     * orderSourceType is businessDetail, and the title is the subject wrapped in quote marks. It
     * pumps 1.5 seconds so the screen's requests finish before callers read it.
     */
    static MyOrderDetailsActivity confirmActivityOrder(JSONObject order) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra("BusinessId", order.getString("activityId")).putExtra("orderid", order.getString("orderId"))
                .putExtra("orderSourceType", "businessDetail").putExtra("title", "‘" + order.getString("subject") + "’");
        MyOrderDetailsActivity confirm = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent).setup().get();
        pump(1500);
        return confirm;
    }

    /**
     * Throws ClassCastException if the view is not a TextView, and NullPointerException if the id
     * is not in the activity's layout.
     */
    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void anActivityOrderIsConfirmedWithinItsDayAndLeadsToPayment() {
        JSONObject me = login("30801");
        // The two orders differ only in id and in the last argument of order, 1 against 25; the
        // second is the one the test later finds cannot be paid.
        JSONObject order = order(me, "T30801A", null, 1);
        order(me, "T30801B", null, 25);

        MyOrderDetailsActivity confirm = confirmActivityOrder(order);
        assertEquals("订单编号：T30801A", text(confirm, R.id.tv_order_serial_number));
        assertEquals("￥6.0", text(confirm, R.id.ll_order_price));
        // Only the prefix is checked because the countdown keeps running while the screen is
        // pumped.
        assertTrue(text(confirm, R.id.tv_countdown).trim().startsWith("22:5"));
        confirm.findViewById(R.id.ll_order_payment).performClick();
        Intent pay = shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderListActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("T30801A", pay.getStringExtra("OrderId"));
        // Paynum drops the currency sign and the decimals: the screen shows ￥6.0 but passes "6".
        assertEquals("6", pay.getStringExtra("Paynum"));

        // Index 1 of the orders array is the second order created above, T30801B.
        MyOrderDetailsActivity expired = confirmActivityOrder(me.getJSONArray("orders").getJSONObject(1));
        // This order gets no serial number, and a tap on its pay button starts no activity.
        assertEquals("", text(expired, R.id.tv_order_serial_number));
        pump(1000);
        expired.findViewById(R.id.ll_order_payment).performClick();
        assertNull(shadowOf(expired).getNextStartedActivity());
        pump(1000);
        // The support phone row still works on this order and starts a dial intent for
        // tel:55501234.
        expired.findViewById(R.id.ll_phoneservice).performClick();
        assertEquals("tel:55501234", shadowOf(expired).getNextStartedActivity().getDataString());
    }

    @Test
    public void aChatPackageOrderIsCreatedForTheMemberOrRefused() {
        JSONObject me = login("30901");
        // A chat order passes userId, friendId and, as orderid, a goods id instead of an order id;
        // price 10 is what the screen shows as the original price.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class).putExtra("userId", "30901")
                .putExtra("friendId", "10002").putExtra("orderid", "G201").putExtra("cost", "6").putExtra("price", "10")
                .putExtra("msgDesc", "NoTemplate").putExtra("audited", "0").putExtra("orderSourceType", "chat");
        MyOrderDetailsActivity confirm = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent).setup().get();
        pump(1500);

        // Opening the screen created the order on the backend: the user's first order holds
        // goodsId G201 and toUserId 10002, and it is still unpaid.
        JSONObject order = me.getJSONArray("orders").getJSONObject(0);
        assertEquals("G201", order.getString("goodsId"));
        assertEquals("10002", order.getString("toUserId"));
        assertEquals("0", order.getString("isPay"));
        assertEquals("畅聊10条", text(confirm, R.id.tv_order_title));
        assertEquals("原价:￥10", text(confirm, R.id.tv_original_price));
        assertEquals("小雨", text(confirm, R.id.tv_order_object));
        assertEquals("订单编号：" + order.getString("orderId"), text(confirm, R.id.tv_order_serial_number));

        // The same intent with goods id G999 is refused with the 商品不存在 toast; the screen finishes
        // and no second order is added.
        MyOrderDetailsActivity refused = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent.putExtra("orderid", "G999")).setup().get();
        pump(1500);
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
        assertEquals(1, me.getJSONArray("orders").size());
    }

    @Test
    public void aMatchmakingPackageOrderIsShownAsBought() {
        login("31301");
        // A matchmaking order arrives as a ready OrderDetailEntity extra, and the screen shows its
        // prices: present 99, original 199.
        OrderDetailEntity bought = new OrderDetailEntity();
        bought.setOrderId("T31301A");
        bought.setGoodsName("缘分牵线3次");
        bought.setGoodsPrice("99");
        bought.setOriginalCost("199");
        bought.setCost("99");
        bought.setOddUd("0");
        // The creation time is now, in the yyyy-MM-dd HH:mm:ss form the entity holds.
        bought.setCreateTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActivity.class)
                .putExtra("orderSourceType", "FaciltaLine").putExtra("OrderDetail", bought);
        MyOrderDetailsActivity confirm = Robolectric.buildActivity(MyOrderDetailsActivity.class, intent).setup().get();
        pump(1500);
        assertEquals("99元", text(confirm, R.id.tv_present_price));
        assertEquals("原价:￥199", text(confirm, R.id.tv_original_price));
        assertEquals("￥99", text(confirm, R.id.ll_order_price));
        confirm.findViewById(R.id.ll_order_payment).performClick();
        assertEquals("T31301A", shadowOf(confirm).getNextStartedActivity().getStringExtra("OrderId"));
    }

    @Test
    public void wechatPayFindsNoWechatAndTheOrderStaysUnpaid() {
        JSONObject me = login("31001");
        // Order T31001A is addressed to user 10002; its createTime is passed on as
        // OrderCreateTime, and the countdown below is derived from it.
        JSONObject order = order(me, "T31001A", "10002", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PayOrderListActivity.class).putExtra("OrderId", "T31001A")
                .putExtra("msgDesc", "").putExtra("openId", "").putExtra("Paynum", "6").putExtra("OrderCreateTime", order.getString("createTime"))
                .putExtra("audited", "");
        PayOrderListActivity pay = Robolectric.buildActivity(PayOrderListActivity.class, intent).setup().get();
        pump(1500);
        assertEquals("6", text(pay, R.id.tv_payprice));
        assertTrue(text(pay, R.id.tv_countdown).trim().startsWith("21:5"));

        // The first back press opens a dialog; tapping tv_buy_suceeceful keeps the screen open
        // and, after the pump, a WeChat prepay has been requested: the order gains prepayId and
        // WorkConstants.EventDealWith is 1.
        pay.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_suceeceful).performClick();
        pump(1500);
        assertTrue(order.containsKey("prepayId"));
        assertEquals(1, WorkConstants.EventDealWith);

        pump(1000);
        // Paying with WeChat here does not finish the screen and leaves isPay at "0".
        pay.findViewById(R.id.ll_order_payment).performClick();
        pump(1500);
        assertFalse(pay.isFinishing());
        assertEquals("0", order.getString("isPay"));

        // After switching to balance, paying only shows the 余额支付 toast, and isPay still stays "0".
        pay.findViewById(R.id.ll_yuepay).performClick();
        pump(1000);
        pay.findViewById(R.id.ll_order_payment).performClick();
        assertEquals("余额支付", ShadowToast.getTextOfLatestToast());
        assertEquals("0", order.getString("isPay"));

        pay.onBackPressed();
        // Cancel in the back dialog finishes the screen with result code 0, the value of
        // Activity.RESULT_CANCELED.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_buy_cancle).performClick();
        assertTrue(pay.isFinishing());
        assertEquals(0, shadowOf(pay).getResultCode());
    }
}
