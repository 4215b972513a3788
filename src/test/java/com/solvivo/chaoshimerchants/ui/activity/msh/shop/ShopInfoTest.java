/*
 * Covers the shop details screen and the two screens it opens, recess periods and auto-print,
 * using its own seed of one corp with opening hours, pictures, licence URLs and one recess period.
 * openShop opens the shop tile and waits for the corp name. openRecess opens the recess editor
 * from that screen, and pick drives the date picker dialog on one of its cells. Saves on the child
 * screens are checked by waiting for the details screen's text to refresh, and auto-print is also
 * read back through the API.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.bean.ShopDetailsBean;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.tweet.ImageGalleryActivity;
import com.solvivo.chaoshimerchants.ui.frgament.BannerPicFragment;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;

import java.time.Duration;
import java.time.LocalDate;

import org.junit.Test;

/** J26 shop information, J27 recess dates, J28 auto-print. */
public class ShopInfoTest extends AppTest {

    @Override
    protected String data() {
        // tablewareCharge "1" and autoPrint "0" are shown as 是 and 否, and printTime "30" as 30分钟.
        // cateringLicenseUrl "/" is shown as a plain slash instead of a link. The two pictureList
        // groups become two tabs.
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\",\"address\":\"湖滨路1号\",\"corpTypeStr\":\"中餐\","
                + "\"tablewareCharge\":\"1\",\"autoPrint\":\"0\",\"printTime\":\"30\",\"billedByPlatform\":\"1\",\"contactUser\":\"李四\","
                + "\"openHourList\":[{\"openHour\":\"08:00\",\"closeHour\":\"11:00\"},{\"openHour\":\"17:00\",\"closeHour\":\"21:00\"}],"
                + "\"operatingLicenseUrl\":\"img/lic.png\",\"cateringLicenseUrl\":\"/\",\"pictureList\":[{\"pictureTypeName\":\"门头\",\"pictureUrlArray\":[\"img/a.png\",\"img/b.png\"]},"
                + "{\"pictureTypeName\":\"大堂\",\"pictureUrlArray\":[\"img/c.png\"]}]}],"
                + "\"recessDates\":[{\"id\":\"1\",\"corpId\":\"9\",\"recessDate\":\"2030-05-01\",\"reopenDate\":\"2030-05-03\"}]}";
    }

    private ShopDetailsActivity openShop() {
        ShopDetailsActivity a = openShopTile(R.id.fragment_shop_info);
        // Details load asynchronously, and the name is the sign that they have arrived.
        waitFor(() -> text(a, R.id.card_shop_name).equals("测试餐厅"));
        return a;
    }

    @Test
    public void shopShowsTheServersDataAndOpensTheLicenceImage() {
        ShopDetailsActivity a = openShop();
        assertEquals("湖滨路1号", text(a, R.id.card_shop_address));
        assertEquals("是", text(a, R.id.card_shop_tableware));
        // Each openHourList entry is shown as open-close, one entry per line.
        assertEquals("08:00-11:00\n17:00-21:00", text(a, R.id.card_shop_business_time));
        // A recess period is shown as its recessDate and reopenDate joined by " 至 ".
        assertEquals("2030-05-01 至 2030-05-03", text(a, R.id.card_shop_business_out_time));
        assertEquals("否", text(a, R.id.item_shop_details_status));
        assertEquals("李四", text(a, R.id.card_shop_contacts_people));
        assertEquals("/", text(a, R.id.card_shop_food_license));
        // The tab strip's first child holds one tab per pictureList group.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) a.findViewById(R.id.my_tabs)).getChildAt(0);
        assertEquals(2, tabs.getChildCount());
        assertEquals("大堂", ((TextView) tabs.getChildAt(1)).getText().toString());
        ViewPager pages = a.findViewById(R.id.my_vp);
        // The first page is the 门头 group, whose banner holds two pictures.
        View banner = ((Fragment) ((FragmentPagerAdapter) pages.getAdapter()).getItem(0)).getView().findViewById(R.id.banner);
        ViewPager pictures = (ViewPager) ((ViewGroup) banner).getChildAt(0);
        assertEquals(2, pictures.getAdapter().getCount());
        // Tapping the second picture opens the gallery with the whole group's URLs. The gallery
        // then starts at that picture, so it shows 2/2, while urls[0] is still a.png.
        pictures.setCurrentItem(1);
        settle();
        ((Fragment) pictures.getAdapter().instantiateItem(pictures, 1)).getView().findViewById(R.id.iv_pic).performClick();
        Intent album = shadowOf(a).getNextStartedActivity();
        assertTrue(album.getStringArrayExtra("urls")[0].endsWith("img/a.png"));
        ImageGalleryActivity atPicture = launch(album);
        assertEquals("2/2", text(atPicture, R.id.image_gallery_index));
        // a picture page added straight to a screen gets no visibility hint from a pager, and loads all the same
        BannerPicFragment direct = new BannerPicFragment();
        // Reuses the arguments of the pager's first picture page, so the direct fragment shows the
        // same image.
        direct.setArguments(((Fragment) pictures.getAdapter().instantiateItem(pictures, 0)).getArguments());
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, direct).commitNow();
        direct.getView().findViewById(R.id.iv_pic).performClick();
        assertEquals(ImageGalleryActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

        // The operating licence has a URL, so it offers a link. The gallery receives that single
        // URL and shows 1/1.
        assertEquals("点击查看大图", text(a, R.id.card_shop_company_license));
        click(a, R.id.card_shop_company_license);
        Intent gallery = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertTrue(gallery.getStringArrayExtra("urls")[0].endsWith("img/lic.png"));
        ImageGalleryActivity g = launch(gallery);
        assertEquals("1/1", text(g, R.id.image_gallery_index));
    }

    private ShopFormationAct openRecess(ShopDetailsActivity shop) {
        // The same needsx id opens the recess editor here and saves it in the tests below.
        click(shop, R.id.needsx);
        ShopFormationAct a = launch(shadowOf(shop).getNextStartedActivity());
        // Waits for the one seeded recess period to load.
        waitFor(() -> count(rv(a)) == 1);
        return a;
    }

    private static RecyclerView rv(ShopFormationAct a) {
        return a.findViewById(R.id.pull_refresh_rv);
    }

    private static View cell(ShopFormationAct a, int row, int id) {
        return row(rv(a), row).findViewById(id);
    }

    /** Taps a date cell and confirms the picker, moved on by the given years from the date it opens on. */
    private static void pick(ShopFormationAct a, int row, int id, int years) {
        cell(a, row, id).performClick();
        // Lets the date picker fragment commit so that it can be found by its "all" tag.
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog d = (TimePickerDialog) a.getSupportFragmentManager().findFragmentByTag("all");
        NumberPicker year = d.getView().findViewById(R.id.widget_picker_year);
        // Moves the year wheel from wherever the picker opened, so 0 accepts the default date.
        year.setValue(year.getValue() + years);
        d.getView().findViewById(R.id.widget_picker_sure).performClick();
        // Lets the chosen date reach the row's cell before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void recessPeriodsAreDeletedAddedPickedAndSaved() {
        ShopDetailsActivity shop = openShop();
        ShopFormationAct a = openRecess(shop);
        // Removes the seeded period. The new row then takes its default dates: today as the start
        // and, as the assertions show, the next day as the end.
        cell(a, 0, R.id.item_shop_reduce).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(a, R.id.table_manage_add);
        pick(a, 0, R.id.shop_formation_start, 0);
        pick(a, 0, R.id.shop_formation_end, 0);
        LocalDate today = LocalDate.now();
        assertEquals(today.toString(), ((TextView) cell(a, 0, R.id.shop_formation_start)).getText().toString());
        assertEquals(today.plusDays(1).toString(), ((TextView) cell(a, 0, R.id.shop_formation_end)).getText().toString());
        // On success the screen finishes and toasts. Then the details screen shows only the new
        // period, proving the seeded one was not sent.
        click(a, R.id.needsx);
        waitFor(a::isFinishing);
        assertEquals("营业信息维护成功", lastToast());
        waitFor(() -> text(shop, R.id.card_shop_business_out_time).equals(today + " 至 " + today.plusDays(1)));
    }

    @Test
    public void aStartAfterItsEndIsRefusedAndNothingIsSent() {
        ShopFormationAct a = openRecess(openShop());
        click(a, R.id.table_manage_add);
        // The end is taken at its default first, and only then is the start moved a year later, so
        // the start comes after the end.
        pick(a, 1, R.id.shop_formation_end, 0);
        pick(a, 1, R.id.shop_formation_start, 1);
        // Adds a third row without dates.
        click(a, R.id.table_manage_add);
        cell(a, 2, R.id.item_shop_reduce);
        click(a, R.id.needsx);
        settle();
        // The save is refused on the reversed row, and the screen stays open.
        assertEquals("结束时间不能早于开始时间", lastToast());
        assertTrue(!a.isFinishing());
        // the placeholder row the save dropped is no longer shown
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // The seeded row and the reversed row remain.
        assertEquals(2, rv(a).getChildCount());
    }

    @Test
    public void placeholderRowsAreNotSentAndAShopWithoutRecessShowsSlash() {
        ShopDetailsActivity shop = openShop();
        ShopFormationAct a = openRecess(shop);
        // With the seed removed and neither new row carrying both dates, nothing is sent, so the
        // details screen shows "/".
        cell(a, 0, R.id.item_shop_reduce).performClick();
        click(a, R.id.table_manage_add);
        click(a, R.id.table_manage_add);
        pick(a, 1, R.id.shop_formation_start, 0);
        click(a, R.id.needsx);
        waitFor(a::isFinishing);
        waitFor(() -> text(shop, R.id.card_shop_business_out_time).equals("/"));
    }

    @Test
    public void autoPrintIsSwitchedOnWithChosenMinutesAndSaved() {
        ShopDetailsActivity shop = openShop();
        assertEquals("否", text(shop, R.id.item_shop_details_status));
        click(shop, R.id.activity_shop_details_liner);
        // The auto-print row opens AdjustMentAct, which is then launched from the recorded intent.
        AdjustMentAct a = launch(waitForStarted(shop));
        assertEquals("30分钟", text(a, R.id.adjust_ment_time));
        // The minute chooser is hidden while auto-print is off. The mine_voice_image switch
        // reveals it.
        assertEquals(View.GONE, a.findViewById(R.id.printer_company_ll).getVisibility());
        click(a, R.id.mine_voice_image);
        click(a, R.id.printer_company_ll);
        RecyclerView minutes = dialog(R.id.dish_manage_dialog_type_rv).findViewById(R.id.dish_manage_dialog_type_rv);
        // The chooser offers 12 minute options, and position 5 is 60分钟.
        assertEquals(12, count(minutes));
        row(minutes, 5).performClick();
        assertEquals("60分钟", text(a, R.id.adjust_ment_time));
        click(a, R.id.packeg_save);
        waitFor(a::isFinishing);
        assertEquals("保存成功", lastToast());
        waitFor(() -> text(shop, R.id.item_shop_details_status).equals("是"));
        // Reads the corp back through the app's own API call, blocking, to check that 60 was
        // stored and not only shown.
        ShopDetailsBean held = RetrofitManager.create(MshApi.class).queryCorpInfo(PackagePostData.queryCorpInfo("9")).blockingFirst().getData();
        assertEquals("60", held.getPrintTime());
    }
}
