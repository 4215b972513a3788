/*
 * Drives the order details screen and its print preview against the fixture that data() hands to
 * the base test, after signIn logs the shop account in before each test. Each test opens a screen
 * through open, which passes the order number as the "dataString" extra and blocks until a chosen
 * view turns visible. It then reads list rows through rows and compares the texts shown. Order N1
 * covers a normal order and its 确认用餐 step, B1 a breakfast order and its printing, and C1 an order
 * whose printing is refused.
 */
package com.solvivo.chaoshimerchants.ui.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PrinterConfigAct;

import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** J16 order details (normal and breakfast), J15 确认用餐 from the details, J17 printing. */
public class OrderDetailsTest extends AppTest {

    /**
     * N1 has one 48.00 dish and count 2, B1 orders two of package 早餐A (12.00, built from dishes 2
     * and 3), and C1 carries status 6 with no lines; corp 9 sets tablewareCharge with a
     * tablewarePrice of 2.00.
     */
    static final String DATA = "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\",\"tablewareCharge\":\"1\",\"tablewarePrice\":\"2.00\"}],"
            + "\"dishTypes\":[{\"dishTypeId\":\"1\",\"corpId\":\"9\",\"dishTypeName\":\"热菜\"}],"
            + "\"dishes\":[{\"dishId\":\"1\",\"corpId\":\"9\",\"dishTypeId\":\"1\",\"dishName\":\"红烧肉\"},"
            + "{\"dishId\":\"2\",\"corpId\":\"9\",\"dishTypeId\":\"1\",\"dishName\":\"豆浆\"},{\"dishId\":\"3\",\"corpId\":\"9\",\"dishName\":\"油条\"}],"
            + "\"packages\":[{\"packageId\":\"1\",\"corpId\":\"9\",\"packageName\":\"早餐A\",\"packagePrice\":\"12.00\","
            + "\"categoryList\":[{\"categoryId\":\"1\",\"dishList\":[{\"dishId\":\"2\"},{\"dishId\":\"3\"}]}]}],"
            + "\"orders\":[{\"orderNo\":\"N1\",\"corpId\":\"9\",\"status\":\"2\",\"onlineOrder\":\"0\",\"orderSource\":\"1\","
            + "\"orderTime\":\"today 12:00:00\",\"tableNo\":\"A01\",\"count\":\"2\",\"paymentMethod\":\"2\",\"remark\":\"%E5%B0%91%E8%BE%A3\"},"
            + "{\"orderNo\":\"B1\",\"corpId\":\"9\",\"status\":\"11\",\"onlineOrder\":\"2\",\"orderSource\":\"1\",\"orderTime\":\"today 07:00:00\","
            + "\"count\":\"1\",\"paymentMethod\":\"3\",\"messId\":\"M1\",\"packageList\":[{\"packageId\":\"1\",\"packageNum\":\"2\"}]},"
            + "{\"orderNo\":\"C1\",\"corpId\":\"9\",\"status\":\"6\",\"onlineOrder\":\"0\",\"orderSource\":\"1\",\"orderTime\":\"today 08:00:00\",\"count\":\"1\"}],"
            + "\"orderDishes\":[{\"orderNo\":\"N1\",\"dishId\":\"1\",\"dishCount\":\"1\",\"dishPrice\":\"48.00\"}]}";

    @Override
    protected String data() {
        return DATA;
    }

    @Before
    public void signIn() {
        logIn("shop", "123456");
    }

    /**
     * shownId stays hidden until the order has loaded, so reading views before it turns visible
     * would race the load and see the unfilled layout.
     */
    static <A extends Activity> A open(Class<A> cls, String orderNo, int shownId) {
        A a = launch(new Intent(context(), cls).putExtra("dataString", orderNo));
        waitFor(() -> a.findViewById(shownId).getVisibility() == View.VISIBLE);
        return a;
    }

    /**
     * Collects the text of view id from each row of the RecyclerView in listId, in row order. Rows
     * lacking that view are skipped, so the result lists only rows of that kind, for example [红烧肉]
     * for N1's titles.
     */
    static List<String> rows(Activity a, int listId, int id) {
        List<String> l = new ArrayList<>();
        RecyclerView rv = a.findViewById(listId);
        for (int i = 0; i < count(rv); i++) {
            if (row(rv, i).findViewById(id) != null) {
                l.add(text(row(rv, i), id));
            }
        }
        return l;
    }

    @Test
    public void detailsShowTheOrderAndConfirmMeal() {
        OrderDetailsAct a = open(OrderDetailsAct.class, "N1", R.id.order_details_sv);
        assertEquals("待就餐", text(a, R.id.order_card_order_status));
        assertEquals("A01", text(a, R.id.order_card_order_table_number));
        // ¥52.00 is the dish at 48.00 × 1 plus tableware at 2.00 × count 2 = 4.00, the figure
        // asserted for order_details_tableware_money.
        assertEquals("¥52.00", text(a, R.id.order_card_order_money));
        assertEquals("微信", text(a, R.id.order_card_order_pay_type));
        // The fixture stores the remark percent-encoded, and this assertion expects the screen to
        // show it decoded behind the 备注： label.
        assertEquals("备注：少辣", text(a, R.id.order_details_remarks));
        assertEquals("¥ 4.00", text(a, R.id.order_details_tableware_money));
        assertEquals("[红烧肉]", rows(a, R.id.order_details_rv, R.id.item_order_details_title).toString());

        // Confirming takes two taps: order_details_sure asks, and tv_right answers. The sure
        // button turning GONE marks that the status change has come back.
        click(a, R.id.order_details_sure);
        tap(R.id.tv_right);
        waitFor(() -> a.findViewById(R.id.order_details_sure).getVisibility() == View.GONE);
        assertEquals("待评价", text(a, R.id.order_card_order_status));
        // the server holds the new state
        assertEquals("待评价", text(open(OrderDetailsAct.class, "N1", R.id.order_details_sv), R.id.order_card_order_status));
    }

    @Test
    public void breakfastOrderListsItsPackages() {
        OrderDetailsAct a = open(OrderDetailsAct.class, "B1", R.id.order_details_sv);
        assertEquals("早餐订单", text(a, R.id.order_card_order_type));
        // The package row's type line joins the dishes of its category with "/": dish ids 2 and 3
        // give 豆浆/油条.
        assertEquals("[早餐A]", rows(a, R.id.order_details_rv, R.id.item_order_details_title).toString());
        assertEquals("[豆浆/油条]", rows(a, R.id.order_details_rv, R.id.item_order_details_type).toString());
        // A breakfast order shows neither the tableware block nor the 确认用餐 button.
        assertEquals(View.GONE, a.findViewById(R.id.tableware_layout).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.order_details_sure).getVisibility());
    }

    @Test
    public void printOpensThePreviewWhichPrints() {
        OrderDetailsAct details = open(OrderDetailsAct.class, "B1", R.id.order_details_sv);
        click(details, R.id.order_details_printing);
        // Robolectric records a started activity instead of running it, so the test launches that
        // same intent itself, carrying its extras into PrinterConfigAct.
        Intent toPrint = shadowOf(details).getNextStartedActivity();
        assertEquals(PrinterConfigAct.class.getName(), toPrint.getComponent().getClassName());

        PrinterConfigAct p = launch(toPrint);
        waitFor(() -> p.findViewById(R.id.printer_config_sv).getVisibility() == View.VISIBLE);
        assertEquals("[早餐A]", rows(p, R.id.printer_config_rv, R.id.item_order_details_title).toString());
        // ¥24.00 is 早餐A's packagePrice of 12.00 × packageNum 2.
        assertEquals("¥24.00", text(p, R.id.order_details_total_money));
        // Clicking needsx in the preview prints, and the test waits for the success toast.
        click(p, R.id.needsx);
        waitFor(() -> "打印成功".equals(lastToast()));
    }

    @Test
    public void aCancelledOrderIsNotPrinted() {
        // C1 (status 6) is opened straight into the preview; the print attempt must end in a toast
        // containing 不能打印 and not in success.
        PrinterConfigAct p = open(PrinterConfigAct.class, "C1", R.id.printer_config_sv);
        click(p, R.id.needsx);
        waitFor(() -> lastToast() != null && lastToast().contains("不能打印"));
    }
}
