/*
 * Checks the free one-to-one chat screen using ChatTest's helpers. A peer message seeded before
 * opening is shown and later marked read, and messages typed by me and sent by the peer travel
 * through the backend and both appear in the list. A sent picture must be stored among the
 * backend's files under its URL path. The complaint icon must start the feedback screen with its
 * title extra.
 */
package com.pelsavel.friendstochat.fragment.main.MessageFragment.detail;

import android.content.Intent;

import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.activity.ChatTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The free one-to-one chat and its complaint icon. */
public class PredestinaWallChatJobsTest extends ChatTest {

    @Test
    public void theFreeChatShowsThePeerHistoryAndCarriesMessagesBothWays() throws Exception {
        // Seeding before open lets the chat load the message from history; its read flag is
        // checked as "1" after the exchange.
        seed(peer, me, "缘分墙上看到你");
        PredestinaWallChatEnterActivity chat = open(PredestinaWallChatEnterActivity.class, chatIntent(PredestinaWallChatEnterActivity.class));

        assertEquals("杭州市", chat.tv_age_liveaddress.getText().toString());
        assertTrue(shown(chat, R.id.rv_chat_list).contains("缘分墙上看到你"));
        // A second chat screen is opened on the same intent before typing, as ChatTest's helper
        // requires.
        secondChatClosedOver(chat, chatIntent(PredestinaWallChatEnterActivity.class));
        type(chat, "很高兴认识你");
        // The peer's message goes through sendMessageFree as JSON addressed to me, so after the
        // pump the list must show messages in both directions.
        peerSays("sendMessageFree", "{toId:'" + me + "', msgType:'0', message:'', msgDesc:'我也是', client:'app'}");
        pump(1500);

        assertEquals(peer, stored("很高兴认识你").getString("toId"));
        assertTrue(peerGot.stream().anyMatch(m -> "很高兴认识你".equals(m.getString("msgDesc"))));
        assertTrue(shown(chat, R.id.rv_chat_list).containsAll(java.util.List.of("很高兴认识你", "我也是")));
        assertEquals("1", backend.messages.stream().filter(m -> "缘分墙上看到你".equals(m.getString("msgDesc"))).findFirst().get().getString("read"));

        // The picture's URL must lie under the upload folder, and the same URL with its host
        // removed must be a key in backend.files.
        String picture = sendPicture(chat).getString("message");
        assertTrue(picture, picture.startsWith("https://oss.chat.example/upload/"));
        assertTrue(backend.files.containsKey(picture.replace("https://oss.chat.example/", "")));
    }

    @Test
    public void theComplaintIconOfTheFreeChatOpensTheFeedbackForm() {
        PredestinaWallChatEnterActivity chat = open(PredestinaWallChatEnterActivity.class, chatIntent(PredestinaWallChatEnterActivity.class));
        chat.findViewById(R.id.iv_complaints).performClick();
        Intent feedback = shadowOf(chat).getNextStartedActivity();
        assertTrue(feedback.getComponent().getClassName().endsWith("FeedBackActivity"));
        assertEquals("意见反馈", feedback.getStringExtra("title"));
    }
}
