/*
 * Loads the store's table list page by page from the server, and sends table create and delete
 * requests, reporting each result back to the view. getTableList builds a request from the user's
 * corp id and a page number. Its observer merges each arriving page into the shared list and
 * pageIndex, then hands the whole list to the view. createTable and delectTable each send one
 * request and, on success, only call back the view. Every request is bound to the view's
 * auto-dispose, so it ends with the view.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.TableManageContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class TableManagePresenter extends BasePresenter<TableManageContract.View> implements TableManageContract.Presenter {
    /**
     * 桌号列表
     */
    private List<TableNumberBean> list = new ArrayList<>();
    /**
     * 当前页
     */
    private int pageIndex = 1;

    public TableManagePresenter(TableManageContract.View view) {
        super(view);

    }

    @Override
    public void getTableList(boolean isRefresh) {
        // An empty or null corp id is sent as an empty string rather than null.
        String corpId = StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "" : AccountHelper.getUser().getCorpId();
        // A refresh always asks for page 1; otherwise pageIndex, the next page not yet loaded, is
        // asked for.
        RequestBody param = PackagePostData.selectTableQrcodeList(corpId,isRefresh ? 1 : pageIndex, Constant.PAGESIZE);
        RetrofitManager.create(MshApi.class).selectTableQrcodeList(param).compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose()).subscribe(new ApiObserver<CommonDataList<TableNumberBean>>(mView, true, true) {
                    @Override
                    public void onNext(CommonDataList<TableNumberBean> tableListBean) {
                        // A refresh asks for page 1. The list and pageIndex restart only when it
                        // arrives, so a failed refresh keeps the rows already shown and the next page.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(tableListBean.getDataList());
                        mView.update(list);
                        // More is offered only when a full page came back. A shorter page ends
                        // paging, while a full last page still allows one more request.
                        mView.hasLoadMore(tableListBean.getDataList().size() == Constant.PAGESIZE);
                        // pageIndex is 1 after a refresh or on the first load, so both the
                        // pull-to-refresh and load-more indicators are stopped; later pages stop
                        // only load-more.
                        if (pageIndex == 1) {
                            mView.refreshComplete();
                            mView.loadMoreComplete();
                        } else {
                            mView.loadMoreComplete();
                        }
                        // Moves to the next page: a refresh asks for page 1 and leaves 2, and the
                        // following load-more asks for 2 and leaves 3.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        // The flag tells the view whether a refresh or a load-more failed; list
                        // and pageIndex stay as they were.
                        mView.upDateError(isRefresh);
                    }
                });
    }

    @Override
    public void createTable(String tableNumber,String tablePeopleCount) {
        RequestBody param = PackagePostData.insertTableQrcode(tableNumber,tablePeopleCount);
        RetrofitManager.create(MshApi.class).insertTableQrcode(param).compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose()).subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        // On success the view gets the same number and people count that were
                        // sent, not values from the response.
                        mView.insertTable(tableNumber, tablePeopleCount);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    @Override
    public void delectTable(String tableIdList) {
        RequestBody param = PackagePostData.deleteTableList(tableIdList);
        RetrofitManager.create(MshApi.class).deleteTableList(param).compose(RxUtils.apiChildTransformer())
                .as(mView.bindAutoDispose()).subscribe(new ApiObserver<Object>(mView, true, true) {
                    @Override
                    public void onNext(Object o) {
                        mView.deleteSuccess();
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }
}
