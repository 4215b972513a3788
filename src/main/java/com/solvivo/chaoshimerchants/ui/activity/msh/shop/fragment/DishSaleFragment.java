/*
 * Shows dish sales for a date range as a list and as a bar chart of the first ten dish counts.
 * initViews sets the range to today and the 29 days before it, configures the chart once, and asks
 * the presenter for data. A DishManageEvent replaces the range fields and asks again. The
 * presenter answers through Dishupdate, which rebuilds the list adapter and passes the same list
 * to setData. setData redraws the bars, fixes the left-axis maximum and then posts a task that
 * selects the tallest bar.
 */
package com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment;

import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.base.BaseFragment;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.event.DishManageEvent;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.contract.DishSalePresenter;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter.DishSaleContract;
import com.solvivo.chaoshimerchants.widget.charting.charts.MyBarChart;
import com.solvivo.chaoshimerchants.widget.charting.components.Legend;
import com.solvivo.chaoshimerchants.widget.charting.components.XAxis;
import com.solvivo.chaoshimerchants.widget.charting.components.YAxis;
import com.solvivo.chaoshimerchants.widget.charting.custom.DayAxisValueFormatter;
import com.solvivo.chaoshimerchants.widget.charting.custom.MyAxisValueFormatter;
import com.solvivo.chaoshimerchants.widget.charting.custom.XYMarkerView;
import com.solvivo.chaoshimerchants.widget.charting.data.BarData;
import com.solvivo.chaoshimerchants.widget.charting.data.BarDataSet;
import com.solvivo.chaoshimerchants.widget.charting.data.BarEntry;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.formatter.IAxisValueFormatter;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.interfaces.datasets.IBarDataSet;
import com.solvivo.chaoshimerchants.widget.charting.listener.OnChartValueSelectedListener;
import com.solvivo.chaoshimerchants.widget.charting.markerView.MyBarMarkerView;
import com.solvivo.chaoshimerchants.widget.charting.markerView.RoundMarker;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointD;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;
import com.solvivo.chaoshimerchants.widget.charting.utils.Transformer;
import com.solvivo.chaoshimerchants.widget.dialog.DishSaleAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description: 销售
 */

public class DishSaleFragment extends BaseFragment<DishSalePresenter> implements DishSaleContract.View, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {

    @BindView(R.id.scroll_view)
    NestedScrollView sv;
    @BindView(R.id.shop_management_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.shop_management_charting)
    MyBarChart chart;
    @BindView(R.id.shop_management_time_start)
    TextView start;
    /**
     * Passed as the first request argument; starts as "1" and is replaced by each DishManageEvent.
     */
    private String yearType = "1";
    /**
     * The four range fields are sent with every request; initView sets start and end, and the two
     * slot fields stay empty until an event supplies them.
     */
    private String timeStart = "";
    private String timeEnd = "";
    private String timeStartSlot = "";
    private String timeEndSlot = "";
    private String queryType = "0";
    /**
     * Formats both range ends as yyyy-MM-dd strings before they are sent.
     */
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    Typeface tfLight;
    DishSaleAdapter adapter;
    MyBarMarkerView markerView;
    private RoundMarker roundMarker;
    private Highlight[] highlightsOld = new Highlight[1];


    public static DishSaleFragment getInstance() {
        return new DishSaleFragment();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dish_sale;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }

    /**
     * tfLight, markerView and roundMarker must be created before setBarCharting, which reads all
     * three, and the chart must be configured before the first request can reach setData.
     */
    private void initView() {
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());//设置动画

        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        markerView = new MyBarMarkerView(getActivity(), R.layout.charting_marker_view);
        Calendar calendarInt = Calendar.getInstance();
        // Going back 29 days rather than 30 makes the range, counting today, exactly 30 days long.
        calendarInt.add(Calendar.DATE, -29);
        timeStart = df.format(calendarInt.getTimeInMillis());
        timeEnd = df.format(new Date());
        roundMarker = new RoundMarker(getActivity());
        setBarCharting();
        // The result arrives in Dishupdate, or in upDateError on failure.
        mPresenter.getDishBusinessList(yearType, timeStart, timeEnd, timeStartSlot, timeEndSlot, "1");
    }

    /**
     * Runs once per view creation; setData later changes only the data and the left-axis maximum.
     */
    private void setBarCharting() {
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        // 描述文本
        chart.getDescription().setEnabled(false);
        // 如果60个条目中显示，
        chart.setMaxVisibleValueCount(60);
        markerView.setChartView(chart); // For bounds control
        chart.setDetailsMarkerView(markerView);
        chart.setRoundMarker(roundMarker);
        // 缩放
        chart.setPinchZoom(false);
        // 缩放
        chart.setScaleEnabled(false);
        // 绘制栅格背景
        chart.setDrawGridBackground(false);
        // The x axis is disabled below, so this formatter is used only by the bubble marker at the
        // end of this method.
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);

        IAxisValueFormatter custom = new MyAxisValueFormatter();

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        // The later setLabelCount(6, true) on this axis overrides this call, so six evenly spaced
        // labels are forced from 0 up to the maximum that setData sets.
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f);

        leftAxis.setAxisMinimum(0f); // Y轴最小值为0

        // Leaves the maximum automatic until setData sets a fixed rounded value.
        leftAxis.resetAxisMaximum();
        leftAxis.setLabelCount(6, true);
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(tfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        // A transparent colour and a zero text size keep the right axis's labels from being seen.
        rightAxis.setTextColor(Color.parseColor("#00000000"));
        rightAxis.setAxisMinimum(0f);

        rightAxis.setTextSize(0);

        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);

        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisLineColor(Color.WHITE);

        // 图例
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.EMPTY);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        //设置MarkerView为气泡样式
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter);
        mv.setChartView(chart);
        chart.setMarker(mv);
    }

    /**
     * Only the first ten entries become bars, at x = 0..9 in list order, but markerView receives
     * the whole list. The left-axis maximum is rounded up from the largest count. For 347, "347.0"
     * is cut to "347", three digits with leading 3, giving 4 × 10 × 10 = 400. For 950 the leading
     * 9 gives 10³ = 1000. For 10 it gives 20, and anything below 10 gives 10.
     */
    private void setData(List<DishMentBean.DataArryBean> listData) {
        // An empty list returns before Collections.max below, which would throw on no entries; the
        // chart is emptied so it does not show the previous bars as current.
        if (listData.isEmpty()) {
            chart.setData(null);
            return;
        }
        Float maxVal = 0f;
        ArrayList<BarEntry> values = new ArrayList<>();
        if (listData.size() >= 10) {
            for (int i = 0; i < 10; i++) {
                values.add(new BarEntry(i, Float.valueOf(listData.get(i).getDishCount())));
                if (Float.valueOf(listData.get(i).getDishCount()) > maxVal) {
                    maxVal = Float.valueOf(listData.get(i).getDishCount());
                }
            }
        } else {
            for (int i = 0; i < listData.size(); i++) {
                values.add(new BarEntry(i, Float.valueOf(listData.get(i).getDishCount())));
                if (Float.valueOf(listData.get(i).getDishCount()) > maxVal) {
                    maxVal = Float.valueOf(listData.get(i).getDishCount());
                }
            }
        }
        markerView.setListData(listData, "1");
        String maxValue = String.valueOf(maxVal);
        if (maxValue.contains(".")) {
            int indexOf = maxValue.indexOf(".");
            maxValue = maxValue.substring(0, indexOf);
        }
        int size = maxValue.length();
        String firstValue = maxValue.substring(0, 1);
        // If Integer.valueOf fails on the leading character, no setAxisMaximum call is made and
        // the earlier maximum stays.
        try {
            if (maxVal >= 10) {
                int maxCount;
                if (firstValue.equals("9")) {
                    maxCount = 1;
                    for (int i = 0; i < size; i++) {
                        maxCount *= 10;
                    }
                } else {
                    maxCount = Integer.valueOf(firstValue) + 1;
                    for (int i = 0; i < size - 1; i++) {
                        maxCount *= 10;
                    }
                }
                chart.getAxisLeft().setAxisMaximum(maxCount);
            } else {
                chart.getAxisLeft().setAxisMaximum(10f);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        BarDataSet set1;

        // An existing data set is refilled in place and keeps its colour and bar width. After an
        // empty list has set the data to null, the else branch builds a fresh set.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawIcons(false);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#FD8238"));
            set1.setBarShadowColor(Color.parseColor("#FD8238"));
            set1.setHighLightAlpha(100);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);
            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            data.setDrawValues(false);

            // Bars sit one x unit apart, so a width of 0.2 leaves wide gaps between them.
            data.setBarWidth(0.2f);
            chart.setData(data);
        }
        // Re-attaches the marker views if the chart reports them missing.
        if (markerView.getChartView() == null) {
            markerView.setChartView(chart);
        }
        if( chart.isDetailsMarkerNull()) {
            chart.setDetailsMarkerView(markerView);
        }
        if(chart.isRoundMarkerNull()) {
            chart.setRoundMarker(new RoundMarker(getActivity()));
        }

        chart.setDrawMarkers(true);

        // Reads the values back from the data set that is now on the chart, whichever branch above
        // ran.
        BarDataSet dataSet = (BarDataSet) chart.getBarData().getDataSetByIndex(0);
        List<BarEntry> entries = dataSet.getValues();
        ArrayList<Float> arrayList = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            arrayList.add(entries.get(i).getY());
        }
        final float max_y = Collections.max(arrayList);
        // indexOf returns the first of any equal maxima; because each bar's x equals its list
        // index, this index is also the bar's x. For counts 3, 8, 8 it gives x = 1.
        final int max_x = arrayList.indexOf(max_y);
        // Posted so that it runs later on the UI thread, after this method's invalidate, when the
        // chart's value-to-pixel conversion reflects the new data.
        chart.post(new Runnable() {
            @Override
            public void run() {
                //需要先得到在屏幕中的Y轴点
                Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                MPPointD pointD = trans.getPixelForValues(max_x, max_y);
                // Converts the tallest bar's value to screen pixels and back, so the highlight is
                // the one a touch at that point would produce.
                Highlight h = chart.getHighlightByTouchPoint(((float) pointD.x), ((float) pointD.y));
                //模拟选中最大值
                chart.highlightValue(h, true);
            }
        });


        chart.invalidate();
    }

    /**
     * Delivered on the main thread because isregisterEventBus returns true; all five range fields
     * are replaced before the data is fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishManageEvent(DishManageEvent event) {
        yearType = event.getType();
        timeStart = event.getStartTime();
        timeEnd = event.getEndTime();
        timeStartSlot = event.getStartTimeSlot();
        timeEndSlot = event.getEndTimeSlot();
        mPresenter.getDishBusinessList(yearType, timeStart, timeEnd, timeStartSlot, timeEndSlot, "1");
    }

    @Override
    protected DishSalePresenter createPresenter() {
        return new DishSalePresenter(this);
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
        return true;
    }


    @Override
    public void refreshComplete() {

    }

    /**
     * Reveals the scroll view but leaves the list and chart showing whatever they held before.
     */
    @Override
    public void upDateError() {
        sv.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a new adapter on every response instead of updating the old one.
     */
    @Override
    public void Dishupdate(DishMentBean dishMentBean) {
        adapter = new DishSaleAdapter(getActivity(), dishMentBean.getDataArry());
        rv.setAdapter(adapter);
        // Only the list is hidden when empty; setData then empties the chart.
        if (dishMentBean.getDataArry().size() == 0) {
            rv.setVisibility(View.GONE);
        } else {
            rv.setVisibility(View.VISIBLE);
        }
        setData(dishMentBean.getDataArry());
        // For an empty list setData returns without redrawing, so this call redraws the cleared
        // chart.
        chart.invalidate();
        sv.setVisibility(View.VISIBLE);
    }

    @Override
    public void loadMoreComplete() {

    }

    @Override
    public void hasLoadMore(boolean b) {

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    /**
     * Only logs the selected bar's bounds, its position and the visible x range; it does not
     * change the selection.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        if (e == null)
            return;

        // Reuses one RectF held in a field, so selecting a bar does not allocate a new rectangle.
        RectF bounds = onValueSelectedRectF;
        chart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());
        Log.i("x-index", "low: " + chart.getLowestVisibleX() + ", high: " + chart.getHighestVisibleX());

        // Returns the point from getPosition to its pool; position must not be used after this.
        MPPointF.recycleInstance(position);

    }

    private final RectF onValueSelectedRectF = new RectF();

    @Override
    public void onNothingSelected() {

    }
}
