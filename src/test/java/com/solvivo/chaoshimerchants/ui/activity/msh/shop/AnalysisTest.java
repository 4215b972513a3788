/*
 * Exercises the shop's business-analysis and dish-analysis screens against seeded orders: A1 and
 * A3 dated today, A2 dated today-1, and B1 to B4 on fixed past dates, each with dish lines. cell
 * and column read recycler rows, and plotted reads the first line series. ranking turns a dish
 * tab's list and bars into one string, while filter and pickDate drive the filter dialog and its
 * date picker. Each assertion compares these readings with totals worked out by hand from the
 * seed.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyBarChart;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshimerchants.widget.charting.data.BarEntry;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/** J35 business analysis, J36 dish analysis. */
public class AnalysisTest extends AppTest {

    @Override
    protected String data() {
        // Shared fields of every seeded order: corp 9, online, source 1.
        String o = "\"corpId\":\"9\",\"onlineOrder\":\"1\",\"orderSource\":\"1\",";
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}],"
                + "\"dishes\":[{\"dishId\":\"1\",\"corpId\":\"9\",\"dishName\":\"鱼\"},{\"dishId\":\"2\",\"corpId\":\"9\",\"dishName\":\"饭\"},"
                + "{\"dishId\":\"3\",\"corpId\":\"9\",\"dishName\":\"汤\"}],\"orders\":["
                + "{" + o + "\"orderNo\":\"A1\",\"status\":\"2\",\"orderTime\":\"today 12:00:00\",\"count\":\"2\"},"
                + "{" + o + "\"orderNo\":\"A2\",\"status\":\"12\",\"orderTime\":\"today-1 18:00:00\",\"count\":\"3\"},"
                + "{" + o + "\"orderNo\":\"A3\",\"status\":\"6\",\"orderTime\":\"today 13:00:00\",\"count\":\"9\"},"
                + "{" + o + "\"orderNo\":\"B1\",\"status\":\"11\",\"orderTime\":\"2024-03-10 12:00:00\",\"count\":\"1\"},"
                + "{" + o + "\"orderNo\":\"B2\",\"status\":\"11\",\"orderTime\":\"2024-03-12 12:00:00\",\"count\":\"1\"},"
                + "{" + o + "\"orderNo\":\"B3\",\"status\":\"11\",\"orderTime\":\"2024-01-05 12:00:00\",\"count\":\"1\"},"
                + "{" + o + "\"orderNo\":\"B4\",\"status\":\"11\",\"orderTime\":\"2022-06-01 12:00:00\",\"count\":\"1\"}],"
                + "\"orderDishes\":[{\"orderNo\":\"A1\",\"dishId\":\"1\",\"dishCount\":\"1\",\"dishPrice\":\"88.00\"},"
                + "{\"orderNo\":\"A1\",\"dishId\":\"2\",\"dishCount\":\"3\",\"dishPrice\":\"2.00\"},"
                + "{\"orderNo\":\"A2\",\"dishId\":\"2\",\"dishCount\":\"5\",\"dishPrice\":\"2.00\"},"
                + "{\"orderNo\":\"A2\",\"dishId\":\"3\",\"dishCount\":\"1\",\"dishPrice\":\"30.00\"},"
                + "{\"orderNo\":\"A3\",\"dishId\":\"3\",\"dishCount\":\"9\",\"dishPrice\":\"30.00\"},"
                + "{\"orderNo\":\"B1\",\"dishId\":\"3\",\"dishCount\":\"1\",\"dishPrice\":\"10.00\"},"
                + "{\"orderNo\":\"B2\",\"dishId\":\"3\",\"dishCount\":\"1\",\"dishPrice\":\"10.00\"},"
                + "{\"orderNo\":\"B3\",\"dishId\":\"3\",\"dishCount\":\"1\",\"dishPrice\":\"10.00\"},"
                + "{\"orderNo\":\"B4\",\"dishId\":\"3\",\"dishCount\":\"1\",\"dishPrice\":\"10.00\"}]}";
    }

    private ManageMentAct openAnalysis() {
        ManageMentAct a = openShopTile(R.id.fragment_shop_management);
        // A count of 2 means A1 and A2 are counted; A3, with status 6, is not.
        waitFor(() -> text(a, R.id.shop_management_order_number).equals("2"));
        return a;
    }

    /**
     * Reads the view with the given id inside one row of the list.
     */
    private static String cell(RecyclerView rv, int row, int id) {
        return text(row(rv, row), id);
    }

    /**
     * Y values of the first data set, one per day shown.
     */
    private static List<Float> plotted(MyLineChart chart) {
        List<Float> y = new ArrayList<>();
        for (Entry e : chart.getLineData().getDataSetByIndex(0).getValues()) {
            y.add(e.getY());
        }
        return y;
    }

    @Test
    public void analysisShowsTotalsRowsAndTheChartOfEffectiveOrders() {
        ManageMentAct a = openAnalysis();
        // The guest counts are 2 + 3 = 5. The money is A1's 1×88 + 3×2 = 94 plus A2's 5×2 + 1×30 =
        // 40, giving 134. The average is 134 / 2 orders = 67.
        assertEquals("5", text(a, R.id.shop_management_order_night));
        assertEquals("134.00", text(a, R.id.shop_management_order_money));
        assertEquals("67.00", text(a, R.id.shop_management_order_price));
        RecyclerView rows = a.findViewById(R.id.shop_management_rv);
        // There are thirty daily rows; the last, today, holds A1's 94.00.
        assertEquals(30, rows.getAdapter().getItemCount());
        assertEquals("94.00", cell(rows, 29, R.id.item_management_money));
        List<Float> y = plotted(a.findViewById(R.id.shop_management_charting));
        assertEquals(30, y.size());
        // By default, the chart plots the order count: one on yesterday's point (A2) and one on
        // today's (A1).
        assertEquals(1f, y.get(28), 0f);
        assertEquals(1f, y.get(29), 0f);

        // moving only the prefilled start a year back exceeds the 30 days
        click(a, R.id.needsx);
        Dialog d = ShadowDialog.getLatestDialog();
        // Only the year picker is set, to one year back; month and day keep their prefilled
        // values. The dialog refuses the range and stays open.
        pickDate(a, d.findViewById(R.id.home_order_dialog_start_time), new int[]{LocalDate.now().getYear() - 1});
        d.findViewById(R.id.home_order_dialog_check).performClick();
        assertEquals("最多可选择30天", lastToast());
        assertTrue(d.isShowing());
    }

    @Test
    public void theMeasureSwitchDrawsTheChosenSeriesUnderTheAxisMaximum() {
        ManageMentAct a = openAnalysis();
        click(a, R.id.shop_management_select);
        PopupWindow popup = shadowOf(a.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.item_room_manage_pwd).performClick();
        assertEquals("销售总额", text(a, R.id.shop_management_select));
        MyLineChart chart = a.findViewById(R.id.shop_management_charting);
        List<Float> y = plotted(chart);
        // After the switch, the chart plots amounts: 40 for yesterday and 94 for today. The axis
        // must reach the top point.
        assertEquals(40f, y.get(28), 0f);
        assertEquals(94f, y.get(29), 0f);
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= 94f);
        // After 400 ms the largest point is highlighted; drawing shows its marker.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Drawing onto a bitmap the chart's size is what fills the marker view that the next line
        // reads.
        chart.draw(new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888)));
        assertEquals(LocalDate.now() + " ¥ 94.00元", text(a.markerView, R.id.tvContent));
    }

    /** Opens the filter (a second tap on the same view within 1 s is dropped), picks the kind and the dates, submits. */
    private static void filter(BaseActivity a, int kind, int[] from, int[] to) throws InterruptedException {
        // Waits longer than the one-second guard, so the click on the filter button is not
        // dropped.
        Thread.sleep(1100);
        click(a, R.id.needsx);
        Dialog d = ShadowDialog.getLatestDialog();
        // Kind 0 keeps the dialog's default kind; 1 and 2 click that row of the kind list.
        if (kind > 0) {
            row(d.findViewById(R.id.home_order_dialog_status_rv), kind).performClick();
        }
        pickDate(a, d.findViewById(R.id.home_order_dialog_start_time), from);
        pickDate(a, d.findViewById(R.id.home_order_dialog_end_time), to);
        d.findViewById(R.id.home_order_dialog_check).performClick();
        settle();
    }

    /**
     * Sets as many pickers as ymd has values, in the order year, month, day, so a year-only pick
     * sets just the year. The looper is idled after opening the picker and after confirming, so
     * the dialog and the field see the result.
     */
    private static void pickDate(BaseActivity a, View field, int[] ymd) {
        field.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is the fragment tagged "all" in the activity's fragment manager.
        View p = ((TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("all")).getView();
        int[] ids = {R.id.widget_picker_year, R.id.widget_picker_month, R.id.widget_picker_day};
        for (int k = 0; k < ymd.length; k++) {
            ((NumberPicker) p.findViewById(ids[k])).setValue(ymd[k]);
        }
        p.findViewById(R.id.widget_picker_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The column of one view id over every row, joined with commas.
     */
    private static String column(ManageMentAct a, int id) {
        RecyclerView rows = a.findViewById(R.id.shop_management_rv);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            s.append(i == 0 ? "" : ",").append(cell(rows, i, id));
        }
        return s.toString();
    }

    @Test
    public void eachPeriodKindGroupsTheOrdersByDayMonthOrYear() throws InterruptedException {
        ManageMentAct a = openAnalysis();
        filter(a, 0, new int[]{2024, 3, 10}, new int[]{2024, 3, 12});
        waitFor(() -> column(a, R.id.item_management_time).equals("2024-03-10,2024-03-11,2024-03-12"));
        // Days 2024-03-10 to 2024-03-12 give B1, nothing, then B2.
        assertEquals("1,0,1", column(a, R.id.item_management_order));
        filter(a, 1, new int[]{2024, 1}, new int[]{2024, 3});
        waitFor(() -> column(a, R.id.item_management_time).equals("2024-01,2024-02,2024-03"));
        // Months January to March 2024 give B3, nothing, then B1 and B2.
        assertEquals("1,0,2", column(a, R.id.item_management_order));
        filter(a, 2, new int[]{2022}, new int[]{2024});
        waitFor(() -> column(a, R.id.item_management_time).equals("2022,2023,2024"));
        // Years 2022 to 2024 give B4, nothing, then B1, B2 and B3; the total is 4.
        assertEquals("1,0,3", column(a, R.id.item_management_order));
        assertEquals("4", text(a, R.id.shop_management_order_number));
    }

    @Test
    public void anEndBeyondThePeriodKindsLimitIsRefusedAndNothingIsAsked() throws InterruptedException {
        ManageMentAct a = openAnalysis();
        filter(a, 1, new int[]{2023, 1}, new int[]{2024, 3});
        // This month range is refused, with a prompt to choose dates.
        assertEquals("请筛选日期", lastToast());
        // The end field falls back to its empty label.
        assertEquals("结束时间", ((TextView) a.dialog.findViewById(R.id.home_order_dialog_end_time)).getText().toString());
        // The list still has the thirty default rows, which shows no new query was run.
        assertEquals(30, ((RecyclerView) a.findViewById(R.id.shop_management_rv)).getAdapter().getItemCount());
    }

    /** The tab's list as "name amount;..." and its bars. */
    private static String ranking(DishessManageAct a, int tab) {
        ViewPager vp = a.findViewById(R.id.my_vp);
        View page = ((Fragment) ((FragmentPagerAdapter) vp.getAdapter()).getItem(tab)).getView();
        RecyclerView rows = page.findViewById(R.id.shop_management_rv);
        MyBarChart chart = page.findViewById(R.id.shop_management_charting);
        if (rows.getAdapter() == null || chart.getBarData() == null) {
            return "";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            s.append(cell(rows, i, R.id.item_dish_name)).append(' ').append(cell(rows, i, R.id.item_management_price)).append(';');
        }
        float top = 0;
        for (BarEntry e : chart.getBarData().getDataSetByIndex(0).getValues()) {
            s.append((int) e.getY()).append(';');
            top = Math.max(top, e.getY());
        }
        assertTrue(chart.getAxisLeft().getAxisMaximum() >= top);
        chart.layout(0, 0, 1080, 600);
        chart.draw(new Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)));
        return s.toString();
    }

    @Test
    public void dishTabsRankByAmountAndByQuantityForTheChosenPeriod() throws InterruptedException {
        DishessManageAct a = openShopTile(R.id.fragment_shop_dishes);
        // By amount: fish 88 (A1), soup 30 (A2), rice 3×2 + 5×2 = 16. A3 is left out by its
        // status.
        waitFor(() -> ranking(a, 0).equals("鱼 88.00;汤 30.00;饭 16.00;88;30;16;"));
        // By quantity: rice 3 + 5 = 8, then fish 1 and soup 1.
        waitFor(() -> ranking(a, 1).equals("饭 8;鱼 1;汤 1;8;1;1;"));
        filter(a, 0, new int[]{2024, 3, 10}, new int[]{2024, 3, 12});
        // In the March 2024 days, only B1 and B2 sold soup: 2 × 10.00 = 20.00, and 2 pieces.
        waitFor(() -> ranking(a, 0).equals("汤 20.00;20;"));
        waitFor(() -> ranking(a, 1).equals("汤 2;2;"));
        // a range without sales leaves no bars of the one before
        filter(a, 0, new int[]{2023, 1, 1}, new int[]{2023, 1, 2});
        waitFor(() -> ranking(a, 0).isEmpty() && ranking(a, 1).isEmpty());
    }
}
