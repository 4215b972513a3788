/*
 * Pairs the home screen presenter with its view. The presenter opens messages and fetches the
 * notice count and today's figures, and the view receives each result or a shared error signal.
 */
package com.solvivo.chaoshimerchants.ui.frgament.contract;

import com.solvivo.chaoshimerchants.base.BaseView;
import com.solvivo.chaoshimerchants.bean.MessageNumberBean;
import com.solvivo.chaoshimerchants.bean.TodayDataBean;

public interface HomeContract {
    interface Presenter{
        void toMessage();

        void getMessageCount();

        void getTodayData();
    }

    interface View extends BaseView{
        void upDateMessage(MessageNumberBean messageNumberBean);

        void upDateError();

        void upTodayData(TodayDataBean todayDataBean);
    }
}
