/*
 * Holds a dish analysis result: a time string plus a list of name-and-count pairs in DataArryBean.
 * Unlike the other BaseBean subclasses shown, its getters return the fields directly, so unset
 * values read as null.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class DishMentBean extends BaseBean {
    private String analyseTime;
    private List<DataArryBean> dataArry;

    public String getAnalyseTime() {
        return analyseTime;
    }

    public void setAnalyseTime(String analyseTime) {
        this.analyseTime = analyseTime;
    }

    public List<DataArryBean> getDataArry() {
        return dataArry;
    }

    public void setDataArry(List<DataArryBean> dataArry) {
        this.dataArry = dataArry;
    }

    public static class DataArryBean {
        private String dishName;
        /**
         * dishCount is text, so sorting or charting by it needs parsing first.
         */
        private String dishCount;

        public String getDishName() {
            return dishName;
        }

        public void setDishName(String dishName) {
            this.dishName = dishName;
        }

        public String getDishCount() {
            return dishCount;
        }

        public void setDishCount(String dishCount) {
            this.dishCount = dishCount;
        }
    }
}
