/*
 * Builds a right-docked filter panel for comments with a start date, an end date and a
 * three-column grid of rating options read from the CommentJson.json asset. The constructor
 * inflates the views, fills both dates with defaults and wires every click handler, and show()
 * attaches the content and sizes the window. Picking a start date also stores its millis in
 * startTimeInMillis. The end-date picker reads that value when it opens to work out its day
 * offset. Reset and check report to the OnConfirmClickListener, so setListener or setDialog must
 * run before either button is tapped.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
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

/**
 * Description:评论管理 Dialog
 */

public class CommentManageDialog extends AppCompatDialog {

    private View contentView;
    // 自定义一个回调接口来实现让调用者处理被点击的情况
    OnConfirmClickListener listener;
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Millis of the chosen start date. Only the start picker and reset change it, and the end-date
     * handler subtracts it from endData to get a day count.
     */
    Long startTimeInMillis = 0L;
    TextView startTime;
    TextView endTime;
    boolean isSelectTime = false;
    ImageView status;
    RecyclerViewFinal statusRv;

    private TextView dialogTitle;
    private TextView dialogStatus;

    TextView reset;
    TextView check;
    public CommentManageDialog(@NonNull Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog,fragmentManager);
    }

    public CommentManageDialog(@NonNull Context context, @StyleRes int themeResId, FragmentManager fragmentManager) {
        super(context, themeResId);
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_bill__search, null);
        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        dialogTitle = contentView.findViewById(R.id.dialog_title);
        dialogStatus = contentView.findViewById(R.id.dialog_status);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);
        dialogTitle.setText("筛选时间");
        dialogStatus.setText("评分");

        Date endData = new Date();
        Calendar calendar = Calendar.getInstance();
        // Day 1 is set before stepping back three months, and the time is then zeroed, so the
        // default start is midnight on the first of the month three months back; a panel opened on
        // day 20 of month M starts at 00:00 on day 1 of month M-3.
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
        // 365 * 100 = 36500, handed to the start-date click listener.
        final long betweenDate = 365 * 100;

        String json = ReadAssetsFileUtil.getJson(context, "CommentJson.json");
        final SearchBean bean = GsonUtil.getBean(json,SearchBean.class);
        GridLayoutManager manager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(manager);
        // The grid shows only the children of the first top-level group in the asset JSON; reset
        // and check read and write the is_select flags on those child beans.
        final BillDialogAdapter adapter = new BillDialogAdapter(context ,bean.getTopList().get(0).getChildren());

        statusRv.setAdapter(adapter);
        status.setOnClickListener(v -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });


        reset.setOnClickListener(view -> {

            // Clears every rating flag and refreshes the grid. It then restores the dates from the
            // calendar and endData captured at construction, so the defaults stay tied to when the
            // dialog was built, not when reset is tapped, and the panel stays open.
            for (SearchBean.TopListBean.ChildrenBean children : adapter.getData()) {
                children.setIs_select(0);
            }
            adapter.notifyDataSetChanged();

            startTimeInMillis =  calendar.getTimeInMillis();
            startTime.setText(sdf.format(calendar.getTime()));
            endTime.setText(sdf.format(endData));
            isSelectTime = false;

            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        check.setOnClickListener(view -> {

            String grade = "";
            String createTimeStart = startTime.getText().toString().trim();
            String createTimeEnd = endTime.getText().toString().trim();
            // If more than one item has is_select 1, the loop keeps the status of the last one;
            // with none selected, grade stays the empty string.
            for (int i = 0; i < adapter.getData().size(); i++) {

                if (adapter.getData().get(i).getIs_select() == 1) {
                    grade = adapter.getData().get(i).getStatus();
                }
            }
            // Both date texts are turned into longs through AppUtils.dataOne. The filter is sent
            // only when the value from startTime is not greater than the one from endTime;
            // otherwise a toast is shown and nothing is sent.
            try {
                long end = Long.valueOf(AppUtils.dataOne(startTime.getText().toString().trim()));
                long looks = Long.valueOf(AppUtils.dataOne(endTime.getText().toString().trim()));
                if (end <= looks) {
                    listener.onSubmitConfirm(grade,createTimeStart,createTimeEnd);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }
            } catch (Exception e) {
                listener.onSubmitConfirm(grade,createTimeStart,createTimeEnd);
            }
        });

        startTime.setOnClickListener(new CommentManageClickListener(this, context, betweenDate, fragmentManager));

        endTime.setOnClickListener(view -> {

            // Whole days from the chosen start to endData, truncated toward zero by long division;
            // for a start 60 days back at midnight and a panel built at 10:00, (60 days + 10 h) /
            // 86,400,000 ms gives 60.
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);
            // Truncation rounds a negative quotient toward zero, so one is subtracted when the
            // start lies after endData; a start 2.5 days ahead gives -2, then -3.
            if (dayNumber < 0) {
                dayNumber -= 1;
            }
            AlertUtils.datePicker(context, dayNumber, 365 * 150, new EndDateListener(this)).show(fragmentManager,"all");
        });
    }

    /**
     * Start-date click: opens the picker with betweenDate days on both sides of today.
     */
    static void handleClick(CommentManageDialog dialog, Context context, long betweenDate, FragmentManager fragmentManager, View view) {
        // Binds a StartDateListener to the given dialog so the picked date reaches both
        // startTimeInMillis and the start text.
        AlertUtils.datePicker(context, betweenDate, betweenDate, new StartDateListener(dialog)).show(fragmentManager,"all");
    }

    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Applied after super.show() on every call: a width of 300 dp, full height and right
        // gravity dock the panel to the right edge, and an outside tap cancels it.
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
         * Receives the chosen rating status (empty if none) and both date texts in the yyyy-MM-dd
         * form shown in the panel.
         */
        void onSubmitConfirm(String grade,String createTimeStart,String createTimeEnd);

        /**
         * Called by reset with Constant.HOME_CLEAR_SEARCH.
         */
        void onConfirm(Integer clear);
    }

    /**
     * Static picker callback holding the dialog; it updates startTimeInMillis along with the text
     * so the end picker's day count follows the shown start.
     */
    private static class StartDateListener implements OnDateSetListener {
        final CommentManageDialog dialog;

        StartDateListener(CommentManageDialog dialog) {
            this.dialog = dialog;
        }

        public void onDateSet(final TimePickerDialog timePickerView,
                long millseconds) {
            dialog.startTimeInMillis = millseconds;
            dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
        }
    }

    /**
     * Changes only the end text; no millis are kept for the end date.
     */
    private static class EndDateListener implements OnDateSetListener {
        final CommentManageDialog dialog;

        EndDateListener(CommentManageDialog dialog) {
            this.dialog = dialog;
        }

        public void onDateSet(final TimePickerDialog timePickerView,
                long millseconds) {
            dialog.endTime.setText(dialog.sdf.format(new Date(millseconds)));
        }
    }
}
