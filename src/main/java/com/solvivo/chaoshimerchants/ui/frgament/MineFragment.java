/*
 * Account page showing the shop's real name, the logged-in user's name and role, and a phone
 * formatted by AppUtils.settingphone. It offers a voice toggle, about, agreement, update check and
 * logout. initViews reads two flags from the "_preferences_init" preferences, sets the version
 * label and voice icon, wires throttled clicks and asks MinePresenter for shop info. The presenter
 * answers through upDateShopInfo and refreshComplete. The update path checks the stored flag, the
 * network type and storage permission before starting DownloadService with a stored URL.
 */
package com.solvivo.chaoshimerchants.ui.frgament;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseDialogFragment;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.MineDetailsBean;
import com.solvivo.chaoshimerchants.event.ChangePhoneEvent;
import com.solvivo.chaoshimerchants.ui.frgament.contract.MineContract;
import com.solvivo.chaoshimerchants.ui.frgament.presenter.MinePresenter;
import com.solvivo.chaoshimerchants.update.DownloadService;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.AppUtils;
import com.solvivo.chaoshimerchants.utils.NetworkUtils;
import com.solvivo.chaoshimerchants.utils.RuntimeRationale;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.utils.Util;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MessageDialogFragment;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.ScrollViewFinal;
import com.jakewharton.rxbinding2.view.RxView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的Fragment
 */
public class MineFragment extends BaseFragment<MinePresenter> implements MineContract.View {


    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.scroll_view_final)
    ScrollViewFinal sv;
    @BindView(R.id.mine_account)
    TextView account;
    @BindView(R.id.mine_company_name)
    TextView companyName;
    @BindView(R.id.mine_account_type)
    TextView accountType;
    @BindView(R.id.mine_phone)
    TextView phone;
    /**
     * 修改手机号码
     */
    @BindView(R.id.mine_change_phone)
    LinearLayout changePhone;
    /**
     * 修改密码
     */
    @BindView(R.id.mine_change_pwd)
    LinearLayout changePwd;
    /**
     * 语音播报
     */
    @BindView(R.id.mine_voice_image)
    ImageView voiceImage;
    /**
     * 关于我们
     */
    @BindView(R.id.mine_about)
    LinearLayout about;
    /**
     * 使用协议
     */
    @BindView(R.id.mine_agreement)
    LinearLayout agreement;
    /**
     * 检查更新
     */
    @BindView(R.id.mine_version_layout)
    LinearLayout versionLayout;
    /**
     * 版本号
     */
    @BindView(R.id.mine_version_name)
    TextView versionName;
    /**
     * 退出登录
     */
    @BindView(R.id.mine_login_out)
    TextView loginOut;


    /**
     * "0" shows the open voice icon and "1" the closed one. setVoiceSpeak keeps this field in step
     * with the "sp_voice_speak" preference.
     */
    private String mVoiceSpeak = "0";
    /**
     * Any value other than "0" makes the version row start the download flow, while "0" only shows
     * a toast.
     */
    private String mNeedsUpdate = "0";

    public static MineFragment getInstance() {
        return new MineFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        //横向滑动时禁止下拉刷新
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        // Both reads fall back to "0" when the key is absent, which means the open voice icon and
        // no update.
        mNeedsUpdate = SPUtils.getInstance("_preferences_init").getString("sp_needs_update", "0");
        mVoiceSpeak = SPUtils.getInstance("_preferences_init").getString("sp_voice_speak", "0");
        SPUtils.getInstance("_preferences_init").getString("sp_needs_version");

        // The version name gets a "V" prefix, so a version name of 1.2.0 shows as V1.2.0.
        versionName.setText("V"+ Util.getVersionName());
        //语音播报背景的判断
        if ("0".equals(mVoiceSpeak)) {
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
        } else {
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
        }

        // A pull reloads shop info, and the presenter's refreshComplete callback stops the header.
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getShopInfo();
            }
        });

        // Each row uses throttleFirst, so taps within one second of the first are dropped.
        RxView.clicks(voiceImage)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> setVoiceSpeak());

        RxView.clicks(about)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toAbout());

        RxView.clicks(agreement)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toAgreement());

        RxView.clicks(loginOut)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> loginOutDialog());

        RxView.clicks(versionLayout)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o ->isUpDate());

        // Initial load without any pull gesture.
        mPresenter.getShopInfo();
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    protected boolean isregisterEventBus() {
        // Returning true asks the base class for EventBus registration, which onChangePhoneEvent
        // needs.
        return true;
    }

    @Override
    public void upDateShopInfo(MineDetailsBean shopDetailsBean) {
        account.setText(shopDetailsBean.getRealName());
        companyName.setText(AccountHelper.getUser().getUserName());
        accountType.setText(AccountHelper.getUser().getRoleName());
        // The two click handlers below capture the phone from the bean passed in here, so they
        // pass on the number from this response.
        phone.setText(AppUtils.settingphone(shopDetailsBean.getPhone()));
        //修改手机号
        RxView.clicks(changePhone)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toChangePhone(shopDetailsBean.getPhone()));
        //修改密码
        RxView.clicks(changePwd)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> mPresenter.toChangePwd(shopDetailsBean.getPhone()));

    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * After the phone is changed elsewhere, reloading shop info shows the new number and rewires
     * the rows with it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangePhoneEvent(ChangePhoneEvent event) {
        mPresenter.getShopInfo();
    }

    /**
     * Flips between "0" and "1", swaps the icon to match and writes the new value at once, so the
     * choice is kept for later launches.
     */
    private void setVoiceSpeak() {
        if ("0".equals(mVoiceSpeak)) {
            voiceImage.setImageResource(R.mipmap.ic_voice_close);
            mVoiceSpeak = "1";
        } else {
            voiceImage.setImageResource(R.mipmap.ic_voice_open);
            mVoiceSpeak = "0";
        }
        SPUtils.getInstance("_preferences_init").put("sp_voice_speak", mVoiceSpeak);

    }

    /**
     * Logout runs only after the user confirms. The dialog is dismissed before the presenter
     * receives the logout view.
     */
    private void loginOutDialog() {
        CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setSureOrder("提示", "退出登录?", () -> {
            dialog.dismiss();
            mPresenter.toLoginOut(loginOut);
        });
        dialog.show();
    }

    /**
     * 是否需要更新
     */
    private void isUpDate() {
        /**更新app的的依据*/
        if ("0".equals(mNeedsUpdate)) {
            ToastUtils.showShort("暂无版本更新");
        } else {
            // Off Wi-Fi the user must confirm in a dialog first, while on Wi-Fi the request starts
            // at once. Both paths ask for the storage permission group.
            if (!NetworkUtils.isWifiConnected()) {
                new MessageDialogFragment().setCancelableDailog(true)
                        .setMessage("当前非wifi环境，是否升级？")
                        .setPositiveListener(new MessageDialogFragment.PositiveListener() {
                            @Override
                            public void onClick(BaseDialogFragment dialog) {
                                dialog.dismiss();
                                requestPermission(Permission.Group.STORAGE);

                            }
                        }).show(getChildFragmentManager(), MessageDialogFragment.class.getSimpleName());
            } else {
                requestPermission(Permission.Group.STORAGE);
            }
        }
    }


    /**
     * 申请权限
     */
    private void requestPermission(String... permission) {
        AndPermission.with(this)
                .runtime()
                .permission(permission)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showShort("正在下载中...");
                        // The toast shows even when a download is already running, and this flag
                        // check then stops a second service start.
                        if (DownloadService.isDownload) {
                            return;
                        }
                        /**
                         * 下载
                         */
                        String updateUrl = SPUtils.getInstance("_preferences_init").getString("sp_update_url");
                        DownloadService.startService(getActivity(), updateUrl);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(@NonNull List<String> permissions) {
                        // A denial always shows the failure toast. The permission dialog follows
                        // only when a permission has been denied for good.
                        ToastUtils.showShort(getString(R.string.failure));
                        if (AndPermission.hasAlwaysDeniedPermission(getActivity(), permissions)) {
                            showPermissionDialog(getActivity(), permissions);
                        }
                    }
                })
                .start();
    }
}
