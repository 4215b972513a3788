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

        void isUpdate(int position, String status);

        /**
         * The row position comes back with the price that was saved for it.
         */
        void setPriceInfo(int position, String priceNumber);
        void typeName(List<DishTypeBean> list);
        void typeList(String corpId);
    }

    interface Presenter {
        /**
         * Filters by dish name, type id and status; isRefresh true starts from the first page.
         */
        void getList(boolean isRefresh, String dishName,String dishTypeId,String status);

        void isUpdateStatus(int position, String dishId, String status);

        void setPrice(int position,String dishId , String price);
        void getDishTypeList(String corpId);
    }
}
