/*
 * Base for fragments that pair a layout with a presenter and act as the BaseView. The presenter is
 * made once per fragment, in onCreate. The layout binding and EventBus registration follow the
 * view instead: they are made in onCreateView and onViewCreated and undone in onDestroyView, so a
 * fragment whose view is rebuilt binds and registers again each time. View calls go through the
 * host activity: loading uses one shared progress dialog, screens open with a single extra, and
 * finishAct closes the whole activity.
 */
package com.solvivo.chaoshimerchants.base;

import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.ActivityStack;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类。onCreate创建Presenter；onCreateView加载布局并绑定View；
 * onViewCreated注册EventBus（子类要求时）后调用initViews。EventBus随View注销。
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment implements BaseView {

    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Done in onCreate rather than with the view, so the same presenter is kept when only the
        // view is destroyed and rebuilt.
        mPresenter = createPresenter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        // A new Unbinder is kept for each view, replacing the previous one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isregisterEventBus()) {
            // Registration runs each time a view is created and is undone in onDestroyView, which
            // keeps the two balanced across view rebuilds.
            EventBus.getDefault().register(this);
        }
        initViews(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isregisterEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        unbinder.unbind();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract P createPresenter();

    /**
     * 是否注册EventBus，返回true的子类须有@Subscribe方法
     */
    protected abstract boolean isregisterEventBus();

    /**
     * 权限被永久拒绝时的提示，可跳转到应用设置页手动授予
     */
    protected void showPermissionDialog(FragmentActivity activity, List<String> permissions) {
        new AlertDialog.Builder(activity)
                .setMessage("已禁用权限，请手动授予")
                .setPositiveButton("设置", (dialog, which) -> {
                    // Opens this app's page in system settings, where the user can switch
                    // permissions on by hand; Cancel only closes the dialog.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + activity.getPackageName()));
                    startActivity(intent);
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void toast(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public Context getHostActivity() {
        // getActivity returns null while the fragment is not attached, so the loading and
        // navigation methods below need an attached fragment.
        return getActivity();
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored; every type shows the same MProgressDialog.
        MProgressDialog.showProgress(getActivity());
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
        Intent intent = new Intent(getActivity(), clazz);
        if (extra != null) {
            intent.putExtra(Constant.KEY, extra);
        }
        startActivity(intent);
    }

    @Override
    public void finishAct() {
        // Finishes the host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void finishAllAct() {
        ActivityStack.getActivityManager().finishAllActivity();
    }

    /**
     * Requests are disposed when the fragment is destroyed.
     */
    @Override
    public <X> AutoDisposeConverter<X> bindAutoDispose() {
        // Tied to the fragment's lifecycle, not its view's, so a stream can still deliver results
        // after onDestroyView and until onDestroy.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void startParcelableAct(Class clazz, Parcelable extra) {
        Intent intent = new Intent(getActivity(), clazz);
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
        Intent intent = new Intent(getActivity(), clazz);
        // The string is put even when it is null.
        intent.putExtra(Constant.KEYSTRING, extra);
        startActivity(intent);
    }
}
