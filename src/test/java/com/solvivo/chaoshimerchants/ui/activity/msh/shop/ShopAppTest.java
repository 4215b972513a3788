/*
 * Base for the shop tab's tests. It seeds the test server with one corp and its dish types,
 * dishes, tables, packages and stalls, and logs in before each test. It also gives subclasses post
 * to change server state directly. Subclasses rely on the seeded ids, names and order, so editing
 * the seed means checking their assertions.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.utils.AccountHelper;

import org.junit.Before;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** The shop tab's screens: one merchant logged in through the server, a few rows of each kind. */
public abstract class ShopAppTest extends AppTest {

    @Override
    protected String data() {
        // Every row shares corpId "9". The dish-type sortNumber sets the order 热菜, 凉菜, 饮品 that the
        // filter dialogs show. 可乐 is the only dish without originalPrice, and the price range
        // tests depend on that. A stall's classId lists dish-type ids joined by commas, so "7,8"
        // shows as 凉菜 and 饮品.
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}],"
                + "\"dishTypes\":[{\"dishTypeId\":\"3\",\"corpId\":\"9\",\"dishTypeName\":\"热菜\",\"sortNumber\":1},"
                + "{\"dishTypeId\":\"7\",\"corpId\":\"9\",\"dishTypeName\":\"凉菜\",\"sortNumber\":2},"
                + "{\"dishTypeId\":\"8\",\"corpId\":\"9\",\"dishTypeName\":\"饮品\",\"sortNumber\":3}],"
                + "\"dishes\":[{\"dishId\":\"1\",\"corpId\":\"9\",\"dishTypeId\":\"3\",\"dishName\":\"红烧肉\",\"price\":\"48\",\"originalPrice\":\"58\",\"status\":\"1\"},"
                + "{\"dishId\":\"2\",\"corpId\":\"9\",\"dishTypeId\":\"7\",\"dishName\":\"拍黄瓜\",\"price\":\"12\",\"originalPrice\":\"15\",\"status\":\"0\"},"
                + "{\"dishId\":\"3\",\"corpId\":\"9\",\"dishTypeId\":\"8\",\"dishName\":\"可乐\",\"price\":\"5\",\"status\":\"0\"}],"
                + "\"tables\":[{\"id\":\"1\",\"corpId\":\"9\",\"tableNumber\":\"A1\",\"tablePeopleCount\":\"4\",\"createTimeStr\":\"today-2 10:00:00\"},"
                + "{\"id\":\"2\",\"corpId\":\"9\",\"tableNumber\":\"A2\",\"tablePeopleCount\":\"6\",\"createTimeStr\":\"today-1 10:00:00\"},"
                + "{\"id\":\"3\",\"corpId\":\"9\",\"tableNumber\":\"A3\",\"tablePeopleCount\":\"2\",\"createTimeStr\":\"today 10:00:00\"}],"
                + "\"packages\":[{\"packageId\":\"1\",\"corpId\":\"9\",\"packageName\":\"早餐A\",\"packagePrice\":\"12\",\"packgeStatus\":\"1\","
                + "\"categoryList\":[{\"categoryId\":\"11\",\"categoryName\":\"主食\",\"dishNumSelect\":\"1\",\"dishList\":[{\"dishId\":\"1\"}]}]},"
                + "{\"packageId\":\"2\",\"corpId\":\"9\",\"packageName\":\"早餐B\",\"packagePrice\":\"15\",\"packgeStatus\":\"0\","
                + "\"categoryList\":[{\"categoryId\":\"21\",\"categoryName\":\"主食\",\"dishNumSelect\":\"1\",\"dishList\":[{\"dishId\":\"1\"},{\"dishId\":\"2\"}]},"
                + "{\"categoryId\":\"22\",\"categoryName\":\"饮品\",\"dishNumSelect\":\"1\",\"dishList\":[{\"dishId\":\"3\"}]}]}],"
                + "\"stalls\":[{\"stallId\":\"1\",\"corpId\":\"9\",\"stallName\":\"热菜档\",\"stallType\":\"4\",\"classId\":\"3\",\"stallStatus\":\"1\"},"
                + "{\"stallId\":\"2\",\"corpId\":\"9\",\"stallName\":\"凉菜档\",\"stallType\":\"4\",\"classId\":\"7,8\",\"stallStatus\":\"0\"}]}";
    }

    /** Logs in as LoginPresenter does: the server's login, then AccountHelper keeps the user and token. */
    @Before
    public void login() {
        // Runs before every test, so each screen and each post call has a token.
        logIn("shop", "123456");
    }

    /** Changes the server's data behind the screen's back, as another device would; returns the answer. */
    protected String post(String path, String json) throws Exception {
        // The path is appended to the base.url system property. The token header needs the login
        // that runs in login, so post only works inside a test.
        Request req = new Request.Builder().url(System.getProperty("base.url") + path).header("token", AccountHelper.getToken())
                .post(RequestBody.create(MediaType.parse("application/json"), json)).build();
        // Sent synchronously on the test thread. The raw body is returned, and tests search it
        // with contains instead of parsing it.
        return new OkHttpClient().newCall(req).execute().body().string();
    }
}
