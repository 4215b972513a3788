/*
 * Carries one bill comment's blank flag and content, and both getters pass the stored value
 * through BaseBean's returnXieInfo rather than returning it raw.
 */
package com.solvivo.chaoshimerchants.bean;

public class BillcommentBean extends BaseBean {
    private String isBlank;
    private String content;

    public String getIsBlank() {
        return returnXieInfo(isBlank);
    }

    public void setIsBlank(String isBlank) {
        this.isBlank = isBlank;
    }

    public String getContent() {
        return returnXieInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }
}
