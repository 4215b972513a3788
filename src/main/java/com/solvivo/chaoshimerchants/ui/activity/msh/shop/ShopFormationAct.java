/*
 * Shows and edits a shop's list of closure periods, each row holding a start and an end date, and
 * saves the list through the presenter. The presenter fills the list via upDateShopInfo, and
 * load-more asks it for the same data again. EventBus events from the rows open a date picker that
 * writes the start or end date back into the row at the event's position, or they remove that row.
 * The add button appends a row whose two dates are placeholder labels. Save drops rows that still
 * carry a placeholder, checks that no start comes after its end, and then hands the rows to the
 * presenter.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.finalteam.loadingviewfinal.PtrClassicFrameLayout;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.ShopFormationBean;
import com.solvivo.chaoshimerchants.event.ShopFormEvent;
import com.solvivo.chaoshimerchants.event.ShopFormInforEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ShopFormationContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.ShopFromPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.ShopFormationAdapter;
import com.solvivo.chaoshimerchants.ui.frgament.contract.ShopContract;
import com.solvivo.chaoshimerchants.utils.AlertUtils;
import com.solvivo.chaoshimerchants.utils.AppUtils;
import com.solvivo.chaoshimerchants.utils.Logger;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.OnLoadMoreListener;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 营业状态维护
 */

public class ShopFormationAct extends BaseActivity<ShopFromPresenter> implements ShopContract.View, ShopFormationContract.View {

    @BindView(R.id.pull_refresh_rv)
    RecyclerViewFinal rv;

    @BindView(R.id.pull_refresh_ptr)
    PtrClassicFrameLayout ptr;

    @BindView(R.id.needsx)
    TextView needsx;

    @BindView(R.id.table_manage_add)
    TextView add;

    /**
     * Backing list for the adapter. upDateShopInfo replaces it with the presenter's list, so later
     * adds and removals act on that list.
     */
    List<ShopFormationBean> mList = new ArrayList<>();
    private ShopFormationAdapter adp;
    /**
     * One "yyyy-MM-dd" format is used both to write picked dates and to parse a row's start date.
     * Keeping the two in step lets the end picker read back what the start picker wrote. It is
     * used only from main-thread callbacks.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @BindView(R.id.no_data_image)
    ImageView noDataImage;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_image_layout)
    FrameLayout noDataLayout;


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_shopnformation;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("营业信息维护", R.color.white);

        needsx.setText("保存");
        adp = new ShopFormationAdapter(this, mList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        if (adp != null) {
            rv.setAdapter(adp);
        }
        rv.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more calls the same presenter query as the first load in initViews.
                mPresenter.getRecessDate();
            }
        });
        rv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {

            }
        });
        //保存营业状态
        needsx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows that still show either placeholder label from the add button are removed.
                // The i-- keeps the index on the row that moved into the freed slot.
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getRecessDate().equals("开始歇业时间") || adp.getData().get(i).getReopenDate().equals("结束歇业时间")) {
                        adp.getData().remove(i);
                        i--;
                    }

                }
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getRecessDate().equals("开始歇业时间") || adp.getData().get(i).getReopenDate().equals("结束歇业时间")) {
                        adp.getData().remove(i);
                    }
                }
                for (int i = 0; i < adp.getData().size(); i++) {
                    if (adp.getData().get(i).getRecessDate().equals("开始歇业时间") || adp.getData().get(i).getReopenDate().equals("结束歇业时间")) {
                        adp.getData().remove(i);
                    }
                }
                // The list shows what is left, also when the save stops below.
                adp.notifyDataSetChanged();

                try {
                    // Each remaining row's dates go through AppUtils.dataOne and Long.valueOf, so
                    // they are compared as numbers. Equal start and end pass. A
                    // NumberFormatException ends the whole check, the rows after it are not
                    // compared, and the save below still runs.
                    for (int i = 0; i < adp.getData().size(); i++) {
                        long starttime = Long.valueOf(AppUtils.dataOne(adp.getData().get(i).getRecessDate().trim()));
                        long closetime = Long.valueOf(AppUtils.dataOne(adp.getData().get(i).getReopenDate().trim()));

                        if (starttime <= closetime) {

                        } else {
                            ToastUtils.showShort("结束时间不能早于开始时间");
                            // The first row whose start is after its end shows the toast ("end
                            // time cannot be earlier than start time") and stops the save.
                            return;
                        }
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                mPresenter.setRecessDate(adp.getData());
            }
        });
        // Initial load, run once when the views are set up.
        mPresenter.getRecessDate();
        //手动添加一条item
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopFormationBean newRow = new ShopFormationBean();
                newRow.setRecessDate("开始歇业时间");
                newRow.setReopenDate("结束歇业时间");

                // The row goes into mList, and setDatas(mList) hands the list to the adapter. This
                // matters because mList may have been replaced by upDateShopInfo.
                mList.add(newRow);

                if (adp == null) {
                    adp = new ShopFormationAdapter(ShopFormationAct.this, mList);
                } else {
                    adp.setDatas(mList);
                }
                adp.notifyDataSetChanged();
                noDataLayout.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        });

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShopFormEvent(ShopFormEvent event) {
        // Status 1 opens a start-date picker, status 2 opens an end-date picker, and status 111
        // deletes the row. Any other status does nothing.
        Logger.e("event" + event.getPosition());
        //开始歇业时间
        if (event.getStatus() == 1) {

            TimePickerDialog timePickerDialog = AlertUtils.datePicker(ShopFormationAct.this, 0, 365 * 10, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    String startTime = sdf.format(new Date(millseconds));
                    // The position can be stale if rows were removed while the picker was open.
                    // This check skips the write instead of indexing past the end.
                    if (event.getPosition() < adp.getData().size()) {
                        adp.getData().get(event.getPosition()).setRecessDate(startTime);
                        adp.notifyDataSetChanged();
                    }

                }
            });
            timePickerDialog.show(getSupportFragmentManager(), "all");
        } else if (event.getStatus() == 2) {
            //结束歇业时间
            Long fromTime = Long.valueOf(0);

            if (!StringUtils.isEmptyOrNull(event.getStratTime())) {
                try {
                    Date date = sdf.parse(event.getStratTime());
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);

                    // Counts the whole days from the row's start date (parsed as midnight) to now,
                    // minus one, and passes that where the start picker passes 0. Example: a start
                    // date three and a half days ago gives 3 - 1 = 2. A start date four and a half
                    // days ahead gives -4 - 1 = -5, because integer division truncates toward
                    // zero.
                    fromTime = (System.currentTimeMillis() - cal.getTimeInMillis()) / (1000 * 60 * 60 * 24) - 1;
                } catch (Exception e) {
                    // An unparseable start date falls back to 0, the same value used when no start
                    // date is set.
                    fromTime = Long.valueOf(0);
                }
            }

            TimePickerDialog timePickerDialog = AlertUtils.datePicker(ShopFormationAct.this, fromTime, 365 * 10, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    String endTime = sdf.format(new Date(millseconds));
                    if (event.getPosition() < adp.getData().size()) {
                        adp.getData().get(event.getPosition()).setReopenDate(endTime);
                        adp.notifyDataSetChanged();
                    }

                }
            });
            timePickerDialog.show(getSupportFragmentManager(), "all");
        } else if (event.getStatus() == 111) {
            // The row is removed from mList by the event position, without a bounds check. The
            // empty view is then chosen by the size of the adapter's data.
            mList.remove(event.getPosition());
            if (adp.getData().size() == 0) {
                rv.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                noDataImage.setImageResource(R.mipmap.ic_no_table);
                noDataText.setText("暂无营业信息");
            } else {
                noDataLayout.setVisibility(View.GONE);
                rv.setVisibility(View.VISIBLE);
            }
        }


    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void showLoading(int code) {
        MProgressDialog.showProgress(this);
    }


    @Override
    public void dismissLoading(int code) {
        MProgressDialog.dismissProgress();
    }

    @Override
    protected boolean isregisterEventBus() {
        // Returning true lets onShopFormEvent receive the row events.
        return true;
    }

    @Override
    protected ShopFromPresenter createPresenter() {
        return new ShopFromPresenter(this);
    }

    @Override
    public void refreshComplete() {
        ptr.onRefreshComplete();
    }


    @Override
    public void successShopFrom() {
        // After a successful save, other subscribers are told through a ShopFormInforEvent.
        EventBus.getDefault().post(new ShopFormInforEvent());
    }

    @Override
    public void upDateShopInfo(List<ShopFormationBean> list) {
        // The presenter's list becomes the backing list. An empty list swaps the RecyclerView for
        // the "no business information" placeholder.
        mList = list;
        if (adp == null) {
            adp = new ShopFormationAdapter(this, mList);
            rv.setAdapter(adp);
        } else {
            adp.setDatas(mList);
        }
        adp.notifyDataSetChanged();

        if (adp.getData().size() == 0) {
            rv.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataImage.setImageResource(R.mipmap.ic_no_table);
            noDataText.setText("暂无营业信息");
        } else {
            noDataLayout.setVisibility(View.GONE);
            rv.setVisibility(View.VISIBLE);
        }


    }

    @Override
    public void loadMoreComplete() {

        rv.onLoadMoreComplete();
    }

    @Override
    public void hasLoadMore(boolean hasMoreData) {
        rv.setHasLoadMore(hasMoreData);
    }


    @Override
    public void upDateError(boolean isRefresh) {
        // isRefresh picks which indicator to stop: the pull-to-refresh header or the load-more
        // footer.
        if (isRefresh) {
            ptr.onRefreshComplete();
        } else {
            rv.onLoadMoreComplete();
        }
    }

}
