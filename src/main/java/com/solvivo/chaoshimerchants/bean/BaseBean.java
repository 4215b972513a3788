/*
 * Supplies placeholders for missing strings: returnInfo yields "", returnXieInfo yields "/", and
 * any value StringUtils.isEmptyOrNull does not flag passes through.
 */
package com.solvivo.chaoshimerchants.bean;

import com.solvivo.chaoshimerchants.utils.StringUtils;

public class BaseBean {
    public String returnInfo(String info) {
        if (StringUtils.isEmptyOrNull(info)) {
            return "";
        }
        return info;
    }

    public String returnXieInfo(String info) {
        if (StringUtils.isEmptyOrNull(info)) {
            return "/";
        }
        return info;
    }
}
