/*
 * Drives the dish management screen against the server seeded by ShopAppTest, covering its three
 * dishes through search, the type and status filter dialog, listing a dish, and the price dialog.
 * Tests go through openList, which waits until all three dishes have loaded, so row positions 0 to
 * 2 follow the seed order 红烧肉, 拍黄瓜, 可乐. Changes made through the screen are read back from the
 * server with post. A post sent before a tap changes the server first, so the screen's refusal and
 * reload paths run.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;

import org.junit.Test;

/** J20: the dish list, search, filters, 上架/下架 and 改价 (DishManagePriceDialog's rules, "52" reloads). */
public class DishManageTest extends ShopAppTest {

    /**
     * Shared by the names and price helpers, so each test must assign it before it calls them.
     */
    private DishManageAct act;

    private void openList() {
        act = open(DishManageAct.class, null);
        // The list loads asynchronously, so asserting before all three seeded dishes arrive would
        // see an empty or partial adapter.
        waitFor(() -> act.adp != null && act.adp.getData().size() == 3);
    }

    /**
     * Joins each row's name with single spaces and trims the trailing one, so three rows give "红烧肉
     * 拍黄瓜 可乐". It counts adapter data but reads the views, so the rows must already be laid out.
     */
    private String names() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < act.adp.getData().size(); i++) {
            b.append(text(row(act.rv, i), R.id.item_dish_manage_name)).append(' ');
        }
        return b.toString().trim();
    }

    /** Opens 改价 on a row, types a price and submits it. */
    private void price(int pos, String price) {
        // The button is hidden on a listed dish (see row 0 below), so callers only price rows 1
        // and 2.
        tap(row(act.rv, pos), R.id.item_dish_manage_change_price);
        ((TextView) dialog(R.id.table_number).findViewById(R.id.table_number)).setText(price);
        tap(R.id.submit);
    }

    @Test
    public void listsSearchesListsADishAndChangesAPrice() throws Exception {
        openList();
        assertEquals("红烧肉 拍黄瓜 可乐", names());
        View first = row(act.rv, 0);
        assertEquals("热菜", text(first, R.id.item_dish_manage_type_name));
        // The seeded originalPrice "58" is shown with two decimals and a ¥ sign.
        assertEquals("¥58.00", text(first, R.id.item_dish_manage_original_price));
        // Row 0 is seeded with status "1", and its 改价 button is hidden.
        assertEquals(View.GONE, first.findViewById(R.id.item_dish_manage_change_price).getVisibility());

        // "黄瓜" narrows the list to one row. Clearing the search must bring back all three, or
        // later positions would point at the wrong dishes.
        type(act, R.id.home_all_order_search, "黄瓜");
        waitFor(() -> act.adp.getData().size() == 1);
        assertEquals("拍黄瓜", names());
        type(act, R.id.home_all_order_search, "");
        waitFor(() -> act.adp.getData().size() == 3);

        // 拍黄瓜 starts at status "0". tv_right confirms the dialog, after which the row shows the
        // take-down control.
        tap(row(act.rv, 1), R.id.item_dish_manage_on_sale);
        tap(R.id.tv_right);
        waitFor(() -> act.adp.getData().get(1).getStatus().equals("1"));
        assertEquals(View.VISIBLE, row(act.rv, 1).findViewById(R.id.item_dish_manage_off_sale).getVisibility());
        assertTrue(post("msh/queryDishListForCorp", "{\"dishName\":\"黄瓜\"}").contains("\"status\":\"1\""));

        // Input "6.5" is shown as ¥6.50 and stored on the server as "6.50".
        price(2, "6.5");
        waitFor(() -> text(row(act.rv, 2), R.id.item_dish_manage_price).equals("¥6.50"));
        assertTrue(post("msh/queryDishListForCorp", "{\"dishName\":\"可乐\"}").contains("\"price\":\"6.50\""));
    }

    @Test
    public void typeFilterSendsTheTickedTypeIdsJoinedAndResetClearsIt() {
        openList();
        // Type rows follow sortNumber (热菜, 凉菜, 饮品), so ticking rows 0 and 2 keeps dishes 1 and 3.
        act.findViewById(R.id.home_all_order_search_filter).performClick();
        RecyclerView types = act.dialog.findViewById(R.id.dish_manage_dialog_type_rv);
        waitFor(() -> types.getAdapter() != null);
        tap(row(types, 0), R.id.dialog_text);
        tap(row(types, 2), R.id.dialog_text);
        tap(R.id.dish_manage_dialog_check);
        waitFor(() -> act.adp.getData().size() == 2);
        assertEquals("红烧肉 可乐", names());

        // with a status ticked too, both filters apply
        act.dialog.show();
        RecyclerView states = act.dialog.findViewById(R.id.dish_manage_dialog_status_rv);
        // Of 红烧肉 (status "1") and 可乐 (status "0"), only 可乐 is left, so the ticked status row
        // matches status "0".
        tap(row(states, 1), R.id.dialog_text);
        tap(R.id.dish_manage_dialog_check);
        waitFor(() -> act.adp.getData().size() == 1);
        assertEquals("可乐", names());

        // Reset drops both the type and status choices, bringing back all three dishes.
        tap(R.id.dish_manage_dialog_reset);
        waitFor(() -> act.adp.getData().size() == 3);
    }

    @Test
    public void theFilterStaysUsableWhenTheTypesDidNotArrive() {
        // With the server down, neither the list nor the types load. Confirming and resetting must
        // still work and leave the dialog showing.
        server.stop();
        act = open(DishManageAct.class, null);
        act.findViewById(R.id.home_all_order_search_filter).performClick();
        tap(R.id.dish_manage_dialog_check);
        tap(R.id.dish_manage_dialog_reset);
        assertTrue(act.dialog.isShowing());
    }

    @Test
    public void priceDialogKeepsTheRangeAndTheOriginalPrice() {
        openList();
        TextView input;
        // 拍黄瓜 has an originalPrice of 15, so 15.01 is too high and 0.09 too low, while the empty
        // and lone-dot inputs do not parse. Each dialog is dismissed so that the next lookup finds
        // the new one.
        for (String refused : new String[]{"15.01", "0.09", "", "."}) {
            price(1, refused);
            assertEquals("请输入正确的价格", lastToast());
            assertTrue(dialog(R.id.submit).isShowing());
            dialog(R.id.submit).dismiss();
        }
        // The third decimal is cut rather than rounded: 12.345 becomes 12.34, not 12.35.
        price(1, "12.345");
        input = dialog(R.id.table_number).findViewById(R.id.table_number);
        assertEquals("12.34", input.getText().toString());
        waitFor(() -> text(row(act.rv, 1), R.id.item_dish_manage_price).equals("¥12.34"));

        // without an original price only the range holds
        price(2, "10000");
        // 可乐 has no originalPrice; 10000 is still refused while 9999.99 passes.
        assertEquals("请输入正确的价格", lastToast());
        dialog(R.id.submit).dismiss();
        price(2, "9999.99");
        waitFor(() -> text(row(act.rv, 2), R.id.item_dish_manage_price).equals("¥9999.99"));
    }

    @Test
    public void aChangeTheDishNoLongerAllowsIsRefusedAndTheListReloads() throws Exception {
        openList();
        // listed elsewhere meanwhile: the row still offers 改价 and 上架
        post("msh/updateDishStatus", "{\"dishId\":\"3\",\"status\":\"1\"}");
        // The server now has 可乐 listed, so the price is refused. The reload brings status "1", and
        // the old ¥5.00 stays.
        price(2, "6");
        waitFor(() -> act.adp.getData().get(2).getStatus().equals("1"));
        assertEquals("菜品已上架，请下架后再改价", lastToast());
        assertEquals("¥5.00", text(row(act.rv, 2), R.id.item_dish_manage_price));

        // 拍黄瓜 is already listed on the server, so tapping 上架 again gets the "already listed" toast
        // and a reload.
        post("msh/updateDishStatus", "{\"dishId\":\"2\",\"status\":\"1\"}");
        tap(row(act.rv, 1), R.id.item_dish_manage_on_sale);
        tap(R.id.tv_right);
        waitFor(() -> act.adp.getData().get(1).getStatus().equals("1"));
        assertEquals("菜品已上架", lastToast());
    }
}
