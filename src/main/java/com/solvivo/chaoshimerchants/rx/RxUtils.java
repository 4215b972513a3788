/*
 * Provides the Rx transformer that unwraps HttpResult responses. It runs the request off the main
 * thread and delivers either the data or an ApiException carrying the server's code and msg.
 */
package com.solvivo.chaoshimerchants.rx;

import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.HttpResult;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {

    /**
     * 请求在io线程执行，结果回到主线程。code为"0"时发出data，否则以ApiException(code, msg)结束。
     */
    public static <T> ObservableTransformer<HttpResult<T>, T> apiChildTransformer() {
        // subscribeOn moves the request to the io scheduler, and observeOn after flatMap delivers
        // both data and errors on the main thread. RxJava 2 rejects null items, so a success
        // response whose data is null ends with a NullPointerException error rather than an item.
        return upstream -> upstream
                .subscribeOn(Schedulers.io())
                .flatMap(result -> "0".equals(result.getCode())
                        ? Observable.just(result.getData())
                        : Observable.<T>error(new ApiException(result.getCode(), result.getMsg())))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
