/*
 * Runs the push service under Robolectric: each test turns a JSON payload into an intent with
 * PushManager.deliver, runs it through a freshly built GetuiIntentService, and then checks the
 * posted notifications, the activities started, the stored token and the media players the main
 * screen creates. setUp empties the beep queue's statics and wires the ShadowMediaPlayer hooks, so
 * every created player is recorded in players and its data source reads as the raw resource's
 * start offset. sound() builds the same kind of source, so the two compare equal. tearDown runs
 * the main looper for a second so that 100 ms sounds end before the next test.
 */
package com.solvivo.chaoshimerchants.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.igexin.sdk.PushManager;
import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.event.TuiMessageEvent;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.ui.activity.login.SplashActivity;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.msh.order.OrderDetailsAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.utils.ThreadTask.TinySyncExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** J11: push messages (client id, log out, order notifications in front and from the background, badge, sound). */
public class GetuiIntentServiceTest extends AppTest {

    /**
     * Seeds one order N1 for corp 9 and one notice about it. The foreground test waits for the
     * message badge to show before it touches the server's messages.
     */
    static final String DATA = "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}],"
            + "\"orders\":[{\"orderNo\":\"N1\",\"corpId\":\"9\",\"status\":\"2\",\"onlineOrder\":\"0\",\"orderSource\":\"1\","
            + "\"orderTime\":\"today 12:00:00\",\"count\":\"2\"}],"
            + "\"notices\":[{\"messId\":\"1\",\"corpId\":\"9\",\"orderNo\":\"N1\",\"messageType\":\"21\",\"messageTime\":\"today 12:00:00\",\"messageStatus\":\"2\"}]}";
    /**
     * A businessOrderPay push whose refId N1 matches the seeded order, so the details screen
     * opened from its notification has an order to load.
     */
    static final String PAY = "{\"type\":\"businessOrderPay\",\"title\":\"新订单\",\"content\":\"您有一笔新订单\",\"refId\":\"N1\"}";

    private final Application app = (Application) context();
    /**
     * Filled by the create listener in setUp in creation order, so the last element is the player
     * created most recently.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Override
    protected String data() {
        return DATA;
    }

    @Before
    public void setUp() throws Exception {
        // Robolectric keeps the app's statics between tests: empty the beep queue a former test may have left.
        for (String name : new String[]{"current", "pending"}) {
            // The fields are reached by reflection: current is set to null and pending to a new
            // empty LinkedList, so no sound left by an earlier test is playing or waiting.
            Field f = TinySyncExecutor.class.getDeclaredField(name);
            f.setAccessible(true);
            f.set(TinySyncExecutor.getInstance(), name.equals("current") ? null : new java.util.LinkedList<>());
        }
        // every sound lasts 100 ms; a sound is known by its offset in the resources
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
        // Maps each file-descriptor source to the string of its start offset, the same string
        // sound() builds, so two sources for one raw resource are equal.
        DataSource.setFileDescriptorTransform((fd, offset) -> String.valueOf(offset));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        PushManager.getInstance().initialize(app);
    }

    @After
    public void tearDown() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // sounds end
    }

    /**
     * Runs one start command (flags 0, startId 1) on a new service instance. The tests read
     * notifications right after this returns, so the service must post them within startCommand.
     */
    static void push(Context app, String json) {
        Intent i = PushManager.getInstance().deliver(app, json.getBytes());
        Robolectric.buildService(GetuiIntentService.class, i).create().startCommand(0, 1);
    }

    /**
     * Replaces the process list that the ActivityManager shadow reports with a single entry for
     * this package. That entry is IMPORTANCE_FOREGROUND when front is true and IMPORTANCE_CACHED
     * otherwise, which steers the service between its front and background branches.
     */
    void foreground(boolean front) {
        ActivityManager.RunningAppProcessInfo p = new ActivityManager.RunningAppProcessInfo();
        p.processName = app.getPackageName();
        p.importance = front ? ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                : ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setProcesses(Collections.singletonList(p));
    }

    List<Notification> notifications() {
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Reads the intent saved in the content PendingIntent of the last posted notification. With no
     * notification posted, get(-1) throws.
     */
    Intent tapped() {
        List<Notification> l = notifications();
        return shadowOf(l.get(l.size() - 1).contentIntent).getSavedIntent();
    }

    /**
     * Drains the shadow's queue of started activities, so a call also discards everything started
     * so far. The background test relies on this to clear earlier starts.
     */
    List<Intent> started() {
        List<Intent> l = new ArrayList<>();
        Intent i;
        while ((i = shadowOf(app).getNextStartedActivity()) != null) {
            if (i.getComponent() != null) { // permission requests are passed over
                l.add(0, i); // the last started comes first
            }
        }
        return l;
    }

    /** The data source of a raw sound (known by its offset in the resources). */
    DataSource sound(int raw) throws Exception {
        // Stringifies the offset exactly as the transform in setUp does.
        return DataSource.toDataSource(String.valueOf(app.getResources().openRawResourceFd(raw).getStartOffset()));
    }

    @Test
    public void clientIdIsStored() throws Exception {
        // MainAct sends it on (MainActTest)
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent cid;
        String handed = null;
        // Replays every service the splash started into GetuiIntentService. The clientid extra of
        // the last one must be what ends up under clientId in _preferences_init.
        while ((cid = shadowOf(splash).getNextStartedService()) != null) {
            Robolectric.buildService(GetuiIntentService.class, cid).create().startCommand(0, 1);
            handed = cid.getStringExtra("clientid"); // the id the push client handed the service
        }
        assertNotNull(handed);
        assertEquals(handed, SPUtils.getInstance("_preferences_init").getString("clientId"));
    }

    @Test
    public void orderMessageInFrontOpensItsDetailsRecountsTheBadgeAndBeeps() throws Exception {
        logIn("shop", "123456");
        MainAct m = open(MainAct.class, null);
        View badge = m.findViewById(R.id.home_message_number);
        waitFor(() -> badge.getVisibility() == View.VISIBLE);
        // Changes the order messages on the server directly, and blockingFirst waits for the
        // reply. The badge only hides later, once the push makes MainAct recount.
        RetrofitManager.create(MshApi.class).updateOrderMessageCorp(PackagePostData.updateOrderMessageCorp("1")).blockingFirst();

        foreground(true);
        push(app, PAY);
        // With the app in front, the notification carries the push's title, and tapping it goes
        // straight to OrderDetailsAct with refId in dataString.
        assertEquals("新订单", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        Intent open = tapped();
        assertEquals(OrderDetailsAct.class.getName(), open.getComponent().getClassName());
        assertEquals("N1", open.getStringExtra("dataString"));

        waitFor(() -> badge.getVisibility() == View.GONE); // recounted on TuiMessageEvent
        // MainAct beeps (voice on by default)
        assertEquals(sound(R.raw.newpayorder), players.get(players.size() - 1).getDataSource());

        // Launching the tapped intent must load the order named by that extra.
        OrderDetailsAct details = launch(open);
        waitFor(() -> "N1".equals(text(details, R.id.order_card_order_number)));
    }

    @Test
    public void orderMessageFromBackgroundOpensItsDetailsThroughSplash() {
        logIn("shop", "123456");
        // In the background, the notification instead opens the app with FORM_NOTICE_OPEN set;
        // started() then drops any earlier starts.
        foreground(false);
        push(app, PAY);
        Intent open = tapped();
        assertTrue(open.getBooleanExtra("FORM_NOTICE_OPEN", false));
        started();

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, open).setup().get();
        // Request code 100 with a denied result still lets the splash go on.
        splash.onRequestPermissionsResult(100, new String[]{"a"}, new int[]{-1});
        List<Intent> l = started();
        // started() lists the newest first, so the splash starts OrderDetailsAct and then MainAct
        // on top of it.
        assertEquals(MainAct.class.getName(), l.get(0).getComponent().getClassName());
        assertEquals(OrderDetailsAct.class.getName(), l.get(1).getComponent().getClassName());
        assertEquals("N1", l.get(1).getStringExtra("dataString"));
    }

    @Test
    public void noticeOfAnotherTypeInFrontOpensTheApp() {
        foreground(true);
        // A type other than an order event, with nobody logged in, still posts a notification, but
        // its tap opens the app rather than a details screen.
        push(app, "{\"type\":\"systemNotice\",\"title\":\"公告\",\"content\":\"今日休息\"}");
        assertEquals("公告", notifications().get(0).extras.getString(Notification.EXTRA_TITLE));
        assertTrue(tapped().getBooleanExtra("FORM_NOTICE_OPEN", false));
    }

    @Test
    public void loginMessageLogsOut() {
        logIn("shop", "123456");
        // The login flag clears the token to an empty string and restarts MainAct.
        push(app, "{\"flag\":\"login\"}");
        assertEquals("", AccountHelper.getToken());
        Intent i = started().get(0);
        assertEquals(MainAct.class.getName(), i.getComponent().getClassName());
        // Masking with the flag checks only that CLEAR_TASK is set, whatever other flags come with
        // it.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // the restarted main screen asks whether the token holds, and the answer leads to the login screen
        MainAct m = launch(i);
        assertEquals(LoginAct.class.getName(), waitForStarted(m).getComponent().getClassName());
        assertTrue(m.isFinishing());
    }

    @Test
    public void logoutMessageWithNobodyLoggedInDoesNothing() {
        // The disable flag with no logged-in user starts no activity and posts no notification.
        push(app, "{\"flag\":\"disable\"}");
        assertEquals(0, started().size());
        assertEquals(0, notifications().size());
    }

    @Test
    public void mainPlaysTheMatchingSoundAndTheQueueMovesOnWhenNoneIsPlayed() throws Exception {
        logIn("shop", "123456");
        MainAct m = open(MainAct.class, null);
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", "1"); // voice off
        // Sent while voice is off; the player made for it gets no data source.
        m.onTuiMessageEvent(new TuiMessageEvent("businessOrderPay"));
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", "0");
        m.onTuiMessageEvent(new TuiMessageEvent("systemNotice")); // no sound of its own
        m.onTuiMessageEvent(new TuiMessageEvent("businessOrderConfirm"));
        // There are two players: a silent one for the pay event and one for the confirm event;
        // systemNotice adds none. That the confirm event still got its sound shows the silent
        // entry did not hold up the queue.
        assertEquals(2, players.size());
        assertNull(players.get(0).getDataSource());
        assertEquals(sound(R.raw.confirmorder), players.get(1).getDataSource());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the sound ends
        for (ShadowMediaPlayer p : players) {
            // END is the state a released player reaches, so every player, the silent one
            // included, is let go.
            assertEquals(ShadowMediaPlayer.State.END, p.getState()); // released
        }
    }
}
