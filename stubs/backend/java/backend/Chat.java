// Stand-in for the backend's socket.io chat: logs users in by token, routes one-to-one and group messages and keeps them for the history paths.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.corundumstudio.socketio.SocketIOClient;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Chat {

    static void add(Backend b) {
        b.server.addEventListener("login", Map.class, (client, data, ack) -> {
            String userId = b.tokens.get(String.valueOf(data.get("token")));
            if (userId != null) {
                b.online.put(userId, client);
                client.set("userId", userId);
                client.sendEvent("loginSuccess", new JSONObject().fluentPut("userId", userId));
            }
        });
        b.server.addEventListener("ping2", Map.class, (client, data, ack) -> {
            String userId = b.tokens.get(String.valueOf(data.get("token")));
            if (userId != null && userId.equals(client.get("userId"))) {
                b.users.get(userId).put("lastPing", System.currentTimeMillis());
                client.sendEvent("ping2", new JSONObject().fluentPut("userId", userId).fluentPut("message", "online"));
            }
        });
        b.server.addDisconnectListener(client -> {
            String userId = client.get("userId");
            if (userId != null) {
                b.online.remove(userId, client);
            }
        });
        for (String event : new String[]{"sendMessage", "sendMessageFree"}) {
            b.server.addEventListener(event, Map.class, (client, data, ack) -> {
                JSONObject message = keep(b, client, data);
                if (message != null) {
                    send(b, message.getString("toId"), "receiveMessage", message);
                    send(b, message.getString("fromId"), "receiveMessage", message);
                }
            });
        }
        b.server.addEventListener("groupChat", Map.class, (client, data, ack) -> {
            JSONObject message = keep(b, client, data);
            if (message != null) {
                for (String member : b.groups.getOrDefault(message.getString("groupId"), Set.of())) {
                    send(b, member, "receiveGroupMessage", message);
                }
            }
        });
        b.server.addEventListener("insertOrExitOnline", Map.class, (client, data, ack) -> {
            String groupId = String.valueOf(data.get("groupId"));
            Set<String> members = b.groups.computeIfAbsent(groupId, k -> ConcurrentHashMap.newKeySet());
            if ("1".equals(String.valueOf(data.get("onlineType")))) {
                members.remove(client.<String>get("userId"));
            } else if (client.get("userId") != null) {
                members.add(client.get("userId"));
            }
            JSONArray users = new JSONArray();
            for (String member : members) {
                users.add(b.users.get(member).toJSONString());
            }
            for (String member : members) {
                send(b, member, "receiveOnlineUsers", users);
            }
        });
        b.server.addEventListener("listenMessage", Map.class, (client, data, ack) -> {
            String reader = client.get("userId");
            for (JSONObject message : b.messages) {
                if (reader == null || !message.getString("mesId").equals(String.valueOf(data.get("mesId")))) {
                    continue;
                }
                if (message.getString("groupId") == null) {
                    message.put("read", reader.equals(message.getString("toId")) ? "1" : message.getString("read"));
                } else if (!reader.equals(message.getString("fromId")) && !SquareRoutes.list(message, "readBy").contains(reader)) {
                    message.getJSONArray("readBy").add(reader);
                }
            }
        });
    }

    /** The message as sent, with its id and the time, held (audited "0") unless it answers a greeting; null when the sender has not logged in. */
    static JSONObject keep(Backend b, SocketIOClient client, Map<?, ?> data) {
        String userId = client.get("userId");
        if (userId == null) {
            return null;
        }
        JSONObject message = new JSONObject();
        data.forEach((k, v) -> message.put(String.valueOf(k), v));
        message.put("fromId", userId);
        message.put("mesId", String.valueOf(b.messages.size() + 1));
        String toId = message.getString("toId");
        boolean answersHello = toId != null && SquareRoutes.helloed(b, toId, userId)
                && b.messages.stream().noneMatch(m -> userId.equals(m.getString("fromId")) && toId.equals(m.getString("toId")));
        message.put("audited", answersHello ? "1" : "0");
        message.put("read", "0");
        message.put("received", toId != null && b.online.containsKey(toId) ? "1" : "0");
        message.put("createTime", System.currentTimeMillis());
        b.messages.add(message);
        return message;
    }

    static void send(Backend b, String userId, String event, Object payload) {
        SocketIOClient client = userId == null ? null : b.online.get(userId);
        if (client != null) {
            client.sendEvent(event, payload);
        }
    }
}
