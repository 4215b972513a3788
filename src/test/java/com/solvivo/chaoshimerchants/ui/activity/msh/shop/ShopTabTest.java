package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import com.solvivo.chaoshimerchants.AppTest;

/** Base of the shop information and analysis tests: the test account "shop" / "123456" (see AppTest.openShopTile). */
public abstract class ShopTabTest extends AppTest {

    protected static final String ACCOUNT = "\"accounts\":[{\"userId\":\"7\",\"userName\":\"shop\","
            + "\"password\":\"E10ADC3949BA59ABBE56E057F20F883E\",\"loginType\":\"mshbusiness\",\"corpId\":\"9\",\"changePasswdFlag\":\"1\"}]";
}
