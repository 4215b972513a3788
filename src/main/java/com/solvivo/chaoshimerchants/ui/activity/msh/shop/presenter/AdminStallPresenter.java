/*
 * Drives a paged stall list with refresh and load-more, plus status changes and deletion of single
 * stalls. getQueryStallList accumulates pages in list, with pageIndex holding the next page to
 * request, and both change only when a response arrives. The status and delete calls each post one
 * stall id, and when either fails with code "52" it falls back to a refresh of the list through
 * the same paging path.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.AdminStallBean;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AdminStallContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 *
 * 档口管理
 *
 */
public class AdminStallPresenter extends BasePresenter<AdminStallContract.View> implements AdminStallContract.Presenter {

    /**
     * All rows loaded since the last successful refresh; the view is given this same list object
     * each time.
     */
    List<AdminStallBean> list = new ArrayList<>();
    /**
     * Next page to request on load-more; starts at 1 and rises by one per successful response, so
     * after a refresh it becomes 2.
     */
    private int pageIndex = 1;

    public AdminStallPresenter(AdminStallContract.View mView) {
        super(mView);
    }


    //档口列表
    @Override
    public void getQueryStallList(boolean isRefresh, String stallName, String corpName, String stallStatus) {
        // An empty or null company id on the logged-in user is sent as an empty string.
        String myCorpId = "";
        if (StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())) {
            myCorpId = "";
        } else {
            myCorpId = AccountHelper.getUser().getCorpId();
        }
        // A refresh always asks for page 1 and load-more asks for pageIndex, with
        // Constant.PAGESIZE rows per page.
        RequestBody body = PackagePostData.queryStallList(myCorpId,isRefresh ? 1 : pageIndex, Constant.PAGESIZE, stallName,corpName,stallStatus,"4");
        RetrofitManager.create(MshApi.class)
                .queryStallList(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<AdminStallBean>>(mView, true, true) {

                    @Override
                    public void onNext(CommonDataList<AdminStallBean> stallList) {
                        // A refresh asks for page 1, and the list and pageIndex restart only when it
                        // arrives, so a failed refresh keeps the old rows and the next page.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(stallList.getDataList());
                        mView.update(list);
                        // A full page means more may follow: if PAGESIZE is 10, a page of 10 rows
                        // enables load-more and 7 rows disables it. When the total is an exact
                        // multiple of the page size, one more request comes back empty.
                        mView.hasLoadMore(stallList.getDataList().size() == Constant.PAGESIZE); //是否有下一页
                        // pageIndex is 1 both right after a refresh and on the very first plain
                        // load, so both take the first-page branch.
                        if (pageIndex == 1) {
                            //第一页
                            if (stallList.getDataList().size() != 0) { //有数据刷新完成，显示下一页
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException exception) {
                        // On a failed load-more pageIndex is not advanced, so a retry asks for the
                        // same page again.
                        mView.upDateError(isRefresh);
                    }
                });
    }

    //更改档口状态
    @Override
    public void isUpdateStatus(int position,String infoId, String status) {

    RequestBody body = PackagePostData.updateStallInfoStatus(infoId,status);
    RetrofitManager.create(MshApi.class)
            .updateStallInfoStatus(body)
            .compose(RxUtils.apiChildTransformer())
            .as(mView.bindAutoDispose())
            .subscribe(new ApiObserver<Object>(mView, true, true) {

                @Override
                public void onNext(Object o) {
                    // position is not sent to the server. It only goes back to the view along with
                    // the new status.
                    mView.isUpdate(position,status);
                }

                @Override
                public void onError(ApiException exception) {
                    // On code "52" the list is refreshed with all filters null, dropping any name,
                    // company or status filter the view had used.
                    if (exception.getCode().equals("52")) {
                      getQueryStallList(true,null, null, null);
                    }
                }
            });
    }

    //删除档口
    @Override
    public void getDeleteStallInfo(String infoId) {
        RequestBody body = PackagePostData.deleteStallInfo(infoId);
        RetrofitManager.create(MshApi.class)
                .deleteStallInfo(body)
                .compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView, true, true) {

                    @Override
                    public void onNext(Object object) {
                        // list is left untouched here; only the view is notified.
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(ApiException exception) {
                        if (exception.getCode().equals("52")) {
                            // This fallback refresh passes "4" as the status filter, unlike the
                            // null used after a failed status change.
                            getQueryStallList(true,null, null, "4");
                        }
                    }
                });
    }

}
