// Stand-in backend paths for the picture captcha, SMS login (users and love ambassadors), dictionaries and the user's details.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

class UserRoutes {

    static void add(Backend b) {
        JSONObject members = Backend.seed("members.json");
        JSONObject dictionaries = dictionaries(b.dictionaries);

        b.route("api/validateCode/create", r -> {
            String imgToken = Backend.newToken();
            String code = b.code(4);
            b.captchas.put(imgToken, code);
            JSONObject data = new JSONObject();
            data.put("img", Backend.picture(code));
            data.put("imgToken", imgToken);
            return Backend.answer("0", data);
        });
        for (String path : new String[]{"app/user/send", "api/sms/drpSend"}) {
            b.route(path, r -> {
                String expected = r.get("imgToken") == null ? null : b.captchas.remove(r.get("imgToken"));
                if (expected == null || !expected.equalsIgnoreCase(r.get("validateCode"))) {
                    return Backend.fail("图片校验码错误");
                }
                String code = b.code(6);
                b.smsCodes.put(r.get("phone"), code);
                return Backend.answer("0", "您的验证码是" + code + ",5分钟内有效");
            });
        }
        b.route("app/user/validate", r -> {
            if (!check(b, r)) {
                return Backend.fail("验证码不对或已失效");
            }
            JSONObject user = userByPhone(b, r.get("phone"));
            return login(b, user, "0");
        });
        b.route("api/sms/drpValidate", r -> {
            if (!check(b, r)) {
                return Backend.fail("验证码不对或已失效");
            }
            if (!members.getJSONArray("ambassadors").contains(r.get("phone"))) {
                return Backend.answer("3", null).fluentPut("message", "该手机号未申请爱情大使");
            }
            JSONObject user = userByPhone(b, r.get("phone"));
            user.put("ambassador", "1");
            return login(b, user, "3");
        });
        b.route("api/baseDicDetail/getUserDicDetail", r -> Backend.answer("0", dictionaries));
        b.route("rest/userDetail/getDetail", r -> {
            JSONObject user = b.user(r);
            return user == null ? Backend.fail("请先登录") : Backend.answer("0", user);
        });
        b.route("rest/userDetail/getUserAuditFailDetail", r -> {
            JSONObject user = b.user(r);
            JSONArray failed = user == null ? null : user.getJSONArray("auditFail");
            return failed == null || failed.isEmpty() ? Backend.answer("0", new JSONArray()) : Backend.answer("1", failed);
        });
    }

    static boolean check(Backend b, Backend.Request r) {
        String code = r.get("code");
        return code != null && code.equals(b.smsCodes.get(r.get("phone")));
    }

    static JSONObject userByPhone(Backend b, String phone) {
        for (JSONObject user : b.users.values()) {
            if (phone.equals(user.getString("phone"))) {
                return user;
            }
        }
        JSONObject user = new JSONObject();
        user.put("userId", String.valueOf(10000 + b.users.size() + 1));
        user.put("phone", phone);
        user.put("progress", "");
        b.users.put(user.getString("userId"), user);
        return user;
    }

    static JSONObject login(Backend b, JSONObject user, String status) {
        b.smsCodes.remove(user.getString("phone"));
        String token = Backend.newToken();
        b.tokens.put(token, user.getString("userId"));
        JSONObject answer = Backend.answer(status, user);
        JSONObject auth = new JSONObject();
        auth.put("token", token);
        answer.put("auth", auth);
        return answer;
    }

    /** The seed's plain lists made into dictionary entries; a child list maps each parent's value to its children. */
    static JSONObject dictionaries(JSONObject seed) {
        JSONObject all = new JSONObject(true);
        Map<String, String> ids = new java.util.HashMap<>();
        for (String code : seed.keySet()) {
            JSONArray entries = new JSONArray();
            Object lists = seed.get(code);
            Map<String, Object> byParent = lists instanceof JSONObject ? (JSONObject) lists : java.util.Collections.singletonMap("", lists);
            for (Map.Entry<String, Object> parent : byParent.entrySet()) {
                for (Object value : (JSONArray) parent.getValue()) {
                    JSONObject entry = new JSONObject();
                    String key = String.valueOf(entries.size() + 1);
                    entry.put("id", code + "-" + key);
                    entry.put("dicCode", code);
                    entry.put("dicKey", key);
                    entry.put("dicValue", value);
                    entry.put("orderNum", key);
                    entry.put("parentId", ids.getOrDefault(parent.getKey(), "0"));
                    ids.put((String) value, entry.getString("id"));
                    entries.add(entry);
                }
            }
            all.put(code, entries);
        }
        return all;
    }
}
