/*
 * Base for screens that pair a layout with a presenter. onCreate adds the activity to
 * ActivityStack, sets the layout, status bar and view bindings, registers with EventBus when
 * asked, and creates the presenter before handing off to initViews; onDestroy undoes these steps.
 * As the BaseView, it shows toasts and one shared progress dialog, and opens other screens with a
 * single extra. It also gives presenters an AutoDispose converter that ends their streams when the
 * activity is destroyed.
 */
package com.solvivo.chaoshimerchants.base;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.ActivityStack;
import com.solvivo.chaoshimerchants.utils.StatusBarUtil;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import java.io.Serializable;
import java.util.concurrent.TimeUnit;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Activity基类。onCreate依次：设置布局、状态栏、绑定View、注册EventBus（子类要求时）、
 * 创建Presenter、initViews。
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity implements BaseView {

    /**
     * Null until createPresenter runs in onCreate, so it cannot be used from setStatusBar or from
     * anything else called before that point.
     */
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added to the shared stack so that finishAllAct can close it; onDestroy removes it again.
        ActivityStack.getActivityManager().addActivity(this);
        setContentView(getContentViewLayoutID());
        setStatusBar();
        // Binding needs the layout set just above; binding any earlier would find no views.
        unbinder = ButterKnife.bind(this);
        if (isregisterEventBus()) {
            try {
                EventBus.getDefault().register(this);
            } catch (EventBusException e) {
                // 页面要求注册却没有@Subscribe方法时，没有要收的事件
            }
        }
        // Created just before initViews, so initViews can already send requests through the
        // presenter.
        mPresenter = createPresenter();
        initViews(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Asked again here, so the subclass must return the same value it returned in onCreate.
        if (isregisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
        ActivityStack.getActivityManager().removeActivity(this);
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract P createPresenter();

    /**
     * 是否注册EventBus；返回true而没有@Subscribe方法的子类不注册，也不报错
     */
    protected abstract boolean isregisterEventBus();

    /**
     * 状态栏：默认白底深色图标，与白色标题栏一致
     */
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, ContextCompat.getColor(this, R.color.white));
        StatusBarUtil.setLightMode(this);
    }

    /**
     * 设置标题栏：布局中的TitleToolbar(id toolbar)显示标题、背景色，返回键关闭当前页
     */
    protected void setToolBar(String title, int colorRes) {
        // The layout must hold a TitleToolbar with id toolbar; otherwise getToolbar returns null
        // and the next call throws NullPointerException.
        TitleToolbar toolbar = getToolbar();
        toolbar.setTitle(title);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, colorRes));
        toolbar.setNavigationOnClickListener(v -> finish());
    }

    protected TitleToolbar getToolbar() {
        return findViewById(R.id.toolbar);
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getHostActivity() {
        return this;
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every type shows the same MProgressDialog, and
        // dismissLoading closes it.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    public void showMsg(String msg, int type) {
        toast(msg);
    }

    /**
     * Does nothing unless a subclass overrides it.
     */
    @Override
    public void onError(int type) {
    }

    /**
     * The extra goes under Constant.KEY ("data"); a null extra starts the activity without one.
     */
    @Override
    public void startAct(Class clazz, Serializable extra) {
        Intent intent = new Intent(this, clazz);
        if (extra != null) {
            intent.putExtra(Constant.KEY, extra);
        }
        startActivity(intent);
    }

    @Override
    public void finishAct() {
        finish();
    }

    @Override
    public void finishAllAct() {
        ActivityStack.getActivityManager().finishAllActivity();
    }

    /**
     * Requests are disposed when the activity is destroyed, wherever in its lifecycle they start.
     */
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * An SMS code was sent: the button is locked for 60 seconds and counts down.
     */
    protected void countDownCode(TextView getCode) {
        // Disabled first, so no new code can be requested while the countdown runs.
        getCode.setEnabled(false);
        // Emits 0 through 59, the first at once and then one per second, so the text runs from 60s
        // down to 1s; completion after the last value re-enables the button. If the activity is
        // destroyed first, the stream is disposed and completion never runs. Errors are ignored.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(this.<Long>bindAutoDispose())
                .subscribe(i -> getCode.setText((60 - i) + "s后重新获取"), e -> { }, () -> {
                    getCode.setEnabled(true);
                    getCode.setText("重新获取");
                });
    }

    @Override
    public void startParcelableAct(Class clazz, Parcelable extra) {
        Intent intent = new Intent(this, clazz);
        if (extra != null) {
            // Stored under Constant.KEY_PAR; a null extra starts the activity without one.
            intent.putExtra(Constant.KEY_PAR, extra);
        }
        startActivity(intent);
    }

    /**
     * The string goes under Constant.KEYSTRING ("dataString"), which the opened screens read.
     */
    @Override
    public void startActString(Class clazz, String extra) {
        Intent intent = new Intent(this, clazz);
        // Unlike the two methods above, this one puts the string even when it is null.
        intent.putExtra(Constant.KEYSTRING, extra);
        startActivity(intent);
    }
}
