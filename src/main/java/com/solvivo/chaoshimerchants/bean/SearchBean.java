/*
 * Filter options in two nested levels of lists. The only mutable state is each child's is_select
 * flag, which setIs_select changes in place on the parsed objects.
 */
package com.solvivo.chaoshimerchants.bean;

import java.util.List;

/**
 * 筛选项，读自assets中的筛选JSON：{"topList":[{"children":[{"name":..,"status":..,"is_select":0}]}]}。
 * is_select为1表示选中。
 */
public class SearchBean {

    private List<TopListBean> topList;

    public List<TopListBean> getTopList() {
        return topList;
    }

    public static class TopListBean {

        private List<ChildrenBean> children;

        public List<ChildrenBean> getChildren() {
            return children;
        }

        public static class ChildrenBean {

            /**
             * 显示的文字
             */
            private String name;
            /**
             * 发给接口的筛选值
             */
            private String status;
            private int is_select;

            public String getName() {
                return name;
            }

            public String getStatus() {
                return status;
            }

            public int getIs_select() {
                return is_select;
            }

            /**
             * Changes the object inside the list itself, so every holder of that list sees the new
             * selection.
             */
            public void setIs_select(int is_select) {
                this.is_select = is_select;
            }
        }
    }
}
