/*
 * Builds the text of a chart marker from the highlighted entry, a list of axis labels set by
 * setListData and a type code that picks the unit. When the list is non-empty and x falls inside
 * it, the label from getxAxis at index x is joined to the value; an x past the end shows the value
 * alone. Type "1" appends 个, "3" appends 人, and "2" or "4" wraps the value in "¥ " and 元; any
 * other type sets no new text. getOffset then centres the label above the touched point.
 */
package com.solvivo.chaoshimerchants.widget.charting.markerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.ManagementAnalsisBean;
import com.solvivo.chaoshimerchants.widget.charting.components.MarkerView;
import com.solvivo.chaoshimerchants.widget.charting.data.CandleEntry;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class MyMarkerView
        extends MarkerView {

    private final TextView    tvContent;
    /**
     * Two fixed decimals, used only for in-range non-candle money values: 8.5 becomes 8.50.
     */
    private       DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Starts non-null so the isEmpty check and the clear in setListData work before data arrives.
     */
    private List<ManagementAnalsisBean.DataAnalyseArryBean.DataListBean> listDataBean = new ArrayList<>();
    private String            type;
    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);

        tvContent = findViewById(R.id.tvContent);
    }

    public List<ManagementAnalsisBean.DataAnalyseArryBean.DataListBean> getListData() {
        // Returns the stored list itself; a new empty list only when the field is null.
        if (listDataBean == null) {
           return new ArrayList<>();
        } else {
            return listDataBean;
        }
    }

    public void setListData(List<ManagementAnalsisBean.DataAnalyseArryBean.DataListBean> listDatas, String type) {
        // Empties the previously stored list object, which may be the one an earlier caller
        // passed, before keeping the new list by reference.
        this.listDataBean.clear();
        this.listDataBean = listDatas;
        this.type = type;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (listDataBean.isEmpty()) {
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
            } else {
                tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
                //处理异常
                try {
                    // Overwrites the field, so after one refresh with an empty list every later
                    // refresh formats as type "1" until setListData sets the type again.
                    type="1" ;
                    if (type.equals("1")){
                        BigDecimal getY = new BigDecimal(e.getY());
                        getY.stripTrailingZeros().toPlainString();
                        // With an empty list this get throws; the catch logs and prints it, and
                        // the plain value set above stays.
                        tvContent.setText(String.valueOf(listDataBean.get((int) e.getX())) + " " + Utils.formatNumber(e.getY(), 0, true) + "个");
                    }else  if (type.equals("3")) {
                        tvContent.setText(String.valueOf(listDataBean.get((int) e.getX())) + " " + Utils.formatNumber(e.getY(), 0, true) + "人");
                    }else  if (type.equals("2")||type.equals("4")) {
                        tvContent.setText(String.valueOf(listDataBean.get((int) e.getX())) + " ¥ " + Utils.formatNumber(e.getY(), 0, true) + "元");
                    }
                } catch (Exception ex) {
                    Log.i("Taga","异常2"+e);
                    ex.printStackTrace();
                }
            }
        } else {
            // An x past the list's last index has no label, so only the value shows.
            if (e.getX() >= listDataBean.size()) {
                if (e instanceof CandleEntry) {
                    CandleEntry ce = (CandleEntry) e;
                    tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
                } else {
                    // Type codes other than 1 to 4 set nothing here, so the text from the previous
                    // refresh stays on screen.
                    if (type.equals("1")){
                        BigDecimal getY = new BigDecimal(e.getY());
                        getY.stripTrailingZeros().toPlainString();
                        tvContent.setText(Utils.formatNumber(e.getY(), 0, true) + "个");
                    }else  if (type.equals("3")) {
                        tvContent.setText(Utils.formatNumber(e.getY(), 0, true) + "人");
                    }else  if (type.equals("2")||type.equals("4")) {
                        tvContent.setText("¥ " + Utils.formatNumber(e.getY(), 0, true) + "元");
                    }
                }
            } else {
                // x is truncated to an index, so x = 1.6 reads label 1.
                if (e instanceof CandleEntry) {
                    if (type.equals("1")){
                        BigDecimal getY = new BigDecimal(e.getY());
                        getY.stripTrailingZeros().toPlainString();
                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " " + Utils.formatNumber(e.getY(), 0, true) + "个");
                    }else  if (type.equals("3")) {
                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " " + Utils.formatNumber(e.getY(), 0, true) + "人");
                    }else  if (type.equals("2")||type.equals("4")) {
                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " ¥ " + Utils.formatNumber(e.getY(), 0, true) + "元");
                    }
                } else {
                    // Counts and people print the BigDecimal built from y; the stripped string is
                    // not kept, so for example 3.0 prints as 3 and 2.5 as 2.5.
                    if (type.equals("1")){
                        BigDecimal getY = new BigDecimal(e.getY());
                        getY.stripTrailingZeros().toPlainString();

                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " " + getY + "个");
                    }else  if (type.equals("3")) {
                        BigDecimal getY = new BigDecimal(e.getY());
                        getY.stripTrailingZeros().toPlainString();
                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " " + getY + "人");
                    }else  if (type.equals("2")||type.equals("4")) {
                        // Money keeps two decimals: 8.5 gives "label ¥ 8.50元".
                        tvContent.setText(listDataBean.get((int) e.getX()).getxAxis() + " ¥ " + df.format(e.getY()) +"元");
                    }
                }
            }
        }
        // Runs after the text is set so the base class works with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Half the width left and the full height up, so the label sits centred above the point.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
