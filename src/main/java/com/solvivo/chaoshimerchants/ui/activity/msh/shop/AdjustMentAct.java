/*
 * Lets the user turn automatic printing on or off and pick a print delay, then saves both through
 * the presenter. initViews reads the current autoPrint flag and printTime from the starting Intent
 * and shows them. It then wires the on/off image, the time row and the save button. ShowDialog
 * fills a picker whose choice rewrites the time label, and the save call reads the autoPrint field
 * and that label. When the presenter reports success through upDateDetails, an AdjustManetEvent is
 * posted and the screen closes.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.AdjustBean;
import com.solvivo.chaoshimerchants.event.AdjustManetEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.AdjustMentContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.AdjustMentPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.OrderDetailsBreakfastAdapter;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.AdjustMentDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能描述：调整时间
 */

public class AdjustMentAct extends BaseActivity<AdjustMentPresenter> implements AdjustMentContract.View {

    @BindView(R.id.adjust_ment_time)
    TextView mentTime;
    @BindView(R.id.packeg_save)
    TextView packegSave;
    @BindView(R.id.mine_voice_image)
    ImageView offImage;
    @BindView(R.id.printer_company_ll)
    LinearLayout printer_company_ll;
    /**
     * Created once in initViews and reused by every ShowDialog call, which hands it a fresh
     * listener and list each time.
     */
    AdjustMentDialog dialog;
    /**
     * "0" means off; any other value is shown as on. The toggle below rewrites it and the save
     * button sends it.
     */
    private String autoPrint = "";
    private String printTime = "";
    OrderDetailsBreakfastAdapter adapter;

    @Override
    protected AdjustMentPresenter createPresenter() {
        return new AdjustMentPresenter(this);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_adjust_ment;
    }

    /**
     * False because this screen only posts an event and never receives one.
     */
    @Override
    protected boolean isregisterEventBus() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("调整时间", R.color.white);

        dialog = new AdjustMentDialog(this);
        autoPrint = getIntent().getStringExtra("autoPrint");
        printTime = getIntent().getStringExtra("printTime");
        // Either extra missing returns here, before any click handler is attached, so the toggle,
        // the time row and the save button then do nothing.
        if (StringUtils.isEmptyOrNull(autoPrint)) {
            return;
        }
        if (StringUtils.isEmptyOrNull(printTime)) {
            return;
        }
        // For example, printTime "30" shows "30分钟". This text, suffix included, is what the dialog
        // receives and what save sends.
        mentTime.setText(printTime + "分钟");
        if ("0".equals(autoPrint)) {
            printer_company_ll.setVisibility(View.GONE);
            offImage.setImageResource(R.mipmap.ic_time_close);
        } else {
            printer_company_ll.setVisibility(View.VISIBLE);
            offImage.setImageResource(R.mipmap.ic_time_open);
        }
        // throttleFirst takes the first click and drops further clicks for one second, so a double
        // tap opens the dialog once.
        RxView.clicks(printer_company_ll).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid ->
        {
            ShowDialog();
        });
        offImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only "0" switches to on. Any other stored value is treated as on, so a tap
                // stores "0" and hides the time row.
                if ("0".equals(autoPrint)) {
                    autoPrint = "1";
                    offImage.setImageResource(R.mipmap.ic_time_open);
                    printer_company_ll.setVisibility(View.VISIBLE);
                } else {
                    autoPrint = "0";
                    offImage.setImageResource(R.mipmap.ic_time_close);
                    printer_company_ll.setVisibility(View.GONE);
                }
            }
        });
        // Sends the current flag and the label text as shown, for example "1" and "30分钟".
        RxView.clicks(packegSave).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(aVoid ->
                mPresenter.updateCateringAutoPrint(autoPrint, mentTime.getText().toString()));
    }

    private void ShowDialog() {
        // 可选时间：10 到 120 分钟
        List<AdjustBean> arrayList = new ArrayList<>();
        arrayList.clear();
        // i + "0" joins strings rather than multiplying: i=1 gives "10" and i=12 gives "120",
        // twelve choices in all.
        for (int i = 1; i <= 12; i++) {
            AdjustBean bean = new AdjustBean();
            bean.setPrinterTime(i + "0");
            arrayList.add(bean);
        }
        // onConfirm is left empty. Only onSubmitConfirm acts: it puts the chosen value plus 分钟 in
        // the label and closes the dialog.
        dialog.setDialog(new AdjustMentDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(Integer id) {

            }

            @Override
            public void onSubmitConfirm(String name) {
                mentTime.setText(name + "分钟");
                dialog.dismiss();
            }
        }, arrayList, mentTime.getText().toString(), this);
        dialog.show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    public void showLoading(int tag) {
        MProgressDialog.showProgress(this);
    }

    @Override
    public void dismissLoading(int tag) {
        MProgressDialog.dismissProgress();
    }

    /**
     * The presenter calls this after a successful save. AdminStallAct subscribes to
     * AdjustManetEvent and reloads its list, and the event is posted before finishAct closes this
     * screen.
     */
    @Override
    public void upDateDetails() {
        ToastUtils.showShort("保存成功");
        EventBus.getDefault().post(new AdjustManetEvent());
        finishAct();
    }

}
