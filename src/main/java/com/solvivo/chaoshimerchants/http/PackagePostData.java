/*
 * Builds the JSON request body for each server call. Every public method passes alternating
 * key/value arguments to the private body helper. The helper copies them into an insertion-ordered
 * map, serializes the map with a null-keeping Gson, and wraps the text as a UTF-8 JSON
 * RequestBody. The sections only group calls by screen area. The methods share nothing but the two
 * static constants and hold no per-call state, so they can be called in any order from any thread.
 */
package com.solvivo.chaoshimerchants.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 组装各接口的请求体：JSON对象，键名与参数名一致。数字保持数字，null原样写成null
 * （服务端把null、""和缺省同样对待）。调用者身份由RetrofitManager的token请求头携带。
 */
public class PackagePostData {

    /**
     * Parsed once and reused for every body. The charset parameter makes RequestBody.create encode
     * the JSON text as UTF-8, so Chinese search terms reach the server intact.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    /**
     * serializeNulls is what keeps a null argument in the output: without it Gson would drop the
     * key. For example, pageSize null would be left out instead of being written as
     * "pageSize":null.
     */
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /**
     * keyValues依次为键、值、键、值……
     */
    private static RequestBody body(Object... keyValues) {
        // LinkedHashMap keeps keys in argument order, so the JSON reads in the same order as the
        // call. If a key is repeated, the later value wins but the key stays in its first
        // position.
        Map<String, Object> map = new LinkedHashMap<>();
        // Steps two at a time, so the argument count must be even: an odd count makes keyValues[i
        // + 1] throw ArrayIndexOutOfBoundsException on the last key. Each key must be a String or
        // the cast throws ClassCastException.
        for (int i = 0; i < keyValues.length; i += 2) {
            map.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Example: body("corpId", "12", "pageIndex", 1, "pageSize", null) gives
        // {"corpId":"12","pageIndex":1,"pageSize":null}. No arguments give {}.
        return RequestBody.create(JSON, GSON.toJson(map));
    }

    /**************************************************账号*************************************************/

    //登录
    public static RequestBody queryLoginForWeb(String userName, String password, String loginType) {
        // Password is sent as the caller passes it. No hashing happens here.
        return body("userName", userName, "password", password, "loginType", loginType);
    }

    //忘记密码：校验账号
    public static RequestBody queryCheckCorpUserName(String userName, String loginType) {
        return body("userName", userName, "loginType", loginType);
    }

    //获取验证码
    public static RequestBody queryAuthCode(String phone, String userName, String type) {
        return body("phone", phone, "userName", userName, "type", type);
    }

    //忘记密码：重设
    public static RequestBody updateForgetPassword(String phone, String password, String proof, String loginType) {
        // proof is the verification code obtained through queryAuthCode.
        return body("phone", phone, "password", password, "proof", proof, "loginType", loginType);
    }

    //首次登录修改密码
    public static RequestBody updateCorpPassword(String password, String newPassword) {
        return body("password", password, "newPassword", newPassword);
    }

    //修改密码：原密码、新密码（均为MD5）
    public static RequestBody updatePersonalPassword(String password, String newPassword) {
        return body("password", password, "newPassword", newPassword);
    }

    //修改手机号：新手机号及发到新手机号的验证码
    public static RequestBody updatePersonalPhone(String phone, String proof) {
        return body("phone", phone, "proof", proof);
    }

    public static RequestBody queryTokenValid(String token) {
        // Sends the token in the body, where the token header may carry it as well.
        return body("token", token);
    }

    public static RequestBody insertPushId(String clientId) {
        return body("clientId", clientId);
    }

    public static RequestBody updateLogOutForApp() {
        // Empty argument list, so the body is exactly {}.
        return body();
    }

    /**************************************************首页/订单*************************************************/

    public static RequestBody queryNoticeNum(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryNoticeList(String corpId, int pageIndex, Integer pageSize) {
        // pageIndex is a primitive int and is always written as a JSON number. pageSize is an
        // Integer and may be null, which is then written as null.
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public static RequestBody queryTodayDataView(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryTodayOrderList(String corpId, int pageIndex, Integer pageSize) {
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public static RequestBody queryCateringCorpOrderList(String corpId, int pageIndex, Integer pageSize, String orderTimeStart,
                                                         String orderTimeEnd, String searchName, String status,
                                                         String onlineOrderFlag, String orderSource) {
        // Nine keys in this order. The filter strings go out unchanged, so an empty string is sent
        // as "" and null as null.
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize, "orderTimeStart", orderTimeStart,
                "orderTimeEnd", orderTimeEnd, "searchName", searchName, "status", status,
                "onlineOrderFlag", onlineOrderFlag, "orderSource", orderSource);
    }

    public static RequestBody queryOrderDetail(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody queryOrderDishInfo(String orderNo) {
        return body("orderNo", orderNo);
    }

    public static RequestBody queryBreakfastOrderDish(String orderNo, String messId) {
        return body("orderNo", orderNo, "messId", messId);
    }

    //确认就餐
    public static RequestBody updateCateringOrderStatus(String orderNo) {
        return body("orderNo", orderNo);
    }

    //消息已读
    public static RequestBody updateOrderMessageCorp(String messageId) {
        return body("messageId", messageId);
    }

    //打印
    public static RequestBody ylyPrintStrategy(String orderNumber) {
        return body("orderNumber", orderNumber);
    }

    /**************************************************门店*************************************************/

    public static RequestBody queryCorpInfo(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryCorpRecessdateForApp(String corpId) {
        return body("corpId", corpId);
    }

    /**
     * recessList是ShopFormationBean数组，按Gson的字段名写出
     */
    public static RequestBody updateCorpRecessDate(String corpId, List<ShopFormationBean> recessList) {
        // Gson writes the list reflectively as a JSON array of objects named by
        // ShopFormationBean's fields. An empty list gives [] and a null list gives null.
        return body("corpId", corpId, "recessList", recessList);
    }

    public static RequestBody updateCateringAutoPrint(String cateringPackagingFlag, String cateringAutomaticPrintTime) {
        return body("cateringPackagingFlag", cateringPackagingFlag, "cateringAutomaticPrintTime", cateringAutomaticPrintTime);
    }

    /**************************************************账单/统计*************************************************/

    public static RequestBody queryCateringBillList(int pageIndex, Integer pageSize, String billDateStart, String billDateEnd, String status) {
        // Carries no corpId, unlike the order list calls.
        return body("pageIndex", pageIndex, "pageSize", pageSize, "billDateStart", billDateStart,
                "billDateEnd", billDateEnd, "status", status);
    }

    public static RequestBody updateConfirmBill(String billId) {
        return body("billId", billId);
    }

    public static RequestBody checkBalanceSheet(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody queryBillOrderDetailsList(int pageIndex, Integer pageSize, String id) {
        return body("pageIndex", pageIndex, "pageSize", pageSize, "id", id);
    }

    public static RequestBody queryCateringBillInfoList(int pageIndex, Integer pageSize, String start, String end) {
        return body("pageIndex", pageIndex, "pageSize", pageSize, "start", start, "end", end);
    }

    public static RequestBody queryCateringCommentList(int pageIndex, Integer pageSize, String corpId, String orderNo,
                                                       String grade, String createTimeStart, String createTimeEnd) {
        return body("pageIndex", pageIndex, "pageSize", pageSize, "corpId", corpId, "orderNo", orderNo,
                "grade", grade, "createTimeStart", createTimeStart, "createTimeEnd", createTimeEnd);
    }

    public static RequestBody queryCorpBalanceSheetList(int pageIndex, Integer pageSize, String balanceType, String status,
                                                        String createTime, String isStatus) {
        return body("pageIndex", pageIndex, "pageSize", pageSize, "balanceType", balanceType, "status", status,
                "createTime", createTime, "isStatus", isStatus);
    }

    public static RequestBody compensateManage(int pageIndex, Integer pageSize, String corpId, String compensateStartTime,
                                               String compensateEndTime, String orderNo) {
        return body("pageIndex", pageIndex, "pageSize", pageSize, "corpId", corpId,
                "compensateStartTime", compensateStartTime, "compensateEndTime", compensateEndTime, "orderNo", orderNo);
    }

    public static RequestBody queryBasicBusinessAnalyse(String type, String startTime, String endTime,
                                                        String startTimeSlot, String endTimeSlot) {
        return body("type", type, "startTime", startTime, "endTime", endTime,
                "startTimeSlot", startTimeSlot, "endTimeSlot", endTimeSlot);
    }

    public static RequestBody queryDishBusinessAnalyse(String analyseFlag, String analyseStartTime, String analyseEndTime,
                                                       String startTimeSlot, String endTimeSlot, String queryType) {
        return body("analyseFlag", analyseFlag, "analyseStartTime", analyseStartTime, "analyseEndTime", analyseEndTime,
                "startTimeSlot", startTimeSlot, "endTimeSlot", endTimeSlot, "queryType", queryType);
    }

    /**************************************************菜品/套餐*************************************************/

    public static RequestBody queryDishListForCorp(String corpId, int pageIndex, Integer pageSize, String dishName,
                                                   String dishTypeId, String status) {
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize, "dishName", dishName,
                "dishTypeId", dishTypeId, "status", status);
    }

    public static RequestBody queryDishTypeList(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody updateDishPrice(String dishId, String price) {
        // price is a String, so it is sent as a JSON string such as "12.50" rather than a number.
        return body("dishId", dishId, "price", price);
    }

    public static RequestBody updateDishStatus(String dishId, String status) {
        return body("dishId", dishId, "status", status);
    }

    public static RequestBody queryHotelPackageList(String corpId) {
        return body("corpId", corpId);
    }

    public static RequestBody updatePackageStatus(String packageNo, String status) {
        return body("packageNo", packageNo, "status", status);
    }

    public static RequestBody queryPackageDetail(String packageNo) {
        return body("packageNo", packageNo);
    }

    public static RequestBody deleteDishFromPackage(String packageNo, String categoryNo, String dishNo) {
        return body("packageNo", packageNo, "categoryNo", categoryNo, "dishNo", dishNo);
    }

    /**************************************************桌位/档口*************************************************/

    public static RequestBody selectTableQrcodeList(String corpId, int pageIndex, Integer pageSize) {
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize);
    }

    public static RequestBody insertTableQrcode(String tableNumber, String tablePeopleCount) {
        return body("tableNumber", tableNumber, "tablePeopleCount", tablePeopleCount);
    }

    /**
     * tableIdList原样发送，如"[3, 7]"
     */
    public static RequestBody deleteTableList(String tableIdList) {
        // Passed as a String, so Gson quotes it: "[3, 7]" is sent as the string "[3, 7]", not as a
        // JSON array.
        return body("tableIdList", tableIdList);
    }

    public static RequestBody queryStallList(String corpId, int pageIndex, Integer pageSize, String stallName,
                                             String corpName, String stallStatus, String type) {
        return body("corpId", corpId, "pageIndex", pageIndex, "pageSize", pageSize, "stallName", stallName,
                "corpName", corpName, "stallStatus", stallStatus, "type", type);
    }

    public static RequestBody updateStallInfoStatus(String infoId, String status) {
        return body("infoId", infoId, "status", status);
    }

    public static RequestBody deleteStallInfo(String infoId) {
        return body("infoId", infoId);
    }

    public static RequestBody queryStallInfoDetail(String stallId) {
        return body("stallId", stallId);
    }

    public static RequestBody insertStallInfo(String corpId, String stallName, String type, String categoryId) {
        // type and categoryId are strings here, so numeric ids are sent quoted.
        return body("corpId", corpId, "stallName", stallName, "type", type, "categoryId", categoryId);
    }

    public static RequestBody updateStallInfo(String infoId, String stallName, String categoryId) {
        return body("infoId", infoId, "stallName", stallName, "categoryId", categoryId);
    }
}
