/*
 * Builds a right-side filter panel for bills with a start date, an end date and a grid of statuses
 * read from the BillJson.json asset. The start date defaults to the first of the month three
 * months back, and the end date to the moment of construction. startTimeInMillis carries the
 * chosen start to the end-date picker. Reset restores these defaults, clears the status picks and
 * sends Constant.HOME_CLEAR_SEARCH through onConfirm. The check button sends the date strings and
 * the chosen status through onSubmitConfirm. setDialog or setListener must be called before either
 * button is tapped.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.SearchBean;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.AlertUtils;
import com.solvivo.chaoshimerchants.utils.AppUtils;
import com.solvivo.chaoshimerchants.utils.GsonUtil;
import com.solvivo.chaoshimerchants.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BillSearchDialog extends AppCompatDialog {

    private View contentView;
    //时间
    TextView startTime, endTime;
    //状态
    ImageView status;
    RecyclerViewFinal statusRv;
    //重置、确定
    TextView reset, check;
    private TextView dialogTitle, dialogStatus;
    OnConfirmClickListener listener;
    /**
     * Formats both date labels as year-month-day text, which is also the text the check button
     * parses and submits.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start of the range in epoch milliseconds; the end-date picker measures its range from it.
     */
    Long startTimeInMillis = 0l;
    boolean isSelectTime = false;

    public BillSearchDialog(Context context, FragmentManager childFragmentManager) {
        this(context, R.style.TabDialog,childFragmentManager);
    }

    public BillSearchDialog(Context context, int theme, FragmentManager childFragmentManager) {
        super(context, theme);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill__search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogStatus = contentView.findViewById(R.id.dialog_status);
        dialogTitle.setText("帐期周期");
        dialogStatus.setText("账单状态");
        // Captured once, so both the default end date and the reset value stay at construction
        // time.
        Date endData = new Date();
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before going back three months, so on 15 May this gives 1 Feb at
        // 00:00:00.000.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        startTimeInMillis = calendar.getTimeInMillis();
        startTime.setText(sdf.format(calendar.getTime()));
        endTime.setText(sdf.format(endData));
        // Range in days passed as both bounds to the start-date picker, about one hundred years.
        long betweenDate = 36500L;
        String s = ReadAssetsFileUtil.getJson(context, "BillJson.json");
        SearchBean bean = GsonUtil.getBean(s, SearchBean.class);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(gridLayoutManager);
        // Only the children of the first top-level group in the JSON become the status choices.
        BillDialogAdapter statusAdapter = new BillDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(statusAdapter);
        // Shows or hides the status grid and swaps the arrow icon to match.
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean bean1 : statusAdapter.getData()) {
                bean1.setIs_select(0);
            }
            statusAdapter.notifyDataSetChanged();
            // Reuses the calendar and endData from construction, so reset brings back the same
            // dates even days later.
            startTimeInMillis = calendar.getTimeInMillis();
            startTime.setText(sdf.format(calendar.getTime()));
            endTime.setText(sdf.format(endData));
            isSelectTime = false;
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {
            String status = "";
            //获取时间
            String startStr = startTime.getText().toString().trim();
            String endStr = endTime.getText().toString().trim();
            //状态
            for (int i = 0; i < statusAdapter.getData().size(); i++) {
               if(statusAdapter.getData().get(i).getIs_select()==1){
                   status = statusAdapter.getData().get(i).getStatus();
               }
            }
            // Dates that parse are sent only when start is not after end; otherwise a toast is
            // shown and nothing is sent. If parsing throws, the strings are sent unchecked.
            try{
                long startTimeStamp = Long.valueOf(AppUtils.dataOne(startTime.getText().toString().trim()));
                long endTimeStamp = Long.valueOf(AppUtils.dataOne(endTime.getText().toString().trim()));
                if (startTimeStamp <= endTimeStamp) {
                    listener.onSubmitConfirm(startStr, endStr, status);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }
            }catch (Exception e){
                listener.onSubmitConfirm(startStr, endStr, status);
            }

        });

        //选择时间
        startTime.setOnClickListener(new BillSearchClickListener(this, context, betweenDate, childFragmentManager));

        endTime.setOnClickListener(v -> {
            // Counts whole days from the start date to endData, truncated toward zero. The
            // divisor, 86,400,000 ms per day, fits in an int.
            Long number = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);
            // A start after endData gives a negative count, which is pushed one further day back.
            // For example, a start 36 hours later gives -1 and then -2.
            if (number < 0) {
                number = number - 1;
            }
            // The day count is the first range bound and 150 years of days is the second. Choosing
            // a date only updates the end label.
            TimePickerDialog timePickerDialog = AlertUtils.datePicker(context, number, 365L * 150, new OnDateSetListener() {

                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    endTime.setText(sdf.format(new Date(millseconds)));
                    isSelectTime = true;
                }
            });
            timePickerDialog.show(childFragmentManager, "all");
        });

    }

    /**
     * Start-date click: opens the picker with betweenDate days on both sides of today.
     */
    static void handleClick(BillSearchDialog dialog, Context context, long betweenDate, FragmentManager childFragmentManager, View v) {
        TimePickerDialog timePickerDialog = AlertUtils.datePicker(context, betweenDate, betweenDate, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // Writes into the dialog's fields directly because the method is static. The new
                // start also shifts the end picker's range the next time it opens.
                dialog.startTimeInMillis = millseconds;
                dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
                dialog.isSelectTime = true;
            }
        });
        timePickerDialog.show(childFragmentManager, "all");
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        setContentView(contentView);
        // Window settings are applied after super.show(), giving a 300dp-wide, full-height panel
        // pinned to the right that closes on an outside touch.
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public interface OnConfirmClickListener {
        void onConfirm(Integer status);

        void onSubmitConfirm(String startTimes, String endTimes, String status);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

}
