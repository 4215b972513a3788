/*
 * Shows the shop's tables as a paged list with pull-to-refresh and load-more, and lets the user
 * add tables or delete selected ones. The presenter loads pages and answers through the view
 * callbacks (update, refreshComplete, loadMoreComplete, hasLoadMore, upDateError). A create or
 * delete triggers a fresh load of page one. The ids picked in edit mode arrive as a TableNumEvent
 * on the main thread and are kept in selectedIds and listSize until the delete dialog sends them.
 * The label of the add button doubles as the mode flag: showDialog decides between adding and
 * deleting by comparing that text.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.TableNumberBean;
import com.solvivo.chaoshimerchants.event.TableNumEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.TableManageContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.TableManagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.TableNumberAdapter;
import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.AddTableNumberDialog;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TableManageAct extends BaseActivity<TableManagePresenter> implements TableManageContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.needsx)
    TextView needsx;
    @BindView(R.id.table_manage_add)
    TextView add;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_image_layout)
    FrameLayout noDataLayout;


    /**
     * True while rows show their selection controls; the edit-label click flips it and
     * deleteSuccess resets it.
     */
    private boolean isEditing = false;

    /**
     * Built on the first update call and reused after that, so it stays null until the first page
     * has arrived.
     */
    private TableNumberAdapter adp;

    /**
     * Ids of the rows chosen in edit mode, copied from the last TableNumEvent; null means nothing
     * is selected and blocks deletion.
     */
    private String[] selectedIds;

    /**
     * Id count from the last event; leaving edit mode does not reset it, but the null check on
     * selectedIds still blocks deletion.
     */
    private int listSize = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_table_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("桌位管理",R.color.white);
        // Storage permission is requested with request code 1, and only when write access is not
        // already granted.
        String[] PERMISSIONS = {
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,PERMISSIONS,1);
        }

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());
        // Keys the header's last-updated time to this activity and keeps horizontal swipes from
        // starting a pull.
        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // false asks the presenter for the next page.
                mPresenter.getTableList(false);
            }
        });
        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // true restarts from page one; autoRefresh below reaches this same path.
                mPresenter.getTableList(true);
            }
        });

        // Row taps have no effect on this screen.
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });

        // Toggles edit mode. Leaving it drops the selection and restores the add label, which is
        // the same reset deleteSuccess performs.
        needsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isEditing){
                    needsx.setText("编辑");
                    isEditing = false;
                    adp.setShow(false);
                    selectedIds=null;
                    adp.setCheck(true);
                    add.setText("添加桌位");
                }else {
                    needsx.setText("完成");
                    isEditing = true;
                    adp.setShow(true);
                    add.setText("删除");
                }
            }
        });

        // throttleFirst drops any further taps within one second, so a double tap opens only one
        // dialog; the subscription is disposed through the base activity's bindAutoDispose.
        RxView.clicks(add).throttleFirst(1, TimeUnit.SECONDS).as(bindAutoDispose()).subscribe(ignored -> {
            showDialog();
        });
        // Starts the first load through the refresh listener so the header animation shows while
        // page one loads.
        ptr.autoRefresh(true);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    /**
     * Position -1 asks for a full reload. Any other position replaces the selection when the bean
     * is non-null; for example, ids ["3","7"] give selectedIds {"3","7"} and listSize 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTableNumEvent(TableNumEvent event){
        if (null == event) {
            return;
        }
        if (event.getPosition() ==  -1){
            ptr.autoRefresh(true);
        }else {
            if (event.getBean() != null){
                selectedIds =new String[event.getList().size()];
                listSize = event.getList().size();
                for (int i = 0; i<event.getList().size(); i++){
                    // An empty list gives an empty array and listSize 0.
                    selectedIds[i] = event.getList().get(i);
                }
            }

        }

    }

    /**
     * The type argument is ignored; one shared progress dialog serves every request.
     */
    @Override
    public void showLoading(int type) {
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
    protected TableManagePresenter createPresenter() {
        return new TableManagePresenter(this);
    }

    /**
     * Later calls ignore the list argument and only notify the adapter, so new rows appear only if
     * they were put into the list the adapter was built with.
     */
    @Override
    public void update(List<TableNumberBean> list) {
        if (adp == null){
            adp = new TableNumberAdapter(this, list);
            rv.setAdapter(adp);
        }else {
            adp.notifyDataSetChanged();
        }
        // With no tables, the list is hidden, a placeholder is shown, and the edit label is
        // blanked.
        if (adp.getData().size() == 0){
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无桌位");
            needsx.setText("");
        }else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
            needsx.setText("编辑");
        }
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasloadmore) {
        rv.setHasLoadMore(hasloadmore);
    }

    @Override
    public void insertTable(String tableNumber, String personNumber) {
        // Both arguments are ignored; the list simply reloads from page one.
        mPresenter.getTableList(true);
    }

    /**
     * Reloads page one and leaves edit mode with the same resets as the edit-label toggle.
     */
    @Override
    public void deleteSuccess() {
        mPresenter.getTableList(true);
        needsx.setText("编辑");
        isEditing = false;
        adp.setShow(false);
        selectedIds=null;
        adp.setCheck(true);
        add.setText("添加桌位");

    }

    @Override
    public void upDateError(boolean isRefresh) {
        // Stops whichever spinner the failed request started, so the list does not stay in the
        // loading state.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    private void showDialog() {
        // The button text picks the action: the add label opens the add dialog and the delete
        // label asks to confirm deletion.
        if (add.getText().toString().equals("添加桌位")){
            AddTableNumberDialog addDialog = new AddTableNumberDialog(TableManageAct.this);
            addDialog.setCancelable(false);
            addDialog.setDialog(new AddTableNumberDialog.OnConfirmClickListener() {
                @Override
                public void onConfirm(Integer money) {
                    // The money value is unused; this callback only closes the dialog.
                    addDialog.dismiss();
                }

                @Override
                public void onSubmitConfirm(String tableNumber, String personNumber) {
                    Logger.e("tableNumber" + tableNumber +"     personNumber"+personNumber);
                    // The result comes back through insertTable, which reloads the list.
                    mPresenter.createTable(tableNumber,personNumber);
                    addDialog.dismiss();
                }
            });
            addDialog.show();
        }else if (add.getText().toString().equals("删除")){
            if (adp != null){
                if(add.getText().toString().equals("删除")){
                    // Both checks are needed, because listSize keeps its old value after leaving
                    // edit mode.
                    if (listSize == 0 || selectedIds == null){
                        ToastUtils.showShort("请先选择要删除的桌位");
                        return;
                    }
                    CommonDialog dialog = new CommonDialog(TableManageAct.this);
                    dialog.setUpDataStatus("提示", "确定删除当前桌位吗？删除后二维码将会失效哦！", () -> {
                        // Arrays.toString sends the ids as one bracketed string; for example,
                        // {"3","7"} becomes "[3, 7]".
                        mPresenter.delectTable(Arrays.toString(selectedIds));
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            }

        }
    }

}
