/*
 * Holds a position, a TableNumberBean and a list of strings. Setters return this, so calls can be
 * chained, as in event.setPosition(2).setBean(b).
 */
package com.solvivo.chaoshimerchants.event;

import com.solvivo.chaoshimerchants.bean.TableNumberBean;

import java.util.ArrayList;

public class TableNumEvent {
    private int position;

    private TableNumberBean bean;

    private ArrayList<String> list;

    public TableNumEvent(int position, TableNumberBean bean, ArrayList<String> list) {
        this.position = position;
        this.bean = bean;
        this.list = list;
    }

    public int getPosition() {
        return position;
    }

    public TableNumEvent setPosition(int position) {
        this.position = position;
        return this;
    }

    public TableNumberBean getBean() {
        return bean;
    }

    public TableNumEvent setBean(TableNumberBean bean) {
        this.bean = bean;
        return this;
    }

    public ArrayList<String> getList() {
        // A null list yields a fresh empty list that is not stored, so items added to it are lost
        // and each call returns a new one.
        if(list==null){
            return new ArrayList<>();
        }
        return list;
    }

    /**
     * Stores the given list itself, so later changes to that list are seen by getList.
     */
    public TableNumEvent setList(ArrayList<String> list) {
        this.list = list;
        return this;
    }
}
