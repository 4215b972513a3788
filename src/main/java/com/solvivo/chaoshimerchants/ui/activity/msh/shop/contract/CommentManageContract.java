package com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.CommentBean;

import java.util.List;

/**
 * Contract for the paged comment list, filtered by order number, grade and time range.
 */
public interface CommentManageContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<CommentBean> list);
    }

    interface Presenter {
        /**
         * isRefresh true starts from the first page; false fetches the next.
         */
        void getCommentLis(boolean isRefresh, String orderNo, String grade, String createTimeStart, String createTimeEnd);
    }
}
