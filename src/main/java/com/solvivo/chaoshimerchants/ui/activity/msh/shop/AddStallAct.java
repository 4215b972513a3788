/*
 * Runs a screen that creates a stall or edits an existing one, depending on the intent extras.
 * initViews reads the extras, starts loading the stall's details when a stall id was passed, and
 * always requests the dish type list for the current user's corp. The presenter answers through
 * Stallupdate, which fills in the name and class id, and through typeName, which only then wires
 * the submit button and the type-picker dialog. Submitting validates two fields and then inserts
 * or updates according to the screen title. Either success closes the screen and posts an
 * AddStallEvent.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.AddStallTypeBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.event.AddStallEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AddStallContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.AddStallPresenter;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.dialog.AddStallDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class AddStallAct extends BaseActivity<AddStallPresenter> implements AddStallContract.View {

    @BindView(R.id.add_stall_add)
    TextView add_stall_add;
    @BindView(R.id.add_stall_name)
    CleanEditText stallNameEdit;
    @BindView(R.id.add_stall_type)
    TextView stallTypeText;
    @BindView(R.id.add_stall_type_liner)
    LinearLayout stall_linear;

    /**
     * Text state defaults to "" rather than null, so the later equals checks need no null guard.
     */
    private String stallName="";
    private String actName="";
    private String stallId="";
    private String className="";
    private String classId="";
    private String cropName="";

    /**
     * The type-picker dialog is created in initViews but only receives its list and listener in
     * typeName.
     */
    AddStallDialog dialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_add_stall;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Each extra falls back to "" when it is null or empty; otherwise its value is used as is.
        actName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actName")) ? "":getIntent().getStringExtra("actName");
        stallId = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actStallId")) ? "": getIntent().getStringExtra("actStallId");
        className = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actClassName")) ? "": getIntent().getStringExtra("actClassName");
        stallName = StringUtils.isEmptyOrNull(getIntent().getStringExtra("actstallName")) ? "": getIntent().getStringExtra("actstallName");
        dialog = new AddStallDialog(this);
        setToolBar(actName,R.color.white);
        stallTypeText.setText(className);
        new LinearLayoutManager(this).setItemPrefetchEnabled(false);
        // throttleFirst passes the first click and drops any further clicks within the next
        // second, so a quick double tap opens the dialog only once.
        RxView.clicks(stall_linear)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(aVoid -> ShowDialog());
        // an existing stall is being edited: load its details
        if(!stallId.equals("")){
            mPresenter.getGueryStallInfoDetail(stallId);
        }
        // This runs in both add and edit mode; a null or empty corp id is sent as "".
        mPresenter.getDishTypeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId()) ?"" :AccountHelper.getUser().getCorpId() );
    }

    private void ShowDialog(){
        // Any open keyboard is hidden before the dialog is shown.
        hintKbTwo();
        if(dialog == null){
            dialog = new AddStallDialog(this);
        }
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored, so every loading request shows the same progress dialog.
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int type) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    @Override
    protected AddStallPresenter createPresenter() {
        return new AddStallPresenter(this);
    }

    @Override
    public void refreshComplete() {
    }

    @Override
    public void upDateError(boolean isShowEmpty) {

    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void hasLoadMore(boolean isLastPage) {

    }

    @Override
    public void Stallupdate(AddStallTypeBean typeBean) {
        stallNameEdit.setText(typeBean.getStallName());
        // classId is kept so that submitting without reopening the picker still sends the stall's
        // current type.
        classId = typeBean.getClassId();
    }

    @Override
    public void AddSuccess(String code) {
        // Add and update successes end the same way: a toast, closing the screen, then an
        // AddStallEvent posted for other subscribers.
        ToastUtils.showShort("录入档口成功");
        finishAct();
        EventBus.getDefault().post(new AddStallEvent());
    }



    @Override
    public void typeName(List<DishTypeBean> list) {
        // The submit click handler is attached here rather than in initViews, so the button does
        // nothing until the dish type list has loaded.
        RxView.clicks(add_stall_add)
            .throttleFirst(1, TimeUnit.SECONDS)
            .as(bindAutoDispose())
            .subscribe(aVoid -> {
                // Validation checks the displayed texts. The type label holds either className
                // from the intent or the picker's latest choice.
                if(StringUtils.isEmpty(stallNameEdit.getText().toString())){
                    ToastUtils.showShort("请输入档口名称");
                    return;
                }
                if(StringUtils.isEmpty(stallTypeText.getText().toString())){
                    ToastUtils.showShort("请选择菜品类型");
                    return;
                }
                // The mode is chosen by comparing the screen title with the add title, not by
                // whether stallId is set. "4" is passed to insertStallInfo unchanged.
                if(actName.equals("录入档口")){
                    mPresenter.insertStallInfo(stallNameEdit.getText().toString(), "4", classId, actName);
                }else {
                    mPresenter.updateStallInfo(stallId,stallNameEdit.getText().toString(),classId);
                }

            });
        dialog.setDialog(new AddStallDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer position) {

            }

            @Override
            public void onSubmitConfirm(String id, String data) {
                // Picking a type updates the label and classId together, so the next submit sends
                // the type that is shown.
                stallTypeText.setText(data);
                classId = id;
                dialog.dismiss();
            }

        },list, className, this);
    }



    @Override
    public void updateStallInfo() {
        ToastUtils.showShort("修改档口成功");
        finishAct();
        EventBus.getDefault().post(new AddStallEvent());

    }


    /**
     * 隐藏软键盘
     */
    private void hintKbTwo() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden only when the input method is active and a focused view with a
        // window token exists. HIDE_NOT_ALWAYS leaves a keyboard in place if the user opened it
        // explicitly.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
