/*
 * Builds a right-docked date-range filter with just a start date and an end date. The constructor
 * fills both dates with defaults and wires a picker for each, plus the reset and check buttons;
 * show() attaches the content and sizes the window. The start picker also saves its millis in
 * startTimeInMillis, which the end picker reads for its day offset. Reset and check call the
 * OnConfirmClickListener, so setListener or setDialog must run first.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.comm.Constant;
import com.solvivo.chaoshimerchants.utils.AlertUtils;
import com.solvivo.chaoshimerchants.utils.AppUtils;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Description:补偿 Dialog
 */

public class CompensationDialog extends AppCompatDialog {

    private View contentView;
    // 自定义一个回调接口来实现让调用者处理被点击的情况
    OnConfirmClickListener listener;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Start date as millis; the start picker and reset change it, and it is read when the end
     * picker opens.
     */
    Long startTimeInMillis = 0L;
    TextView startTime;
    TextView endTime;
    boolean isSelectTime = false;

    TextView reset;
    TextView check;
    public CompensationDialog(@NonNull Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog,fragmentManager);
    }

    public CompensationDialog(@NonNull Context context, @StyleRes int themeResId, FragmentManager fragmentManager) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_compensation, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        Date endData = new Date();
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before stepping back three months and the time is zeroed, giving midnight
        // on the first of the month three months back; a panel opened on day 20 of month M starts
        // at 00:00 on day 1 of month M-3.
        calendar.set(Calendar.DATE, 1);
        calendar.add(Calendar.MONTH,-3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        //日历的起始时间为当前三个月之前的第一天
        startTimeInMillis =  calendar.getTimeInMillis();
        startTime.setText(sdf.format(calendar.getTime()));
        endTime.setText(sdf.format(endData));
        // 36500 days, passed as both range arguments to the start picker.
        final long betweenDate = 365 * 100;


        // Restores the defaults computed at construction, not at tap time, then reports
        // Constant.HOME_CLEAR_SEARCH; the panel stays open.
        reset.setOnClickListener(view -> {
            startTimeInMillis =  calendar.getTimeInMillis();
            startTime.setText(sdf.format(calendar.getTime()));
            endTime.setText(sdf.format(endData));
            isSelectTime = false;

            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(view -> {

            String createTimeStart = startTime.getText().toString().trim();
            String createTimeEnd = endTime.getText().toString().trim();

            // The date texts go through AppUtils.dataOne and Long.valueOf. If the start value is
            // greater than the end value, a toast is shown and nothing is sent. Any exception
            // skips the check and submits the texts unchanged.
            try {
                long end = Long.valueOf(AppUtils.dataOne(startTime.getText().toString().trim()));
                long looks = Long.valueOf(AppUtils.dataOne(endTime.getText().toString().trim()));
                if (end <= looks) {
                    listener.onSubmitConfirm(createTimeStart,createTimeEnd);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }
            } catch (Exception e) {
                listener.onSubmitConfirm(createTimeStart,createTimeEnd);
            }
        });

        startTime.setOnClickListener(view -> AlertUtils.datePicker(context, betweenDate, betweenDate, new StartDateListener(this)).show(fragmentManager,"all"));

        endTime.setOnClickListener(view -> {

            // Whole days from the chosen start to endData, truncated toward zero; a start 2.5 days
            // after endData gives -2, which the next line lowers to -3.
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);
            if (dayNumber < 0) {
                dayNumber -= 1;
            }
            AlertUtils.datePicker(context, dayNumber, 365 * 100, new EndDateListener(this)).show(fragmentManager,"all");
        });
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Applied after super.show(): the window is 300 dp wide, full height and right-aligned,
        // and an outside tap cancels it.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Description:确定回调
     */
    public interface OnConfirmClickListener {

        /**
         * Gets the start and end texts in the yyyy-MM-dd form shown in the panel.
         */
        void onSubmitConfirm(String createTimeStart,String createTimeEnd);
        void onConfirm(Integer clear);
    }

    private static class StartDateListener implements OnDateSetListener {
        final CompensationDialog dialog;

        StartDateListener(CompensationDialog dialog) {
            this.dialog = dialog;
        }

        public void onDateSet(final TimePickerDialog timePickerView,
                long millseconds) {
            // Updates the millis as well as the text so the end picker's day count follows the new
            // start.
            dialog.startTimeInMillis = millseconds;
            dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
        }
    }

    private static class EndDateListener implements OnDateSetListener {
        final CompensationDialog dialog;

        EndDateListener(CompensationDialog dialog) {
            this.dialog = dialog;
        }

        public void onDateSet(final TimePickerDialog timePickerView,
                long millseconds) {
            // Only the text changes; no end millis are stored.
            dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
        }
    }
}
