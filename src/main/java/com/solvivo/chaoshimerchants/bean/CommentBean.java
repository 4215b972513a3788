package com.solvivo.chaoshimerchants.bean;

/**
 * 一条用户评价。getter都用returnInfo，空值返回""。
 */
public class CommentBean extends BaseBean {

    private String commentId;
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
    private String createTime;
    /**
     * 订单菜品名，逗号分隔
     */
    private String dishNames;

    public String getCommentId() {
        return returnInfo(commentId);
    }

    public void setCommentId(String commentId) {
        this.commentId = commentId;
    }

    public String getOrderNo() {
        return returnInfo(orderNo);
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getNickName() {
        return returnInfo(nickName);
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return returnInfo(headImg);
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getGrade() {
        return returnInfo(grade);
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getContent() {
        return returnInfo(content);
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return returnInfo(createTime);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDishNames() {
        return returnInfo(dishNames);
    }

    public void setDishNames(String dishNames) {
        this.dishNames = dishNames;
    }
}
