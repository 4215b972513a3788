/*
 * Shows dish counts for a date range as both a list and a bar chart. On start it asks the
 * presenter for the 30 days ending today, and each DishManageEvent from EventBus replaces the
 * range fields and asks again. The presenter answers through Dishupdates, which rebinds the list
 * adapter and passes the same rows to setData. setData plots at most the first ten rows, rounds
 * the left-axis maximum up and highlights the tallest bar after layout. initView must build the
 * typeface and marker views before setBarCharting, which attaches them to the chart.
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
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.contract.DishCountPresenter;
import com.solvivo.chaoshimerchants.ui.activity.msh.shop.fragment.presenter.DishCountContract;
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
import com.solvivo.chaoshimerchants.widget.dialog.DishCountAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DishCountFragment extends BaseFragment<DishCountPresenter> implements DishCountContract.View, SeekBar.OnSeekBarChangeListener, OnChartValueSelectedListener {
    @BindView(R.id.scroll_view)
    NestedScrollView sv;
    @BindView(R.id.shop_management_rv)
    RecyclerViewFinal rv;
    @BindView(R.id.shop_management_charting)
    MyBarChart chart;
    @BindView(R.id.shop_management_time_start)
    TextView start;
    Typeface tfLight;
    MyBarMarkerView markerView;
    private RoundMarker roundMarker;    //点的提示图
    DishCountAdapter adapter;
    /**
     * Type value sent with each request; it keeps this default until a DishManageEvent replaces
     * it.
     */
    private String yearType = "1";
    /**
     * Range start and end as yyyy-MM-dd text from df. initView fills both, and each
     * DishManageEvent overwrites them.
     */
    private String timeStart = "";
    private String timeEnd = "";
    /**
     * Time-slot bounds stay empty for the first request and change only when a DishManageEvent
     * supplies them.
     */
    private String timeStartSlot = "";
    private String timeEndSlot = "";
    private String queryType = "0";
    SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
    private Highlight[] highlightsOld = new Highlight[1];
    /**
     * One RectF reused by onValueSelected on each selection, so a tap does not allocate a new
     * rectangle.
     */
    private final RectF onValueSelectedRectF = new RectF();

    /**
     * Sets no arguments, so the fragment starts from its field defaults and from initView.
     */
    public static DishCountFragment getInstance(){
        return new DishCountFragment();
    }
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_dish_count;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        initView();
    }
    /**
     * Order matters here: tfLight, markerView and roundMarker must exist before setBarCharting,
     * which uses the typeface on the axes and calls markerView.setChartView, so moving that call
     * earlier would pass nulls to the chart.
     */
    private void initView(){
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setItemAnimator(new DefaultItemAnimator());

        tfLight = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Light.ttf");
        //提示框适配器
        markerView = new MyBarMarkerView(getActivity(), R.layout.charting_bar_marker_view);
        // Going back 29 days and counting today gives a 30-day span, both ends formatted by df.
        Calendar calendarInt = Calendar.getInstance();
        calendarInt.add(Calendar.DATE, -29);
        timeStart = df.format(calendarInt.getTimeInMillis());
        timeEnd = df.format(new Date());
        roundMarker = new RoundMarker(getActivity());  //点的提示图
        setBarCharting();

        // The first request uses the default type, the computed range and empty slots;
        // onDishManageEvent sends the same fixed last argument.
        mPresenter.getDishBusinessList(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot,"2");
    }
    private void setBarCharting() {
        chart.setOnChartValueSelectedListener(this);
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);
        chart.getDescription().setEnabled(false);
        chart.setMaxVisibleValueCount(60);
        //提示框
        markerView.setChartView(chart);
        chart.setDetailsMarkerView(markerView);
        chart.setRoundMarker(roundMarker);
        chart.setPinchZoom(false);//双指缩放
        chart.setScaleEnabled(false);
        chart.setDrawGridBackground(false);
        IAxisValueFormatter xAxisFormatter = new DayAxisValueFormatter(chart);
        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(tfLight);
        // With the x axis switched off, its position, typeface, grid, granularity and label count
        // only take effect if it is turned back on.
        xAxis.setEnabled(false);
        xAxis.setDrawGridLines(false);//是否画x轴上的格子
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);//x轴上的刻度数
        //设置我的formatter
        IAxisValueFormatter custom = new MyAxisValueFormatter();
        //y轴左边数值
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setTypeface(tfLight);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // A zero minimum keeps every bar starting at the baseline, and resetAxisMaximum leaves the
        // top to the chart until setData sets one.
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.resetAxisMaximum();
        // This later call replaces the label count set a few lines above.
        leftAxis.setLabelCount(6,true);//左侧的数量
        //y轴右侧数值
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setDrawGridLines(false);//数值的方格线
        rightAxis.setTypeface(tfLight);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setTextColor(Color.parseColor("#00000000"));//把字设置为透明的
        rightAxis.setAxisMinimum(0f);
        rightAxis.setTextSize(0f);//右侧字显示的尺寸设置
        rightAxis.setPosition(YAxis.YAxisLabelPosition.INSIDE_CHART);//字画在图表内侧
        rightAxis.setDrawGridLines(false);//右侧的细格线设置
        rightAxis.setAxisLineColor(Color.WHITE);//右侧轴线设置为白色
        //图标底部的小标题设置
        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.EMPTY);//小圆点不显示出来
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);

        // This XYMarkerView becomes the chart's general marker, held apart from the details and
        // round markers set above.
        XYMarkerView mv = new XYMarkerView(getActivity(), xAxisFormatter);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart
    }
    /**
     * Each plotted row becomes a BarEntry whose x is the row index and whose y is its dish count
     * as a float. maxVal tracks the largest plotted value and sets the axis top.
     */
    private void setData(List<DishMentBean.DataArryBean> listData) {
        // An empty list clears the chart and returns early; without this, Collections.max below
        // would throw on an empty entry list.
        if(listData.isEmpty()){
            chart.setData(null);
            return;
        }
        // Starting at zero means a list of only zero counts leaves maxVal at 0 and takes the fixed
        // top of 10.
        Float maxVal=(float) 0.0;//最大一个

        ArrayList<BarEntry> values = new ArrayList<>();
        // Only the first ten rows are plotted, so 14 rows give bars at x 0 to 9 and rows 10 to 13
        // appear only in the list.
        if(listData.size()>=10){
            for (int i = 0; i < 10; i++) {
                values.add(new BarEntry(i, Float.valueOf(listData.get(i).getDishCount())));
                if(Float.valueOf(listData.get(i).getDishCount())>maxVal){
                    maxVal=Float.valueOf(listData.get(i).getDishCount());
                }
            }
        }else {
            for (int i = 0; i < listData.size(); i++) {
                values.add(new BarEntry(i, Float.valueOf(listData.get(i).getDishCount())));
                if(Float.valueOf(listData.get(i).getDishCount())>maxVal){
                    maxVal=Float.valueOf(listData.get(i).getDishCount());
                }
            }
        }
        // The marker gets the whole list, not just the plotted rows; bar x equals the row's index,
        // so the two line up.
        markerView.setListData(listData,"2");

        // String.valueOf on a float gives text such as "437.0", and cutting at the dot leaves
        // "437", which gives size 3 and firstDigit "4".
        String maxValue = String.valueOf(maxVal);
        if(maxValue.contains(".")){
            int in = maxValue.indexOf(".");
            maxValue = maxValue.substring(0, in);
        }
        int  size = maxValue.length();
        String firstDigit = maxValue.substring(0, 1);
        int maxCount = 0;
        try {
            // A firstDigit of '9' gives 10^size, otherwise (firstDigit+1)·10^(size−1). For
            // example, size 3 with firstDigit '4' gives 500, and '9' gives 1000. Values under 10
            // use a fixed maximum of 10.
            if(maxVal >= 10){
                if(firstDigit.equals("9")){
                    maxCount = 1;
                    for (int i = 0; i < size; i++) {
                        maxCount = maxCount * 10;
                    }
                }else {
                    maxCount = Integer.valueOf(firstDigit)+1;
                    for (int i = 0; i < size-1; i++) {
                        maxCount = maxCount * 10;
                    }
                }
                chart.getAxisLeft().setAxisMaximum(maxCount);//图标最大值动态调整，保证图标不越界
            }else{
                chart.getAxisLeft().setAxisMaximum(10);
            }
        } catch (NumberFormatException e) {
            // If firstDigit is not a digit, the axis maximum stays as the previous call left it.
            e.printStackTrace();
        }

        // When the chart already holds a data set, only its values change, so color, bar width and
        // value settings from the first build stay in place.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            BarDataSet set1 = (BarDataSet) chart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.setDrawIcons(false);
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {
            // Used on the first fill and after an empty list has set the chart data to null.
            BarDataSet set1 = new BarDataSet(values, "");
            set1.setDrawIcons(false);
            //设置柱子颜色
            set1.setColor(Color.parseColor("#FD8238"));
            set1.setBarShadowColor(Color.parseColor("#FD8238"));
            set1.setHighLightAlpha(100);
            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(set1);

            BarData data = new BarData(dataSets);
            data.setValueTextSize(10f);
            data.setValueTypeface(tfLight);
            data.setDrawValues(false);//设置是柱子上面的数值不显示.
            // Bar x positions are one unit apart, so a width of 0.2 leaves wide gaps between bars.
            data.setBarWidth(0.2f);
            chart.setData(data);
        }
        // These checks reattach markers the chart may have lost. A missing round marker is
        // replaced by a new RoundMarker, not by the roundMarker field.
        if (markerView.getChartView() == null)
            markerView.setChartView(chart);
        if(chart.isDetailsMarkerNull())
            chart.setDetailsMarkerView(markerView);
        if (chart.isRoundMarkerNull())
            chart.setRoundMarker(new RoundMarker(getActivity()));
        chart.setDrawMarkers(true);

        //默认高亮最高的柱子
        final BarDataSet dataSet = (BarDataSet) chart.getBarData().getDataSetByIndex(0);
        List<BarEntry> entries = dataSet.getValues();
        List<Float> list = new ArrayList<>();
        for(int st = 0; st < entries.size(); st++){
            list.add(entries.get(st).getY());
        }
        final float max_y = Collections.max(list);
        final int max_x = list.indexOf(max_y);
        // Posting defers the work until the chart has laid out, so the transformer maps the value
        // to current pixels. The pixel point is then turned back into a Highlight through the
        // touch lookup.
        chart.post(new Runnable() {
            @Override
            public void run() {
                Transformer trans = chart.getTransformer(dataSet.getAxisDependency());
                MPPointD pointD = trans.getPixelForValues(max_x,max_y);
                Highlight h = chart.getHighlightByTouchPoint((float)pointD.x,(float)pointD.y);
                // Passing true asks the chart to notify its selection listener, which is this
                // fragment's onValueSelected, as a tap would.
                chart.highlightValue(h, true);
            }
        });
        chart.invalidate();
    }
    /**
     * Runs on the main thread. The event overwrites all five range fields with whatever values it
     * carries, then a new request is made whose result returns through Dishupdates.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDishManageEvent(DishManageEvent event){

        yearType = event.getType();
        timeStart = event.getStartTime();
        timeEnd = event.getEndTime();
        timeStartSlot = event.getStartTimeSlot();
        timeEndSlot = event.getEndTimeSlot();
        mPresenter.getDishBusinessList(yearType,timeStart,timeEnd,timeStartSlot,timeEndSlot,"2");
    }

    /**
     * Builds the presenter with this fragment as its view, so presenter results come back through
     * the view methods below, such as Dishupdates.
     */
    @Override
    protected DishCountPresenter createPresenter() {
        return new DishCountPresenter(this);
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

    @Override
    public void upDateError(boolean isRefresh) {
        // On error only the scroll view is shown; the list and chart keep whatever they last
        // displayed.
        sv.setVisibility(View.VISIBLE);
    }

    @Override
    public void Dishupdates(DishMentBean data) {
        // Builds a new adapter for each response. An empty list hides the list view, and setData
        // then empties the chart.
        adapter = new DishCountAdapter(getActivity(),data.getDataArry());
        rv.setAdapter(adapter);
        if(data.getDataArry().size()==0){
            rv.setVisibility(View.GONE);
        }else{
            rv.setVisibility(View.VISIBLE);
        }
        // setData gets the same list the adapter holds, so for the first ten rows list row i and
        // bar i describe the same dish.
        setData(data.getDataArry());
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
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
    @Override
    public void onValueSelected(Entry e, Highlight h) {
        if (e == null)
            return;
        RectF bounds = onValueSelectedRectF;
        // Fills the shared RectF with the selected bar's on-screen bounds.
        chart.getBarBounds((BarEntry) e, bounds);

        MPPointF position = chart.getPosition(e, YAxis.AxisDependency.LEFT);
        Log.i("bounds", bounds.toString());
        Log.i("position", position.toString());
        Log.i("x-index",
                "low: " + chart.getLowestVisibleX() + ", high: "
                        + chart.getHighestVisibleX());
        // The position goes back to the MPPointF pool here, so it must not be used after this
        // call.
        MPPointF.recycleInstance(position);
    }
    @Override
    public void onNothingSelected() {

    }

}
