/*
 * Plain data holder for a jidu string and an is_use int, which defaults to 0 until set.
 */
package com.solvivo.chaoshimerchants.base;

public class CardBean {

    public String jidu;
    public int is_use;

    public String getJidu() {
        return jidu;
    }

    public void setJidu(String jidu) {
        this.jidu = jidu;
    }

    public int getIs_use() {
        return is_use;
    }

    public void setIs_use(int is_use) {
        this.is_use = is_use;
    }

}
