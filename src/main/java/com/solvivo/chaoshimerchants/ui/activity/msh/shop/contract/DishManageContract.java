package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.DishBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;

import java.util.List;

/**
 * Contract for the paged dish list, status toggling and price setting.
 */
public interface DishManageContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<DishBean> list);

        void isUpdate(int status, String dishId);

        /**
         * The price is an int both here and in setPrice.
         */
        void setPriceInfo(int price, String dishId);
        void typeName(List<DishTypeBean> list);
        void typeList(String name);
    }

    interface Presenter {
        /**
         * Filters by type id and keyword; isRefresh true starts from the first page.
         */
        void getList(boolean isRefresh, String shopId,String typeId,String keyword);

        void isUpdateStatus(int status, String dishId, String shopId);

        void setPrice(int price,String dishId , String shopId);
        void getDishTypeList(String shopId);
    }
}
