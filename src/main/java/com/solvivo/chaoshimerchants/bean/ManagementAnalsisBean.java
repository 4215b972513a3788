/*
 * Holds a management-analysis result: four totals as strings, a list of per-period rows
 * (DataAnalysisBean), and a list of typed series (DataAnalyseArryBean), each series made of x/y
 * pairs (DataListBean). Values enter through the setters and leave through the getters. In the
 * classes that extend BaseBean, every String getter passes the stored value through the inherited
 * returnXieInfo helper instead of returning the field. The list getters return the stored list
 * itself, and nothing here computes the totals from the rows or checks them against the rows.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

public class ManagementAnalsisBean  extends BaseBean{

    /**
     * The totals are held as text, so any arithmetic on them needs the caller to parse them first.
     */
    private String totalEffectiveOrder;
    private String totalUnitPrice;
    private String totalSaleCost;
    private String totalMealNum;

    /**
     * Returns what returnXieInfo gives for the stored value, not the field itself, so callers see
     * that helper's output; the other three total getters follow the same pattern.
     */
    public String getTotalEffectiveOrder() {
        return returnXieInfo(totalEffectiveOrder);
    }

    public void setTotalEffectiveOrder(String totalEffectiveOrder) {
        this.totalEffectiveOrder = totalEffectiveOrder;
    }

    public String getTotalUnitPrice() {
        return returnXieInfo(totalUnitPrice);
    }

    public void setTotalUnitPrice(String totalUnitPrice) {
        this.totalUnitPrice = totalUnitPrice;
    }

    public String getTotalSaleCost() {
        return returnXieInfo(totalSaleCost);
    }

    public void setTotalSaleCost(String totalSaleCost) {
        this.totalSaleCost = totalSaleCost;
    }

    public String getTotalMealNum() {
        return returnXieInfo(totalMealNum);
    }

    public void setTotalMealNum(String totalMealNum) {
        this.totalMealNum = totalMealNum;
    }

    /**
     * Stays null until setDataAnalyseArry is called. The getter hands back the same list
     * reference, so a caller that modifies it changes this bean.
     */
    private List<DataAnalyseArryBean> dataAnalyseArry;

    /**
     * Follows the same rule as dataAnalyseArry: it is null until set, and the getter returns the
     * stored list, not a copy.
     */
    private List<DataAnalysisBean> analyseListArry;

    public List<DataAnalyseArryBean> getDataAnalyseArry() {
        return dataAnalyseArry;
    }

    public void setDataAnalyseArry(List<DataAnalyseArryBean> dataAnalyseArry) {
        this.dataAnalyseArry = dataAnalyseArry;
    }

    public List<DataAnalysisBean> getAnalyseListArry() {
        return analyseListArry;
    }

    public void setAnalyseListArry(List<DataAnalysisBean> analyseListArry) {
        this.analyseListArry = analyseListArry;
    }

    /**
     * One row of the per-period list, with the same four measures as the top-level totals plus the
     * period label analyseTime; each getter routes through returnXieInfo.
     */
    public static class DataAnalysisBean extends BaseBean {
        private String analyseTime;
        private String mealNum;
        private String saleCost;
        private String unitPrice;
        private String effectiveOrder;

        public String getAnalyseTime() {
            return returnXieInfo(analyseTime);
        }

        public void setAnalyseTime(String analyseTime) {
            this.analyseTime = analyseTime;
        }

        public String getMealNum() {
            return returnXieInfo(mealNum);
        }

        public void setMealNum(String mealNum) {
            this.mealNum = mealNum;
        }

        public String getSaleCost() {
            return returnXieInfo(saleCost);
        }

        public void setSaleCost(String saleCost) {
            this.saleCost = saleCost;
        }

        public String getUnitPrice() {
            return returnXieInfo(unitPrice);
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getEffectiveOrder() {
            return returnXieInfo(effectiveOrder);
        }

        public void setEffectiveOrder(String effectiveOrder) {
            this.effectiveOrder = effectiveOrder;
        }
    }

    /**
     * Does not extend BaseBean, so it has no returnXieInfo, and its getters return type and
     * dataList exactly as stored, including null.
     */
    public static class DataAnalyseArryBean {
        private String type;

        private List<DataListBean> dataList;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean extends BaseBean {
            private String yAxis;
            private String xAxis;

            /**
             * The getter names keep the field's lowercase letter after get (getyAxis, not
             * getYAxis), so any caller or tool that finds them by name depends on this exact
             * spelling.
             */
            public String getyAxis() {
                return returnXieInfo(yAxis);
            }

            public void setyAxis(String yAxis) {
                this.yAxis = yAxis;
            }

            public String getxAxis() {
                return returnXieInfo(xAxis);
            }

            public void setxAxis(String xAxis) {
                this.xAxis = xAxis;
            }
        }
    }
}
