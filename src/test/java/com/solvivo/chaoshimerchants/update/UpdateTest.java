/*
 * Exercises the update flow against an offered version 1.5.0. data() takes its needsUpdate flag
 * from the last character of the running test's name, so each test's suffix picks its case. The
 * optional case dismisses the start-up offer, repeats the check from the mine tab, runs the
 * recorded download service by hand and follows the install prompt to the installer intent. The
 * forced case checks that neither prompt can be dismissed, and the none case checks that no dialog
 * appears and that the mine tab reports no update.
 */
package com.solvivo.chaoshimerchants.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.Fragment;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.frgament.MineFragment;
import com.solvivo.chaoshimerchants.ui.frgament.MineTabTest;
import com.solvivo.chaoshimerchants.utils.SPUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;

/** J10: the update check on MainAct start ("0" none, "1" optional, "2" forced) and 检查更新 on the mine tab. */
public class UpdateTest extends MineTabTest {
    /**
     * TestName gives data() the name of the running method, which JUnit sets for each test.
     */
    @Rule
    public TestName name = new TestName();

    /** The offered version's needsUpdate is the digit that ends the test's name. */
    @Override
    protected String data() {
        // For example, anOfferedUpdateIsAskedAndMineDownloadsIt_1 yields needsUpdate "1". A test
        // name without a digit at its end would put another character into the flag.
        String m = name.getMethodName();
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\"}],"
                + "\"appUpdate\":{\"version\":\"1.5.0\",\"versionCode\":\"6\",\"downloadUrl\":\"download/app.apk\",\"downNote\":\"修复问题\","
                + "\"needsUpdate\":\"" + m.charAt(m.length() - 1) + "\"}}";
    }

    /**
     * Polls until the newest AlertDialog carries exactly this title, because the dialog appears
     * only once the update check answers.
     */
    private static AlertDialog dialogTitled(String title) {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString()));
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void anOfferedUpdateIsAskedAndMineDownloadsIt_1() {
        logIn("shop", "123456");
        MainAct main = open(MainAct.class, null);
        AlertDialog offer = dialogTitled("发现新版本 v1.5.0");
        // The negative button dismisses the optional offer.
        offer.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(offer.isShowing());

        // An active mobile connection and both storage permissions are in place before 检查更新 starts
        // the download.
        shadowOf(context().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        toMine(main);
        click(main, R.id.mine_version_layout);
        MineFragment mine = null;
        // Keeps the last MineFragment the activity's fragment manager lists; the confirmation
        // dialog sits in that fragment's child fragment manager.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            mine = f instanceof MineFragment ? (MineFragment) f : mine;
        }
        DialogFragment ask = (DialogFragment) mine.getChildFragmentManager().findFragmentByTag("MessageDialogFragment");
        ask.getDialog().findViewById(R.id.btn_submit).performClick();
        settle();
        assertFalse(ask.isAdded());
        assertEquals("正在下载中...", lastToast());
        Intent start = shadowOf(main.getApplication()).getNextStartedService();
        // Robolectric records started services without running them, so the test builds
        // DownloadService from the recorded intent and runs one start command itself.
        Robolectric.buildService(DownloadService.class, start).create().startCommand(0, 1);
        AlertDialog install = dialogTitled("新版本已下载完成");
        // The download must have written a non-empty file at update/app.apk under the app cache.
        assertTrue(new File(context().getCacheDir(), "update/app.apk").length() > 0);
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] installer = new Intent[1];
        // The intent is captured inside the wait because getNextStartedActivity removes each
        // recorded start as it returns it.
        waitFor(() -> (installer[0] = shadowOf(main.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
        assertEquals("application/vnd.android.package-archive", installer[0].getType());
    }

    @Test
    public void aForcedUpdateCannotBeSkipped_2() {
        logIn("shop", "123456");
        open(MainAct.class, null);
        AlertDialog offer = dialogTitled("发现新版本 v1.5.0");
        // A forced offer shows no negative button, and pressing back leaves it open.
        assertNotEquals(View.VISIBLE, offer.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        offer.onBackPressed();
        assertTrue(offer.isShowing());
        // Accepting leads to the install prompt, which shows no negative button either.
        offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog install = dialogTitled("新版本已下载完成");
        assertNotEquals(View.VISIBLE, install.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void noUpdateSaysSoOnTheMineTab_0() {
        logIn("shop", "123456");
        MainAct main = open(MainAct.class, null);
        // The version stored under sp_needs_version in "_preferences_init" marks that the start-up
        // check has finished; only after that does the absence of a dialog mean anything.
        waitFor(() -> "1.5.0".equals(SPUtils.getInstance("_preferences_init").getString("sp_needs_version")));
        settle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        toMine(main);
        click(main, R.id.mine_version_layout);
        assertEquals("暂无版本更新", lastToast());
    }
}
