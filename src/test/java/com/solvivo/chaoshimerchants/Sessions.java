package com.solvivo.chaoshimerchants;

import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.bean.LoginBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncryptUtils;

/** Test helper: logs in against the stand-in server the way LoginPresenter does, so the app holds a real token. */
public final class Sessions {

    /** MD5 of "123456", the password of the test accounts. */
    public static final String PWD = "E10ADC3949BA59ABBE56E057F20F883E";

    private Sessions() {
    }

    public static LoginBean login(String userName) {
        LoginBean user = RetrofitManager.create(LoginApi.class)
                .login(PackagePostData.queryLoginForWeb(userName, EncryptUtils.encryptMD5ToString("123456"), Constant.LoginType[3]))
                .blockingFirst().getData();
        AccountHelper.login(user);
        return user;
    }
}
