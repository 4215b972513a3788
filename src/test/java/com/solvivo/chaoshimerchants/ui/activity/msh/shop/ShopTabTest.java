package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.solvivo.chaoshimerchants.AppTest;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;

import org.robolectric.Robolectric;

/** Logs in as LoginPresenter does (account "shop" / "123456" of the test's data) and opens a tile of the 店铺 tab. */
public abstract class ShopTabTest extends AppTest {

    protected static final String ACCOUNT = "\"accounts\":[{\"userId\":\"7\",\"userName\":\"shop\","
            + "\"password\":\"E10ADC3949BA59ABBE56E057F20F883E\",\"loginType\":\"mshbusiness\",\"corpId\":\"9\",\"changePasswdFlag\":\"1\"}]";

    protected <A extends Activity> A openFromShopTab(int tileId) {
        LoginBean user = RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForWeb("shop", EncryptUtils.encryptMD5ToString("123456"), Constant.LoginType[3]))
                .blockingFirst().getData();
        user.setAgree(true);
        AccountHelper.login(user);
        MainAct main = Robolectric.buildActivity(MainAct.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp)).setCurrentItem(1);
        settle();
        click(main, tileId);
        return launch(waitForStarted(main));
    }
}
