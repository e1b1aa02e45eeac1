/*
 * Drives the main screen against the backend held by AppTest. A guest session is set up, and the
 * app logs in with a token that the backend maps to user 10004. A second socket client and two
 * HTTP posts, all made as 10005, then push a chat message, a friend request and a like. Each push
 * is checked as a posted notification together with the screen it opens. shown finds a
 * notification by title and opens reads the intent saved in its content PendingIntent; both read
 * Robolectric's shadow of the notification manager, so they only see what was posted in this test
 * process.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.AddFriendActivity;
import com.pelsavel.friendstochat.fragment.main.MessageFragment.FavoratesListActivity;
import com.pelsavel.friendstochat.tools.MySharedPreferences;
import com.pelsavel.friendstochat.tools.net.OKHTTPUtitls;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the stand-in pushes over the socket (a message, a friend request, a like) shows as notifications, and the heartbeat. */
public class NotificationJobsTest extends AppTest {

    /**
     * Scans newest first, so when several notifications share a title the latest one is returned;
     * a title that is absent fails the test with an AssertionError instead of returning null.
     */
    Notification shown(String title) {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (title.equals(shadowOf(all.get(i)).getContentTitle().toString())) {
                return all.get(i);
            }
        }
        throw new AssertionError("no notification " + title);
    }

    /**
     * Asserts that the saved intent carries isBackData equal to "1" before returning the target
     * class name, so a notification without that extra fails here.
     */
    String opens(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("1", intent.getStringExtra("isBackData"));
        return intent.getComponent().getClassName();
    }

    @Test
    public void aMessageAFriendRequestAndALikeShowAsNotificationsAndTheHeartbeatReachesTheStandIn() throws Exception {
        StartJobsTest.guest();
        // app is static state shared between tests, so the recipient list is cleared before this
        // session starts.
        app.toIds = "";
        // Two tokens are registered: the app logs in as 10004, and the second socket logs in as
        // 10005, the sender of every push below.
        backend.tokens.put("notified-token", "10004");
        backend.tokens.put("sender-token", "10005");
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "notified-token");
        Robolectric.buildActivity(MainFragmentActivity.class).setup();
        // Time of connection, used at the end to wait until about 21.5 seconds have passed since
        // then.
        long connected = System.currentTimeMillis();
        pump(3000);
        assertEquals("10004", app.mUserInfo.getUserId());
        // Proves that the app's socket logged in, so pushes addressed to 10004 have a connected
        // recipient.
        assertTrue(backend.online.containsKey("10004"));

        IO.Options options = new IO.Options();
        // forceNew gives this client its own connection instead of sharing a manager with the
        // app's socket for the same address.
        options.forceNew = true;
        Socket sender = IO.socket("http://127.0.0.1:" + backend.port(), options);
        JSONObject login = new JSONObject().put("client", "app").put("token", "sender-token");
        // login is emitted on connect, so the backend knows this socket as 10005 before
        // sendMessageFree is sent.
        sender.on(Socket.EVENT_CONNECT, args -> sender.emit("login", login));
        sender.connect();
        pump(1500);
        sender.emit("sendMessageFree", new JSONObject().put("toId", "10004").put("msgDesc", "你好").put("message", "").put("msgType", "0")
                .put("nickName", "安安").put("avatar", "").put("client", "app"));
        pump(1500);
        // The chat notification opens MainFragmentActivity; it is not passed through opens, so its
        // isBackData extra is not checked.
        Intent chat = shadowOf(shown("有好友向你发送了一条信息").contentIntent).getSavedIntent();
        assertEquals(MainFragmentActivity.class.getName(), chat.getComponent().getClassName());
        sender.disconnect();

        String im = "https://im.appservice.example/yd-im/im/notice/";
        // The friend request and the like are posted over HTTP with the sender's token, not sent
        // by the socket client, which is already disconnected.
        OKHTTPUtitls.post(im + "addFriend", "{\"friendId\":\"10004\",\"activityId\":\"1\"}", "sender-token");
        pump(1500);
        assertEquals(AddFriendActivity.class.getName(), opens(shown("有一条好友申请,请及时处理！")));
        OKHTTPUtitls.post(im + "showLike", "{\"toUserId\":\"10004\",\"activityId\":\"1\"}", "sender-token");
        pump(1500);
        assertEquals(FavoratesListActivity.class.getName(), opens(shown("有好友对你表达了好感！")));

        // Waits out the rest of 21.5 seconds from connection; for example, if 8 seconds have
        // passed it pumps 13.5 more, and by then the heartbeat must have set lastPing on user
        // 10004.
        pump(21500 - (System.currentTimeMillis() - connected));
        assertNotNull(backend.users.get("10004").get("lastPing"));
    }
}
