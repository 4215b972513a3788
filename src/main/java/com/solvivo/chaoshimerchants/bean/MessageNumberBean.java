/*
 * Holds one notice-count string, which is read back through the inherited returnInfo helper.
 */
package com.solvivo.chaoshimerchants.bean;

public class MessageNumberBean extends BaseBean {

    private String noticeNum;

    public String getNoticeNum() {
        return returnInfo(noticeNum);
    }

    public void setNoticeNum(String noticeNum) {
        this.noticeNum = noticeNum;
    }
}
