/*
 * Holds a user's login data: identity, role, department, company, phone, a password-change flag
 * and a token. Every String getter passes its field through BaseBean's returnInfo. The agreement
 * flag is a primitive boolean that reads false until set.
 */
package com.solvivo.chaoshimerchants.bean;

public class LoginBean extends BaseBean {
    private String deptName;
    private String realName;
    private String corpId;
    private String changePasswdFlag;
    private String phone;
    private String roleId;
    private String deptId;
    private String roleName;
    private String corpName;
    private String userName;
    private String userId;
    private String token;
    /**
     * Because the field is named isAgree, its accessors follow the boolean pattern as isAgree and
     * setAgree rather than getIsAgree.
     */
    private boolean isAgree;

    public boolean isAgree() {
        return isAgree;
    }

    public void setAgree(boolean agree) {
        isAgree = agree;
    }

    public String getDeptName() {
        return returnInfo(deptName);
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getRealName() {
        return returnInfo(realName);
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCorpId() {
        return returnInfo(corpId);
    }

    public void setCorpId(String corpId) {
        this.corpId = corpId;
    }

    /**
     * changePasswdFlag is text, so any check on it must compare strings rather than booleans.
     */
    public String getChangePasswdFlag() {
        return returnInfo(changePasswdFlag);
    }

    public void setChangePasswdFlag(String changePasswdFlag) {
        this.changePasswdFlag = changePasswdFlag;
    }

    public String getPhone() {
        return returnInfo(phone);
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getRoleId() {
        return returnInfo(roleId);
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public String getDeptId() {
        return returnInfo(deptId);
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getRoleName() {
        return returnInfo(roleName);
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public String getCorpName() {
        return returnInfo(corpName);
    }

    public void setCorpName(String corpName) {
        this.corpName = corpName;
    }

    public String getUserName() {
        return returnInfo(userName);
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return returnInfo(userId);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The token goes through returnInfo like every other String field here, so callers receive
     * that helper's result rather than the raw value.
     */
    public String getToken() {
        return returnInfo(token);
    }

    public void setToken(String token) {
        this.token = token;
    }
}
