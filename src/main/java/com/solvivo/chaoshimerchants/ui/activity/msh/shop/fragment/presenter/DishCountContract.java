/*
 * Pairs the ranking view's callbacks with the presenter's single request method, which takes six
 * analysis filter strings.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.DishMentBean;

/**
 * 菜品销量排行分析
 */
public interface DishCountContract {

    interface View extends BaseView{
        /**
         * The flag tells the view which kind of load failed; the ranking presenter always sends
         * false.
         */
        void upDateError(boolean isRefresh);
        void refreshComplete();
        void loadMoreComplete();
        void hasLoadMore(boolean has);
        void Dishupdates(DishMentBean bean);
    }

    interface Presenter {
        void getDishBusinessList(String analyseFlag, String analyseStartTime, String analyseEndTime
                , String startTimeSlot, String endTimeSlot, String queryType);
    }

}
