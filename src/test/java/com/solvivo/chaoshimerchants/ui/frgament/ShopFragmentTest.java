/*
 * Opens MainAct, turns its pager to the 店铺 page, checks the corp name, then clicks each of the
 * twelve tiles and checks which activity starts. tiles and screens are parallel arrays: the tile
 * at index i must start the class at the same index.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.AdminStallAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ArrearsManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.BillAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CommentManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.CompensationAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.DishManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.DishessManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ManageMentAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.PackageManageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.QueryOrderAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ShopAppTest;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.ShopDetailsActivity;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.TableManageAct;

import org.junit.Test;

/** J19: the 店铺 tab shows the corp's name and each of its twelve tiles opens its screen. */
public class ShopFragmentTest extends ShopAppTest {

    @Test
    public void showsTheCorpAndEachTileOpensItsScreen() {
        MainAct main = open(MainAct.class, null);
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        // Settling lets the page attach and load the corp before its name is read.
        settle();
        assertEquals("测试餐厅", text(main, R.id.fragment_shop_name));
        int[] tiles = {R.id.fragment_shop_dish, R.id.fragment_shop_table, R.id.fragment_shop_hotel_package, R.id.fragment_shop_stall,
                R.id.fragment_shop_info, R.id.fragment_shop_bill, R.id.fragment_shop_check, R.id.fragment_shop_comment,
                R.id.fragment_shop_arrears, R.id.fragment_shop_compensation, R.id.fragment_shop_management, R.id.fragment_shop_dishes};
        Class<?>[] screens = {DishManageAct.class, TableManageAct.class, PackageManageAct.class, AdminStallAct.class,
                ShopDetailsActivity.class, BillAct.class, QueryOrderAct.class, CommentManageAct.class,
                ArrearsManageAct.class, CompensationAct.class, ManageMentAct.class, DishessManageAct.class};
        // Drains the activities queued while MainAct started, so the first read in the loop
        // returns the first tile's intent.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the start itself opened are not the tiles'
        }
        for (int i = 0; i < tiles.length; i++) {
            // Each click queues one start, and it is read at once, so each intent is matched to
            // the tile that was just clicked.
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
