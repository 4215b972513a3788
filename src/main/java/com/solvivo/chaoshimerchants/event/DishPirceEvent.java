/*
 * Holds an int position and a DishBean, both set by the constructor and each replaceable by its
 * setter.
 */
package com.solvivo.chaoshimerchants.event;

import com.solvivo.chaoshimerchants.bean.DishBean;

public class DishPirceEvent {
    private int position;

    private DishBean dishBean;

    /**
     * Stores the bean reference rather than a copy, so later edits to that DishBean are seen by
     * getDishBean.
     */
    public DishPirceEvent(int position, DishBean dishBean) {
        this.position = position;
        this.dishBean = dishBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public DishBean getDishBean() {
        return dishBean;
    }

    public void setDishBean(DishBean dishBean) {
        this.dishBean = dishBean;
    }
}
