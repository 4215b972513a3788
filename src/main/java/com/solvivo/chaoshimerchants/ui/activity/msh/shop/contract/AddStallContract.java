package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.AddStallTypeBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;

import java.util.List;

/**
 * Contract for creating and editing a stall.
 */
public interface AddStallContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        /**
         * Dish types shown when picking a stall's type.
         */
        void typeName(List<DishTypeBean> list);
        void updateStallInfo();

        void AddSuccess(String msg);
        void Stallupdate(AddStallTypeBean bean);
    }

    interface Presenter {
        void getDishTypeList(String shopId);

        /**
         * All stall fields travel as strings, including the image URL.
         */
        void insertStallInfo(String stallName, String stallType, String stallImgUrl, String stallDesc);
        void updateStallInfo(String shopType, String stallId, String stallImgUrl);
        void getGueryStallInfoDetail(String stallId);
    }
}
