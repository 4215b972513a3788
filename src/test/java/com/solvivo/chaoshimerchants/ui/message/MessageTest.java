/*
 * Tests the notice list, MessageAct, and opening an order from a notice, against a seed of 16
 * notices for order N1. notices() waits until the list holds enough rows, and unread() reads a
 * row's unread marker. Events counts the MessageEvents posted on the EventBus. The second test
 * uses that count to show that opening an already-read notice posts no further event and leaves
 * the badge alone.
 */
package com.solvivo.chaoshimerchants.ui.message;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.event.MessageEvent;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.message.MessageAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** J18 the notice list, and J16 opened from a notice: marked read once, the home badge counts one less. */
public class MessageTest extends AppTest {

    /** 16 notices of order N1, newest first by number; notices 1 and 2 unread. */
    static final String DATA;

    static {
        // Notice i gets the time 10:(60−i), so notice 1 at 10:59 is the newest and notice 16 at
        // 10:44 the oldest. Notices 1 and 2 have status 2 (unread); the rest have 1.
        StringBuilder n = new StringBuilder();
        for (int i = 1; i <= 16; i++) {
            n.append(i > 1 ? "," : "").append("{\"messId\":\"").append(i).append("\",\"corpId\":\"9\",\"orderNo\":\"N1\",\"messageType\":\"21\",")
                    .append("\"messageTime\":\"today 10:").append(60 - i).append(":00\",\"messageStatus\":\"").append(i <= 2 ? 2 : 1).append("\"}");
        }
        DATA = "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}],"
                + "\"orders\":[{\"orderNo\":\"N1\",\"corpId\":\"9\",\"status\":\"2\",\"onlineOrder\":\"0\",\"orderSource\":\"1\","
                + "\"orderTime\":\"today 12:00:00\",\"count\":\"2\"}],\"notices\":[" + n + "]}";
    }

    @Override
    protected String data() {
        return DATA;
    }

    @Before
    public void signIn() {
        logIn("shop", "123456");
    }

    /** The notice list, once it holds at least count rows. */
    static RecyclerView notices(Activity a, int count) {
        RecyclerView rv = a.findViewById(R.id.pull_refresh_rv);
        // Uses at-least, so a list that already shows the footer or a later page also satisfies
        // the wait.
        waitFor(() -> count(rv) >= count);
        return rv;
    }

    static boolean unread(View row) {
        return row.findViewById(R.id.item_message_read).getVisibility() == View.VISIBLE;
    }

    @Test
    public void noticesComePageByPageAndViewOpensTheOrder() {
        MessageAct a = Robolectric.buildActivity(MessageAct.class).setup().get();
        RecyclerView rv = notices(a, 16); // 15 notices + the load-more footer
        assertEquals("订单支付成功通知", text(row(rv, 0), R.id.item_message_title));
        // Rows 0 and 1 are the unread notices 1 and 2, and row 2 is notice 3, which has been read.
        assertEquals(true, unread(row(rv, 1)));
        assertEquals(false, unread(row(rv, 2)));
        assertEquals("点击加载更多", ((TextView) row(rv, 15)).getText().toString());
        row(rv, 15).performClick();
        // Once page 2 arrives, position 15 holds notice 16 instead of the footer.
        waitFor(() -> row(rv, 15).findViewById(R.id.item_message_title) != null);

        // The details intent carries the order number, the notice's id and the row's position.
        row(rv, 1).findViewById(R.id.item_message_check).performClick();
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(OrderDetailsAct.class.getName(), i.getComponent().getClassName());
        assertEquals("N1", i.getStringExtra("dataString"));
        assertEquals("2", i.getStringExtra("messageId"));
        assertEquals(1, i.getIntExtra("position", -1));
    }

    /**
     * Counts every MessageEvent delivered while it is registered.
     */
    public static class Events {
        int read;

        @Subscribe
        public void on(MessageEvent e) {
            read++;
        }
    }

    @Test
    public void aNoticeOpenedTwiceIsMarkedReadOnceAndTheBadgeCountsOneLess() {
        Events events = new Events();
        EventBus.getDefault().register(events);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Two unread notices give a badge of 2.
        waitFor(() -> "2".equals(text(main, R.id.home_message_number)));
        click(main, R.id.home_message_layout);
        MessageAct list = launch(shadowOf(main).getNextStartedActivity());

        RecyclerView rv = notices(list, 3);
        row(rv, 0).findViewById(R.id.item_message_check).performClick();
        launch(shadowOf(list).getNextStartedActivity());
        // Opening the order marks notice 1 read. The badge drops to 1 and the row's unread marker
        // is hidden.
        waitFor(() -> "1".equals(text(main, R.id.home_message_number)) && !unread(row(rv, 0)));

        // The notice is already read, so the intent carries an empty messageId. Opening it posts
        // no event: the count stays at 1 and the badge at 1.
        row(rv, 0).findViewById(R.id.item_message_check).performClick();
        Intent again = shadowOf(list).getNextStartedActivity();
        assertEquals("", again.getStringExtra("messageId"));
        launch(again);
        settle();
        assertEquals(1, events.read);
        assertEquals("1", text(main, R.id.home_message_number));
        EventBus.getDefault().unregister(events);
    }
}
