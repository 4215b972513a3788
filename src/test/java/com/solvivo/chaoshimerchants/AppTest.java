package com.solvivo.chaoshimerchants;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
    protected StubServer server;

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
        return launch(waitForStarted(main));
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
