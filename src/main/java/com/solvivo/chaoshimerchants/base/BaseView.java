package com.solvivo.chaoshimerchants.base;

import android.content.Context;
import android.os.Parcelable;

import com.uber.autodispose.AutoDisposeConverter;

import java.io.Serializable;

/**
 * <P>Title:View层基类接口   </p>
 * <p>Description:所有接口方法都写在这里    </p>
 */

public interface BaseView {

    /**
     * Toast 提示信息
     */
    void toast(String msg);

    /**
     * 获取当前宿主
     */
    Context getHostActivity();

    /**
     * The loading, message and error callbacks take the type given to the request's ApiObserver.
     */
    void showLoading(int type);

    void dismissLoading(int type);

    void showMsg(String msg, int type);

    void onError(int type);

    /**
     * Starts an activity with a Serializable extra. Parcelable and String extras have their own
     * methods below.
     */
    void startAct(Class clazz, Serializable extra);

    void finishAct();

    void finishAllAct();

    /**
     * AutoDispose管理Presenter的生命周期
     */
    <X> AutoDisposeConverter<X> bindAutoDispose();

    void startParcelableAct(Class clazz, Parcelable extra);

    void startActString(Class clazz, String extra);

}
