/*
 * One user review; every getter passes its field through the inherited returnInfo, so callers
 * receive the fields only in that form.
 */
package com.solvivo.chaoshimerchants.bean;

/**
 * 一条用户评价。getter都用returnInfo，空值返回""。
 */
public class CommentBean extends BaseBean {

    private String orderNo;
    /**
     * 评价人昵称
     */
    private String nickName;
    /**
     * 评价人头像地址
     */
    private String headImg;
    /**
     * 评分，与CommentJson.json中筛选项的status对应
     */
    private String grade;
    private String content;
    /**
     * The time stays the text that was received; nothing here parses it as a date.
     */
    private String createTime;
    /**
     * 订单菜品名，逗号分隔
     */
    private String dishNames;

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public String getNickName() {
        return returnInfo(nickName);
    }

    public String getHeadImg() {
        return returnInfo(headImg);
    }

    public String getGrade() {
        return returnInfo(grade);
    }

    public String getContent() {
        return returnInfo(content);
    }

    public String getCreateTime() {
        return returnInfo(createTime);
    }

    public String getDishNames() {
        return returnInfo(dishNames);
    }
}
