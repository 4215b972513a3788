/*
 * Shows a bottom dialog for choosing a date or hour within a range, then returns the choice in
 * millis. The Builder writes its settings straight into the fragment's fields before it is shown.
 * onCreateView inflates the layout, wires the buttons and calls initPickers, which turns the three
 * millis into Calendars and fills the pickers. Year and month changes run updateMonthRange and
 * updateDayRange, which narrow the next column through setRange. On confirm, sureClicked copies
 * the current Calendar, overwrites the shown fields, zeroes the rest, passes the millis to the
 * listener and dismisses.
 */
package com.solvivo.chaoshimerchants.widget.pickerview;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.solvivo.chaoshimerchants.R;
import com.solvivo.chaoshimerchants.widget.pickerview.data.Type;
import com.solvivo.chaoshimerchants.widget.pickerview.listener.OnDateSetListener;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date/time picker shown at the bottom of the screen. The columns follow the Type, the values
 * stay between the minimum and maximum millis, and 确定 hands the picked time to the callback.
 * Built with {@link Builder}.
 */
public class TimePickerDialog extends DialogFragment {

    private Type mType = Type.YEAR_MONTH_DAY;
    private String mCancelString = "取消";
    private String mSureString = "确定";
    private String mTitleString = "";
    /**
     * Left unset these stay 0, so min and max are the same instant and the date columns each hold
     * one value.
     */
    private long mMinMillseconds;
    private long mMaxMillseconds;
    private long mCurrentMillseconds;
    private OnDateSetListener mCallBack;

    private Calendar mMin;
    private Calendar mMax;
    /**
     * The starting value. Fields the Type does not show are taken from it (the day of an HOUR pick).
     */
    private Calendar mCurrent;
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme argument 0 keeps the default dialog theme; the layout supplies its own title
        // view, so the window title is dropped.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Full width at the bottom of the screen.
        Window window = getDialog().getWindow();
        // Done in onStart because the dialog's window exists by then; this replaces the default
        // centred window with a full-width one.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.widget_time_picker, container, false);
        TextView cancel = view.findViewById(R.id.widget_picker_cancel);
        TextView sure = view.findViewById(R.id.widget_picker_sure);
        TextView title = view.findViewById(R.id.widget_picker_title);
        cancel.setText(mCancelString);
        sure.setText(mSureString);
        title.setText(mTitleString);
        cancel.setOnClickListener(v -> dismiss());
        sure.setOnClickListener(v -> sureClicked());

        yearPicker = view.findViewById(R.id.widget_picker_year);
        monthPicker = view.findViewById(R.id.widget_picker_month);
        dayPicker = view.findViewById(R.id.widget_picker_day);
        hourPicker = view.findViewById(R.id.widget_picker_hour);
        // Must come after the four findViewById calls, since initPickers sets ranges and values on
        // every picker.
        initPickers();

        // Example: YEAR shows only the year column, YEAR_MONTH shows year and month, and HOUR
        // shows only the hour column.
        boolean showYear = mType != Type.HOUR;
        boolean showMonth = mType == Type.YEAR_MONTH_DAY || mType == Type.YEAR_MONTH;
        boolean showDay = mType == Type.YEAR_MONTH_DAY;
        view.findViewById(R.id.widget_picker_year_layout).setVisibility(showYear ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.widget_picker_month_layout).setVisibility(showMonth ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.widget_picker_day_layout).setVisibility(showDay ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.widget_picker_hour_layout).setVisibility(mType == Type.HOUR ? View.VISIBLE : View.GONE);
        return view;
    }

    private void initPickers() {
        mMin = calendar(mMinMillseconds);
        mMax = calendar(mMaxMillseconds);
        // The dialog opens on the current millis, moved into the allowed range.
        mCurrent = calendar(Math.max(mMinMillseconds, Math.min(mMaxMillseconds, mCurrentMillseconds)));

        // Pads to two digits, so 3 shows as "03"; the year column keeps its plain numbers.
        NumberPicker.Formatter twoDigits = value -> String.format(Locale.getDefault(), "%02d", value);
        monthPicker.setFormatter(twoDigits);
        dayPicker.setFormatter(twoDigits);
        hourPicker.setFormatter(twoDigits);

        // The order matters: updateMonthRange reads the year picker's value and updateDayRange
        // reads the month picker's value, so each value is set before the next range. Example: min
        // 2023-03-15, max 2024-06-10, current 2023-03-20 gives years 2023..2024, months 3..12,
        // days 15..31 and the value 20.
        setRange(yearPicker, mMin.get(Calendar.YEAR), mMax.get(Calendar.YEAR));
        yearPicker.setValue(mCurrent.get(Calendar.YEAR));
        // Without this, scrolling past the last allowed year would wrap around to the first.
        yearPicker.setWrapSelectorWheel(false);
        updateMonthRange();
        monthPicker.setValue(mCurrent.get(Calendar.MONTH) + 1);
        updateDayRange();
        dayPicker.setValue(mCurrent.get(Calendar.DAY_OF_MONTH));
        setRange(hourPicker, 0, 23);
        hourPicker.setValue(mCurrent.get(Calendar.HOUR_OF_DAY));

        // A new year or month changes which months and days are allowed.
        yearPicker.setOnValueChangedListener((picker, oldVal, newVal) -> {
            updateMonthRange();
            // The month range may have moved the month value, so the day range is recomputed from
            // the new month.
            updateDayRange();
        });
        monthPicker.setOnValueChangedListener((picker, oldVal, newVal) -> updateDayRange());
    }

    /**
     * Months of the picked year, cut at the minimum's and maximum's month in their years.
     */
    private void updateMonthRange() {
        int year = yearPicker.getValue();
        // Calendar.MONTH counts from 0, hence the +1. With min 2023-03-15, year 2023 starts at
        // month 3 and year 2024 starts at 1.
        int from = year == mMin.get(Calendar.YEAR) ? mMin.get(Calendar.MONTH) + 1 : 1;
        int to = year == mMax.get(Calendar.YEAR) ? mMax.get(Calendar.MONTH) + 1 : 12;
        setRange(monthPicker, from, to);
    }

    /**
     * Days of the picked month, cut at the minimum's and maximum's day in their months.
     */
    private void updateDayRange() {
        int year = yearPicker.getValue();
        int month = monthPicker.getValue();
        Calendar first = Calendar.getInstance();
        // clear() drops the current time and leaves only year, month and day 1; getActualMaximum
        // then gives the month's length, e.g. 29 for February 2024.
        first.clear();
        first.set(year, month - 1, 1);
        boolean minMonth = year == mMin.get(Calendar.YEAR) && month == mMin.get(Calendar.MONTH) + 1;
        boolean maxMonth = year == mMax.get(Calendar.YEAR) && month == mMax.get(Calendar.MONTH) + 1;
        int from = minMonth ? mMin.get(Calendar.DAY_OF_MONTH) : 1;
        int to = maxMonth ? mMax.get(Calendar.DAY_OF_MONTH) : first.getActualMaximum(Calendar.DAY_OF_MONTH);
        setRange(dayPicker, from, to);
    }

    /**
     * Sets the range, keeping the value if it is still inside (NumberPicker moves it in otherwise).
     * The minimum goes to 0 first so that the minimum never passes the maximum on the way.
     */
    private static void setRange(NumberPicker picker, int from, int to) {
        picker.setMinValue(0);
        picker.setMaxValue(to);
        picker.setMinValue(from);
    }

    private void sureClicked() {
        // A clone, so the fields the Type does not show (the date for HOUR, plus the time zone)
        // come from the opening value and mCurrent itself is not altered.
        Calendar picked = (Calendar) mCurrent.clone();
        switch (mType) {
            case YEAR_MONTH_DAY:
                // The month is 0-based in Calendar, so picking 2024, 02, 29 gives February 29 at
                // 00:00:00.
                picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(), 0, 0, 0);
                break;
            case YEAR_MONTH:
                picked.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, 0, 0, 0);
                break;
            case YEAR:
                picked.set(yearPicker.getValue(), Calendar.JANUARY, 1, 0, 0, 0);
                break;
            case HOUR:
                // Only the time is reset here; the year, month and day stay those of the opening
                // value.
                picked.set(Calendar.HOUR_OF_DAY, hourPicker.getValue());
                picked.set(Calendar.MINUTE, 0);
                picked.set(Calendar.SECOND, 0);
                break;
        }
        // set(year, month, day, h, m, s) leaves milliseconds untouched, so they are zeroed here
        // for every Type.
        picked.set(Calendar.MILLISECOND, 0);
        // With no callback the dialog still closes, but the picked time is lost.
        if (mCallBack != null) {
            mCallBack.onDateSet(this, picked.getTimeInMillis());
        }
        dismiss();
    }

    private static Calendar calendar(long millis) {
        // Uses the default time zone and locale, so the year, month and day boundaries follow the
        // device's local time.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return calendar;
    }

    public static class Builder {
        /**
         * Created once with the Builder; each setter writes into this instance, so every build()
         * call returns the same dialog.
         */
        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setType(Type type) {
            dialog.mType = type;
            return this;
        }

        /**
         * These ...StringId setters take the text itself; the defaults are 取消 and 确定 and an empty
         * title.
         */
        public Builder setCancelStringId(String cancel) {
            dialog.mCancelString = cancel;
            return this;
        }

        public Builder setSureStringId(String sure) {
            dialog.mSureString = sure;
            return this;
        }

        public Builder setTitleStringId(String title) {
            dialog.mTitleString = title;
            return this;
        }

        public Builder setMinMillseconds(long millseconds) {
            dialog.mMinMillseconds = millseconds;
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            dialog.mMaxMillseconds = millseconds;
            return this;
        }

        public Builder setCurrentMillseconds(long millseconds) {
            dialog.mCurrentMillseconds = millseconds;
            return this;
        }

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.mCallBack = listener;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
