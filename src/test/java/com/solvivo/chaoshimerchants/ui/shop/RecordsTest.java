/*
 * Checks three shop-tile record screens (comments, arrears and compensations) against one fixture
 * that mixes corp 9's rows with corp 8's, so each count also shows that corp 8's rows stay out.
 * Each test reads the list with shown and rows, drives the filter dialog with pick and chip, and
 * waits with settle after each applied filter before reading. The arrears and compensation tests
 * also read the three header figures through totals; those figures are sums over the rows the
 * current filter leaves.
 */
package com.solvivo.chaoshimerchants.ui.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ArrearsManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CommentManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CompensationAct;

import org.junit.Test;

/** J32 comments, J33 arrears (balance sheets), J34 compensations: lists, totals and filters. */
public class RecordsTest extends ShopScreenTest {
    /**
     * Sheet 1 owes 30 with 0 paid, sheet 2 owes 300 with 100 paid, and sheet 3 owes 50, fully
     * paid. Compensations for O1 and O2 pay 30 and 10, of which the corp bears 20 and 5.
     */
    private static final String DATA = "{" + CORPS
            + "\"orders\":[{\"orderNo\":\"O1\",\"corpId\":\"9\",\"status\":\"12\",\"userName\":\"u1\",\"orderTime\":\"2024-03-04 12:00:00\"},"
            + "{\"orderNo\":\"O2\",\"corpId\":\"9\",\"status\":\"12\"}],"
            + "\"orderDishes\":[{\"orderNo\":\"O1\",\"dishName\":\"红烧肉\",\"dishPrice\":\"48\",\"dishCount\":\"1\"}],"
            + "\"comments\":[{\"commentId\":\"1\",\"corpId\":\"9\",\"orderNo\":\"O1\",\"nickName\":\"小王\",\"grade\":\"5\",\"content\":\"好吃\","
            + "\"createTime\":\"2024-03-05 12:00:00\"},{\"commentId\":\"2\",\"corpId\":\"9\",\"orderNo\":\"O2\",\"nickName\":\"小李\",\"grade\":\"1\","
            + "\"createTime\":\"2024-03-20 12:00:00\"},{\"commentId\":\"3\",\"corpId\":\"8\",\"grade\":\"5\",\"createTime\":\"2024-03-05\"}],"
            + "\"balanceSheets\":[{\"balanceSheetId\":\"1\",\"corpId\":\"9\",\"balanceType\":\"1\",\"amount\":\"30\",\"payAmount\":\"0\","
            + "\"createTime\":\"2024-03-05 09:00:00\",\"remark\":\"客诉\",\"ticketUrl\":\"img/t.png\"},"
            + "{\"balanceSheetId\":\"2\",\"corpId\":\"9\",\"balanceType\":\"2\",\"amount\":\"300\",\"payAmount\":\"100\",\"createTime\":\"2024-03-06 09:00:00\"},"
            + "{\"balanceSheetId\":\"3\",\"corpId\":\"9\",\"balanceType\":\"2\",\"amount\":\"50\",\"payAmount\":\"50\",\"createTime\":\"2024-03-06 10:00:00\"},"
            + "{\"balanceSheetId\":\"4\",\"corpId\":\"8\",\"balanceType\":\"2\",\"amount\":\"9\",\"payAmount\":\"0\",\"createTime\":\"2024-03-06\"}],"
            + "\"compensations\":[{\"compensateId\":\"1\",\"corpId\":\"9\",\"orderNo\":\"O1\",\"severityDegree\":\"2\",\"productName\":\"红烧肉\","
            + "\"status\":\"1\",\"compensateTime\":\"2024-03-05 10:00:00\",\"compensateType\":\"1\",\"compensateMoney\":\"30\",\"corpMoney\":\"20\"},"
            + "{\"compensateId\":\"2\",\"corpId\":\"9\",\"orderNo\":\"O2\",\"severityDegree\":\"0\",\"status\":\"0\","
            + "\"compensateTime\":\"2024-03-20 10:00:00\",\"compensateType\":\"2\",\"compensateMoney\":\"10\",\"corpMoney\":\"5\"},"
            + "{\"compensateId\":\"3\",\"corpId\":\"8\",\"orderNo\":\"X\",\"compensateTime\":\"2024-03-05\",\"compensateMoney\":\"9\",\"corpMoney\":\"9\"}]}";

    @Override
    protected String data() {
        return DATA;
    }

    @Test
    public void commentsListAndFilterByGradeAndDates() throws Exception {
        CommentManageAct a = openShopTile(R.id.fragment_shop_comment);
        assertEquals(2, rows(a, R.id.comment_card_view));
        // Latest first: 小李 (03-20) before 小王 (03-05). Comment 2 has no content and O2 has no dish
        // lines, so its 菜品： line is empty.
        assertEquals("小李|2024-03-20 12:00:00|评分：1分|菜品：|订单号：O2|小王|2024-03-05 12:00:00|评分：5分|好吃|菜品：红烧肉|订单号：O1|",
                shown(a.findViewById(R.id.pull_refresh_rv)));

        click(a, R.id.needsx);
        // A LATER start against today's end is refused before any valid range is set.
        pick(a, R.id.home_order_dialog_start_time, LATER, 1, 5);
        tap(R.id.home_order_dialog_check);
        assertEquals("结束时间不能早于开始时间", lastToast());
        pick(a, R.id.home_order_dialog_start_time, 2024, 3, 1);
        pick(a, R.id.home_order_dialog_end_time, 2024, 3, 28);
        chip("五星");
        tap(R.id.home_order_dialog_check);
        settle();
        // The range 03-01..03-28 with 五星 keeps only 小王's grade-5 comment.
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).startsWith("小王|"));
        assertEquals(1, rows(a, R.id.comment_card_view));

        filter(a);
        // Moving the start to 03-10 while 五星 is still chosen drops 小王's 03-05 comment and leaves
        // nothing.
        pick(a, R.id.home_order_dialog_start_time, 2024, 3, 10);
        tap(R.id.home_order_dialog_check);
        settle();
        assertEquals(0, rows(a, R.id.comment_card_view));
        assertEquals("暂无评价", text(a, R.id.no_data_text));

        filter(a);
        // A second tap on 五星 clears the grade, so the range 03-10..03-28 returns 小李's 03-20
        // comment.
        chip("五星");
        tap(R.id.home_order_dialog_check);
        settle();
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).startsWith("小李|"));
        assertEquals(1, rows(a, R.id.comment_card_view));
    }

    @Test
    public void arrearsTotalsAndSheetsFollowTypeStatusAndDate() throws Exception {
        ArrearsManageAct a = openShopTile(R.id.fragment_shop_arrears);
        // The header reads remaining, repaid and total: 30 + 200 + 0 = 230, 0 + 100 + 50 = 150,
        // and 30 + 300 + 50 = 380. Corp 8's sheet 4 adds nothing.
        assertEquals("230.00|150.00|380.00", totals(a));
        assertEquals(3, rows(a, R.id.item_arrears_status));
        String s = shown(a.findViewById(R.id.pull_refresh_rv));
        // Sheet 1, the oldest, ends the list. It is the only sheet with a ticketUrl, hence the
        // single 查看凭证 view.
        assertTrue(s, s.endsWith("测试餐厅|待还款|¥30.00|欠款金额|¥0.00|已还金额|¥30.00|剩余欠款|创建时间：2024-03-05 09:00:00|备注：客诉|查看凭证|"));
        assertEquals(1, rows(a, R.id.item_arrears_ticket));

        click(a, R.id.needsx);
        chip("平台服务费");
        tap(R.id.home_order_dialog_check);
        settle();
        // 平台服务费 keeps sheets 2 and 3, both balanceType 2: 200 + 0 remaining, 100 + 50 repaid and
        // 300 + 50 total.
        assertEquals("200.00|150.00|350.00", totals(a));
        assertEquals(2, rows(a, R.id.item_arrears_status));

        filter(a);
        chip("部分还款");
        tap(R.id.home_order_dialog_check);
        settle();
        // 部分还款 leaves only sheet 2, which is partly paid: 200 remaining, 100 repaid, 300 total.
        assertEquals("200.00|100.00|300.00", totals(a));
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).contains("|部分还款|"));
        assertEquals(1, rows(a, R.id.item_arrears_status));

        filter(a);
        tap(R.id.home_order_dialog_reset);
        settle();
        assertEquals(3, rows(a, R.id.item_arrears_status));
        // Picking a date through arrears_rl sets the dialog's end time, shown as 2024/03/05. Only
        // sheet 1, created that day, falls on or before it.
        pick(a, R.id.arrears_rl, 2024, 3, 5);
        assertEquals("2024/03/05", text(dialog(R.id.arrears_rl).getWindow().getDecorView(), R.id.home_order_dialog_end_time));
        tap(R.id.home_order_dialog_check);
        settle();
        assertEquals("30.00|0.00|30.00", totals(a));
        assertEquals(1, rows(a, R.id.item_arrears_status));
    }

    @Test
    public void compensationsSearchedByOrderNumberAndDates() throws Exception {
        CompensationAct a = openShopTile(R.id.fragment_shop_compensation);
        // Here the header reads corp share, amount paid out and count: 20 + 5 = 25, 30 + 10 = 40,
        // and 2 rows.
        assertEquals("25.00|40.00|2", totals(a));
        View list = a.findViewById(R.id.pull_refresh_rv);
        View header = a.findViewById(R.id.header_arrears_surplus);
        // Climbs from the header view to the ancestor placed directly in the list, and that
        // ancestor's width must equal the list's own.
        while (header.getParent() != list) {
            header = (View) header.getParent();
        }
        assertTrue(list.getWidth() > 0);
        assertEquals(list.getWidth(), header.getWidth());
        assertEquals(2, rows(a, R.id.item_compensation_title));
        String s = shown(a.findViewById(R.id.pull_refresh_rv));
        // In O1's row, severity 2 shows 重大, type 1 shows 客诉 and status 1 shows 已赔付. ¥48.00 and u1
        // come from order O1 and its dish line.
        assertTrue(s, s.endsWith("O1|重大|用户账号|u1|商品|红烧肉|订单金额|¥48.00|下单时间|2024-03-04 12:00:00|订单状态|已赔付|"
                + "赔付时间|2024-03-05 10:00:00|赔付类型|客诉|赔付金额|¥30.00|商家承担|¥20.00|"));
        // O2's severity 0 shows 一般, and its type 2 shows 减免.
        assertTrue(s, s.contains("O2|一般|") && s.contains("|减免|"));

        type(a, R.id.home_all_order_search, "O2");
        settle();
        // Searching O2 narrows the totals to its own 5, 10 and a count of 1.
        assertEquals("5.00|10.00|1", totals(a));
        assertEquals(1, rows(a, R.id.item_compensation_title));

        click(a, R.id.home_all_order_search_filter);
        pick(a, R.id.home_order_dialog_start_time, LATER, 1, 5);
        tap(R.id.home_order_dialog_check);
        assertEquals("结束时间不能早于开始时间", lastToast());
        pick(a, R.id.home_order_dialog_start_time, 2024, 3, 1);
        pick(a, R.id.home_order_dialog_end_time, 2024, 3, 10);
        tap(R.id.home_order_dialog_check);
        settle();
        // The range 03-01..03-10, with the O2 search still active, excludes O2's 03-20
        // compensation, so every figure drops to zero and the empty text shows inside the list.
        assertEquals("0.00|0.00|0", totals(a));
        assertEquals(0, rows(a, R.id.item_compensation_title));
        assertEquals("暂无赔付", text(a.findViewById(R.id.pull_refresh_rv), R.id.no_data_text));

        type(a, R.id.home_all_order_search, "");
        settle();
        // Clearing the search keeps the date range, which leaves O1 alone: 20, 30, 1.
        assertEquals("20.00|30.00|1", totals(a));
        assertTrue(shown(a.findViewById(R.id.pull_refresh_rv)).contains("O1|重大|"));
    }

    /** The header totals in the order they stand. */
    private static String totals(android.app.Activity a) {
        // Reads the surplus, repayment and arrears views in that order, giving for example
        // 230.00|150.00|380.00.
        return text(a, R.id.header_arrears_surplus) + "|" + text(a, R.id.header_arrears_repayment) + "|" + text(a, R.id.header_arrears_arrears);
    }
}
