/*
 * Shows a shop's business analysis screen: four totals, a list handed to ManageAdapter, and a line
 * chart of one chosen metric over a date range. initViews builds the chart and two throttled click
 * streams, then asks the presenter for the default range. The presenter answers through upDate,
 * which fills the totals and list, reads the metric code from the selector label and passes the
 * points to setChartingData. The filter dialog rewrites the shared query fields and refetches,
 * while the metric popup changes the label and redraws from the stored bean. After each draw that
 * has points, a delayed handler message highlights the largest point.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseActivity;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.contract.ManageMentContract;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.presenter.ManageMentPresenter;
import com.solvivo.chaoshimerchants.ui.adapter.ManageAdapter;
import com.solvivo.chaoshimerchants.utils.PopupWindowUtil;
import com.solvivo.chaoshimerchants.utils.StatusBarUtil;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyLineChart;
import com.solvivo.chaoshimerchants.widget.charting.components.Legend;
import com.solvivo.chaoshimerchants.widget.charting.components.XAxis;
import com.solvivo.chaoshimerchants.widget.charting.components.YAxis;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.data.LineData;
import com.solvivo.chaoshimerchants.widget.charting.data.LineDataSet;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IFillFormatter;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.dataprovider.LineDataProvider;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.ILineDataSet;
import com.solvivo.chaoshimerchants.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.chaoshimerchants.widget.charting.markerView.MyMarkerView;
import com.solvivo.chaoshimerchants.widget.charting.markerView.RoundMarker;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointD;
import com.solvivo.chaoshimerchants.widget.charting.utils.Transformer;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;
import com.solvivo.chaoshimerchants.widget.dialog.MProgressDialog;
import com.solvivo.chaoshimerchants.widget.dialog.ShopManagementDialog;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.jakewharton.rxbinding2.view.RxView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Serves both as the presenter's view (upDate and the loading callbacks) and as the chart's
 * selection handler. The chart's actual listener is the wrapper built in setCharting, which
 * forwards its events to onValueSelected and onNothingSelected here.
 */
public class ManageMentAct extends BaseActivity<ManageMentPresenter> implements ManageMentContract.View, OnChartValueSelectedListener {

    @BindView(R.id.shop_management_rv)
    RecyclerViewFinal rv;
    /**
     * Last response from the presenter. The popup options redraw the chart from it, so they expect
     * upDate to have run at least once.
     */
    ManagementAnalsisBean bean;
    @BindView(R.id.shop_management_order_number)
    TextView orderNumber;
    @BindView(R.id.shop_management_order_night)
    TextView orderNight;
    @BindView(R.id.shop_management_order_money)
    TextView orderMoney;
    @BindView(R.id.shop_management_order_price)
    TextView orderPrice;
    @BindView(R.id.shop_management_select)
    TextView select;
    @BindView(R.id.shop_management_time_start)
    TextView startTime;
    @BindView(R.id.shop_management_time_end)
    TextView endTime;

    private PopupWindow mPopupWindow;

    ShopManagementDialog dialog;

    @BindView(R.id.shop_management_charting)
    MyLineChart chart;
    @BindView(R.id.needsx)
    TextView needsx;
    MyMarkerView markerView;
    private RoundMarker roundMarker;
    private ManageAdapter adapter;

    @BindView(R.id.nested_scroll_view)
    NestedScrollView sv;

    /**
     * Query state sent with every getManagementData call. yearType starts at "1" and both slot
     * fields start empty; the two ShowDialog callbacks overwrite all five fields.
     */
    private String yearType = "1";
    private String timeStart = "";
    private String timeEnd = "";
    private String timeStartSlot = "";
    private String timeEndSlot = "";
    /**
     * Metric code derived from the selector label in upDate: 1 valid orders, 2 total sales, 3
     * diners, 4 price per order. It keeps its previous value when the label matches none of these.
     */
    private String selectType = "";
    /**
     * The what code this handler reacts to; messages with any other code are passed to super and
     * otherwise ignored.
     */
    private int handlerMessage = 1001;

    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Single-slot array so the last selected highlight can be passed straight to highlightValues.
     * It holds null until the first selection.
     */
    private Highlight[] highlightsOld = new Highlight[1];

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == handlerMessage) {
                //在最大值处显示标记
                LineDataSet dataSet = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
                List<Entry> entries = dataSet.getValues();
                ArrayList<Float> yValues = new ArrayList<>();
                for (int i = 0; i < entries.size(); i++) {
                    yValues.add(entries.get(i).getY());
                }
                // Collections.max throws on an empty list, which is why setChartingData sends this
                // message only when it made points. indexOf returns the first index holding the
                // maximum, and because entries were built with x equal to their index, this is
                // also the x value. For example, y values 3, 8, 8 give maxY 8 and maxX 1.
                float maxY = Collections.max(yValues);
                int maxX = yValues.indexOf(maxY);
                // Posting to the chart lets the pixel conversion use the chart's laid-out size.
                // Passing true to highlightValue calls the selection listener, which then stores
                // this highlight in highlightsOld.
                chart.post(() -> {
                    Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                    MPPointD pointD = trans.getPixelForValues(maxX, maxY);
                    Highlight h = chart.getHighlightByTouchPoint((float) pointD.x, (float) pointD.y);
                    chart.highlightValue(h, true);
                });
                chart.invalidate();
            }
        }
    };

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_manage;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setToolBar("基本分析", R.color.white);

        Drawable img = getResources().getDrawable(R.mipmap.ic_search_filter);
        // setCompoundDrawables draws a drawable with its own bounds, so the bounds are set to its
        // minimum size first; without them the icon would not appear.
        img.setBounds(0, 0, img.getMinimumWidth(), img.getMinimumHeight());
        //右侧图片
        needsx.setCompoundDrawables(null, null, img, null);

        // Built up front. ShowDialog creates it again only if this field is null.
        dialog = new ShopManagementDialog(this, getSupportFragmentManager());

        markerView = new MyMarkerView(this, R.layout.charting_marker_view);

        roundMarker = new RoundMarker(this);
        setCharting();

        Calendar calendarInt = Calendar.getInstance();
        // The start is today minus 29 days, so with today counted the range spans 30 days.
        calendarInt.add(Calendar.DATE, -29);
        timeStart = df.format(calendarInt.getTimeInMillis());

        timeEnd = df.format(new Date());

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setItemAnimator(new DefaultItemAnimator());

        // throttleFirst drops repeated taps within one second, so a fast double tap opens the
        // popup or dialog only once.
        RxView.clicks(select)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> showPopupWindow(select));

        RxView.clicks(needsx)
                .throttleFirst(1, TimeUnit.SECONDS)
                .as(bindAutoDispose())
                .subscribe(o -> ShowDialog());


        //初始化时加载近30天数据
        mPresenter.getManagementData(yearType, timeStart, timeEnd, timeStartSlot, timeEndSlot);
    }

    /**
     * Configures the chart once. It must run after markerView and roundMarker are built, because
     * it hands both to the chart.
     */
    private void setCharting() {
        //设置图表的背景色
        chart.setBackgroundColor(Color.WHITE);
        //不显示描述
        chart.getDescription().setEnabled(false);
        //是否可以触控
        chart.setTouchEnabled(true);
        //设置点击监听
        chart.setOnChartValueSelectedListener(this);
        //是否绘制背景
        chart.setDrawGridBackground(false);

        //DetailsMarkerView立体弹出标志
        markerView.setChartView(chart);
        chart.setDetailsMarkerView(markerView);
        chart.setRoundMarker(roundMarker);
        chart.setDrawMarkers(true);

        //是否可以拖动
        chart.setDragEnabled(true);
        //是否可以缩放
        chart.setScaleEnabled(false);
        //是否启用双指同时缩放
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        // Point x values are only indices 0 to n-1, so the x axis is hidden.
        xAxis.setEnabled(false);

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTextColor(Color.parseColor("#999999")); // 设置文字颜色
        leftAxis.setDrawGridLines(true); //设置y轴上刻度横向线段
        leftAxis.setAxisLineColor(Color.WHITE); //y轴颜色
        // The minimum is fixed at 0. The maximum is cleared here and then set for each data set in
        // setChartingData. Six labels are forced at even steps, so a maximum of 4000.1 gives steps
        // of about 800.
        leftAxis.setAxisMinimum(0f);
        leftAxis.resetAxisMaximum();
        leftAxis.setLabelCount(6, true);
        YAxis rightAxis = chart.getAxisRight();
        // The right axis stays enabled, but its labels are transparent and sized 0, with no grid
        // lines, so nothing on it shows.
        rightAxis.setTextColor(Color.parseColor("#00000000")); // 设置文字颜色
        rightAxis.setTextSize(0);
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        rightAxis.setDrawGridLines(false); //设置y轴右方是否有刻度线
        rightAxis.setAxisLineColor(Color.WHITE); //y轴颜色

        Legend legend = chart.getLegend();
        legend.setEnabled(false);
        legend.setForm(Legend.LegendForm.EMPTY);

        // Replaces the activity that was set as listener above. When the chart reports its markers
        // as missing, the wrapper rebuilds them and re-highlights before forwarding the event.
        chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

                if (chart.isMarkerAllNull()) {
                    createMakerView();
                    chart.highlightValue(h);
                }
                // The activity keeps the highlight, as the listener set above would.
                ManageMentAct.this.onValueSelected(e, h);
            }

            // Overwrites the activity's markerView field, so later setListData calls in
            // setChartingData reach the new marker.
            private void createMakerView() {
                markerView = new MyMarkerView(ManageMentAct.this, R.layout.charting_marker_view);
                markerView.setChartView(chart); // For bounds control
                chart.setDetailsMarkerView(markerView);
                chart.setRoundMarker(new RoundMarker(ManageMentAct.this));
            }

            @Override
            public void onNothingSelected() {
                ManageMentAct.this.onNothingSelected();
            }
        });

    }


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setColorForSwipeBack(this, getResources().getColor(R.color.white), 0);
        StatusBarUtil.setLightMode(this);
    }

    /**
     * Registers fresh callbacks every time it opens, then shows the dialog. Both callbacks write
     * the shared query fields before refetching, so the next upDate reflects the same filter that
     * the labels show.
     */
    private void ShowDialog() {
        if (dialog == null) {
            dialog = new ShopManagementDialog(this, getSupportFragmentManager());
        }

        dialog.setDialog(new ShopManagementDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                // Restores the same defaults as initViews: 30 days ending today, yearType "1" and
                // no slots. The labels are set right away instead of waiting for the response.
                Calendar calendarInt = Calendar.getInstance();
                calendarInt.add(Calendar.DATE, -29);
                timeStart = df.format(calendarInt.getTimeInMillis());

                timeEnd = df.format(new Date());
                yearType = "1";
                startTime.setText(timeStart);
                endTime.setText(timeEnd);
                timeStartSlot = "";
                timeEndSlot = "";
                mPresenter.getManagementData(yearType, timeStart, timeEnd, timeStartSlot, timeEndSlot);
            }

            @Override
            public void onSubmitConfirm(String type, String createTimeStart, String createTimeEnd, String startTimeSlot, String endTimeSlot) {
                // Takes the dialog's values as they are, refetches, shows the chosen dates on the
                // labels and closes the dialog.
                yearType = type;
                timeStart = createTimeStart;
                timeEnd = createTimeEnd;
                timeStartSlot = startTimeSlot;
                timeEndSlot = endTimeSlot;
                mPresenter.getManagementData(yearType, timeStart, timeEnd, timeStartSlot, timeEndSlot);
                startTime.setText(createTimeStart);
                endTime.setText(createTimeEnd);
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Draws the points of the metric whose type code equals type. An empty list returns before
     * touching the chart, so the old line stays. A list with no group of that type yields no
     * points, an axis maximum of 10.1 and an empty line.
     */
    private void setChartingData(List<ManagementAnalsisBean.DataAnalyseArryBean> list, String type) {
        if(list.isEmpty()){
            //无数据时不处理
            return;
        }
        try {

            List<ManagementAnalsisBean.DataAnalyseArryBean.DataListBean> listData = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                // Only the first group with a matching type is used.
                if (type.equals(list.get(i).getType())) {
                    listData.addAll(list.get(i).getDataList());
                    break;
                }
            }
            ArrayList<Entry> values = new ArrayList<Entry>();
            // Starts at 0, so if no value is above 0 it stays 0 and the method takes the fixed
            // 10.1 branch below.
            Float maxY = 0.0f;
            for (int i = 0; i < listData.size(); i++) {
                // Each y value arrives as text and is parsed. A value that does not parse throws
                // NumberFormatException into the outer catch, which ends the method before the
                // marker or the chart is changed.
                values.add(new Entry(i, Float.valueOf(listData.get(i).getyAxis())));
                if (Float.valueOf(listData.get(i).getyAxis()) > maxY) {
                    maxY = Float.valueOf(listData.get(i).getyAxis());
                }
            }



            // The marker receives the same points and type before the chart is redrawn.
            markerView.setListData(listData, type);

            //获取最大值
            String coodinate = String.valueOf(maxY);
            //进行截取

            if (coodinate.contains(".")){
                // Cuts off the fractional part so that len counts only integer digits; for
                // example, "3456.7" becomes "3456".
                int pointIndex = coodinate.indexOf(".");
                coodinate = coodinate.substring(0,pointIndex);
            }

            int len = coodinate.length();
            // The first digit, d in the axis-maximum formula below.
            String tmpCoodinate = coodinate.substring(0, 1);

            //按最大值首位数字向上取整作为Y轴最大值
            try {
                // The maximum rounds up to the next step of the leading digit's place. For 3456,
                // len is 4 and the leading digit is 3, so temp = 4 × 10³ = 4000 and the axis
                // maximum is 4000.1. A leading 9 goes to the next power of ten instead: 987 gives
                // 10³ = 1000.
                if (maxY >= 10f){
                    int temp = 1;
                    if (tmpCoodinate.equals("9")) {
                        for (int i = 0; i < len; i++) {
                            temp = temp * 10;
                        }
                    } else {
                        temp = Integer.valueOf(tmpCoodinate) + 1;
                        for (int i = 0; i < len - 1; i++) {
                            temp = temp * 10;
                        }
                    }
                    chart.getAxisLeft().setAxisMaximum((float) (temp+0.1));
                }else{
                    chart.getAxisLeft().setAxisMaximum(10.1f);
                }
            }catch (NumberFormatException e){
                e.printStackTrace();
            }

            // If a data set already exists, it keeps its styling and only its points are swapped.
            // The notify calls make the data and the chart recompute their ranges.
            if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
                LineDataSet set1 = (LineDataSet) chart.getData().getDataSetByIndex(0);

                set1.setValues(values);
                set1.setDrawCircles(false);
                set1.notifyDataSetChanged();
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();
            } else {
                // create a dataset and give it a type
                LineDataSet set1 = new LineDataSet(values, "");

                set1.setDrawIcons(true);
                set1.setDrawCircles(false);
                set1.setColor(Color.rgb(0x01, 0x88, 0xFE));
                set1.setCircleColor(Color.rgb(0x01, 0x88, 0xFE));
                set1.setHighLightColor(Color.rgb(0x01, 0x88, 0xFE));
                set1.setDrawHorizontalHighlightIndicator(false);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(false);
                set1.setValueTextSize(9f);
                set1.setDrawFilled(true);
                set1.setFillAlpha(100);
                set1.setFillFormatter(new IFillFormatter() {
                    @Override
                    public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                        // The fill reaches down to the left axis minimum, which is 0 here.
                        return chart.getAxisLeft().getAxisMinimum();
                    }
                });

                if (Utils.getSDKInt() >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // fill drawable only supported on api level 18 and above
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.shape_fade_blue);
                    set1.setFillDrawable(drawable);
                } else {
                    set1.setFillColor(Color.parseColor("#0188FE"));
                }

                set1.setHighlightEnabled(true);
                ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
                dataSets.add(set1); // add the datasets

                // create a data object with the datasets
                LineData data = new LineData(dataSets);
                // Point values are not printed on the line.
                data.setDrawValues(false);

                // set data
                chart.setData(data);
            }
            // Sent only after the data is set, because handleMessage reads data set 0 from the
            // chart. The delay is 400 ms. Without points there is no largest one to mark.
            if (!values.isEmpty()) {
                handler.sendEmptyMessageDelayed(handlerMessage, 400);
            }
        }catch (Exception e){}
    }

    /**
     * Builds a new popup on each call. The options set the selector label and redraw from bean
     * with codes 1 valid orders, 3 diners, 2 total sales and 4 price per order. upDate maps the
     * label back to the same codes, so each label text and its code must stay in step.
     */
    private void showPopupWindow(TextView anchorView) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_shop_manage_layout, null);

        // The true argument makes the popup focusable. The empty ColorDrawable background is what
        // lets a touch outside the window dismiss it.
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable());

        TextView bindingText = contentView.findViewById(R.id.item_room_manage_binding);
        TextView deleteText = contentView.findViewById(R.id.item_room_manage_delete);
        TextView pwdText = contentView.findViewById(R.id.item_room_manage_pwd);
        TextView openText = contentView.findViewById(R.id.item_room_manage_open);

        openText.setText("有效订单");
        bindingText.setText("就餐人数");
        pwdText.setText("销售总额");
        deleteText.setText("笔单价");

        // calculatePopWindowPos returns x, y and a flag in slot 2: 1 shows the upward triangle and
        // 0 the downward one. x is then moved 20 px to the left.
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        windowPos[0] = windowPos[0] - 20;//向左偏移
        int triangleIndicatorViewUpId = R.id.item_room_manage_triangle_up;
        int triangleIndicatorViewDownId = R.id.item_room_manage_triangle_down;
        int triangleLeft = windowPos[2];
        contentView.findViewById(triangleIndicatorViewUpId).setVisibility((triangleLeft == 1) ? View.VISIBLE : View.GONE);
        contentView.findViewById(triangleIndicatorViewDownId).setVisibility((triangleLeft == 0) ? View.VISIBLE : View.GONE);
        mPopupWindow.showAtLocation(anchorView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);

        // Each option closes the popup before relabelling and redrawing.
        openText.setOnClickListener(view -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("有效订单");
            setChartingData(bean.getDataAnalyseArry(), "1");
        });

        bindingText.setOnClickListener(view -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("就餐人数");
            setChartingData(bean.getDataAnalyseArry(), "3");
        });

        pwdText.setOnClickListener(view -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("销售总额");
            setChartingData(bean.getDataAnalyseArry(), "2");
        });

        deleteText.setOnClickListener(view -> {
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            select.setText("笔单价");
            setChartingData(bean.getDataAnalyseArry(), "4");
        });

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);


    }

    @Override
    public void showLoading(int type) {
        // The type argument is ignored, so every request shows the same progress dialog.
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
    protected ManageMentPresenter createPresenter() {
        return new ManageMentPresenter(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // Keeps only the latest highlight and reapplies it, so exactly one point stays marked.
        highlightsOld[0] = h;
        chart.highlightValues(highlightsOld);
    }

    @Override
    public void onNothingSelected() {
        // A tap where there is no point reapplies the last highlight instead of clearing it.
        // Before any selection, the array holds null.
        chart.highlightValues(highlightsOld);
    }

    @Override
    public void upDate(ManagementAnalsisBean managementAnalsisBean) {
        // Stored first, because the popup options later read bean when the metric changes.
        bean = managementAnalsisBean;
        orderNumber.setText(managementAnalsisBean.getTotalEffectiveOrder());
        orderNight.setText(managementAnalsisBean.getTotalMealNum());
        orderMoney.setText(managementAnalsisBean.getTotalSaleCost());
        orderPrice.setText(managementAnalsisBean.getTotalUnitPrice());

        // The adapter is created on the first response; later responses swap its data and refresh
        // it.
        if (adapter == null) {
            adapter = new ManageAdapter(this, managementAnalsisBean.getAnalyseListArry());

            rv.setAdapter(adapter);
        } else {
            adapter.setDatas(managementAnalsisBean.getAnalyseListArry());
            adapter.notifyDataSetChanged();
        }

        // The list is hidden when the response has no rows.
        if (managementAnalsisBean.getAnalyseListArry().size()==0){
            rv.setVisibility(View.GONE);
        }else{
            rv.setVisibility(View.VISIBLE);
        }


        // The metric comes from the label text, so a metric chosen in the popup survives a refetch
        // from the dialog.
        if (select.getText().toString().equals("有效订单")) {
            selectType = "1";
        } else if (select.getText().toString().equals("就餐人数")) {
            selectType = "3";
        } else if (select.getText().toString().equals("销售总额")) {
            selectType = "2";
        } else if (select.getText().toString().equals("笔单价")) {
            selectType = "4";
        }

        List<ManagementAnalsisBean.DataAnalyseArryBean.DataListBean> listDatas = new ArrayList<>();

        // Only the first group with a matching type is used, as in setChartingData.
        for (int i = 0; i < bean.getDataAnalyseArry().size(); i++) {
            if (selectType.equals(bean.getDataAnalyseArry().get(i).getType())) {
                listDatas.addAll(bean.getDataAnalyseArry().get(i).getDataList());
                break;
            }
        }

        // Only the last element sets the end label; without points both labels stay.
        for (int i = 0; i < listDatas.size(); i++) {
            if (i == listDatas.size() - 1) {
                endTime.setText(listDatas.get(i).getxAxis());
            }
        }
        // Sets the start label from the first point; for example, points for the 1st to the 30th
        // show the 1st and the 30th on the two labels.
        if (!listDatas.isEmpty()) {
            startTime.setText(listDatas.get(0).getxAxis());
        }


        // Redraws the chart with the full group array and the code found above.
        setChartingData(bean.getDataAnalyseArry(), selectType);

        // The scroll view is made visible only after the totals, list and chart have been filled.
        sv.setVisibility(View.VISIBLE);
    }
}
