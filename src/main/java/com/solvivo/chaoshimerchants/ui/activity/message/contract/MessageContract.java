/*
 * The activity drives paging through getNoticeList. The presenter answers through the View
 * callbacks: update with the whole list, hasLoadMore, then the completion or error calls that stop
 * the indicators.
 */
package com.solvivo.chaoshimerchants.ui.activity.message.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.MessageBean;

import java.util.List;

/**
 * Contract for the paged notice list.
 */
public interface MessageContract {
    interface View extends BaseView {
        void refreshComplete();

        void loadMoreComplete();

        void hasLoadMore(boolean hasLoadMore);

        void upDateError(boolean isRefresh);

        void update(List<MessageBean> list);
    }

    interface Presenter {
        void getNoticeList(boolean isRefresh);
    }
}
