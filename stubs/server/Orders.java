/*
 * Stand-in for the merchant app's backend: order, notice, print and analysis paths of the
 * stand-in server (see StubServer).
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDate;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Store.d;
import static server.Store.money;
import static server.Store.s;

/**
 * Orders keep their own facts (status code, onlineOrder, orderSource code, times, count, contact,
 * userName, vipLevel, vipDiscount, discountCost, refundAmount, paymentMethod, messId, remark,
 * packageList for breakfast orders); the dish lines are rows of orderDishes. Every amount of the
 * beans (cost, payCost, actualMoney, platformCommission, corpIncome...) is computed from those.
 */
final class Orders {

    private Orders() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.route("msh/queryTodayOrderList", true, r -> {
            JsonObject corp = st.corp(r);
            return Store.page(views(st, corp, o -> Store.day(s(o, "orderTime")).equals(Store.today())), r);
        });
        srv.route("msh/queryCateringCorpOrderList", true, r -> {
            JsonObject corp = st.corp(r);
            String from = r.str("orderTimeStart");
            String to = r.str("orderTimeEnd");
            String text = r.str("searchName");
            String status = r.str("status");
            String type = r.str("onlineOrderFlag");
            String source = r.str("orderSource");
            return Store.page(views(st, corp, o -> Store.inRange(s(o, "orderTime"), from, to)
                    && (status.isEmpty() || s(o, "status").equals(status))
                    && (type.isEmpty() || s(o, "onlineOrder").equals(type))
                    && (source.isEmpty() || sourceCode(s(o, "orderSource")).equals(source))
                    && (text.isEmpty() || s(o, "orderNo").contains(text) || s(o, "contactPhone").contains(text)
                    || s(o, "contactName").contains(text) || s(o, "userName").contains(text)
                    || s(o, "tableNo").contains(text))), r);
        });
        srv.route("msh/updateCateringOrderStatus", true, r -> {
            JsonObject o = st.own("orders", "orderNo", r.str("orderNo"), st.corp(r), "订单不存在");
            if (!s(o, "status").equals("2")) {
                throw new Fail("52", "订单当前状态为" + Store.ORDER_STATUS.getOrDefault(s(o, "status"), "未知") + "，不能确认用餐");
            }
            o.addProperty("status", "11");
            o.addProperty("orderConfirmTime", Store.now());
            return new JsonObject();
        });
        srv.route("msh/queryOrderDetail", true, r ->
                view(st, st.own("orders", "orderNo", r.str("orderNo"), st.corp(r), "订单不存在")));
        srv.route("msh/queryOrderDishInfo", true, r -> dishInfo(st, r));
        srv.route("msh/queryBreakfastOrderDish", true, r -> breakfast(st, r));
        srv.route("msh/queryTodayDataView", true, r -> {
            List<JsonObject> all = views(st, st.corp(r), o -> true);
            BigDecimal money = BigDecimal.ZERO;
            int ready = 0;
            int today = 0;
            int refund = 0;
            for (JsonObject v : all) {
                if (!Store.day(s(v, "orderTime")).equals(Store.today())) {
                    continue;
                }
                today++;
                if (Store.EFFECTIVE.contains(s(v, "status"))) {
                    money = money.add(d(v, "actualMoney"));
                }
                if (s(v, "status").equals("2")) {
                    ready++;
                }
                if (s(v, "status").equals("13") || s(v, "status").equals("23")) {
                    refund++;
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("todayOrderPrice", money(money));
            o.addProperty("readyMealCount", String.valueOf(ready));
            o.addProperty("todayNewCount", String.valueOf(today));
            o.addProperty("allOrderCount", String.valueOf(all.size()));
            o.addProperty("refundOrderCount", String.valueOf(refund));
            return o;
        });
        srv.route("msh/queryNoticeNum", true, r -> {
            JsonObject corp = st.corp(r);
            JsonObject o = new JsonObject();
            o.addProperty("noticeNum", String.valueOf(st.where("notices", n -> s(n, "corpId").equals(s(corp, "corpId"))
                    && s(n, "messageStatus").equals("2")).size()));
            return o;
        });
        srv.route("msh/queryNoticeList", true, r -> {
            JsonObject corp = st.corp(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject n : st.where("notices", n -> s(n, "corpId").equals(s(corp, "corpId")))) {
                l.add(notice(st, n));
            }
            l.sort(Store.by("messageTime").reversed());
            return Store.page(l, r);
        });
        srv.route("msh/updateOrderMessageCorp", true, r -> {
            JsonObject n = st.own("notices", "messId", r.str("messageId"), st.corp(r), "消息不存在");
            n.addProperty("messageStatus", "1");
            return new JsonObject();
        });
        srv.route("organization/ylyPrintStrategy", true, r -> {
            JsonObject corp = st.corp(r);
            JsonObject o = st.own("orders", "orderNo", r.str("orderNumber"), corp, "订单不存在");
            if (s(o, "status").equals("6") || s(o, "status").equals("13")) {
                throw new Fail("52", "该订单" + Store.ORDER_STATUS.get(s(o, "status")) + "，不能打印");
            }
            JsonObject job = new JsonObject();
            job.addProperty("corpId", s(corp, "corpId"));
            job.addProperty("orderNo", s(o, "orderNo"));
            job.addProperty("time", Store.now());
            st.rows("printJobs").add(job);
            return new JsonObject();
        });
        srv.route("msh/queryBasicBusinessAnalyse", true, r -> analyse(st, r));
        srv.route("msh/queryDishBusinessAnalyse", true, r -> dishRanking(st, r));
    }

    static String sourceCode(String v) {
        for (Map.Entry<String, String> e : Store.SOURCES.entrySet()) {
            if (e.getValue().equals(v)) {
                return e.getKey();
            }
        }
        return v;
    }

    /** The bean view of every order of the corp that passes the test, newest first. */
    static List<JsonObject> views(Store st, JsonObject corp, java.util.function.Predicate<JsonObject> p) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject o : st.where("orders", o -> s(o, "corpId").equals(s(corp, "corpId")) && p.test(o))) {
            l.add(view(st, o));
        }
        l.sort(Store.by("orderTime").reversed());
        return l;
    }

    /** OrderBean / AllOrderBean / OrderDetailsBean fields of one order, amounts computed. */
    static JsonObject view(Store st, JsonObject o) {
        JsonObject corp = st.find("corps", "corpId", s(o, "corpId"));
        JsonObject v = o.deepCopy();
        v.remove("packageList");
        String status = s(o, "status");
        boolean breakfast = s(o, "onlineOrder").equals("2");
        v.addProperty("statusDesc", Store.ORDER_STATUS.getOrDefault(status, ""));
        v.addProperty("orderSource", Store.SOURCES.getOrDefault(sourceCode(s(o, "orderSource")), s(o, "orderSource")));
        if (s(o, "createTime").isEmpty()) {
            v.addProperty("createTime", s(o, "orderTime"));
        }
        if (s(o, "dinnerTime").isEmpty() && s(o, "orderTime").length() >= 16) {
            v.addProperty("dinnerTime", s(o, "orderTime").substring(0, 16));
        }
        if (s(o, "userName").isEmpty()) {
            v.addProperty("userName", s(o, "contactPhone"));
        }
        v.addProperty("contactUserName", s(o, "contactName"));
        v.addProperty("contactUserPhone", s(o, "contactPhone"));
        BigDecimal goods = BigDecimal.ZERO;
        if (breakfast) {
            for (JsonObject p : packageLines(o)) {
                goods = goods.add(d(st.find("packages", "packageId", s(p, "packageId")), "packagePrice")
                        .multiply(Store.dec(s(p, "packageNum"))));
            }
        } else {
            for (JsonObject line : st.where("orderDishes", l -> s(l, "orderNo").equals(s(o, "orderNo")))) {
                goods = goods.add(d(line, "dishPrice").multiply(Store.dec(s(line, "dishCount"))));
            }
        }
        BigDecimal table = tableCost(corp, o);
        BigDecimal cost = goods.add(table);
        BigDecimal payCost = cost.subtract(d(o, "vipDiscount")).subtract(d(o, "discountCost")).max(BigDecimal.ZERO);
        BigDecimal refund = status.equals("13") && s(o, "refundAmount").isEmpty() ? payCost : d(o, "refundAmount");
        BigDecimal actual = payCost.subtract(refund);
        BigDecimal rate = s(corp, "commissionRate").isEmpty() ? new BigDecimal("0.05") : d(corp, "commissionRate");
        BigDecimal commission = actual.multiply(rate).setScale(2, RoundingMode.HALF_UP);
        boolean paid = !status.equals("1") && !status.equals("6");
        v.addProperty("tablewarePrice", money(d(corp, "tablewarePrice")));
        v.addProperty("tableCost", money(table));
        v.addProperty("cost", money(cost));
        v.addProperty("price", money(cost));
        v.addProperty("vipDiscount", money(d(o, "vipDiscount")));
        v.addProperty("discountCost", money(d(o, "discountCost")));
        v.addProperty("payCost", money(payCost));
        v.addProperty("payment", money(payCost));
        v.addProperty("orderPrice", money(payCost));
        v.addProperty("refundAmount", money(refund));
        v.addProperty("actualMoney", paid ? money(actual) : "/");
        v.addProperty("actualSalesAmount", paid ? money(actual) : "/");
        v.addProperty("platformCommission", paid ? money(commission) : "/");
        v.addProperty("corpIncome", paid ? money(actual.subtract(commission)) : "/");
        v.addProperty("commissionRate", rate.toPlainString());
        v.addProperty("payStatus", paid ? "1" : "0");
        v.addProperty("refundStatus", status.equals("13") ? "已退款" : status.equals("23") ? "退款中" : "无退款");
        String pay = s(o, "paymentMethod");
        v.addProperty("paymentType", pay.equals("2") ? "微信" : pay.equals("3") ? "支付宝" : pay.equals("8") ? "超势币"
                : pay.equals("12") ? "客服支付" : "/");
        String vip = s(o, "vipLevel");
        v.addProperty("vipLevelInfo", vip.equals("2") ? "金牌会员" : vip.equals("3") ? "白金会员" : vip.equals("4") ? "钻石会员" : "普通会员");
        v.addProperty("corpName", s(corp, "corpName"));
        return v;
    }

    private static BigDecimal tableCost(JsonObject corp, JsonObject o) {
        if (!s(corp, "tablewareCharge").equals("1") || s(o, "onlineOrder").equals("2")) {
            return BigDecimal.ZERO;
        }
        return d(corp, "tablewarePrice").multiply(Store.dec(s(o, "count")));
    }

    private static List<JsonObject> packageLines(JsonObject o) {
        List<JsonObject> l = new ArrayList<>();
        if (o.has("packageList")) {
            o.getAsJsonArray("packageList").forEach(e -> l.add(e.getAsJsonObject()));
        }
        return l;
    }

    /** OrderDishBean: the order's dish lines grouped by dishNum (the round they were ordered in). */
    private static JsonElement dishInfo(Store st, Req r) {
        JsonObject corp = st.corp(r);
        JsonObject o = st.own("orders", "orderNo", r.str("orderNo"), corp, "订单不存在");
        JsonObject v = view(st, o);
        Map<String, JsonArray> groups = new LinkedHashMap<>();
        for (JsonObject line : st.where("orderDishes", l -> s(l, "orderNo").equals(s(o, "orderNo")))) {
            JsonObject dish = st.find("dishes", "dishId", s(line, "dishId"));
            JsonObject type = st.find("dishTypes", "dishTypeId", s(dish, "dishTypeId"));
            JsonObject item = new JsonObject();
            item.addProperty("dishId", s(line, "dishId"));
            item.addProperty("dishName", s(line, "dishName").isEmpty() ? s(dish, "dishName") : s(line, "dishName"));
            item.addProperty("dishTypeName", s(type, "dishTypeName"));
            item.addProperty("dishCount", s(line, "dishCount"));
            item.addProperty("dishPrice", money(d(line, "dishPrice")));
            item.addProperty("pictureUrl", st.abs(s(dish, "dishPicUrl")));
            String num = s(line, "dishNum").isEmpty() ? "1" : s(line, "dishNum");
            groups.computeIfAbsent(num, k -> new JsonArray()).add(item);
        }
        JsonArray data = new JsonArray();
        groups.forEach((num, dishes) -> {
            JsonObject g = new JsonObject();
            g.addProperty("dishNum", num);
            g.add("dishList", dishes);
            data.add(g);
        });
        JsonObject out = new JsonObject();
        for (String k : new String[]{"orderTime", "contactName", "contactPhone", "payCost", "payStatus", "status",
                "tableCost", "remark"}) {
            out.addProperty(k, s(v, k));
        }
        out.add("dataList", data);
        return out;
    }

    /** OrderBreakFastDishBean: the packages of a breakfast order with their categories and dishes. */
    private static JsonElement breakfast(Store st, Req r) {
        JsonObject corp = st.corp(r);
        JsonObject o = st.own("orders", "orderNo", r.str("orderNo"), corp, "订单不存在");
        if (!r.str("messId").isEmpty() && !r.str("messId").equals(s(o, "messId"))) {
            throw new Fail("1", "早餐订单信息不匹配");
        }
        JsonObject v = view(st, o);
        JsonArray packages = new JsonArray();
        for (JsonObject line : packageLines(o)) {
            JsonObject p = st.find("packages", "packageId", s(line, "packageId"));
            JsonObject out = new JsonObject();
            out.addProperty("packageId", s(line, "packageId"));
            out.addProperty("packageName", s(p, "packageName"));
            out.addProperty("packagePrice", money(d(p, "packagePrice")));
            out.addProperty("packageNum", s(line, "packageNum"));
            out.addProperty("packageImg", st.abs(s(p, "packageImg")));
            out.add("categoryList", Shop.categories(st, p, false));
            packages.add(out);
        }
        JsonObject out = new JsonObject();
        for (String k : new String[]{"orderNo", "contactName", "contactPhone", "dinnerTime", "remark", "discountCost",
                "onlineOrder", "payCost", "payStatus", "status", "roomNum"}) {
            out.addProperty(k, s(v, k));
        }
        out.addProperty("totalPrice", s(v, "cost"));
        out.addProperty("acturalMoney", s(v, "actualMoney"));
        out.add("packageList", packages);
        return out;
    }

    /** MessageBean: the notice plus a snapshot of its order (source as its code). */
    private static JsonObject notice(Store st, JsonObject n) {
        JsonObject v = n.deepCopy();
        JsonObject o = st.find("orders", "orderNo", s(n, "orderNo"));
        if (o != null) {
            JsonObject ov = view(st, o);
            for (String k : new String[]{"dinnerTime", "count", "tableNo", "userName", "contactUserPhone", "onlineOrder",
                    "orderPrice"}) {
                v.addProperty(k, s(ov, k));
            }
            v.addProperty("orderSource", sourceCode(s(o, "orderSource")));
        } else {
            v.addProperty("orderSource", "");
            v.addProperty("orderPrice", "/");
        }
        return v;
    }

    // ---------------------------------------------------------------- analysis

    /** The effective orders of the corp in the period type's date range and hour slots. */
    private static List<JsonObject> analysed(Store st, JsonObject corp, String type, String start, String end,
                                             String slotFrom, String slotTo) {
        String[] range = range(type, start, end);
        return views(st, corp, o -> {
            String t = s(o, "orderTime");
            int hour = t.length() >= 13 ? Store.toInt(t.substring(11, 13)) : 0;
            return Store.EFFECTIVE.contains(s(o, "status")) && Store.inRange(t, range[0], range[1])
                    && (slotFrom.isEmpty() || hour >= Store.toInt(slotFrom)) && (slotTo.isEmpty() || hour <= Store.toInt(slotTo));
        });
    }

    /** The first and last day of the range, from yyyy-MM-dd, yyyy-MM or yyyy bounds (type 1, 2, 3). */
    private static String[] range(String type, String start, String end) {
        LocalDate today = LocalDate.now();
        LocalDate from;
        LocalDate to;
        try {
            if (type.equals("2")) {
                from = start.isEmpty() ? YearMonth.from(today).minusMonths(11).atDay(1) : YearMonth.parse(start.substring(0, 7)).atDay(1);
                to = end.isEmpty() ? YearMonth.from(today).atEndOfMonth() : YearMonth.parse(end.substring(0, 7)).atEndOfMonth();
            } else if (type.equals("3")) {
                from = start.isEmpty() ? today.withDayOfYear(1).minusYears(4) : LocalDate.of(Store.toInt(start.substring(0, 4)), 1, 1);
                to = end.isEmpty() ? today.withDayOfYear(1).plusYears(1).minusDays(1) : LocalDate.of(Store.toInt(end.substring(0, 4)), 12, 31);
            } else {
                from = start.isEmpty() ? today.minusDays(29) : LocalDate.parse(start.substring(0, 10));
                to = end.isEmpty() ? today : LocalDate.parse(end.substring(0, 10));
            }
        } catch (RuntimeException e) {
            throw new Fail("1", "时间格式有误");
        }
        if (from.isAfter(to)) {
            throw new Fail("1", "结束时间不能早于开始时间");
        }
        return new String[]{from.toString(), to.toString()};
    }

    /** ManagementAnalsisBean: totals, one row per day/month/year, and the four chart series. */
    private static JsonElement analyse(Store st, Req r) {
        JsonObject corp = st.corp(r);
        String type = r.str("type").isEmpty() ? "1" : r.str("type");
        String[] range = range(type, r.str("startTime"), r.str("endTime"));
        int len = type.equals("2") ? 7 : type.equals("3") ? 4 : 10;
        Map<String, BigDecimal[]> buckets = new LinkedHashMap<>();
        for (LocalDate day = LocalDate.parse(range[0]); !day.isAfter(LocalDate.parse(range[1])); ) {
            buckets.put(day.toString().substring(0, len), new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO});
            day = type.equals("2") ? day.plusMonths(1).withDayOfMonth(1) : type.equals("3") ? day.plusYears(1).withDayOfYear(1) : day.plusDays(1);
        }
        BigDecimal[] total = {BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO};
        for (JsonObject v : analysed(st, corp, type, r.str("startTime"), r.str("endTime"), r.str("startTimeSlot"), r.str("endTimeSlot"))) {
            BigDecimal[] b = buckets.get(Store.day(s(v, "orderTime")).substring(0, len));
            if (b == null) {
                continue;
            }
            BigDecimal[] add = {BigDecimal.ONE, Store.dec(s(v, "count")), d(v, "actualMoney")};
            for (int k = 0; k < 3; k++) {
                b[k] = b[k].add(add[k]);
                total[k] = total[k].add(add[k]);
            }
        }
        JsonArray rows = new JsonArray();
        JsonArray[] series = {new JsonArray(), new JsonArray(), new JsonArray(), new JsonArray()};
        for (Map.Entry<String, BigDecimal[]> e : buckets.entrySet()) {
            BigDecimal[] b = e.getValue();
            JsonObject row = new JsonObject();
            row.addProperty("analyseTime", e.getKey());
            row.addProperty("effectiveOrder", b[0].toPlainString());
            row.addProperty("mealNum", b[1].toPlainString());
            row.addProperty("saleCost", money(b[2]));
            row.addProperty("unitPrice", unit(b));
            rows.add(row);
            // Series types: 1 有效订单, 2 销售总额, 3 就餐人数, 4 笔单价.
            String[] y = {b[0].toPlainString(), money(b[2]), b[1].toPlainString(), unit(b)};
            for (int k = 0; k < 4; k++) {
                JsonObject point = new JsonObject();
                point.addProperty("xAxis", e.getKey());
                point.addProperty("yAxis", y[k]);
                series[k].add(point);
            }
        }
        JsonArray groups = new JsonArray();
        for (int k = 0; k < 4; k++) {
            JsonObject g = new JsonObject();
            g.addProperty("type", String.valueOf(k + 1));
            g.add("dataList", series[k]);
            groups.add(g);
        }
        JsonObject out = new JsonObject();
        out.addProperty("totalEffectiveOrder", total[0].toPlainString());
        out.addProperty("totalMealNum", total[1].toPlainString());
        out.addProperty("totalSaleCost", money(total[2]));
        out.addProperty("totalUnitPrice", unit(total));
        out.add("analyseListArry", rows);
        out.add("dataAnalyseArry", groups);
        return out;
    }

    private static String unit(BigDecimal[] b) {
        return b[0].signum() == 0 ? "0.00" : money(b[2].divide(b[0], 2, RoundingMode.HALF_UP));
    }

    /** DishMentBean: dishes of the effective orders ranked by amount (queryType "2": by quantity). */
    private static JsonElement dishRanking(Store st, Req r) {
        JsonObject corp = st.corp(r);
        boolean byCount = r.str("queryType").equals("2");
        String type = r.str("analyseFlag").isEmpty() ? "1" : r.str("analyseFlag");
        Map<String, BigDecimal> sums = new LinkedHashMap<>();
        Map<String, String> names = new LinkedHashMap<>();
        for (JsonObject v : analysed(st, corp, type, r.str("analyseStartTime"), r.str("analyseEndTime"),
                r.str("startTimeSlot"), r.str("endTimeSlot"))) {
            for (JsonObject line : st.where("orderDishes", l -> s(l, "orderNo").equals(s(v, "orderNo")))) {
                String id = s(line, "dishId");
                JsonObject dish = st.find("dishes", "dishId", id);
                names.put(id, s(line, "dishName").isEmpty() ? s(dish, "dishName") : s(line, "dishName"));
                BigDecimal count = Store.dec(s(line, "dishCount"));
                sums.merge(id, byCount ? count : count.multiply(d(line, "dishPrice")), BigDecimal::add);
            }
        }
        List<Map.Entry<String, BigDecimal>> ranked = new ArrayList<>(sums.entrySet());
        ranked.sort((a, b) -> b.getValue().compareTo(a.getValue()));
        JsonArray arr = new JsonArray();
        for (Map.Entry<String, BigDecimal> e : ranked) {
            JsonObject o = new JsonObject();
            o.addProperty("dishName", names.get(e.getKey()));
            o.addProperty("dishCount", byCount ? e.getValue().toPlainString() : money(e.getValue()));
            arr.add(o);
        }
        String[] range = range(type, r.str("analyseStartTime"), r.str("analyseEndTime"));
        JsonObject out = new JsonObject();
        out.addProperty("analyseTime", range[0] + " 至 " + range[1]);
        out.add("dataArry", arr);
        return out;
    }
}
