/*
 * Exercises MainAct's home tab against a server seeded from DATA. It covers the dashboard figures
 * and message badge, the today and all-orders lists in the home pager, paging, search, the filter
 * dialog and 确认用餐. data() picks the seed from the running test's name. child() finds an order-list
 * fragment inside HomeFragment, and rows()/row() read that list through its header-and-footer
 * adapter. Every test logs in through open() first. confirmAtServer changes an order at the server
 * behind the screen's back, so a test can create state the screen has not yet seen.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.event.MessageEvent;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.shadows.ShadowDialog;

import java.net.URI;

/** J12–J15: the home dashboard, today's and all orders, their filters and 确认用餐. */
public class HomeOrdersTest extends AppTest {

    /**
     * Gives data() the running method's name, so the empty-shop seed can be chosen per test.
     */
    @Rule
    public TestName name = new TestName();

    /** Corp 9: 16 orders today (T15, T16 待就餐), three older ones, 100 unread notices. */
    private static final String DATA;

    static {
        // ACCOUNT supplies the login account, and corp 9 is the shop that every order and notice
        // belongs to.
        StringBuilder s = new StringBuilder("{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}],\"orders\":[");
        for (int i = 1; i <= 16; i++) {
            // For order i: status is 2 when i is 15 or 16, 1 when i is 14 and 12 otherwise.
            // onlineOrder is 1 when i is a multiple of 3. Source is 8 only for T01. The time is
            // 10:ii, and the phone and table end in i. For example, i=16 gives T16 with status 2,
            // onlineOrder 0, source 1 and table B16.
            s.append(String.format("{\"orderNo\":\"T%02d\",\"corpId\":\"9\",\"status\":\"%s\",\"onlineOrder\":\"%s\",\"orderSource\":\"%s\","
                            + "\"orderTime\":\"today 10:%02d:00\",\"count\":\"2\",\"contactPhone\":\"138000000%02d\",\"tableNo\":\"B%d\"},",
                    i, i >= 15 ? "2" : i == 14 ? "1" : "12", i % 3 == 0 ? "1" : "0", i == 1 ? "8" : "1", i, i, i));
        }
        // The three older orders bring the all-orders count to 19. O1's table A8 is what the
        // search test looks for, and only T16 has dishes.
        s.append("{\"orderNo\":\"O1\",\"corpId\":\"9\",\"status\":\"6\",\"onlineOrder\":\"1\",\"orderSource\":\"2\",\"orderTime\":\"today-200\",\"tableNo\":\"A8\"},"
                + "{\"orderNo\":\"O2\",\"corpId\":\"9\",\"status\":\"11\",\"onlineOrder\":\"0\",\"orderSource\":\"8\",\"orderTime\":\"today-5\"},"
                + "{\"orderNo\":\"O3\",\"corpId\":\"9\",\"status\":\"13\",\"onlineOrder\":\"2\",\"orderSource\":\"1\",\"orderTime\":\"today-1\"}],"
                + "\"orderDishes\":[{\"orderNo\":\"T16\",\"dishPrice\":\"25.5\",\"dishCount\":\"2\"}],\"notices\":[");
        // All 100 notices have messageStatus 2, and the dashboard caps that count as 99+.
        for (int i = 0; i < 100; i++) {
            s.append("{\"messId\":\"").append(i).append("\",\"corpId\":\"9\",\"messageStatus\":\"2\"},");
        }
        DATA = s.append("]}").toString();
    }

    /** In the empty-shop test corp 9 has nothing. */
    @Override
    protected String data() {
        // A method named anEmptyShop… gets a corp with no orders or notices; every other test gets
        // DATA.
        return name.getMethodName().startsWith("anEmptyShop") ? "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"空店\"}]}" : DATA;
    }

    private MainAct main;

    private void open() {
        logIn("shop", "123456");
        main = open(MainAct.class, null);
    }

    /** One of the two order lists inside the home tab's pager. */
    private <F extends Fragment> F child(Class<F> cls) {
        // Looks through the activity's fragments for HomeFragment, then through its child
        // fragments (the pager pages), and returns the first of the wanted class.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (cls.isInstance(c)) {
                        return cls.cast(c);
                    }
                }
            }
        }
        // Reached when no page of that class is attached yet.
        throw new AssertionError(cls.getName());
    }

    private static RecyclerViewFinal list(Fragment f) {
        return f.getView().findViewById(R.id.pull_refresh_rv);
    }

    /** The order rows the list holds (the load-more footer left out); none while it is hidden. */
    private static int rows(Fragment f) {
        RecyclerViewFinal rv = list(f);
        HeaderAndFooterRecyclerViewAdapter a = (HeaderAndFooterRecyclerViewAdapter) rv.getAdapter();
        // A hidden list, or one with no adapter yet, counts as empty. Otherwise the footer is
        // subtracted: 15 orders plus the load-more footer give 16 items and 15 rows.
        return rv.getVisibility() != View.VISIBLE || a == null ? 0 : a.getItemCount() - a.getFooterViewsCount();
    }

    private static boolean hasFooter(Fragment f) {
        // True while exactly one footer, the load-more view, is attached.
        return ((HeaderAndFooterRecyclerViewAdapter) list(f).getAdapter()).getFooterViewsCount() == 1;
    }

    /** Opens the filter dialog by its icon (one tap a second gets through). */
    private static Dialog openFilter(AllOrderFragment all) {
        try {
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        tap(all.getView().findViewById(R.id.home_all_order_search_filter));
        return ShadowDialog.getLatestDialog();
    }

    private static void chip(Dialog filter, int grid, int index) {
        // Taps the text inside the grid cell at the given adapter position. The cell must be laid
        // out, because findViewHolderForAdapterPosition returns null for a position with no view.
        tap(((RecyclerView) filter.findViewById(grid)).findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.dialog_text));
    }

    /** The row at index as the list draws it. */
    private static View row(Fragment f, int index) {
        return list(f).findViewHolderForAdapterPosition(index).itemView;
    }

    private static void waitRows(Fragment f, int n) {
        waitFor(() -> rows(f) == n);
    }

    private static void tap(View v) {
        // Settling after each click lets the posted UI work finish before the next step reads the
        // screen.
        v.performClick();
        settle();
    }

    private void confirmAtServer(String orderNo) {
        // blockingFirst waits for the server's reply, so the change is in place before the screen
        // is touched again.
        RetrofitManager.create(MshApi.class).updateCateringOrderStatus(PackagePostData.updateCateringOrderStatus(orderNo)).blockingFirst();
    }

    private void pullDown() {
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
    }

    @Test
    public void dashboardShowsServerFiguresAndPullDownReloadsThem() {
        open();
        TodayOrderFragment today = child(TodayOrderFragment.class);
        // 51.00 is T16's two dishes at 25.5 each. Once it shows, the dashboard reply has arrived
        // and the other figures can be read.
        waitFor(() -> "51.00".equals(text(main, R.id.home_total_money)));
        assertEquals("测试餐厅", text(main, R.id.home_title));
        assertEquals("99+", text(main, R.id.home_message_number));
        // Two orders wait (T15 and T16, status 2), 16 are from today, and 19 exist in all.
        assertEquals("2", text(main, R.id.home_wait_order));
        assertEquals("16", text(main, R.id.home_today_order));
        assertEquals("19", text(main, R.id.home_all_order));

        // a notice read elsewhere: the MessageEvent that follows re-counts the badge
        RetrofitManager.create(MshApi.class).updateOrderMessageCorp(PackagePostData.updateOrderMessageCorp("0")).blockingFirst();
        // With one of the 100 notices read, 99 remain unread, which is shown without the + cap.
        EventBus.getDefault().post(new MessageEvent("0", 0));
        waitFor(() -> "99".equals(text(main, R.id.home_message_number)));

        // T16 is confirmed at the server only. The pull-down refetches, so one order is left
        // waiting and T16, still first, shows 待评价.
        confirmAtServer("T16");
        pullDown();
        waitFor(() -> "1".equals(text(main, R.id.home_wait_order)) && "待评价".equals(text(row(today, 0), R.id.item_home_order_status)));
    }

    @Test
    public void anEmptyShopHidesTheBadgeAndShowsNoOrders() {
        open();
        // Waits for the all-orders figure of 0, then settles so the badge, which has no unread
        // notice to show, is hidden.
        waitFor(() -> "0".equals(text(main, R.id.home_all_order)));
        settle();
        assertEquals(View.GONE, main.findViewById(R.id.home_message_number).getVisibility());
        for (Fragment f : new Fragment[]{child(TodayOrderFragment.class), child(AllOrderFragment.class)}) {
            assertEquals("暂无订单", text(f.getView(), R.id.no_data_text));
            assertEquals(View.VISIBLE, f.getView().findViewById(R.id.no_data_layout).getVisibility());
        }
    }

    @Test
    public void todayListPagesUntilAShortPageAndARefreshStartsAtPageOne() throws Exception {
        open();
        TodayOrderFragment today = child(TodayOrderFragment.class);
        // The first page holds 15 of today's 16 orders.
        waitRows(today, 15);
        View first = row(today, 0);
        // T16 (10:16) heads the list. It shows its dish total, its phone masked in the middle and
        // its table, and as a 待就餐 order it offers the confirm button. Row 2 (T14, status 1) does
        // not.
        assertEquals("线上点餐", text(first, R.id.item_home_order_title));
        assertEquals("待就餐", text(first, R.id.item_home_order_status));
        assertEquals("¥ 51.00", text(first, R.id.item_home_order_price));
        assertEquals("138****0016", text(first, R.id.item_home_order_phone));
        assertEquals("B16", text(first, R.id.item_home_order_table_number));
        assertEquals(View.VISIBLE, first.findViewById(R.id.item_home_order_sure).getVisibility());
        assertEquals(View.GONE, row(today, 2).findViewById(R.id.item_home_order_sure).getVisibility());

        // Tapping a row opens the order details, with the order number passed in dataString.
        tap(first);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailsAct.class.getName(), details.getComponent().getClassName());
        assertEquals("T16", details.getStringExtra("dataString"));

        // a pull-down that fails keeps the rows, and the next load asks for the page after them
        server.stop();
        pullDown();
        waitFor(() -> "网络连接失败，请检查网络".equals(lastToast()));
        // Restarts on the port taken from base.url, so later requests reach the same address.
        server.start(URI.create(System.getProperty("base.url")).getPort());
        assertEquals(15, rows(today));

        // with the header pushed up, scrolling to the end of a full page loads page 2; being short, it ends paging
        ((AppBarLayout) main.findViewById(R.id.headerview)).setExpanded(false, false);
        settle();
        // Scrolling far past the end triggers load-more. Page 2 holds only T01 (table B1), and
        // being short it removes the footer.
        today.getView().findViewById(R.id.scroll_view).scrollTo(0, 100000);
        waitRows(today, 16);
        assertEquals("B1", text(row(today, 15), R.id.item_home_order_table_number));
        assertFalse(hasFooter(today));

        // A pull-down starts again at page one, so the list falls back to 15 rows.
        pullDown();
        waitRows(today, 15);
    }

    @Test
    public void eachFilterNarrowsAllOrdersAndResetShowsThemAll() {
        open();
        AllOrderFragment all = child(AllOrderFragment.class);
        // The tab strip's first child holds the tab views, and its second child is the all-orders
        // tab. Tapping it moves the pager to page 1.
        tap(((ViewGroup) ((ViewGroup) main.findViewById(R.id.my_tabs)).getChildAt(0)).getChildAt(1));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        waitRows(all, 19);
        CleanEditText search = all.getView().findViewById(R.id.home_all_order_search);
        // Only O1 has table A8. The field refuses the appended escaped characters, so its text
        // stays A8.
        search.setText("A8");
        search.append("\uD83D\uDE00");
        assertEquals("A8", search.getText().toString());
        waitRows(all, 1);
        search.setText("");
        waitRows(all, 19);

        // {grid, chip, rows}: 已退款, 扫码点餐 (O1 is older than the default start date), 现场商铺
        int[][] cases = {{R.id.home_order_dialog_status_rv, 6, 1}, {R.id.home_order_dialog_type_rv, 1, 5},
                {R.id.home_order_dialog_from_rv, 2, 2}};
        // Each round reopens the dialog, which still holds the previous round's chip. Tapping that
        // chip again clears it, so only the new chip filters. The round then applies the new chip
        // and waits for that chip's row count.
        Dialog filter = null;
        int[] last = null;
        for (int[] c : cases) {
            filter = openFilter(all);
            if (last != null) {
                chip(filter, last[0], last[1]);
            }
            chip(filter, c[0], c[1]);
            tap(filter.findViewById(R.id.home_order_dialog_check));
            waitRows(all, c[2]);
            last = c;
        }

        // The last round clears 现场商铺, opens the start-date picker tagged "all" and accepts its
        // preset date. Applying it leaves 16 rows, the count of today's orders.
        filter = openFilter(all);
        chip(filter, last[0], last[1]);
        tap(filter.findViewById(R.id.home_order_dialog_start_time));
        DialogFragment picker = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("all");
        tap(picker.getView().findViewById(R.id.widget_picker_sure));
        tap(filter.findViewById(R.id.home_order_dialog_check));
        waitRows(all, 16);

        // Reset clears every filter, including the date, and all 19 orders come back.
        tap(filter.findViewById(R.id.home_order_dialog_reset));
        waitRows(all, 19);
    }

    @Test
    public void confirmMovesTheOrderToWaitingReviewAndARefusalLeavesTheRow() {
        open();
        TodayOrderFragment today = child(TodayOrderFragment.class);
        AllOrderFragment all = child(AllOrderFragment.class);
        waitRows(today, 15);
        waitRows(all, 19);

        // Confirming asks 是否确认用餐 first, and tv_right accepts.
        tap(row(today, 0).findViewById(R.id.item_home_order_sure));
        assertEquals("是否确认用餐", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_content));
        tap(R.id.tv_right);
        waitFor(() -> "待评价".equals(text(row(today, 0), R.id.item_home_order_status)));
        assertEquals(View.GONE, row(today, 0).findViewById(R.id.item_home_order_sure).getVisibility());
        // The pull-down brings the dashboard up to date: only T15 still waits.
        pullDown();
        waitFor(() -> "1".equals(text(main, R.id.home_wait_order)));

        // T15 was confirmed elsewhere meanwhile: the server refuses and the row stays as it was.
        confirmAtServer("T15");
        // Row 1 of all orders is T15, which the screen still shows as waiting, although the server
        // has already moved it on.
        tap(row(all, 1).findViewById(R.id.item_home_order_sure));
        tap(R.id.tv_right);
        waitFor(() -> "订单当前状态为待评价，不能确认用餐".equals(lastToast()));
        assertEquals("待就餐", text(row(all, 1), R.id.item_home_order_status));
        assertEquals(View.VISIBLE, row(all, 1).findViewById(R.id.item_home_order_sure).getVisibility());
    }
}
