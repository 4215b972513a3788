/*
 * Lists dishes page by page, filtered by a name typed into the search box and by a status and dish
 * type picked in a filter dialog. Refresh, load-more, text edits and both dialog buttons send
 * those three shared strings to the presenter's getList, with false only for load-more. The filter
 * dialog receives its listener and type labels only when the presenter returns the type list
 * through typeName. Status and price changes start from EventBus events that open confirmation or
 * price dialogs. The results come back through isUpdate and setPriceInfo, which change one row in
 * place.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.OnDefaultRefreshListener;
import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;
import cn.finalteam.loadingviewfinal.PtrFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.DishBean;
import com.solvivo.chaoshimerchants.bean.DishTypeBean;
import com.solvivo.chaoshimerchants.event.DishPirceEvent;
import com.solvivo.chaoshimerchants.event.DishUpdataStatusEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.DishManageContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.DishManagePresenter;
import com.solvivo.chaoshimerchants.ui.adapter.DishAdapter;
import com.solvivo.chaoshimerchants.utils.AccountHelper;
import com.solvivo.chaoshimerchants.utils.EmojiFilter;
import com.solvivo.chaoshimerchants.utils.KeyboardUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.widget.CleanEditText;
import com.solvivo.chaoshimerchants.widget.dialog.CommonDialog;
import com.solvivo.chaoshimerchants.widget.dialog.DishManageDialog;
import com.solvivo.chaoshimerchants.widget.dialog.DishManagePriceDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 菜品管理
 */
public class DishManageAct extends BaseActivity<DishManagePresenter> implements DishManageContract.View {


    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;//recyclerview
    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;
    /**
     * These no-data views belong to the activity layout, not to a list footer, so update toggles
     * them against the whole refresh layout.
     */
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.home_all_order_search)
    CleanEditText search;
    @BindView(R.id.home_all_order_search_filter)
    ImageView searchFilter;

    /**
     * Created in initViews; its callbacks reach this activity only after typeName sets the
     * listener.
     */
    DishManageDialog dialog;

    DishAdapter adp;

    /**
     * Empty strings are the unfiltered state that the dialog's reset restores for status and type.
     */
    private String dishName = "";//搜索的菜品名称
    private String dishTypeId = "";//筛选的菜品分类
    private String status = "";//筛选的上下架状态

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_dish_manage;}

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setToolBar("菜品管理", R.color.white);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setItemPrefetchEnabled(false);
        rv.setLayoutManager(linearLayoutManager);

        rv.setItemAnimator(new DefaultItemAnimator());

        // Built before the type list arrives so showDialog can open it straight away.
        dialog = new DishManageDialog(this);

        ptr.setLastUpdateTimeRelateObject(this);
        ptr.disableWhenHorizontalMove(true);

        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                mPresenter.getList(false, dishName,dishTypeId,status);
            }
        });

        ptr.setOnRefreshListener(new OnDefaultRefreshListener() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getList(true, dishName,dishTypeId,status);
            }
        });


        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int index) {
            }
        });


        search.setFilters(new InputFilter[]{new EmojiFilter(), new InputFilter.LengthFilter(22)});

        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Every editor action, not just search, hides the keyboard and is consumed; the
                // query was already sent by the text watcher.
                KeyboardUtils.hideSoftInput(search);
                return true;
            }

        });

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
               // Each edit, including deleting all text, refreshes with the new name and the
               // current status and type.
               dishName=search.getText().toString();

               mPresenter.getList(true, dishName,dishTypeId,status);
            }
        });
        //搜索框
        RxView.clicks(searchFilter)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(this.bindAutoDispose())
                .subscribe(v -> showDialog());//筛选

        // The first page comes through the refresh listener; the dish types are requested
        // separately and later feed typeName.
        ptr.autoRefresh(true);
        // A null or empty corpId on the stored user is sent as an empty string.
        mPresenter.getDishTypeList(StringUtils.isEmptyOrNull(AccountHelper.getUser().getCorpId())?"":AccountHelper.getUser().getCorpId());

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }


    @Override
    protected boolean isregisterEventBus() {
        return true;
    }

    /**
     * A position of -1 reloads the whole list. Any other position opens a confirmation dialog that
     * flips the dish status: "1" asks the unlist question and sends "0", and any other value asks
     * the list question and sends "1". For example, a row at position 3 with status "1" calls
     * isUpdateStatus(3, its dishId, "0").
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishUpdataEvent(DishUpdataStatusEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPosition() == -1) {
            ptr.autoRefresh(true);
        } else {
            if (event.getDishBean() == null) {
                return;
            }
            CommonDialog dialog = new CommonDialog(this);
            String message = "";
            if (event.getDishBean().getStatus().equals("1")) {
                message = "确认将该商品下架吗？";
            } else {
                message = "确认将该商品上架吗？";
            }
            dialog.setUpDataStatus("提示", message, () -> {
                // The event and its dish are read again when the user confirms, not copied when
                // the dialog opens.
                mPresenter.isUpdateStatus(event.getPosition(),event.getDishBean().getDishId(),event.getDishBean().getStatus().equals("1")?"0":"1");

                dialog.dismiss();
            });

            dialog.show();
        }
    }

    /**
     * A position of -1 reloads the list. Otherwise a new price dialog is built for each event and
     * prefilled with the dish's original and current price, and a submit sends the position, the
     * dishId and the entered price to setPrice.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishPriceEvent(DishPirceEvent event) {
        if (event == null) {
            return;
        }
        if (event.getPosition() == -1) {
            ptr.autoRefresh(true);
        } else {
            if (event.getDishBean() == null) {
                return;
            }
            DishManagePriceDialog priceDialog = new DishManagePriceDialog(this);

            priceDialog.setDialog(new DishManagePriceDialog.OnConfirmClickListener() {

                @Override
                public void onConfirm(Integer canl) {
                    // Both buttons close the dialog and hide the soft keyboard through the search
                    // view.
                    priceDialog.dismiss();
                    KeyboardUtils.hideSoftInput(search);
                }

                @Override
                public void onSubmitConfirm(String priceNumber) {

                    mPresenter.setPrice(event.getPosition(),event.getDishBean().getDishId(),priceNumber);
                    priceDialog.dismiss();
                    KeyboardUtils.hideSoftInput(search);
                }
            },event.getDishBean().getOriginalPrice(),event.getDishBean().getPrice());

            priceDialog.show();
            // Set after show, this keeps back presses and outside touches from closing the dialog,
            // so only its own buttons do.
            priceDialog.setCancelable(false);
        }
    }

    @Override
    public void showLoading(int requestCode) {
    }

    @Override
    public void dismissLoading(int requestCode) {

    }

    @Override
    protected DishManagePresenter createPresenter() {
        return new DishManagePresenter(this);
    }

    /**
     * The adapter keeps the list from its first call, and later calls only redraw. An empty
     * adapter list hides the whole refresh layout and shows the no-data views; a non-empty list
     * restores the refresh layout.
     */
    @Override
    public void update(List<DishBean> list) {
        if (adp == null) {
            adp = new DishAdapter(this, list);
            rv.setAdapter(adp);
        } else {
            adp.notifyDataSetChanged();
        }
        if (adp.getData().size() == 0) {
            ptr.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无菜品");
        } else {
            noDataLayout.setVisibility(View.GONE);
            ptr.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Attaches the listener and the type labels to the dialog made in initViews. Reset clears
     * status and type but keeps the typed name; submit applies the chosen status and type id, then
     * dismisses.
     */
    @Override
    public void typeName(List<DishTypeBean> lables) {
        dialog.setDialog(new DishManageDialog.OnConfirmClickListener() {//以下是对dialog的调用函数
            @Override
            public void onConfirm(Integer canl) {
                 status="";
                 dishTypeId="";
                 dishName=search.getText().toString();
                mPresenter.getList(true, dishName,dishTypeId,status);

            }

            @Override
            public void onSubmitConfirm(String states, String typeId) {

                dishName=search.getText().toString();
                status=states;
                dishTypeId=typeId;
                mPresenter.getList(true, dishName,dishTypeId,status);

                dialog.dismiss();
            }
        },lables,this);
    }

    @Override
    public void typeList(String string) {

    }


    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }

    /**
     * isRefersh matches the failed request's boolean, so only the refresh or the load-more spinner
     * is stopped.
     */
    @Override
    public void upDateError(boolean isRefersh) {
        if (isRefersh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

    @Override
    public void loadMoreComplete() {
        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMore) {
        rv.setHasLoadMore(hasMore);
    }

    /**
     * Only the price really changes, since originalPrice is written back with its own value.
     * position indexes adp.getData() directly, so it must still point at the dish the price dialog
     * was opened for.
     */
    @Override
    public void setPriceInfo(int position, String priceNumber) {
            adp.getData().get(position).setOriginalPrice(adp.getData().get(position).getOriginalPrice());
            adp.getData().get(position).setPrice(priceNumber);
            adp.notifyDataSetChanged();
            KeyboardUtils.hideSoftInput(search);
    }

    /**
     * position indexes adp.getData() directly, so it must still match the dish the confirmation
     * dialog was opened for; the whole list is then redrawn.
     */
    @Override
    public void isUpdate(int position,String status) {

        // Sets the row's status ("0" unlisted, "1" listed) to the one the request sent and the
        // server accepted.
        adp.getData().get(position).setStatus(status);//0未上架，1已上架
        adp.notifyDataSetChanged();
    }

    private void showDialog() {
        // dialog is already set in initViews, so this normally reopens the instance that typeName
        // configured.
        if (dialog == null) {
            dialog = new DishManageDialog(this);
        }
        dialog.show();
    }
}
