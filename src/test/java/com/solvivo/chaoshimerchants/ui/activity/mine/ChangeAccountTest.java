/*
 * Changes the password and the phone through their screens, starting from the mine tab, which
 * mainOnMine opens through the MineTabTest base. The results are checked on the server:
 * serverLogin codes for the passwords, and the account query or the mine tab for the phone. The
 * refused cases show that a mismatched repeat is caught locally, and that a wrong old password or
 * SMS code leaves the screen open and the account unchanged.
 */
package com.solvivo.chaoshimerchants.ui.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.ui.frgament.MineTabTest;

import org.junit.Test;

/** J8 change password, J9 change phone: from the mine tab, and refused with a wrong old password or code. */
public class ChangeAccountTest extends MineTabTest {

    @Override
    protected String data() {
        return "{" + ACCOUNT + ",\"corps\":[{\"corpId\":\"9\",\"corpName\":\"测试餐厅\"}]}";
    }

    @Test
    public void changePasswordFromTheMineTab() {
        logIn("shop", "123456");
        MainAct main = mainOnMine();
        click(main, R.id.mine_change_pwd);
        ChangePwdAct act = open(ChangePwdAct.class, waitForStarted(main));
        type(act, R.id.change_pwd_old, "123456");
        type(act, R.id.change_pwd_new, "abc12345");
        type(act, R.id.change_pwd_again, "abc12345");
        click(act, R.id.change_pwd_submit);
        waitFor(act::isFinishing);
        assertEquals("密码修改成功", lastToast());
        // The server now accepts the new password (code 0) and refuses the old one (code 1).
        assertEquals("0", serverLogin("shop", "abc12345").getCode());
        assertEquals("1", serverLogin("shop", "123456").getCode());
    }

    @Test
    public void aWrongOldPasswordOrARepeatThatDiffersChangesNothing() throws Exception {
        logIn("shop", "123456");
        ChangePwdAct act = open(ChangePwdAct.class, null);
        type(act, R.id.change_pwd_old, "123456");
        type(act, R.id.change_pwd_new, "abc12345");
        type(act, R.id.change_pwd_again, "abc12346");
        click(act, R.id.change_pwd_submit);
        // The mismatch is caught before any request, so the toast is already there.
        assertEquals("两次输入的新密码不一致", lastToast());

        Thread.sleep(1100); // the submit button takes one click a second
        // Only the old password and the repeat are retyped. The new one keeps abc12345, so now
        // only the old password is wrong.
        type(act, R.id.change_pwd_old, "654321");
        type(act, R.id.change_pwd_again, "abc12345");
        click(act, R.id.change_pwd_submit);
        waitFor(() -> "原密码错误".equals(lastToast()));
        assertFalse(act.isFinishing());
        assertEquals("0", serverLogin("shop", "123456").getCode());
    }

    @Test
    public void changePhoneShowsTheNewPhoneOnTheMineTab() {
        logIn("shop", "123456");
        MainAct main = mainOnMine();
        click(main, R.id.mine_change_phone);
        Intent intent = waitForStarted(main);
        // The mine tab passes the current phone to the change screen in dataString.
        assertEquals("13900001234", intent.getStringExtra("dataString"));
        ChangePhoneAct act = open(ChangePhoneAct.class, intent);
        type(act, R.id.change_phone_new, "13722225555");
        click(act, R.id.change_phone_get_code);
        waitFor(() -> server.lastSmsCode("13722225555") != null);
        type(act, R.id.change_phone_code, server.lastSmsCode("13722225555"));
        click(act, R.id.change_phone_submit);
        waitFor(act::isFinishing);
        assertEquals("手机号修改成功", lastToast());
        // The tab shows the new phone masked: the first three digits, four stars, then the last
        // four, so 13722225555 becomes 137****5555.
        waitFor(() -> text(main, R.id.mine_phone).equals("137****5555"));
    }

    @Test
    public void aWrongCodeChangesNothing() {
        logIn("shop", "123456");
        ChangePhoneAct act = open(ChangePhoneAct.class, new Intent().putExtra("dataString", "13900001234"));
        type(act, R.id.change_phone_new, "13722225555");
        click(act, R.id.change_phone_get_code);
        waitFor(() -> server.lastSmsCode("13722225555") != null);
        // This picks a code that always differs from the one sent, as in the login reset test.
        String wrong = server.lastSmsCode("13722225555").equals("000000") ? "111111" : "000000";
        type(act, R.id.change_phone_code, wrong);
        click(act, R.id.change_phone_submit);
        waitFor(() -> "验证码错误或已失效".equals(lastToast()));
        assertFalse(act.isFinishing());
        // The account still reports the old phone.
        assertEquals("13900001234", RetrofitManager.create(MshApi.class)
                .queryAccountInfo(PackagePostData.queryCorpInfo("")).blockingFirst().getData().getPhone());
    }
}
