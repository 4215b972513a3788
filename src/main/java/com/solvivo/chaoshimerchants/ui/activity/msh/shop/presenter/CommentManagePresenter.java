/*
 * Loads the shop's catering comments page by page, filtered by order number, grade and a
 * creation-time range. Every page received since the last refresh is kept in list for the view.
 * The request carries the current user's corp id, and pageIndex holds the next page for a
 * load-more, advanced only when a response arrives.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter;

import com.solvivo.chaoshimerchants.api.MshApi;
import com.solvivo.chaoshimerchants.base.BasePresenter;
import com.solvivo.chaoshimerchants.bean.CommentBean;
import com.solvivo.chaoshimerchants.bean.CommonDataList;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.CommentManageContract;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

public class CommentManagePresenter extends BasePresenter<CommentManageContract.View> implements CommentManageContract.Presenter {
    List<CommentBean> list = new ArrayList<>();
    private int pageIndex = 1;

    public CommentManagePresenter(CommentManageContract.View view) {
        super(view);
    }

    @Override
    public void getCommentLis(boolean isRefresh,String orderNo,String grade,String createTimeStart,String createTimeEnd) {
        // createTimeStart and createTimeEnd must not be null, since equals is called on them; the
        // placeholder labels become "", so no time bound is sent.
        if(createTimeStart.equals("开始时间")){
            createTimeStart = "";
        }
        if(createTimeEnd.equals("结束时间")){
            createTimeEnd = "";
        }
        // A null or empty corp id is sent as ""; orderNo and grade pass through unchanged.
        RequestBody param = PackagePostData.queryCateringCommentList(isRefresh ? 1 : pageIndex, Constant.PAGESIZE,StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())? "": AccountHelper.getUser().getCorpId(),orderNo,grade,createTimeStart,createTimeEnd);
        RetrofitManager.create(MshApi.class).queryCateringCommentList(param)
                .compose(RxUtils.<CommonDataList<CommentBean>>apiChildTransformer())
                .as(mView.<CommonDataList<CommentBean>>bindAutoDispose())
                .subscribe(new ApiObserver<CommonDataList<CommentBean>>(mView,true,true) {
                    @Override
                    public void onNext(CommonDataList<CommentBean> commentList) {
                        // A refresh asks for page 1 and restarts the list and pageIndex when it
                        // arrives, so load-more pages are appended after earlier ones.
                        if (isRefresh) {
                            pageIndex = 1;
                            list.clear();
                        }
                        list.addAll(commentList.getDataList());
                        mView.update(list);
                        // A full page keeps load-more available; fewer items, including none, end
                        // it.
                        mView.hasLoadMore(commentList.getDataList().size() == Constant.PAGESIZE);
                        // After a refresh pageIndex is 1 here, so both indicators finish; a later
                        // page finishes only load-more.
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
                        // On failure list and pageIndex stay unchanged, so the next load-more
                        // requests the same page again.
                        mView.upDateError(isRefresh);
                    }
                });
    }
}
