/*
 * Lists the corp's dishes page by page with name, type and status filters, changes a dish's price
 * or listing status, and loads the dish type list. List results build up in list, and pageIndex
 * tracks the next page. The price and status updates report success with the row position they
 * were given. When either update fails with code "52", the dish list is reloaded from page 1 with
 * no filters. Dish types are collected in typeBeans, apart from the dish list.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.bean.DishBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.DishManageContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class DishManagePresenter extends BasePresenter<DishManageContract.View> implements DishManageContract.Presenter {
    /**
     * Dishes from every page received since the last refresh; the view gets this same list object
     * on each update.
     */
    List<DishBean> list = new ArrayList<>();
    /**
     * Filled by getDishTypeList and only ever appended to, so each successful call adds the
     * returned types after those already held.
     */
    List<DishTypeBean> typeBeans = new ArrayList<>();
    /**
     * Next page for a load-more; advanced only after a successful list response.
     */
    private int pageIndex = 1;

    public DishManagePresenter(DishManageContract.View view) {
        super(view);
    }

    @Override
    public void getList(boolean isRefresh, String dishName, String dishTypeId, String status) {

        // A refresh asks for page 1. Otherwise the page after the last success is requested.
        // dishName, dishTypeId and status are passed through unchanged and may be null, as the
        // code "52" reload passes. A null or empty corp id is sent as "".
        RequestBody param = PackagePostData.queryDishListForCorp(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ? "": AccountHelper.getUser().getCorpId(), isRefresh ? 1 : pageIndex, Constant.PAGESIZE, dishName, dishTypeId, status);
        RetrofitManager.create(MshApi.class).queryDishListForCorp(param)
                .compose(RxUtils.<CommonDataList<DishBean>>apiChildTransformer())
                .as(mView.<CommonDataList<DishBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<DishBean> dishList) {

                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(dishList.getDataList());

                        mView.update(list);
                        // Load-more stays enabled only for a full page.
                        mView.hasLoadMore(dishList.getDataList().size() == Constant.PAGESIZE);

                        // An empty first page finishes only the refresh indicator, a non-empty one
                        // finishes load-more too, and later pages finish only load-more.
                        if (pageIndex == 1) {
                            if (dishList.getDataList().size() != 0) {
                                mView.refreshComplete();
                                mView.loadMoreComplete();
                            } else {
                                mView.refreshComplete();
                            }
                        } else {
                            mView.loadMoreComplete();
                        }
                        // After a refresh this becomes 2, the page the next load-more requests.
                        pageIndex++;
                    }

                    @Override
                    public void onError(ApiException e) {
                        mView.upDateError(isRefresh);
                    }
                });

    }

    /**
     * position is not sent to the server; it and the requested price are handed back unchanged to
     * setPriceInfo on success.
     */
    @Override
    public void setPrice(int position,String dishId,String price) {

        RequestBody param = PackagePostData.updateDishPrice(dishId,price);
        RetrofitManager.create(MshApi.class).updateDishPrice(param)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        mView.setPriceInfo(position,price);
                    }

                    @Override
                    public void onError(ApiException e) {

                        // A "52" failure runs getList as a refresh with null filters, which clears
                        // list and restarts at page 1 once it succeeds; other codes get no further
                        // handling in this method.
                        if(e.getCode().equals("52") ){
                            getList(true, null, null, null);
                        }
                    }
                });


    }
//是不可以上架或下架
    @Override
    public void isUpdateStatus(int position,String dishId,String status) {

        RequestBody param = PackagePostData.updateDishStatus(dishId,status);
        RetrofitManager.create(MshApi.class).updateDishStatus(param)
                .compose(RxUtils.<Object>apiChildTransformer())
                .as(mView.<Object>bindAutoDispose())
                .subscribe(new ApiObserver<Object>(mView,true,true) {
                    @Override
                    public void onNext(Object o) {
                        // The status sent is echoed back with the position rather than read from
                        // the response.
                        mView.isUpdate(position,status);

                    }

                    @Override
                    public void onError(ApiException e) {
                        // Same "52" reload as for the price change.
                        if(e.getCode().equals("52")){
                            getList(true, null, null, null);
                        }
                    }
                });
    }

    @Override
    public void getDishTypeList(String corpId) {
        // corpId is used as passed in, whereas getList reads it from the logged-in user.
        RequestBody param = PackagePostData.queryDishTypeList(corpId);
        RetrofitManager.create(MshApi.class).queryDishTypeList(param)
                .compose(RxUtils.<CommonDataList<DishTypeBean>>apiChildTransformer())
                .as(mView.<CommonDataList<DishTypeBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<DishTypeBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<DishTypeBean> bean) {

                        // The view receives the requested corpId before typeBeans is extended,
                        // then the full collected type list.
                        mView.typeList(corpId);
                        typeBeans.addAll(bean.getDataList());

                        mView.typeName(typeBeans);
                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }


}
