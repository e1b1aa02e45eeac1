/*
 * Drives three chat screens against the in-process backend and checks both what each screen shows
 * and what the backend recorded. The paid chat tests cover history and header fields, texts and
 * pictures, live pushes from the peer, paging older history, buying a package, greeting templates,
 * picture and avatar taps, complaints and first-time emoji setup. The older chat tests check its
 * SQLite store, and the last test covers the group chat. Backend data is seeded before the
 * activity opens, and the looper is pumped after actions that go through the backend.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.SqlManager.SQLiteDB;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBConfig;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBFactory;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.chat.been.ImageMsgBody;
import com.pelsavel.friendstochat.mode.EmojiImageEntity;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
import com.pelsavel.friendstochat.tools.Utils;
import com.pelsavel.friendstochat.tools.WorkConstants;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The one-to-one paid chat, the older chat with its SQLite store and the activity group chat. */
public class ChatJobsTest extends ChatTest {

    @Test
    public void openThePaidChatShowsHeaderQuotaAndHistory() {
        // Seeded peer-to-me, then me-to-peer; the list must show the two adjacent in that order.
        seed(peer, me, "你好呀");
        seed(me, peer, "你好，很高兴认识你");
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));

        assertTrue(texts(chat.findViewById(R.id.MyTitle)).contains(backend.users.get(peer).getString("nickName")));
        assertEquals("28", chat.tv_age_intention.getText().toString());
        assertEquals("期望一年内结婚", chat.tv_age_marriageExpire.getText().toString());
        assertEquals("请先购买服务", chat.tv_reciprocal.getText().toString());
        List<String> shown = shown(chat, R.id.rv_chat_list);
        // The window starts at the peer's greeting, so rows shown before it are ignored.
        assertEquals(List.of("你好呀", "你好，很高兴认识你"), shown.subList(shown.indexOf("你好呀"), shown.indexOf("你好呀") + 2));
        // Opening the chat marks history read: the second-to-last backend message, the peer's
        // greeting, must have read set to "1".
        assertEquals("1", backend.messages.get(backend.messages.size() - 2).getString("read"));
    }

    @Test
    public void sendATextReachesThePeerAndComesBackAsMyBubble() {
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        secondChatClosedOver(chat, chatIntent(ChatNewEnterActivity.class));
        type(chat, "周末有空吗");

        // The sent text is checked in three places: the backend's stored row, what the peer
        // received, and the chat list.
        assertEquals(peer, stored("周末有空吗").getString("toId"));
        assertTrue(peerGot.stream().anyMatch(m -> "周末有空吗".equals(m.getString("msgDesc")) && me.equals(m.getString("fromId"))));
        assertTrue(shown(chat, R.id.rv_chat_list).contains("周末有空吗"));
        assertEquals("", ((EditText) chat.findViewById(R.id.et_content)).getText().toString());
        // After a plain text the first unlock bar is visible, and clicking it opens the dialog
        // holding the gv_view package grid.
        View unlock = first(chat.findViewById(R.id.rv_chat_list), R.id.ll_show_notlock);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        unlock.performClick();
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.gv_view));
    }

    @Test
    public void aMessageFromThePeerShowsLive() throws Exception {
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        peerSays("sendMessage", "{toId:'" + me + "', msgType:'0', message:'', msgDesc:'在吗？', client:'app'}");
        peerSays("sendMessage", "{toId:'" + me + "', msgType:'0', message:'', msgDesc:'今晚有空吗', client:'app'}");
        // A real sleep first lets the pushed events arrive off the main thread, then pump lets the
        // main looper apply them to the list.
        Thread.sleep(1000);
        pump(1500);

        assertTrue(shown(chat, R.id.rv_chat_list).contains("在吗？"));
        assertTrue(shown(chat, R.id.rv_chat_list).contains("今晚有空吗"));
    }

    /**
     * Depth-first search in child order that returns the first view with the id, the root
     * included, or null when none matches; used to reach views inside list rows.
     */
    static View first(View root, int id) {
        if (root.getId() == id) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = first(((android.view.ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aPictureIsUploadedAndSentAsItsAddress() throws Exception {
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        JSONObject got = sendPicture(chat);
        // Stripping the storage host prefix from the message address gives the backend's file key,
        // and the bytes stored under it must not be empty.
        assertTrue(backend.files.get(got.getString("message").replace("https://oss.chat.example/", "")).length > 0);
        assertEquals(me, got.getString("fromId"));
        shown(chat, R.id.rv_chat_list);
        assertNotNull(first(chat.findViewById(R.id.rv_chat_list), R.id.bivPic));

        peerSays("sendMessage", "{toId:'" + me + "', msgType:'1', message:'" + got.getString("message") + "', msgDesc:'', client:'app'}");
        pump(1500);
        shown(chat, R.id.rv_chat_list);
        pump(1500);
        // the peer's row shows the stored picture (120 px, blue), not the 32 px grey placeholder
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        // The last list child is the peer's picture row, pushed after our own picture.
        Bitmap picture = ((BitmapDrawable) ((ImageView) first(list.getChildAt(list.getChildCount() - 1), R.id.bivPic)).getDrawable()).getBitmap();
        assertEquals("120x120", picture.getWidth() + "x" + picture.getHeight());
        // The colour is sampled at the centre, (60,60), of the 120 px picture, with a tolerance of
        // 8.
        assertEquals(0xcc, Color.blue(picture.getPixel(60, 60)), 8);
    }

    @Test
    public void pullingDownLoadsTheOlderPageAboveTheShownOne() {
        // Twelve messages alternate direction: odd numbers come from the peer, even ones from me.
        for (int i = 1; i <= 12; i++) {
            seed(i % 2 == 0 ? me : peer, i % 2 == 0 ? peer : me, "第" + i + "条");
        }
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        // The first page starts at message 3, so messages 1 and 2 can only appear after a refresh.
        assertFalse(shown(chat, R.id.rv_chat_list).contains("第2条"));
        assertEquals("第3条", shown(chat, R.id.rv_chat_list).get(0));

        // onRefresh is called directly. Afterwards messages 1 to 3 must lead and 12 must stay
        // last, so the older page was put above the shown one, not in its place.
        chat.onRefresh();
        pump(1500);
        List<String> shown = shown(chat, R.id.rv_chat_list);
        assertEquals(List.of("第1条", "第2条", "第3条"), shown.subList(0, 3));
        assertEquals("第12条", shown.get(shown.size() - 1));
    }

    @Test
    public void theQuotaBarSellsAChatPackage() {
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        chat.findViewById(R.id.ll_chatcountdown).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = dialog.findViewById(R.id.gv_view);
        // The grid offers two packages; the second is chosen by clicking the inner layout of its
        // row view.
        assertEquals(2, grid.getAdapter().getCount());
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.ll_views1).performClick();
        assertEquals("立即开通", ((TextView) dialog.findViewById(R.id.tv_buy_send)).getText().toString());
        dialog.findViewById(R.id.tv_buy_send).performClick();

        // The purchase opens the order screen for a result, with a fixed order id and cost, the
        // peer and the source type chat.
        Intent order = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(MyOrderDetailsActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("G202", order.getStringExtra("orderid"));
        assertEquals("30", order.getStringExtra("cost"));
        assertEquals(peer, order.getStringExtra("friendId"));
        assertEquals("chat", order.getStringExtra("orderSourceType"));
    }

    @Test
    public void aGreetingIsAnsweredWithATemplate() {
        // isHello on the seeded greeting changes the input hint, and tapping the input opens the
        // greeting template dialog.
        seed(peer, me, "打个招呼").put("isHello", "1");
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        EditText input = chat.findViewById(R.id.et_content);
        assertEquals("给Ta回个招呼吧", input.getHint().toString());
        input.performClick();
        pump(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        String template = ((TextView) dialog.findViewById(R.id.edit_technique)).getText().toString();
        assertTrue(template.length() > 0);
        dialog.findViewById(R.id.tv_sendmessage).performClick();
        pump(1500);

        assertEquals(peer, stored(template).getString("toId"));
        // The template reply is stored already audited, and unlike after a plain text the unlock
        // bar stays hidden.
        assertEquals("1", stored(template).getString("audited"));
        assertTrue(peerGot.stream().anyMatch(m -> template.equals(m.getString("msgDesc"))));
        assertTrue(shown(chat, R.id.rv_chat_list).contains(template));
        assertEquals(View.GONE, first(chat.findViewById(R.id.rv_chat_list), R.id.ll_show_notlock).getVisibility());
    }

    @Test
    public void aPictureEnlargesAndThePeersAvatarOpensTheProfile() {
        // The seeded text is turned into a picture message by setting msgType 1 and a storage
        // address.
        JSONObject picture = seed(peer, me, "");
        picture.put("msgType", "1");
        picture.put("message", "https://oss.chat.example/upload/p.jpg");
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        shown(chat, R.id.rv_chat_list);
        first(chat.findViewById(R.id.rv_chat_list), R.id.bivPic).performClick();
        // Tapping the picture shows the enlarged-image dialog; tapping the peer's header then
        // starts the profile screen with the peer id.
        assertTrue(ShadowDialog.getLatestDialog() instanceof com.pelsavel.friendstochat.view.DialogView.Imagedialog.dialog.MyImageDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        first(chat.findViewById(R.id.rv_chat_list), R.id.chat_item_header).performClick();
        Intent profile = shadowOf(chat).getNextStartedActivity();
        assertEquals(peer, profile.getStringExtra("InvolvedId"));
        assertTrue(profile.getComponent().getClassName().endsWith("FriendComprehensiveDetailActivity3"));
    }

    @Test
    public void theComplaintIconOpensTheFeedbackForm() {
        ChatNewEnterActivity chat = open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        chat.findViewById(R.id.iv_complaints).performClick();
        Intent feedback = shadowOf(chat).getNextStartedActivity();
        assertTrue(feedback.getComponent().getClassName().endsWith("FeedBackActivity"));
        assertEquals("意见反馈", feedback.getStringExtra("title"));
    }

    @Test
    public void theFirstChatSetsUpTheEmojiTable() {
        // The emoji directory is emptied (listFiles returns null if it is missing) and one blank
        // entity is saved; after setup, the memory list, the table and the directory must each
        // hold 141 entries.
        File[] pictures = new File(WorkConstants.emojiPath_Temp).listFiles();
        for (File picture : pictures == null ? new File[0] : pictures) {
            picture.delete();
        }
        SQLiteDB db = SQLiteDBFactory.createSQLiteDB(new SQLiteDBConfig(RuntimeEnvironment.getApplication()));
        db.save(new EmojiImageEntity());
        open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        // Polls up to 100 times with 100 ms pumps, about ten seconds, until the completion toast
        // appears.
        for (int i = 0; i < 100 && !ShadowToast.showedToast("初始化聊天功能完成!"); i++) {
            pump(100);
        }

        assertTrue(ShadowToast.showedToast("初始化聊天功能完成!"));
        assertEquals(141, app.mEmojiData.size());
        assertEquals(141, db.queryAll(EmojiImageEntity.class).size());
        assertEquals(141, Utils.getFilesAllName(RuntimeEnvironment.getApplication(), WorkConstants.emojiPath_Temp).size());
        ShadowToast.reset();
        // A second open must not repeat the setup: no completion toast, and the row count is
        // unchanged.
        open(ChatNewEnterActivity.class, chatIntent(ChatNewEnterActivity.class));
        assertFalse(ShadowToast.showedToast("初始化聊天功能完成!"));
        assertEquals(141, db.queryAll(EmojiImageEntity.class).size());
    }

    @Test
    public void theOlderChatKeepsItsMessagesInSqlite() {
        seed(peer, me, "上次的消息");
        // A picture message with a relative address is seeded alongside the text.
        seed(peer, me, "").fluentPut("msgType", "1").put("message", "upload/p.jpg");
        ChatEnterActivity1 chat = open(ChatEnterActivity1.class, chatIntent(ChatEnterActivity1.class));
        secondChatClosedOver(chat, chatIntent(ChatEnterActivity1.class));
        type(chat, "这次的消息");
        assertTrue(shown(chat, R.id.rv_chat_list).contains("这次的消息"));
        assertEquals(peer, stored("这次的消息").getString("toId"));
        // The activity is finished before the phone's store is read and the chat is opened again.
        chat.finish();

        List<String> kept = new ArrayList<>();
        for (MessageData row : storedOnThePhone(peer)) {
            kept.add(row.getMsgDesc());
        }
        assertTrue(kept.containsAll(List.of("上次的消息", "这次的消息")));
        ChatEnterActivity1 again = open(ChatEnterActivity1.class, chatIntent(ChatEnterActivity1.class));
        // The stored page in its order, the offline message not added again.
        assertEquals(List.of("上次的消息", "这次的消息"), shown(again, R.id.rv_chat_list).stream().filter(t -> t.endsWith("的消息")).collect(Collectors.toList()));
        // Three rows in all, the two texts and the picture, with nothing duplicated by the reopen.
        assertEquals(3, storedOnThePhone(peer).size());
        // the peer's picture comes back from the store with its address
        assertTrue(again.mAdapter.getData().stream().anyMatch(m -> m.getBody() instanceof ImageMsgBody && "upload/p.jpg".equals(((ImageMsgBody) m.getBody()).getThumbUrl())));
    }

    @Test
    public void theOlderChatKeepsAMessageThatArrivesAfterThePermissionsAreRefused() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions("android.permission.RECORD_AUDIO");
        ChatEnterActivity1 chat = open(ChatEnterActivity1.class, chatIntent(ChatEnterActivity1.class));
        refuseTheMicrophone(chat);
        // The message is pushed after the chat was set up with the microphone refused; it must
        // both show and be the first row stored for the peer.
        peerSays("sendMessage", "{toId:'" + me + "', msgType:'0', message:'', msgDesc:'还在吗', client:'app'}");
        pump(1500);

        assertTrue(shown(chat, R.id.rv_chat_list).contains("还在吗"));
        assertEquals("还在吗", storedOnThePhone(peer).get(0).getMsgDesc());
    }

    @Test
    public void theGroupChatShowsWhoIsOnlineAndCarriesMessagesBothWays() throws Exception {
        // The group id is built from my user id, and the old message gets groupId and nickName so
        // it counts as group history.
        String group = "G" + me;
        JSONObject old = seed(peer, null, "群里早上好");
        old.put("groupId", group);
        old.put("nickName", "小美");
        // The peer is marked online in the group before the screen opens, so the count text must
        // read 2.
        peerSays("insertOrExitOnline", "{onlineType:'0', groupId:'" + group + "', fromId:'" + peer + "'}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FateGroupChatActivity.class);
        intent.putExtra("groupId", group);
        intent.putExtra("activityId", "A3");
        intent.putExtra("title", "线上缘分夜聊");
        intent.putExtra("AddFriend", "0");
        intent.putExtra("Ftype", "1");
        intent.putExtra("GroupChat", "1");
        FateGroupChatActivity chat = open(FateGroupChatActivity.class, intent);

        assertEquals("当前在线(2人):", chat.tv_onlinenum.getText().toString());
        assertEquals(4, chat.ll_imageviewgroup.getChildCount());
        assertTrue(shown(chat, R.id.rv_chat_list).contains("群里早上好"));
        secondChatClosedOver(chat, intent);
        // A group message is pushed from the peer and then one is sent. Both must show, the sent
        // one must reach the peer with the group id, and the received one must be stored with me
        // in readBy.
        peerSays("groupChat", "{groupId:'" + group + "', msgType:'0', message:'', msgDesc:'大家好', nickName:'小美', client:'app'}");
        pump(1500);
        type(chat, "欢迎欢迎");

        assertTrue(shown(chat, R.id.rv_chat_list).containsAll(List.of("大家好", "欢迎欢迎")));
        assertTrue(peerGot.stream().anyMatch(m -> "欢迎欢迎".equals(m.getString("msgDesc")) && group.equals(m.getString("groupId"))));
        assertEquals(List.of(me), stored("大家好").getJSONArray("readBy"));
    }
}
