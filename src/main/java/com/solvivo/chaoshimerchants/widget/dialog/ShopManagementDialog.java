/*
 * Builds a right-aligned filter panel. It lets the user pick a period type, a start and end date,
 * and an optional start and end hour, then reports the choice through OnConfirmClickListener. The
 * period items come from the third top-level group of the bundled SearchJson.json asset and are
 * shown in a three-column grid. The selected item's status, kept in timeType, decides how every
 * date picker, formatter and span check behaves. The click handlers share the selection flags and
 * millisecond fields, and check reads all of them to validate. A listener must be set before reset
 * or check is tapped.
 */
package com.solvivo.chaoshimerchants.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.MyApplication;
import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.bean.SearchBean;
import com.solvivo.chaoshimerchants.utils.AlertUtils;
import com.solvivo.chaoshimerchants.utils.GsonUtil;
import com.solvivo.chaoshimerchants.utils.ReadAssetsFileUtil;
import com.solvivo.chaoshimerchants.utils.SizeUtils;
import com.solvivo.chaoshimerchants.utils.StringUtils;
import com.solvivo.chaoshimerchants.utils.TimeUtils;
import com.solvivo.chaoshimerchants.utils.ToastUtils;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.HeaderAndFooterRecyclerViewAdapter;
import com.solvivo.chaoshimerchants.widget.loadingviewfinal.RecyclerViewFinal;
import com.solvivo.chaoshimerchants.widget.pickerview.TimePickerDialog;
import com.solvivo.chaoshimerchants.widget.pickerview.data.Type;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ShopManagementDialog extends AppCompatDialog{
    private Context mContext;
    private View contentView;
    /**
     * Called by reset and check without a null test, so setListener or setDialog must run before
     * the user can tap either button.
     */
    OnConfirmClickListener listener;
    TextView startTime;
    TextView endTime;
    ImageView status;
    RecyclerViewFinal statusRv;
    ImageView typeTime;
    LinearLayout timeLayout;
    TextView reset;
    TextView check;
    ImageView statusTimeSlot;
    TextView startTimeSlot;
    TextView endTimeSlot;
    LinearLayout layoutTimeSlot;
    /**
     * These patterns render a picked time and are parsed back in check, so the format used for a
     * period type when writing must match the one used for it when reading.
     */
    SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
    SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy-MM");
    SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
    SimpleDateFormat hourFormat = new SimpleDateFormat("HH");


    /**
     * True only once the matching text view holds a real picked value rather than its grey
     * placeholder; check and the hour pickers rely on these rather than reading the text.
     */
    boolean isSelectStartTime = false;
    boolean isSelectEndTime = false;

    boolean isSelectStartTimeSlot = false;
    boolean isSelectEndTimeSlot = false;

    /**
     * Millisecond picks: the start date, the end date, and the start hour. The end-date and
     * end-hour pickers compare against these.
     */
    long selectMillseconds = 0;
    long selectMilsecondsEnd = 0;
    long selectMillsecondsS = 0;

    /**
     * The status of the selected period item. "1", "2" and "3" choose the date format (dayFormat,
     * monthFormat, yearFormat), the picker type and the maximum span (30 days, 365 days, 3650 days).
     */
    String timeType = "";
    /**
     * Filled only by the default selection in the constructor, to pre-populate a day range.
     */
    private String timeStart = "";
    private String timeEnd = "";


    public ShopManagementDialog(Context context, int themeResId, FragmentManager manager) {
        super(context, themeResId);
        // Inflated with no parent, so the view is attached later when show() calls setContentView.
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_management, null);

        startTime = contentView.findViewById(R.id.home_order_dialog_start_time);
        endTime = contentView.findViewById(R.id.home_order_dialog_end_time);
        status = contentView.findViewById(R.id.home_order_dialog_status);
        statusRv = contentView.findViewById(R.id.home_order_dialog_status_rv);
        typeTime = contentView.findViewById(R.id.home_order_dialog_status_time);
        timeLayout = contentView.findViewById(R.id.layout_time);
        reset = contentView.findViewById(R.id.home_order_dialog_reset);
        check = contentView.findViewById(R.id.home_order_dialog_check);

        statusTimeSlot = contentView.findViewById(R.id.home_order_dialog_status_time_slot);
        startTimeSlot = contentView.findViewById(R.id.home_order_dialog_start_time_slot);
        endTimeSlot = contentView.findViewById(R.id.home_order_dialog_end_time_slot);
        layoutTimeSlot = contentView.findViewById(R.id.layout_time_slot);

        startTimeSlot.setText("开始时间");
        endTimeSlot.setText("结束时间");
        startTimeSlot.setTextColor(Color.parseColor("#999999"));
        endTimeSlot.setTextColor(Color.parseColor("#999999"));

        String json = ReadAssetsFileUtil.getJson(context, "SearchJson.json");
        SearchBean bean = GsonUtil.getBean(json, SearchBean.class);

        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        statusRv.setLayoutManager(layoutManager);

        // The adapter's list is the children of index 2 in the top list. Reset, the default
        // selection and item clicks all assume index 0 exists.
        ShopManagementDialogAdapter adapter = new ShopManagementDialogAdapter(context, bean.getTopList().get(2).getChildren());
        statusRv.setAdapter(adapter);

        // The unit 1000 * 60 * 60 * 24 is 86,400,000 ms, one day, and still fits in an int. Both
        // spans are passed unchanged to every picker as its range.
        long dayEnd = TimeUtils.getTimeSpanByNow("2099-12-31 23:59:59", 1000 * 60 * 60 * 24);
        long dayStart = TimeUtils.getTimeSpanByNow("2000-01-01 00:00:01", 1000 * 60 * 60 * 24);

        // The three arrow buttons each toggle their section between VISIBLE and GONE and swap the
        // arrow icon to match.
        status.setOnClickListener(view -> {
            if (statusRv.getVisibility() == View.VISIBLE) {
                statusRv.setVisibility(View.GONE);
                status.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                statusRv.setVisibility(View.VISIBLE);
                status.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        typeTime.setOnClickListener(view -> {
            if (timeLayout.getVisibility() == View.VISIBLE) {
                timeLayout.setVisibility(View.GONE);
                typeTime.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                timeLayout.setVisibility(View.VISIBLE);
                typeTime.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });
        statusTimeSlot.setOnClickListener(view -> {
            if (layoutTimeSlot.getVisibility() == View.VISIBLE) {
                layoutTimeSlot.setVisibility(View.GONE);
                statusTimeSlot.setImageResource(R.mipmap.arrow_right_gray);
            } else {
                layoutTimeSlot.setVisibility(View.VISIBLE);
                statusTimeSlot.setImageResource(R.mipmap.ic_arrow_bottom);
            }
        });

        // Reset clears every item, marks the first one selected and returns every text to its grey
        // placeholder. It then tells the listener through onConfirm rather than onSubmitConfirm.
        reset.setOnClickListener(view -> {
            for (SearchBean.TopListBean.ChildrenBean bean1 : adapter.getData()) {
                bean1.setIs_select(0);
            }
            adapter.notifyDataSetChanged();
            adapter.getData().get(0).setIs_select(1);

            // timeType follows the reselected first item, so the pickers go back to its format and
            // limits.
            timeType = adapter.getData().get(0).getStatus();
            startTimeSlot.setText("开始时间");
            endTimeSlot.setText("结束时间");
            startTime.setText("开始时间");
            endTime.setText("结束时间");
            startTime.setTextColor(Color.parseColor("#999999"));
            endTime.setTextColor(Color.parseColor("#999999"));
            startTimeSlot.setTextColor(Color.parseColor("#999999"));
            endTimeSlot.setTextColor(Color.parseColor("#999999"));

            isSelectStartTime = false;
            isSelectEndTime = false;
            isSelectStartTimeSlot = false;
            isSelectEndTimeSlot = false;
            selectMillseconds = 0;
            selectMillsecondsS = 0;
            listener.onConfirm();
        });

        // Check runs its checks in order: a period type is set, both dates are picked, the span is
        // within limits, and the hour pair is complete and ordered. Only then does it compare the
        // parsed dates and submit.
        check.setOnClickListener(view -> {
            String startStr = "";
            String endStr = "";
            String startStrSlot = "";
            String endStrSlot = "";
            // Returns silently with no toast when no period type is selected.
            if (StringUtils.isEmptyOrNull(timeType)) {
                return;
            }
            if (!isSelectStartTime) {
                ToastUtils.showShort("请筛选日期");
                return;
            }
            if (!isSelectEndTime) {
                ToastUtils.showShort("请筛选日期");
                return;
            }
            if (isSelectStartTime) {
                startStr = startTime.getText().toString().trim();
            }
            if (isSelectEndTime) {
                endStr = endTime.getText().toString().trim();
            }
            if (isSelectStartTimeSlot) {
                startStrSlot = startTimeSlot.getText().toString().trim();
            }
            if (isSelectEndTimeSlot) {
                endStrSlot = endTimeSlot.getText().toString().trim();
            }
            if (startStr.equals("开始时间")) {
                return;
            }
            if (endStr.equals("结束时间")) {
                return;
            }
            // Spans are checked with >=. For type 1, a start on day D and an end on day D+29 pass,
            // while D+30 is refused. The L suffix keeps the math in long: 3650 days is
            // 315,360,000,000 ms, far beyond int range.
            if (timeType.equals("1")) {
                if (selectMilsecondsEnd >= selectMillseconds + 30L * 24 * 60 * 60 * 1000) {
                    ToastUtils.showLong("最多可选择30天");
                    return;
                }
            } else if (timeType.equals("2")) {
                if (selectMilsecondsEnd >= selectMillseconds + 365L * 24 * 60 * 60 * 1000) {
                    ToastUtils.showLong("最多可选择12个月");
                    return;
                }
            } else if (timeType.equals("3")) {
                if (selectMilsecondsEnd >= selectMillseconds + 3650L * 24 * 60 * 60 * 1000) {
                    ToastUtils.showLong("最多可选择 10 年");
                    return;
                }
            }

            // Hours are optional, but only as a pair: one hour alone aborts silently. Both texts
            // are two-digit "HH" values, so "09" versus "17" compares 9 > 17, which is false, and
            // the check passes.
            if (isSelectStartTimeSlot && isSelectEndTimeSlot) {
                if (Integer.valueOf(startTimeSlot.getText().toString()) > Integer.valueOf(endTimeSlot.getText().toString())) {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                    return;
                }
            } else if (isSelectStartTimeSlot || isSelectEndTimeSlot) {
                return;
            }

            //判断开始结束时间是否正确
            if (isSelectStartTime) {
                startStr = startTime.getText().toString().trim();
                endStr = endTime.getText().toString().trim();
            }

            Date start = null;
            Date end = null;

            try {

                // Each type parses with the same pattern that wrote the text. Comparing getTime()
                // allows an equal start and end.
                if (timeType.equals("1")) {
                    start = dayFormat.parse(startTime.getText().toString().trim());
                    end = dayFormat.parse(endTime.getText().toString().trim());
                } else if (timeType.equals("2")) {
                    start = monthFormat.parse(startTime.getText().toString().trim());
                    end = monthFormat.parse(endTime.getText().toString().trim());
                } else if (timeType.equals("3")) {
                    start = yearFormat.parse(startTime.getText().toString().trim());
                    end = yearFormat.parse(endTime.getText().toString().trim());
                }

                if (start.getTime() <= end.getTime()) {
                    listener.onSubmitConfirm(timeType, startStr, endStr, startStrSlot, endStrSlot);
                } else {
                    ToastUtils.showShort("结束时间不能早于开始时间");
                }

            } catch (Exception e) {
                listener.onSubmitConfirm(timeType, startStr, endStr, startStrSlot, endStrSlot);
            }



        });

        //默认选择
        adapter.getData().get(0).setIs_select(1);
        // The first item is preselected. For status "1", a 30-day range ending today is filled in:
        // going back 29 days and counting today inclusively gives 30 days, just inside the limit
        // that check enforces.
        timeType = adapter.getData().get(0).getStatus();
        if (timeType.equals("1")) {
            Calendar calendarInt = Calendar.getInstance();
            calendarInt.add(Calendar.DAY_OF_MONTH, -29);

            timeStart = dayFormat.format(calendarInt.getTimeInMillis());
            timeEnd = dayFormat.format(new Date());
            startTime.setText(timeStart);
            endTime.setText(timeEnd);

            try {
                // If parsing throws, the millisecond fields stay at their previous values, but
                // both flags below are still set to true.
                dayFormat.parse(timeStart);
                // Midnight of the start and end days, since dayFormat drops the time of day.
                selectMillseconds = dayFormat.parse(timeStart).getTime();
                selectMilsecondsEnd = dayFormat.parse(timeEnd).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            isSelectStartTime = true;
            isSelectEndTime = true;
            startTime.setTextColor(Color.parseColor("#333333"));
            endTime.setTextColor(Color.parseColor("#333333"));
        } else {
            startTime.setText("开始时间");
            endTime.setText("结束时间");
            isSelectStartTime = false;
            isSelectEndTime = false;
            startTime.setTextColor(Color.parseColor("#999999"));
            endTime.setTextColor(Color.parseColor("#999999"));
        }

        // Choosing a period type makes the adapter single-select. It then discards every date and
        // hour pick, because their formats depend on the type.
        statusRv.setOnItemClickListener(new HeaderAndFooterRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView.ViewHolder vh, int position) {
                for (int i = 0; i < adapter.getData().size(); i++) {
                    adapter.getData().get(i).setIs_select(0);
                }
                adapter.getData().get(position).setIs_select(1);
                adapter.notifyDataSetChanged();

                timeType = adapter.getData().get(position).getStatus();

                isSelectStartTime = false;
                isSelectEndTime = false;
                isSelectStartTimeSlot = false;
                isSelectEndTimeSlot = false;
                startTime.setText("开始时间");
                endTime.setText("结束时间");
                startTime.setTextColor(Color.parseColor("#999999"));
                endTime.setTextColor(Color.parseColor("#999999"));

                startTimeSlot.setText("开始时间");
                endTimeSlot.setText("结束时间");
                startTimeSlot.setTextColor(Color.parseColor("#999999"));
                endTimeSlot.setTextColor(Color.parseColor("#999999"));

            }

        });

        // The start-date tap goes to a separate listener object built from this dialog, the
        // context, the same date range and the fragment manager.
        startTime.setOnClickListener(new ShopManagementClickListener(this, context, dayStart, dayEnd, manager));

        // The end-date picker uses the same type mapping as the start picker. Any status other
        // than "1" to "3" opens nothing.
        endTime.setOnClickListener(v -> {
            if (StringUtils.isEmptyOrNull(timeType)) {
                ToastUtils.showLong("请选择周期");
                return;
            }

            Type type = null;
            if (timeType.equals("1")) {
                type = Type.YEAR_MONTH_DAY;
            } else if (timeType.equals("2")) {
                type = Type.YEAR_MONTH;
            } else if (timeType.equals("3")) {
                type = Type.YEAR;
            }

            if (type == null) {
                return;
            }
            TimePickerDialog timePickerDialog = AlertUtils.timePicker("取消", "确定", "请选择结束时间", type, context, dayStart, dayEnd, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    // An end earlier than the stored start is refused. The end value is stored and
                    // the flag set only after the span check passes.
                    if (millseconds < selectMillseconds) {
                        ToastUtils.showLong("开始时间不得晚于结束时间");
                        return;
                    }
                    if (timeType.equals("1")) {
                        // Exactly 30 days after the start is refused, as check refuses it.
                        if (millseconds >= selectMillseconds + 30L * 24 * 60 * 60 * 1000) {
                            ToastUtils.showLong("最多可选择 30 天");
                            return;
                        }
                        selectMilsecondsEnd = millseconds;
                        endTime.setText(dayFormat.format(new Date(millseconds)));
                    } else if (timeType.equals("2")) {
                        if (millseconds >= selectMillseconds + 365L * 24 * 60 * 60 * 1000) {
                            ToastUtils.showLong("最多可选择12个月");
                            return;
                        }
                        selectMilsecondsEnd = millseconds;
                        endTime.setText(monthFormat.format(new Date(millseconds)));
                    } else if (timeType.equals("3")) {
                        if (millseconds >= selectMillseconds + 3650L * 24 * 60 * 60 * 1000) {
                            ToastUtils.showLong("最多可选择 10 年");
                            return;
                        }
                        selectMilsecondsEnd = millseconds;
                        endTime.setText(yearFormat.format(new Date(millseconds)));
                    }
                    isSelectEndTime = true;
                    endTime.setTextColor(Color.parseColor("#333333"));
                }
            });
            timePickerDialog.show(manager, "all");
        });

        // The start-hour picker opens only when the start date shows a real value, which is
        // detected by comparing against the placeholder text.
        startTimeSlot.setOnClickListener(v -> {
            if (startTime.getText().toString().equals("开始时间")) {
                ToastUtils.showLong("请选择日期");
                return;
            }
            TimePickerDialog timePickerDialog = AlertUtils.timePicker("取消", "确定", "请选择开始时间", Type.HOUR, context, dayStart, dayEnd, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    // Kept so the end-hour picker can refuse an earlier hour. It stays 0 until a
                    // start hour is picked or reset, so any end hour passes until then.
                    selectMillsecondsS = millseconds;
                    startTimeSlot.setText(hourFormat.format(new Date(millseconds)));
                    isSelectStartTimeSlot = true;
                    startTimeSlot.setTextColor(Color.parseColor("#333333"));
                }
            });
            timePickerDialog.show(manager, "all");
        });

        // Mirrors the start-hour picker, but is gated on the end date instead.
        endTimeSlot.setOnClickListener(v -> {
            if (endTime.getText().toString().equals("结束时间")) {
                ToastUtils.showLong("请选择日期");
                return;
            }
            TimePickerDialog timePickerDialog = AlertUtils.timePicker("取消", "确定", "请选择结束时间", Type.HOUR, context, dayStart, dayEnd, new OnDateSetListener() {
                @Override
                public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                    if (millseconds < selectMillsecondsS) {
                        ToastUtils.showLong("开始时间不得晚于结束时间");
                        return;
                    }

                    endTimeSlot.setText(hourFormat.format(new Date(millseconds)));
                    isSelectEndTimeSlot = true;
                    endTimeSlot.setTextColor(Color.parseColor("#333333"));
                }
            });
            timePickerDialog.show(manager, "all");
        });


    }

    /**
     * Start-date click, with the picker range dayStart..dayEnd (days from now).
     */
    static void handleClick(ShopManagementDialog dialog, Context context, long dayStart, long dayEnd, FragmentManager manager, View v) {
        // Works directly on the dialog's package-visible fields. With no period type it shows a
        // toast, and with an unknown status it returns without opening a picker.
        if (StringUtils.isEmptyOrNull(dialog.timeType)) {
            ToastUtils.showLong("请选择周期");
            return;
        }

        Type type = null;
        if (dialog.timeType.equals("1")) {
            type = Type.YEAR_MONTH_DAY;
        } else if (dialog.timeType.equals("2")) {
            type = Type.YEAR_MONTH;
        } else if (dialog.timeType.equals("3")) {
            type = Type.YEAR;
        }

        if (type == null) {
            return;
        }
        TimePickerDialog timePickerDialog = AlertUtils.timePicker("取消", "确定", "请选择开始时间", type, context, dayStart, dayEnd, new OnDateSetListener() {
            @Override
            public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                // The start is stored before any check against the end. Check later enforces order
                // and span, so a start picked after the end is caught only there.
                dialog.selectMillseconds = millseconds;
                if (dialog.timeType.equals("1")) {
                    dialog.startTime.setText(dialog.dayFormat.format(new Date(millseconds)));
                } else if (dialog.timeType.equals("2")) {
                    dialog.startTime.setText(dialog.monthFormat.format(new Date(millseconds)));
                } else if (dialog.timeType.equals("3")) {
                    dialog.startTime.setText(dialog.yearFormat.format(new Date(millseconds)));
                }
                dialog.isSelectStartTime = true;
                dialog.startTime.setTextColor(Color.parseColor("#333333"));
            }
        });
        timePickerDialog.show(manager, "all");
    }

    public ShopManagementDialog(Context mContext, FragmentManager manager) {
        // Only this constructor records mContext. The three-argument one leaves it null.
        this(mContext, R.style.TabDialog, manager);
        this.mContext = mContext;
    }


    /**
     * Stores into the same field as setListener, so whichever of the two runs last takes effect.
     */
    public void setDialog(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        // super.show() runs first so the window exists before the view is set. The window is then
        // resized to 300dp wide and full height, pinned to the right edge, and made to close on an
        // outside touch.
        super.show();
        setContentView(contentView);
        getWindow().setLayout(SizeUtils.dp2px(getContext(), 300), WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setGravity(Gravity.RIGHT);
        setCanceledOnTouchOutside(true);
    }

    public void setListener(OnConfirmClickListener listener) {
        this.listener = listener;
    }

    /**
     * onConfirm fires on reset, and onSubmitConfirm fires after check's validations.
     */
    public interface OnConfirmClickListener {
        void onConfirm();

        /**
         * The date strings are the displayed texts in the current type's format. The hour strings
         * are two-digit "HH" values, or empty when no hours were picked.
         */
        void onSubmitConfirm(String timeType, String startTimeStr, String endTimeStr, String startTimeStrSlot, String endTimeStrSlot);

    }

}
