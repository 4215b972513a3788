/*
 * Follows the login screens under Robolectric against the seeded fake server. openLogin starts the
 * splash, refuses its permissions and launches the LoginAct it opens. logIn fills both fields,
 * ticks the agreement and submits, then returns the activity started next. data() picks the
 * account by the running test's name, read through the TestName rule, so methods starting with
 * firstLogin get changePasswdFlag 0 instead of 1. Most tests end by logging in again through a
 * fresh splash, to show the server kept the change.
 */
package com.solvivo.chaoshimerchants.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.login.FirstPwdAct;
import com.solvivo.chaoshimerchants.ui.activity.login.ForgetBeforeAct;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginPwdAct;
import com.solvivo.chaoshimerchants.ui.activity.login.SplashActivity;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.robolectric.Robolectric;

/** J1–J5: the start, the login, the first password and the forgotten password. */
public class LoginTest extends AppTest {
    /**
     * Gives data() the name of the running test method.
     */
    @Rule
    public TestName name = new TestName();

    /** In the first-login test the account has not changed its first password yet. */
    @Override
    protected String data() {
        // The replace only changes ACCOUNT if it contains that exact text; otherwise the account
        // is returned unchanged.
        String account = name.getMethodName().startsWith("firstLogin")
                ? ACCOUNT.replace("\"changePasswdFlag\":\"1\"", "\"changePasswdFlag\":\"0\"") : ACCOUNT;
        return "{" + account + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}]}";
    }

    private LoginAct openLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // the user refuses the permissions: the app goes on all the same
        splash.onRequestPermissionsResult(100, new String[]{"a"}, new int[]{-1});
        Intent toLogin = waitForStarted(splash);
        assertEquals(LoginAct.class.getName(), toLogin.getComponent().getClassName());
        return launch(toLogin);
    }

    /**
     * Returns MainAct or FirstPwdAct, depending on the account's changePasswdFlag.
     */
    private Intent logIn(LoginAct login, String user, String pwd) {
        type(login, R.id.login_user_name, user);
        type(login, R.id.login_pwd, pwd);
        click(login, R.id.login_agree);
        click(login, R.id.login_submit);
        return waitForStarted(login);
    }

    @Test
    public void splashOpensLoginAndARightPasswordOpensMain() {
        Intent toMain = logIn(openLogin(), "shop", "123456");
        assertEquals(MainAct.class.getName(), toMain.getComponent().getClassName());
        // The logged-in user takes corp 9 from the seeded corps.
        assertEquals("9", AccountHelper.getUser().getCorpId());

        // with a stored user the start goes straight to the main screen
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Result 0 grants the permission this time. With a stored user, the splash skips the login
        // screen.
        again.onRequestPermissionsResult(100, new String[]{"a"}, new int[]{0});
        assertEquals(MainAct.class.getName(), waitForStarted(again).getComponent().getClassName());
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() {
        LoginAct login = openLogin();
        // Submitting with empty fields is refused at once with a local prompt for the user name.
        click(login, R.id.login_submit);
        assertEquals("请输入用户名", lastToast());

        type(login, R.id.login_user_name, "shop");
        type(login, R.id.login_pwd, "654321");
        click(login, R.id.login_agree);
        settle();
        click(login, R.id.login_submit);
        // Waits for a message that is not one of the local input prompts, which all start with the
        // same text. The server's refusal may have any non-empty wording, and no user id is
        // stored.
        waitFor(() -> lastToast() != null && !lastToast().startsWith("请输入"));
        assertNotEquals("", lastToast());
        assertTrue(AccountHelper.getUserId().isEmpty());
    }

    @Test
    public void firstLoginMustChangeThePasswordByTheRule() {
        Intent toFirst = logIn(openLogin(), "shop", "123456");
        assertEquals(FirstPwdAct.class.getName(), toFirst.getComponent().getClassName());
        FirstPwdAct first = launch(toFirst);
        type(first, R.id.first_pwd_old, "123456");
        type(first, R.id.first_pwd_new, "abcdefgh");
        type(first, R.id.first_pwd_again, "abcdefgh");
        click(first, R.id.first_pwd_submit);
        // "abcdefgh" has one kind of character and is refused; "abc12345" mixes letters and digits
        // and has 8 characters, within 6 to 16, so it passes.
        assertEquals("请输入 6-16 位数，字母、数字、特殊字符至少 2 种组合密码", lastToast());

        settle();
        type(first, R.id.first_pwd_new, "abc12345");
        type(first, R.id.first_pwd_again, "abc12345");
        click(first, R.id.first_pwd_submit);
        assertEquals(MainAct.class.getName(), waitForStarted(first).getComponent().getClassName());

        // the server keeps the new password, and the account no longer asks for a change
        AccountHelper.clearUserCache();
        assertEquals(MainAct.class.getName(), logIn(openLogin(), "shop", "abc12345").getComponent().getClassName());
    }

    @Test
    public void aForgottenPasswordIsSetWithTheSmsCode() {
        LoginAct login = openLogin();
        click(login, R.id.login_forget_pwd);
        ForgetBeforeAct check = launch(waitForStarted(login));
        type(check, R.id.forget_account, "shop");
        click(check, R.id.forget_next);
        Intent toReset = waitForStarted(check);
        assertEquals(LoginPwdAct.class.getName(), toReset.getComponent().getClassName());

        LoginPwdAct reset = launch(toReset);
        click(reset, R.id.forget_pwd_get_code);
        waitFor(() -> server.lastSmsCode("13900001234") != null);
        String code = server.lastSmsCode("13900001234");
        // The wrong code is whichever of two six-digit strings differs from the one sent, so it
        // can never match.
        type(reset, R.id.forget_pwd_code, code.equals("000000") ? "111111" : "000000");
        type(reset, R.id.forget_pwd_new, "xyz98765");
        click(reset, R.id.forget_pwd_submit);
        waitFor(() -> lastToast() != null && lastToast().contains("验证码"));
        // After a wrong code, the reset screen stays open.
        assertTrue(!reset.isFinishing());

        settle();
        type(reset, R.id.forget_pwd_code, code);
        click(reset, R.id.forget_pwd_submit);
        // Finishing the screen signals that the reset succeeded; the new password then logs in.
        waitFor(reset::isFinishing);
        assertEquals(MainAct.class.getName(), logIn(openLogin(), "shop", "xyz98765").getComponent().getClassName());
    }
}
