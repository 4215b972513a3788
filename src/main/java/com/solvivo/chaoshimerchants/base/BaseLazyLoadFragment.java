/*
 * Defers loadData until the fragment's view is set up and it is visible, then runs it once unless
 * a refresh is forced. setUserVisibleHint and onActivityCreated update the flags and both call
 * preLoadData, which alone decides whether to load; onInit is queued for the next idle moment
 * after onActivityCreated.
 */
package com.solvivo.chaoshimerchants.base;

import android.os.Bundle;
import android.os.Looper;
import android.os.MessageQueue;
import android.support.annotation.Nullable;
import android.util.Log;

public abstract class BaseLazyLoadFragment<P extends BasePresenter> extends BaseFragment<P> {

    protected boolean isViewInit = false;// 视图是否初始化
    protected boolean isVisible = false;//用户是否可见
    protected boolean isLoadData = false;//数据是否已加载

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        preLoadData(false);//提前加载
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewInit = true;
        if (getUserVisibleHint()) {
            isVisible = true;// 直接加到界面上的 Fragment 收不到 setUserVisibleHint
            preLoadData(false);
        }

        //闲时初始化数据
        Looper.myQueue().addIdleHandler(new MessageQueue.IdleHandler() {
            @Override
            public boolean queueIdle() {
                onInit();
                // Returning false drops the handler, so onInit runs once per onActivityCreated.
                return false;
            }
        });
    }

    /**
     * 提前加载
     */
    public void preLoadData(boolean isFresh) {
        // Skips only when data is already loaded and isFresh is false: a repeat preLoadData(false)
        // does nothing, while preLoadData(true) reloads.
        if (isViewInit && isVisible && !(isLoadData && !isFresh)) {
            loadData();
            isLoadData = true;
        }
    }

    protected  void onInit(){
        Log.e("Fragment", "onInit");
    }
    protected abstract void loadData();
}
