package com.solvivo.chaoshimerchants;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.HttpResult;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;

import server.StubServer;

/**
 * Base of the app's tests: starts the stand-in server on a free port with the data the test gives,
 * points the app at it through base.url, and waits for answers by idling the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The test account "shop" / "123456" (its MD5 below) of corp 9, its first password already changed. */
    protected static final String ACCOUNT = "\"accounts\":[{\"userId\":\"7\",\"userName\":\"shop\",\"realName\":\"张三\",\"roleName\":\"店长\","
            + "\"password\":\"E10ADC3949BA59ABBE56E057F20F883E\",\"loginType\":\"mshbusiness\",\"phone\":\"13900001234\","
            + "\"corpId\":\"9\",\"changePasswdFlag\":\"1\"}]";

    protected StubServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** The server's data for this test (JSON, as the shipped data file is written). */
    protected abstract String data();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(data());
        int port = server.start(0);
        System.setProperty("base.url", "http://127.0.0.1:" + port + "/");
    }

    @After
    public void stopServer() {
        for (ActivityController<?> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished by the app
            }
        }
        // the loading dialog is static: one left showing would be closed in the next test's environment
        MProgressDialog.dismissProgress();
        server.stop();
        System.clearProperty("base.url");
    }

    /** The server's login answer for the account, as LoginPresenter asks for it. */
    protected static HttpResult<LoginBean> serverLogin(String user, String pwd) {
        return RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForWeb(user, EncryptUtils.encryptMD5ToString(pwd), Constant.LoginType[3]))
                .blockingFirst();
    }

    /** Logs in at the server as LoginPresenter does and keeps the account the way it does. */
    protected static LoginBean logIn(String user, String pwd) {
        LoginBean bean = serverLogin(user, pwd).getData();
        AccountHelper.login(bean);
        return bean;
    }

    /** Logs in, opens the main screen on its 店铺 tab, taps the tile and starts the screen it opens. */
    protected static <A extends Activity> A openShopTile(int tile) {
        logIn("shop", "123456");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        click(main, tile);
        A a = launch(waitForStarted(main));
        settle();
        return a;
    }

    /** Idles the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Idles a while so that answers in flight arrive and the screens' one-second click throttle passes. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1100;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits for the app to start one of its screens and returns that intent (permission requests are passed over). */
    protected static Intent waitForStarted(Activity from) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while (found[0] == null && (next = shadowOf(from).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Starts the activity an intent names, as Android would. */
    @SuppressWarnings("unchecked")
    protected static <A extends Activity> A launch(Intent intent) {
        try {
            Class<A> cls = (Class<A>) Class.forName(intent.getComponent().getClassName());
            A a = Robolectric.buildActivity(cls, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the activity (intent may be null) and lets its first answers arrive; the test's end ends it. */
    protected <A extends Activity> A open(Class<A> cls, Intent intent) {
        ActivityController<A> c = Robolectric.buildActivity(cls, intent).setup();
        opened.add(c);
        settle();
        return c.get();
    }

    /** The shown row at an adapter position (the list is laid out first, tall enough for all its rows). */
    protected static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 40000);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    /** The rows a list holds (footer included), -1 before it has an adapter. */
    protected static int count(RecyclerView rv) {
        return rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The latest dialog shown that holds a view with this id (the loading dialog comes and goes), or null. */
    protected static Dialog dialog(int id) {
        List<Dialog> all = ShadowDialog.getShownDialogs();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).findViewById(id) != null) {
                return all.get(i);
            }
        }
        return null;
    }

    /** Taps the view with this id under v. */
    protected static void tap(View v, int id) {
        v.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view of the latest dialog that holds it (R.id.tv_right: the confirm button of a CommonDialog). */
    protected static void tap(int id) {
        tap(dialog(id).getWindow().getDecorView(), id);
    }

    protected static String title(Activity a) {
        return ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static android.content.Context context() {
        return RuntimeEnvironment.getApplication();
    }
}
