package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;

import java.util.List;

/**
 * Presenter.createTable takes the name first.
 */
public interface TableManageContract {

    interface View extends BaseView {
        void update(List<TableNumberBean> data);
        void upDateError(boolean loadmore);
        void refreshComplete();
        void loadMoreComplete();
        void hasLoadMore(boolean hasMore);
        /**
         * peopleNum comes before name here, the reverse of createTable, so keep argument order
         * straight when passing values between them.
         */
        void insertTable(String peopleNum,String name);
        void deleteSuccess();

    }

    interface Presenter {
        void getTableList(boolean isLoadMore);
        void createTable(String name, String peopleNum);
        void delectTable(String shopTableId);
    }
}
