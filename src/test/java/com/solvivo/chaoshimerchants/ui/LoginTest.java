package com.solvivo.chaoshimerchants.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.ui.activity.login.SplashActivity;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J1, J2: the start and the login. */
public class LoginTest extends AppTest {

    @Override
    protected String data() {
        return "{\"accounts\":[{\"userId\":\"7\",\"userName\":\"shop\",\"password\":\"E10ADC3949BA59ABBE56E057F20F883E\","
                + "\"loginType\":\"mshbusiness\",\"phone\":\"13900000000\",\"corpId\":\"9\",\"changePasswdFlag\":\"1\"}],"
                + "\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}]}";
    }

    @Test
    public void splashOpensLoginAndARightPasswordOpensMain() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.onRequestPermissionsResult(100, new String[]{"a"}, new int[]{-1});
        Intent toLogin = waitForStarted(splash);
        assertEquals(LoginAct.class.getName(), toLogin.getComponent().getClassName());

        LoginAct login = launch(toLogin);
        type(login, R.id.login_user_name, "shop");
        type(login, R.id.login_pwd, "123456");
        click(login, R.id.login_agree);
        click(login, R.id.login_submit);
        Intent toMain = waitForStarted(login);
        assertEquals(MainAct.class.getName(), toMain.getComponent().getClassName());
        assertEquals("9", AccountHelper.getUser().getCorpId());
    }
}
