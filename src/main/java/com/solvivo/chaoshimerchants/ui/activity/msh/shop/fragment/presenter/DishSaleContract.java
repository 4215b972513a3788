/*
 * Pairs the summary view's callbacks with the presenter's request method, which takes the same six
 * filter strings as the ranking contract.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.DishMentBean;

/**
 * 菜品销售汇总
 */
public interface DishSaleContract {

    interface View extends BaseView{
        /**
         * Takes no refresh flag, unlike the ranking view's error callback.
         */
        void upDateError();
        void refreshComplete();
        void loadMoreComplete();
        void hasLoadMore(boolean has);
        void Dishupdate(DishMentBean bean);
    }

    interface Presenter {
        void getDishBusinessList(String analyseFlag, String analyseStartTime, String analyseEndTime
                , String startTimeSlot, String endTimeSlot, String queryType);
    }

}
