/*
 * Base for dialogs built from a layout. onCreateDialog removes the title and applies the
 * outside-touch flag; onCreateView inflates and binds the layout; onViewCreated registers with
 * EventBus when asked and creates the presenter before initViews. onStart makes the window
 * transparent and sizes it, and onDestroyView unregisters and unbinds.
 */
package com.solvivo.chaoshimerchants.base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * DialogFragment基类：无标题、透明窗口背景，宽度取getDialogWidth()。
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Created in onViewCreated, so it is still null inside onCreateDialog and onCreateView.
     */
    protected BasePresenter mPresenter;
    private Unbinder unbinder;
    /**
     * 点击外部是否关闭，随setCancelableBackAndScreen设置
     */
    private boolean cancelableOnTouchOutside = true;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature must be requested before the dialog gets its content, so it is done
        // here, as the dialog is created.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Reading the field here lets a setCancelableBackAndScreen call made before show take
        // effect once the dialog exists.
        dialog.setCanceledOnTouchOutside(cancelableOnTouchOutside);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentViewLayoutID(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isregisterEventBus()) {
            EventBus.getDefault().register(this);
        }
        mPresenter = createPresenter();
        initViews(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // Transparent, so the window draws no background of its own behind the layout.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The width comes from getDialogWidth, in pixels; for example, a subclass returning
        // getWindowWidth(getActivity()) * 4 / 5 on a 1080-pixel-wide screen gets 864. The height
        // always wraps the content.
        window.setLayout(getDialogWidth(), WindowManager.LayoutParams.WRAP_CONTENT);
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

    protected abstract BasePresenter createPresenter();

    protected abstract boolean isregisterEventBus();

    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 对话框宽度（像素），默认包裹内容
     */
    public int getDialogWidth() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 窗口宽度（像素）
     */
    public int getWindowWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 返回键和点击外部是否可以关闭对话框；可在show之前调用
     */
    public void setCancelableBackAndScreen(boolean cancelable) {
        setCancelable(cancelable);
        cancelableOnTouchOutside = cancelable;
        // Before the dialog is created, getDialog returns null, and the field carries the value
        // into onCreateDialog. setCancelable covers the back key in either case.
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(cancelable);
        }
    }
}
