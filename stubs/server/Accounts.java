/*
 * Stand-in for the merchant app's backend: account, session and shop-settings paths of the
 * stand-in server (see StubServer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Store.s;

/** Login, passwords, SMS codes, tokens, account and shop information, recess dates, auto print. */
final class Accounts {

    private static final String LOGIN_TYPE = "mshbusiness";
    private static final long CODE_LIFE = 5 * 60 * 1000L;
    private static final SecureRandom RANDOM = new SecureRandom();

    private Accounts() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.route("organization/queryLoginForBusiness", false, r -> login(st, r));
        srv.route("organization/queryCheckCorpUserName", false, r -> {
            JsonObject a = account(st, r.need("userName", "请输入账号"), r.str("loginType"));
            JsonObject o = new JsonObject();
            o.addProperty("phone", s(a, "phone"));
            o.addProperty("userName", s(a, "userName"));
            return o;
        });
        srv.route("organization/queryAuthCode", false, r -> sendCode(st, r));
        srv.route("organization/updateForgetPassword", false, r -> {
            String phone = r.need("phone", "请输入手机号");
            String type = r.str("loginType").isEmpty() ? LOGIN_TYPE : r.str("loginType");
            List<JsonObject> owners = st.where("accounts", a -> s(a, "phone").equals(phone) && type(a).equals(type));
            if (owners.isEmpty()) {
                throw new Fail("1", "该手机号未绑定商户账号");
            }
            String pwd = r.need("password", "请输入新密码");
            checkCode(st, phone, r.str("proof"));
            for (JsonObject a : owners) {
                a.addProperty("password", pwd.toLowerCase());
                a.addProperty("changePasswdFlag", "1");
            }
            JsonObject o = new JsonObject();
            o.addProperty("phone", phone);
            return o;
        });
        srv.route("organization/updateCorpPassword", true, r -> changePassword(st, r));
        srv.route("organization/updatePersonalPassword", true, r -> changePassword(st, r));
        srv.route("organization/updatePersonalPhone", true, r -> {
            String phone = r.need("phone", "请输入新手机号");
            if (!phone.matches("1\\d{10}")) {
                throw new Fail("1", "请输入正确的手机号");
            }
            checkCode(st, phone, r.str("proof"));
            r.user.addProperty("phone", phone);
            return Store.inner("手机号修改成功");
        });
        srv.route("organization/queryTokenValid", false, r -> {
            JsonObject o = new JsonObject();
            o.addProperty("status", st.userOfToken(r.str("token")) != null ? "1" : "0");
            return o;
        });
        srv.route("organization/insertPushId", true, r -> {
            r.user.addProperty("pushClientId", r.str("clientId"));
            return Store.inner("推送ID已保存");
        });
        // Open, so a session that already ended can still be logged out of.
        srv.route("organization/updateLogOutForApp", false, r -> {
            st.tokens.remove(r.token);
            return Store.inner("退出成功");
        });
        srv.route("organization/queryInit", false, r -> {
            JsonObject o = st.db.has("platform") ? st.db.getAsJsonObject("platform").deepCopy() : new JsonObject();
            if (o.has("startupPage")) {
                o.addProperty("startupPage", st.abs(s(o, "startupPage")));
            }
            return o;
        });
        srv.route("organization/queryAccountInfo", true, r -> shopInfo(st, r));
        srv.route("msh/queryCorpInfo", true, r -> shopInfo(st, r));
        srv.route("msh/queryCorpRecessdateForApp", true, r -> Store.whole(recess(st, st.corp(r))));
        srv.route("msh/updateCorpRecessDate", true, r -> updateRecess(st, r));
        srv.route("msh/updateCateringAutoPrint", true, r -> {
            JsonObject corp = st.corp(r);
            String flag = r.str("cateringPackagingFlag");
            if (!flag.equals("0") && !flag.equals("1")) {
                throw new Fail("1", "自动打印设置有误");
            }
            int minutes = Store.toInt(r.str("cateringAutomaticPrintTime"));
            if (minutes < 10 || minutes > 120) {
                throw new Fail("1", "自动打印时间需在10-120分钟之间");
            }
            corp.addProperty("autoPrint", flag);
            corp.addProperty("printTime", String.valueOf(minutes));
            return new JsonObject();
        });
    }

    private static String type(JsonObject account) {
        return s(account, "loginType").isEmpty() ? LOGIN_TYPE : s(account, "loginType");
    }

    private static JsonObject account(Store st, String userName, String loginType) {
        String type = loginType.isEmpty() ? LOGIN_TYPE : loginType;
        List<JsonObject> l = st.where("accounts", a -> s(a, "userName").equals(userName) && type(a).equals(type));
        if (l.isEmpty()) {
            throw new Fail("1", "该账号不存在");
        }
        return l.get(0);
    }

    private static JsonElement login(Store st, Req r) {
        JsonObject a = account(st, r.need("userName", "请输入账号"), r.str("loginType"));
        if (!s(a, "password").equalsIgnoreCase(r.str("password"))) {
            throw new Fail("1", "账号或密码错误");
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        st.tokens.put(token, s(a, "userId"));
        JsonObject corp = st.find("corps", "corpId", s(a, "corpId"));
        JsonObject o = new JsonObject();
        for (String k : new String[]{"userId", "userName", "realName", "phone", "roleId", "roleName", "deptId",
                "deptName", "corpId"}) {
            o.addProperty(k, s(a, k));
        }
        o.addProperty("corpName", s(corp, "corpName"));
        o.addProperty("changePasswdFlag", s(a, "changePasswdFlag").equals("1") ? "1" : "0");
        o.addProperty("token", token);
        return o;
    }

    /** Old password (password) checked case-insensitively, then newPassword stored. */
    private static JsonElement changePassword(Store st, Req r) {
        String pwd = r.need("newPassword", "请输入新密码");
        if (!s(r.user, "password").equalsIgnoreCase(r.str("password"))) {
            throw new Fail("1", "原密码错误");
        }
        if (pwd.equalsIgnoreCase(s(r.user, "password"))) {
            throw new Fail("1", "新密码不能与原密码相同");
        }
        r.user.addProperty("password", pwd.toLowerCase());
        r.user.addProperty("changePasswdFlag", "1");
        return new JsonObject();
    }

    /** Makes a random 6-digit code for the phone, keeps it and prints it to the log. */
    private static JsonElement sendCode(Store st, Req r) {
        String phone = r.need("phone", "请输入手机号");
        if (!phone.matches("1\\d{10}")) {
            throw new Fail("1", "请输入正确的手机号");
        }
        // Type "3" is the forgotten-password code, which only a merchant's own phone can get.
        if (r.str("type").equals("3") && st.where("accounts", a -> s(a, "phone").equals(phone)).isEmpty()) {
            throw new Fail("1", "该手机号未绑定商户账号");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        st.smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_LIFE)});
        System.out.println("[StubServer] SMS code for " + phone + ": " + code);
        System.out.flush();
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        return o;
    }

    private static void checkCode(Store st, String phone, String code) {
        String[] c = st.smsCodes.get(phone);
        if (code.isEmpty()) {
            throw new Fail("1", "请输入验证码");
        }
        if (c == null || !c[0].equals(code) || Long.parseLong(c[1]) < System.currentTimeMillis()) {
            throw new Fail("1", "验证码错误或已失效");
        }
        st.smsCodes.remove(phone);
    }

    /** ShopDetailsBean and MineDetailsBean: the corp's fields plus the account's. */
    private static JsonElement shopInfo(Store st, Req r) {
        JsonObject corp = st.corp(r);
        JsonObject o = corp.deepCopy();
        for (String k : new String[]{"realName", "phone", "userName"}) {
            o.addProperty(k, s(r.user, k));
        }
        for (String k : new String[]{"operatingLicenseUrl", "cateringLicenseUrl", "logoPicUrl"}) {
            if (!s(corp, k).isEmpty()) {
                o.addProperty(k, st.abs(s(corp, k)));
            }
        }
        JsonArray pictures = new JsonArray();
        if (corp.has("pictureList")) {
            for (JsonElement e : corp.getAsJsonArray("pictureList")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonArray urls = new JsonArray();
                if (p.has("pictureUrlArray")) {
                    p.getAsJsonArray("pictureUrlArray").forEach(u -> urls.add(st.abs(u.getAsString())));
                }
                p.add("pictureUrlArray", urls);
                pictures.add(p);
            }
        }
        o.add("pictureList", pictures);
        JsonArray hours = new JsonArray();
        if (corp.has("openHourList")) {
            for (JsonElement e : corp.getAsJsonArray("openHourList")) {
                JsonObject h = new JsonObject();
                h.addProperty("corpHourStr", s(e.getAsJsonObject(), "openHour") + "-" + s(e.getAsJsonObject(), "closeHour"));
                hours.add(h);
            }
        }
        o.add("openHourListApp", hours);
        List<JsonObject> recess = recess(st, corp);
        JsonArray app = new JsonArray();
        for (JsonObject d : recess) {
            JsonObject a = new JsonObject();
            a.addProperty("recessDateStr", s(d, "recessDate") + " 至 " + s(d, "reopenDate"));
            app.add(a);
        }
        o.add("recessDateList", Store.array(recess));
        o.add("recessDateListApp", app);
        return o;
    }

    private static List<JsonObject> recess(Store st, JsonObject corp) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject d : st.where("recessDates", d -> s(d, "corpId").equals(s(corp, "corpId")))) {
            JsonObject v = new JsonObject();
            v.addProperty("id", s(d, "id"));
            v.addProperty("recessDate", s(d, "recessDate"));
            v.addProperty("reopenDate", s(d, "reopenDate"));
            l.add(v);
        }
        l.sort(Store.by("recessDate"));
        return l;
    }

    /** Replaces the corp's recess periods with the list sent; rows without id get a new one. */
    private static JsonElement updateRecess(Store st, Req r) {
        JsonObject corp = st.corp(r);
        JsonElement sent = r.body.get("recessList");
        if (sent != null && sent.isJsonPrimitive()) {
            sent = JsonParser.parseString(sent.getAsString());
        }
        List<JsonObject> keep = new ArrayList<>();
        if (sent != null && sent.isJsonArray()) {
            for (JsonElement e : sent.getAsJsonArray()) {
                JsonObject d = e.getAsJsonObject();
                String from = s(d, "recessDate");
                String to = s(d, "reopenDate");
                if (!from.matches("\\d{4}-\\d{2}-\\d{2}.*") || !to.matches("\\d{4}-\\d{2}-\\d{2}.*")) {
                    throw new Fail("1", "请选择歇业时间");
                }
                if (Store.day(from).compareTo(Store.day(to)) > 0) {
                    throw new Fail("1", "歇业开始时间不能晚于结束时间");
                }
                keep.add(d);
            }
        }
        JsonArray all = st.rows("recessDates");
        for (int i = all.size() - 1; i >= 0; i--) {
            if (s(all.get(i).getAsJsonObject(), "corpId").equals(s(corp, "corpId"))) {
                all.remove(i);
            }
        }
        for (JsonObject d : keep) {
            JsonObject row = new JsonObject();
            row.addProperty("id", s(d, "id").isEmpty() ? st.nextId("recessDates", "id") : s(d, "id"));
            row.addProperty("corpId", s(corp, "corpId"));
            row.addProperty("recessDate", Store.day(s(d, "recessDate")));
            row.addProperty("reopenDate", Store.day(s(d, "reopenDate")));
            all.add(row);
        }
        return Store.whole(recess(st, corp));
    }

    /**
     * AppUpdateBean (no envelope). needsUpdate is the data's ("0" none, "1" optional, "2" forced),
     * or "0" when the request names a versionCode or version not older than the offered one.
     */
    static JsonElement appUpdate(Store st, Req r) {
        JsonObject u = st.db.has("appUpdate") ? st.db.getAsJsonObject("appUpdate") : new JsonObject();
        String needs = s(u, "needsUpdate").isEmpty() ? "0" : s(u, "needsUpdate");
        if (!r.str("versionCode").isEmpty() && Store.toInt(r.str("versionCode")) >= Store.toInt(s(u, "versionCode"))
                || !r.str("version").isEmpty() && compareVersions(r.str("version"), s(u, "version")) >= 0) {
            needs = "0";
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("version", s(u, "version"));
        detail.addProperty("downloadUrl", st.abs(s(u, "downloadUrl").isEmpty() ? "download/app.apk" : s(u, "downloadUrl")));
        detail.addProperty("needsUpdate", needs);
        detail.addProperty("downNote", s(u, "downNote"));
        JsonObject o = detail.deepCopy();
        o.add("detail", detail);
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            int c = Integer.compare(k < x.length ? Store.toInt(x[k]) : 0, k < y.length ? Store.toInt(y[k]) : 0);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }
}
