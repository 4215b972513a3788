/*
 * Drives the home screen. It opens the message screen and runs two independent requests, one for
 * the notice count and one for today's summary, each keyed by the signed-in user's corp id. The
 * results go to separate view callbacks, but both failures call the same upDateError, so the view
 * cannot tell which request failed.
 */
package com.solvivo.chaoshimerchants.ui.frgament.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.MessageNumberBean;
import com.solvivo.chaoshimerchants.bean.TodayDataBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.message.MessageAct;
import com.solvivo.chaoshimerchants.ui.frgament.contract.HomeContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import okhttp3.RequestBody;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    public HomePresenter(HomeContract.View view) {
        super(view);
    }

    @Override
    public void toMessage() {
        // Starts MessageAct with no extra data.
        mView.startAct(MessageAct.class,null);
    }

    @Override
    public void getMessageCount() {
        // A null or empty corp id is sent as an empty string rather than as null.
        RequestBody param = PackagePostData.queryNoticeNum(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryNoticeNum(param)
                .compose(RxUtils.<MessageNumberBean>apiChildTransformer())
                .as(mView.<MessageNumberBean>bindAutoDispose())
                .subscribe(new ApiObserver<MessageNumberBean>(mView,true,true) {
                    @Override
                    public void onNext(MessageNumberBean messageNumberBean) {
                        mView.upDateMessage(messageNumberBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        // This shares the no-argument error callback with getTodayData, so a
                        // failure here looks the same to the view.
                        mView.upDateError();
                    }
                });
    }

    @Override
    public void getTodayData() {
        // The corp id rule matches getMessageCount: a null or empty id becomes an empty string.
        RequestBody param = PackagePostData.queryTodayDataView(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class)
                .queryTodayDataView(param)
                .compose(RxUtils.<TodayDataBean>apiChildTransformer())
                .as(mView.<TodayDataBean>bindAutoDispose())
                .subscribe(new ApiObserver<TodayDataBean>(mView,true,true) {
                    @Override
                    public void onNext(TodayDataBean todayDataBean) {
                        // The bean goes to the view as received, and no fields are checked here.
                        mView.upTodayData(todayDataBean);
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError();
                    }
                });
    }

}
