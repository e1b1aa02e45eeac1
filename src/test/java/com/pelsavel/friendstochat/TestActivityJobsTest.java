/*
 * Drives the test chat activity against the in-process backend. A guest login, a token and two
 * peer messages are seeded, then the chat is opened by intent and its title and history are
 * checked. A text is sent and checked both as a bubble and as the newest backend message. The chat
 * is then reopened for the stored history, including a picture, and once more with the microphone
 * refused to check that a sent text is still kept on the phone.
 */
package com.pelsavel.friendstochat;

import android.content.Intent;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.activity.ChatTest;
import com.pelsavel.friendstochat.activity.StartJobsTest;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.been.ImageMsgBody;
import com.pelsavel.friendstochat.chat.been.MessageChat;
import com.pelsavel.friendstochat.chat.been.TextMsgBody;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The test copy of the one-to-one chat, started by intent: the history from the stand-in, then a text sent and echoed back. */
public class TestActivityJobsTest extends AppTest {

    /**
     * Lists text bubbles in adapter order, prefixing "me: " where the sender id is "right" so own
     * and peer texts can be told apart; picture messages are skipped.
     */
    List<String> bubbles(TestActivity chat) {
        List<String> texts = new ArrayList<>();
        for (MessageChat message : chat.mAdapter.getData()) {
            if (message.getBody() instanceof TextMsgBody) {
                texts.add("right".equals(message.getSenderId()) ? "me: " + ((TextMsgBody) message.getBody()).getMessage() : ((TextMsgBody) message.getBody()).getMessage());
            }
        }
        return texts;
    }

    @Test
    public void theTestChatShowsTheHistoryAndSendsAText() {
        StartJobsTest.guest();
        // The token maps to user 10006 on the backend and is saved on the phone, so the app's
        // requests are answered as that user.
        backend.tokens.put("test-chat-token", "10006");
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", "test-chat-token");
        // The app's current user is set from a JSON round trip of the backend's record for 10006.
        app.mUserInfo = JSONObject.parseObject(backend.users.get("10006").toJSONString(), UserInfo.class);
        backend.messages.add(new JSONObject().fluentPut("fromId", "10001").fluentPut("toId", "10006").fluentPut("msgType", "0").fluentPut("message", "")
                .fluentPut("msgDesc", "周末有空吗").fluentPut("mesId", "test-" + backend.messages.size()).fluentPut("audited", "1"));
        backend.messages.add(new JSONObject().fluentPut("fromId", "10001").fluentPut("toId", "10006").fluentPut("msgType", "1").fluentPut("message", "upload/p.jpg")
                .fluentPut("msgDesc", "").fluentPut("mesId", "test-" + backend.messages.size()).fluentPut("audited", "1"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class).putExtra("userId", "10006").putExtra("friendId", "10001")
                .putExtra("photoPath", "photo/1.jpg").putExtra("nickName", "阿哲").putExtra("userName", "王哲");
        TestActivity chat = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        // Gives the history request time to answer before the assertions.
        pump(4000);
        assertTrue(texts(chat.findViewById(R.id.MyTitle)).contains("阿哲"));
        assertTrue(bubbles(chat).contains("周末有空吗"));
        ChatTest.secondChatClosedOver(chat, intent);

        ((EditText) chat.findViewById(R.id.et_content)).setText("有空，一起爬山");
        chat.findViewById(R.id.btn_send).performClick();
        pump(2000);
        assertTrue(bubbles(chat).contains("me: 有空，一起爬山"));
        // The newest backend message must be the one just sent, from 10006 to 10001.
        JSONObject sent = backend.messages.get(backend.messages.size() - 1);
        assertEquals("10006", sent.getString("fromId"));
        assertEquals("10001", sent.getString("toId"));
        assertEquals("有空，一起爬山", sent.getString("msgDesc"));

        // The first chat is destroyed before a new one is built from the same intent, so the next
        // history comes from a fresh load.
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(chat);
        TestActivity again = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        pump(4000);
        // the stored history again, the peer's picture with its address
        assertTrue(bubbles(again).containsAll(List.of("周末有空吗", "me: 有空，一起爬山")));
        // The seeded msgType 1 message must come back as an ImageMsgBody whose thumbnail address
        // is the stored one.
        assertTrue(again.mAdapter.getData().stream().anyMatch(m -> m.getBody() instanceof ImageMsgBody && "upload/p.jpg".equals(((ImageMsgBody) m.getBody()).getThumbUrl())));

        // with a permission refused, a sent text is still kept
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(again);
        // Only RECORD_AUDIO is denied; the other permissions stay granted from earlier.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.RECORD_AUDIO");
        TestActivity refused = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        pump(2000);
        ChatTest.refuseTheMicrophone(refused);
        ((EditText) refused.findViewById(R.id.et_content)).setText("还在吗");
        refused.findViewById(R.id.btn_send).performClick();
        pump(2000);
        // The first row stored on the phone for peer 10001 must be the text just sent.
        assertEquals("还在吗", ChatTest.storedOnThePhone("10001").get(0).getMsgDesc());
    }
}
