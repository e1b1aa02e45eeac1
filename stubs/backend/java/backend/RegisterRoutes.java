// Stand-in backend paths for the profile steps (saveDetail), face / real-name verification and the colleges list.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

/**
 * faceAuth here compares no face and looks up no identity record. It accepts any photo uploaded
 * through verifyFace/upload, any name of 2 to 15 Chinese characters or middle dots, and any
 * 18-character ID number whose date part parses and whose last character matches checkDigit.
 */
class RegisterRoutes {

    static final String[] PHOTOS = {"educationPhotos", "housePhotos", "carsPhotos"};

    static void add(Backend b) {
        List<JSONObject> colleges = new ArrayList<>();
        for (Object name : Backend.seed("colleges.json").getJSONArray("colleges")) {
            colleges.add(new JSONObject(true).fluentPut("dicValue", name));
        }
        for (String path : new String[]{"rest/userDetail/saveDetail", "api/rest/userDetail/saveDetail"}) {
            b.route(path, r -> {
                JSONObject user = b.user(r);
                if (user == null) {
                    return Backend.fail("请先登录");
                }
                JSONObject fields = r.body.clone();
                String progress = (String) fields.remove("progress");
                fields.remove("submit");
                String logIds = (String) fields.remove("logIds");
                user.putAll(fields);
                for (String key : PHOTOS) {
                    if (fields.containsKey(key)) {
                        user.put(key.replace("Photos", "PhotoLists"), Arrays.stream(fields.getString(key).split(",")).filter(s -> !s.isEmpty()).toArray(String[]::new));
                    }
                }
                if (fields.getString("birthDay") != null && fields.getString("birthDay").matches("\\d{4}-\\d{2}-\\d{2}")) {
                    user.put("age", String.valueOf(Period.between(LocalDate.parse(fields.getString("birthDay")), LocalDate.now()).getYears()));
                }
                progress(user, progress);
                if (logIds != null && user.getJSONArray("auditFail") != null) {
                    List<String> fixed = Arrays.asList(logIds.split(","));
                    user.getJSONArray("auditFail").removeIf(item -> fixed.contains(((JSONObject) item).getString("logId")));
                }
                return Backend.answer("0", user);
            });
        }
        b.route("rest/verifyFace/upload", r -> {
            if (b.user(r) == null || r.file == null) {
                return Backend.fail(r.file == null ? "没有文件" : "请先登录");
            }
            String path = "face/" + Backend.newToken() + ".jpg";
            b.files.put(path, r.file);
            return Backend.answer("0", path);
        });
        b.route("rest/verifyFace/faceAuth", r -> {
            JSONObject user = b.user(r);
            if (user == null) {
                return Backend.fail("请先登录");
            }
            String name = r.get("name");
            String idCode = r.get("idCardNumber");
            if (!b.files.containsKey(String.valueOf(r.get("faceImageUrl")))) {
                return Backend.answer("1", null).fluentPut("message", "查询不到照片或照片不可用");
            }
            if (name == null || !name.matches("[\\u4e00-\\u9fa5·]{2,15}") || idCode == null || !idCode.matches("\\d{17}[\\dXx]")) {
                return Backend.answer("1", null).fluentPut("message", "姓名和身份证不一致");
            }
            LocalDate birth;
            try {
                birth = LocalDate.parse(idCode.substring(6, 10) + "-" + idCode.substring(10, 12) + "-" + idCode.substring(12, 14));
            } catch (RuntimeException e) {
                birth = null;
            }
            if (birth == null || idCode.toUpperCase().charAt(17) != checkDigit(idCode)) {
                return Backend.answer("1", null).fluentPut("message", "查询不到身份信息");
            }
            for (JSONObject other : b.users.values()) {
                if (other != user && idCode.equalsIgnoreCase(other.getString("idCode")) && "200".equals(other.getString("faceAuthResult"))) {
                    return Backend.answer("1", null).fluentPut("message", "该身份证信息已经进行了实名认证");
                }
            }
            user.put("userName", name);
            user.put("idCode", idCode);
            user.put("sex", (idCode.charAt(16) - '0') % 2 == 1 ? "0" : "1");
            user.put("birthDay", birth.toString());
            user.put("age", String.valueOf(Period.between(birth, LocalDate.now()).getYears()));
            user.put("faceAuthResult", "200");
            user.put("identification", "1");
            user.put("facePhoto", r.get("faceImageUrl"));
            progress(user, r.get("progress"));
            return Backend.answer("0", user);
        });
        b.route("rest/baseCollege/queryCollege", r -> Backend.answer("0", SquareRoutes.page(colleges, r)));
    }

    /** Adds the reported steps to the user's progress; steps 1 to 7 done make the profile complete (state "1"). */
    static void progress(JSONObject user, String steps) {
        TreeSet<Integer> done = new TreeSet<>();
        for (String step : (user.getString("progress") + "," + steps).split(",")) {
            if (step.matches("\\d+")) {
                done.add(Integer.parseInt(step));
            }
        }
        user.put("progress", String.join(",", done.stream().map(String::valueOf).toArray(String[]::new)));
        if (done.containsAll(Arrays.asList(1, 2, 3, 4, 5, 6, 7))) {
            user.put("state", "1");
        }
    }

    static char checkDigit(String idCode) {
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCode.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11);
    }
}
