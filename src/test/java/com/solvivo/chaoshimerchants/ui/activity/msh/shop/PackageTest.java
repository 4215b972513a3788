/*
 * Covers the package list and a package's details screen, using the two seeded packages: 早餐A,
 * listed, and 早餐B, not listed. The list test shrinks Constant.PAGESIZE to check paging, flips
 * 早餐B's shelf state, and then sees a change already made on the server refused with a reload. It
 * finishes by checking the intent that opens a package's dishes. The details test opens 早餐B in
 * manage mode, removes a dish, and watches the screen switch to view mode once the package is
 * listed elsewhere.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;

import org.junit.Test;

/** J22 the package list and its shelf state, J23 a package's categories and removing a dish. */
public class PackageTest extends ShopAppTest {

    @Test
    public void listsPackagesFlipsOneAndOpensItsDishes() throws Exception {
        // with a page size of 2 the list is one full page; the answer holds every package, so no next page is offered
        int size = Constant.PAGESIZE;
        // PAGESIZE is static and shared by every test, so the finally block restores it even if
        // opening the screen fails.
        Constant.PAGESIZE = 2;
        PackageManageAct act;
        try {
            act = open(PackageManageAct.class, null);
            // The long scroll would trigger loading another page; with both packages on the first
            // page, the count must stay at 2.
            act.rv.scrollBy(0, 100000);
            settle();
        } finally {
            Constant.PAGESIZE = size;
        }
        waitFor(() -> count(act.rv) == 2);
        View a = row(act.rv, 0);
        // Row 0 is 早餐A with status "1" and packagePrice "12", shown as ¥12.00.
        assertEquals("早餐A 已上架 ¥12.00 查看菜品", text(a, R.id.item_package_manage_name) + " " + text(a, R.id.item_package_manage_status_text)
                + " " + text(a, R.id.item_package_manage_price) + " " + text(a, R.id.item_package_manage_check));
        assertEquals(View.VISIBLE, a.findViewById(R.id.item_package_manage_status_off).getVisibility());

        // 早餐B starts unlisted. The server field is spelt packgeStatus, as in the seed data.
        tap(row(act.rv, 1), R.id.item_package_manage_status);
        tap(R.id.tv_right);
        waitFor(() -> text(row(act.rv, 1), R.id.item_package_manage_status_text).equals("已上架"));
        assertTrue(post("msh/queryPackageDetail", "{\"packageNo\":\"2\"}").contains("\"packgeStatus\":\"1\""));

        // taken down elsewhere meanwhile: refused with "52", the list reloads
        post("msh/updatePackageStatus", "{\"packageNo\":\"1\",\"status\":\"0\"}");
        // 早餐A was already taken down on the server, so this take-down is refused and the reloaded
        // row shows 已下架.
        tap(row(act.rv, 0), R.id.item_package_manage_status_off);
        tap(R.id.tv_right);
        waitFor(() -> text(row(act.rv, 0), R.id.item_package_manage_status_text).equals("已下架"));
        assertEquals("套餐已下架", lastToast());

        // 查看菜品 passes the package id and isShow=true to the details screen.
        tap(row(act.rv, 1), R.id.item_package_manage_check);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(PackageDetailsAct.class.getName(), next.getComponent().getClassName());
        assertEquals("2", next.getStringExtra("packagePackageId"));
        assertTrue(next.getBooleanExtra("isShow", false));
    }

    /**
     * Returns the nested dish list inside the category card at the given position.
     */
    private static RecyclerView dishes(PackageDetailsAct act, int category) {
        return row(act.rv, category).findViewById(R.id.package_card_rv);
    }

    @Test
    public void managesAPackagesDishesAndSwitchesToViewWhenItIsListed() throws Exception {
        // isShow=false opens manage mode, which is titled 管理菜品 and offers removal.
        Intent in = new Intent(context(), PackageDetailsAct.class).putExtra("packagePackageId", "2").putExtra("isShow", false);
        PackageDetailsAct act = open(PackageDetailsAct.class, in);
        waitFor(() -> count(act.rv) == 2);
        assertEquals("管理菜品", title(act));
        // Category 21 holds two dishes with dishNumSelect "1", which is shown as "可2选1".
        assertEquals("主食 该品类下可2选1", text(row(act.rv, 0), R.id.package_card_title));
        View dish = row(dishes(act, 0), 1);
        // Dish 2, 拍黄瓜, has seeded status "0" and shows 下架.
        assertEquals("拍黄瓜 下架", text(dish, R.id.package_card_item_name) + " " + text(dish, R.id.package_card_item_status));

        tap(dish, R.id.package_card_item_remove);
        tap(R.id.tv_right);
        waitFor(() -> count(dishes(act, 0)) == 1);
        // After removing dish 2, the server's first category lists only dish 1.
        assertTrue(post("msh/queryPackageDetail", "{\"packageNo\":\"2\"}").contains("\"dishList\":[{\"dishId\":\"1\""));

        // listed elsewhere meanwhile: removal is refused with "52" and the screen turns to view mode
        post("msh/updatePackageStatus", "{\"packageNo\":\"2\",\"status\":\"1\"}");
        tap(row(dishes(act, 0), 0), R.id.package_card_item_remove);
        tap(R.id.tv_right);
        waitFor(() -> title(act).equals("查看菜品"));
        assertEquals("套餐已上架，请下架后再删除菜品", lastToast());
        // In view mode the remove control becomes INVISIBLE, and the refused dish stays in the
        // list.
        waitFor(() -> row(dishes(act, 0), 0).findViewById(R.id.package_card_item_remove).getVisibility() == View.INVISIBLE);
        assertEquals(1, count(dishes(act, 0)));
    }
}
