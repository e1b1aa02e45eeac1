/*
 * Sets up each chat test with two new members in the backend. The app's own user has its token put
 * into the app, BaseActivity and shared preferences. A peer logs in over its own socket.io
 * connection and records every receiveMessage and receiveGroupMessage it gets in peerGot. The
 * helpers open and drive chat screens, then read back what the screen shows, what the phone stored
 * and what the backend stored. twoMembers runs before each test and closePeer after it, so each
 * test gets its own peer connection.
 */
package com.pelsavel.friendstochat.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelsavel.friendstochat.AppTest;
import com.pelsavel.friendstochat.R;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBConfig;
import com.pelsavel.friendstochat.SqlManager.SQLiteDBFactory;
import com.pelsavel.friendstochat.base.BaseActivity;
import com.pelsavel.friendstochat.base.app;
import com.pelsavel.friendstochat.mode.SqliteDBMode.MessageData;
import com.pelsavel.friendstochat.mode.UserInfoModel.UserInfo;
import com.pelsavel.friendstochat.tools.MySharedPreferences;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.socket.client.IO;
import io.socket.client.Socket;

import static org.robolectric.Shadows.shadowOf;

/** Two new members for each chat test: the app's user (logged in, its socket renewed) and a peer on a plain socket.io client. */
public abstract class ChatTest extends AppTest {

    /**
     * Static, so it survives across tests in one run; each setup raises it so ids and nicknames
     * differ from test to test.
     */
    public static int count;
    protected String me;
    protected String peer;
    public Socket peerSocket;
    /**
     * Written from socket.io callback threads while the test thread reads it, hence a
     * copy-on-write list.
     */
    public final List<JSONObject> peerGot = new CopyOnWriteArrayList<>();

    /** A new member in the backend with a token; returns the token. */
    public static String member(String userId, String sex, String nickName) {
        // Starts from a clone of the backend's user 10001, which must exist, so the new member
        // carries every field that user has; the puts then override identity and profile.
        JSONObject user = backend.users.get("10001").clone();
        user.put("userId", userId);
        user.put("sex", sex);
        user.put("nickName", nickName);
        user.put("userName", nickName);
        user.put("age", "28");
        user.put("liveAddress", "杭州市");
        user.put("marriageExpire", "一年内");
        user.put("occupation", "教师");
        backend.users.put(userId, user);
        // The token is derived from the id, and registering it in backend.tokens is what lets the
        // backend map it back to this member.
        String token = "chat-token-" + userId;
        backend.tokens.put(token, userId);
        return token;
    }

    @Before
    public void twoMembers() throws Exception {
        count++;
        // The "2"/"3" prefixes keep the two ids apart even if both nanoTime remainders match; for
        // example count 3 and remainder 45678 give "2345678".
        me = "2" + count + System.nanoTime() % 100000;
        peer = "3" + count + System.nanoTime() % 100000;
        String token = member(me, "0", "我" + count);
        String peerToken = member(peer, "1", "小美" + count);
        // The token goes into both statics and the "token" preference, so the user is the same
        // whichever of them a screen reads.
        app.accessTokens = token;
        BaseActivity.accessTokens = token;
        MySharedPreferences.saveSharedPreferences(RuntimeEnvironment.getApplication(), "token", token);
        app.mUserInfo = JSON.parseObject(backend.users.get(me).toJSONString(), UserInfo.class);
        // Clears chat targets left by an earlier test.
        app.toIds = "";
        app.toGroupIds = "";
        // Renews the app's socket for this token and leaves it disconnected.
        app.getSocket(token).disconnect();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.CAMERA", "android.permission.RECORD_AUDIO", "android.permission.READ_PHONE_STATE");

        // forceNew gives the peer its own connection rather than sharing one with the app's
        // socket.
        IO.Options options = new IO.Options();
        options.forceNew = true;
        peerSocket = IO.socket("http://127.0.0.1:" + backend.port(), options);
        for (String event : new String[]{"receiveMessage", "receiveGroupMessage"}) {
            // Stringifies the first argument before parsing, so it works whether it arrives as a
            // JSON object or as a string.
            peerSocket.on(event, args -> peerGot.add(JSON.parseObject(args[0] + "")));
        }
        // Logs in on every connect, reconnects included, as an "app" client with the peer's token.
        peerSocket.on(Socket.EVENT_CONNECT, args -> {
            try {
                peerSocket.emit("login", new org.json.JSONObject().put("client", "app").put("token", peerToken));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        });
        peerSocket.connect();
        // Waits at most 100 × 50 ms = 5 s for the backend to list the peer as online. If that time
        // runs out the test still goes on.
        for (int i = 0; i < 100 && !backend.online.containsKey(peer); i++) {
            Thread.sleep(50);
        }
    }

    @After
    public void closePeer() {
        // Ends the peer's connection so it cannot receive messages meant for the next test.
        peerSocket.disconnect();
    }

    public void peerSays(String event, String json) throws JSONException {
        peerSocket.emit(event, new org.json.JSONObject(json));
    }

    /**
     * Puts an audited text message (msgType "0") straight into the backend. The mesId uses the
     * list size, so a seed made when two messages already exist gets "seed-2-" plus this test's
     * id.
     */
    public JSONObject seed(String from, String to, String text) {
        JSONObject message = new JSONObject();
        message.put("fromId", from);
        message.put("toId", to);
        message.put("msgType", "0");
        message.put("message", "");
        message.put("msgDesc", text);
        message.put("audited", "1");
        message.put("mesId", "seed-" + backend.messages.size() + "-" + me);
        backend.messages.add(message);
        return message;
    }

    public Intent chatIntent(Class<?> screen) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("userId", me);
        intent.putExtra("friendId", peer);
        intent.putExtra("photoPath", "photo/p.jpg");
        intent.putExtra("nickName", backend.users.get(peer).getString("nickName"));
        return intent;
    }

    /** Opens a second chat screen of the same kind over this one, as the peer's profile or the fate wall does, closes it and comes back. */
    public static void secondChatClosedOver(Activity chat, Intent intent) {
        // Runs a second screen of the same class through create to destroy, then restarts and
        // resumes the first. This exposes anything the second screen's teardown did to state the
        // two share.
        Robolectric.buildActivity(chat.getClass(), intent).setup().pause().stop().destroy();
        pump(1000);
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(chat);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(chat);
        pump(1000);
    }

    /** The chat's newest page in the phone's SQLite store, newest first, as the older chat screens keep it. */
    public static List<MessageData> storedOnThePhone(String peer) {
        // Page 1 of 10 rows, matching messages in either direction with the peer.
        return SQLiteDBFactory.createSQLiteDB(new SQLiteDBConfig(RuntimeEnvironment.getApplication()))
                .queryPage(MessageData.class, "( fromId=? or toId=? )", new String[]{peer, peer}, 1, 10, "");
    }

    /** Refuses the microphone at the chat's permission prompt and cancels the dialog that then asks for it. */
    public static void refuseTheMicrophone(Activity chat) {
        // Feeds a denial (-1) for request code 1 into the PermissionHelper fragment; the latest
        // dialog is then the one whose negative button is clicked.
        chat.getFragmentManager().findFragmentByTag("PermissionHelper").onRequestPermissionsResult(1, new String[]{"android.permission.RECORD_AUDIO"}, new int[]{-1});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
    }

    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        pump(2500);
        return activity;
    }

    /** The texts of the chat list, laid out as on a phone screen. */
    public static List<String> shown(Activity activity, int list) {
        // Measures at 1080 by 20000 exactly so the RecyclerView lays out enough rows to hold a
        // long chat before their texts are read.
        RecyclerView view = activity.findViewById(list);
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 20000);
        return texts(view);
    }

    public static void type(Activity activity, String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        activity.findViewById(R.id.btn_send).performClick();
        pump(1500);
    }

    /** Picks a picture (120 px, blue) from the gallery in the chat; returns the message that the peer got, its address in "message". */
    public JSONObject sendPicture(Activity chat) throws IOException {
        chat.findViewById(R.id.rlPhoto).performClick();
        // Reuses the intent the screen started for a result, so receiveResult answers the request
        // it actually made.
        Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap picture = Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3366cc);
            // Writes the bitmap as a JPEG at quality 90 into the cache file whose Uri is handed
            // back.
            picture.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        pump(2000);
        // get() throws if the peer received no message with msgType "1".
        return peerGot.stream().filter(m -> "1".equals(m.getString("msgType"))).findFirst().get();
    }

    /** The last message stored with this text. */
    public JSONObject stored(String text) {
        JSONObject found = null;
        // Scans every message and keeps the last match; returns null when none has the text.
        for (JSONObject message : backend.messages) {
            found = text.equals(message.getString("msgDesc")) ? message : found;
        }
        return found;
    }

}
