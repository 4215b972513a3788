/*
 * A right-side filter panel for arrears. It shows two three-column grids of options read from the
 * ShopArrearsJson.json asset, a date row, and reset and check buttons. The first top-list group
 * fills statusRv and the second fills typeRv, and each arrow icon collapses or expands its grid.
 * Picking a date writes it to endTime as yyyy/MM/dd and sets isSelectTime, which is what lets
 * check send that text. Check reports the status value of the selected item in each grid, plus the
 * date, through onSubmitConfirm, and sends empty strings for anything not chosen.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.SearchBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.AlertUtils;
import com.solvivo.chaoshimerchants.utils.GsonUtil;
import com.solvivo.chaoshimerchants.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ArrearsManageDialog extends AppCompatDialog {

    /**
     * Reset and check both call this, so setDialog or setListener must run before either button is
     * used.
     */
    OnConfirmClickListener listener;

    private View contentView;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView type;
    RecyclerViewFinal typeRv;
    TextView reset;
    TextView check;
    /**
     * Its output is also the createTime that check sends, so changing the pattern changes what the
     * listener receives.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
    private RelativeLayout arrears_rl;
    /**
     * Midnight on the first day of the month three months back: in month M it is the 1st of M−3 at
     * 00:00:00.000 local time.
     */
    Long startTimeInMillis = 0L;

    /**
     * True only after a date is picked and until the next reset; it decides whether check sends
     * the endTime text.
     */
    boolean isSelectTime = false;


    public ArrearsManageDialog(Context context, int theme, FragmentManager mFragmentManager) {
        super(context, theme);

        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_arrears, null);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        arrears_rl = contentView.findViewById(R.id.arrears_rl);

        final Calendar c = Calendar.getInstance();//获取当前时间
        // The day is set to 1 before the three months are subtracted, so a date such as the 31st
        // cannot be clamped into a shorter month.
        c.set(Calendar.DAY_OF_MONTH, 1);//设置为1号,当前日期既为取当月第一天
        c.add(Calendar.MONTH, -3);
        c.set(Calendar.HOUR_OF_DAY, 0);//控制时
        c.set(Calendar.MINUTE, 0);//控制分
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        startTimeInMillis = c.getTimeInMillis();

        endTime.setText("选择时间");
        endTime.setTextColor(Color.parseColor("#999999"));

        String json = ReadAssetsFileUtil.getJson(context, "ShopArrearsJson.json");
        // The asset's top list must hold at least two groups, because get(0) feeds the first grid
        // and get(1) feeds the second.
        SearchBean gson = GsonUtil.getBean(json, SearchBean.class);

        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        // adapter2 holds the options reported as balanceType and adapter3 holds those reported as
        // status, even though the views are named status and type.
        HomeDialogAdapter adapter2 = new HomeDialogAdapter(context, gson.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter2);

        GridLayoutManager layoutManager2 = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(layoutManager2);
        HomeDialogAdapter adapter3 = new HomeDialogAdapter(context, gson.getTopList().get(1).getChildren());
        typeRv.setAdapter(adapter3);

        // Visibility and the arrow icon switch together: a visible grid becomes GONE with a right
        // arrow, and a hidden one becomes VISIBLE with a down arrow.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        type.setOnClickListener(v -> {
            if (typeRv.getVisibility() == View.VISIBLE) {
                typeRv.setVisibility(View.GONE);
                type.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                typeRv.setVisibility(View.VISIBLE);
                type.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        arrears_rl.setOnClickListener(v -> {
            OnDateSetListener dateSetListener = new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    // The shown text follows the sdf pattern, so a picked day is displayed, and
                    // later sent, as year/month/day separated by slashes.
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }
            };

            long dayNumber = 36500L;
            TimePickerDialog timePickerDialog = AlertUtils.datePicker(context, dayNumber, dayNumber, dateSetListener);
            timePickerDialog.show(mFragmentManager, "all");
        });

        // Reset clears both grids, the date text and its colour and isSelectTime, and restores
        // startTimeInMillis.
        // It reports HOME_CLEAR_SEARCH immediately, without waiting for check.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean bean : adapter2.getData()) {
                bean.setIs_select(0);
            }

            for (SearchBean.TopListBean.ChildrenBean bean : adapter3.getData()) {
                bean.setIs_select(0);
            }

            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();

            // c is the calendar built in the constructor, so this restores the value computed when
            // the dialog was created, not one recomputed now.
            startTimeInMillis = c.getTimeInMillis();
            endTime.setText("选择时间");
            endTime.setTextColor(Color.parseColor("#999999"));
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            String balanceType = "";
            String status = "";
            String createTime = "";
            // Before a date is picked endTime still shows the placeholder "选择时间", so the flag
            // rather than the text decides whether createTime is filled.
            if (isSelectTime) {
                createTime = endTime.getText().toString().trim();
            }
            // The loop keeps overwriting, so if items 0 and 2 are both flagged, balanceType ends
            // up with item 2's status.
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).getIs_select() == 1) {
                    balanceType = adapter2.getData().get(i).getStatus();
                }
            }

            for (int i = 0; i < adapter3.getData().size(); i++) {
                if (adapter3.getData().get(i).getIs_select() == 1) {
                    status = adapter3.getData().get(i).getStatus();
                }
            }

            // Check does not dismiss the panel; the listener receives the three strings and
            // decides what happens next.
            listener.onSubmitConfirm(balanceType, status, createTime);
        });
    }

    public ArrearsManageDialog(Context context, FragmentManager mFragmentManager) {
        this(context, R.style.TabDialog, mFragmentManager);
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Fixed 300dp wide and full height, aligned to the right; unlike the bottom dialogs, a
        // touch outside cancels it.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);

    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer type);

        void onSubmitConfirm(String balanceType, String status, String createTime);

    }
}
