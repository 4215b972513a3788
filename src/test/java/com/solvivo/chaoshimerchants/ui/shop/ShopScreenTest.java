package com.solvivo.chaoshimerchants.ui.shop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;

import org.robolectric.annotation.Config;

import cn.finalteam.loadingviewfinal.PtrFrameLayout;

/** Helpers of the shop-tile screens' tests: read lists, drive the filter dialogs. */
@Config(qualifiers = "h1600dp")
abstract class ShopScreenTest extends AppTest {
    /** The account of corp 9 and the corps (a stranger corp 8 whose rows must never show). */
    static final String CORPS = ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\",\"commissionRate\":\"0.1\"},{\"corpId\":\"8\",\"corpName\":\"别家\"}],";

    /** A year after this one: a start date there comes after the dialogs' default end (today). */
    static final int LATER = java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) + 1;

    /** The texts of the shown text views under v, joined by "|". */
    static String shown(View v) {
        StringBuilder sb = new StringBuilder();
        collect(v, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), sb);
            }
        }
    }

    /** Number of shown rows (views with the row's id) in the list. */
    static int rows(Activity a, int rowId) {
        View rv = a.findViewById(R.id.pull_refresh_rv);
        return rv.isShown() ? count(rv, rowId) : 0;
    }

    private static int count(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return 0;
        }
        int n = v.getId() == id ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                n += count(((ViewGroup) v).getChildAt(i), id);
            }
        }
        return n;
    }

    /** The first shown view with this id under v, or null. */
    static View find(View v, int id) {
        if (v.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), id);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    /** Number of data rows the list holds (shown or not), headers and footers left out. */
    static int dataRows(Activity a) {
        HeaderAndFooterRecyclerViewAdapter h = (HeaderAndFooterRecyclerViewAdapter)
                ((RecyclerView) a.findViewById(R.id.pull_refresh_rv)).getAdapter();
        return h.getItemCount() - h.getHeaderViewsCount() - h.getFooterViewsCount();
    }

    /** Opens the screen's filter dialog again (the filter button takes one tap a second). */
    static void filter(Activity a) throws InterruptedException {
        Thread.sleep(1100);
        click(a, R.id.needsx);
    }

    /** Scrolls the list to its end, which asks for the next page, and waits for it. */
    static void loadMore(Activity a) {
        a.findViewById(R.id.pull_refresh_rv).scrollBy(0, 100000);
        settle();
    }

    /** Pulls the list down while the server is away, so the refresh fails; then the server comes back. */
    void failedRefresh(Activity a) throws Exception {
        server.stop();
        ((PtrFrameLayout) a.findViewById(R.id.pull_refresh_ptr)).autoRefresh(true);
        settle();
        server.start(java.net.URI.create(System.getProperty("base.url")).getPort());
    }

    /** Taps the filter dialog's chip with this name. */
    static void chip(String name) {
        assertTrue(name, tapText(dialog(R.id.home_order_dialog_check).getWindow().getDecorView(), name));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static boolean tapText(View v, String text) {
        if (v instanceof TextView && v.getId() == R.id.dialog_text && text.equals(((TextView) v).getText().toString())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (tapText(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Taps a date field of the latest dialog and picks y-m-d (d at most 28) in the date picker it opens. */
    static void pick(FragmentActivity a, int field, int y, int m, int d) {
        tap(field);
        FragmentManager fm = a.getSupportFragmentManager();
        fm.executePendingTransactions();
        View p = fm.findFragmentByTag("all").getView();
        ((NumberPicker) p.findViewById(R.id.widget_picker_year)).setValue(y);
        ((NumberPicker) p.findViewById(R.id.widget_picker_month)).setValue(m);
        ((NumberPicker) p.findViewById(R.id.widget_picker_day)).setValue(d);
        p.findViewById(R.id.widget_picker_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        fm.executePendingTransactions();
    }
}
