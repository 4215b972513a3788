/*
 * Checks the bill list, its confirm step and filter, the bill details with paging, and the
 * settled-orders query, all against a fixture built once in a static block. The block writes
 * orders, their dish lines and the bill-to-order links as three parallel JSON arrays, and appends
 * fifteen generated orders for bill 3. It joins them with CORPS, whose commissionRate of 0.1 turns
 * each order amount into the settlement figures asserted. Screens open from the shop tiles and are
 * read through the helpers of ShopScreenTest.
 */
package com.solvivo.chaoshimerchants.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.event.BillEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.BillAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.BillDetailsAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.QueryOrderAct;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** J29 bills (list, filter, confirm), J30 bill details, J31 settled orders (查询统计). */
public class BillTest extends ShopScreenTest {
    /**
     * Corp 9: bill 1 (2024-03-10, 待确认) with O1 (100, income 90) and O2 (100, refund 20, income 72); bill 2 (2024-02-10,
     * 已办结) with O3 (30, income 27); bill 3 (2023-12-10, 转账中) with 15 orders P1..P15. Corp 8's bill 4 must not show.
     */
    private static final String DATA;

    static {
        StringBuilder orders = new StringBuilder("{\"orderNo\":\"O1\",\"corpId\":\"9\",\"status\":\"12\",\"payTime\":\"2024-03-04 12:00:00\"},"
                + "{\"orderNo\":\"O2\",\"corpId\":\"9\",\"status\":\"12\",\"refundAmount\":\"20\"},{\"orderNo\":\"O3\",\"corpId\":\"9\",\"status\":\"12\"},"
                + "{\"orderNo\":\"X1\",\"corpId\":\"8\",\"status\":\"12\"}");
        // Order amounts come from dishPrice × dishCount: O1 is 100 × 1, O2 is 50 × 2 = 100, O3 is
        // 30, and each P order is 10.
        StringBuilder dishes = new StringBuilder("{\"orderNo\":\"O1\",\"dishPrice\":\"100\",\"dishCount\":\"1\"},"
                + "{\"orderNo\":\"O2\",\"dishPrice\":\"50\",\"dishCount\":\"2\"},{\"orderNo\":\"O3\",\"dishPrice\":\"30\",\"dishCount\":\"1\"},"
                + "{\"orderNo\":\"X1\",\"dishPrice\":\"10\",\"dishCount\":\"1\"}");
        // X1 belongs to corp 8 and has the same settlement time as O2, so the 2024-03-07 query
        // below still returns one row only because corp 8's rows are left out.
        StringBuilder lines = new StringBuilder("{\"billId\":\"1\",\"orderNo\":\"O1\",\"settlementTime\":\"2024-03-06 10:00:00\"},"
                + "{\"billId\":\"1\",\"orderNo\":\"O2\",\"settlementTime\":\"2024-03-07 10:00:00\"},"
                + "{\"billId\":\"2\",\"orderNo\":\"O3\",\"settlementTime\":\"2024-02-06 10:00:00\"},"
                + "{\"billId\":\"4\",\"orderNo\":\"X1\",\"settlementTime\":\"2024-03-07 10:00:00\"}");
        // Generates P1..P15 for bill 3. The day digit i % 9 + 1 stays within 1..9, so i = 9 gives
        // 2023-12-01 and i = 15 gives 2023-12-07, and every generated date has a single-digit day.
        for (int i = 1; i <= 15; i++) {
            orders.append(",{\"orderNo\":\"P").append(i).append("\",\"corpId\":\"9\",\"status\":\"12\"}");
            dishes.append(",{\"orderNo\":\"P").append(i).append("\",\"dishPrice\":\"10\",\"dishCount\":\"1\"}");
            lines.append(",{\"billId\":\"3\",\"orderNo\":\"P").append(i).append("\",\"settlementTime\":\"2023-12-0").append(i % 9 + 1).append("\"}");
        }
        // Bill 1 settles O1 at 100 × 0.9 = 90 and O2 at (100 − 20 refund) × 0.9 = 72, 162.00 in
        // all. Bill 2 is 30 × 0.9 = 27.00, and bill 3 is 15 × 9 = 135.00. The balance sheet leaves
        // 30 − 10 = 20.00 unpaid, the sum the confirm dialog quotes.
        DATA = "{" + CORPS + "\"orders\":[" + orders + "],\"orderDishes\":[" + dishes + "],\"billOrders\":[" + lines + "],"
                + "\"bills\":[{\"billId\":\"1\",\"corpId\":\"9\",\"billType\":\"周账单\",\"billDate\":\"2024-03-10\",\"status\":\"0\"},"
                + "{\"billId\":\"2\",\"corpId\":\"9\",\"billType\":\"月账单\",\"billDate\":\"2024-02-10\",\"status\":\"4\"},"
                + "{\"billId\":\"3\",\"corpId\":\"9\",\"billType\":\"月账单\",\"billDate\":\"2023-12-10\",\"status\":\"2\"},"
                + "{\"billId\":\"4\",\"corpId\":\"8\",\"billType\":\"周账单\",\"billDate\":\"2024-03-10\",\"status\":\"0\"}],"
                + "\"balanceSheets\":[{\"balanceSheetId\":\"1\",\"corpId\":\"9\",\"balanceType\":\"1\",\"amount\":\"30\",\"payAmount\":\"10\"}]}";
    }

    @Override
    protected String data() {
        return DATA;
    }

    @Test
    public void billsListAndOnlyAWaitingBillIsConfirmed() {
        BillAct a = openShopTile(R.id.fragment_shop_bill);
        // Three rows for corp 9's three bills, latest bill date first; corp 8's bill 4 never
        // appears.
        assertEquals(3, rows(a, R.id.item_bill_ll));
        assertEquals("周账单|待确认|账单日期|2024-03-10|订单数|2|结算金额|¥162.00|确认账单|月账单|已办结|账单日期|2024-02-10|订单数|1|结算金额|¥27.00|"
                + "月账单|转账中|账单日期|2023-12-10|订单数|15|结算金额|¥135.00|", shown(a.findViewById(R.id.pull_refresh_rv)));
        // Only bill 1, with status 0 shown as 待确认, offers the 确认账单 button.
        assertEquals(1, rows(a, R.id.item_bill_sure));

        find(a.findViewById(R.id.pull_refresh_rv), R.id.item_bill_sure).performClick();
        waitFor(() -> dialog(R.id.bill_yes) != null);
        Dialog confirm = dialog(R.id.bill_yes);
        assertTrue(text(confirm.getWindow().getDecorView(), R.id.is_cofirm_text).contains("1笔欠款未还清，共计¥20.00"));
        tap(R.id.bill_yes);
        waitFor(() -> !confirm.isShowing());
        settle();
        // After confirmation the list reloads with bill 1 as 待审核, and it no longer has a confirm
        // button.
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).startsWith("周账单|待审核|"));
        assertEquals(0, rows(a, R.id.item_bill_sure));

        // A bill no longer waiting (confirmed elsewhere meanwhile) is refused and stays 待审核.
        EventBus.getDefault().post(new BillEvent("1"));
        waitFor(() -> dialog(R.id.bill_yes).isShowing());
        tap(R.id.bill_yes);
        waitFor(() -> "该账单已确认，无需重复确认".equals(lastToast()));
        // A refusal leaves the dialog open, unlike the successful confirmation above, which closed
        // it.
        assertTrue(dialog(R.id.bill_yes).isShowing());
    }

    @Test
    public void billFilterNarrowsByDatesAndStatusAndRefusesAnEndBeforeTheStart() throws Exception {
        BillAct a = openShopTile(R.id.fragment_shop_bill);
        click(a, R.id.needsx);
        // Only the start moves to LATER. The end stays at today's default, so the check is refused
        // and the dialog stays open.
        pick(a, R.id.home_order_dialog_start_time, LATER, 1, 5);
        tap(R.id.home_order_dialog_check);
        assertEquals("结束时间不能早于开始时间", lastToast());
        assertTrue(dialog(R.id.home_order_dialog_check).isShowing());

        pick(a, R.id.home_order_dialog_start_time, 2024, 2, 1);
        pick(a, R.id.home_order_dialog_end_time, 2024, 3, 28);
        tap(R.id.home_order_dialog_check);
        settle();
        // 2024-02-01..2024-03-28 keeps bills 1 and 2 and drops bill 3, which is dated 2023-12-10.
        assertEquals(2, rows(a, R.id.item_bill_ll));

        filter(a);
        chip("已办结");
        tap(R.id.home_order_dialog_check);
        settle();
        assertEquals(1, rows(a, R.id.item_bill_ll));
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).contains("月账单|已办结|账单日期|2024-02-10|"));

        filter(a);
        chip("已办结");
        chip("转账中");
        tap(R.id.home_order_dialog_check);
        settle();
        // Tapping 已办结 again and then 转账中 leaves no row: bill 3 is the only 转账中 bill, and its
        // 2023-12-10 date lies before the 2024-02-01 start that is still in force.
        assertEquals(0, rows(a, R.id.item_bill_ll));
        assertEquals("暂无账单", text(a, R.id.no_data_text));
    }

    @Test
    public void billRowOpensItsTotalsAndOrders() throws Exception {
        BillAct bills = openShopTile(R.id.fragment_shop_bill);
        find(bills.findViewById(R.id.pull_refresh_rv), R.id.item_bill_ll).performClick();
        Intent i = waitForStarted(bills);
        // The first row is bill 1, so its id travels as the getBillId extra.
        assertEquals("1", i.getStringExtra("getBillId"));
        BillDetailsAct a = launch(i);
        settle();
        String s = shown(a.findViewById(R.id.pull_refresh_rv));
        // 162.00 settled, 200.00 ordered (O1 100 + O2 100) and 20.00 refunded.
        assertTrue(s, s.contains("周账单  2024-03-10|") && s.contains("162.00|") && s.contains("200.00|") && s.contains("20.00|"));
        assertEquals("2", text(a, R.id.bill_details_order_number));
        // O2, settled on 03-07, comes before O1, settled on 03-06. O2 has no payTime, so its pay
        // time is blank, while O1's 2024-03-04 12:00:00 shows.
        assertTrue(s, s.indexOf("O2|") < s.indexOf("O1|") && s.contains("O2|支付时间||结算时间|2024-03-07 10:00:00|订单金额|¥100.00|退款金额|¥20.00|结算金额|¥72.00|") && s.contains("2024-03-04 12:00:00"));
        assertEquals(2, dataRows(a));

        // bill 3 fills a page; a failed refresh ends its indicator and keeps the rows, and the next load asks for page 2
        BillDetailsAct full = launch(new Intent(context(), BillDetailsAct.class).putExtra("getBillId", "3"));
        settle();
        assertEquals(15, dataRows(full));
        failedRefresh(full);
        // A zero translation means the pull indicator has returned to rest after the failed
        // refresh.
        assertEquals(0f, full.findViewById(R.id.pull_refresh_rv).getTranslationY(), 0f);
        loadMore(full);
        // Page 2 of bill 3 brings nothing, so the count stays 15.
        assertEquals(15, dataRows(full));
    }

    @Test
    public void settledOrdersPageAndFilterBySettlementDate() throws Exception {
        QueryOrderAct a = openShopTile(R.id.fragment_shop_check);
        // Corp 9 has 18 settled orders (O1, O2, O3 and P1..P15), and the first page holds 15 of
        // them.
        assertEquals(15, dataRows(a));
        failedRefresh(a);
        String all = shown(a.findViewById(R.id.pull_refresh_rv));
        // The rows survive the failed refresh and keep the latest settlement first, O2 before O1.
        assertTrue(all, all.indexOf("O2|") < all.indexOf("O1|"));
        loadMore(a);
        // Loading more adds the remaining three: 15 + 3 = 18.
        assertEquals(18, dataRows(a));

        click(a, R.id.needsx);
        pick(a, R.id.home_order_dialog_start_time, 2024, 3, 7);
        pick(a, R.id.home_order_dialog_end_time, 2024, 3, 7);
        tap(R.id.home_order_dialog_check);
        settle();
        // Only O2 settled on 2024-03-07 among corp 9's orders.
        assertEquals(1, dataRows(a));
        String s = shown(a.findViewById(R.id.pull_refresh_rv));
        // ¥72.00 is O2's (100 − 20) × 0.9.
        assertTrue(s, s.contains("O2|") && s.contains("2024-03-07 10:00:00|") && s.contains("¥72.00|"));

        filter(a);
        pick(a, R.id.home_order_dialog_start_time, LATER, 1, 5);
        tap(R.id.home_order_dialog_check);
        assertEquals("结束时间不能早于开始时间", lastToast());
        // The refused filter leaves the earlier one-row result in place.
        assertEquals(1, dataRows(a));
    }
}
