/*
 * Builds a filter panel for orders that slides in from the right, with two date fields preset to a
 * default range and three collapsible grids of options read from the SearchJson.json asset. The
 * grids take their children from the first, second and fourth entries of the parsed top list. Each
 * child carries an is_select flag that the reset and confirm buttons read and clear. The date
 * pickers report back through StartDateListener and EndDateListener, which write the shared
 * startTimeInMillis, the date texts and isSelectTime. Results go out through
 * OnConfirmClickListener, so setListener or setDialog must be called before the reset or confirm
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

public class HomeOrderSearchDialog extends AppCompatDialog {

    private View contentView;

    TextView startTime;
    TextView endTime;

    ImageView status;
    RecyclerViewFinal statusRv;

    ImageView type;
    RecyclerViewFinal typeRv;


    ImageView from;
    RecyclerViewFinal fromRv;

    TextView reset;
    TextView check;

    /**
     * Formats both the default dates and the picked dates as year-month-day text, and the confirm
     * handler passes these texts on unchanged.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    OnConfirmClickListener listener;

    /**
     * Start of the range in milliseconds. It is seeded with the default start and replaced by each
     * picked start date, and the end-date picker reads it to size its range.
     */
    Long startTimeInMillis = 0L;
    boolean isSelectTime = false;

    public HomeOrderSearchDialog(Context context, FragmentManager fragmentManager) {
        this(context, R.style.TabDialog, fragmentManager);
    }

    public HomeOrderSearchDialog(Context context, int theme, FragmentManager fragmentManager) {
        super(context, theme);

        // Inflated with a null parent and attached only in show(), so the views found below exist
        // and can be wired before the dialog appears.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_home_order_search, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);

        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);

        type = contentView.findViewById(R.id.home_order_dialog_type);
        typeRv = contentView.findViewById(R.id.home_order_dialog_type_rv);

        from = contentView.findViewById(R.id.home_order_dialog_from);
        fromRv = contentView.findViewById(R.id.home_order_dialog_from_rv);

        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        // Captured once at construction. Both the default end text and reset use this instant, so
        // reset always goes back to the day the dialog was built.
        Date endData = new Date();
        long betweenDate = 36500;

        // Default start: first day of the month three months ago, at midnight
        Calendar calendar = Calendar.getInstance();
        // Setting the day to 1 first makes the default start the first of a month, whatever
        // today's date is.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -3);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        startTimeInMillis = calendar.getTimeInMillis();

        startTime.setText(sdf.format(calendar.getTime()));
        endTime.setText(sdf.format(endData));

        // Parsed once per dialog. Each adapter below holds a children list of this bean, so the
        // selections live in those child objects.
        String jsonStr = ReadAssetsFileUtil.getJson(context, "SearchJson.json");

        SearchBean bean = GsonUtil.getBean(jsonStr, SearchBean.class);

        // Each grid shows three options per row.
        GridLayoutManager layoutManager1 = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager1);
        HomeDialogAdapter adapter1 = new HomeDialogAdapter(context, bean.getTopList().get(0).getChildren());
        statusRv.setAdapter(adapter1);

        GridLayoutManager layoutManager2 = new GridLayoutManager(MyApplication.getContext(), 3);
        typeRv.setLayoutManager(layoutManager2);
        HomeDialogAdapter adapter2 = new HomeDialogAdapter(context, bean.getTopList().get(1).getChildren());
        typeRv.setAdapter(adapter2);

        GridLayoutManager layoutManager3 = new GridLayoutManager(MyApplication.getContext(), 3);
        fromRv.setLayoutManager(layoutManager3);
        // Reads index 3 of the top list, so the asset must hold at least four top-level entries or
        // get throws.
        HomeDialogAdapter adapter3 = new HomeDialogAdapter(context, bean.getTopList().get(3).getChildren());
        fromRv.setAdapter(adapter3);

        // Each arrow toggles its grid between visible and gone and swaps its own icon to match.
        // The three toggles share no state.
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

        from.setOnClickListener(v -> {
            if (fromRv.getVisibility() == View.VISIBLE) {
                fromRv.setVisibility(View.GONE);
                from.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                fromRv.setVisibility(View.VISIBLE);
                from.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // Clears every option flag, redraws all three grids, restores the default dates from
        // construction and notifies the listener with Constant.HOME_CLEAR_SEARCH.
        reset.setOnClickListener(v -> {
            for (SearchBean.TopListBean.ChildrenBean statusBean : adapter1.getData()
            ) {
                statusBean.setIs_select(0);
            }
            for (SearchBean.TopListBean.ChildrenBean typeBean : adapter2.getData()
            ) {
                typeBean.setIs_select(0);
            }
            for (SearchBean.TopListBean.ChildrenBean fromBean : adapter3.getData()
            ) {
                fromBean.setIs_select(0);
            }
            // These calls are needed because is_select was changed on the data objects directly.
            // Without them the grids would keep drawing the old selections.
            adapter1.notifyDataSetChanged();
            adapter2.notifyDataSetChanged();
            adapter3.notifyDataSetChanged();

            startTimeInMillis = calendar.getTimeInMillis();

            startTime.setText(sdf.format(calendar.getTime()));
            endTime.setText(sdf.format(endData));
            isSelectTime = false;

            // listener is called without a null check, so it must be set before reset is tapped.
            listener.onConfirm(Constant.HOME_CLEAR_SEARCH);
        });

        // Collects one status value per group plus the two date texts, then submits them unless
        // the start date is after the end date.
        check.setOnClickListener(v -> {

            String status = "";
            String type = "";
            String from = "";

            String startStr = startTime.getText().toString().trim();
            String endStr = endTime.getText().toString().trim();

            // The loop keeps overwriting, so if several options are flagged the last one wins. If
            // none is flagged, the group stays an empty string.
            for (int i = 0; i < adapter1.getData().size(); i++) {
                if (adapter1.getData().get(i).getIs_select() == 1) {
                    status = adapter1.getData().get(i).getStatus();
                }
            }
            for (int i = 0; i < adapter2.getData().size(); i++) {
                if (adapter2.getData().get(i).getIs_select() == 1) {
                    type = adapter2.getData().get(i).getStatus();
                }
            }
            for (int i = 0; i < adapter3.getData().size(); i++) {
                if (adapter3.getData().get(i).getIs_select() == 1) {
                    from = adapter3.getData().get(i).getStatus();
                }
            }

            // Compares the values that AppUtils.dataOne returns for the two texts. If that call or
            // Long.valueOf throws, the dates are submitted without the order check.
            try {
                long start = Long.valueOf(AppUtils.dataOne(startTime.getText().toString().trim()));
                long end = Long.valueOf(AppUtils.dataOne(endTime.getText().toString().trim()));
                // Equal dates pass. Only a start strictly after the end shows the short toast and
                // skips submitting.
                if (start > end) {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                } else {
                    listener.onSubmitConfirm(startStr, endStr, status, type, from);
                }

            } catch (Exception e) {
                listener.onSubmitConfirm(startStr, endStr, status, type, from);
            }

        });

        // Start-date clicks go through HomeOrderSearchClickListener, which is given this dialog,
        // betweenDate and the fragment manager.
        startTime.setOnClickListener(new HomeOrderSearchClickListener(this, context, betweenDate, fragmentManager));

        endTime.setOnClickListener(v -> {

            // Days between the selected start date and today
            Long dayNumber = (endData.getTime() - startTimeInMillis) / (1000 * 60 * 60 * 24);

            // Long division truncates toward zero, so a negative gap is pushed one more day back.
            // A start 36 hours after endData gives -1.5 days, which truncates to -1 and then
            // becomes -2.
            if (dayNumber < 0) {
                dayNumber = dayNumber - 1;

            }

            // dayNumber is the first range argument, alongside 54000, so the end picker's range
            // follows the chosen start. A start 10 days before endData passes 10.
            TimePickerDialog dialog = AlertUtils.datePicker(context, dayNumber, 54000, new EndDateListener(this));

            dialog.show(fragmentManager, "all");
        });
    }

    /**
     * Start-date click: opens the picker with betweenDate days on both sides of today.
     */
    static void handleClick(HomeOrderSearchDialog searchDialog, Context context, long betweenDate, FragmentManager fragmentManager, View v) {
        // A picked start date updates startTimeInMillis through StartDateListener.
        TimePickerDialog dialog = AlertUtils.datePicker(context, betweenDate, betweenDate, new StartDateListener(searchDialog));
        dialog.show(fragmentManager, "all");
    }

    /**
     * Same effect as setListener. Either one supplies the receiver for reset and confirm.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // Content is set after super.show. The window is then made 300 dp wide and full height,
        // pinned to the right edge, and a tap outside closes it.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    /**
     * onSubmitConfirm gets the date texts and the selected statuses, each empty when nothing is
     * chosen. onConfirm gets Constant.HOME_CLEAR_SEARCH after reset.
     */
    public interface OnConfirmClickListener {
        void onSubmitConfirm(String startTime, String endTime, String status, String type, String from);

        void onConfirm(Integer code);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * Static nested listeners hold the dialog explicitly and write its package-private fields
     * directly.
     */
    private static class StartDateListener implements OnDateSetListener {
        final HomeOrderSearchDialog dialog;

        StartDateListener(final HomeOrderSearchDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onDateSet(TimePickerDialog timePickerView, final long millseconds) {
            // Storing the picked start here changes the day count used the next time the end
            // picker opens.
            dialog.startTimeInMillis = millseconds;
            dialog.startTime.setText(dialog.sdf.format(new Date(millseconds)));
            dialog.isSelectTime = true;
        }
    }

    private static class EndDateListener implements OnDateSetListener {
        final HomeOrderSearchDialog dialog;

        EndDateListener(final HomeOrderSearchDialog dialog) {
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
