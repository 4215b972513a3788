/*
 * Carries only a phone number, filled from the parsed response.
 */
package com.solvivo.chaoshimerchants.bean;

/**
 * 校验账号、验证码、重设密码的返回；校验账号时带回账号绑定的手机号。
 */
public class ChangePwdBean {

    private String phone;

    public String getPhone() {
        return phone;
    }
}
