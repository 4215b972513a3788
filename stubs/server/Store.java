/*
 * Stand-in for the merchant app's backend: the in-memory data of the stand-in server (see
 * StubServer), its code tables and the helpers every handler shares.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

/**
 * The data file is one JSON object of arrays (accounts, corps, orders, orderDishes, notices,
 * dishTypes, dishes, tables, packages, stalls, bills, billOrders, comments, balanceSheets,
 * compensations, recessDates, printJobs) whose rows use the app's bean field names. A string that
 * starts with "today", "today-N" or "today+N" is turned into that date (yyyy-MM-dd) on load, so
 * shipped data always has orders of today.
 */
final class Store {

    /** Order status codes (SearchJson.json topList[0]) and the text the lists show. */
    static final Map<String, String> ORDER_STATUS = codes("1", "待支付", "2", "待就餐", "11", "待评价",
            "12", "已完成", "6", "已取消", "23", "退款中", "13", "已退款");
    /** Order source codes (SearchJson.json topList[3]); orders show the name, notices the code. */
    static final Map<String, String> SOURCES = codes("1", "小程序", "2", "APP", "8", "现场商铺");
    /** Balance sheet statuses (ShopArrearsJson.json topList[1]), derived from the amount paid. */
    static final Map<String, String> SHEET_STATUS = codes("0", "待还款", "1", "部分还款", "2", "已还清");
    static final Map<String, String> COMPENSATE_STATUS = codes("0", "处理中", "1", "已赔付");
    /** Paid orders that were not cancelled or refunded: the ones the figures and rankings count. */
    static final List<String> EFFECTIVE = Arrays.asList("2", "11", "12");

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final Pattern RELATIVE = Pattern.compile("^today([+-]\\d+)?(.*)$", Pattern.DOTALL);

    final JsonObject db;
    /** token → userId of the live sessions. */
    final Map<String, String> tokens = new HashMap<>();
    /** phone → {code, expiry millis} of the SMS codes sent. */
    final Map<String, String[]> smsCodes = new HashMap<>();
    String baseUrl = "http://127.0.0.1/";

    Store(String json) {
        db = JsonParser.parseString(json).getAsJsonObject();
        resolveDates(db);
    }

    private static Map<String, String> codes(String... kv) {
        Map<String, String> m = new java.util.LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    en.setValue(new JsonPrimitive(relative(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString()) {
                    a.set(i, new JsonPrimitive(relative(v.getAsString())));
                } else {
                    resolveDates(v);
                }
            }
        }
    }

    private static String relative(String s) {
        Matcher m = RELATIVE.matcher(s);
        if (!m.matches()) {
            return s;
        }
        long days = m.group(1) == null ? 0 : Long.parseLong(m.group(1).replace("+", ""));
        return LocalDate.now().plusDays(days) + m.group(2);
    }

    // ---------------------------------------------------------------- rows

    JsonArray rows(String table) {
        if (!db.has(table) || !db.get(table).isJsonArray()) {
            db.add(table, new JsonArray());
        }
        return db.getAsJsonArray(table);
    }

    List<JsonObject> where(String table, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : rows(table)) {
            if (e.isJsonObject() && p.test(e.getAsJsonObject())) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    JsonObject find(String table, String key, String value) {
        List<JsonObject> l = where(table, o -> s(o, key).equals(value));
        return l.isEmpty() ? null : l.get(0);
    }

    /** The row with this key in the merchant's corp, or a refusal with the message. */
    JsonObject own(String table, String key, String value, JsonObject corp, String msg) {
        JsonObject o = find(table, key, value);
        if (value.isEmpty() || o == null || !s(o, "corpId").equals(s(corp, "corpId"))) {
            throw new StubServer.Fail("1", msg);
        }
        return o;
    }

    /** One more than the largest numeric id in the table. */
    String nextId(String table, String key) {
        long max = 0;
        for (JsonObject o : where(table, o -> true)) {
            try {
                max = Math.max(max, Long.parseLong(s(o, key)));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are skipped
            }
        }
        return String.valueOf(max + 1);
    }

    JsonObject userOfToken(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : find("accounts", "userId", userId);
    }

    /** The merchant's corp; a corpId sent in the body must be that corp (an empty one means it). */
    JsonObject corp(StubServer.Req r) {
        String asked = r.str("corpId");
        String mine = s(r.user, "corpId");
        if (!asked.isEmpty() && !asked.equals(mine)) {
            throw new StubServer.Fail("403", "无权查看该商户的数据");
        }
        JsonObject c = find("corps", "corpId", mine);
        if (c == null) {
            throw new StubServer.Fail("1", "商户不存在");
        }
        return c;
    }

    // ---------------------------------------------------------------- values

    static String s(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static BigDecimal d(JsonObject o, String key) {
        return dec(s(o, key));
    }

    static BigDecimal dec(String v) {
        try {
            return new BigDecimal(v);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static int toInt(String v) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static String day(String dateTime) {
        return dateTime.length() >= 10 ? dateTime.substring(0, 10) : dateTime;
    }

    /** True when the yyyy-MM-dd part of the time lies within the bounds ("" = open). */
    static boolean inRange(String time, String from, String to) {
        String d = day(time).replace('/', '-');
        return (from.isEmpty() || d.compareTo(day(from).replace('/', '-')) >= 0)
                && (to.isEmpty() || d.compareTo(day(to).replace('/', '-')) <= 0);
    }

    static String today() {
        return LocalDate.now().toString();
    }

    static String now() {
        return LocalDateTime.now().format(TIME);
    }

    /** A path this server serves (img/, qrcode/, download/) made absolute; full URLs, "/" and "" stay. */
    String abs(String url) {
        String path = url.replaceFirst("^/+", "");
        return path.isEmpty() || url.startsWith("http") ? url : baseUrl + path;
    }

    static Comparator<JsonObject> by(String key) {
        return Comparator.comparing(o -> s(o, key));
    }

    static Comparator<JsonObject> byNum(String key) {
        return Comparator.comparingLong(o -> {
            try {
                return Long.parseLong(s(o, key));
            } catch (NumberFormatException e) {
                return 0L;
            }
        });
    }

    static JsonArray array(List<? extends JsonElement> l) {
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** A CommonDataList page of the rows: 1-based pageIndex, pageSize (default 15). */
    static JsonObject page(List<JsonObject> all, StubServer.Req r) {
        int size = r.num("pageSize", 15);
        size = size > 0 ? size : 15;
        int index = Math.max(1, r.num("pageIndex", 1));
        int from = Math.min(all.size(), (index - 1) * size);
        JsonObject p = new JsonObject();
        p.addProperty("pages", (all.size() + size - 1) / size);
        p.addProperty("pageNo", index);
        p.addProperty("totalRecordNum", all.size());
        p.add("dataList", array(all.subList(from, Math.min(all.size(), from + size))));
        return p;
    }

    /** The whole list as one CommonDataList page. */
    static JsonObject whole(List<JsonObject> all) {
        JsonObject p = new JsonObject();
        p.addProperty("pages", 1);
        p.addProperty("pageNo", 1);
        p.addProperty("totalRecordNum", all.size());
        p.add("dataList", array(all));
        return p;
    }

    /** The {"code":"0","msg":..} payload of the HttpResult<HttpResult> calls. */
    static JsonObject inner(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "0");
        o.addProperty("msg", msg);
        return o;
    }

    // ---------------------------------------------------------------- served files

    /**
     * A 126x126 PNG: for qrcode/{table|stall}/{corpId}/{id}.png a QR code of that table's or stall's
     * identity, for any other picture a flat colour by path.
     */
    static byte[] png(String path) {
        String[] p = path.replaceFirst("\\.png$", "").split("/");
        BufferedImage img = new BufferedImage(126, 126, BufferedImage.TYPE_INT_RGB);
        BitMatrix qr = null;
        if (p[0].equals("qrcode") && p.length == 4) {
            try {
                qr = new QRCodeWriter().encode("corpId=" + p[2] + "&" + p[1] + "Id=" + p[3], BarcodeFormat.QR_CODE, 126, 126);
            } catch (WriterException e) {
                throw new IllegalStateException(e);
            }
        }
        int colour = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 126; y++) {
            for (int x = 0; x < 126; x++) {
                img.setRGB(x, y, qr == null ? colour : qr.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** The update package offered by queryAppUpdate: a small zip archive. */
    static byte[] apk() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.write("<manifest package=\"com.solvivo.chaoshimerchants\"/>".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
