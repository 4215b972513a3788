/*
 * Checks MainAct's 我的 tab: the account details and voice switch, logging out, and the about,
 * agreement, privacy and insurance web pages. Tests reach the tab through mainOnMine, which waits
 * until the account name shows. Logout is checked on the device, at the server's token check, and
 * again by MainAct turning the old token away.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.activity.web.CommonWebViewActivity;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.SPUtils;

import org.junit.Test;

/** J37 account page and voice switch, J7 log out, J38 web pages. */
public class MineFragmentTest extends MineTabTest {

    /**
     * One account and one corp; no orders or notices are needed here.
     */
    @Override
    protected String data() {
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}]}";
    }

    @Test
    public void showsTheAccountAndStoresTheVoiceSwitch() {
        logIn("shop", "123456");
        MainAct main = mainOnMine();
        assertEquals("张三", text(main, R.id.mine_account));
        assertEquals("139****1234", text(main, R.id.mine_phone));
        assertEquals("shop", text(main, R.id.mine_company_name));
        assertEquals("店长", text(main, R.id.mine_account_type));
        assertEquals("V1.4.0", text(main, R.id.mine_version_name));

        click(main, R.id.mine_voice_image);
        // The switch is stored in the _preferences_init preferences under sp_voice_speak. After
        // one tap it reads "1" and the icon is built from ic_voice_close.
        assertEquals("1", SPUtils.getInstance("_preferences_init").getString("sp_voice_speak"));
        assertEquals(R.mipmap.ic_voice_close, shadowOf(((android.widget.ImageView) main.findViewById(R.id.mine_voice_image))
                .getDrawable()).getCreatedFromResId());
    }

    @Test
    public void logoutEndsTheTokenAndOpensLogin() {
        LoginBean before = logIn("shop", "123456");
        MainAct main = mainOnMine();
        // Logging out asks for confirmation, and tv_right confirms it.
        click(main, R.id.mine_login_out);
        tap(R.id.tv_right);
        Intent next = waitForStarted(main);
        assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
        assertEquals("退出成功", lastToast());
        // The token is cleared locally, and the server's token check reports status "0" for the
        // old token.
        assertEquals("", AccountHelper.getToken());
        assertEquals("0", RetrofitManager.create(LoginApi.class)
                .queryTokenValid(PackagePostData.queryTokenValid(before.getToken())).blockingFirst().getData().getStatus());

        // MainAct's session check turns the old token away
        AccountHelper.login(before);
        // The ended token is put back and MainAct is opened again. Its session check must send the
        // user to LoginAct and clear the token once more.
        MainAct again = open(MainAct.class, null);
        assertEquals(LoginAct.class.getName(), waitForStarted(again).getComponent().getClassName());
        assertEquals("", AccountHelper.getToken());
    }

    @Test
    public void aboutAgreementAndPrivacyOpenTheirPages() {
        logIn("shop", "123456");
        MainAct main = mainOnMine();
        click(main, R.id.mine_about);
        // The web activity is built from the intent that MainAct started, so it loads the URL that
        // intent carries.
        CommonWebViewActivity web = open(CommonWebViewActivity.class, waitForStarted(main));
        WebView view = web.findViewById(R.id.web_view);
        assertEquals("https://web.merchant.example/app-xcx-h5/#/aboutOfBusiness/?type=food", shadowOf(view).getLastLoadedUrl());
        // Robolectric's WebView loads no page, so the title callback is fired by hand, and the
        // toolbar title follows it.
        shadowOf(view).getWebChromeClient().onReceivedTitle(view, "关于我们");
        assertEquals("关于我们", title(web));
        // Clicking the toolbar's navigation button finishes the web page.
        navigation(web.findViewById(R.id.toolbar)).performClick();
        assertTrue(web.isFinishing());

        click(main, R.id.mine_agreement);
        assertEquals("https://web.merchant.example/app-xcx-h5/#/registerOfBusiness/?type=food",
                waitForStarted(main).getStringExtra("dataString"));
        // The privacy link lives on the login screen, not on the 我的 tab.
        LoginAct login = open(LoginAct.class, null);
        click(login, R.id.login_privacy);
        web = open(CommonWebViewActivity.class, waitForStarted(login));
        assertEquals("https://app-web.merchant.example/app-xcx-h5/#/agreementOfBusiness/?type=food",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // the insurance menu item hands its page on under "Url"
        shadowOf(web).clickMenuItem(R.id.menu_insurance);
        web = open(CommonWebViewActivity.class, shadowOf(web).getNextStartedActivity());
        assertEquals("https://web.example/app-xcx-h5/#/agreementOfBusiness",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    /**
     * Returns the first ImageButton among the toolbar's direct children, taken here as the back
     * button. The test fails when there is none.
     */
    private static View navigation(ViewGroup bar) {
        for (int i = 0; i < bar.getChildCount(); i++) {
            if (bar.getChildAt(i) instanceof ImageButton) {
                return bar.getChildAt(i);
            }
        }
        throw new AssertionError("no back button");
    }
}
