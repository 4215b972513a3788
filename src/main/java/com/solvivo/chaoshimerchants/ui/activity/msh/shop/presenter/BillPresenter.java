/*
 * Loads a paged list of catering bills for the view, confirms a single bill, and fetches a
 * balance-sheet text for a bill. Each method builds a request body with PackagePostData and sends
 * it through the MshApi service from RetrofitManager. The reply passes through
 * RxUtils.apiChildTransformer and the view's auto-dispose binding, and the result is reported on
 * mView. Bill list results build up in list across calls, and pageIndex records the next page to
 * request, so refresh and load-more calls share this state.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.BillBean;
import com.solvivo.chaoshimerchants.bean.BillcommentBean;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.BillContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class BillPresenter extends BasePresenter<BillContract.View> implements BillContract.Presenter {
    /**
     * Bills from every page received since the last refresh, in arrival order; the view gets this
     * same list object on each update.
     */
    List<BillBean> list = new ArrayList<>();
    /**
     * Next page for a load-more; only a successful response advances it, so a failed load-more
     * retries the same page.
     */
    private int pageIndex = 1;

    public BillPresenter(BillContract.View view) {
        super(view);
    }

    @Override
    public void getBillList(boolean isRefresh,String billDateStart,String billDateEnd,String status) {

        // Both dates must be non-null, since equals is called on them; the fixed placeholder label
        // shown before a date is chosen becomes "", so no bound is sent.
        if(billDateStart.equals("开始时间")){
            billDateStart = "";
        }
        if(billDateEnd.equals("结束时间")){
            billDateEnd = "";
        }
        // Example: after a refresh and then one load-more both succeed, pageIndex is 3, so the
        // next load-more asks for page 3 while a refresh still asks for page 1.
        RequestBody param = PackagePostData.queryCateringBillList(isRefresh ? 1 : pageIndex,Constant.PAGESIZE,billDateStart,billDateEnd,status);
        RetrofitManager.create(MshApi.class).queryCateringBillList(param)
                .compose(RxUtils.<CommonDataList<BillBean>>apiChildTransformer())
                .as(mView.<CommonDataList<BillBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<BillBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<BillBean> billList) {
                        // A refresh asks for page 1 and restarts the list and pageIndex when it
                        // arrives; a load-more asks for the page after the last one that loaded, and
                        // its page is appended in order.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(billList.getDataList());
                        mView.update(list);
                        // Load-more stays on only for a full page; a shorter or empty page ends
                        // it.
                        mView.hasLoadMore(billList.getDataList().size() == Constant.PAGESIZE);

                        // Checked after the refresh reset, so a refresh always finishes both
                        // indicators; later pages finish only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });
    }

    //确认
    @Override
    public void getConfirmBill(String billId) {

        RequestBody param = PackagePostData.updateConfirmBill(billId);
        RetrofitManager.create(MshApi.class).updateConfirmBill(param)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        // On success the view is only notified; the bill list is not reloaded
                        // here.
                        mView.ConfirmBillSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });

    }


    //获取文本显示
    @Override
    public void getTEXT(String billId) {

        // billId is not sent; it is handed back unchanged with the result. A null or empty corp id
        // is sent as "".
        RequestBody param = PackagePostData.checkBalanceSheet(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "": AccountHelper.getUser().getCorpId());
        RetrofitManager.create(MshApi.class).checkBalanceSheet(param)
                .compose(RxUtils.<BillcommentBean>apiChildTransformer())
                .as(mView.<BillcommentBean>bindAutoDispose())
                .subscribe(new ApiObserver<BillcommentBean>(mView,true,true) {
                    @Override
                    public void onNext(BillcommentBean billcommentBean) {

                        mView.upDataText(billcommentBean,billId);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
