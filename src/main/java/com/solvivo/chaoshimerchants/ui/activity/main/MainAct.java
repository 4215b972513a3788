/*
 * Hosts the main screen, which holds three fragments in a pager whose swiping is turned off, so
 * only the bottom tab bar changes pages. On creation it sets up and starts an app-update check. On
 * every resume it checks the stored token with the server: if the server reports status "0" it
 * opens LoginAct, and otherwise it registers the push client id. EventBus events arrive on the
 * main thread. A logout event opens login, and a push message event queues a TinySyncExecutor task
 * that plays a tone chosen by the message type. Every branch of playBeep ends with
 * TinySyncExecutor.finish, either directly or from the completion listener.
 */
package com.solvivo.chaoshimerchants.ui.activity.main;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.ModelContract;
import com.solvivo.chaoshimerchants.ModelPresenter;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.api.LoginApi;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.AppUpdateBean;
import com.solvivo.chaoshimerchants.bean.QueryTokenValidBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.event.LoginOutEvent;
import com.solvivo.chaoshimerchants.event.TuiMessageEvent;
import com.solvivo.chaoshimerchants.http.ApiException;
import com.solvivo.chaoshimerchants.http.HttpResult;
import com.solvivo.chaoshimerchants.http.PackagePostData;
import com.solvivo.chaoshimerchants.http.RetrofitManager;
import com.solvivo.chaoshimerchants.rx.ApiObserver;
import com.solvivo.chaoshimerchants.rx.RxUtils;
import com.solvivo.chaoshimerchants.ui.activity.login.LoginAct;
import com.solvivo.chaoshimerchants.ui.frgament.HomeFragment;
import com.solvivo.chaoshimerchants.ui.frgament.MineFragment;
import com.solvivo.chaoshimerchants.ui.frgament.ShopFragment;
import com.solvivo.chaoshimerchants.update.ChWorker;
import com.solvivo.chaoshimerchants.update.InstallNotifier;
import com.solvivo.chaoshimerchants.update.NotificationDownloadCreator;
import com.solvivo.chaoshimerchants.update.Strategy;
import com.solvivo.chaoshimerchants.update.UpdateNotifier;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.ActivityStack;
import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.utils.RxVibrateTool;
import com.solvivo.chaoshimerchants.utils.SPUtils;
import com.solvivo.chaoshimerchants.utils.StatusBarUtil;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ThreadTask.BaseSyncTask;
import com.solvivo.chaoshimerchants.utils.ThreadTask.TinySyncExecutor;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.utils.Util;
import com.solvivo.chaoshimerchants.widget.CustomViewPager;
import com.solvivo.chaoshimerchants.widget.SpecialTab;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.io.IOException;
import java.util.ArrayList;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.lzh.framework.updatepluginlib.UpdateBuilder;
import org.lzh.framework.updatepluginlib.UpdateConfig;
import org.lzh.framework.updatepluginlib.base.FileChecker;
import org.lzh.framework.updatepluginlib.base.UpdateChecker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The presenter from createPresenter is built with this activity as its view. showLoading and
 * dismissLoading ignore the request code and drive one shared progress dialog.
 */
public class MainAct extends BaseActivity<ModelPresenter> implements ModelContract.View {
    @BindView(R.id.vp)
    CustomViewPager mCustomViewPager;
    @BindView(R.id.tab)
    PageNavigationView mTabLayout;
    private NavigationController navigationController;
    /**
     * Time in milliseconds of the last back press that only showed the exit hint. It starts at 0,
     * so the first press always falls outside the two-second window.
     */
    private long exitTime = 0;
    /**
     * Positions 0 to 2 hold the home, shop and mine pages, in the same order as the tabs added in
     * initViews. The adapter serves the pages from this list by position.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The update parser writes this from the response detail, and the update checker reads it
     * afterwards. "0" suppresses the update; any other value, including null, lets it go ahead.
     */
    private String needUpdate;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        mFragments.add(HomeFragment.getInstance());
        mFragments.add(ShopFragment.getInstance());
        mFragments.add(MineFragment.getInstance());
        // Each tab pairs an unchecked icon with a checked one; the labels read home, shop and
        // mine.
        navigationController = mTabLayout.custom()
                .addItem(newItem(R.mipmap.ic_home_false, R.mipmap.ic_home_true, "首页"))
                .addItem(newItem(R.mipmap.ic_shop_false, R.mipmap.ic_shop_true, "店铺"))
                .addItem(newItem(R.mipmap.ic_mine_false, R.mipmap.ic_mine_true, "我的"))
                .build();

        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        mCustomViewPager.setAdapter(pagerAdapter);

        // Linking the controller to the pager keeps the selected tab and the current page in step,
        // so the listener below adds no behaviour of its own.
        navigationController.setupWithViewPager(mCustomViewPager);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override
            public void onSelected(int index, int old) {
            }

            @Override
            public void onRepeat(int index) {

            }
        });

        //禁止左右滑动切换
        mCustomViewPager.setPagingEnabled(false);
        // The update check runs once per creation of the activity, while the token check runs on
        // every resume.
        updateService();

    }

    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.blue));
    }

    @Override
    protected void onNewIntent(Intent mIntent) {
        super.onNewIntent(mIntent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because this runs on every return to the foreground, a token the server reports as
        // status "0" sends the user to login as soon as the screen is shown again.
        queryTokenValid();
    }

    @Override
    public void showLoading(int requestCode) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int requestCode) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected ModelPresenter createPresenter() {
        return new ModelPresenter(this);
    }

    /**
     * A second press within 2000 ms of the previous hint exits. For example, presses at 10000 and
     * 11500 ms exit. Presses at 10000 and 12500 ms differ by 2500, so the second press only shows
     * the hint again and moves the window to start at 12500.
     */
    @Override
    public void onBackPressed() {
        long mTimeMillis = System.currentTimeMillis();
        if (mTimeMillis - exitTime < 2000) {
            super.onBackPressed();

            // While the download service named here is running, the app finishes its activities
            // but does not call AppExit.
            boolean isRuning = Util.isServiceRunning(MainAct.this, "com.solvivo.chaoshimerchants.update.DownloadService");
            if (isRuning) {
                ActivityStack.getActivityManager().finishAllActivity();
            } else {
                ActivityStack.getActivityManager().AppExit();
            }
        } else {
            String mPressExitStr = getString(R.string.double_click_exit);
            ToastUtils.showShort(mPressExitStr);
            exitTime = mTimeMillis;
        }
    }

    /**
     * Serves pages straight from mFragments by position. FragmentPagerAdapter keeps the fragments
     * it creates in the fragment manager, so getItem is consulted only when a position has no
     * fragment yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * Builds one bottom tab with blue checked text and grey default text. The colours are ARGB
     * ints with full alpha.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextCheckedColor(0xff0188fe);
        mainTab.setTextDefaultColor(0xff666666);
        return mainTab;
    }

    /**
     * Configures the update library. It fetches from the queryAppUpdate path under the base URL,
     * turns the reply into an Update with the inline parser, and decides with the inline checker,
     * which receives the Update the parser produced. The parser therefore runs first and sets
     * needUpdate before the checker reads it.
     */
    private void updateService() {

        String url = Constant.getBaseUrl() + "organization/queryAppUpdate";

        UpdateConfig config = UpdateConfig.getConfig()
                .setUrl(url)
                /**
                 * 设置解析器「json、xml、....」
                 */
                .setUpdateParser(new UpdateParser() {
                    /**
                     * 解析返回数据，并组装成Update实体类。
                     *
                     * @param httpResult http的响应结果
                     * @return 解析的实体类
                     */
                    @Override
                    public Update parse(String httpResult) throws Exception {
                        // If the bean is null, an empty Update with no URL, version or content is
                        // returned.
                        AppUpdateBean bean = Util.fromJson(httpResult, AppUpdateBean.class);
                        Update update = new Update();
                        if (bean != null) {
                            // An exception in any of these reads, such as a null detail, is
                            // printed. The partly filled Update is still returned and keeps the
                            // fields set before the failure.
                            try {
                                update.setUpdateContent(bean.getDetail().getDownNote());
                                update.setUpdateUrl(bean.getDetail().getDownUrl());
                                update.setVersionName(bean.getDetail().getVersion());

                                needUpdate = bean.getDetail().getNeedsUpdate();
                                // These three cached values come from the bean's top-level fields
                                // and are stored in the init preferences file.
                                SPUtils.getInstance("_preferences_init")
                                        .put("sp_needs_update", bean.getNeedsUpdate());
                                SPUtils.getInstance("_preferences_init")
                                        .put("sp_needs_version", bean.getVersion());
                                SPUtils.getInstance("_preferences_init")
                                        .put("sp_update_url", bean.getDownUrl());

                                // The update is forced only when the detail flag is exactly "2". A
                                // null flag throws at this point, so forced is left unset and the
                                // catch runs.
                                update.setForced(bean.getDetail().getNeedsUpdate().equals("2"));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        return update;
                    }
                })
                .setCheckNotifier(new UpdateNotifier())
                .setInstallNotifier(new InstallNotifier());

        UpdateBuilder builder = UpdateBuilder.create(config);
        /**
         * 设置异步检查网络的workder
         */
        builder.setCheckWorker(ChWorker.class)
                .setUpdateChecker(new UpdateChecker() {
                    @Override
                    public boolean check(Update update) throws Exception {
                        // Returning false ends the flow before any prompt. For example, a
                        // needUpdate of "1" or "2" returns true and the update goes ahead.
                        if ("0".equals(needUpdate)) {
                            return false;
                        }
                        return true;
                    }
                })
                /**
                 * 设置更新策略
                 */
                .setUpdateStrategy(new Strategy())
                .setFileChecker(new FileChecker() {
                    @Override
                    protected boolean onCheckBeforeDownload() throws Exception {
                        return false;
                    }

                    @Override
                    protected void onCheckBeforeInstall() throws Exception {
                    }
                })
                .setDownloadNotifier(new NotificationDownloadCreator());
        // Starts the check; from here the configured worker, strategy and notifiers handle the
        // result.
        builder.check();

    }

    /**
     * Delivered on the main thread, so it can start LoginAct and finish this screen directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOutEvent(LoginOutEvent loginOutEvent) {
        startAct(LoginAct.class, null);
        finishAct();
    }

    /**
     * Registers the push client id stored under "clientId" in the init preferences, and ignores
     * both the result and any error. Within this class it is called only after a token check
     * reports a status other than "0".
     */
    public void insertPushId() {
        RequestBody requestBody = PackagePostData.insertPushId(
                SPUtils.getInstance("_preferences_init").getString("clientId"));
        RetrofitManager.create(LoginApi.class)
                .insertPushId(requestBody)
                .compose(RxUtils.apiChildTransformer())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new ApiObserver<HttpResult>(this, false, false) {
                    @Override
                    public void onNext(HttpResult list) {

                    }

                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void queryTokenValid() {
        // With no stored token, nothing is sent and the user stays on this screen.
        if (AccountHelper.getToken() != null) {
            RequestBody bodyParams = PackagePostData.queryTokenValid(AccountHelper.getToken());
            RetrofitManager.create(LoginApi.class)
                    .queryTokenValid(bodyParams)
                    .compose(RxUtils.apiChildTransformer())
                    .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)))
                    .subscribe(new ApiObserver<QueryTokenValidBean>(this, false, false) {
                        @Override
                        public void onNext(QueryTokenValidBean queryTokenValidBean) {
                            // Status "0" is treated as an invalid token: the cached user data is
                            // cleared and login opens. Any other status, including null, leads on
                            // to push id registration.
                            if ("0".equals(queryTokenValidBean.getStatus())) {
                                AccountHelper.clearUserCache();
                                startAct(LoginAct.class, null);
                                finishAct();
                            } else {
                                insertPushId();
                            }
                        }

                        // Network and API errors are ignored, so a failed check leaves the user
                        // signed in.
                        @Override
                        public void onError(ApiException e) {

                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTuiMessageEvent(final TuiMessageEvent event) {
        // A null event or an empty message type is dropped before anything is queued, so no finish
        // call is owed for it.
        if (event == null) {
            return;
        }
        if (StringUtils.isEmptyOrNull(event.getMessageType())) {
            return;
        }

        // doTask only starts playback. The task's end is signalled through finish inside playBeep,
        // not by doTask returning.
        BaseSyncTask task = new BaseSyncTask() {
            @Override
            public void doTask() {
                playBeep(MainAct.this, true, event.getMessageType());
            }
        };
        TinySyncExecutor.getInstance().enqueue(task);
    }

    /**
     * Applied to both the left and right channels; 0.5 is half of MediaPlayer's 0-to-1 volume
     * scale.
     */
    private static final float BEEP_VOLUME = 0.50f;
    /**
     * Vibration length passed to RxVibrateTool.vibrateOnce after playback starts.
     */
    private static final int VIBRATE_DURATION = 200;
    /**
     * Static reference to the current player; a new player is assigned for every message that
     * reaches playback.
     */
    private static MediaPlayer mediaPlayer = null;

    public void playBeep(Activity mContext, boolean vibrate, String type) {
        // An unset preference reads as "0", so sounds play by default; any other stored value
        // skips straight to finish.
        String mVoiceSpeak = SPUtils.getInstance("_preferences_init").getString("sp_voice_speak", "0");
        Logger.e("mVoiceSpeak" + mVoiceSpeak);
        if (mVoiceSpeak.equals("0")) {
            mContext.getSystemService(Context.AUDIO_SERVICE);
            // From now on, the volume keys on this activity adjust the music stream, which is the
            // same stream the player uses.
            mContext.setVolumeControlStream(AudioManager.STREAM_MUSIC);

            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AssetFileDescriptor file;
            try {
                // Only businessOrderPay, businessOrderCancel and businessOrderConfirm have a tone.
                // Any other type, such as an unknown string, gets a null file.
                if (type.equals("businessOrderPay")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.newpayorder);
                } else if (type.equals("businessOrderCancel")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.cancel);
                } else if (type.equals("businessOrderConfirm")) {
                    file = mContext.getResources().openRawResourceFd(R.raw.confirmorder);
                } else {
                    file = null;
                }
                if (file == null) {
                    // 该类型没有提示音：释放播放器，接着处理下一条消息
                    mediaPlayer.release();
                    TinySyncExecutor.getInstance().finish();
                    return;
                }
                // The raw resource is stored as a slice of the app package, so the descriptor,
                // start offset and length are all needed. The descriptor is closed once it has
                // been handed to the player.
                mediaPlayer.setDataSource(
                        file.getFileDescriptor(),
                        file.getStartOffset(),
                        file.getLength()
                );
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // prepare is synchronous, so start can follow directly. An IOException from
                // setDataSource, close or prepare goes to the catch below.
                mediaPlayer.prepare();
                mediaPlayer.start();
            } catch (IOException e) {
                mediaPlayer.release();
                mediaPlayer = null;
                // 没有播放提示音：接着处理下一条消息
                TinySyncExecutor.getInstance().finish();
                return;
            }
            // finish is called here, when the tone completes, rather than when playBeep returns.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mediaPlayer.seekTo(0);
                    // 每条消息新建一个播放器，播完即释放
                    mediaPlayer.release();
                    TinySyncExecutor.getInstance().finish();
                }
            });
            // onTuiMessageEvent always passes true, so each tone that starts is paired with one
            // vibration.
            if (vibrate) {
                RxVibrateTool.vibrateOnce(mContext, VIBRATE_DURATION);
            }
        } else {
            TinySyncExecutor.getInstance().finish();
        }
    }

}
