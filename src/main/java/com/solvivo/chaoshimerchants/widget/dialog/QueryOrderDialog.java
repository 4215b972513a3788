/*
 * Builds a panel that slides in from the right for choosing a date range and then either
 * submitting it or resetting it to a default. The constructor wires all the clicks. The two date
 * pickers report back through StartDateListener and EndDateListener, which write the shared
 * startTimeInMillis, the date texts and isSelectTime. Confirm checks the order of the two dates
 * before passing them on, and reset restores the defaults computed at construction. Both go
 * through OnConfirmClickListener, so setListener or setDialog must run before either button is
 * tapped.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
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

public class QueryOrderDialog extends AppCompatDialog {

    private View contentView;

    TextView startTime;
    TextView endTime;

    TextView reset;
    TextView check;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    OnConfirmClickListener listener;

    /**
     * Start of the range in milliseconds, which the end picker reads to size its range.
     */
    Long startTimeInMillis = 0L;
    boolean isSelectTime = false;

    public QueryOrderDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog, fragmentManager);
    }

    public QueryOrderDialog(Context context, int theme, FragmentManager fragmentManager) {
        super(context, theme);

        // Inflated without a parent and attached only in show(), so the listeners can be wired
        // before the dialog appears.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_query__catering, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);

        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        // Fixed at construction. Reset and the end-picker range always measure from this instant,
        // not from the current time.
        Date endData = new Date();
        long betweenDate = 36500;

        // Default start: first day of the month three months ago, at midnight
        Calendar calendar = Calendar.getInstance();
        // The day is set to 1 before months are subtracted, so the default start is always the
        // first of a month at midnight.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        startTimeInMillis = calendar.getTimeInMillis();

        startTime.setText(sdf.format(calendar.getTime()));
        endTime.setText(sdf.format(endData));

        // Reuses the calendar captured at construction, so reset returns to exactly the first
        // default start. It then notifies the listener with Constant.HOME_CLEAR_SEARCH, which must
        // already be set.
        reset.setOnClickListener(v -> {
            startTimeInMillis = calendar.getTimeInMillis();

            startTime.setText(sdf.format(calendar.getTime()));
            endTime.setText(sdf.format(endData));
            isSelectTime = false;

            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(v -> {

            // Never reassigned, so onSubmitConfirm always receives an empty billStatus.
            String billStatus = "";

            String startStr = startTime.getText().toString().trim();
            String endStr = endTime.getText().toString().trim();


            // If AppUtils.dataOne or Long.valueOf throws, the texts are submitted without being
            // compared. Otherwise a start strictly after the end shows a short toast and nothing
            // is sent.
            try {
                long start = Long.valueOf(AppUtils.dataOne(startTime.getText().toString().trim()));
                long end = Long.valueOf(AppUtils.dataOne(endTime.getText().toString().trim()));
                if (start > end) {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                } else {
                    listener.onSubmitConfirm(startStr, endStr, billStatus);
                }

            } catch (Exception e) {
                listener.onSubmitConfirm(startStr, endStr, billStatus);
            }

        });

        // Each click creates a new picker, with betweenDate passed as both range arguments.
        startTime.setOnClickListener(v -> {
            TimePickerDialog dialog = AlertUtils.datePicker(context, betweenDate, betweenDate, new StartDateListener(this));

            dialog.show(fragmentManager, "all");
        });

        endTime.setOnClickListener(v -> {

            // Days between the selected start date and today
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);

            // Integer division truncates toward zero, so a negative gap is pushed one day further
            // back. A start 36 hours after endData gives -1.5, which truncates to -1 and then
            // becomes -2.
            if (dayNumber < 0) {
                dayNumber = dayNumber - 1;

            }

            // dayNumber is passed with 43800 as the range arguments, so the end picker's range
            // follows the chosen start. A start 10 days before endData passes 10.
            TimePickerDialog dialog = AlertUtils.datePicker(context, dayNumber, 43800, new EndDateListener(this));

            dialog.show(fragmentManager, "all");
        });
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Content is attached after super.show. The window is then made 300 dp wide and full
        // height, pinned to the right, and a tap outside closes it.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * onSubmitConfirm receives the two date texts as shown. onConfirm receives the reset code.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String startTime, String endTime, String billStatus);

        void onConfirm(Integer code);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    private static class StartDateListener implements OnDateSetListener {
        final QueryOrderDialog dialog;

        StartDateListener(final QueryOrderDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
            // Later openings of the end picker compute their day count from this value.
            dialog.startTimeInMillis = millseconds;
            dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
            dialog.isSelectTime = true;
        }
    }

    private static class EndDateListener implements OnDateSetListener {
        final QueryOrderDialog dialog;

        EndDateListener(final QueryOrderDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
            // Only the text changes here. The order of the two dates is checked on confirm.
            dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
            dialog.isSelectTime = true;
        }
    }
}
