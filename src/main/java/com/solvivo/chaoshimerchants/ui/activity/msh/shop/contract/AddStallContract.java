/*
 * Connects a stall form to its presenter. The presenter loads dish types for a corp id, creates or
 * edits a stall, or fetches one stall's detail. The view gets the type list in typeName, the
 * detail in Stallupdate and the server message in AddSuccess.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.AddStallTypeBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;

import java.util.List;

public interface AddStallContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void typeName(List<DishTypeBean> list);
        void updateStallInfo();

        void AddSuccess(String msg);
        void Stallupdate(AddStallTypeBean bean);
    }

    interface Presenter {
        void getDishTypeList(String corpId);

        /**
         * All stall fields travel as strings, including the category id.
         */
        void insertStallInfo(String stallName, String type, String categoryId, String msg);
        /**
         * Editing takes the stall's info id and has no type or message argument.
         */
        void updateStallInfo(String infoId, String stallName, String categoryId);
        /**
         * The fetched detail comes back through Stallupdate.
         */
        void getGueryStallInfoDetail(String stallId);
    }
}
