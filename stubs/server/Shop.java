/*
 * Stand-in for the merchant app's backend: shop management paths of the stand-in server (see
 * StubServer) — dishes, tables, packages, stalls, bills, comments, arrears and compensations.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import server.StubServer.Fail;
import server.StubServer.Req;

import static server.Store.d;
import static server.Store.money;
import static server.Store.s;

/** Dish, table, package and stall upkeep, and the bill, comment, arrears and compensation lists. */
final class Shop {

    private Shop() {
    }

    static void register(StubServer srv) {
        Store st = srv.store;
        srv.route("msh/queryDishTypeList", true, r -> {
            JsonObject corp = st.corp(r);
            List<JsonObject> l = copies(st.where("dishTypes", t -> mine(t, corp)));
            l.sort(Store.byNum("sortNumber").thenComparing(Store.byNum("dishTypeId")));
            return Store.whole(l);
        });
        srv.route("msh/queryDishListForCorp", true, r -> {
            JsonObject corp = st.corp(r);
            String name = r.str("dishName");
            String status = r.str("status");
            List<String> types = ids(r.str("dishTypeId"));
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject dish : st.where("dishes", x -> mine(x, corp) && s(x, "dishName").contains(name)
                    && (status.isEmpty() || s(x, "status").equals(status))
                    && (types.isEmpty() || types.contains(s(x, "dishTypeId"))))) {
                l.add(dish(st, dish));
            }
            l.sort(Store.byNum("dishTypeSort").thenComparing(Store.byNum("dishId")));
            return Store.page(l, r);
        });
        srv.route("msh/updateDishPrice", true, r -> {
            JsonObject dish = st.own("dishes", "dishId", r.str("dishId"), st.corp(r), "菜品不存在");
            if (!s(dish, "status").equals("0")) {
                throw new Fail("52", "菜品已上架，请下架后再改价");
            }
            BigDecimal price = Store.dec(r.str("price"));
            if (price.compareTo(new BigDecimal("0.1")) < 0 || price.compareTo(new BigDecimal("9999.99")) > 0) {
                throw new Fail("1", "价格需在0.1-9999.99之间");
            }
            if (d(dish, "originalPrice").signum() > 0 && price.compareTo(d(dish, "originalPrice")) > 0) {
                throw new Fail("1", "价格不能高于原价");
            }
            dish.addProperty("price", money(price));
            return new JsonObject();
        });
        srv.route("msh/updateDishStatus", true, r -> {
            JsonObject dish = st.own("dishes", "dishId", r.str("dishId"), st.corp(r), "菜品不存在");
            String status = status(r.str("status"));
            if (s(dish, "status").equals(status)) {
                throw new Fail("52", status.equals("1") ? "菜品已上架" : "菜品已下架");
            }
            dish.addProperty("status", status);
            return new JsonObject();
        });
        srv.route("msh/selectTableQrcodeList", true, r -> {
            JsonObject corp = st.corp(r);
            List<JsonObject> l = copies(st.where("tables", t -> mine(t, corp)));
            l.sort(Store.byNum("id").reversed());
            l.forEach(t -> {
                t.addProperty("qrcodeUrl", st.abs("qrcode/table/" + s(corp, "corpId") + "/" + s(t, "id") + ".png"));
                t.addProperty("qrCodeName", s(corp, "corpName") + "-" + s(t, "tableNumber"));
            });
            return Store.page(l, r);
        });
        srv.route("msh/insertTableQrcode", true, r -> {
            JsonObject corp = st.corp(r);
            String number = r.need("tableNumber", "请输入桌位号");
            int people = Store.toInt(r.str("tablePeopleCount"));
            if (people < 1 || people > 99) {
                throw new Fail("1", "桌位人数需在1-99之间");
            }
            if (!st.where("tables", t -> mine(t, corp) && s(t, "tableNumber").equals(number)).isEmpty()) {
                throw new Fail("1", "桌位号已存在");
            }
            JsonObject t = new JsonObject();
            t.addProperty("id", st.nextId("tables", "id"));
            t.addProperty("corpId", s(corp, "corpId"));
            t.addProperty("tableNumber", number);
            t.addProperty("tablePeopleCount", String.valueOf(people));
            t.addProperty("createTimeStr", Store.now());
            st.rows("tables").add(t);
            return new JsonObject();
        });
        srv.route("msh/deleteTableList", true, r -> {
            JsonObject corp = st.corp(r);
            List<String> wanted = ids(r.str("tableIdList"));
            if (wanted.isEmpty()) {
                throw new Fail("1", "请选择要删除的桌位");
            }
            JsonArray all = st.rows("tables");
            for (int k = all.size() - 1; k >= 0; k--) {
                JsonObject t = all.get(k).getAsJsonObject();
                if (mine(t, corp) && wanted.contains(s(t, "id"))) {
                    all.remove(k);
                }
            }
            return new JsonObject();
        });
        srv.route("msh/queryHotelPackageList", true, r -> {
            JsonObject corp = st.corp(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject p : st.where("packages", p -> mine(p, corp))) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"packageId", "packageName", "packgeStatus"}) {
                    v.addProperty(k, s(p, k));
                }
                v.addProperty("packagePrice", money(d(p, "packagePrice")));
                l.add(v);
            }
            l.sort(Store.byNum("packageId"));
            JsonObject o = new JsonObject();
            for (String k : new String[]{"corpId", "bookingTime", "breakfastStarttime", "breakfastEndtime"}) {
                o.addProperty(k, s(corp, k));
            }
            o.add("packageList", Store.array(l));
            return o;
        });
        srv.route("msh/updatePackageStatus", true, r -> {
            JsonObject p = st.own("packages", "packageId", r.str("packageNo"), st.corp(r), "套餐不存在");
            String status = status(r.str("status"));
            if (s(p, "packgeStatus").equals(status)) {
                throw new Fail("52", status.equals("1") ? "套餐已上架" : "套餐已下架");
            }
            p.addProperty("packgeStatus", status);
            return new JsonObject();
        });
        srv.route("msh/queryPackageDetail", true, r -> {
            JsonObject p = st.own("packages", "packageId", r.str("packageNo"), st.corp(r), "套餐不存在");
            JsonObject o = new JsonObject();
            for (String k : new String[]{"packageId", "packageName", "packgeStatus"}) {
                o.addProperty(k, s(p, k));
            }
            o.addProperty("packagePrice", money(d(p, "packagePrice")));
            o.add("categoryList", categories(st, p, true));
            return o;
        });
        srv.route("msh/deleteDishFromPackage", true, r -> {
            JsonObject p = st.own("packages", "packageId", r.str("packageNo"), st.corp(r), "套餐不存在");
            if (s(p, "packgeStatus").equals("1")) {
                throw new Fail("52", "套餐已上架，请下架后再删除菜品");
            }
            for (JsonElement c : list(p, "categoryList")) {
                if (s(c.getAsJsonObject(), "categoryId").equals(r.str("categoryNo"))) {
                    JsonArray dishes = list(c.getAsJsonObject(), "dishList");
                    for (int k = 0; k < dishes.size(); k++) {
                        if (s(dishes.get(k).getAsJsonObject(), "dishId").equals(r.str("dishNo"))) {
                            dishes.remove(k);
                            return new JsonObject();
                        }
                    }
                    throw new Fail("1", "该品类下没有此菜品");
                }
            }
            throw new Fail("1", "套餐品类不存在");
        });
        srv.route("organization/queryStallList", true, r -> {
            JsonObject corp = st.corp(r);
            String status = r.str("stallStatus");
            String type = r.str("type");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject x : st.where("stalls", x -> mine(x, corp) && s(x, "stallName").contains(r.str("stallName"))
                    && s(corp, "corpName").contains(r.str("corpName"))
                    // Only "0" and "1" are stall states; any other value (the app also sends "4") means all.
                    && (!status.equals("0") && !status.equals("1") || s(x, "stallStatus").equals(status))
                    && (type.isEmpty() || s(x, "stallType").isEmpty() || s(x, "stallType").equals(type)))) {
                l.add(stall(st, corp, x));
            }
            l.sort(Store.byNum("stallId").reversed());
            return Store.page(l, r);
        });
        srv.route("organization/queryStallInfoDetail", true, r -> {
            JsonObject corp = st.corp(r);
            return stall(st, corp, st.own("stalls", "stallId", r.str("stallId"), corp, "档口不存在"));
        });
        srv.route("organization/insertStallInfo", true, r -> {
            JsonObject corp = st.corp(r);
            JsonObject x = new JsonObject();
            x.addProperty("stallId", st.nextId("stalls", "stallId"));
            x.addProperty("corpId", s(corp, "corpId"));
            x.addProperty("stallName", r.need("stallName", "请输入档口名称"));
            x.addProperty("stallType", r.str("type").isEmpty() ? "4" : r.str("type"));
            x.addProperty("classId", classIds(st, corp, r.str("categoryId")));
            x.addProperty("stallStatus", "0");
            st.rows("stalls").add(x);
            return new JsonObject();
        });
        srv.route("organization/updateStallInfo", true, r -> {
            JsonObject corp = st.corp(r);
            JsonObject x = st.own("stalls", "stallId", r.str("infoId"), corp, "档口不存在");
            if (s(x, "stallStatus").equals("1")) {
                throw new Fail("52", "档口已上架，请下架后再修改");
            }
            x.addProperty("stallName", r.need("stallName", "请输入档口名称"));
            x.addProperty("classId", classIds(st, corp, r.str("categoryId")));
            return new JsonObject();
        });
        srv.route("organization/updateStallInfoStatus", true, r -> {
            JsonObject x = st.own("stalls", "stallId", r.str("infoId"), st.corp(r), "档口不存在");
            String status = status(r.str("status"));
            if (s(x, "stallStatus").equals(status)) {
                throw new Fail("52", status.equals("1") ? "档口已上架" : "档口已下架");
            }
            x.addProperty("stallStatus", status);
            return new JsonObject();
        });
        srv.route("organization/deleteStallInfo", true, r -> {
            JsonObject x = st.own("stalls", "stallId", r.str("infoId"), st.corp(r), "档口不存在");
            if (s(x, "stallStatus").equals("1")) {
                throw new Fail("52", "档口已上架，请下架后再删除");
            }
            st.rows("stalls").remove(x);
            return new JsonObject();
        });
        srv.route("msh/queryCateringBillList", true, r -> {
            range(r, "billDateStart", "billDateEnd");
            JsonObject corp = st.corp(r);
            String status = r.str("status");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.where("bills", b -> mine(b, corp)
                    && Store.inRange(s(b, "billDate"), r.str("billDateStart"), r.str("billDateEnd"))
                    && (status.isEmpty() || s(b, "status").equals(status)))) {
                l.add(bill(st, corp, b));
            }
            l.sort(Store.by("billDate").reversed());
            return Store.page(l, r);
        });
        srv.route("organization/checkBalanceSheet", true, r -> {
            JsonObject corp = st.corp(r);
            List<JsonObject> open = new ArrayList<>();
            BigDecimal owed = BigDecimal.ZERO;
            for (JsonObject b : st.where("balanceSheets", b -> mine(b, corp))) {
                BigDecimal left = d(b, "amount").subtract(d(b, "payAmount"));
                if (left.signum() > 0) {
                    open.add(b);
                    owed = owed.add(left);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("isBlank", open.isEmpty() ? "1" : "0");
            o.addProperty("content", open.isEmpty() ? "请核对账单金额，确认后账单将提交平台审核。"
                    : "您有" + open.size() + "笔欠款未还清，共计¥" + money(owed) + "，确认后将从本期账单中扣除，账单提交平台审核。");
            return o;
        });
        srv.route("organization/updateConfirmBill", true, r -> {
            JsonObject b = st.own("bills", "billId", r.str("billId"), st.corp(r), "账单不存在");
            if (!s(b, "status").equals("0")) {
                throw new Fail("52", "该账单已确认，无需重复确认");
            }
            b.addProperty("status", "1");
            return new JsonObject();
        });
        srv.route("organization/queryBillOrderDetailsList", true, r -> {
            JsonObject corp = st.corp(r);
            JsonObject b = st.own("bills", "billId", r.str("id"), corp, "账单不存在");
            List<JsonObject> lines = billLines(st, b);
            JsonObject o = Store.page(lines, r);
            JsonObject billView = bill(st, corp, b);
            o.addProperty("id", s(b, "billId"));
            for (String k : new String[]{"billType", "status", "corpName", "orderCount"}) {
                o.addProperty(k, s(billView, k));
            }
            o.addProperty("billTime", s(b, "billDate"));
            o.addProperty("totalRecordNum", String.valueOf(lines.size()));
            String[][] totals = {{"totalCommodityCost", "commodityCost"}, {"totalOrderRefund", "orderRefund"},
                    {"totalBusinessIncome", "businessIncome"}, {"totalPlatformCommission", "platformCommission"},
                    {"totalPayCost", "payCost"}, {"totalActualMoney", "actualMoney"}, {"totalDiscountCost", "discountCost"},
                    {"totalSaleCost", "saleCost"}};
            for (String[] k : totals) {
                o.addProperty(k[0], money(sum(lines, k[1])));
            }
            return o;
        });
        srv.route("msh/queryCateringBillInfoList", true, r -> {
            range(r, "start", "end");
            JsonObject corp = st.corp(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.where("bills", b -> mine(b, corp))) {
                for (JsonObject line : billLines(st, b)) {
                    if (Store.inRange(s(line, "settlementTime"), r.str("start"), r.str("end"))) {
                        JsonObject q = new JsonObject();
                        for (String k : new String[]{"orderNo", "payTime", "settlementTime", "payCost"}) {
                            q.addProperty(k, s(line, k));
                        }
                        q.addProperty("cost", s(line, "commodityCost"));
                        q.addProperty("refundAmount", s(line, "orderRefund"));
                        q.addProperty("corpIncome", s(line, "businessIncome"));
                        q.addProperty("actualSalesAmount", s(line, "actualMoney"));
                        l.add(q);
                    }
                }
            }
            l.sort(Store.by("settlementTime").reversed());
            return Store.page(l, r);
        });
        srv.route("msh/queryCateringCommentList", true, r -> {
            range(r, "createTimeStart", "createTimeEnd");
            JsonObject corp = st.corp(r);
            String grade = r.str("grade");
            List<JsonObject> l = copies(st.where("comments", c -> mine(c, corp) && s(c, "orderNo").contains(r.str("orderNo"))
                    && (grade.isEmpty() || s(c, "grade").equals(grade))
                    && Store.inRange(s(c, "createTime"), r.str("createTimeStart"), r.str("createTimeEnd"))));
            for (JsonObject c : l) {
                // The names of the dishes of the commented order, comma-separated.
                List<String> names = new ArrayList<>();
                for (JsonObject line : st.where("orderDishes", x -> s(x, "orderNo").equals(s(c, "orderNo")))) {
                    JsonObject dish = st.find("dishes", "dishId", s(line, "dishId"));
                    names.add(s(line, "dishName").isEmpty() ? s(dish, "dishName") : s(line, "dishName"));
                }
                c.addProperty("dishNames", String.join(",", names));
                c.addProperty("headImg", st.abs(s(c, "headImg")));
            }
            l.sort(Store.by("createTime").reversed());
            return Store.page(l, r);
        });
        srv.route("organization/queryCorpBalanceSheetList", true, r -> {
            JsonObject corp = st.corp(r);
            String created = r.str("createTime");
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject b : st.where("balanceSheets", b -> mine(b, corp)
                    && (r.str("balanceType").isEmpty() || s(b, "balanceType").equals(r.str("balanceType")))
                    && (created.isEmpty() || Store.inRange(s(b, "createTime"), created, created)))) {
                JsonObject v = sheet(st, corp, b);
                if (r.str("status").isEmpty() || s(v, "status").equals(r.str("status"))) {
                    l.add(v);
                }
            }
            l.sort(Store.by("createTime").reversed());
            JsonObject o = Store.page(l, r);
            o.addProperty("totalAmount", money(sum(l, "amount")));
            o.addProperty("totalPayAmount", money(sum(l, "payAmount")));
            o.addProperty("totalSurplusAmount", money(sum(l, "surplusAmount")));
            return o;
        });
        srv.route("organization/compensateManage", true, r -> {
            range(r, "compensateStartTime", "compensateEndTime");
            JsonObject corp = st.corp(r);
            List<JsonObject> l = new ArrayList<>();
            for (JsonObject c : st.where("compensations", c -> mine(c, corp) && s(c, "orderNo").contains(r.str("orderNo"))
                    && Store.inRange(s(c, "compensateTime"), r.str("compensateStartTime"), r.str("compensateEndTime")))) {
                l.add(compensation(st, c));
            }
            l.sort(Store.by("compensateTime").reversed());
            JsonObject o = Store.page(l, r);
            o.addProperty("totalRecordNum", String.valueOf(l.size()));
            o.addProperty("compensateTotalOrder", String.valueOf(l.size()));
            o.addProperty("compensateTotalMoney", money(sum(l, "compensateMoney")));
            o.addProperty("compensateTotalCorp", money(sum(l, "corpMoney")));
            return o;
        });
    }

    /** Refuses a date range whose end comes before its start, as the app's filter dialogs do. */
    private static void range(Req r, String from, String to) {
        if (!r.str(from).isEmpty() && !r.str(to).isEmpty() && !Store.inRange(r.str(from), "", r.str(to))) {
            throw new Fail("1", "结束时间不能早于开始时间");
        }
    }

    private static boolean mine(JsonObject row, JsonObject corp) {
        return s(row, "corpId").equals(s(corp, "corpId"));
    }

    private static List<JsonObject> copies(List<JsonObject> rows) {
        List<JsonObject> l = new ArrayList<>();
        rows.forEach(o -> l.add(o.deepCopy()));
        return l;
    }

    private static JsonArray list(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) {
            o.add(key, new JsonArray());
        }
        return o.getAsJsonArray(key);
    }

    /** Ids from "3,7," or "[3, 7]" (or a JSON array's text). */
    private static List<String> ids(String text) {
        List<String> l = new ArrayList<>();
        for (String part : text.replaceAll("[\\[\\]\"]", "").split(",")) {
            if (!part.trim().isEmpty()) {
                l.add(part.trim());
            }
        }
        return l;
    }

    private static String status(String s) {
        if (!s.equals("0") && !s.equals("1")) {
            throw new Fail("1", "状态有误");
        }
        return s;
    }

    private static BigDecimal sum(List<JsonObject> rows, String key) {
        BigDecimal t = BigDecimal.ZERO;
        for (JsonObject o : rows) {
            t = t.add(d(o, key));
        }
        return t;
    }

    /** DishBean with its type name and the quantity sold in effective orders. */
    private static JsonObject dish(Store st, JsonObject dish) {
        JsonObject v = dish.deepCopy();
        JsonObject type = st.find("dishTypes", "dishTypeId", s(dish, "dishTypeId"));
        v.addProperty("dishTypeName", s(type, "dishTypeName"));
        v.addProperty("dishTypeSort", s(type, "sortNumber"));
        v.addProperty("dishPicUrl", st.abs(s(dish, "dishPicUrl")));
        v.addProperty("price", money(d(dish, "price")));
        v.addProperty("originalPrice", s(dish, "originalPrice").isEmpty() ? "" : money(d(dish, "originalPrice")));
        BigDecimal sold = BigDecimal.ZERO;
        for (JsonObject line : st.where("orderDishes", l -> s(l, "dishId").equals(s(dish, "dishId")))) {
            JsonObject order = st.find("orders", "orderNo", s(line, "orderNo"));
            if (order != null && Store.EFFECTIVE.contains(s(order, "status"))) {
                sold = sold.add(Store.dec(s(line, "dishCount")));
            }
        }
        v.addProperty("salesVolume", sold.toPlainString());
        for (String k : new String[]{"specialStatus", "hotStatus"}) {
            v.addProperty(k, s(dish, k).equals("1") ? "1" : "0");
        }
        return v;
    }

    /** The package's categories; each dish named from the dishes table, with its shelf state. */
    static JsonArray categories(Store st, JsonObject p, boolean withStatus) {
        JsonArray out = new JsonArray();
        if (p == null) {
            return out;
        }
        for (JsonElement e : list(p, "categoryList")) {
            JsonObject c = e.getAsJsonObject();
            JsonArray dishes = new JsonArray();
            for (JsonElement de : list(c, "dishList")) {
                JsonObject dish = st.find("dishes", "dishId", s(de.getAsJsonObject(), "dishId"));
                JsonObject v = new JsonObject();
                v.addProperty("dishId", s(de.getAsJsonObject(), "dishId"));
                v.addProperty("dishName", s(dish, "dishName"));
                if (withStatus) {
                    v.addProperty("dishStatus", s(dish, "status").equals("1") ? "1" : "0");
                }
                dishes.add(v);
            }
            JsonObject v = new JsonObject();
            v.addProperty("categoryId", s(c, "categoryId"));
            v.addProperty("categoryName", s(c, "categoryName"));
            v.addProperty("dishNum", String.valueOf(dishes.size()));
            v.addProperty("dishNumSelect", s(c, "dishNumSelect"));
            v.add("dishList", dishes);
            out.add(v);
        }
        return out;
    }

    /** The dish type ids of the corp among "3,7" (unknown ids refused). */
    private static String classIds(Store st, JsonObject corp, String text) {
        List<String> l = ids(text);
        if (l.isEmpty()) {
            throw new Fail("1", "请选择菜品分类");
        }
        for (String id : l) {
            JsonObject t = st.find("dishTypes", "dishTypeId", id);
            if (t == null || !mine(t, corp)) {
                throw new Fail("1", "菜品分类不存在");
            }
        }
        return String.join(",", l);
    }

    /** AdminStallBean / AddStallTypeBean: names of its dish types, corp name and QR code URL. */
    private static JsonObject stall(Store st, JsonObject corp, JsonObject x) {
        JsonObject v = x.deepCopy();
        List<String> names = new ArrayList<>();
        for (String id : ids(s(x, "classId"))) {
            JsonObject t = st.find("dishTypes", "dishTypeId", id);
            if (t != null) {
                names.add(s(t, "dishTypeName"));
            }
        }
        v.addProperty("className", String.join(",", names));
        v.addProperty("corpName", s(corp, "corpName"));
        v.addProperty("qrCode", st.abs("qrcode/stall/" + s(corp, "corpId") + "/" + s(x, "stallId") + ".png"));
        return v;
    }

    /** BillDatailsBean.DataListBean rows: the settled orders of the bill, amounts from the orders. */
    private static List<JsonObject> billLines(Store st, JsonObject bill) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject line : st.where("billOrders", x -> s(x, "billId").equals(s(bill, "billId")))) {
            JsonObject order = st.find("orders", "orderNo", s(line, "orderNo"));
            JsonObject v = order == null ? new JsonObject() : Orders.view(st, order);
            JsonObject q = new JsonObject();
            q.addProperty("orderNo", s(line, "orderNo"));
            q.addProperty("settlementTime", s(line, "settlementTime"));
            q.addProperty("payTime", s(v, "payTime"));
            q.addProperty("orderSource", s(v, "orderSource"));
            q.addProperty("payMethod", s(v, "paymentType"));
            q.addProperty("commissionRate", s(v, "commissionRate"));
            String[][] amounts = {{"commodityCost", "cost"}, {"orderRefund", "refundAmount"}, {"totalRefund", "refundAmount"},
                    {"businessIncome", "corpIncome"}, {"platformCommission", "platformCommission"}, {"payCost", "payCost"},
                    {"actualMoney", "actualMoney"}, {"discountCost", "discountCost"}, {"vipDiscount", "vipDiscount"},
                    {"saleCost", "actualSalesAmount"}};
            for (String[] k : amounts) {
                q.addProperty(k[0], s(v, k[1]).isEmpty() ? "/" : s(v, k[1]));
            }
            l.add(q);
        }
        l.sort(Store.by("settlementTime").reversed());
        return l;
    }

    /** BillBean with its order count and totals. */
    private static JsonObject bill(Store st, JsonObject corp, JsonObject b) {
        List<JsonObject> lines = billLines(st, b);
        JsonObject v = b.deepCopy();
        v.addProperty("corpName", s(corp, "corpName"));
        v.addProperty("orderCount", String.valueOf(lines.size()));
        v.addProperty("orderTotalAmount", money(sum(lines, "commodityCost")));
        v.addProperty("refundTotalAmount", money(sum(lines, "orderRefund")));
        v.addProperty("platformCommissionTotalAmount", money(sum(lines, "platformCommission")));
        v.addProperty("actualSalesAmount", money(sum(lines, "actualMoney")));
        v.addProperty("corpIncomeTotalAmount", money(sum(lines, "businessIncome")));
        return v;
    }

    /** ArrearsBean.DataListBean: what is left to pay and the status that follows from it. */
    private static JsonObject sheet(Store st, JsonObject corp, JsonObject b) {
        JsonObject v = b.deepCopy();
        BigDecimal left = d(b, "amount").subtract(d(b, "payAmount")).max(BigDecimal.ZERO);
        String status = d(b, "payAmount").signum() <= 0 ? "0" : left.signum() > 0 ? "1" : "2";
        v.addProperty("amount", money(d(b, "amount")));
        v.addProperty("payAmount", money(d(b, "payAmount")));
        v.addProperty("surplusAmount", money(left));
        v.addProperty("status", status);
        v.addProperty("statusDesc", Store.SHEET_STATUS.get(status));
        v.addProperty("corpName", s(corp, "corpName"));
        if (!s(b, "ticketUrl").isEmpty()) {
            v.addProperty("ticketUrl", st.abs(s(b, "ticketUrl")));
        }
        return v;
    }

    /** CompensationChildBean: the compensation plus the user, amount and time of its order. */
    private static JsonObject compensation(Store st, JsonObject c) {
        JsonObject v = c.deepCopy();
        JsonObject order = st.find("orders", "orderNo", s(c, "orderNo"));
        if (order != null) {
            JsonObject ov = Orders.view(st, order);
            v.addProperty("userName", s(ov, "userName"));
            v.addProperty("payCost", s(ov, "payCost"));
            v.addProperty("orderCreateTime", s(ov, "createTime"));
        } else if (s(c, "payCost").isEmpty()) {
            v.addProperty("payCost", "/");
        }
        v.addProperty("compensateMoney", money(d(c, "compensateMoney")));
        v.addProperty("corpMoney", money(d(c, "corpMoney")));
        v.addProperty("statusDesc", Store.COMPENSATE_STATUS.getOrDefault(s(c, "status"), ""));
        return v;
    }
}
