/*
 * Checks MainAct's start against the fake server. With a live token, it sends the stored clientId
 * to the account, which pushIdAtServer reads out of the server's store by reflection. With a token
 * the server has ended, it clears the account and moves on to LoginAct. The first test also drives
 * the tab bar, the pager's touch handling and the double back press.
 */
package com.solvivo.chaoshimerchants.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.widget.CustomViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J6: the session check and push id on each resume, the bottom tabs, back twice to leave. */
public class MainActTest extends AppTest {

    @Override
    protected String data() {
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}]}";
    }

    /**
     * Goes through server.store.db to the first account in accounts. It returns null until
     * pushClientId is set, so waitFor keeps polling.
     */
    private String pushIdAtServer() throws Exception {
        java.lang.reflect.Field f = server.getClass().getDeclaredField("store");
        f.setAccessible(true);
        Object store = f.get(server);
        java.lang.reflect.Field db = store.getClass().getDeclaredField("db");
        db.setAccessible(true);
        JsonObject account = ((JsonObject) db.get(store)).getAsJsonArray("accounts").get(0).getAsJsonObject();
        return account.has("pushClientId") ? account.get("pushClientId").getAsString() : null;
    }

    @Test
    public void liveTokenSendsPushIdTabsSwitchPagesAndBackTwiceLeaves() throws Exception {
        SPUtils.getInstance("_preferences_init").put("clientId", "cid-42");
        logIn("shop", "123456");
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        // Checked reflection exceptions cannot leave the lambda, so they are rethrown as
        // AssertionError and fail the test.
        waitFor(() -> {
            try {
                return "cid-42".equals(pushIdAtServer());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertFalse(main.isFinishing());

        CustomViewPager vp = main.findViewById(R.id.vp);
        ViewGroup bar = main.findViewById(R.id.tab);
        // The tab bar's child index matches the pager's page index.
        bar.getChildAt(2).performClick();
        assertEquals(2, vp.getCurrentItem());
        bar.getChildAt(1).performClick();
        assertEquals(1, vp.getCurrentItem());
        long t = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0);
        // The pager takes no part in a down touch: both calls return false.
        assertFalse(vp.onInterceptTouchEvent(down) || vp.onTouchEvent(down));

        // The first back press only shows the exit toast; the second one finishes the activity.
        main.onBackPressed();
        assertEquals(main.getString(R.string.double_click_exit), lastToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void endedTokenClearsTheAccountAndOpensLogin() {
        logIn("shop", "123456");
        // Ends the session on the server behind the app's back, so the next check finds the token
        // dead.
        RetrofitManager.create(LoginApi.class).updateLogOutForApp(PackagePostData.updateLogOutForApp()).blockingFirst();
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        Intent next = waitForStarted(main);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("", AccountHelper.getToken());
    }
}
