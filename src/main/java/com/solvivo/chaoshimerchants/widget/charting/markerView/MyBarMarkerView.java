/*
 * Shows a marker label for a highlighted bar, built from the entry's x and y, a dish list set by
 * setListData and a type code. refreshContent picks the text. When the list is non-empty and x
 * falls inside it, the dish name at index x is joined to the value, shown as money when type is
 * "1" and as a count with 件 otherwise. When there is no match, only the value shows. getOffset
 * then places the label above the touched point.
 */
package com.solvivo.chaoshimerchants.widget.charting.markerView;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.DishMentBean;
import com.solvivo.chaoshimerchants.widget.charting.components.MarkerView;
import com.solvivo.chaoshimerchants.widget.charting.data.CandleEntry;
import com.solvivo.chaoshimerchants.widget.charting.data.Entry;
import com.solvivo.chaoshimerchants.widget.charting.highlight.Highlight;
import com.solvivo.chaoshimerchants.widget.charting.utils.MPPointF;
import com.solvivo.chaoshimerchants.widget.charting.utils.Utils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 柱状图单位显示
 */
@SuppressLint("ViewConstructor")
public class MyBarMarkerView
        extends MarkerView {

    private final TextView    tvContent;
    /**
     * Two fixed decimals, used only for in-range non-candle money values: 12.5 shows as 12.50.
     */
    private       DecimalFormat df       = new DecimalFormat("0.00");
    private String type;
    private List<DishMentBean.DataArryBean> listData ;

    public MyBarMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        // Starts non-null so the isEmpty check in refreshContent and the clear in setListData work
        // before any data is set.
        listData =new ArrayList<>();

        tvContent = findViewById(R.id.tvContent);
    }

    public List<DishMentBean.DataArryBean> getListData() {
        // Returns the stored list itself, not a copy; a fresh empty list only when the field is
        // null.
        if (listData == null) {
           return new ArrayList<>();
        } else {
            return listData;
        }
    }

    public void setListData(List<DishMentBean.DataArryBean> listData, String type) {
        // Empties the list stored before the swap, which is the object an earlier caller passed in
        // (or the constructor's own list), then keeps the new list by reference.
        this.listData.clear();
        this.listData = listData;
        this.type = type;
    }

    // runs every time the MarkerView is redrawn, can be used to update the
    // content (user-interface)
    @SuppressLint("SetTextI18n")
    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        if (listData.isEmpty()) {
            if (e instanceof CandleEntry) {
                CandleEntry ce = (CandleEntry) e;
                tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
            } else {
                tvContent.setText(Utils.formatNumber(e.getY(), 0, true));
                // With an empty list the get below throws; the catch prints it and the plain value
                // set just above stays. A null type ends up in the same catch.
                try {
                    if (type.equals("1")){
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " ¥" + Utils.formatNumber(e.getY(), 0, true));
                    } else {
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " " + Utils.formatNumber(Integer.valueOf((int)e.getY()), 0, true) + "件");
                    }

                } catch (Exception ex) {
                        ex.printStackTrace();
                    }
            }
        } else {
            // An x past the list's last index has no dish, so only the value shows.
            if (e.getX() >= listData.size()) {
                if (e instanceof CandleEntry) {
                    CandleEntry ce = (CandleEntry) e;
                    tvContent.setText(Utils.formatNumber(ce.getHigh(), 0, true));
                } else {
                    if (type.equals("1")){
                        tvContent.setText("¥" + Utils.formatNumber(e.getY(), 0, true));
                    } else {
                        tvContent.setText(Utils.formatNumber(Integer.valueOf((int)e.getY()), 0, true) + "件");
                    }

                }
            } else {
                // x is truncated to an index, so x = 2.7 reads entry 2; for a list of 3, x = 3
                // went to the branch above.
                if (e instanceof CandleEntry) {

                    if (type.equals("1")){
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " ¥" + Utils.formatNumber(e.getY(), 0, true));
                    } else {
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " " + Utils.formatNumber(Integer.valueOf((int)e.getY()), 0, true) + "件");
                    }
                } else {
                    // Non-candle bars: type "1" gives for example "Name ¥12.50"; any other type
                    // drops the fraction, so y = 12.9 gives "Name 12件".
                    if (type.equals("1")){
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " ¥" + df.format(e.getY()));
                    } else {
                        tvContent.setText(listData.get((int) e.getX()).getDishName() + " " + (int)(e.getY()) + "件");
                    }

                }
            }
        }
        // Runs after the text is set so the base class works with the new content.
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Shifts left by half the width and up by the full height, centring the label above the
        // point; integer division floors, so a width of 101 gives -50.
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
