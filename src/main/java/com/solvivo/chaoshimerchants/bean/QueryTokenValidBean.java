package com.solvivo.chaoshimerchants.bean;

/**
 * getToken and setToken read and write the status field. The class has no field named token.
 */
public class QueryTokenValidBean {

    private String status;

    public String getToken() {
        return status;
    }

    public void setToken(String token) {
        this.status = token;
    }
}
