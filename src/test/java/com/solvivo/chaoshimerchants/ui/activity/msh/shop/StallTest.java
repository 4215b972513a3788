/*
 * Covers the stall admin list and the add/edit stall screen on ShopAppTest's two seeded stalls.
 * List rows show each stall's dish types as chips, with actions that depend on whether the stall
 * is listed. The list test goes through the QR dialog and its PNG save, edit, list, take-down and
 * delete, and a reload triggered by an EventBus event. The add and edit tests go through openAdd,
 * which opens the dish-type picker and waits for the three seeded types before any ticking.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.event.AdjustManetEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** J24 the stall list and its actions, J25 entering and editing a stall. */
public class StallTest extends ShopAppTest {

    /**
     * Joins the chip texts of a stall row's nested list with spaces, for example "凉菜 饮品".
     */
    private static String chips(View stallRow) {
        RecyclerView rv = stallRow.findViewById(R.id.dish_manage_dialog_type_rv);
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < count(rv); i++) {
            b.append(text(row(rv, i), R.id.dialog_text)).append(' ');
        }
        return b.toString().trim();
    }

    private static boolean shown(View v, int id) {
        return v.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void listsStallsWithTheirClassesAndActsOnThem() throws Exception {
        AdminStallAct act = open(AdminStallAct.class, null);
        // Row 0 is 凉菜档 (stallId 2), although it was seeded second.
        waitFor(() -> count(act.rv) == 2);
        View cold = row(act.rv, 0);
        assertEquals("凉菜档", text(cold, R.id.item_home_order_status));
        assertEquals("凉菜 饮品", chips(cold));
        // The unlisted stall (status "0") offers change and delete but no take-down. The listed
        // stall at row 1 offers take-down but no delete.
        assertTrue(shown(cold, R.id.item_dish_manage_change) && shown(cold, R.id.item_dish_manage_delete) && !shown(cold, R.id.item_dish_manage_off_sale));
        assertTrue(!shown(row(act.rv, 1), R.id.item_dish_manage_delete) && shown(row(act.rv, 1), R.id.item_dish_manage_off_sale));

        tap(cold, R.id.item_admin_stall_image);
        assertEquals("凉菜档", text(dialog(R.id.rq_item_CodeName).getWindow().getDecorView(), R.id.rq_item_CodeName));
        dialog(R.id.rq_item_CodeName).dismiss();
        // The edit intent carries the title, stall id, comma-joined class names and stall name,
        // which AddStallAct preselects from.
        tap(cold, R.id.item_dish_manage_change);
        Intent edit = shadowOf(act).getNextStartedActivity();
        assertEquals(AddStallAct.class.getName(), edit.getComponent().getClassName());
        assertEquals("修改档口 2 凉菜,饮品 凉菜档", edit.getStringExtra("actName") + " " + edit.getStringExtra("actStallId") + " "
                + edit.getStringExtra("actClassName") + " " + edit.getStringExtra("actstallName"));

        tap(cold, R.id.item_dish_manage_on_sale);
        tap(R.id.tv_right);
        waitFor(() -> shown(row(act.rv, 0), R.id.item_dish_manage_off_sale));
        // The server now holds stallStatus "1" for stall 2.
        assertTrue(post("organization/queryStallInfoDetail", "{\"stallId\":\"2\"}").contains("\"stallStatus\":\"1\""));

        // The listed stall must be taken down before delete is offered.
        tap(row(act.rv, 1), R.id.item_dish_manage_off_sale);
        tap(R.id.tv_right);
        waitFor(() -> shown(row(act.rv, 1), R.id.item_dish_manage_delete));
        tap(row(act.rv, 1), R.id.item_dish_manage_delete);
        tap(R.id.tv_right);
        waitFor(() -> count(act.rv) == 1);
        assertEquals("删除成功", lastToast());
        assertEquals("凉菜档", text(row(act.rv, 0), R.id.item_home_order_status));

        // its QR code is saved as one PNG file
        File dcim = new File(Environment.getExternalStorageDirectory(), "DCIM");
        // The directory is created first, since the save writes into it.
        dcim.mkdirs();
        tap(row(act.rv, 0), R.id.item_admin_stall_image);
        tap(R.id.rq_save_btn);
        assertEquals("保存成功", lastToast());
        // Reads the first entry in DCIM, which is the saved QR image.
        byte[] png = Files.readAllBytes(dcim.listFiles()[0].toPath());
        // A PNG ends with the IEND chunk type followed by its 4-byte CRC. Finding "IEND" 8 bytes
        // from the end means the file ends with a complete IEND chunk.
        assertEquals(png.length - 8, new String(png, StandardCharsets.ISO_8859_1).indexOf("IEND"));

        // taken down elsewhere, then the print-time screen saves: the list reloads
        post("organization/updateStallInfoStatus", "{\"infoId\":\"2\",\"status\":\"0\"}");
        // Posting the event stands in for the print-time screen's save. The list reloads and shows
        // stall 2 as not listed again.
        EventBus.getDefault().post(new AdjustManetEvent());
        waitFor(() -> shown(row(act.rv, 0), R.id.item_dish_manage_delete));
        assertEquals(1, count(act.rv));
    }

    /**
     * Opening the picker loads the dish types, and ticking rows is only meaningful once all three
     * have arrived.
     */
    private AddStallAct openAdd(Intent in) {
        AddStallAct add = open(AddStallAct.class, in);
        add.findViewById(R.id.add_stall_type_liner).performClick();
        waitFor(() -> {
            RecyclerView rv = add.dialog.findViewById(R.id.home_order_dialog_type_rv);
            return count(rv) == 3;
        });
        return add;
    }

    private static RecyclerView types(AddStallAct add) {
        return add.dialog.findViewById(R.id.home_order_dialog_type_rv);
    }

    @Test
    public void entersAStallWithItsClassesButNotWithoutAName() throws Exception {
        AdminStallAct list = open(AdminStallAct.class, null);
        waitFor(() -> count(list.rv) == 2);
        AddStallAct add = openAdd(new Intent(context(), AddStallAct.class).putExtra("actName", "录入档口"));
        assertEquals("录入档口", title(add));
        // Rows 0 and 2 are 热菜 and 饮品. Confirming writes their names joined by a comma.
        tap(row(types(add), 0), R.id.dialog_text);
        tap(row(types(add), 2), R.id.dialog_text);
        tap(R.id.add_stall_add);
        assertEquals("热菜,饮品", text(add, R.id.add_stall_type));

        // The first click is refused for lacking a name, and a second click within a second would
        // be ignored.
        click(add, R.id.add_stall_add);
        assertEquals("请输入档口名称", lastToast());
        Thread.sleep(1100); // the save button takes one tap a second
        type(add, R.id.add_stall_name, "面档");
        click(add, R.id.add_stall_add);
        waitFor(add::isFinishing);
        assertEquals("录入档口成功", lastToast());
        // The new stall arrives on the list's first row with its two chips.
        waitFor(() -> count(list.rv) == 3);
        View made = row(list.rv, 0);
        assertEquals("面档", text(made, R.id.item_home_order_status));
        assertEquals("热菜 饮品", chips(made));
    }

    @Test
    public void editsAStallWithItsClassesPreselected() throws Exception {
        AddStallAct add = openAdd(new Intent(context(), AddStallAct.class).putExtra("actName", "修改档口")
                .putExtra("actStallId", "2").putExtra("actClassName", "凉菜,饮品").putExtra("actstallName", "凉菜档"));
        waitFor(() -> text(add, R.id.add_stall_name).equals("凉菜档"));
        // Classes named in actClassName are preselected and drawn in this blue, so 凉菜 and 饮品 are
        // blue and 热菜 is not.
        int blue = Color.parseColor("#0188FE");
        assertTrue(((TextView) row(types(add), 1).findViewById(R.id.dialog_text)).getCurrentTextColor() == blue
                && ((TextView) row(types(add), 2).findViewById(R.id.dialog_text)).getCurrentTextColor() == blue
                && ((TextView) row(types(add), 0).findViewById(R.id.dialog_text)).getCurrentTextColor() != blue);
        // Unticking 饮品 leaves only 凉菜.
        tap(row(types(add), 2), R.id.dialog_text);
        tap(R.id.add_stall_add);
        assertEquals("凉菜", text(add, R.id.add_stall_type));
        type(add, R.id.add_stall_name, "凉菜二档");
        click(add, R.id.add_stall_add);
        waitFor(add::isFinishing);
        assertEquals("修改档口成功", lastToast());
        String stall = post("organization/queryStallInfoDetail", "{\"stallId\":\"2\"}");
        // The message argument prints the server's answer if the check fails.
        assertTrue(stall, stall.contains("\"stallName\":\"凉菜二档\"") && stall.contains("\"className\":\"凉菜\""));
    }
}
