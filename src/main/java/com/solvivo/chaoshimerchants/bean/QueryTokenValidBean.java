/*
 * Carries the single status string of a token check, stored and returned unchanged.
 */
package com.solvivo.chaoshimerchants.bean;

/**
 * token验证结果：status为"0"时token已失效。
 */
public class QueryTokenValidBean {

    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
