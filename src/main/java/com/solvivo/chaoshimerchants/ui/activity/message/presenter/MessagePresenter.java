/*
 * Requests notice pages for the logged-in account's corpId and keeps every received row in one
 * list that it hands to the view. A refresh requests page one; load-more requests pageIndex, the
 * next page not yet received. Each arrival updates the list, the load-more flag and the
 * indicators, in that order, then moves the counter on.
 */
package com.solvivo.chaoshimerchants.ui.activity.message.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.MessageBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.message.contract.MessageContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * Pages the shop's notices into one growing list, with the same page counter rules as the other
 * lists: 1-based, reset on refresh, advanced only after a page arrives.
 */
public class MessagePresenter extends BasePresenter<MessageContract.View> implements MessageContract.Presenter {
    /**
     * Shared with the view through update. It is cleared and refilled in place, never replaced,
     * which lets the view simply notify its adapter.
     */
    List<MessageBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public MessagePresenter(MessageContract.View view) {
        super(view);
    }

    @Override
    public void getNoticeList(boolean isRefresh) {
        // A null or empty corpId is sent as an empty string. Example: after a refresh succeeds
        // pageIndex is 2, so the next load-more sends page 2, then page 3.
        RequestBody param = PackagePostData.queryNoticeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId(), isRefresh ? 1 : pageIndex, Constant.PAGESIZE);
        RetrofitManager.create(MshApi.class).queryNoticeList(param)
                .compose(RxUtils.<CommonDataList<MessageBean>>apiChildTransformer())
                .as(mView.<CommonDataList<MessageBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<MessageBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<MessageBean> data) {
                        // The old rows and page stay until the refreshed first page arrives.
                        if (isRefresh) {
                            list.clear();
                            pageIndex = 1;
                        }
                        list.addAll(data.getDataList());
                        mView.update(list);
                        // A full page means more may follow: with a page size of 10, a page of 10
                        // rows keeps load-more on and a page of 7 rows turns it off.
                        mView.hasLoadMore(data.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is still 1 only for the first page, so only then is the pull
                        // header stopped.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                        }
                        mView.loadMoreComplete();
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // pageIndex and the list are left as they were, so a retry asks for the
                        // same page.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
