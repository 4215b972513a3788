/*
 * Drives the table-management screen against the test server. It lists the tables, adds one
 * through the add dialog, opens a table's QR code and saves it, deletes the ticked tables in edit
 * mode, and loads a second page from the list's footer. Each test opens TableManageAct first and
 * waits for rows before reading them. numbers() turns the row order into one string, so a single
 * comparison checks both which tables are shown and in what order.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;

import org.junit.Test;

import java.io.File;
import java.time.Duration;

/** J21: the tables, adding one, deleting the ticked ones, a table's QR code. */
public class TableManageTest extends ShopAppTest {

    /**
     * Set by openList, or directly by the paging test, before any helper reads act.rv.
     */
    private TableManageAct act;

    /**
     * Reads the name view of every bound row from top to bottom, joins the names with single
     * spaces and trims the last space, giving for example "A3 A2 A1".
     */
    private String numbers() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count(act.rv); i++) {
            b.append(text(row(act.rv, i), R.id.item_table_manage_name)).append(' ');
        }
        return b.toString().trim();
    }

    private void openList() {
        act = open(TableManageAct.class, null);
        // The seed holds three tables. Waiting for all three keeps the assertions from reading a
        // list that is still filling.
        waitFor(() -> count(act.rv) == 3);
    }

    @Test
    public void listsAddsATableAndShowsAndSavesItsQrCode() {
        openList();
        // The most recently created table comes first. The B1 check after the add relies on the
        // same order.
        assertEquals("A3 A2 A1", numbers());
        assertEquals("人数：6", text(row(act.rv, 1), R.id.item_table_manage_number));
        // Only the date varies between runs, so a regex matches it, while the clock time is fixed
        // at 10:00:00.
        assertTrue(text(row(act.rv, 1), R.id.item_table_manage_time).matches("创建时间：\\d{4}-\\d\\d-\\d\\d 10:00:00"));

        click(act, R.id.table_manage_add);
        Dialog add = dialog(R.id.table_number);
        ((TextView) add.findViewById(R.id.table_number)).setText("B1");
        ((TextView) add.findViewById(R.id.table_person_number)).setText("8");
        // Submitting sends the table to the server and the list reloads, so the test waits for a
        // fourth row rather than asserting at once.
        tap(R.id.submit);
        waitFor(() -> count(act.rv) == 4);
        assertEquals("B1 A3 A2 A1", numbers());
        assertEquals("人数：8", text(row(act.rv, 0), R.id.item_table_manage_number));

        tap(row(act.rv, 0), R.id.item_table_manage_qrcode);
        Dialog qr = dialog(R.id.rq_logo);
        assertEquals("B1", text(qr.getWindow().getDecorView(), R.id.rq_item_CodeName));
        ImageView logo = qr.findViewById(R.id.rq_logo);
        Object placeholder = logo.getDrawable();
        // The logo starts as a placeholder and is replaced after an asynchronous load. Each poll
        // advances the main looper by 20 ms so the posted work can run, until a BitmapDrawable
        // other than the placeholder is set.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return logo.getDrawable() != placeholder && logo.getDrawable() instanceof BitmapDrawable;
        });

        // The saved image goes under DCIM in external storage. Creating the folder first gives the
        // save a place, and after the save the folder holds exactly that one image.
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dcim.mkdirs();
        qr.findViewById(R.id.rq_save_btn).performClick();
        assertEquals("保存成功", lastToast());
        assertEquals(1, dcim.list().length);
        // A successful save also closes the dialog.
        assertFalse(qr.isShowing());
    }

    @Test
    public void deleteRemovesExactlyTheTickedTables() {
        openList();
        // Entering edit mode turns the add button into 删除 and shows each row's delete box.
        click(act, R.id.needsx);
        assertEquals("删除", text(act, R.id.table_manage_add));
        // ticked and unticked again, then ticked in an edit that is left: none of these count
        tap(row(act.rv, 2), R.id.item_table_manage_delete);
        tap(row(act.rv, 2), R.id.item_table_manage_delete);
        tap(row(act.rv, 1), R.id.item_table_manage_delete);
        // the ticked row's view, reused for another table, shows that table's own state
        RecyclerView.ViewHolder reused = act.rv.getChildViewHolder(row(act.rv, 1));
        // Binding position 0, which was never ticked, must clear the box, and binding position 1
        // again must restore it. The tick belongs to the table, not to the reused view.
        act.rv.getAdapter().bindViewHolder(reused, 0);
        assertFalse(((CheckBox) reused.itemView.findViewById(R.id.item_table_manage_delete)).isChecked());
        act.rv.getAdapter().bindViewHolder(reused, 1);
        assertTrue(((CheckBox) reused.itemView.findViewById(R.id.item_table_manage_delete)).isChecked());
        // Leaving edit mode and entering it again drops every tick, so the earlier tick on row 1
        // no longer counts.
        click(act, R.id.needsx);
        click(act, R.id.needsx);
        assertFalse(((CheckBox) row(act.rv, 1).findViewById(R.id.item_table_manage_delete)).isChecked());

        // Only row 0 (A3) is ticked now. The 删除 button asks for confirmation, and tv_right
        // confirms it.
        tap(row(act.rv, 0), R.id.item_table_manage_delete);
        click(act, R.id.table_manage_add);
        tap(R.id.tv_right);
        waitFor(() -> count(act.rv) == 2);
        // After the delete the screen leaves edit mode: the button reads 编辑 again and the delete
        // boxes are hidden.
        assertEquals("A2 A1", numbers());
        assertEquals("编辑", text(act, R.id.needsx));
        assertEquals(View.GONE, row(act.rv, 0).findViewById(R.id.item_table_manage_delete).getVisibility());
    }

    @Test
    public void loadsTheNextPageFromTheListsFooter() throws Exception {
        // Thirteen tables, T4 to T16, are created at the server, so with A1–A3 there are 16 in
        // total.
        for (int i = 4; i <= 16; i++) {
            post("msh/insertTableQrcode", "{\"tableNumber\":\"T" + i + "\",\"tablePeopleCount\":\"2\"}");
        }
        act = open(TableManageAct.class, null);
        waitFor(() -> count(act.rv) == 16);
        // The first page shows 15 tables, and the sixteenth child is the load-more footer.
        assertEquals("点击加载更多", ((TextView) row(act.rv, 15)).getText().toString());
        row(act.rv, 15).performClick();
        // Page 2 holds only A1, the oldest table. It replaces the footer, and with no footer added
        // back the count stays 16.
        waitFor(() -> count(act.rv) == 16 && !(row(act.rv, 15) instanceof TextView));
        assertEquals("A1", text(row(act.rv, 15), R.id.item_table_manage_name));
    }
}
