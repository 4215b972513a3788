/*
 * Decides which screen follows app launch. On Android 6.0 and later it checks the storage,
 * phone-state and camera permissions and asks for them if any are missing. When that request
 * returns, granted or denied, or when nothing was missing, it opens the login screen if no user id
 * is stored and the main screen otherwise, then finishes itself. Below 6.0 it routes at once
 * through next(). init(token) posts the token to the init endpoint: a result goes to
 * onInitSuccess, which routes and then stores the init data, and a failure falls back to next().
 */
package com.solvivo.chaoshimerchants.ui.activity.login;

import android.Manifest;
import android.app.AlertDialog;
import android.arch.lifecycle.Lifecycle;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.SplashBean;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.login.contract.SplashContract;
import com.solvivo.chaoshimerchants.ui.activity.login.presenter.SplashPresenter;
import com.solvivo.chaoshimerchants.ui.activity.main.MainAct;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EncodeUtils;
import com.solvivo.chaoshimerchants.utils.InitHelper;
import com.solvivo.chaoshimerchants.utils.LocationHelper;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.utils.ServiceHelper;
import com.igexin.sdk.PushManager;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.SplashView {
    private static final int REQUEST_CODE_PERMISSION_MULTI = 300;
    private static final int REQUEST_CODE_SETTING = 301;
    /**
     * Request code passed to requestPermissions. onRequestPermissionsResult ignores callbacks with
     * any other code, so both uses must keep the same value.
     */
    private final int mRequestCode = 100;
    /**
     * Permissions checked and requested, in this order. In the result callback, each grantResults
     * index lines up with the array that was passed to requestPermissions.
     */
    String[] permissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA};
    /**
     * Rebuilt on each initPermission call to hold only the permissions not yet granted. Only its
     * size is read, to decide whether to ask.
     */
    List<String> mPermissionList = new ArrayList<>();
    /**
     * Built lazily on the first showPermissionDialog call, then reused.
     */
    AlertDialog mPermissionDialog;
    /**
     * Package name used to build the package: URI for the app-details settings screen that the
     * permission dialog opens.
     */
    String mPackName = "com.huawei.sampleuser.weixinasr";
    @BindView(R.id.image_splash_image)
    ImageView imageSplashImage;

    @Override
    protected int getContentViewLayoutID() {
        // Before API 21 the default status bar is kept. From 21 on, the bar is made transparent
        // before the layout id is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // LAYOUT_FULLSCREEN with LAYOUT_STABLE lets the content draw behind the status bar, so
            // the splash layout reaches the top edge.
            window.getDecorView().setSystemUiVisibility(

                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // 设置状态栏颜色
            window.setStatusBarColor(Color.TRANSPARENT);
        }

        return R.layout.activity_splash;
    }

    @Override
    protected void initViews(Bundle saveInstanceState) {
        // The push SDK gets the application context rather than this activity, because the
        // activity finishes as soon as routing is done.
        PushManager.getInstance().initialize(this.getApplicationContext());
        // Runtime permissions exist only from API 23. Below that they are granted at install time,
        // so the app routes straight away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission();
        } else {
            next();
        }
    }


    /**
     * android 6.0 以上需要动态申请权限
     */
    private void initPermission() {

        // The list is a field, so without this clear a repeated call would keep entries from an
        // earlier check.
        mPermissionList.clear();//清空已经允许的没有通过的权限
        //逐个判断你要的权限是否已经通过
        for (int i = 0; i < permissions.length; i++) {
            if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(permissions[i]);//添加还未授予的权限
            }
        }
        //申请权限
        if (mPermissionList.size() > 0) {//有权限没有通过，需要申请
            // The whole permissions array is requested, not only the missing ones. The answer
            // arrives in onRequestPermissionsResult under mRequestCode.
            ActivityCompat.requestPermissions(this, permissions, mRequestCode);
        } else {
            //说明权限都已经通过，可以做你想做的事情去
            Intent intent;
            // TextUtils.isEmpty treats null and "" alike, so any missing user id sends the user to
            // LoginAct.
            if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                intent = new Intent(this, LoginAct.class);
            } else {
                intent = new Intent(this, MainAct.class);
            }
            // ServiceHelper receives the intent before startActivity, so anything it sets on the
            // intent goes with the launch.
            ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
            startActivity(intent);
            // Finishing takes the splash screen off the back stack, so Back from the next screen
            // does not come back here.
            finish();

        }
    }

    /**
     * 当权限请求回调
     *
     * @param requestCode  请求码
     * @param grantResults 请求返回值  授权或拒绝
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A single denied entry sets this. For example, {GRANTED, DENIED, GRANTED} gives true. An
        // empty grantResults leaves it false, and the all-granted branch runs.
        boolean hasPermissionDismiss = false;//有权限没有通过
        // Callbacks with another request code do nothing, and the splash screen stays up.
        if (mRequestCode == requestCode) {
            for (int i = 0; i < grantResults.length; ++i) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    hasPermissionDismiss = true;
                }
            }
            //如果有权限没有被允许
            if (hasPermissionDismiss) {
                Intent intent;
                if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                    intent = new Intent(this, LoginAct.class);
                } else {
                    intent = new Intent(this, MainAct.class);
                }
                ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
                startActivity(intent);
                finish();
            } else {
                //全部权限通过，可以进行下一步操作。。。
                Intent intent;
                if (TextUtils.isEmpty(AccountHelper.getUserId())) {
                    intent = new Intent(this, LoginAct.class);
                } else {
                    intent = new Intent(this, MainAct.class);
                }
                ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
                startActivity(intent);
                finish();

            }
        }

    }

    /**
     * 不再提示权限时的展示对话框
     */
    private void showPermissionDialog() {
        // Built once. Later calls only show the same dialog again.
        if (null == mPermissionDialog) {
            mPermissionDialog = new AlertDialog.Builder(this)
                    .setMessage("已禁用权限，请手动授予")
                    .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();

                            Uri packageURI = Uri.parse("package:" + mPackName);
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            startActivity(intent);
                        }
                    })
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelPermissionDialog();
                        }
                    })
                    .create();
        }
        mPermissionDialog.show();
    }

    //关闭对话框
    private void cancelPermissionDialog() {
        // Called only from the dialog's own buttons, so the dialog has already been created by
        // then.
        mPermissionDialog.cancel();
    }


    /**
     * Left empty: the status bar is set up in getContentViewLayoutID instead.
     */
    @Override
    protected void setStatusBar() {
    }

    /**
     * The token is URL-encoded and sent as a JSON body. AutoDispose disposes the subscription at
     * ON_DESTROY, so a late reply does not reach a destroyed activity.
     */
    public void init(String token) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), EncodeUtils.urlEncode(token));
        RetrofitManager.create(LoginApi.class)
                .init(body)
                .compose(RxUtils.<SplashBean>apiChildTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<SplashBean>(this, true, true) {
                    @Override
                    public void onNext(SplashBean result) {
                        onInitSuccess(result);
                    }

                    @Override
                    public void onError(ApiException e) {
                        onInitError(e);
                    }
                });

    }

    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    public void onInitSuccess(SplashBean splashBean) {

        Intent intent;
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            intent = new Intent(this, LoginAct.class);
        } else {
            intent = new Intent(this, MainAct.class);
        }
        ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
        startActivity(intent);
        finish();

        InitHelper.init(splashBean);
        LocationHelper.getCityId();
        MyApplication.setPlatformCustomerPhone(splashBean.getPlatformCustomerPhone());
    }

    @Override
    public void onInitError(ApiException e) {
        next();
    }

    /**
     * Shared routing for devices below API 23 and for init failure: LoginAct if no user id is
     * stored, MainAct otherwise.
     */
    private void next() {
        Intent intent;
        if (TextUtils.isEmpty(AccountHelper.getUserId())) {
            intent = new Intent(this, LoginAct.class);
        } else {
            intent = new Intent(this, MainAct.class);
        }
        ServiceHelper.startAppMainActivitySetNoticeIntent(this, intent);
        startActivity(intent);
        finish();
    }


    private boolean isFirstLogin() {
        // The default of 1 means a missing key reads as a first login. Any other stored value
        // gives false.
        int postiton = SPUtils.getInstance("_preferences_init").getInt("version_key5", 1);
        if (postiton == 1) {
            return true;
        } else {
            return false;
        }

    }


}
