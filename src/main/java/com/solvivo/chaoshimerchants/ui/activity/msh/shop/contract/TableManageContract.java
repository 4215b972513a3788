/*
 * Declares the view and presenter pair for table management. The presenter lists tables as a
 * refresh or as a next page, creates a table from a name and a people count, and deletes tables
 * named in one id-list string. The view gets list pages, errors, paging state, the created table's
 * values and a delete signal.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;

import java.util.List;

public interface TableManageContract {

    interface View extends BaseView {
        void update(List<TableNumberBean> data);
        void upDateError(boolean isRefresh);
        void refreshComplete();
        void loadMoreComplete();
        void hasLoadMore(boolean hasMore);
        /**
         * Gets back the table number and person count that createTable sent.
         */
        void insertTable(String tableNumber,String personNumber);
        void deleteSuccess();

    }

    interface Presenter {
        void getTableList(boolean isRefresh);
        void createTable(String name, String peopleNum);
        void delectTable(String tableIdList);
    }
}
